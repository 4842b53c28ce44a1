/*
 * Holds the request and response state for the feedback start screen and sends it through the
 * model. The view fills in one of four request objects and then calls the matching submit method,
 * which passes the server reply to a view callback. On any error the callback gets null instead,
 * after the base subscriber's own error handling has run. The load methods store the response data
 * and turn its lists into choice lists before they notify the view, so the view can read those
 * fields inside its callback. loadDetail and loadStartInfo both write peopleChoices, so whichever
 * reply arrives last sets it.
 */
package com.vellevex.project.ui.activity.Feedback.mvp.presenter

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.ApprovalChoiceBean
import com.vellevex.project.ui.activity.Feedback.bean.FeedbackCategoryRsp
import com.vellevex.project.ui.activity.Feedback.bean.FeedbackDetailRsp
import com.vellevex.project.ui.activity.Feedback.bean.FeedbackStartAddReq
import com.vellevex.project.ui.activity.Feedback.bean.FeedbackStartEvaluteReq
import com.vellevex.project.ui.activity.Feedback.bean.FeedbackStartITCenterReq
import com.vellevex.project.ui.activity.Feedback.bean.FeedbackStartInfoRsp
import com.vellevex.project.ui.activity.Feedback.bean.FeedbackStartSpecialistReq
import com.vellevex.project.ui.activity.Feedback.mvp.contract.FeedbackStartContract

class FeedbackStartPresenter : FeedbackStartContract.Presenter() {

    /**
     * Each request object is created once per presenter and reused, so fields set for an earlier
     * submission are sent again unless the view changes them.
     */
    val addReq = FeedbackStartAddReq()

    val specialistReq = FeedbackStartSpecialistReq()

    val itCenterReq = FeedbackStartITCenterReq()

    /**
     * Unlike the other request fields this one is a var, so a caller can swap in a whole new
     * request instead of changing the old one.
     */
    var evaluteReq = FeedbackStartEvaluteReq()

    var detail: FeedbackDetailRsp.RootData? = null

    var startInfo: FeedbackStartInfoRsp.RootData? = null

    /**
     * Each choice list stays null until a load succeeds; peopleChoices and projectChoices go back
     * to null when the server sends an empty list.
     */
    var problemTypes: ArrayList<ApprovalChoiceBean>? = null
    var peopleChoices: List<ApprovalChoiceBean>? = null
    var projectChoices: List<ApprovalChoiceBean>? = null

    override fun submitEvalute() {
        model.evaluateFeedback(evaluteReq).subscribeWithLifecycle(object :
            BaseSubscriber<SimpleBeanRsp>(
                mView, mContext, true
            ) {
            override fun onNext(t: SimpleBeanRsp) {
                mView.showEvaluate(t)
            }

            override fun onError(e: Throwable) {
                // super.onError runs the shared error handling before the view gets null, and null
                // is how every callback in this class tells failure apart from a reply.
                super.onError(e)
                mView.showEvaluate(null)
            }
        }, lifecycleProvider)
    }

    override fun submitItCenter() {
        model.submitToItCenter(itCenterReq).subscribeWithLifecycle(object :
            BaseSubscriber<SimpleBeanRsp>(
                mView, mContext, true
            ) {
            override fun onNext(t: SimpleBeanRsp) {
                mView.showItCenter(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView.showItCenter(null)
            }
        }, lifecycleProvider)
    }

    override fun submitAdd() {
        model.addFeedback(addReq).subscribeWithLifecycle(object :
            BaseSubscriber<SimpleBeanRsp>(
                mView, mContext, true
            ) {
            override fun onNext(t: SimpleBeanRsp) {
                mView.showAdd(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView.showAdd(null)
            }
        }, lifecycleProvider)
    }

    override fun submitSpecialist() {
        model.submitToSpecialist(specialistReq).subscribeWithLifecycle(object :
            BaseSubscriber<SimpleBeanRsp>(
                mView, mContext, true
            ) {
            override fun onNext(t: SimpleBeanRsp) {
                mView.showSpecialist(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView.showSpecialist(null)
            }
        }, lifecycleProvider)
    }

    override fun loadProblemTypes() {
        model.getFeedbackCategories().subscribeWithLifecycle(object :
            BaseSubscriber<FeedbackCategoryRsp>(
                mView, mContext, true
            ) {
            override fun onNext(t: FeedbackCategoryRsp) {
                // An empty or missing problemTypeList leaves the earlier problemTypes in place,
                // but the view is still notified with the full response.
                t.data?.problemTypeList?.takeIf { it.isNotEmpty() }?.let {
                    val list = arrayListOf<ApprovalChoiceBean>()
                    for (item in it) {
                        list.add(
                            ApprovalChoiceBean(
                                item.dataName, item.dataValue
                            )
                        )
                    }
                    // Each category keeps its position, so two categories from the server give two
                    // choices made from dataName and dataValue, in the same order.
                    problemTypes = list
                }
                mView.showCategories(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView.showCategories(null)
            }
        }, lifecycleProvider)
    }

    override fun loadDetail(id: String) {
        model.getFeedbackDetail(id).subscribeWithLifecycle(object :
            BaseSubscriber<FeedbackDetailRsp>(
                mView, mContext, false
            ) {
            override fun onNext(t: FeedbackDetailRsp) {
                // Both detail and peopleChoices are stored before showDetail, so the view can read
                // them from the presenter while it handles the callback.
                detail = t.data
                // A detail with no people sets peopleChoices to null, which replaces any list that
                // loadStartInfo stored before.
                peopleChoices = convertUsers(detail?.selectPeopleList)

                mView.showDetail(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView.showDetail(null)
            }
        }, lifecycleProvider)
    }

    override fun loadStartInfo() {
        model.getFeedbackStartInfo().subscribeWithLifecycle(object :
            BaseSubscriber<FeedbackStartInfoRsp>(
                mView, mContext, false
            ) {
            override fun onNext(t: FeedbackStartInfoRsp) {
                startInfo = t.data
                peopleChoices = convertUsers(startInfo?.selectPeopleList)
                // Only this method fills projectChoices.
                projectChoices = convertProjects(startInfo?.projectList)

                mView.showStartInfo(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView.showStartInfo(null)
            }
        }, lifecycleProvider)
    }

    /**
     * Returns null instead of an empty list when the input is null or empty, so callers check only
     * for null. Three users give three choices in the same order, each built from name, id, false
     * and post.
     */
    fun convertUsers(list: List<FeedbackStartInfoRsp.UserItem>?): List<ApprovalChoiceBean>? {
        if (list.isNullOrEmpty()) {
            return null
        }

        val list2 = arrayListOf<ApprovalChoiceBean>()
        for (item in list) {
            list2.add(
                ApprovalChoiceBean(item.name, item.id, false, item.post)
            )
        }
        return list2
    }

    /**
     * Projects are mapped with only projectName and id, through the two-argument
     * ApprovalChoiceBean constructor.
     */
    fun convertProjects(list: List<FeedbackStartInfoRsp.ProjectItem>?): List<ApprovalChoiceBean>? {
        if (list.isNullOrEmpty()) {
            return null
        }

        val list2 = arrayListOf<ApprovalChoiceBean>()
        for (item in list) {
            list2.add(
                ApprovalChoiceBean(item.projectName, item.id)
            )
        }
        return list2
    }
}
