/*
 * Supplies the project performance list model through Dagger's Factory interface. Both get and the
 * static provideService pass a ProjectPerformanceListMod to the module's provideModel and return
 * that same object.
 */
package com.vellevex.project.ui.activity.NewPerformance.injection;

import com.vellevex.project.ui.activity.NewPerformance.mvp.ProjectPerformanceListContract;
import com.vellevex.project.ui.activity.NewPerformance.mvp.ProjectPerformanceListMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProjectPerformanceListModule_ProvideServiceFactory implements Factory<ProjectPerformanceListContract.Model> {

    @Override
    public ProjectPerformanceListContract.Model get() {
        // Each call builds a new module and a new model, so two callers never share a model
        // instance.
        return provideService(new ProjectPerformanceListModule(), new ProjectPerformanceListMod());
    }

    /**
     * The object returned is the model argument itself, so provideModel's return value is not
     * used. A null model makes checkNotNull throw NullPointerException with the message shown.
     */
    public static ProjectPerformanceListContract.Model provideService(ProjectPerformanceListModule instance, ProjectPerformanceListMod model) {
        instance.provideModel(model);
        Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
        return model;
    }
}
