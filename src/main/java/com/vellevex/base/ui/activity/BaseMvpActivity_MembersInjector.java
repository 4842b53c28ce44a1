/*
 * Sets the presenter field of a BaseMvpActivity. injectMembers() calls presenterProvider.get()
 * once per injection and passes the result to the static injectPresenter(). That method assigns
 * the field directly and can also be called alone with a given presenter.
 */
package com.vellevex.base.ui.activity;

import com.vellevex.base.presenter.BasePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseMvpActivity_MembersInjector<T extends BasePresenter<?, ?>>
    implements MembersInjector<BaseMvpActivity<T>> {
  private final Provider<T> presenterProvider;

  public BaseMvpActivity_MembersInjector(Provider<T> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BaseMvpActivity<T> instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static <T extends BasePresenter<?, ?>> void injectPresenter(
      BaseMvpActivity<T> instance, T presenter) {
    instance.presenter = presenter;
  }
}
