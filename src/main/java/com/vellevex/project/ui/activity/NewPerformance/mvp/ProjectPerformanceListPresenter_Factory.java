/*
 * Dagger Factory whose get delegates to newInstance, which calls the no-argument constructor, so
 * each request returns a separate ProjectPerformanceListPresenter instance.
 */
package com.vellevex.project.ui.activity.NewPerformance.mvp;

import dagger.internal.Factory;

public final class ProjectPerformanceListPresenter_Factory implements Factory<ProjectPerformanceListPresenter> {

    @Override
    public ProjectPerformanceListPresenter get() {
        return newInstance();
    }

    public static ProjectPerformanceListPresenter newInstance() {
        return new ProjectPerformanceListPresenter();
    }
}
