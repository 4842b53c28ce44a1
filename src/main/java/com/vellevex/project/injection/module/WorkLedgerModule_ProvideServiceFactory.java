/*
 * Supplies the work-ledger model for injection; every get() pairs a fresh module with a fresh
 * WorkLedgerMod, so separate calls share no instance.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.WorkLedgerContract;
import com.vellevex.project.mvp.model.WorkLedgerMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkLedgerModule_ProvideServiceFactory implements Factory<WorkLedgerContract.Model> {
  @Override
  public WorkLedgerContract.Model get() {
    return proxyProvideService(new WorkLedgerModule(), new WorkLedgerMod());
  }

  public static WorkLedgerContract.Model proxyProvideService(WorkLedgerModule instance, WorkLedgerMod model) {
    // Throws NullPointerException with the given message when provideWorkLedgerModel returns null
    // instead of a model.
    return Preconditions.checkNotNull(
        instance.provideWorkLedgerModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
