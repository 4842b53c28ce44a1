/*
 * Dagger factory that builds WorkTaskStartPresneter instances, which take no constructor
 * arguments.
 */
package com.vellevex.project.ui.activity.WorkTask.mvp;

import dagger.internal.Factory;

public final class WorkTaskStartPresneter_Factory implements Factory<WorkTaskStartPresneter> {
  @Override
  public WorkTaskStartPresneter get() {
    return newInstance();
  }

  /**
   * Callable without a factory instance; get delegates here.
   */
  public static WorkTaskStartPresneter newInstance() {
    return new WorkTaskStartPresneter();
  }
}
