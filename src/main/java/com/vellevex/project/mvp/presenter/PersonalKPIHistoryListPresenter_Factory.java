/*
 * Builds PersonalKPIHistoryListPresenter for injection; get() delegates to newInstance(), which
 * constructs a distinct presenter per call without any arguments.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class PersonalKPIHistoryListPresenter_Factory implements Factory<PersonalKPIHistoryListPresenter> {
  @Override
  public PersonalKPIHistoryListPresenter get() {
    return newInstance();
  }

  public static PersonalKPIHistoryListPresenter newInstance() {
    return new PersonalKPIHistoryListPresenter();
  }
}
