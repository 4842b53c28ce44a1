/*
 * Provides ProjectQueryPresenter for injection; get() calls newInstance(), which returns a fresh
 * argument-free presenter each time.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class ProjectQueryPresenter_Factory implements Factory<ProjectQueryPresenter> {
  @Override
  public ProjectQueryPresenter get() {
    return newInstance();
  }

  public static ProjectQueryPresenter newInstance() {
    return new ProjectQueryPresenter();
  }
}
