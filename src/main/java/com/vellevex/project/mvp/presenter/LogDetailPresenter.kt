/*
 * Loads a log detail for a request and an integer type. It returns the response with that same
 * type to the view, or null with the type after a failure.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.LogDetailReq
import com.vellevex.project.bean.LogDetailRsp
import com.vellevex.project.mvp.contract.LogDetailContract

class LogDetailPresenter : LogDetailContract.Presenter(){
    override fun loadLogDetail(logDetailReq: LogDetailReq, type: Int) {
        model.getLogDetail(logDetailReq,type).subscribeWithLifecycle(
                object :BaseSubscriber<LogDetailRsp>(view, context,false) {
                    override fun onNext(t: LogDetailRsp) {
                        // type is echoed back unchanged, so the view receives the type that the
                        // request used.
                        view.showLogDetail(t,type)
                    }
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.showLogDetail(null,type)
                    }
                },lifecycleProvider)
    }
}
