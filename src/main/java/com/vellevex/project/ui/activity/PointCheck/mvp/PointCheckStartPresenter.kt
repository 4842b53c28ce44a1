/*
 * Drives the start screen: it submits the start request, loads filter options by type and loads
 * the user's signatures, sending each response, or null on failure, to the view through
 * lifecycle-bound subscribers. A successful filter load also replaces approvalChoices;
 * approvalChoices and startReq are public state kept across calls.
 */
package com.vellevex.project.ui.activity.PointCheck.mvp

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.ApprovalChoiceBean
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckFilterRsp
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckFilterType
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckStartReq
import com.vellevex.project.ui.activity.PointCheck.bean.UserSignInfo

class PointCheckStartPresenter : PointCheckStartContract.Presenter() {
    /**
     * Null until the first successful loadFilters; each later success replaces it, and a failure
     * leaves the previous value in place.
     */
    var approvalChoices: List<ApprovalChoiceBean>? = null

    /**
     * Created once with the presenter; submitStart takes its request as a parameter, so this
     * instance is sent only when the caller passes it in.
     */
    val startReq: PointCheckStartReq = PointCheckStartReq()

    /**
     * 提交开始
     */
    fun submitStart(req: PointCheckStartReq) {
        model.submitStart(req)
            .subscribeWithLifecycle(object : BaseSubscriber<SimpleBeanRsp>(view, context) {
                override fun onNext(rsp: SimpleBeanRsp) {
                    view.showStartResult(rsp)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.showStartResult(null)
                }
            }, lifecycleProvider)
    }

    /**
     * 查询筛选项
     */
    fun loadFilters(type: PointCheckFilterType) {
        model.getFilters(type)
            .subscribeWithLifecycle(object : BaseSubscriber<PointCheckFilterRsp>(view, context) {
                override fun onNext(rsp: PointCheckFilterRsp) {
                    // Converted from rsp.data with false as the first argument, before showFilters
                    // runs, so the new choices are already set when the view handles the response.
                    approvalChoices = PointCheckFilterRsp.toApprovalChoices(false, rsp.data)
                    view.showFilters(rsp, type)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // The requested type is still passed so the view can tell which filter failed.
                    view.showFilters(null, type)
                }
            }, lifecycleProvider)
    }

    /**
     * 查询我的签名
     */
    fun loadUserSignInfos(showLoading: Boolean) {
        model.getUserSignInfos()
            .subscribeWithLifecycle(object : BaseSubscriber<List<UserSignInfo>>(view, context, showLoading) {
                override fun onNext(userSignInfos: List<UserSignInfo>) {
                    view.showUserSignInfos(userSignInfos)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.showUserSignInfos(null)
                }
            }, lifecycleProvider)
    }
}
