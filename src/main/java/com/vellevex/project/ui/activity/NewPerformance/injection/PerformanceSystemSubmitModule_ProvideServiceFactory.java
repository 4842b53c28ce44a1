/*
 * Supplies the PerformanceSystemSubmitContract.Model. provideService hands the given
 * PerformanceSystemSubmitMod to the module's provideModel and returns the same mod. get repeats
 * this with a new module and a new mod on each call.
 */
package com.vellevex.project.ui.activity.NewPerformance.injection;

import com.vellevex.project.ui.activity.NewPerformance.mvp.PerformanceSystemSubmitContract;
import com.vellevex.project.ui.activity.NewPerformance.mvp.PerformanceSystemSubmitMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PerformanceSystemSubmitModule_ProvideServiceFactory implements Factory<PerformanceSystemSubmitContract.Model> {

    @Override
    public PerformanceSystemSubmitContract.Model get() {
        return provideService(new PerformanceSystemSubmitModule(), new PerformanceSystemSubmitMod());
    }

    public static PerformanceSystemSubmitContract.Model provideService(PerformanceSystemSubmitModule instance, PerformanceSystemSubmitMod mod) {
        instance.provideModel(mod);
        // Only a null mod can fail this check. It throws a NullPointerException carrying this
        // message instead of returning null.
        return Preconditions.checkNotNull(mod, "Cannot return null from a non-@Nullable @Provides method");
    }

}
