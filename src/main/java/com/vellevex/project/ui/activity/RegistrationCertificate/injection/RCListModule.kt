/*
 * Supplies the list model: provideModel hands back the given RCListMod unchanged, typed as the
 * RCListContract.Model interface.
 */
package com.vellevex.project.ui.activity.RegistrationCertificate.injection

import com.vellevex.project.ui.activity.RegistrationCertificate.mvp.RCListContract
import com.vellevex.project.ui.activity.RegistrationCertificate.mvp.RCListMod

class RCListModule constructor() {
    fun provideModel(model: RCListMod): RCListContract.Model = model

}
