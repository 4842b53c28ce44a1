/*
 * Dagger factory that creates a WorkTaskListPresenter with no injected dependencies.
 */
package com.vellevex.project.ui.activity.WorkTask.mvp;

import dagger.internal.Factory;

public final class WorkTaskListPresenter_Factory implements Factory<WorkTaskListPresenter> {
  @Override
  public WorkTaskListPresenter get() {
    // Each call returns a fresh, unshared presenter instance.
    return newInstance();
  }

  public static WorkTaskListPresenter newInstance() {
    return new WorkTaskListPresenter();
  }
}
