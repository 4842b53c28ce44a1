/*
 * Fills the model and lifecycleProvider fields of a BasePresenter once it is built.
 * injectMembers() takes a value from each Provider, model first and then lifecycle provider, and
 * passes each to a static setter. The setters write the fields directly, and either one can be
 * called alone to set just that field.
 */
package com.vellevex.base.presenter;

import com.vellevex.base.presenter.model.BaseModel;
import com.vellevex.base.presenter.view.BaseView;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BasePresenter_MembersInjector<T extends BaseView, E extends BaseModel>
    implements MembersInjector<BasePresenter<T, E>> {
  private final Provider<E> modelProvider;

  private final Provider<LifecycleProvider<?>> lifecycleProviderProvider;

  public BasePresenter_MembersInjector(
      Provider<E> modelProvider, Provider<LifecycleProvider<?>> lifecycleProviderProvider) {
    this.modelProvider = modelProvider;
    this.lifecycleProviderProvider = lifecycleProviderProvider;
  }

  @Override
  public void injectMembers(BasePresenter<T, E> instance) {
    // Each get() call may yield a new instance or a shared one, depending on how the Provider is
    // scoped.
    injectModel(instance, modelProvider.get());
    injectLifecycleProvider(instance, lifecycleProviderProvider.get());
  }

  public static <T extends BaseView, E extends BaseModel>
  void injectModel(BasePresenter<T, E> instance, E model) {
    instance.model = model;
  }

  public static <T extends BaseView, E extends BaseModel>
  void injectLifecycleProvider(
      BasePresenter<T, E> instance, LifecycleProvider<?> lifecycleProvider) {
    instance.lifecycleProvider = lifecycleProvider;
  }
}
