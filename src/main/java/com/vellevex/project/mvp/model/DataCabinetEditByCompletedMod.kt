/*
 * Supports editing a completion inspection record: attachments are uploaded on
 * HostType.managerType, and the finished CompletionInspectionRsp is saved on HostType.toolType.
 * The two calls are independent Observables, so any order between them is set by the caller.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.CompletionInspectionRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.saveCompletionInspection
import com.vellevex.project.mvp.contract.DataCabinetEditByCompletedContract
import okhttp3.MultipartBody
import rx.Observable

class DataCabinetEditByCompletedMod: DataCabinetEditByCompletedContract.Model{
    override fun uploadCompletedFile(file: MultipartBody.Part): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.managerType).uploadFile(file)
    }

    /**
     * This is the same CompletionInspectionRsp type that DataCabinetDetailByCompletedMod loads, so
     * a fetched record can be posted back after edits.
     */
    override fun saveCompletedDetail(completionInspectionRsp: CompletionInspectionRsp): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.toolType).saveCompletionInspection(completionInspectionRsp)
    }
}
