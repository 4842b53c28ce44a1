/*
 * Requests one page of library records and returns it to the view together with the page number
 * taken from the request, so the view knows which page the data belongs to.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.LibraryRecordListReq
import com.vellevex.project.bean.LibraryRecordListRsp
import com.vellevex.project.mvp.contract.LibraryRecordListContract

class LibraryRecordListPresenter : LibraryRecordListContract.Presenter(){
    override fun loadRecordList(req: LibraryRecordListReq) {
        model.getLibraryRecordList(req).subscribeWithLifecycle(
                object :BaseSubscriber<LibraryRecordListRsp>(view, context,false) {
                    override fun onNext(t: LibraryRecordListRsp) {
                        // A null pageNo is reported as page 0, and the same page value is passed
                        // on success and on error.
                        view.showLibraryRecordList(t,req.pageNo?.toInt()?:0)
                    }
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.showLibraryRecordList(null,req.pageNo?.toInt()?:0)
                    }
                },lifecycleProvider)
    }
}
