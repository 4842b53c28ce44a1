/*
 * Declares the MVP contract for one technology payment detail: the model fetches it by id and
 * type, and the view is shown the result, or null on failure.
 */
package com.vellevex.project.ui.activity.Oversee.mvp

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.ui.activity.Oversee.bean.TechnologyPayDetailRsp
import rx.Observable

interface TechnologyPayDetailContract {
    interface View : BaseView {
        fun showDetail(rsp: TechnologyPayDetailRsp?)
    }

    interface Model : BaseModel {
        fun loadDetail(id: String, type: String): Observable<TechnologyPayDetailRsp>
    }

    abstract class Presenter : BasePresenter<View, Model>()
}
