/*
 * Supplies the auth model by returning the given ApplyModuleAuthMod unchanged, typed as the
 * contract's Model interface.
 */
package com.vellevex.project.ui.activity.ApplyModule.injection

import com.vellevex.project.ui.activity.ApplyModule.mvp.ApplyModuleAuthContract
import com.vellevex.project.ui.activity.ApplyModule.mvp.ApplyModuleAuthMod

class ApplyModuleAuthModule {

    fun provideAuthModel(model: ApplyModuleAuthMod): ApplyModuleAuthContract.Model {
        return model
    }

}
