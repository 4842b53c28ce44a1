/*
 * Loads a template's detail and the selectable values for its fields, each through one tool-host
 * ProjectApi call whose Observable is passed back unchanged.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.ProjectModuleDetailRsp
import com.vellevex.project.bean.ProjectModuleFieldSelectBean
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.getProjectModuleFields
import com.vellevex.project.mvp.contract.ProjectModuleContract
import rx.Observable

class ProjectModuleMod : ProjectModuleContract.Model {

    override fun fetchModuleDetail(cagetoryId: String): Observable<ProjectModuleDetailRsp> {
        // The category id is the only input; it is sent to getWorkTemplateDetail as given.
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
            .getWorkTemplateDetail(cagetoryId)
    }

    override fun fetchFieldSelects(
        url: String,
        projectId: String
    ): Observable<List<ProjectModuleFieldSelectBean>>  {
        // url is forwarded as given, together with projectId, so the caller decides which address
        // the field options come from.
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
            .getProjectModuleFields(url,projectId)
    }
}
