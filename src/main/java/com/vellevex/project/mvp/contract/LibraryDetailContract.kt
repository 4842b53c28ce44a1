/*
 * Groups the library detail calls: the model fetches detail by id and reserve date with a refresh
 * flag, and stars an entry through a LibraryStarReq. Both calls return rx Observables.
 */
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
        fun getLibraryDetail(id: String, reserveDate: String, isRefresh: Boolean): Observable<LibraryDetailRsp>
        fun starLibrary(request: LibraryStarReq): Observable<LibraryStarRsp>
    }

    interface View : BaseView {
        /** Under the names the presenter calls them by. */
        fun showStarLibraryResult(rsp: LibraryStarRsp?) = showStarResult(rsp)
        /**
         * Each detail response arrives with a Boolean beside it, and the response itself may be
         * null.
         */
        fun showLibraryDetail(rsp: LibraryDetailRsp?, loadMore: Boolean)
        fun showStarResult(rsp: LibraryStarRsp?)
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun loadBookDetail(book_id: String, user_id: String, refresh: Boolean)
        abstract fun starBook(req: LibraryStarReq)
    }
}
