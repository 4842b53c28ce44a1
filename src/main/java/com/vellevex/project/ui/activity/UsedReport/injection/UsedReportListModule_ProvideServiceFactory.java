/*
 * Supplies the UsedReportList model. get() pairs a new module with a new UsedReportListMod, and
 * DaggerUsedReportListComponent calls provideService directly. That method runs the module's
 * provideModel and returns the passed-in mod after a non-null check.
 */
package com.vellevex.project.ui.activity.UsedReport.injection;

import com.vellevex.project.ui.activity.UsedReport.mvp.UsedReportListContract;
import com.vellevex.project.ui.activity.UsedReport.mvp.UsedReportListMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UsedReportListModule_ProvideServiceFactory implements Factory<UsedReportListContract.Model> {
    @Override
    public UsedReportListContract.Model get() {
        return provideService(new UsedReportListModule(), new UsedReportListMod());
    }

    public static UsedReportListContract.Model provideService(UsedReportListModule module, UsedReportListMod mod) {
        // The value from provideModel is not used; callers get back exactly the mod they passed.
        module.provideModel(mod);
        Preconditions.checkNotNull(mod, "Cannot return null from a non-@Nullable @Provides method");
        return mod;
    }
}
