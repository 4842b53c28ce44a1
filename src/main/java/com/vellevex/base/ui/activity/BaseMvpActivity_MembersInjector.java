package com.vellevex.base.ui.activity;

import com.vellevex.base.presenter.BasePresenter;

import dagger.MembersInjector;

public final class BaseMvpActivity_MembersInjector<T extends BasePresenter<?, ?>>
    implements MembersInjector<BaseMvpActivity<T>> {

  /**
   * Sets the presenter field directly, so it must stay non-private.
   */
  public static <T extends BasePresenter<?, ?>> void injectPresenter(
      BaseMvpActivity<T> instance, T presenter) {
    instance.presenter = presenter;
  }
}
