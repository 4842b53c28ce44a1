/*
 * Supplies the project performance edit model through Dagger's Factory interface. Both get and the
 * static provideService pass a ProjectPerformanceEditMod to the module's provideModel and return
 * that same object.
 */
package com.vellevex.project.ui.activity.NewPerformance.injection;

import com.vellevex.project.ui.activity.NewPerformance.mvp.ProjectPerformanceEditContract;
import com.vellevex.project.ui.activity.NewPerformance.mvp.ProjectPerformanceEditMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProjectPerformanceEditModule_ProvideServiceFactory implements Factory<ProjectPerformanceEditContract.Model> {

    @Override
    public ProjectPerformanceEditContract.Model get() {
        // Each call builds a new module and a new model, so two callers never share a model
        // instance.
        return provideService(new ProjectPerformanceEditModule(), new ProjectPerformanceEditMod());
    }

    /**
     * The object returned is the model argument itself, so provideModel's return value is not
     * used. A null model makes checkNotNull throw NullPointerException with the message shown.
     */
    public static ProjectPerformanceEditContract.Model provideService(ProjectPerformanceEditModule instance, ProjectPerformanceEditMod model) {
        instance.provideModel(model);
        Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
        return model;
    }
}
