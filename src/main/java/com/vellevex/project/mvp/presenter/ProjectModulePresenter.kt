/*
 * Loads a module's detail by category id and the selectable options for one field of a
 * ProjectModuleGroupFragment. The options are fetched from a caller-supplied url, and the fragment
 * and field item are carried along unchanged, so the result is delivered with the pair that asked
 * for it. Both requests run the base error handling on failure and then hand null to the view.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.ProjectModuleDetailRsp
import com.vellevex.project.bean.ProjectModuleFieldSelectBean
import com.vellevex.project.mvp.contract.ProjectModuleContract
import com.vellevex.project.ui.fragment.ProjectModule.ProjectModuleGroupFragment

class ProjectModulePresenter : ProjectModuleContract.Presenter() {
    override fun loadModuleDetail(cagetoryId: String) {
        val subscriber = object : BaseSubscriber<ProjectModuleDetailRsp>(view, context, false) {
            override fun onNext(t: ProjectModuleDetailRsp) {
                view.showModuleDetail(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.showModuleDetail(null)
            }
        }
        model.fetchModuleDetail(cagetoryId).subscribeWithLifecycle(subscriber, lifecycleProvider)
    }

    override fun loadFieldSelectItems(url: String, projectId: String, fragment: ProjectModuleGroupFragment, selectItem: ProjectModuleGroupFragment.FieldSelectItem) {
        // fragment and selectItem are captured by this subscriber, so overlapping requests for
        // different fields each report back with their own pair.
        val subscriber = object : BaseSubscriber<List<ProjectModuleFieldSelectBean>>(view, context, true) {
            override fun onNext(t: List<ProjectModuleFieldSelectBean>) {
                view.showFieldSelect(t, fragment, selectItem)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // On failure the same fragment and item are passed with null options, so the view
                // can still tell which field failed.
                view.showFieldSelect(null, fragment, selectItem)
            }
        }
        model.fetchFieldSelects(url, projectId).subscribeWithLifecycle(subscriber, lifecycleProvider)
    }
}
