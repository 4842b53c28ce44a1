/*
 * Describes a training screen built from three data sets, a header, a list and a history. The
 * Model fetches each as an RxJava Observable and the View receives each through a show method,
 * while the Presenter's load methods are what the screen calls.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.TrainHeaderRsp
import com.vellevex.project.bean.TrainHistoryListRsp
import com.vellevex.project.bean.TrainListReq
import com.vellevex.project.bean.TrainListRsp
import rx.Observable

interface TrainContract{
    interface Model :BaseModel{
        fun fetchTrainHeader(projectId:String):Observable<TrainHeaderRsp>
        fun fetchTrainList(projectId:TrainListReq):Observable<TrainListRsp>
        fun fetchTrainHistory(strategyId: String):Observable<TrainHistoryListRsp>
    }
    abstract class Presenter :BasePresenter<View, Model>(){
        abstract fun loadTrainHeader(userId: String, needCache: Boolean)
        abstract fun loadTrainHistory(userId: String, needCache: Boolean)
        /**
         * Only the list load adds showLoading beside needCache, and each View callback gets a
         * refresh flag along with a result that may be null.
         */
        abstract fun loadTrainList(req: TrainListReq, needCache: Boolean, showLoading: Boolean)
    }
    interface View :BaseView{
        fun showTrainHeader(rsp: TrainHeaderRsp?, refresh: Boolean)
        fun showTrainList(rsp: TrainListRsp?, refresh: Boolean)
        fun showTrainHistory(rsp: TrainHistoryListRsp?, refresh: Boolean)
    }
}
