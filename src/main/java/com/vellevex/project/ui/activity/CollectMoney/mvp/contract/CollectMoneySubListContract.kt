/*
 * Defines the sub-list screen's roles: the Model fetches entries for a time and dept id and
 * requests an export, each as an Observable, and the View receives each response.
 */
package com.vellevex.project.ui.activity.CollectMoney.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.LogPrintExportRsp
import com.vellevex.project.ui.activity.CollectMoney.bean.CollectMoneyDownloadReq
import com.vellevex.project.ui.activity.CollectMoney.bean.CollectMoneySubListRsp
import rx.Observable

/**
 * 收款部门列表契约
 */
interface CollectMoneySubListContract {

    interface Model : BaseModel {
        fun loadSubList(time: String, deptId: String): Observable<CollectMoneySubListRsp>
        fun download(req: CollectMoneyDownloadReq): Observable<LogPrintExportRsp>
    }

    interface View: BaseView {
        fun showSubList(rsp: CollectMoneySubListRsp?)
        /**
         * Null stands for a failed download request rather than an empty export.
         */
        fun showDownloadResult(rsp: LogPrintExportRsp?)
    }

    abstract class Presenter: BasePresenter<View, Model>()
}
