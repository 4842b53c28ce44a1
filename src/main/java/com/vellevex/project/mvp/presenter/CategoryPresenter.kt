/*
 * Loads the category list for a path from the model and pushes it to the view. It is a single
 * request and response, and the presenter keeps no state of its own.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.CategoryRsp
import com.vellevex.project.mvp.contract.CategoryContract

class CategoryPresenter : CategoryContract.Presenter() {
    override fun loadCategories(path: String) {
        mModel.loadCategories(path).subscribeWithLifecycle(object : BaseSubscriber<List<CategoryRsp>>(mView, mContext, true) {
            override fun onNext(t: List<CategoryRsp>) {
                mView.showCategories(t)
            }

            // Runs the base subscriber's error handling first via super, then also asks the view
            // to show a toast, so both happen on failure.
            override fun onError(e: Throwable) {
                super.onError(e)
                mView.showToast("")
            }
        }, mLifecycleProvider)
    }
}
