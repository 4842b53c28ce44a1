/*
 * Builds ProjectSwitchPresenter for injection; get() routes through newInstance(), constructing
 * its own presenter for each request.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class ProjectSwitchPresenter_Factory implements Factory<ProjectSwitchPresenter> {
  @Override
  public ProjectSwitchPresenter get() {
    return newInstance();
  }

  public static ProjectSwitchPresenter newInstance() {
    return new ProjectSwitchPresenter();
  }
}
