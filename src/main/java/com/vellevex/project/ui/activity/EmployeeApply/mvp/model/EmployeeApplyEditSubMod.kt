/*
 * Implements the sub-edit Model: getMetaValues builds a ProjectApi client against
 * HostType.toolType and returns, without transforming it, the Observable from the imported
 * findMetaByProject extension for the given project id.
 */
package com.vellevex.project.ui.activity.EmployeeApply.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.MetaValueRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.findMetaByProject
import com.vellevex.project.ui.activity.EmployeeApply.mvp.contract.EmployeeApplySubEditContract
import rx.Observable

class EmployeeApplyEditSubMod : EmployeeApplySubEditContract.Model {

    override fun getMetaValues(projectId: String): Observable<List<MetaValueRsp>> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType).findMetaByProject(projectId)
    }
}
