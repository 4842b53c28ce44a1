/*
 * Returns the injected RosterChoiceMod as RosterChoiceContract.Model, so presenters request the
 * contract type rather than the class.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.RosterChoiceContract
import com.vellevex.project.mvp.model.RosterChoiceMod
import dagger.Module
import dagger.Provides

@Module
class RosterChoiceModule {

    @Provides
    fun provideRosterChoiceModel(model:RosterChoiceMod):RosterChoiceContract.Model{
        return model
    }
}
