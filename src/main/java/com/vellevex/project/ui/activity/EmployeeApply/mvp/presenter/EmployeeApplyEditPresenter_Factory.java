/*
 * Supplies EmployeeApplyEditPresenter objects to the dependency graph; get and create both return
 * a new presenter from its no-argument constructor, so nothing is cached.
 */
package com.vellevex.project.ui.activity.EmployeeApply.mvp.presenter;

import dagger.internal.Factory;

public final class EmployeeApplyEditPresenter_Factory implements Factory<EmployeeApplyEditPresenter> {
  @Override
  public EmployeeApplyEditPresenter get() {
    return create();
  }

  public static EmployeeApplyEditPresenter create() {
    return new EmployeeApplyEditPresenter();
  }
}
