/*
 * Provides ProjectMapPresenter instances to Dagger; get delegates to newInstance, returning a new
 * presenter on every call.
 */
package com.vellevex.project.presenter;

import dagger.internal.Factory;

public final class ProjectMapPresenter_Factory implements Factory<ProjectMapPresenter> {
  @Override
  public ProjectMapPresenter get() {
    return newInstance();
  }

  public static ProjectMapPresenter newInstance() {
    return new ProjectMapPresenter();
  }
}
