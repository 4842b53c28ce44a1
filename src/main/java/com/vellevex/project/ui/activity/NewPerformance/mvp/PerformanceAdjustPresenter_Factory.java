/*
 * Dagger Factory whose get delegates to newInstance, which calls the no-argument constructor, so
 * each request returns a separate PerformanceAdjustPresenter.
 */
package com.vellevex.project.ui.activity.NewPerformance.mvp;

import dagger.internal.Factory;

public final class PerformanceAdjustPresenter_Factory implements Factory<PerformanceAdjustPresenter> {

    @Override
    public PerformanceAdjustPresenter get() {
        return newInstance();
    }

    public static PerformanceAdjustPresenter newInstance() {
        return new PerformanceAdjustPresenter();
    }
}
