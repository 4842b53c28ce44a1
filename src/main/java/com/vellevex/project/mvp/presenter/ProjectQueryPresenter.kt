/*
 * Loads metadata lists and report-people lists for a project query screen. Each load method asks
 * the model for a list and hands it to one view callback, with the subscription tied to
 * lifecycleProvider. loadMetaValues and loadMetaValueList make the same model call and differ only
 * in which view method receives the list.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.MetaValueRsp
import com.vellevex.project.bean.ReportPeopleRsp
import com.vellevex.project.mvp.contract.ProjectQueryContract

class ProjectQueryPresenter : ProjectQueryContract.Presenter() {

    /**
     * Results go to showMetaValues.
     */
    override fun loadMetaValues(metaValue: String) {
        model.fetchMetaValues(metaValue)
                .subscribeWithLifecycle(object : BaseSubscriber<MutableList<MetaValueRsp>>(view, context, true) {
                    override fun onNext(t: MutableList<MetaValueRsp>) {
                        view.showMetaValues(t)
                    }
                }, lifecycleProvider)

    }

    override fun loadMetaValueList(metaValue: String) {
        model.fetchMetaValues(metaValue)
                .subscribeWithLifecycle(object : BaseSubscriber<MutableList<MetaValueRsp>>(view, context, true) {
                    override fun onNext(t: MutableList<MetaValueRsp>) {
                        // Same fetch as loadMetaValues; only the receiving view method differs, so
                        // the view can keep the two result lists apart.
                        view.showOtherMetaValues(t)
                    }
                }, lifecycleProvider)
    }

    override fun loadReportPeople(projectId: String) {
        // showReportPeople is called only from onNext, so a failed request leaves the view without
        // any call from this method.
        model.fetchReportPeople(projectId).subscribeWithLifecycle(object : BaseSubscriber<MutableList<ReportPeopleRsp>>(view, context, true) {
            override fun onNext(t: MutableList<ReportPeopleRsp>) {
                view.showReportPeople(t)
            }
        }, lifecycleProvider)
    }
}
