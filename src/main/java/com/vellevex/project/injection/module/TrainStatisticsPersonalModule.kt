/*
 * Hands Dagger's TrainStatisticsPersonalMod instance back typed as
 * TrainStatisticsPersonalContract.Model, so Dagger must already know how to build that model class
 * first.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.TrainStatisticsPersonalContract
import com.vellevex.project.mvp.model.TrainStatisticsPersonalMod
import dagger.Module
import dagger.Provides

@Module
class TrainStatisticsPersonalModule {

    @Provides
    fun provideTrainStatisticsPersonalModel(model: TrainStatisticsPersonalMod): TrainStatisticsPersonalContract.Model {
        return model
    }
}
