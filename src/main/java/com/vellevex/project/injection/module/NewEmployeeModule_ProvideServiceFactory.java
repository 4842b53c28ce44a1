/*
 * Builds NewEmployeeContract.Model instances. Each get call constructs a new module and
 * NewEmployeeMod, so no model object is shared across requests.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.NewEmployeeContract;
import com.vellevex.project.mvp.model.NewEmployeeMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewEmployeeModule_ProvideServiceFactory implements Factory<NewEmployeeContract.Model> {
  @Override
  public NewEmployeeContract.Model get() {
    return provideNewEmployeeModel(new NewEmployeeModule(), new NewEmployeeMod());
  }

  /**
   * Returns the module's provider result, or throws NullPointerException with the message below
   * when that result is null.
   */
  public static NewEmployeeContract.Model provideNewEmployeeModel(NewEmployeeModule instance, NewEmployeeMod model) {
    return Preconditions.checkNotNull(
        instance.provideNewEmployeeModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
