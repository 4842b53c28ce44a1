/*
 * Supplies the CollectMoney sub-list screen's Model to the dependency graph. get() takes a
 * CollectMoneySubListMod from the injected provider and passes it through the static
 * provideService. That method lets the module see the model, then returns the same object as the
 * CollectMoneySubListContract.Model.
 */
package com.vellevex.project.ui.activity.CollectMoney.injection.module;

import com.vellevex.project.ui.activity.CollectMoney.mvp.contract.CollectMoneySubListContract;
import com.vellevex.project.ui.activity.CollectMoney.mvp.model.CollectMoneySubListMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CollectMoneySubListModule_ProvideServiceFactory
    implements Factory<CollectMoneySubListContract.Model> {
  private final CollectMoneySubListModule module;
  private final Provider<CollectMoneySubListMod> modelProvider;

  public CollectMoneySubListModule_ProvideServiceFactory(CollectMoneySubListModule module,
                                                         Provider<CollectMoneySubListMod> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CollectMoneySubListContract.Model get() {
    return provideService(module, modelProvider.get());
  }

  /**
   * Static so a caller that already holds a model can use it without a factory instance. A null
   * model makes checkNotNull throw NullPointerException with the message shown, so a returned
   * Model is never null and the caller need not check for it.
   */
  public static CollectMoneySubListContract.Model provideService(CollectMoneySubListModule instance,
                                                                 CollectMoneySubListMod model) {
    instance.provideCollectMoneySubListModel(model);
    // the given model itself is handed out as the service
    return Preconditions
        .checkNotNull(model,
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
