/*
 * Supplies the CollectMoney edit screen's Model to the dependency graph. get() takes a
 * CollectMoneyEditMod from the injected provider and passes it through the static provideService.
 * That method lets the module see the model, then returns the same object as the
 * CollectMoneyEditContract.Model.
 */
package com.vellevex.project.ui.activity.CollectMoney.injection.module;

import com.vellevex.project.ui.activity.CollectMoney.mvp.contract.CollectMoneyEditContract;
import com.vellevex.project.ui.activity.CollectMoney.mvp.model.CollectMoneyEditMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CollectMoneyEditModule_ProvideServiceFactory
    implements Factory<CollectMoneyEditContract.Model> {
  private final CollectMoneyEditModule module;
  private final Provider<CollectMoneyEditMod> modelProvider;

  public CollectMoneyEditModule_ProvideServiceFactory(CollectMoneyEditModule module,
                                                      Provider<CollectMoneyEditMod> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CollectMoneyEditContract.Model get() {
    return provideService(module, modelProvider.get());
  }

  /**
   * Static so a caller that already holds a model can use it without a factory instance. A null
   * model makes checkNotNull throw NullPointerException with the message shown, so a returned
   * Model is never null.
   */
  public static CollectMoneyEditContract.Model provideService(CollectMoneyEditModule instance,
                                                              CollectMoneyEditMod model) {
    instance.provideCollectMoneyEditModel(model);
    // the given model itself is handed out as the service
    return Preconditions
        .checkNotNull(model,
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
