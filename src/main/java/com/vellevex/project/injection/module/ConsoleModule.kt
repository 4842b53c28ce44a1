/*
 * Dagger module whose provider binds ConsoleContract.Model to the ConsoleMod it is given,
 * returning that same object unchanged.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.ConsoleContract
import com.vellevex.project.mvp.model.ConsoleMod
import dagger.Module
import dagger.Provides

@Module
class ConsoleModule {
    @Provides
    fun provideConsoleModel(model: ConsoleMod): ConsoleContract.Model = model
}
