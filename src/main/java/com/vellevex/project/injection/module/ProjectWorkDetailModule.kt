/*
 * Dagger module that binds ProjectWorkDetailContract.Model to ProjectWorkDetailMod. Its provider
 * takes the model instance and returns that same object.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.ProjectWorkDetailContract
import com.vellevex.project.mvp.model.ProjectWorkDetailMod
import dagger.Module
import dagger.Provides

@Module
class ProjectWorkDetailModule {
    @Provides
    fun provideProjectWorkDetailModel(model: ProjectWorkDetailMod): ProjectWorkDetailContract.Model = model
}
