/*
 * Exposes the Dagger-supplied TrainMod as TrainContract.Model, letting injection sites depend on
 * the interface alone.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.TrainContract
import com.vellevex.project.mvp.model.TrainMod
import dagger.Module
import dagger.Provides

@Module
class TrainModule {

    @Provides
    fun provideTrainModel(model: TrainMod): TrainContract.Model {
        return model
    }

}
