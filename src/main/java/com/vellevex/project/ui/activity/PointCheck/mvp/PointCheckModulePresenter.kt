/*
 * Drives the module screen: loadModules fetches modules for a category and submitModules posts the
 * entered results, each routing the model observable through a lifecycle-bound BaseSubscriber to
 * the matching view callback. Both report failure by passing null once the base error handling has
 * run, so views must accept a null response.
 */
package com.vellevex.project.ui.activity.PointCheck.mvp

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckModuleRsp
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckSubmitModuleReq
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckSubmitModuleRsp

class PointCheckModulePresenter : PointCheckModuleContract.Presenter() {

    /**
     * 查询模块
     */
    fun loadModules(categoryId: String) {
        model.getModulesByCategory(categoryId)
            .subscribeWithLifecycle(object : BaseSubscriber<PointCheckModuleRsp>(view, context, false) {
                override fun onNext(rsp: PointCheckModuleRsp) {
                    view.showModules(rsp)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.showModules(null)
                }
            }, lifecycleProvider)
    }

    /**
     * 提交模块
     */
    fun submitModules(req: List<PointCheckSubmitModuleReq>) {
        model.submitModules(req)
            .subscribeWithLifecycle(object : BaseSubscriber<PointCheckSubmitModuleRsp>(view, context) {
                override fun onNext(rsp: PointCheckSubmitModuleRsp) {
                    view.showSubmitResult(rsp)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Null lets the view treat a failed submission differently from a returned
                    // response.
                    view.showSubmitResult(null)
                }
            }, lifecycleProvider)
    }
}
