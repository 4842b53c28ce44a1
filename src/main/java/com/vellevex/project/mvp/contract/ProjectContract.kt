/*
 * Gathers the data behind a project overview: the Model has one fetch per section, most keyed by a
 * project id, plus an auth list with no key and a submit call. The View has a show method per
 * section, and every result parameter is nullable except in showActionResult. The Presenter
 * declares no abstract methods, so which fetch feeds which show method is left to its subclasses.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.AuthListRsp
import com.vellevex.project.bean.FullProjectInfoRsp
import com.vellevex.project.bean.LedgerStatisticsRsp
import com.vellevex.project.bean.ManageStatisticsRsp
import com.vellevex.project.bean.ProjectKPIRsp
import com.vellevex.project.bean.QuestionStatisicsRsp
import rx.Observable

interface ProjectContract {
    interface Model : BaseModel {
        /**
         * The item is untyped, so the subscriber must cast or inspect it.
         */
        fun requestAction(projectId: String): Observable<Any>

        fun fetchFullProjectInfo(projectId: String): Observable<FullProjectInfoRsp>

        fun fetchManageStatistics(projectId: String): Observable<List<ManageStatisticsRsp>>

        fun fetchQuestionStatistics(projectId: String): Observable<QuestionStatisicsRsp>

        fun fetchKpi(projectId: String): Observable<ProjectKPIRsp>

        fun fetchLedgerStatistics(projectId: String): Observable<List<LedgerStatisticsRsp>>

        /**
         * 拉取授权列表
         */
        fun fetchAuthList(): Observable<AuthListRsp>

        /**
         * Returns SimpleBeanRsp, the same type showActionResult takes, though that method also
         * needs a message string.
         */
        fun submitProject(projectId: String): Observable<SimpleBeanRsp>
    }

    abstract class Presenter : BasePresenter<View, Model>()

    interface View : BaseView {
        /**
         * Both parameters are non-null, so a caller must supply a response and a message.
         */
        fun showActionResult(rsp: SimpleBeanRsp, message: String)

        fun showFullProjectInfo(rsp: FullProjectInfoRsp?)

        fun showManageStatistics(list: List<ManageStatisticsRsp>?)

        fun showQuestionStatistics(rsp: QuestionStatisicsRsp?)

        fun showKpi(rsp: ProjectKPIRsp?)

        fun showLedgerStatistics(list: List<LedgerStatisticsRsp>?)

        /**
         * 显示授权列表
         */
        fun showAuthList(rsp: AuthListRsp?)
    }
}
