/*
 * Dagger module that exposes a PointCheckModuleMod under the PointCheckModuleContract.Model type.
 */
package com.vellevex.project.ui.activity.PointCheck.injection

import com.vellevex.project.ui.activity.PointCheck.mvp.PointCheckModuleContract
import com.vellevex.project.ui.activity.PointCheck.mvp.PointCheckModuleMod
import dagger.Module
import dagger.Provides

@Module
class PointCheckModuleModule{
    @Provides
    fun provideModel(model:PointCheckModuleMod):PointCheckModuleContract.Model{
        return model
    }

}
