/*
 * Supplies a new MaterialReportAddPresenter without arguments on every call, whether through the
 * Factory get method or the static helper.
 */
package com.vellevex.project.ui.activity.MaterialReport.mvp;

import dagger.internal.Factory;

public final class MaterialReportAddPresenter_Factory implements Factory<MaterialReportAddPresenter> {
  @Override
  public MaterialReportAddPresenter get() {
    return new MaterialReportAddPresenter();
  }

  public static MaterialReportAddPresenter newMaterialReportAddPresenter() {
    return new MaterialReportAddPresenter();
  }
}
