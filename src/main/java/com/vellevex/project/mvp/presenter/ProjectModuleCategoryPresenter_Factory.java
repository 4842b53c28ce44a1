/*
 * Creates ProjectModuleCategoryPresenter for injection; get() calls newInstance(), which builds a
 * new presenter per request with no dependencies.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class ProjectModuleCategoryPresenter_Factory implements Factory<ProjectModuleCategoryPresenter> {
  @Override
  public ProjectModuleCategoryPresenter get() {
    return newInstance();
  }

  public static ProjectModuleCategoryPresenter newInstance() {
    return new ProjectModuleCategoryPresenter();
  }
}
