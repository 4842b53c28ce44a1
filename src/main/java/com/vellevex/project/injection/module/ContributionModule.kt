/*
 * Dagger module whose one provider binds ContributionContract.Model to the ContributionMod it is
 * given, returning that same object unchanged.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.ContributionContract
import com.vellevex.project.mvp.model.ContributionMod
import dagger.Module
import dagger.Provides

@Module
class ContributionModule {
    @Provides
    fun provideContributionModel(model: ContributionMod): ContributionContract.Model = model
}
