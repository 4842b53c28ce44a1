/*
 * Drives the point-check detail screen. Each public method subscribes to one model Observable
 * through subscribeWithLifecycle with a BaseSubscriber. It then reports the value to the matching
 * View callback, or null after BaseSubscriber's own error handling. loadDetail also caches the
 * detail and derives the editable flag, the progress and the approval choices before it notifies
 * the view. A failed load leaves every field at its previous value.
 */
package com.vellevex.project.ui.activity.PointCheck.mvp

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.ApprovalChoiceBean
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckCheckReq
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckDetailRsp
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckFilterRsp
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckProgress
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckSubmitModuleReq
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckTool
import com.vellevex.project.ui.activity.PointCheck.bean.UserSignInfo

class PointCheckDetailPresenter: PointCheckDetailContract.Presenter() {

    /**
     * Last successfully loaded detail; it stays null until loadDetail succeeds, and even then it
     * is whatever data the response carries, which may be null.
     */
    var detailData: PointCheckDetailRsp.RootData? = null
    /**
     * Built from the detail's checkTypeList by PointCheckFilterRsp.toApprovalChoices, with false
     * as the first argument.
     */
    var approvalChoices: List<ApprovalChoiceBean>? = null
    /**
     * Stays false until a detail loads.
     */
    var editable = false
    /**
     * A single request object that lasts as long as the presenter; the reference never changes,
     * only its contents can.
     */
    val checkReq = PointCheckCheckReq()
    /**
     * Starts as pass and is replaced by the parsed status on each successful detail load.
     */
    var progress = PointCheckProgress.pass

    /**
     * Sends all module results at once; onSubmitResult then gets the response, or null on error.
     */
    fun submitModules(req: List<PointCheckSubmitModuleReq>){
        model.submitModules(req).subscribeWithLifecycle(object :BaseSubscriber<SimpleBeanRsp>(view, context){
            override fun onNext(t: SimpleBeanRsp) {
                view.onSubmitResult(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.onSubmitResult(null)
            }
        },lifecycleProvider)
    }

    /**
     * The fields are assigned before view.onDetailLoaded is called, so that callback already sees
     * the new editable, progress and approvalChoices.
     */
    fun loadDetail(detailId: String,userId:String){
        // The third BaseSubscriber argument is false here; it is the same slot that
        // loadUserSignInfos fills with its showLoading flag.
        model.getDetail(detailId,userId).subscribeWithLifecycle(object :BaseSubscriber<PointCheckDetailRsp>(view, context,false){
            override fun onNext(t: PointCheckDetailRsp) {
                detailData= t.data
                // Example: isCanEdit 0 gives editable true. isCanEdit 1, or a null detailData or
                // nodeLedgerData, compares 1 or null with 0 and gives false.
                editable = detailData?.nodeLedgerData?.isCanEdit == 0
                // The raw status, which may be null, goes unchanged to
                // PointCheckTool.parseProgress.
                progress = PointCheckTool.parseProgress(detailData?.nodeLedgerData?.status)
                // Reads checkTypeList from t.data, which is the same object just stored in
                // detailData.
                approvalChoices =  PointCheckFilterRsp.toApprovalChoices(false, t.data?.checkTypeList)
                view.onDetailLoaded(t)
            }

            override fun onError(e: Throwable) {
                // The cached fields are not cleared here, so a failed reload keeps the previously
                // loaded detail and its derived values.
                super.onError(e)
                view.onDetailLoaded(null)
            }
        },lifecycleProvider)
    }

    /**
     * showLoading goes straight to BaseSubscriber, so each caller decides per call. A failed
     * request gives onUserSignInfosLoaded(null), not an empty list.
     */
    fun loadUserSignInfos(showLoading:Boolean) {
        model.getUserSignInfos().subscribeWithLifecycle(object : BaseSubscriber<List<UserSignInfo>>(
            view,
            context,
            showLoading
        ) {
            override fun onNext(t: List<UserSignInfo>) {
                view.onUserSignInfosLoaded(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.onUserSignInfosLoaded(null)
            }
        }, lifecycleProvider)
    }

    /**
     * Sends the req argument, not the checkReq field, so a caller that wants the field must pass
     * it in.
     */
    fun checkPoint(req: PointCheckCheckReq){
        model.check(req).subscribeWithLifecycle(object :BaseSubscriber<SimpleBeanRsp>(view, context){
            override fun onNext(t: SimpleBeanRsp) {
                view.onCheckResult(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.onCheckResult(null)
            }
        },lifecycleProvider)
    }


}
