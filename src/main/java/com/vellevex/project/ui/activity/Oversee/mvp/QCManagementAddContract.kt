/*
 * Defines the add screen's MVP contract. The Model returns Rx Observables for pre-fill data, an
 * existing record, a save and a filter lookup. The View receives each result through a matching
 * show method. Every show method takes a nullable response, so the view must cope with null.
 */
package com.vellevex.project.ui.activity.Oversee.mvp

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.ui.activity.Oversee.bean.QCManagementAddPreRsp
import com.vellevex.project.ui.activity.Oversee.bean.QCManagementDetailRsp
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckFilterRsp
import rx.Observable

interface QCManagementAddContract {
    interface Model: BaseModel{
        fun getPreData(projectId:String): Observable<QCManagementAddPreRsp>
        fun getDetail(id: String): Observable<QCManagementDetailRsp>
        /**
         * save sends the same RootData type that getDetail returns inside its response.
         */
        fun save(req: QCManagementDetailRsp.RootData): Observable<SimpleBeanRsp?>
        fun getFilter(key: String): Observable<PointCheckFilterRsp>
    }

    interface View: BaseView {
        fun showPreData(rsp: QCManagementAddPreRsp?)
        fun showDetail(rsp: QCManagementDetailRsp?)
        fun showSaveResult(rsp: SimpleBeanRsp?)
        fun showFilter(rsp: PointCheckFilterRsp?)
    }

    abstract class Presenter : BasePresenter<View, Model>(){

    }
}
