/*
 * Supplies PersonalKPIPresenter for injection; get() calls newInstance(), returning a new
 * argument-free presenter on each request.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class PersonalKPIPresenter_Factory implements Factory<PersonalKPIPresenter> {
  @Override
  public PersonalKPIPresenter get() {
    return newInstance();
  }

  public static PersonalKPIPresenter newInstance() {
    return new PersonalKPIPresenter();
  }
}
