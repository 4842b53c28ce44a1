/*
 * Supplies the CollectMoney list screen's Model to the dependency graph. get() takes a
 * CollectMoneyListMod from the injected provider and passes it through the static provideService.
 * That method lets the module see the model, then returns the same object as the
 * CollectMoneyListContract.Model.
 */
package com.vellevex.project.ui.activity.CollectMoney.injection.module;

import com.vellevex.project.ui.activity.CollectMoney.mvp.contract.CollectMoneyListContract;
import com.vellevex.project.ui.activity.CollectMoney.mvp.model.CollectMoneyListMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CollectMoneyListModule_ProvideServiceFactory
    implements Factory<CollectMoneyListContract.Model> {
  private final CollectMoneyListModule module;
  private final Provider<CollectMoneyListMod> modelProvider;

  public CollectMoneyListModule_ProvideServiceFactory(CollectMoneyListModule module,
                                                      Provider<CollectMoneyListMod> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CollectMoneyListContract.Model get() {
    return provideService(module, modelProvider.get());
  }

  /**
   * Static so a caller that already holds a model can use it without a factory instance. A null
   * model makes checkNotNull throw NullPointerException with the message shown, so a returned
   * Model is never null.
   */
  public static CollectMoneyListContract.Model provideService(CollectMoneyListModule instance,
                                                              CollectMoneyListMod model) {
    instance.provideCollectMoneyListModel(model);
    // the given model itself is handed out as the service
    return Preconditions
        .checkNotNull(model,
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
