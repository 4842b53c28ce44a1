/*
 * Implements the edit screen's Model. Each call builds a ProjectApi client from RetrofitFactory
 * against HostType.toolType and returns the resulting Observable without transforming it, leaving
 * subscription to the presenter.
 */
package com.vellevex.project.ui.activity.EmployeeApply.mvp.model

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.getEmployeeApplyDetail
import com.vellevex.project.ui.activity.EmployeeApply.bean.EmployeeApplyDetailRsp
import com.vellevex.project.ui.activity.EmployeeApply.mvp.contract.EmployeeApplyEditContract
import rx.Observable

class EmployeeApplyEditMod : EmployeeApplyEditContract.Model {

    override fun getDetail(id: String): Observable<EmployeeApplyDetailRsp> {
        // getEmployeeApplyDetail is an imported extension on ProjectApi, while saveEmployeeApply
        // in the next method is called as a member.
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType).getEmployeeApplyDetail(id)
    }

    override fun saveDetail(req: EmployeeApplyDetailRsp.RootBean): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType).saveEmployeeApply(req)
    }
}
