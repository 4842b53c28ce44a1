/*
 * Loads new-employee entries and the departments offered beside them, both from the managerType
 * host. The list query takes NewEmployeeActivity.ConditionItem directly, so the screen's condition
 * object is what gets sent.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.NewEmployeeDeptRsp
import com.vellevex.project.bean.NewEmployeeRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.getApplyDepartments
import com.vellevex.project.data.api.listNewEmployeeEntries
import com.vellevex.project.mvp.contract.NewEmployeeContract
import com.vellevex.project.ui.activity.NewEmployeeActivity
import rx.Observable

class NewEmployeeMod: NewEmployeeContract.Model {
    /**
     * Changing fields on ConditionItem changes what this query sends, because no separate request
     * type sits between them.
     */
    override fun getNewEmployeeList(req: NewEmployeeActivity.ConditionItem): Observable<NewEmployeeRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.managerType)
                .listNewEmployeeEntries(req)
    }

    /**
     * Takes no arguments, so the department list does not depend on any chosen condition.
     */
    override fun getNewEmployeeDept(): Observable<NewEmployeeDeptRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.managerType)
                .getApplyDepartments()
    }

}
