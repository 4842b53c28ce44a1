/*
 * Loads a book's detail for a book id and a user id, and stars a book, passing each outcome to the
 * view. The refresh flag goes to the model and is also captured by the subscriber. It is handed
 * back with the result, so the view can tell which kind of load finished even when the data is
 * null.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.LibraryDetailRsp
import com.vellevex.project.bean.LibraryStarReq
import com.vellevex.project.bean.LibraryStarRsp
import com.vellevex.project.mvp.contract.LibraryDetailContract

class LibraryDetailPresenter : LibraryDetailContract.Presenter(){
    override fun loadBookDetail(book_id: String, user_id: String, refresh: Boolean) {
        model.getLibraryDetail(book_id,user_id,refresh).subscribeWithLifecycle(
                object :BaseSubscriber<LibraryDetailRsp>(view, context,false) {
                    override fun onNext(t: LibraryDetailRsp) {
                        view.showLibraryDetail(t,refresh)
                    }
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.showLibraryDetail(null,refresh)
                    }
                },lifecycleProvider)
    }

    /**
     * Failures here reach the view as null through showStarLibraryResult, after the base error
     * handler has run.
     */
    override fun starBook(req: LibraryStarReq) {
        model.starLibrary(req).subscribeWithLifecycle(
                object :BaseSubscriber<LibraryStarRsp>(view, context,false) {
                    override fun onNext(t: LibraryStarRsp) {
                        view.showStarLibraryResult(t)
                    }
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.showStarLibraryResult(null)
                    }
                },lifecycleProvider)

    }
}
