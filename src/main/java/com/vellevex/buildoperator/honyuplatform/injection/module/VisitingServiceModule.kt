/*
 * Returns the given VisitingServiceMod unchanged as VisitingServiceContract.Model, so consumers
 * depend only on the contract interface.
 */
package com.vellevex.buildoperator.honyuplatform.injection.module

import com.vellevex.buildoperator.honyuplatform.mvp.contract.VisitingServiceContract
import com.vellevex.buildoperator.honyuplatform.mvp.model.VisitingServiceMod

class VisitingServiceModule {

    fun provideVisitingServiceModel(model: VisitingServiceMod): VisitingServiceContract.Model = model
}
