/*
 * Drives the project screen: each public method starts one model request and sends its outcome to
 * one view method, and the class declares no fields of its own. Every subscription is made through
 * subscribeWithLifecycle with the shared lifecycleProvider. The loaders report success with the
 * response and failure with null, while checkVersion drops both outcomes and deleteProject reports
 * only success.
 */
package com.vellevex.project.presenter

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.AuthListRsp
import com.vellevex.project.bean.FullProjectInfoRsp
import com.vellevex.project.bean.LedgerStatisticsRsp
import com.vellevex.project.bean.ManageStatisticsRsp
import com.vellevex.project.bean.ProjectKPIRsp
import com.vellevex.project.bean.QuestionStatisicsRsp
import com.vellevex.project.mvp.contract.ProjectContract

class ProjectPresenter : ProjectContract.Presenter() {
    /**
     * Success hands the response to showFullProjectInfo unchanged; the view callback must also
     * accept null, since onError uses null to signal failure.
     */
    fun loadFullProjectInfo(id: String) {
        model.fetchFullProjectInfo(id).subscribeWithLifecycle(object :
            BaseSubscriber<FullProjectInfoRsp>(
                view, context, false
            ) {
            override fun onNext(t: FullProjectInfoRsp) {
                view.showFullProjectInfo(t)
            }

            override fun onError(e: Throwable) {
                // The base subscriber's error handling runs first, so the view's null callback
                // always comes after whatever the base class does with the error.
                super.onError(e)
                view.showFullProjectInfo(null)
            }

        }, lifecycleProvider)
    }

    fun loadProjectKpi(projectId: String) {
        model.fetchKpi(projectId).subscribeWithLifecycle(object :
            BaseSubscriber<ProjectKPIRsp>(
                view, context, false
            ) {
            override fun onNext(t: ProjectKPIRsp) {
                view.showKpi(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.showKpi(null)
            }

        }, lifecycleProvider)
    }


    fun loadLedgerStatistics(projectId: String) {
        model.fetchLedgerStatistics(projectId).subscribeWithLifecycle(object :
            BaseSubscriber<MutableList<LedgerStatisticsRsp>>(
                view, context, false
            ) {
            // A list response can arrive empty through onNext, so the view can tell an empty
            // ledger from a failed request only by an empty list versus null.
            override fun onNext(t: MutableList<LedgerStatisticsRsp>) {
                view.showLedgerStatistics(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.showLedgerStatistics(null)

            }

        }, lifecycleProvider)

    }

    fun loadManageStatistics(projectId: String) {
        model.fetchManageStatistics(projectId).subscribeWithLifecycle(object :
            BaseSubscriber<MutableList<ManageStatisticsRsp>>(
                view, context, false
            ) {
            override fun onNext(t: MutableList<ManageStatisticsRsp>) {
                view.showManageStatistics(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.showManageStatistics(null)

            }
        }, lifecycleProvider)
    }

    fun loadQuestionStatistics(projectId: String) {
        model.fetchQuestionStatistics(projectId).subscribeWithLifecycle(object :
            BaseSubscriber<QuestionStatisicsRsp>(
                view, context, false
            ) {
            override fun onNext(t: QuestionStatisicsRsp) {
                view.showQuestionStatistics(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.showQuestionStatistics(null)

            }
        }, lifecycleProvider)
    }

    fun checkVersion(version : String){
        // Sends version through model.requestAction; the emitted value is typed Any and discarded
        // in onNext, so the caller gets no feedback either way.
        model.requestAction(version).subscribeWithLifecycle(object : BaseSubscriber<Any>(view, context, false){
            override fun onNext(t: Any) {

            }

            // Failures are ignored silently
            override fun onError(e: Throwable) {

            }
        },lifecycleProvider)
    }

    /**
     * Unlike the loaders, this uses showLoading = true and has no onError override, so on failure
     * showActionResult is never called and only the base subscriber reacts.
     */
    fun deleteProject(projectId: String) {
        model.submitProject(projectId).subscribeWithLifecycle(object :
            BaseSubscriber<SimpleBeanRsp>(
                view, context, showLoading = true
            ) {
            override fun onNext(t: SimpleBeanRsp) {
                // projectId is captured from the outer call and passed back, so the view can match
                // the result to the project it acted on.
                view.showActionResult(t, projectId)

            }

        }, lifecycleProvider)

    }

    fun loadAuthList() {
        model.fetchAuthList().subscribeWithLifecycle(object :
            BaseSubscriber<AuthListRsp>(
                view, context, false
            ) {
            override fun onNext(t: AuthListRsp) {
                view.showAuthList(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.showAuthList(null)
            }

        }, lifecycleProvider)
    }
}
