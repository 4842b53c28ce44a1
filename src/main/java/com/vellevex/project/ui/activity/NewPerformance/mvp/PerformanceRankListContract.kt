/*
 * MVP contract for the performance rank list screen, covering three requests: the ranking itself,
 * the job title filter options and saving an in-rank choice. Each model call returns an Rx
 * Observable, and each view callback takes a nullable response, where null means the request
 * failed.
 */
package com.vellevex.project.ui.activity.NewPerformance.mvp

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.ui.activity.NewPerformance.bean.PerformanceInRankReq
import com.vellevex.project.ui.activity.NewPerformance.bean.PerformanceJobListRsp
import com.vellevex.project.ui.activity.NewPerformance.bean.PerformanceRankListReq
import com.vellevex.project.ui.activity.NewPerformance.bean.PerformanceRankListRsp
import rx.Observable

class PerformanceRankListContract {
    interface Model : BaseModel {
        fun getRankList(req:PerformanceRankListReq):Observable<PerformanceRankListRsp>
        fun getJobList():Observable<PerformanceJobListRsp>
        fun getInRank(req:PerformanceInRankReq):Observable<SimpleBeanRsp>
    }
    interface View : BaseView {
        /**
         * refresh echoes the flag the presenter was called with, so the view knows which kind of
         * load this reply belongs to.
         */
        fun showRankList(result: PerformanceRankListRsp?,refresh:Boolean)
        fun showJobList(result:PerformanceJobListRsp?)
        fun showInRankResult(result: SimpleBeanRsp?)
    }

    abstract class Presenter : BasePresenter<View, Model>()
}
