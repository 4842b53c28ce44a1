/*
 * Returns a freshly constructed MaterialReportUnitListPresenter on every call, with no arguments,
 * through either the Factory get method or the static helper.
 */
package com.vellevex.project.ui.activity.MaterialReport.mvp;

import dagger.internal.Factory;

public final class MaterialReportUnitListPresenter_Factory implements Factory<MaterialReportUnitListPresenter> {
  @Override
  public MaterialReportUnitListPresenter get() {
    return new MaterialReportUnitListPresenter();
  }
  public static MaterialReportUnitListPresenter newMaterialReportUnitListPresenter() {
    return new MaterialReportUnitListPresenter();
  }
}
