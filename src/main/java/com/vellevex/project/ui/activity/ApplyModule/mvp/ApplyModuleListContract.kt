/*
 * Ties the work sample list screen's parts together. The Model returns Observables for the list
 * page, the filter options and a delete by id. The View gets one callback for each of these, with
 * null standing for a failed request. The Presenter is typed on both through BasePresenter.
 */
package com.vellevex.project.ui.activity.ApplyModule.mvp

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.ui.activity.ApplyModule.bean.ApplyModuleFilterReq
import com.vellevex.project.ui.activity.ApplyModule.bean.ApplyModuleFilterRsp
import com.vellevex.project.ui.activity.ApplyModule.bean.ApplyModuleListReq
import com.vellevex.project.ui.activity.ApplyModule.bean.ApplyModuleListRsp
import rx.Observable

interface ApplyModuleListContract {

    interface Model : BaseModel {
        fun fetchList(req: ApplyModuleListReq): Observable<ApplyModuleListRsp>
        fun fetchFilter(req: ApplyModuleFilterReq): Observable<ApplyModuleFilterRsp>
        fun deleteModule(id: String): Observable<SimpleBeanRsp>
    }

    interface View : BaseView {
        /**
         * loadMore is passed back as it was given, so the view can tell an appended page from a
         * fresh first page.
         */
        fun showList(data: ApplyModuleListRsp?, loadMore: Boolean)
        /**
         * Null means the delete request failed.
         */
        fun showDeleteResult(data: SimpleBeanRsp?)
        /**
         * Null means the filter request failed.
         */
        fun showFilter(data: ApplyModuleFilterRsp?)
    }

    abstract class Presenter : BasePresenter<View, Model>()
}
