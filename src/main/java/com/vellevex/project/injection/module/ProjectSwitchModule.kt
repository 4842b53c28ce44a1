/*
 * Dagger module that binds ProjectSwitchContract.Model to ProjectSwitchMod. Its provider returns
 * the received model object unchanged.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.ProjectSwitchContract
import com.vellevex.project.mvp.model.ProjectSwitchMod
import dagger.Module
import dagger.Provides

@Module
class ProjectSwitchModule {
    @Provides
    fun provideProjectSwitchModel(model: ProjectSwitchMod): ProjectSwitchContract.Model = model
}
