/*
 * Dagger Factory whose get delegates to newInstance, which calls the no-argument constructor, so
 * each request returns a separate PerformanceRankListPresenter.
 */
package com.vellevex.project.ui.activity.NewPerformance.mvp;

import dagger.internal.Factory;

public final class PerformanceRankListPresenter_Factory implements Factory<PerformanceRankListPresenter> {

    @Override
    public PerformanceRankListPresenter get() {
        return newInstance();
    }

    public static PerformanceRankListPresenter newInstance() {
        return new PerformanceRankListPresenter();
    }
}
