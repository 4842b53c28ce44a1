/*
 * Gives the area list screen its three roles: the model loads the areas for an id as an Observable
 * list, and the view is handed a list that may be null.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.AreaRsp
import rx.Observable

interface AreaListContract {
    interface Model : BaseModel {
        fun loadAreas(id: String):Observable<List<AreaRsp>>
    }

    interface View : BaseView {
        fun showAreas(area: List<AreaRsp>?)
    }

    /**
     * Declares no method beyond BasePresenter's.
     */
    abstract class Presenter : BasePresenter<View, Model>()
}
