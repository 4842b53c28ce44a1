package com.vellevex.project.ui.activity.UsedReport.mvp;

import dagger.internal.Factory;

public final class UsedReportListPresenter_Factory implements Factory<UsedReportListPresenter> {
    /**
     * Builds a new presenter on every call; nothing is cached or shared.
     */
    public static UsedReportListPresenter newInstance() {
        return new UsedReportListPresenter();
    }
}
