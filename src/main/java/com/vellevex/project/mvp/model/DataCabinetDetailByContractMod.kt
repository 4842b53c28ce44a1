/*
 * Reads a project's contract record as a ContractRsp from the ProjectApi client bound to
 * HostType.toolType.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.ContractRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.getProjectContract
import com.vellevex.project.mvp.contract.DataCabinetDetailByContractContract
import rx.Observable

class DataCabinetDetailByContractMod : DataCabinetDetailByContractContract.Model {
    /**
     * projectId goes to getProjectContract unchanged, and no check is made for a blank id, so any
     * validation lies with the caller.
     */
    override fun loadContractDetail(projectId: String): Observable<ContractRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.toolType).getProjectContract(projectId)
    }

}
