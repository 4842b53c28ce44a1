/*
 * Covers the award list roles. The presenter loads by project id, the model returns an Observable
 * list of AwardRsp for an id, and the view shows that list, which may be null.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.AwardRsp
import rx.Observable

interface DataCabinetDetailByAwardListContract {
    interface Model : BaseModel {
        fun loadAwardList(id: String):Observable<List<AwardRsp>>
    }

    interface View : BaseView {
        fun showAwardList(awardList: List<AwardRsp>?)
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun loadAwardList(projectId: String)
    }
}
