package com.vellevex.base.ui.fragment;

import com.vellevex.base.presenter.BasePresenter;

import dagger.MembersInjector;

public final class BaseMvpFragment_MembersInjector<T extends BasePresenter<?, ?>>
    implements MembersInjector<BaseMvpFragment<T>> {

  /**
   * Sets the presenter field directly, so it cannot be private.
   */
  public static <T extends BasePresenter<?, ?>> void injectPresenter(
      BaseMvpFragment<T> instance, T presenter) {
    instance.presenter = presenter;
  }
}
