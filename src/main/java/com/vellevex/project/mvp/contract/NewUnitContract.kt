/*
 * Creates a new unit: the model looks up MetaValueRsp lists by a meta type code and submits a
 * NewUnitReq, both as rx Observables.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.MetaValueRsp
import com.vellevex.project.bean.NewUnitReq
import rx.Observable

interface NewUnitContract {

    interface Model : BaseModel {
        fun getMetaValueList(metaTypeCode: String): Observable<List<MetaValueRsp>>
        fun submitNewUnit(request: NewUnitReq): Observable<SimpleBeanRsp>

    }

    interface View : BaseView {
        /**
         * Both values are non-null, so implementations need no null handling, and a lookup with no
         * values arrives as an empty list.
         */
        fun showMetaValueList(rsp: List<MetaValueRsp>)
        fun showSubmitUnitResult(rsp: SimpleBeanRsp)
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun loadMetaValues(metaValue: String)
        abstract fun addUnit(introductionDto: NewUnitReq)
    }
}
