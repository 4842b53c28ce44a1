/*
 * Produces the MaterialReportUnitListContract.Model for the unit list screen. Through get, a
 * MaterialReportUnitListMod comes from the held provider, and provideService passes it to the
 * module's provideModel, rejects null and returns it. The component bypasses get and calls
 * provideService directly with a newly built model.
 */
package com.vellevex.project.ui.activity.MaterialReport.injection;

import com.vellevex.project.ui.activity.MaterialReport.mvp.MaterialReportUnitListContract;
import com.vellevex.project.ui.activity.MaterialReport.mvp.MaterialReportUnitListMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MaterialReportUnitListModule_ProvideServiceFactory
    implements Factory<MaterialReportUnitListContract.Model>
 {
  private final MaterialReportUnitListModule module;

  /**
   * Asked for a model each time get runs, so whether instances repeat depends on this provider.
   */
  private final Provider<MaterialReportUnitListMod> modelProvider;

  public MaterialReportUnitListModule_ProvideServiceFactory(
      MaterialReportUnitListModule module, Provider<MaterialReportUnitListMod> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MaterialReportUnitListContract.Model get() {
    return provideService(module, modelProvider.get());
  }

  // The module hands back the model it is given, so the model itself is returned.
  public static MaterialReportUnitListContract.Model provideService(
      MaterialReportUnitListModule instance, MaterialReportUnitListMod model) {
    instance.provideModel(model);
    // The null check follows the provideModel call, so the module sees a null model before
    // NullPointerException is thrown.
    Preconditions.checkNotNull(
        model,
        "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }
}
