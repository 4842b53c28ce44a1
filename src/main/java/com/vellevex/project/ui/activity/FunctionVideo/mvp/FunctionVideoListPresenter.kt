/*
 * Loads the function video list and forwards it to the view. loadList subscribes to the model's
 * Observable, tied to lifecycleProvider. A result is cached in items before being shown, while a
 * failure goes first to BaseSubscriber and then reaches the view as null.
 */
package com.vellevex.project.ui.activity.FunctionVideo.mvp

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.ui.activity.FunctionVideo.bean.FunctionVideoListReq
import com.vellevex.project.ui.activity.FunctionVideo.bean.FunctionVideoListRsp

class FunctionVideoListPresenter : FunctionVideoListContract.Presenter() {

    /**
     * Holds the last loaded entries. It is null before any load or when the response's Comment is
     * null, and a failed load leaves it unchanged.
     */
    var items: List<FunctionVideoListRsp.ListItem>? = null

    fun loadList(req: FunctionVideoListReq) {
        subscribeWithLifecycle(
            model.fetchList(req), object : BaseSubscriber<FunctionVideoListRsp>(view, context, false) {
                override fun onNext(t: FunctionVideoListRsp) {
                    items = t.Comment
                    view.showList(t)
                }

                // super.onError runs first, then showList(null) tells the view there is no result.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.showList(null)
                }
            }, lifecycleProvider
        )
    }
}
