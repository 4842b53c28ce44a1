/*
 * Borrows and returns a library item through the model, using the same LibraryBorrowReq type for
 * both. borrowBook calls getLibraryBorrow and reports a LibraryBorrowRsp. returnBook calls
 * submitLibraryBorrow and reports a plain SimpleBeanRsp.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.LibraryBorrowReq
import com.vellevex.project.bean.LibraryBorrowRsp
import com.vellevex.project.mvp.contract.LibraryBorrowContract

class LibraryBorrowPresenter : LibraryBorrowContract.Presenter(){
    override fun borrowBook(req: LibraryBorrowReq) {
        model.getLibraryBorrow(req).subscribeWithLifecycle(
                object :BaseSubscriber<LibraryBorrowRsp>(view, context,false) {
                    override fun onNext(t: LibraryBorrowRsp) {
                        view.showLibraryBorrow(t)
                    }
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.showLibraryBorrow(null)
                    }
                },lifecycleProvider)
    }

    /**
     * Returning goes through submitLibraryBorrow, and its subscriber takes true as the third
     * argument where borrowBook passes false.
     */
    override fun returnBook(req: LibraryBorrowReq) {
        model.submitLibraryBorrow(req).subscribeWithLifecycle(
                object :BaseSubscriber<SimpleBeanRsp>(view, context,true) {
                    override fun onNext(t: SimpleBeanRsp) {
                        view.showSubmitLibraryBorrowResult(t)
                    }
                    // After the base handler runs, null tells the view that the return produced no
                    // response.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.showSubmitLibraryBorrowResult(null)
                    }
                },lifecycleProvider)

    }
}
