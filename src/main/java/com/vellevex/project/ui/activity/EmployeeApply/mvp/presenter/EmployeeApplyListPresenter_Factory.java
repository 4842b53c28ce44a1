/*
 * Supplies EmployeeApplyListPresenter objects; get delegates to create, which builds a new
 * presenter on every call with no constructor arguments.
 */
package com.vellevex.project.ui.activity.EmployeeApply.mvp.presenter;

import dagger.internal.Factory;

public final class EmployeeApplyListPresenter_Factory implements Factory<EmployeeApplyListPresenter> {
  @Override
  public EmployeeApplyListPresenter get() {
    return create();
  }

  public static EmployeeApplyListPresenter create() {
    return new EmployeeApplyListPresenter();
  }
}
