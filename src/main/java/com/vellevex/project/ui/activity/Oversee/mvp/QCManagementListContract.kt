/*
 * Defines the list screen's MVP contract. The Model fetches the list for a request, deletes by id
 * and looks up filter options, each as an Rx Observable. The View gets each result through a show
 * method that accepts null.
 */
package com.vellevex.project.ui.activity.Oversee.mvp

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.ui.activity.Oversee.bean.QCManagementListReq
import com.vellevex.project.ui.activity.Oversee.bean.QCManagementListRsp
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckFilterRsp
import rx.Observable

interface QCManagementListContract{
    interface Model : BaseModel{
        fun getList(req: QCManagementListReq): Observable<QCManagementListRsp>
        fun deleteItem(id: String): Observable<SimpleBeanRsp?>
        fun getFilter(key: String): Observable<PointCheckFilterRsp>
    }

    interface View : BaseView {
        /**
         * isLoadMore is echoed back so the view knows which kind of load produced the response.
         */
        fun showList(rsp: QCManagementListRsp?, isLoadMore: Boolean)
        fun showFilter(rsp: PointCheckFilterRsp?)
        fun showDeleteResult(rsp: SimpleBeanRsp?)
    }

    abstract class Presenter : BasePresenter<View, Model>()
}
