/*
 * Loads a page of notices for a request and passes the response, or null after a failure, to the
 * view together with the page number.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.NoticeListReq
import com.vellevex.project.bean.NoticeListRsp
import com.vellevex.project.mvp.contract.NoticeListContract

class NoticeListPresenter : NoticeListContract.Presenter(){
    override fun loadNoticeList(req: NoticeListReq) {
        model.getNoticeList(req).subscribeWithLifecycle(
                object :BaseSubscriber<NoticeListRsp>(view, context,false) {
                    override fun onNext(t: NoticeListRsp) {
                        // The page number is read from req.pageNo when the callback runs, not when
                        // the request starts, with 0 for null.
                        view.showNoticeList(t,req.pageNo?.toInt()?:0)
                    }
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.showNoticeList(null,req.pageNo?.toInt()?:0)
                    }
                },lifecycleProvider)
    }
}
