/*
 * Supplies the PerformanceRankListContract.Model. provideService passes the given
 * PerformanceRankListMod to the module's provideModel and returns that mod. get builds a new
 * module and a new mod each time it is called.
 */
package com.vellevex.project.ui.activity.NewPerformance.injection;

import com.vellevex.project.ui.activity.NewPerformance.mvp.PerformanceRankListContract;
import com.vellevex.project.ui.activity.NewPerformance.mvp.PerformanceRankListMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PerformanceRankListModule_ProvideServiceFactory implements Factory<PerformanceRankListContract.Model> {

    @Override
    public PerformanceRankListContract.Model get() {
        return provideService(new PerformanceRankListModule(), new PerformanceRankListMod());
    }

    public static PerformanceRankListContract.Model provideService(PerformanceRankListModule instance, PerformanceRankListMod mod) {
        instance.provideModel(mod);
        // The returned object is the mod argument itself; a null mod throws a NullPointerException
        // with this message.
        return Preconditions.checkNotNull(mod, "Cannot return null from a non-@Nullable @Provides method");
    }
}
