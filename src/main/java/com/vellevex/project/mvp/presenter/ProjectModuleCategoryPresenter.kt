/*
 * Fetches the module category for a work type and category id and shows it in the view. When the
 * request fails, it runs BaseSubscriber's error handling and then gives the view null.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.ProjectModuleCategoryRsp
import com.vellevex.project.mvp.contract.ProjectModuleCategoryContract

class ProjectModuleCategoryPresenter : ProjectModuleCategoryContract.Presenter() {
    override fun loadModuleCategory(workType: String, cagetoryId: String) {
        val subscriber = object : BaseSubscriber<ProjectModuleCategoryRsp>(view, context, false) {
            override fun onNext(t: ProjectModuleCategoryRsp) {
                view.showModuleCategory(t)
            }

            override fun onError(e: Throwable) {
                // Calling super first keeps the base error handling; the null that follows tells
                // the view the load failed.
                super.onError(e)
                view.showModuleCategory(null)
            }
        }
        model.fetchModuleCategory(workType, cagetoryId).subscribeWithLifecycle(subscriber, lifecycleProvider)
    }
}
