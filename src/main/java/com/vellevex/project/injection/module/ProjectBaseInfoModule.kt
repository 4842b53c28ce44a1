/*
 * Dagger module that binds ProjectBaseInfoContract.Model to ProjectBaseInfoMod. Its provider takes
 * the model instance and returns that same object.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.ProjectBaseInfoContract
import com.vellevex.project.mvp.model.ProjectBaseInfoMod
import dagger.Module
import dagger.Provides

@Module
class ProjectBaseInfoModule {
    @Provides
    fun provideProjectBaseInfoModel(model: ProjectBaseInfoMod): ProjectBaseInfoContract.Model = model
}
