/*
 * Provides ProjectLogListPresenter for injection; get() goes through newInstance(), returning a
 * distinct presenter on every call.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class ProjectLogListPresenter_Factory implements Factory<ProjectLogListPresenter> {
  @Override
  public ProjectLogListPresenter get() {
    return newInstance();
  }

  public static ProjectLogListPresenter newInstance() {
    return new ProjectLogListPresenter();
  }
}
