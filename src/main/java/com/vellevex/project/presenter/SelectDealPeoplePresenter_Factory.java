/*
 * Provides SelectDealPeoplePresenter instances to Dagger; get delegates to newInstance, which
 * builds a fresh presenter with its no-argument constructor.
 */
package com.vellevex.project.presenter;

import dagger.internal.Factory;

public final class SelectDealPeoplePresenter_Factory implements Factory<SelectDealPeoplePresenter> {
  @Override
  public SelectDealPeoplePresenter get() {
    return newInstance();
  }

  public static SelectDealPeoplePresenter newInstance() {
    return new SelectDealPeoplePresenter();
  }
}
