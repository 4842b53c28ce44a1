/*
 * Defines the contract for the special-operation list screen. The Model fetches three things as rx
 * Observables: a filtered page of records, the work types for a project, and an export result for
 * a project. The View receives each result, and in the shown presenter it gets null after a
 * failure. showList also receives the isLoadMore flag, so the view can tell an appended page from
 * a fresh one.
 */
package com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.LogPrintExportRsp
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.bean.SpecialOparetionConditionItem
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.bean.SpecialOparetionListRsp
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.bean.SpecialOparetionWorkTypeRsp

interface SpecialOparetionListContract {

    interface Model : BaseModel {

        fun loadList(reqItem: SpecialOparetionConditionItem.ReqItem): rx.Observable<SpecialOparetionListRsp>

        fun loadWorkTypes(projectId: String): rx.Observable<List<SpecialOparetionWorkTypeRsp>>

        fun loadLogPrintExport(projectId: String): rx.Observable<LogPrintExportRsp>
    }

    interface View : BaseView {

        fun showList(rsp: SpecialOparetionListRsp?, isLoadMore: Boolean)

        fun showWorkTypes(rsp: List<SpecialOparetionWorkTypeRsp>?)

        fun showLogPrintExport(rsp: LogPrintExportRsp?)
    }

    abstract class Presenter : BasePresenter<View, Model>()

}
