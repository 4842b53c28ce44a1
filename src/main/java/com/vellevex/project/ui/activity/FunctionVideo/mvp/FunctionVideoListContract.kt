/*
 * Defines the roles for the function video list screen. The Model returns an Observable of the
 * list for a request, the Presenter binds View and Model through BasePresenter, and the View
 * receives the result through showList.
 */
package com.vellevex.project.ui.activity.FunctionVideo.mvp

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.ui.activity.FunctionVideo.bean.FunctionVideoListReq
import com.vellevex.project.ui.activity.FunctionVideo.bean.FunctionVideoListRsp
import rx.Observable

interface FunctionVideoListContract {

    interface View : BaseView {

        /**
         * Receives null when loading fails, which is what the presenter passes on error.
         */
        fun showList(data: FunctionVideoListRsp?)
    }

    interface Model : BaseModel {

        fun fetchList(req: FunctionVideoListReq): Observable<FunctionVideoListRsp>
    }

    abstract class Presenter : BasePresenter<View, Model>()
}
