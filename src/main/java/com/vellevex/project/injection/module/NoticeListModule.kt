/*
 * Maps NoticeListMod onto NoticeListContract.Model; the provider returns the very object it
 * receives.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.NoticeListContract
import com.vellevex.project.mvp.model.NoticeListMod
import dagger.Module
import dagger.Provides

@Module
class NoticeListModule {
    @Provides
    fun provideNoticeListModel(model: NoticeListMod): NoticeListContract.Model = model
}
