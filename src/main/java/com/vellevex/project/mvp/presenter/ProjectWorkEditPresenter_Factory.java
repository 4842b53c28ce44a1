/*
 * Creates ProjectWorkEditPresenter for injection; get() delegates to newInstance(), returning a
 * distinct presenter every time with no arguments.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class ProjectWorkEditPresenter_Factory implements Factory<ProjectWorkEditPresenter> {
  @Override
  public ProjectWorkEditPresenter get() {
    return newInstance();
  }

  public static ProjectWorkEditPresenter newInstance() {
    return new ProjectWorkEditPresenter();
  }
}
