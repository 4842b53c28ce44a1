/*
 * Defines the contract for starting a point check: the model submits the start request, fetches
 * the user's signatures and fetches filter options by type, and the view receives each result as a
 * nullable value so failures arrive as null.
 */
package com.vellevex.project.ui.activity.PointCheck.mvp

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckFilterRsp
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckFilterType
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckStartReq
import com.vellevex.project.ui.activity.PointCheck.bean.UserSignInfo
import rx.Observable

interface PointCheckStartContract {

    interface Model : BaseModel {

        fun submitStart(req: PointCheckStartReq): Observable<SimpleBeanRsp>

        fun getUserSignInfos(): Observable<List<UserSignInfo>>

        fun getFilters(type: PointCheckFilterType): Observable<PointCheckFilterRsp>
    }

    interface View : BaseView {
        fun showStartResult(result: SimpleBeanRsp?)

        fun showUserSignInfos(userSignInfos: List<UserSignInfo>?)

        /**
         * The type comes back with the response so the view knows which filter list it belongs to,
         * even when rsp is null.
         */
        fun showFilters(rsp: PointCheckFilterRsp?, type: PointCheckFilterType)
    }

    abstract class Presenter : BasePresenter<PointCheckStartContract.View, PointCheckStartContract.Model>()
}
