/*
 * Makes a new SignatureListPresenter with its no-argument constructor on each get or create call.
 * Nothing is injected or shared here.
 */
package com.vellevex.buildoperator.honyuplatform.mvp.presenter;

import dagger.internal.Factory;

public final class SignatureListPresenter_Factory implements Factory<SignatureListPresenter> {
  @Override
  public SignatureListPresenter get() {
    SignatureListPresenter instance = new SignatureListPresenter();
    return instance;
  }

  public static SignatureListPresenter create() {
    return new SignatureListPresenter();
  }
}
