/*
 * Serves as the model for reimbursement entry. It fetches transport tools and expense categories,
 * then saves, deletes or lists reimbursement details. Each method builds its own ProjectApi
 * service. Categories come from the www host and everything else from the tool host. The class
 * keeps no state, so the lookups can be called before or after the list calls in any order.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.ReimbursementCategoryRsp
import com.vellevex.project.bean.ReimbursementListReq
import com.vellevex.project.bean.ReimbursementListRsp
import com.vellevex.project.bean.ReimbursementListSaveReq
import com.vellevex.project.bean.ReimbursementTravelDeleteReq
import com.vellevex.project.bean.TransportToolRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.deleteReimbursementDetail
import com.vellevex.project.data.api.getReimbursementCategories
import com.vellevex.project.data.api.queryReimbursementDetails
import com.vellevex.project.data.api.saveReimbursementDetail
import com.vellevex.project.mvp.contract.ReimbursementContract
import rx.Observable

class ReimbursementMod : ReimbursementContract.Model{
    /**
     * Takes no arguments; the transport tool list is the same request every time.
     */
    override fun getTransportTools(): Observable<TransportToolRsp> {
        return RetrofitFactory.instance
                .create(ProjectApi::class.java, HostType.toolType)
                .queryVehicles()
    }

    /**
     * This is the only call here that uses the www host.
     */
    override fun getReimbursementCategories(): Observable<ReimbursementCategoryRsp> {
        return RetrofitFactory.instance
                .create(ProjectApi::class.java, HostType.wwwType)
                .getReimbursementCategories()
    }

    /**
     * Saves a whole ReimbursementListSaveReq in one request, without splitting it per entry.
     */
    override fun saveReimbursementList(req: ReimbursementListSaveReq): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance
                .create(ProjectApi::class.java, HostType.toolType)
                .saveReimbursementDetail(req)
    }

    /**
     * The delete is described by a ReimbursementTravelDeleteReq object, not a bare id.
     */
    override fun deleteTravel(req: ReimbursementTravelDeleteReq): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance
                .create(ProjectApi::class.java, HostType.toolType)
                .deleteReimbursementDetail(req)
    }

    override fun getReimbursementList(req:ReimbursementListReq): Observable<ReimbursementListRsp> {
        return RetrofitFactory.instance
                .create(ProjectApi::class.java, HostType.toolType)
                .queryReimbursementDetails(req)
    }
}
