/*
 * Dagger module that exposes a PointCheckModuleCategoryMod under the
 * PointCheckModuleCategoryContract.Model type, so injection sites depend only on the contract.
 */
package com.vellevex.project.ui.activity.PointCheck.injection

import com.vellevex.project.ui.activity.PointCheck.mvp.PointCheckModuleCategoryContract
import com.vellevex.project.ui.activity.PointCheck.mvp.PointCheckModuleCategoryMod
import dagger.Module
import dagger.Provides

@Module
class PointCheckModuleCategoryModule{
    @Provides
    fun provideModel(model:PointCheckModuleCategoryMod):PointCheckModuleCategoryContract.Model{
        return model
    }

}
