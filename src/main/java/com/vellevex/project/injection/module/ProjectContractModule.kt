/*
 * Dagger module that binds ProjectContractContract.Model to ProjectContractMod. Its provider
 * returns the injected model object unchanged.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.ProjectContractContract
import com.vellevex.project.mvp.model.ProjectContractMod
import dagger.Module
import dagger.Provides

@Module
class ProjectContractModule {
    @Provides
    fun provideProjectContractModel(model: ProjectContractMod): ProjectContractContract.Model = model
}
