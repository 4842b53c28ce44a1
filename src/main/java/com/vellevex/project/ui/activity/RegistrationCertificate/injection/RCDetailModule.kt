/*
 * Supplies the detail model: provideModel hands back the given RCDetailMod unchanged, typed as the
 * RCDetailContract.Model interface.
 */
package com.vellevex.project.ui.activity.RegistrationCertificate.injection

import com.vellevex.project.ui.activity.RegistrationCertificate.mvp.RCDetailContract
import com.vellevex.project.ui.activity.RegistrationCertificate.mvp.RCDetailMod

class RCDetailModule constructor() {
    fun provideModel(model: RCDetailMod): RCDetailContract.Model = model

}
