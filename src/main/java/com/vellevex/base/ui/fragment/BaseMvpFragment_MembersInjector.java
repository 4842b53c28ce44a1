package com.vellevex.base.ui.fragment;

import com.vellevex.base.presenter.BasePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the presenter field of a BaseMvpFragment. injectMembers() calls presenterProvider.get()
 * once per injection and passes the result to the static injectPresenter(). That method assigns
 * the field directly and can also be called alone with a given presenter.
 */
public final class BaseMvpFragment_MembersInjector<T extends BasePresenter<?, ?>>
    implements MembersInjector<BaseMvpFragment<T>> {
  private final Provider<T> presenterProvider;

  public BaseMvpFragment_MembersInjector(Provider<T> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BaseMvpFragment<T> instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static <T extends BasePresenter<?, ?>> void injectPresenter(
      BaseMvpFragment<T> instance, T presenter) {
    instance.presenter = presenter;
  }
}
