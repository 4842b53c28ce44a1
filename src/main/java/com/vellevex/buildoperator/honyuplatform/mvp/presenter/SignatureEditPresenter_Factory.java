/*
 * Makes a new SignatureEditPresenter with its no-argument constructor on each get or create call.
 * Nothing is injected or shared here.
 */
package com.vellevex.buildoperator.honyuplatform.mvp.presenter;

import dagger.internal.Factory;

public final class SignatureEditPresenter_Factory implements Factory<SignatureEditPresenter> {
  @Override
  public SignatureEditPresenter get() {
    SignatureEditPresenter instance = new SignatureEditPresenter();
    return instance;
  }

  public static SignatureEditPresenter create() {
    return new SignatureEditPresenter();
  }
}
