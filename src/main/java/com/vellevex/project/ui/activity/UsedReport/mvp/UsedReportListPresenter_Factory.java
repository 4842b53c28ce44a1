/*
 * Builds a new UsedReportListPresenter with no arguments; DaggerUsedReportListComponent calls
 * newInstance() and then fills in the presenter's fields itself.
 */
package com.vellevex.project.ui.activity.UsedReport.mvp;

import dagger.internal.Factory;

public final class UsedReportListPresenter_Factory implements Factory<UsedReportListPresenter> {
    @Override
    public UsedReportListPresenter get() {
        return newInstance();
    }

    public static UsedReportListPresenter newInstance() {
        return new UsedReportListPresenter();
    }
}
