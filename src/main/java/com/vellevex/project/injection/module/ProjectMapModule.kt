/*
 * Dagger module that binds ProjectMapContract.Model to ProjectMapMod. Its provider returns the
 * given model unchanged.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.ProjectMapContract
import com.vellevex.project.mvp.model.ProjectMapMod
import dagger.Module
import dagger.Provides

@Module
class ProjectMapModule {
    @Provides
    fun provideProjectMapModel(model: ProjectMapMod): ProjectMapContract.Model = model
}
