/*
 * Saves a project contract as a ContractRsp on HostType.toolType and uploads contract files on
 * HostType.managerType. The two requests are not linked here, and the caller chains them if
 * needed.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.ContractRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.saveContract
import com.vellevex.project.mvp.contract.DataCabinetEditByContractContract
import okhttp3.MultipartBody
import rx.Observable

class DataCabinetEditByContractMod : DataCabinetEditByContractContract.Model {
    /**
     * Takes the same ContractRsp type that DataCabinetDetailByContractMod reads, so a loaded
     * contract can be sent back after editing.
     */
    override fun saveContract(contractRsp: ContractRsp): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.toolType).saveContract(contractRsp)
    }

    override fun uploadContractFile(file: MultipartBody.Part): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.managerType).uploadFile(file)
    }

}
