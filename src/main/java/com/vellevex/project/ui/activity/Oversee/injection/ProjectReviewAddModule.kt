/*
 * Binds ProjectReviewAddContract.Model to the ProjectReviewAddMod that Dagger supplies, scoped per
 * activity, so the presenter's model resolves to that class.
 */
package com.vellevex.project.ui.activity.Oversee.injection

import com.vellevex.base.injection.PerActivity
import com.vellevex.project.ui.activity.Oversee.mvp.ProjectReviewAddContract
import com.vellevex.project.ui.activity.Oversee.mvp.ProjectReviewAddMod
import dagger.Module
import dagger.Provides

@Module()
class ProjectReviewAddModule {
    @Provides
    @PerActivity
    fun provideModel(model: ProjectReviewAddMod): ProjectReviewAddContract.Model {
        return model
    }
}
