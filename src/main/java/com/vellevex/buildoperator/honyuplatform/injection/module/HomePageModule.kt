/*
 * Returns the passed HomePageMod as HomePageContract.Model without wrapping it, so consumers see
 * only the contract type.
 */
package com.vellevex.buildoperator.honyuplatform.injection.module

import com.vellevex.buildoperator.honyuplatform.mvp.contract.HomePageContract
import com.vellevex.buildoperator.honyuplatform.mvp.model.HomePageMod

/**
 * 主页 module
 */
class HomePageModule {

    fun provideHomePageModel(model: HomePageMod): HomePageContract.Model = model
}
