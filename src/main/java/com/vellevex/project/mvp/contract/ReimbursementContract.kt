/*
 * Declares the View and Model for a reimbursement list. The Model loads transport tools and
 * categories without arguments, loads and saves the list, and deletes a travel entry, each as an
 * rx Observable. The View receives every result as a nullable response, and its two defaults
 * forward the delete and save outcomes to showDeleteResult and showSaveResult.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.ReimbursementCategoryRsp
import com.vellevex.project.bean.ReimbursementListReq
import com.vellevex.project.bean.ReimbursementListRsp
import com.vellevex.project.bean.ReimbursementListSaveReq
import com.vellevex.project.bean.ReimbursementTravelDeleteReq
import com.vellevex.project.bean.TransportToolRsp

import rx.Observable

interface ReimbursementContract {
    interface View : BaseView {
        /** Under the names the presenter calls them by. */
        fun showDeleteTravelResult(rsp: SimpleBeanRsp?) = showDeleteResult(rsp)
        fun showSaveReimbursementListResult(rsp: SimpleBeanRsp?) = showSaveResult(rsp)
        fun showTransportTools(rsp: TransportToolRsp?)
        fun showReimbursementCategories(rsp: ReimbursementCategoryRsp?)
        fun showReimbursementList(rsp: ReimbursementListRsp?)
        fun showSaveResult(rsp: SimpleBeanRsp?)
        fun showDeleteResult(rsp: SimpleBeanRsp?)
    }

    abstract class Presenter : BasePresenter<View, Model>()

    interface Model : BaseModel {
        /**
         * Both lookups take no parameters, so their results cannot vary with anything the View
         * passes in.
         */
        fun getTransportTools(): Observable<TransportToolRsp>
        fun getReimbursementCategories(): Observable<ReimbursementCategoryRsp>
        fun getReimbursementList(req: ReimbursementListReq): Observable<ReimbursementListRsp>
        fun saveReimbursementList(req: ReimbursementListSaveReq): Observable<SimpleBeanRsp>
        /**
         * Deletion takes a request object rather than a bare id.
         */
        fun deleteTravel(req: ReimbursementTravelDeleteReq): Observable<SimpleBeanRsp>
    }
}
