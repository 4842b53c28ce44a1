/*
 * Returns the injected RuleRegulationMod as RuleRegulationContract.Model, so presenters request
 * the contract type rather than the class.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.RuleRegulationContract
import com.vellevex.project.mvp.model.RuleRegulationMod
import dagger.Module
import dagger.Provides

@Module
class RuleRegulationModule {
    @Provides
    fun provideRuleRegulationModel(model:RuleRegulationMod):RuleRegulationContract.Model{
        return model
    }

}
