/*
 * Fetches the whole library list without paging arguments and hands it to showLibraryList. After
 * an error it hands over null once the base subscriber has handled the error, so every request
 * ends in exactly one view call.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.LibraryListRsp
import com.vellevex.project.mvp.contract.LibraryListContract

class LibraryListPresenter : LibraryListContract.Presenter(){
    override fun loadLibraryList() {
        model.getLibraryList().subscribeWithLifecycle(
                object :BaseSubscriber<LibraryListRsp>(view, context,false) {
                    override fun onNext(t: LibraryListRsp) {
                        view.showLibraryList(t)
                    }
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.showLibraryList(null)
                    }
                },lifecycleProvider)
    }
}
