/*
 * Loads a project's meta values and gives them to the view together with the index from the
 * request, through a subscription tied to lifecycleProvider.
 */
package com.vellevex.project.ui.activity.EmployeeApply.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.MetaValueRsp
import com.vellevex.project.ui.activity.EmployeeApply.mvp.contract.EmployeeApplySubEditContract

class EmployeeApplySubEditPresenter : EmployeeApplySubEditContract.Presenter() {

    fun loadMetaValues(projectId: String, index: Int) {
        model.getMetaValues(projectId).subscribeWithLifecycle(
            object : BaseSubscriber<List<MetaValueRsp>>(
                view,
                context,
                true
            ) {
                // With no onError override, a failure gets only BaseSubscriber's handling, and
                // showMetaValues is not called for that index.
                override fun onNext(t: List<MetaValueRsp>) {
                    view.showMetaValues(t, index)
                }
            }
            , lifecycleProvider
        )
    }
}
