package com.vellevex.project.ui.activity.Oversee.injection;

import com.vellevex.project.ui.activity.Oversee.mvp.ProjectReviewAddContract;
import com.vellevex.project.ui.activity.Oversee.mvp.ProjectReviewAddMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProjectReviewAddModule_ProvideServiceFactory implements Factory<ProjectReviewAddContract.Model> {

    @Override
    public ProjectReviewAddContract.Model get() {
        return provideService(new ProjectReviewAddModule(), new ProjectReviewAddMod());
    }

    /**
     * Returns the given model itself; provideModel's result is ignored.
     */
    public static ProjectReviewAddContract.Model provideService(ProjectReviewAddModule instance, ProjectReviewAddMod model) {
        instance.provideModel(model);
        // A null model throws NullPointerException with this message.
        Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
        return model;
    }
}
