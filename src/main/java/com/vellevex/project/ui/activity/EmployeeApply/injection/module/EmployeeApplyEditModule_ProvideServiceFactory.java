/*
 * Supplies the EmployeeApply edit screen's Model to the dependency graph. get() takes an
 * EmployeeApplyEditMod from the injected provider and passes it through the static provideService.
 * That method hands the model to the module's provideModel, then returns the same object as the
 * EmployeeApplyEditContract.Model.
 */
package com.vellevex.project.ui.activity.EmployeeApply.injection.module;

import com.vellevex.project.ui.activity.EmployeeApply.mvp.contract.EmployeeApplyEditContract;
import com.vellevex.project.ui.activity.EmployeeApply.mvp.model.EmployeeApplyEditMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EmployeeApplyEditModule_ProvideServiceFactory
    implements Factory<EmployeeApplyEditContract.Model> {
  private final EmployeeApplyEditModule module;
  private final Provider<EmployeeApplyEditMod> modelProvider;

  public EmployeeApplyEditModule_ProvideServiceFactory(EmployeeApplyEditModule module,
                                                       Provider<EmployeeApplyEditMod> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public EmployeeApplyEditContract.Model get() {
    return provideService(module, modelProvider.get());
  }

  /**
   * Static so the component can call it directly with a new model, without building a factory. A
   * null model makes checkNotNull throw NullPointerException with the message shown.
   */
  public static EmployeeApplyEditContract.Model provideService(EmployeeApplyEditModule instance,
                                                               EmployeeApplyEditMod model) {
    instance.provideModel(model);
    // the given model itself is handed out as the service
    return Preconditions
        .checkNotNull(model,
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
