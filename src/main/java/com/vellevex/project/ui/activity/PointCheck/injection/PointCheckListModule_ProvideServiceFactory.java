/*
 * Produces the point check list model; get uses fresh instances, while
 * DaggerPointCheckListComponent calls provideService directly with its own module.
 */
package com.vellevex.project.ui.activity.PointCheck.injection;

import com.vellevex.project.ui.activity.PointCheck.mvp.PointCheckListContract;
import com.vellevex.project.ui.activity.PointCheck.mvp.PointCheckListMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PointCheckListModule_ProvideServiceFactory implements Factory<PointCheckListContract.Model> {
    @Override
    public PointCheckListContract.Model get() {
        return provideService(new PointCheckListModule(), new PointCheckListMod());
    }

    public static PointCheckListContract.Model provideService(PointCheckListModule pointCheckListModule, PointCheckListMod pointCheckListMod) {
        pointCheckListModule.provideModel(pointCheckListMod);
        // The same PointCheckListMod given as argument comes back, null-checked and cast to the
        // contract type; a null one throws NullPointerException.
        return (PointCheckListContract.Model) Preconditions.checkNotNull(pointCheckListMod, "Cannot return null from a non-@Nullable @Provides method");
    }
}
