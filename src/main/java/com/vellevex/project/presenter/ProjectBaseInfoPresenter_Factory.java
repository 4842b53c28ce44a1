/*
 * Provides ProjectBaseInfoPresenter instances to Dagger; get delegates to newInstance, which calls
 * the no-argument constructor each time.
 */
package com.vellevex.project.presenter;

import dagger.internal.Factory;

public final class ProjectBaseInfoPresenter_Factory implements Factory<ProjectBaseInfoPresenter> {
  @Override
  public ProjectBaseInfoPresenter get() {
    return newInstance();
  }

  public static ProjectBaseInfoPresenter newInstance() {
    return new ProjectBaseInfoPresenter();
  }
}
