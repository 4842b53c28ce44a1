/*
 * Binds ProjectReviewListContract.Model to the ProjectReviewListMod that Dagger supplies, scoped
 * per activity, so the presenter's model resolves to that class.
 */
package com.vellevex.project.ui.activity.Oversee.injection

import com.vellevex.base.injection.PerActivity
import com.vellevex.project.ui.activity.Oversee.mvp.ProjectReviewListContract
import com.vellevex.project.ui.activity.Oversee.mvp.ProjectReviewListMod
import dagger.Module
import dagger.Provides

@Module()
class ProjectReviewListModule {
    @Provides
    @PerActivity
    fun provideModel(model: ProjectReviewListMod): ProjectReviewListContract.Model {
        return model
    }
}
