/*
 * Contract for new-staff data. The Model can load a list from a HumanNowReq or search by name and
 * department id, and both calls return Observable<HumanNewRsp>. The View has separate summary and
 * list displays for that one response type.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.HumanNewRsp
import com.vellevex.project.bean.HumanNowReq
import rx.Observable

interface HumanNewContract {

    interface Model : BaseModel {

        fun loadNewHumanList(request: HumanNowReq): Observable<HumanNewRsp>

        /**
         * Searching takes plain name and deptId strings, not the request bean used by
         * loadNewHumanList.
         */
        fun searchNewHuman(name: String, deptId: String): Observable<HumanNewRsp>

    }

    /**
     * Both the summary and the list receive the same HumanNewRsp type and may receive null.
     */
    interface View : BaseView {
        /** Under the names the presenter calls them by. */
        fun showHumanNew(rsp: HumanNewRsp?) = showNewHumanSummary(rsp)
        fun showHumanNewByRequest(rsp: HumanNewRsp?) = showNewHumanList(rsp)

        fun showNewHumanList(rsp: HumanNewRsp?)

        fun showNewHumanSummary(rsp: HumanNewRsp?)

    }

    /**
     * No actions are declared beyond those of BasePresenter.
     */
    abstract class Presenter : BasePresenter<View, Model>() {

    }
}
