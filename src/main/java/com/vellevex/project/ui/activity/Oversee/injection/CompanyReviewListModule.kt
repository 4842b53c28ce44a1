/*
 * Binds CompanyReviewListContract.Model to the CompanyReviewListMod that Dagger supplies, scoped
 * per activity, so the presenter's model resolves to that class.
 */
package com.vellevex.project.ui.activity.Oversee.injection

import com.vellevex.base.injection.PerActivity
import com.vellevex.project.ui.activity.Oversee.mvp.CompanyReviewListContract
import com.vellevex.project.ui.activity.Oversee.mvp.CompanyReviewListMod
import dagger.Module
import dagger.Provides

@Module()
class CompanyReviewListModule {
    @Provides
    @PerActivity
    fun provideModel(model: CompanyReviewListMod): CompanyReviewListContract.Model {
        return model
    }
}
