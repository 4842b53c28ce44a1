/*
 * Dagger module that exposes a PointCheckStartMod under the PointCheckStartContract.Model type.
 */
package com.vellevex.project.ui.activity.PointCheck.injection

import com.vellevex.project.ui.activity.PointCheck.mvp.PointCheckStartContract
import com.vellevex.project.ui.activity.PointCheck.mvp.PointCheckStartMod
import dagger.Module
import dagger.Provides

@Module
class PointCheckStartModule{
    @Provides
    fun provideModel(model:PointCheckStartMod):PointCheckStartContract.Model{
        return model
    }

}
