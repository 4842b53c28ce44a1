/*
 * Supplies ProjectContractPresenter for injection; get() delegates to newInstance(), so each
 * request receives its own new presenter.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class ProjectContractPresenter_Factory implements Factory<ProjectContractPresenter> {
  @Override
  public ProjectContractPresenter get() {
    return newInstance();
  }

  public static ProjectContractPresenter newInstance() {
    return new ProjectContractPresenter();
  }
}
