/*
 * Dagger module that binds ProjectModuleCategoryContract.Model to ProjectModuleCategoryMod. Its
 * provider takes the model instance and returns that same object.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.ProjectModuleCategoryContract
import com.vellevex.project.mvp.model.ProjectModuleCategoryMod
import dagger.Module
import dagger.Provides

@Module
class ProjectModuleCategoryModule {
    @Provides
    fun provideProjectModuleCategoryModel(model: ProjectModuleCategoryMod): ProjectModuleCategoryContract.Model = model
}
