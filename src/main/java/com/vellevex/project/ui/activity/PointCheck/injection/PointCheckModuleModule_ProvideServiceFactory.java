/*
 * Produces the point check module model; provideService is the path
 * DaggerPointCheckModuleComponent takes, with its stored module and a new PointCheckModuleMod.
 */
package com.vellevex.project.ui.activity.PointCheck.injection;

import com.vellevex.project.ui.activity.PointCheck.mvp.PointCheckModuleContract;
import com.vellevex.project.ui.activity.PointCheck.mvp.PointCheckModuleMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PointCheckModuleModule_ProvideServiceFactory implements Factory<PointCheckModuleContract.Model> {
    @Override
    public PointCheckModuleContract.Model get() {
        return provideService(new PointCheckModuleModule(), new PointCheckModuleMod());
    }

    public static PointCheckModuleContract.Model provideService(PointCheckModuleModule pointCheckModuleModule, PointCheckModuleMod pointCheckModuleMod) {
        pointCheckModuleModule.provideModel(pointCheckModuleMod);
        // The Mod argument is what gets returned, cast to the contract Model; if null,
        // NullPointerException is thrown with this message.
        return (PointCheckModuleContract.Model) Preconditions.checkNotNull(pointCheckModuleMod, "Cannot return null from a non-@Nullable @Provides method");
    }
}
