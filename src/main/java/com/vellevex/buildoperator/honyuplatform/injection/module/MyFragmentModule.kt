/*
 * Hands back the MyFragmentMod it receives, typed as MyFragmentContract.Model, so the same
 * instance is returned.
 */
package com.vellevex.buildoperator.honyuplatform.injection.module

import com.vellevex.buildoperator.honyuplatform.mvp.contract.MyFragmentContract
import com.vellevex.buildoperator.honyuplatform.mvp.model.MyFragmentMod

class MyFragmentModule {

    fun provideMyFragmentModel(model: MyFragmentMod): MyFragmentContract.Model = model
}
