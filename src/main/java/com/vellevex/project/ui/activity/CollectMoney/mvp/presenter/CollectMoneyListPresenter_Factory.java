/*
 * Builds a new CollectMoneyListPresenter with its no-argument constructor on every get() call, so
 * requests never share an instance.
 */
package com.vellevex.project.ui.activity.CollectMoney.mvp.presenter;

import dagger.internal.Factory;

public final class CollectMoneyListPresenter_Factory
    implements Factory<CollectMoneyListPresenter> {
  @Override
  public CollectMoneyListPresenter get() {
    return newCollectMoneyListPresenter();
  }

  public static CollectMoneyListPresenter newCollectMoneyListPresenter() {
    return new CollectMoneyListPresenter();
  }
}
