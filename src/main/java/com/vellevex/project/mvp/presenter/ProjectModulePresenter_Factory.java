/*
 * Supplies ProjectModulePresenter for injection; get() delegates to newInstance(), so every call
 * produces a separate presenter.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class ProjectModulePresenter_Factory implements Factory<ProjectModulePresenter> {
  @Override
  public ProjectModulePresenter get() {
    return newInstance();
  }

  public static ProjectModulePresenter newInstance() {
    return new ProjectModulePresenter();
  }
}
