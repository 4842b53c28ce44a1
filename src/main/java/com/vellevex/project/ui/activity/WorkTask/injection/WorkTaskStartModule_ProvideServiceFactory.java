/*
 * Supplies WorkTaskStartContract.Model. provideService passes the given WorkTaskStartMod to the
 * module's provideWorkTaskStartModel and returns that mod, and get creates a fresh module and mod
 * on each call.
 */
package com.vellevex.project.ui.activity.WorkTask.injection;

import com.vellevex.project.ui.activity.WorkTask.mvp.WorkTaskStartContract;
import com.vellevex.project.ui.activity.WorkTask.mvp.WorkTaskStartMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkTaskStartModule_ProvideServiceFactory implements Factory<WorkTaskStartContract.Model> {

  @Override
  public WorkTaskStartContract.Model get() {
    return provideService(new WorkTaskStartModule(), new WorkTaskStartMod());
  }

  public static WorkTaskStartContract.Model provideService(WorkTaskStartModule instance, WorkTaskStartMod workTaskStartMod) {
     instance.provideWorkTaskStartModel(workTaskStartMod);
     // A null mod gives NullPointerException with this message; otherwise the same object that was
     // passed in is returned.
     return Preconditions.checkNotNull(workTaskStartMod,
         "Cannot return null from a non-@Nullable @Provides method");
  }
}
