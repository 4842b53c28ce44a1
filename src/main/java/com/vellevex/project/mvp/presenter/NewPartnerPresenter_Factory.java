/*
 * Supplies NewPartnerPresenter for injection; get() routes through newInstance(), returning a
 * fresh presenter on every call.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class NewPartnerPresenter_Factory implements Factory<NewPartnerPresenter> {
  @Override
  public NewPartnerPresenter get() {
    return newInstance();
  }

  public static NewPartnerPresenter newInstance() {
    return new NewPartnerPresenter();
  }
}
