/*
 * Provides the model for loading check node types: getModuleCategory builds a ProjectApi client
 * for the tool host and returns the getCheckNodeTypes observable for the given module version,
 * leaving subscription to the presenter.
 */
package com.vellevex.project.ui.activity.PointCheck.mvp

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.getCheckNodeTypes
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckModuleCategoryRsp
import rx.Observable

class PointCheckModuleCategoryMod : PointCheckModuleCategoryContract.Model {

    override fun getModuleCategory(moduleVersion: String): Observable<PointCheckModuleCategoryRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
            .getCheckNodeTypes(moduleVersion)
    }
}
