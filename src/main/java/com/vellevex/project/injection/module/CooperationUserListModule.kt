/*
 * Dagger module whose one provider binds CooperationUserListContract.Model to the
 * CooperationUserListMod it is given, returning that same object unchanged.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.CooperationUserListContract
import com.vellevex.project.mvp.model.CooperationUserListMod
import dagger.Module
import dagger.Provides

@Module
class CooperationUserListModule {
    @Provides
    fun provideCooperationUserListModel(model: CooperationUserListMod): CooperationUserListContract.Model = model
}
