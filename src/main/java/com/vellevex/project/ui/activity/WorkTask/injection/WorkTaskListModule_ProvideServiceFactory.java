/*
 * Supplies WorkTaskListContract.Model. provideService passes the given WorkTaskListMod to the
 * module's provideWorkTaskListModel and returns that same mod, and get builds a new module and mod
 * for every call.
 */
package com.vellevex.project.ui.activity.WorkTask.injection;

import com.vellevex.project.ui.activity.WorkTask.mvp.WorkTaskListContract;
import com.vellevex.project.ui.activity.WorkTask.mvp.WorkTaskListMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkTaskListModule_ProvideServiceFactory implements Factory<WorkTaskListContract.Model> {

  @Override
  public WorkTaskListContract.Model get() {
    return provideService(new WorkTaskListModule(), new WorkTaskListMod());
  }

  public static WorkTaskListContract.Model provideService(WorkTaskListModule instance, WorkTaskListMod workTaskListMod) {
     instance.provideWorkTaskListModel(workTaskListMod);
     // Throws NullPointerException with this message when the mod is null; otherwise the argument
     // is returned unchanged.
     return Preconditions.checkNotNull(workTaskListMod,
         "Cannot return null from a non-@Nullable @Provides method");
  }
}
