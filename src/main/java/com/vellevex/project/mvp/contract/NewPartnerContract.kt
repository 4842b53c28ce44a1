/*
 * Adds a partner: the model fetches SimpleUnitRsp lists by an industry value and submits a
 * PartnerReq, both as rx Observables.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.PartnerReq
import com.vellevex.project.bean.SimpleUnitRsp
import rx.Observable

interface NewPartnerContract {

    interface Model : BaseModel {
        fun getSimpleUnitList(industryValue: String): Observable<List<SimpleUnitRsp>>
        fun submitPartner(request: PartnerReq): Observable<SimpleBeanRsp>

    }

    interface View : BaseView {
        /**
         * Both view callbacks take non-null values, so implementations need no null check and
         * callers cannot pass null.
         */
        fun showSimpleUnitList(rsp: List<SimpleUnitRsp>)
        fun showSubmitPartnerResult(rsp: SimpleBeanRsp)
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun loadPartners(projectId: String)
        abstract fun addPartner(person:PartnerReq)
    }
}
