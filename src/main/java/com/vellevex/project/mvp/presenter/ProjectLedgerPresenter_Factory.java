/*
 * Builds ProjectLedgerPresenter for injection; get() calls newInstance(), which constructs a fresh
 * presenter each time without arguments.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class ProjectLedgerPresenter_Factory implements Factory<ProjectLedgerPresenter> {
  @Override
  public ProjectLedgerPresenter get() {
    return newInstance();
  }

  public static ProjectLedgerPresenter newInstance() {
    return new ProjectLedgerPresenter();
  }
}
