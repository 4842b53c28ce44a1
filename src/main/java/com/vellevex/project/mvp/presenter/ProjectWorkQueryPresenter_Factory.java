/*
 * Builds ProjectWorkQueryPresenter for injection; get() goes through newInstance(), which makes a
 * new presenter per call without dependencies.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class ProjectWorkQueryPresenter_Factory implements Factory<ProjectWorkQueryPresenter> {
  @Override
  public ProjectWorkQueryPresenter get() {
    return newInstance();
  }

  public static ProjectWorkQueryPresenter newInstance() {
    return new ProjectWorkQueryPresenter();
  }
}
