/*
 * Produces EmployeeApplySubEditContract.Model. get() builds the module and an
 * EmployeeApplyEditSubMod with no-argument constructors, and the static helper runs the provider
 * and rejects a null result.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.ui.activity.EmployeeApply.mvp.contract.EmployeeApplySubEditContract;
import com.vellevex.project.ui.activity.EmployeeApply.mvp.model.EmployeeApplyEditSubMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmployeeApplySubEditModule_ProvideServiceFactory implements Factory<EmployeeApplySubEditContract.Model> {
  /**
   * Every call constructs new objects, so separate calls never return the same model.
   */
  @Override
  public EmployeeApplySubEditContract.Model get() {
    return provideEmployeeApplySubEditModel(new EmployeeApplySubEditModule(), new EmployeeApplyEditSubMod());
  }

  /**
   * The provider returns its own argument; a null would make checkNotNull throw
   * NullPointerException.
   */
  public static EmployeeApplySubEditContract.Model provideEmployeeApplySubEditModel(EmployeeApplySubEditModule instance, EmployeeApplyEditSubMod model) {
    return Preconditions.checkNotNull(
        instance.provideEmployeeApplySubEditModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
