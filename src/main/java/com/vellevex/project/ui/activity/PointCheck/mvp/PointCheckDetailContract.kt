/*
 * Defines the three roles of the point-check detail screen. The Model turns each request into an
 * rx Observable, the Presenter is typed over View and Model through BasePresenter, and the View
 * receives one callback per request.
 */
package com.vellevex.project.ui.activity.PointCheck.mvp

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckCheckReq
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckDetailRsp
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckSubmitModuleReq
import com.vellevex.project.ui.activity.PointCheck.bean.UserSignInfo
import rx.Observable

interface PointCheckDetailContract {
    interface View : BaseView {
        /**
         * Receives null when loading the detail fails; PointCheckDetailPresenter fills its derived
         * fields before it calls this.
         */
        fun onDetailLoaded(detail: PointCheckDetailRsp?)
        /**
         * Null means the request errored; the presenter calls this after BaseSubscriber's own
         * error handling.
         */
        fun onSubmitResult(result: SimpleBeanRsp?)
        fun onUserSignInfosLoaded(infos: List<UserSignInfo>?)
        /**
         * Null means the check request errored, in the same way as onSubmitResult.
         */
        fun onCheckResult(result:SimpleBeanRsp?)
    }

    interface Model : BaseModel {
        /**
         * Both ids are passed straight through, in this order, to getPointCheckById in
         * PointCheckDetailMod.
         */
        fun getDetail(detailId: String, userId:String): Observable<PointCheckDetailRsp>

        /**
         * Sends the whole list in a single request.
         */
        fun submitModules(req: List<PointCheckSubmitModuleReq>): Observable<SimpleBeanRsp>

        fun getUserSignInfos(): Observable<List<UserSignInfo>>

        fun check(req:PointCheckCheckReq):Observable<SimpleBeanRsp>
    }

    abstract class Presenter : BasePresenter<View, Model>()

}
