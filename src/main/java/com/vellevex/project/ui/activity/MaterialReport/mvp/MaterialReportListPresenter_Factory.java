/*
 * Builds a new MaterialReportListPresenter without arguments each time, through either the Factory
 * get method or the static helper.
 */
package com.vellevex.project.ui.activity.MaterialReport.mvp;

import dagger.internal.Factory;

public final class MaterialReportListPresenter_Factory implements Factory<MaterialReportListPresenter> {
  @Override
  public MaterialReportListPresenter get() {
    return new MaterialReportListPresenter();
  }
  public static MaterialReportListPresenter newMaterialReportListPresenter() {
    return new MaterialReportListPresenter();
  }
}
