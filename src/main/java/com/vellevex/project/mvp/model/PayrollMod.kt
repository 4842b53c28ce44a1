/*
 * Fetches payroll data from ProjectApi's getSalary on the toolType host. The call takes no
 * parameters, so this class does not choose whose payroll is returned.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.PayrollRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.mvp.contract.PayrollContract
import rx.Observable

class PayrollMod : PayrollContract.Model {
    override fun getPayroll(): Observable<PayrollRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
                .getSalary()
    }
}
