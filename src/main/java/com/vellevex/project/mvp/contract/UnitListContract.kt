/*
 * The Presenter offers loadUnitList and deleteUnit, while the Model fetches units by company id
 * and a SimpleBeanRsp by org id, each as an RxJava Observable. The View receives a non-null unit
 * list and a non-null SimpleBeanRsp.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.ui.fragment.bottom_fragment.entity.UnitInfo
import rx.Observable

interface UnitListContract {
    interface Model : BaseModel {
        fun fetchUnits(companyId:String):Observable<List<UnitInfo>>
        fun fetchUnitResult(orgId:String):Observable<SimpleBeanRsp>
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun loadUnitList(projectId: String)
        abstract fun deleteUnit(id: String)
    }

    interface View : BaseView {
        fun showUnits(units: List<UnitInfo>)
        fun showUnitResult(result:SimpleBeanRsp)
    }
}
