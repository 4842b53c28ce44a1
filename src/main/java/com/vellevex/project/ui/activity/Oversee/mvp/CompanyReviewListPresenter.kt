/*
 * Loads the company review list for a year and forwards the result to the view, with the
 * subscription tied to lifecycleProvider.
 */
package com.vellevex.project.ui.activity.Oversee.mvp

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.ui.activity.Oversee.bean.CompanyReviewListRsp

class CompanyReviewListPresenter: CompanyReviewListContract.Presenter() {

    fun loadList(year: String, isLoadMore: Boolean) {
        subscribeWithLifecycle(
            model.fetchList(year),
            object : BaseSubscriber<CompanyReviewListRsp>(view, context, !isLoadMore) {
                override fun onNext(t: CompanyReviewListRsp) {
                    view.showList(t, isLoadMore)
                }

                override fun onError(e: Throwable) {
                    // After the base error handling, showList receives null with the same
                    // isLoadMore value, so the view handles failure in the same method as success.
                    super.onError(e)
                    view.showList(null, isLoadMore)
                }
            },
            lifecycleProvider
        )
    }
}
