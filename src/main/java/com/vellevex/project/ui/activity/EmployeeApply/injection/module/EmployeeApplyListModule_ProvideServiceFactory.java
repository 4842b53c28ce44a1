/*
 * Supplies the EmployeeApply list screen's Model to the dependency graph. get() takes an
 * EmployeeApplyListMod from the injected provider and passes it through the static provideService.
 * That method hands the model to the module's provideModel, then returns the same object as the
 * EmployeeApplyListContract.Model.
 */
package com.vellevex.project.ui.activity.EmployeeApply.injection.module;

import com.vellevex.project.ui.activity.EmployeeApply.mvp.contract.EmployeeApplyListContract;
import com.vellevex.project.ui.activity.EmployeeApply.mvp.model.EmployeeApplyListMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EmployeeApplyListModule_ProvideServiceFactory
    implements Factory<EmployeeApplyListContract.Model> {
  private final EmployeeApplyListModule module;
  private final Provider<EmployeeApplyListMod> modelProvider;

  public EmployeeApplyListModule_ProvideServiceFactory(EmployeeApplyListModule module,
                                                       Provider<EmployeeApplyListMod> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public EmployeeApplyListContract.Model get() {
    return provideService(module, modelProvider.get());
  }

  /**
   * Static so the component can call it directly with a new model, without building a factory. A
   * null model makes checkNotNull throw NullPointerException with the message shown.
   */
  public static EmployeeApplyListContract.Model provideService(EmployeeApplyListModule instance,
                                                               EmployeeApplyListMod model) {
    instance.provideModel(model);
    // the given model itself is handed out as the service
    return Preconditions
        .checkNotNull(model,
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
