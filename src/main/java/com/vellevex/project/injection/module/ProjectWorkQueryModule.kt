/*
 * Dagger module that binds ProjectWorkQueryContract.Model to ProjectWorkQueryMod. Its provider
 * takes the model instance and returns that same object.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.ProjectWorkQueryContract
import com.vellevex.project.mvp.model.ProjectWorkQueryMod
import dagger.Module
import dagger.Provides

@Module
class ProjectWorkQueryModule {
    @Provides
    fun provideProjectWorkQueryModel(model: ProjectWorkQueryMod): ProjectWorkQueryContract.Model = model
}
