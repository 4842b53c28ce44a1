/*
 * Contract for the current staff statistics. The Model's single call, loadCurrentHumanStat, takes
 * no argument. The View displays the possibly null HumanNowRsp it returns.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.HumanNowRsp
import rx.Observable

interface HumanNowContract {

    interface Model : BaseModel {

        /**
         * No parameters are taken, so the figures are not filtered by any id here.
         */
        fun loadCurrentHumanStat(): Observable<HumanNowRsp>

    }

    interface View : BaseView {
        /** Under the name the presenter calls it by. */
        fun showHumanNow(rsp: HumanNowRsp?) = showCurrentHuman(rsp)

        fun showCurrentHuman(rsp: HumanNowRsp?)

    }

    /**
     * Declares nothing beyond binding this View and Model to BasePresenter.
     */
    abstract class Presenter : BasePresenter<View, Model>() {

    }
}
