/*
 * Dagger module that binds ProjectLogListContract.Model to ProjectLogListMod. Its provider returns
 * the supplied model object itself.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.ProjectLogListContract
import com.vellevex.project.mvp.model.ProjectLogListMod
import dagger.Module
import dagger.Provides

@Module
class ProjectLogListModule {
    @Provides
    fun provideProjectLogListModel(model: ProjectLogListMod): ProjectLogListContract.Model = model
}
