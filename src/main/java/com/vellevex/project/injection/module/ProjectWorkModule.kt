/*
 * Dagger module that binds ProjectWorkContract.Model to ProjectWorkMod. Its provider returns the
 * injected model object unchanged.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.ProjectWorkContract
import com.vellevex.project.mvp.model.ProjectWorkMod
import dagger.Module
import dagger.Provides

@Module
class ProjectWorkModule {
    @Provides
    fun provideProjectWorkModel(model: ProjectWorkMod): ProjectWorkContract.Model = model
}
