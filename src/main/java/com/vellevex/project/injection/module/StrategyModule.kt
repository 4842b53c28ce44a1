/*
 * Expression-bodied binding that returns the supplied StrategyMod as StrategyContract.Model and
 * adds no scope of its own.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.StrategyContract
import com.vellevex.project.mvp.model.StrategyMod
import dagger.Module
import dagger.Provides

@Module
class StrategyModule {
    @Provides
    fun provideStrategyModel(model: StrategyMod): StrategyContract.Model = model
}
