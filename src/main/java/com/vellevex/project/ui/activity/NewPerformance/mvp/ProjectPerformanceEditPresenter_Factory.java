/*
 * Dagger Factory whose get delegates to newInstance, which calls the no-argument constructor, so
 * each request returns a separate ProjectPerformanceEditPresenter instance.
 */
package com.vellevex.project.ui.activity.NewPerformance.mvp;

import dagger.internal.Factory;

public final class ProjectPerformanceEditPresenter_Factory implements Factory<ProjectPerformanceEditPresenter> {

    @Override
    public ProjectPerformanceEditPresenter get() {
        return newInstance();
    }

    public static ProjectPerformanceEditPresenter newInstance() {
        return new ProjectPerformanceEditPresenter();
    }
}
