/*
 * Dagger module that exposes a PointCheckDetailMod under the PointCheckDetailContract.Model type.
 */
package com.vellevex.project.ui.activity.PointCheck.injection

import com.vellevex.project.ui.activity.PointCheck.mvp.PointCheckDetailContract
import com.vellevex.project.ui.activity.PointCheck.mvp.PointCheckDetailMod
import dagger.Module
import dagger.Provides

@Module
class PointCheckDetailModule{
    @Provides
    fun provideModel(model:PointCheckDetailMod):PointCheckDetailContract.Model{
        return model
    }

}
