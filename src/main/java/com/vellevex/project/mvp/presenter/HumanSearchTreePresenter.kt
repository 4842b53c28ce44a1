/*
 * Loads two trees from the model, departments and jobs, each into its own view callback. The
 * department call yields a List of HumanSearchTreeDeptRsp, while the job call yields a single
 * HumanSearchTreeJobRsp, so the view gets rspList for one and rsp for the other. Both calls hide
 * the loading indicator and turn a failure into null without calling super.onError.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.HumanSearchTreeDeptRsp
import com.vellevex.project.bean.HumanSearchTreeJobRsp
import com.vellevex.project.mvp.contract.HumanSearchTreeContract

class HumanSearchTreePresenter : HumanSearchTreeContract.Presenter() {

    fun loadDeptTree() {
        subscribeWithLifecycle(model.loadDeptTree(), object : BaseSubscriber<List<HumanSearchTreeDeptRsp>>(
                view = mView,
                context = mContext,
                showLoading = false
        ) {
            override fun onNext(response: List<HumanSearchTreeDeptRsp>) {
                mView.showDeptTree(rspList = response)
            }

            override fun onError(e: Throwable) {
                mView.showDeptTree(rspList = null)
            }

        }, lifecycleProvider)
    }

    fun loadJobTree() {
        subscribeWithLifecycle(model.loadJobTree(), object : BaseSubscriber<HumanSearchTreeJobRsp>(
                view = mView,
                context=mContext,
                showLoading = false
        ) {
            override fun onNext(response: HumanSearchTreeJobRsp) {
                mView.showJobTree(rsp = response)
            }

            override fun onError(e: Throwable) {
                mView.showJobTree(rsp = null)
            }

        }, lifecycleProvider)
    }
}
