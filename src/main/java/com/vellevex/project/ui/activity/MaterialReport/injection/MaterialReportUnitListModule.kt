/*
 * Dagger module that answers requests for MaterialReportUnitListContract.Model with the
 * MaterialReportUnitListMod that Dagger passes in as the parameter, returned unchanged.
 */
package com.vellevex.project.ui.activity.MaterialReport.injection

import com.vellevex.project.ui.activity.MaterialReport.mvp.MaterialReportUnitListContract
import com.vellevex.project.ui.activity.MaterialReport.mvp.MaterialReportUnitListMod
import dagger.Module
import dagger.Provides

@Module
class MaterialReportUnitListModule {

    @Provides
    fun provideModel(model: MaterialReportUnitListMod): MaterialReportUnitListContract.Model {
        return model
    }
}
