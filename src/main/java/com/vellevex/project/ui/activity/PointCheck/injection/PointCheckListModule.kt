/*
 * Dagger module that exposes a PointCheckListMod under the PointCheckListContract.Model type.
 */
package com.vellevex.project.ui.activity.PointCheck.injection

import com.vellevex.project.ui.activity.PointCheck.mvp.PointCheckListContract
import com.vellevex.project.ui.activity.PointCheck.mvp.PointCheckListMod
import dagger.Module
import dagger.Provides

@Module
class PointCheckListModule{
    @Provides
    fun provideModel(model: PointCheckListMod):PointCheckListContract.Model{
        return model
    }
}
