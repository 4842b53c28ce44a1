/*
 * Declares the MVP contract for the technology payment list screen, with two filter sources
 * (category and department) and a paged list. Each model Observable has a matching view callback,
 * and a null argument on that callback means the request failed.
 */
package com.vellevex.project.ui.activity.Oversee.mvp

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.ui.activity.Oversee.bean.TechnologyFilterCategoryRsp
import com.vellevex.project.ui.activity.Oversee.bean.TechnologyFilterDeptRsp
import com.vellevex.project.ui.activity.Oversee.bean.TechnologyPayListReq
import com.vellevex.project.ui.activity.Oversee.bean.TechnologyPayListRsp
import rx.Observable

interface TechnologyPayListContract {
    interface View : BaseView {
        fun showCategoryFilter(rsp: TechnologyFilterCategoryRsp?)
        fun showDeptFilter(rsp: TechnologyFilterDeptRsp?)
        /**
         * As in the review list, refresh is passed back from the presenter call so the view can
         * choose between replacing the list and appending to it.
         */
        fun showList(rsp: TechnologyPayListRsp?, refresh: Boolean)
    }

    interface Model : BaseModel {
        fun loadCategoryFilter(): Observable<TechnologyFilterCategoryRsp>
        fun loadDeptFilter(): Observable<TechnologyFilterDeptRsp>
        fun loadList(req: TechnologyPayListReq): Observable<TechnologyPayListRsp>
    }

    abstract class Presenter : BasePresenter<View, Model>()
}
