/*
 * Supplies the point check start model, from fresh instances in get or from
 * DaggerPointCheckStartComponent's module and a new Mod via provideService.
 */
package com.vellevex.project.ui.activity.PointCheck.injection;

import com.vellevex.project.ui.activity.PointCheck.mvp.PointCheckStartContract;
import com.vellevex.project.ui.activity.PointCheck.mvp.PointCheckStartMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PointCheckStartModule_ProvideServiceFactory implements Factory<PointCheckStartContract.Model> {
    @Override
    public PointCheckStartContract.Model get() {
        return provideService(new PointCheckStartModule(), new PointCheckStartMod());
    }

    public static PointCheckStartContract.Model provideService(PointCheckStartModule pointCheckStartModule, PointCheckStartMod pointCheckStartMod) {
        pointCheckStartModule.provideModel(pointCheckStartMod);
        // Returns the PointCheckStartMod passed in as the contract Model, throwing
        // NullPointerException with this message when it is null.
        return (PointCheckStartContract.Model) Preconditions.checkNotNull(pointCheckStartMod, "Cannot return null from a non-@Nullable @Provides method");
    }
}
