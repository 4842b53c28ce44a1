/*
 * Handles the notice edit calls. A file is uploaded on HostType.managerType, and the AcceptanceRsp
 * bean is saved through saveAcceptance on HostType.toolType.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.AcceptanceRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.saveAcceptance
import com.vellevex.project.mvp.contract.DataCabinetEditByNoticeContract
import okhttp3.MultipartBody
import rx.Observable

class DataCabinetEditByNoticeMod: DataCabinetEditByNoticeContract.Model{
    override fun uploadNoticeFile(file: MultipartBody.Part): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.managerType).uploadFile(file)
    }

    /**
     * DataCabinetDetailByNoticeMod reads this same AcceptanceRsp type through getAcceptance, so a
     * fetched record can be edited and passed back here in the same shape.
     */
    override fun saveNotice(acceptanceRsp: AcceptanceRsp): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.toolType).saveAcceptance(acceptanceRsp)
    }
}
