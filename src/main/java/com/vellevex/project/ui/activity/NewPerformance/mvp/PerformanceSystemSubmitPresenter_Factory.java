/*
 * Dagger Factory whose get delegates to newInstance, which calls the no-argument constructor, so
 * each request returns a separate PerformanceSystemSubmitPresenter instance.
 */
package com.vellevex.project.ui.activity.NewPerformance.mvp;

import dagger.internal.Factory;

public final class PerformanceSystemSubmitPresenter_Factory implements Factory<PerformanceSystemSubmitPresenter> {

    @Override
    public PerformanceSystemSubmitPresenter get() {
        return newInstance();
    }

    public static PerformanceSystemSubmitPresenter newInstance() {
        return new PerformanceSystemSubmitPresenter();
    }
}
