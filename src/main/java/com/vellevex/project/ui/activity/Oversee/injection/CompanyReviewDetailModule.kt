/*
 * Binds CompanyReviewDetailContract.Model to the CompanyReviewDetailMod that Dagger supplies,
 * scoped to one activity, so consumers asking for the interface get that class.
 */
package com.vellevex.project.ui.activity.Oversee.injection

import com.vellevex.base.injection.PerActivity
import com.vellevex.project.ui.activity.Oversee.mvp.CompanyReviewDetailContract
import com.vellevex.project.ui.activity.Oversee.mvp.CompanyReviewDetailMod
import dagger.Module
import dagger.Provides

@Module()
class CompanyReviewDetailModule {
    @Provides
    @PerActivity
    fun provideModel(model: CompanyReviewDetailMod): CompanyReviewDetailContract.Model {
        return model
    }
}
