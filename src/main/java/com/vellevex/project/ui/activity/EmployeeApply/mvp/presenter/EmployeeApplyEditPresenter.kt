/*
 * Drives the edit screen. loadDetail fetches an application's detail, stores its data in rootBean
 * and gives the response to the view. saveDetail sends a RootBean and reports the result. Both
 * subscriptions are tied to lifecycleProvider, and on error each runs BaseSubscriber's handling
 * first and then passes null to the view.
 */
package com.vellevex.project.ui.activity.EmployeeApply.mvp.presenter

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.ui.activity.EmployeeApply.bean.EmployeeApplyDetailRsp
import com.vellevex.project.ui.activity.EmployeeApply.mvp.contract.EmployeeApplyEditContract

class EmployeeApplyEditPresenter : EmployeeApplyEditContract.Presenter() {

    /**
     * Holds an empty RootBean until a loadDetail call succeeds, then holds the data from the
     * latest loaded detail.
     */
    var rootBean: EmployeeApplyDetailRsp.RootBean =  EmployeeApplyDetailRsp.RootBean()

    fun loadDetail(id: String) {
        model.getDetail(id).subscribeWithLifecycle(object : BaseSubscriber<EmployeeApplyDetailRsp>(view, context, false){

            override fun onNext(detail: EmployeeApplyDetailRsp) {
                rootBean = detail.data!!
                view.showDetail(detail)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.showDetail(null)
            }
        }, lifecycleProvider)
    }

    fun saveDetail(req: EmployeeApplyDetailRsp.RootBean) {
        model.saveDetail(req).subscribeWithLifecycle(object : BaseSubscriber<SimpleBeanRsp>(view, context){

            override fun onNext(result: SimpleBeanRsp) {
                view.showSaveResult(result)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.showSaveResult(null)
            }
        }, lifecycleProvider)
    }
}
