/*
 * Hands Dagger's SelectDealPeopleMod instance back typed as SelectDealPeopleContract.Model, so
 * Dagger must already know how to build SelectDealPeopleMod.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.SelectDealPeopleContract
import com.vellevex.project.mvp.model.SelectDealPeopleMod
import dagger.Module
import dagger.Provides

@Module
class SelectDealPeopleModule {

    @Provides
    fun provideSelectDealPeopleModel(model: SelectDealPeopleMod): SelectDealPeopleContract.Model {
        return model
    }

}
