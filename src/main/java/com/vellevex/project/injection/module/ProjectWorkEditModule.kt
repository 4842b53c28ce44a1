/*
 * Dagger module that binds ProjectWorkEditContract.Model to ProjectWorkEditMod. Its provider takes
 * the model instance and returns that same object.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.ProjectWorkEditContract
import com.vellevex.project.mvp.model.ProjectWorkEditMod
import dagger.Module
import dagger.Provides

@Module
class ProjectWorkEditModule {
    @Provides
    fun provideProjectWorkEditModel(model: ProjectWorkEditMod): ProjectWorkEditContract.Model = model
}
