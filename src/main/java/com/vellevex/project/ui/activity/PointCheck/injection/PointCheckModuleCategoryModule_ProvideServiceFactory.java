/*
 * Produces the point check module category model. get builds a new module and Mod each time,
 * whereas DaggerPointCheckModuleCategoryComponent passes its shared module and a new Mod to
 * provideService.
 */
package com.vellevex.project.ui.activity.PointCheck.injection;

import com.vellevex.project.ui.activity.PointCheck.mvp.PointCheckModuleCategoryContract;
import com.vellevex.project.ui.activity.PointCheck.mvp.PointCheckModuleCategoryMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PointCheckModuleCategoryModule_ProvideServiceFactory implements Factory<PointCheckModuleCategoryContract.Model> {
    @Override
    public PointCheckModuleCategoryContract.Model get() {
        return provideService(new PointCheckModuleCategoryModule(), new PointCheckModuleCategoryMod());
    }

    public static PointCheckModuleCategoryContract.Model provideService(PointCheckModuleCategoryModule pointCheckModuleCategoryModule, PointCheckModuleCategoryMod pointCheckModuleCategoryMod) {
        pointCheckModuleCategoryModule.provideModel(pointCheckModuleCategoryMod);
        // After provideModel runs on the module, the Mod argument itself is returned as the
        // contract Model; a null Mod throws NullPointerException.
        return (PointCheckModuleCategoryContract.Model) Preconditions.checkNotNull(pointCheckModuleCategoryMod, "Cannot return null from a non-@Nullable @Provides method");
    }
}
