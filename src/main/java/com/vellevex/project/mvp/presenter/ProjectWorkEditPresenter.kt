/*
 * Serves a project-work edit screen: uploading a file, loading metadata values and field select
 * items, and saving the edited work. Each request subscribes through subscribeWithLifecycle and
 * forwards the outcome to the view. Caller-supplied context such as isFirst, the fragment and the
 * select item travels through unchanged, so the view knows where each result belongs.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.EditProjectWorkReq
import com.vellevex.project.bean.MetaValueRsp
import com.vellevex.project.bean.ProjectModuleFieldSelectBean
import com.vellevex.project.mvp.contract.ProjectWorkEditContract
import com.vellevex.project.ui.fragment.ProjectModule.ProjectModuleGroupFragment
import okhttp3.MultipartBody

class ProjectWorkEditPresenter : ProjectWorkEditContract.Presenter() {

    private var initialLoad = true

    override fun uploadFile(file: MultipartBody.Part) {
        model.uploadFile(file).subscribeWithLifecycle(object : BaseSubscriber<SimpleBeanRsp>(view, context, false) {
            override fun onNext(t: SimpleBeanRsp) {
                // The upload reply's data, as a string, goes to showError; a failure sends null
                // there instead, so the view tells the two apart by null.
                view.showError(t.data.toString())
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.showError(null)
            }
        }, lifecycleProvider)
    }

    override fun loadFieldMetaValues(metaValue: String, isFirst: Boolean) {
        model.getMetaValues(metaValue).subscribeWithLifecycle(object : BaseSubscriber<MutableList<MetaValueRsp>>(view, context, true) {
            override fun onNext(t: MutableList<MetaValueRsp>) {
                // isFirst is passed back untouched, so the view can treat the first load
                // differently from later ones.
                view.showMetaValues(t, isFirst)
            }
        }, lifecycleProvider)
    }

    override fun saveProjectWork(sideStationDto: EditProjectWorkReq) {
        model.saveProjectWork(sideStationDto).subscribeWithLifecycle(object : BaseSubscriber<SimpleBeanRsp>(view, context, true) {
            override fun onNext(t: SimpleBeanRsp) {
                view.showSaveResult(t)
            }
        }, lifecycleProvider)
    }

    override fun loadFieldSelectItems(url: String, projectId: String, fragment: ProjectModuleGroupFragment, selectItem: ProjectModuleGroupFragment.FieldSelectItem) {
        model.getModuleFields(url, projectId)
                .subscribeWithLifecycle(object : BaseSubscriber<MutableList<ProjectModuleFieldSelectBean>>(view, context, true) {
                    override fun onNext(t: MutableList<ProjectModuleFieldSelectBean>) {
                        // fragment and selectItem come back with the list, so results land on the
                        // field that asked for them even when several requests overlap.
                        view.showModuleFields(t, fragment, selectItem)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // On failure the same fragment and item are passed with a null list.
                        view.showModuleFields(null, fragment, selectItem)
                    }
                }, lifecycleProvider)
    }
}
