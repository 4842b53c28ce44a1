/*
 * Supplies the PerformanceAdjustContract.Model. provideService calls the module's provideModel
 * with the given PerformanceAdjustMod and returns that same mod. get does the same with a new
 * module and a new mod on every call.
 */
package com.vellevex.project.ui.activity.NewPerformance.injection;

import com.vellevex.project.ui.activity.NewPerformance.mvp.PerformanceAdjustContract;
import com.vellevex.project.ui.activity.NewPerformance.mvp.PerformanceAdjustMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PerformanceAdjustModule_ProvideServiceFactory implements Factory<PerformanceAdjustContract.Model> {
    @Override
    public PerformanceAdjustContract.Model get() {
        return provideService(new PerformanceAdjustModule(), new PerformanceAdjustMod());
    }

    public static PerformanceAdjustContract.Model provideService(PerformanceAdjustModule instance, PerformanceAdjustMod mod) {
        instance.provideModel(mod);
        // The check fails only when mod itself is null; it then throws a NullPointerException with
        // this message.
        return Preconditions.checkNotNull(mod, "Cannot return null from a non-@Nullable @Provides method");
    }

}
