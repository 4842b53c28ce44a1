/*
 * Creates PartnerListPresenter for injection; get() calls newInstance(), building a separate
 * presenter per call with no dependencies.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class PartnerListPresenter_Factory implements Factory<PartnerListPresenter> {
  @Override
  public PartnerListPresenter get() {
    return newInstance();
  }

  public static PartnerListPresenter newInstance() {
    return new PartnerListPresenter();
  }
}
