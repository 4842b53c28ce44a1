/*
 * Dagger module that answers requests for MaterialReportListContract.Model with the
 * MaterialReportListMod that Dagger passes in as the parameter, returned unchanged.
 */
package com.vellevex.project.ui.activity.MaterialReport.injection

import com.vellevex.project.ui.activity.MaterialReport.mvp.MaterialReportListContract
import com.vellevex.project.ui.activity.MaterialReport.mvp.MaterialReportListMod
import dagger.Module
import dagger.Provides

@Module
class MaterialReportListModule {

    @Provides
    fun provideModel(model: MaterialReportListMod): MaterialReportListContract.Model {
        return model
    }
}
