/*
 * Dagger module that binds ProjectLedgerContract.Model to ProjectLedgerMod. Its provider hands
 * back the received model as is.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.ProjectLedgerContract
import com.vellevex.project.mvp.model.ProjectLedgerMod
import dagger.Module
import dagger.Provides

@Module
class ProjectLedgerModule {
    @Provides
    fun provideProjectLedgerModel(model: ProjectLedgerMod): ProjectLedgerContract.Model = model
}
