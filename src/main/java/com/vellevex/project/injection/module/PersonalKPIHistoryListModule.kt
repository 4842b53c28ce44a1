/*
 * Binds PersonalKPIHistoryListMod to the PersonalKPIHistoryListContract.Model interface by
 * returning the injected instance itself, with no wrapping or change.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.PersonalKPIHistoryListContract
import com.vellevex.project.mvp.model.PersonalKPIHistoryListMod
import dagger.Module
import dagger.Provides

@Module
class PersonalKPIHistoryListModule {
    @Provides
    fun providePersonalKPIHistoryListModel(model: PersonalKPIHistoryListMod): PersonalKPIHistoryListContract.Model = model
}
