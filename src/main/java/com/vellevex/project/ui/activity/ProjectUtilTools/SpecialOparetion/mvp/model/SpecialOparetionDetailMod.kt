/*
 * Implements the detail model by turning each contract call into a ProjectApi request made through
 * the shared RetrofitFactory instance. Each method builds a ProjectApi for its host and returns
 * that call's Observable unchanged, leaving subscription to the caller. Detail loading and saving
 * go to the wwwPortType host. No state is kept between calls, so the presenter can call these in
 * any order.
 */
package com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.mvp.model

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.ApiConstants
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.getSpecialOperationInfo
import com.vellevex.project.data.api.saveSpecialOperation
import com.vellevex.project.data.api.verifyCertificate
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.bean.SpecialOparetionDetailReq
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.bean.SpecialOparetionScanDetailRsp
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.bean.SpeicialOparetionDetailRsp
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.mvp.contract.SpecialOparetionDetailContract

class SpecialOparetionDetailMod: SpecialOparetionDetailContract.Model {

    /**
     * 按证号查询证件信息
     */
    override fun verifyCertificate(certificateNo: String): rx.Observable<SpecialOparetionScanDetailRsp> {
        // The certificate lookup uses the etezhongType host, unlike the other calls here.
        val apiUrl = ApiConstants.getBaseUrl(HostType.etezhongType) + "prod-api/GetCertificateForVerify?certificateNo" + certificateNo
        return RetrofitFactory.instance
                .create(ProjectApi::class.java, HostType.etezhongType)
                .verifyCertificate(certificateNo)
    }


    /**
     * Passes the request object as given to getSpecialOperationInfo; the presenter later caches
     * the special field of the result.
     */
    override fun loadDetail(req: SpecialOparetionDetailReq): rx.Observable<SpeicialOparetionDetailRsp> {
        return RetrofitFactory.instance
                .create(ProjectApi::class.java, HostType.wwwPortType)
                .getSpecialOperationInfo(req)
    }

    /**
     * Saves through saveSpecialOperation on the wwwPortType host; the reply is a plain
     * SimpleBeanRsp carrying no record data.
     */
    override fun submitDetail(req: SpeicialOparetionDetailRsp.SpeicialOparetionDetailBaseBean): rx.Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance
                .create(ProjectApi::class.java, HostType.wwwPortType)
                .saveSpecialOperation(req)
    }
}
