/*
 * Defines the MVP contract for the used-report list: the model fetches records by year, type and
 * id, the presenter binds view and model, and the view receives the response or null.
 */
package com.vellevex.project.ui.activity.UsedReport.mvp

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.ui.activity.UsedReport.bean.UsedReportListRsp
import rx.Observable

interface UsedReportListContract {
    interface View : BaseView {
        fun showReportList(data: UsedReportListRsp?)
    }
    interface Model : BaseModel {
        fun queryReportList(year: String, type: String, id: String):Observable<UsedReportListRsp>
    }
    abstract class Presenter : BasePresenter<View, Model>()
}
