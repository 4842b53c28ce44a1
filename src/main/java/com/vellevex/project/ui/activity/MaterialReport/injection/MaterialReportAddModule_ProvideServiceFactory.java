/*
 * Produces the MaterialReportAddContract.Model for the add screen. get takes a
 * MaterialReportAddMod from the held provider, and the static provideService passes it to the
 * module's provideModel, null-checks it and returns it. The component calls provideService
 * directly with a new model.
 */
package com.vellevex.project.ui.activity.MaterialReport.injection;

import com.vellevex.project.ui.activity.MaterialReport.mvp.MaterialReportAddContract;
import com.vellevex.project.ui.activity.MaterialReport.mvp.MaterialReportAddMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MaterialReportAddModule_ProvideServiceFactory
    implements Factory<MaterialReportAddContract.Model>
{
  private final MaterialReportAddModule module;

  /**
   * Queried on every get call, so whether models are shared depends on what this provider returns.
   */
  private final Provider<MaterialReportAddMod> modelProvider;

  public MaterialReportAddModule_ProvideServiceFactory(
      MaterialReportAddModule module, Provider<MaterialReportAddMod> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MaterialReportAddContract.Model get() {
    return provideService(module, modelProvider.get());
  }

  // The module hands back the model it is given, so the model itself is returned.
  public static MaterialReportAddContract.Model provideService(
      MaterialReportAddModule instance, MaterialReportAddMod model) {
    instance.provideModel(model);
    // Runs after provideModel, so a null model reaches the module before NullPointerException is
    // thrown.
    Preconditions.checkNotNull(
        model,
        "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }
}
