/*
 * Returns the given AboutMod unchanged but typed as AboutContract.Model, so callers depend only on
 * the contract interface.
 */
package com.vellevex.buildoperator.honyuplatform.injection.module

import com.vellevex.buildoperator.honyuplatform.mvp.contract.AboutContract
import com.vellevex.buildoperator.honyuplatform.mvp.model.AboutMod

/**
 * 关于页的 Module
 * 主要用于创建 Presenter 需要的 Model
 */
class AboutModule {

    fun provideAboutModel(model: AboutMod): AboutContract.Model = model
}
