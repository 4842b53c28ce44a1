/*
 * Returns the given LaunchModel itself, exposed through the LaunchContract.Model interface rather
 * than its concrete class.
 */
package com.vellevex.buildoperator.honyuplatform.injection.module

import com.vellevex.buildoperator.honyuplatform.mvp.contract.LaunchContract
import com.vellevex.buildoperator.honyuplatform.mvp.model.LaunchModel

class LaunchModule {

    fun provideLaunchModel(model: LaunchModel): LaunchContract.Model = model
}
