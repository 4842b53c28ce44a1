/*
 * Loads module categories for a module version through the model and hands each response to the
 * view, with the subscription bound to lifecycleProvider and false in the third BaseSubscriber
 * argument, the slot loadUserSignInfos fills with its showLoading flag.
 */
package com.vellevex.project.ui.activity.PointCheck.mvp

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckModuleCategoryRsp

class PointCheckModuleCategoryPresenter :
    PointCheckModuleCategoryContract.Presenter() {

    /**
     * 检查模块类型
     */
    fun loadModuleCategories(moduleVersion: String) {
        model.getModuleCategory(moduleVersion)
            .subscribeWithLifecycle(object : BaseSubscriber<PointCheckModuleCategoryRsp>(view, context, false) {
                override fun onNext(categories: PointCheckModuleCategoryRsp) {
                    view.showModuleCategories(categories)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // After the base error handling runs, null tells the view that the load
                    // failed.
                    view.showModuleCategories(null)
                }
            }, lifecycleProvider)
    }
}
