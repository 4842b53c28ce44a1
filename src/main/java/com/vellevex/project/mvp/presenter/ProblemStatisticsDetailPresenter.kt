/*
 * Loads a project's total problem statistics and a chat statistics list described by a
 * ProblemStatisticsReq, and forwards each to the view. The totals request has no onError override,
 * so on failure the view receives nothing. The chat statistics request runs the base error
 * handling and then passes null to the view.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.ProblemChatStatisticsRsp
import com.vellevex.project.bean.ProblemStatisticsReq
import com.vellevex.project.bean.ProblemTotalStatisicsRsp
import com.vellevex.project.mvp.contract.ProblemStatisticsDetailContract

class ProblemStatisticsDetailPresenter : ProblemStatisticsDetailContract.Presenter() {
    override fun loadProblemTotals(projectId: String) {
        val subscriber = object : BaseSubscriber<List<ProblemTotalStatisicsRsp>>(view, context, true) {
            override fun onNext(t: List<ProblemTotalStatisicsRsp>) {
                view.showTotalStatistics(t)
            }
        }
        model.fetchTotalStatistics(projectId).subscribeWithLifecycle(subscriber, lifecycleProvider)
    }

    override fun loadProblemStatistics(problemStatisticsReq: ProblemStatisticsReq) {
        val subscriber = object : BaseSubscriber<List<ProblemChatStatisticsRsp>>(view, context, true) {
            override fun onNext(t: List<ProblemChatStatisticsRsp>) {
                view.showChatStatistics(t)
            }

            override fun onError(e: Throwable) {
                // After the base handling, the null lets the view react to the failed chat
                // statistics load.
                super.onError(e)
                view.showChatStatistics(null)
            }
        }
        model.fetchChatStatistics(problemStatisticsReq).subscribeWithLifecycle(subscriber, lifecycleProvider)
    }
}
