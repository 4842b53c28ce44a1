/*
 * Dagger module that answers requests for MaterialReportAddContract.Model with the
 * MaterialReportAddMod that Dagger passes in as the parameter, returned unchanged.
 */
package com.vellevex.project.ui.activity.MaterialReport.injection

import com.vellevex.project.ui.activity.MaterialReport.mvp.MaterialReportAddContract
import com.vellevex.project.ui.activity.MaterialReport.mvp.MaterialReportAddMod
import dagger.Module
import dagger.Provides

@Module
class MaterialReportAddModule {

    @Provides
    fun provideModel(model: MaterialReportAddMod): MaterialReportAddContract.Model {
        return model
    }
}
