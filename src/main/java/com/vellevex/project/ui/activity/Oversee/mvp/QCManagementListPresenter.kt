/*
 * Drives the list screen: loadList, deleteItem and loadFilter each start a model request. Each
 * hands the view either the response or, after the base error handling, null on error. The
 * presenter keeps the converted filter choices and one reusable list request. The isLoadMore flag
 * is carried from the call into both the subscriber setup and the view callback.
 */
package com.vellevex.project.ui.activity.Oversee.mvp

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.execute
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.ApprovalChoiceBean
import com.vellevex.project.ui.activity.Oversee.bean.QCManagementListReq
import com.vellevex.project.ui.activity.Oversee.bean.QCManagementListRsp
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckFilterRsp

class QCManagementListPresenter: QCManagementListContract.Presenter() {

    // The context and lifecycle the requests run with, under the names this presenter uses
    private val mHintLoading get() = context
    private val mCompositeSubscription get() = lifecycleProvider

    var approvalChoices: List<ApprovalChoiceBean>? = null
    /**
     * A single instance for the presenter's lifetime. loadList does not read it and uses only the
     * request passed in.
     */
    val listReq = QCManagementListReq()

    fun loadFilter(type: String){
        mModel.getFilter(type)
                .execute(object : BaseSubscriber<PointCheckFilterRsp>(mView, mHintLoading) {
                    override fun onNext(t: PointCheckFilterRsp) {
                        // Converted with flag true here, whereas the add screen passes false.
                        approvalChoices = PointCheckFilterRsp.toApprovalChoices(true, t.data)
                        mView.showFilter(t)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mView.showFilter(null)
                    }
                }, mCompositeSubscription)
    }

    fun loadList(req: QCManagementListReq, isLoadMore: Boolean){
        mModel.getList(req)
                .execute(object : BaseSubscriber<QCManagementListRsp>(mView, mHintLoading, !isLoadMore) {
                    override fun onNext(t: QCManagementListRsp) {
                        mView.showList(t, isLoadMore)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mView.showList(null, isLoadMore = isLoadMore)
                    }
                }, mCompositeSubscription)
    }

    fun deleteItem(id: String){
        mModel.deleteItem(id)
                .execute(object : BaseSubscriber<SimpleBeanRsp>(mView, mHintLoading) {
                    override fun onNext(t: SimpleBeanRsp) {
                        mView.showDeleteResult(t)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mView.showDeleteResult(null)
                    }
                }, mCompositeSubscription)
    }

}
