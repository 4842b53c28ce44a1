/*
 * Supplies PayrollContract.Model. Each get call allocates a new PayrollModule and PayrollMod, so
 * no model is shared between calls.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.PayrollContract;
import com.vellevex.project.mvp.model.PayrollMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayrollModule_ProvideServiceFactory implements Factory<PayrollContract.Model> {
  @Override
  public PayrollContract.Model get() {
    return provideService(new PayrollModule(), new PayrollMod());
  }

  /**
   * Throws NullPointerException with the message below if providePayrollModel returns null.
   */
  public static PayrollContract.Model provideService(PayrollModule instance, PayrollMod model) {
    return Preconditions.checkNotNull(
        instance.providePayrollModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
