package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.LibraryDetailRsp
import com.vellevex.project.bean.LibraryStarReq
import com.vellevex.project.bean.LibraryStarRsp
import rx.Observable

interface LibraryDetailContract {

    interface Model : BaseModel {
        /**
         * isRefresh goes to the model and again to showLibraryDetail, so the presenter should give
         * the view the same flag it requested with.
         */
        fun getLibraryDetail(id: String, reserveDate: String, isRefresh: Boolean): Observable<LibraryDetailRsp>
        fun starLibrary(request: LibraryStarReq): Observable<LibraryStarRsp>
    }

    interface View : BaseView {
        fun showLibraryDetail(rsp: LibraryDetailRsp, isRefresh: Boolean)
        fun showStarResult(rsp: LibraryStarRsp)
    }

    abstract class Presenter : BasePresenter<View, Model>()
}
