/*
 * Pages through notices: the presenter and the model take a NoticeListReq, and the model returns
 * an rx Observable. The view gets the response, which may be null, together with a page index.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.NoticeListReq
import com.vellevex.project.bean.NoticeListRsp
import rx.Observable

interface NoticeListContract {

    interface Model : BaseModel {
        fun getNoticeList(request: NoticeListReq): Observable<NoticeListRsp>
    }

    interface View : BaseView {
        fun showNoticeList(rsp: NoticeListRsp?, pageIndex: Int)
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun loadNoticeList(req: NoticeListReq)
    }
}
