/*
 * Handles a project-work list screen: loadWorkList fetches a page of work items for the view, and
 * loadWorkStatus sends a delete request for one item. Both bind their subscription to
 * lifecycleProvider. Only the list load reports failure to the view, by passing null.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.ProjectWorkListReq
import com.vellevex.project.bean.ProjectWorkListRsp
import com.vellevex.project.mvp.contract.ProjectWorkContract

class ProjectWorkPresenter : ProjectWorkContract.Presenter() {

    override fun loadWorkStatus(id: String, opt: Int) {
        // Despite the method name, this calls the model's deleteWork; opt is not sent but returned
        // to showWorkStatus with the reply, so the view knows which action the reply answers.
        model.deleteWork(id)
                .subscribeWithLifecycle(object : BaseSubscriber<SimpleBeanRsp>(view, context, false) {
                    override fun onNext(t: SimpleBeanRsp) {
                        view.showWorkStatus(t, opt)
                    }
                }, lifecycleProvider)
    }

    override fun loadWorkList(projectProgressListReq: ProjectWorkListReq) {
        model.fetchWorkList(projectProgressListReq)
                .subscribeWithLifecycle(object : BaseSubscriber<ProjectWorkListRsp>(view, context, false) {
                    override fun onNext(t: ProjectWorkListRsp) {
                        view.showWorkList(t)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.showWorkList(null)
                    }
                }, lifecycleProvider)
    }
}
