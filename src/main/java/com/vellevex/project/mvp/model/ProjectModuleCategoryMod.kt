/*
 * Fetches the template categories for a work type and module version from the tool host, returning
 * the Observable to the presenter without subscribing.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.ProjectModuleCategoryRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.getWorkTemplateCategories
import com.vellevex.project.mvp.contract.ProjectModuleCategoryContract
import rx.Observable

class ProjectModuleCategoryMod : ProjectModuleCategoryContract.Model {

    override fun fetchModuleCategory(
        workType: String,
        moduleVersion: String
    ): Observable<ProjectModuleCategoryRsp> {
        // Order matters: workType goes first, then moduleVersion, matching the endpoint's
        // parameters.
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
            .getWorkTemplateCategories(workType, moduleVersion)
    }
}
