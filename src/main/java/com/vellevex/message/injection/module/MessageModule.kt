/*
 * Supplies MessageMod wherever a MessageContract.Model is requested, so callers depend only on the
 * contract.
 */
package com.vellevex.message.injection.module

import com.vellevex.message.mvp.contract.MessageContract
import com.vellevex.message.mvp.model.MessageMod
import dagger.Provides

class MessageModule {
    @Provides
    fun provideMessageModel(model:MessageMod): MessageContract.Model=model
}
