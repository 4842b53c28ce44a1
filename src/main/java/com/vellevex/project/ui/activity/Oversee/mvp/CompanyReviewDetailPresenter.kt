/*
 * Loads company review detail through the model and hands the outcome to the view. The
 * subscription goes through subscribeWithLifecycle with the presenter's lifecycleProvider, and
 * both success and failure end in showDetail.
 */
package com.vellevex.project.ui.activity.Oversee.mvp

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.ui.activity.Oversee.bean.CompanyReviewDetailReq
import com.vellevex.project.ui.activity.Oversee.bean.CompanyReviewDetailRsp

class CompanyReviewDetailPresenter: CompanyReviewDetailContract.Presenter() {

    fun loadDetail(req: CompanyReviewDetailReq, isLoadMore: Boolean) {
        subscribeWithLifecycle(
            model.fetchDetail(req),
            object : BaseSubscriber<CompanyReviewDetailRsp>(view, context, !isLoadMore) {
                override fun onNext(t: CompanyReviewDetailRsp) {
                    view.showDetail(t, isLoadMore)
                }

                override fun onError(e: Throwable) {
                    // The base handler runs first, then the view gets null with the same
                    // isLoadMore value, so both outcomes go through showDetail.
                    super.onError(e)
                    view.showDetail(null, isLoadMore)
                }
            },
            lifecycleProvider
        )
    }
}
