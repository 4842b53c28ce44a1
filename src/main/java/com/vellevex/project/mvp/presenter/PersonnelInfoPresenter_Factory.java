/*
 * Creates PersonnelInfoPresenter for injection; get() routes through newInstance(), building a
 * fresh presenter every time with no dependencies.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class PersonnelInfoPresenter_Factory implements Factory<PersonnelInfoPresenter> {
  @Override
  public PersonnelInfoPresenter get() {
    return newInstance();
  }

  public static PersonnelInfoPresenter newInstance() {
    return new PersonnelInfoPresenter();
  }
}
