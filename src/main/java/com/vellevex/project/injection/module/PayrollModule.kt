/*
 * Exposes PayrollMod as PayrollContract.Model; the provider hands back the instance it is given.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.PayrollContract
import com.vellevex.project.mvp.model.PayrollMod
import dagger.Module
import dagger.Provides

@Module
class PayrollModule {
    @Provides
    fun providePayrollModel(model: PayrollMod): PayrollContract.Model = model
}
