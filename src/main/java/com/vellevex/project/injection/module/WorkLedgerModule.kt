/*
 * Returns the injected WorkLedgerMod as WorkLedgerContract.Model, so presenters request the
 * contract type rather than the class.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.WorkLedgerContract
import com.vellevex.project.mvp.model.WorkLedgerMod
import dagger.Module
import dagger.Provides

@Module
class WorkLedgerModule {

    @Provides
    fun provideWorkLedgerModel(model: WorkLedgerMod): WorkLedgerContract.Model {
        return model
    }

}
