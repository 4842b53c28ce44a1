/*
 * Dagger module that binds ProjectQueryContract.Model to ProjectQueryMod. Its provider returns the
 * injected model object itself.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.ProjectQueryContract
import com.vellevex.project.mvp.model.ProjectQueryMod
import dagger.Module
import dagger.Provides

@Module
class ProjectQueryModule {
    @Provides
    fun provideProjectQueryModel(model: ProjectQueryMod): ProjectQueryContract.Model = model
}
