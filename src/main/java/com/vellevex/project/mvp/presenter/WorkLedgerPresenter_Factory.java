/*
 * Supplies Dagger with WorkLedgerPresenter objects; get() delegates to the static
 * newWorkLedgerPresenter(), which builds a new one each time.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class WorkLedgerPresenter_Factory implements Factory<WorkLedgerPresenter> {
  @Override
  public WorkLedgerPresenter get() {
    return newWorkLedgerPresenter();
  }

  public static WorkLedgerPresenter newWorkLedgerPresenter() {
    return new WorkLedgerPresenter();
  }
}
