/*
 * Supplies the list screen's model: provideModel hands back the given FunctionVideoListMod typed
 * as the contract's Model interface.
 */
package com.vellevex.project.ui.activity.FunctionVideo.injection

import com.vellevex.project.ui.activity.FunctionVideo.mvp.FunctionVideoListContract
import com.vellevex.project.ui.activity.FunctionVideo.mvp.FunctionVideoListMod

class FunctionVideoListModule {

    fun provideModel(model: FunctionVideoListMod): FunctionVideoListContract.Model = model

}
