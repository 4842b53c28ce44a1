/*
 * Supplies ProjectWorkDetailPresenter for injection; get() calls newInstance(), which builds a new
 * presenter per call and caches nothing.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class ProjectWorkDetailPresenter_Factory implements Factory<ProjectWorkDetailPresenter> {
  @Override
  public ProjectWorkDetailPresenter get() {
    return newInstance();
  }

  public static ProjectWorkDetailPresenter newInstance() {
    return new ProjectWorkDetailPresenter();
  }
}
