/*
 * Contract for the interview list. The Model turns an InterviewListReq into
 * Observable<InterviewListRsp>, and the View shows the possibly null result through showList,
 * which forwards to showInterviewList.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.InterviewListReq
import com.vellevex.project.bean.InterviewListRsp
import rx.Observable

interface InterviewListContract {

    interface Model : BaseModel {

        /**
         * Paging or filtering, if any, has to be carried inside the request bean, since it is the
         * only argument.
         */
        fun loadInterviewList(request: InterviewListReq): Observable<InterviewListRsp>

    }

    interface View : BaseView {
        /** Under the names the presenter calls them by. */
        fun showList(result: InterviewListRsp?) = showInterviewList(result)

        fun showInterviewList(rsp: InterviewListRsp?)

    }

    /**
     * No presenter actions are declared beyond BasePresenter.
     */
    abstract class Presenter : BasePresenter<View, Model>() {

    }
}
