/*
 * Supplies the point check detail model: a new PointCheckDetailModule and PointCheckDetailMod in
 * get, or caller-given ones in provideService, which DaggerPointCheckDetailComponent uses with its
 * shared module.
 */
package com.vellevex.project.ui.activity.PointCheck.injection;

import com.vellevex.project.ui.activity.PointCheck.mvp.PointCheckDetailContract;
import com.vellevex.project.ui.activity.PointCheck.mvp.PointCheckDetailMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PointCheckDetailModule_ProvideServiceFactory implements Factory<PointCheckDetailContract.Model> {
    @Override
    public PointCheckDetailContract.Model get() {
        return provideService(new PointCheckDetailModule(), new PointCheckDetailMod());
    }

    public static PointCheckDetailContract.Model provideService(PointCheckDetailModule pointCheckDetailModule, PointCheckDetailMod pointCheckDetailMod) {
        pointCheckDetailModule.provideModel(pointCheckDetailMod);
        // Returns the Mod handed in, cast to the contract Model; null throws NullPointerException
        // with this message.
        return (PointCheckDetailContract.Model) Preconditions.checkNotNull(pointCheckDetailMod, "Cannot return null from a non-@Nullable @Provides method");
    }
}
