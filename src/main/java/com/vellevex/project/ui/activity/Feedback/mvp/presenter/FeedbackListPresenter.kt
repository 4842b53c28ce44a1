/*
 * Drives the feedback list screen. It loads categories, pages of feedback and deletions through
 * the Model and reports each result to the View. feedbackList accumulates items across pages: it
 * is cleared on a fresh load and appended to on load-more. approvalChoices holds the category
 * filter options and is rebuilt after a non-empty category load. On failure, each call runs the
 * base error handling and then passes null to the matching View method.
 */
package com.vellevex.project.ui.activity.Feedback.mvp.presenter

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.ApprovalChoiceBean
import com.vellevex.project.ui.activity.Feedback.bean.FeedbackCategoryRsp
import com.vellevex.project.ui.activity.Feedback.bean.FeedbackListReq
import com.vellevex.project.ui.activity.Feedback.bean.FeedbackListRsp
import com.vellevex.project.ui.activity.Feedback.mvp.contract.FeedbackListContract

/**
 * 反馈列表 presenter
 */
class FeedbackListPresenter : FeedbackListContract.Presenter() {
    /**
     * Kept for the presenter's lifetime; loadFeedbackList takes its request as a parameter, so
     * this object only matters when callers pass it in.
     */
    internal val listRequest = FeedbackListReq()
    fun getListRequest():FeedbackListReq = listRequest

    /**
     * Null until loadCategories gets at least one type or setApprovalChoices is called; an empty
     * category response keeps the previous value.
     */
    internal var approvalChoices: ArrayList<ApprovalChoiceBean>? = null
    internal val feedbackList = ArrayList<FeedbackListRsp.ListItem>()
    fun setApprovalChoices(l: ArrayList<ApprovalChoiceBean>?) {
        approvalChoices = l
    }

    fun getApprovalChoices(): ArrayList<ApprovalChoiceBean>? {
        return approvalChoices
    }

    fun getFeedbackList(): ArrayList<FeedbackListRsp.ListItem> {
        return feedbackList
    }

    fun loadCategories(){
        subscribeWithLifecycle(model.getFeedbackCategories(), object : BaseSubscriber<FeedbackCategoryRsp>(view, context, true) {
            override fun onNext(t: FeedbackCategoryRsp) {
                // Example: types A and B give the choices 全部 (all) with an empty value, then A,
                // then B.
                if(!t?.data?.problemTypeList.isNullOrEmpty()){
                    val l = arrayListOf<ApprovalChoiceBean>()
                    l.add(ApprovalChoiceBean("全部", ""))
                    t?.data?.problemTypeList!!.iterator().forEach {
                        l.add(ApprovalChoiceBean(it.dataName,it.dataValue))
                    }
                    approvalChoices = l
                }
                // The view gets the raw response even when no types came back.
                view.showFeedbackCategories(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.showFeedbackCategories(null)
            }
        },lifecycleProvider)
    }

    fun loadFeedbackList(req: FeedbackListReq, loadMore: Boolean) {
        subscribeWithLifecycle(model.getFeedbackList(req), object : BaseSubscriber<FeedbackListRsp>(view, context, false) {
            override fun onNext(t: FeedbackListRsp) {
                // A fresh load replaces the held items; with loadMore, 20 held plus 10 returned
                // gives 30.
                if (!loadMore) {
                    feedbackList.clear()
                }
                if (!t?.data?.data.isNullOrEmpty()) {
                    // The isNullOrEmpty check above guarantees the list is non-null here.
                    feedbackList.addAll(t?.data?.data!!)
                }
                view.showFeedbackList(t, loadMore)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // feedbackList is left as it was, so items from earlier pages remain.
                view.showFeedbackList(null, loadMore)
            }
        }, lifecycleProvider)
    }

    /**
     * Does not remove the entry from feedbackList; the view only receives the response.
     */
    fun deleteFeedback(id: String) {
        subscribeWithLifecycle(model.deleteFeedback(id), object : BaseSubscriber<SimpleBeanRsp>(view, context, true) {
            override fun onNext(t: SimpleBeanRsp) {
                view.showDeleteResult(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.showDeleteResult(null)
            }
        }, lifecycleProvider)
    }
}
