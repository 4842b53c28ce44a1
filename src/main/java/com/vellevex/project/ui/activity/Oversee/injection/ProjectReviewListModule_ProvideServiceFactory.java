/*
 * Supplies the project review list model: a fresh module and a fresh ProjectReviewListMod go
 * through the module's provideModel call, and that same Mod is returned as the contract Model.
 */
package com.vellevex.project.ui.activity.Oversee.injection;

import com.vellevex.project.ui.activity.Oversee.mvp.ProjectReviewListContract;
import com.vellevex.project.ui.activity.Oversee.mvp.ProjectReviewListMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProjectReviewListModule_ProvideServiceFactory implements Factory<ProjectReviewListContract.Model> {
    @Override
    public ProjectReviewListContract.Model get() {
        return provideService(new ProjectReviewListModule(), new ProjectReviewListMod());
    }

    public static ProjectReviewListContract.Model provideService(ProjectReviewListModule projectReviewListModule, ProjectReviewListMod projectReviewListMod) {
        projectReviewListModule.provideModel(projectReviewListMod);
        // Returns the Mod passed in, cast to the contract type; a null Mod throws
        // NullPointerException carrying this message.
        return (ProjectReviewListContract.Model) Preconditions.checkNotNull(projectReviewListMod, "Cannot return null from a non-@Nullable @Provides method");
    }
}
