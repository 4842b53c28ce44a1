/*
 * Dagger module that binds ProjectContract.Model to ProjectMod. Its provider returns the received
 * model object unchanged.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.ProjectContract
import com.vellevex.project.mvp.model.ProjectMod
import dagger.Module
import dagger.Provides

@Module
class ProjectModule {
    @Provides
    fun provideProjectModel(model: ProjectMod): ProjectContract.Model = model
}
