/*
 * Produces the MaterialReportListContract.Model for the list screen. get obtains a
 * MaterialReportListMod from the provider and delegates to provideService, which hands it to the
 * module's provideModel, checks it is non-null and returns it. The component calls provideService
 * directly with a new model.
 */
package com.vellevex.project.ui.activity.MaterialReport.injection;

import com.vellevex.project.ui.activity.MaterialReport.mvp.MaterialReportListContract;
import com.vellevex.project.ui.activity.MaterialReport.mvp.MaterialReportListMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MaterialReportListModule_ProvideServiceFactory
    implements Factory<MaterialReportListContract.Model>
{
  private final MaterialReportListModule module;

  /**
   * Read again on each get call; whether models repeat depends entirely on this provider.
   */
  private final Provider<MaterialReportListMod> modelProvider;

  public MaterialReportListModule_ProvideServiceFactory(
      MaterialReportListModule module, Provider<MaterialReportListMod> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MaterialReportListContract.Model get() {
    return provideService(module, modelProvider.get());
  }

  // The module hands back the model it is given, so the model itself is returned.
  public static MaterialReportListContract.Model provideService(
      MaterialReportListModule instance, MaterialReportListMod model) {
    instance.provideModel(model);
    // A null model is still passed to provideModel first, and only then is NullPointerException
    // raised with the quoted message.
    Preconditions.checkNotNull(
        model,
        "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }
}
