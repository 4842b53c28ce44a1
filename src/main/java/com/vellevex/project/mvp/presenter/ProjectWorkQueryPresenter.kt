/*
 * Fetches the people tied to a project's work reports and passes the list to the view, with the
 * subscription bound to lifecycleProvider.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.ReportPeopleRsp
import com.vellevex.project.mvp.contract.ProjectWorkQueryContract

class ProjectWorkQueryPresenter : ProjectWorkQueryContract.Presenter() {

    /**
     * This has no onError
     * override, so failure gives no callback.
     */
    override fun loadWorkReporters(projectId: String) {
        model.getReportPeople(projectId)
                .subscribeWithLifecycle(object : BaseSubscriber<MutableList<ReportPeopleRsp>>(view, context, false) {
                    override fun onNext(t: MutableList<ReportPeopleRsp>) {
                        view.showReportPeople(t)
                    }
                }, lifecycleProvider)
    }

}
