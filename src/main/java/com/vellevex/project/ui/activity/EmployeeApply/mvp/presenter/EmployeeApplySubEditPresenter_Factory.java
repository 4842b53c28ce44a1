/*
 * Supplies EmployeeApplySubEditPresenter objects; each get or create call returns a new presenter
 * from the no-argument constructor, with nothing shared between calls.
 */
package com.vellevex.project.ui.activity.EmployeeApply.mvp.presenter;

import dagger.internal.Factory;

public final class EmployeeApplySubEditPresenter_Factory implements Factory<EmployeeApplySubEditPresenter> {
  @Override
  public EmployeeApplySubEditPresenter get() {
    return create();
  }

  public static EmployeeApplySubEditPresenter create() {
    return new EmployeeApplySubEditPresenter();
  }
}
