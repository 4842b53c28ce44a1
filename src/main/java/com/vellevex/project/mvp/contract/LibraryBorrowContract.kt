/*
 * Covers library borrowing. The model reads and submits with the same LibraryBorrowReq type, and
 * each call returns an rx Observable. The view shows the borrow data and the outcome of the
 * submit.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.LibraryBorrowReq
import com.vellevex.project.bean.LibraryBorrowRsp
import rx.Observable

interface LibraryBorrowContract {

    interface Model : BaseModel {
        fun getLibraryBorrow(request: LibraryBorrowReq): Observable<LibraryBorrowRsp>
        fun submitLibraryBorrow(request: LibraryBorrowReq): Observable<SimpleBeanRsp>
    }

    interface View : BaseView {
        /** Under the names the presenter calls them by. */
        fun showSubmitLibraryBorrowResult(rsp: SimpleBeanRsp?) = showSubmitResult(rsp)
        fun showLibraryBorrow(rsp: LibraryBorrowRsp?)
        fun showSubmitResult(rsp: SimpleBeanRsp?)
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun borrowBook(req: LibraryBorrowReq)
        abstract fun returnBook(req: LibraryBorrowReq)
    }
}
