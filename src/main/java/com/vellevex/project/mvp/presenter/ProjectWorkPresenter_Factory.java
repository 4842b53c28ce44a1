/*
 * Provides ProjectWorkPresenter for injection; get() calls newInstance(), so each request gets a
 * freshly constructed presenter.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class ProjectWorkPresenter_Factory implements Factory<ProjectWorkPresenter> {
  @Override
  public ProjectWorkPresenter get() {
    return newInstance();
  }

  public static ProjectWorkPresenter newInstance() {
    return new ProjectWorkPresenter();
  }
}
