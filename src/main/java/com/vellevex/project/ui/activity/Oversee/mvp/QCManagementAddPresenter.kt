/*
 * Drives the add/edit screen: each method starts a model request, and its subscriber stores any
 * needed state in the presenter before forwarding the response to the view. rootData is the record
 * being edited, filled either from pre-fill data for a new record or from a fetched detail, and
 * approvalChoices holds the converted filter options. On error, each subscriber runs the base
 * handling first and then calls the view with null, so the screen hears back on failure as well as
 * on success.
 */
package com.vellevex.project.ui.activity.Oversee.mvp

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.execute
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.ApprovalChoiceBean
import com.vellevex.project.ui.activity.Oversee.bean.QCManagementAddPreRsp
import com.vellevex.project.ui.activity.Oversee.bean.QCManagementDetailRsp
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckFilterRsp

class QCManagementAddPresenter: QCManagementAddContract.Presenter(){

    // The context and lifecycle the requests run with, under the names this presenter uses
    private val mHintLoading get() = context
    private val mCompositeSubscription get() = lifecycleProvider

    /**
     * Overwritten by whichever of loadPreData or loadDetail delivers last. It stays null until one
     * of them succeeds, since neither error path touches it.
     */
    var rootData: QCManagementDetailRsp.RootData? = null
    /**
     * Within this presenter, set only by loadFilter's success path.
     */
    var approvalChoices: List<ApprovalChoiceBean>? = null

    fun save(req: QCManagementDetailRsp.RootData){
        mModel.save(req)
                .execute(object : BaseSubscriber<SimpleBeanRsp>(mView, mHintLoading) {
                    override fun onNext(t: SimpleBeanRsp) {
                        mView.showSaveResult(t)
                    }

                    override fun onError(e: Throwable) {
                        // super.onError runs first, so the base error handling happens before the
                        // view is handed null.
                        super.onError(e)
                        mView.showSaveResult(null)
                    }
                }, mCompositeSubscription)
    }

    fun loadPreData(projectId: String){
        mModel.getPreData(projectId)
                .execute(object : BaseSubscriber<QCManagementAddPreRsp>(mView, mHintLoading, false, false) {
                    override fun onNext(t: QCManagementAddPreRsp) {
                        // Each field is read through t.data?, so a response with null data still
                        // yields a non-null rootData whose fields are all null. It is stored
                        // before the view is told.
                        rootData = QCManagementDetailRsp.RootData(projectId = t.data?.projectId,
                                projectName = t.data?.projectName,
                                checkUserId = t.data?.userId,
                                checkUserName = t.data?.userName,
                                projectDutyName = t.data?.projectPersonName,
                                projectDutyUserId = t.data?.projectPersonId)
                        mView.showPreData(t)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mView.showPreData(null)
                    }
                }, mCompositeSubscription)
    }

    fun loadDetail(id: String){
        mModel.getDetail(id)
                .execute(object : BaseSubscriber<QCManagementDetailRsp>(mView, mHintLoading, false, false) {
                    override fun onNext(t: QCManagementDetailRsp) {
                        // The fetched record replaces any earlier rootData wholesale, including
                        // one built by loadPreData.
                        rootData = t.data
                        mView.showDetail(t)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mView.showDetail(null)
                    }
                }, mCompositeSubscription)
    }

    fun loadFilter(type: String){
        mModel.getFilter(type)
                .execute(object : BaseSubscriber<PointCheckFilterRsp>(mView, mHintLoading) {
                    override fun onNext(t: PointCheckFilterRsp) {
                        // The false flag here differs from the list screen's true. The converted
                        // choices are cached before the view is notified.
                        approvalChoices = PointCheckFilterRsp.toApprovalChoices(false, t.data)
                        mView.showFilter(t)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mView.showFilter(null)
                    }
                }, mCompositeSubscription)
    }
}
