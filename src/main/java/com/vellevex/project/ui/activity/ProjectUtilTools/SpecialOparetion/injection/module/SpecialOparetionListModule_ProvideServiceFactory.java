/*
 * Supplies the SpecialOparetionList contract model. provideService passes the given model to the
 * module's provideModel and returns the same model, throwing NullPointerException when it is null.
 * get() repeats this with a new module and model each call.
 */
package com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.injection.module;

import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.mvp.contract.SpecialOparetionListContract;
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.mvp.model.SpecialOparetionListMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpecialOparetionListModule_ProvideServiceFactory implements Factory<SpecialOparetionListContract.Model> {
  @Override
  public SpecialOparetionListContract.Model get() {
    return provideService(new SpecialOparetionListModule(), new SpecialOparetionListMod());
  }

  public static SpecialOparetionListContract.Model provideService(SpecialOparetionListModule instance, SpecialOparetionListMod model) {
    instance.provideModel(model);

    return Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
  }
}
