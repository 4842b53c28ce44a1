/*
 * Lists partners by id and deletes one by id, with both model calls returning rx Observables.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.PartnerRsp
import rx.Observable

interface PartnerListContract {

    interface Model : BaseModel {
        fun getPartnerList(id: String): Observable<List<PartnerRsp>>
        fun deletePartner(id: String): Observable<SimpleBeanRsp>

    }

    interface View : BaseView {
        /**
         * Both callbacks take non-null values, unlike the nullable responses in most of these
         * contracts.
         */
        fun showPartnerList(rsp: List<PartnerRsp>)
        fun showDeletePartnerResult(rsp: SimpleBeanRsp)
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun loadPartnerList(projectId: String)
        abstract fun deletePartner(id: String)
    }
}
