/*
 * Defines the contract for looking up the meta values that belong to a project and returning them
 * to the view.
 */
package com.vellevex.project.ui.activity.EmployeeApply.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.MetaValueRsp
import rx.Observable

interface EmployeeApplySubEditContract {

    interface View : BaseView {

        /**
         * index is passed back unchanged from loadMetaValues, so the view can match the values to
         * the call that asked for them.
         */
        fun showMetaValues(metaValues: List<MetaValueRsp>, index: Int)
    }

    interface Model : BaseModel {

        fun getMetaValues(projectId: String) : Observable<List<MetaValueRsp>>
    }

    abstract class Presenter : BasePresenter<View, Model>()
}
