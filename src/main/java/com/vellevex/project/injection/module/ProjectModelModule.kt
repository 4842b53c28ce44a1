/*
 * Dagger module that binds ProjectModuleContract.Model to ProjectModuleMod. Its provider simply
 * returns the injected model.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.ProjectModuleContract
import com.vellevex.project.mvp.model.ProjectModuleMod
import dagger.Module
import dagger.Provides

@Module
class ProjectModelModule {
    @Provides
    fun provideProjectModelModel(model: ProjectModuleMod): ProjectModuleContract.Model = model
}
