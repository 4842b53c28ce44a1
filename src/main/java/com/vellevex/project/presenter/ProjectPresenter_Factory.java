/*
 * Provides ProjectPresenter instances to Dagger; get delegates to newInstance, returning a new
 * presenter on every call.
 */
package com.vellevex.project.presenter;

import dagger.internal.Factory;

public final class ProjectPresenter_Factory implements Factory<ProjectPresenter> {
  @Override
  public ProjectPresenter get() {
    return newInstance();
  }

  public static ProjectPresenter newInstance() {
    return new ProjectPresenter();
  }
}
