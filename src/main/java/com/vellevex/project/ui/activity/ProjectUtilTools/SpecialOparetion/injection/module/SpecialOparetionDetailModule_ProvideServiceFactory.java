/*
 * Supplies the SpecialOparetionDetail contract model. provideService hands the given model to the
 * module's provideModel and then returns that same model object, throwing NullPointerException if
 * it is null. get() does the same using a new module and a new model on each call.
 */
package com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.injection.module;

import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.mvp.contract.SpecialOparetionDetailContract;
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.mvp.model.SpecialOparetionDetailMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpecialOparetionDetailModule_ProvideServiceFactory implements Factory<SpecialOparetionDetailContract.Model> {
  @Override
  public SpecialOparetionDetailContract.Model get() {
    return provideService(new SpecialOparetionDetailModule(), new SpecialOparetionDetailMod());
  }

  public static SpecialOparetionDetailContract.Model provideService(SpecialOparetionDetailModule instance, SpecialOparetionDetailMod model) {
    instance.provideModel(model);

    return Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
  }
}
