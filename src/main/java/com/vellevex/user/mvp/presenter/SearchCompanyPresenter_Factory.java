/*
 * Each call of get or the static create method constructs a new SearchCompanyPresenter with no
 * arguments, sharing none.
 */
package com.vellevex.user.mvp.presenter;

import dagger.internal.Factory;

public final class SearchCompanyPresenter_Factory implements Factory<SearchCompanyPresenter> {
  @Override
  public SearchCompanyPresenter get() {
    return createSearchCompanyPresenter();
  }

  public static SearchCompanyPresenter createSearchCompanyPresenter() {
    return new SearchCompanyPresenter();
  }
}
