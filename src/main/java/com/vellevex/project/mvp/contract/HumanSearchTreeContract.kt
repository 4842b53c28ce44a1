/*
 * Contract for the search trees of departments and jobs. The Model loads each tree with no
 * argument, and the View displays each one when it arrives.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.HumanSearchTreeDeptRsp
import com.vellevex.project.bean.HumanSearchTreeJobRsp
import rx.Observable

interface HumanSearchTreeContract {

    interface Model : BaseModel {

        /**
         * Departments arrive as a list of roots, while the job tree arrives as a single
         * HumanSearchTreeJobRsp.
         */
        fun loadDeptTree(): Observable<List<HumanSearchTreeDeptRsp>>

        fun loadJobTree(): Observable<HumanSearchTreeJobRsp>

    }

    interface View : BaseView {

        /**
         * The list itself may be null, so an implementation has to handle a missing tree as well
         * as an empty one.
         */
        fun showDeptTree(rspList: List<HumanSearchTreeDeptRsp>?)

        fun showJobTree(rsp: HumanSearchTreeJobRsp?)

    }

    abstract class Presenter : BasePresenter<View, Model>() {

    }
}
