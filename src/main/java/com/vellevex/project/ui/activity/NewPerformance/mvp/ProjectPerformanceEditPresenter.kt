/*
 * Loads performance edit data, turns it into section items for the view, and sends whole-form
 * submits and single-item saves. load stores the response in rootData, then bindAll fills four
 * item objects in place and picks activityType from checkState before the view is told to render.
 * The item objects are created once and reused, so each load overwrites their fields instead of
 * replacing them. Each request hands its result to a matching view method, which receives null
 * when the request fails.
 */
package com.vellevex.project.ui.activity.NewPerformance.mvp

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.ui.activity.NewPerformance.activity.ProjectPerformanceEditActivityType
import com.vellevex.project.ui.activity.NewPerformance.activity.ProjectPerformanceGXZFragment
import com.vellevex.project.ui.activity.NewPerformance.activity.ProjectPerformanceOtherFragment
import com.vellevex.project.ui.activity.NewPerformance.activity.ProjectPerformanceScoreRootFragment
import com.vellevex.project.ui.activity.NewPerformance.bean.PerformanceTipManager
import com.vellevex.project.ui.activity.NewPerformance.bean.ProjectPerformanceEditRsp
import com.vellevex.project.ui.activity.NewPerformance.bean.ProjectPerformanceListReq
import com.vellevex.project.ui.activity.NewPerformance.bean.ProjectPerformanceSubmitReq

class ProjectPerformanceEditPresenter : ProjectPerformanceEditContract.Presenter() {
    /**
     * Starts as detail and changes only inside bindScore, for checkState values 0, 1 and 2.
     */
    var activityType: ProjectPerformanceEditActivityType = ProjectPerformanceEditActivityType.detail
        private set
    /**
     * Set from the response in load, and null until the first successful load.
     */
    var rootData: ProjectPerformanceEditRsp.RootData? = null

    val scoreItem = ProjectPerformanceScoreRootFragment.Item()
    val otherItem = ProjectPerformanceOtherFragment.Item()
    val adjustItem = ProjectPerformanceOtherFragment.Item()
    /**
     * Private, but the view still reaches it through scoreItem.items, which always lists it first.
     */
    private val gxzItem = ProjectPerformanceGXZFragment.Item()

    private fun bindAdjust() {
        adjustItem.apply {
            title = "事业部调整"

            showTip = false
            score = rootData?.userPerformance?.sybScore
            // The weight here is fixed at 100 and does not come from the response.
            weight = 100F
            items = rootData?.adjustItems()
        }
    }

    private fun bindGxz() {
        gxzItem.apply {
            score = rootData?.userPerformance?.gxzScore
            diaryItems = rootData?.diaryItem()
        }
    }


    private fun bindOther() {
        otherItem.apply {
            title = "其他考核项得分"
            // The tip shows only when checkState is exactly 1, so a null checkState hides it.
            showTip = rootData?.performanceOtherInfo?.checkState == 1
            score = rootData?.userPerformance?.qtScore
            weight = rootData?.userPerformance?.qtWeight
            items = rootData?.otherPerformanceList()
            tip = PerformanceTipManager.getInstance().getTipData()?.HINT_OTHER_ASSESSMENT
        }
    }

    /**
     * Must run after the other three binds, because it reads adjustItem.items and puts the
     * already-filled items into its list.
     */
    private fun bindScore() {
        scoreItem.apply {
            score = rootData?.userPerformance?.sumScore

            // With checkState 2 the list has three sections and the adjustment rows keep the
            // editable flags they were bound with.
            items = if (rootData?.performanceOtherInfo?.checkState == 2) {
                listOf(gxzItem, otherItem, adjustItem)
            } else if (rootData?.userPerformance?.sybAdjust == 1) {
                // the adjustment is shown read-only here
                adjustItem.items?.forEach {
                    it.editable = false
                }
                listOf(gxzItem, otherItem, adjustItem)
            } else listOf(gxzItem, otherItem)
        }

        activityType = when (rootData?.performanceOtherInfo?.checkState) {
            0 -> ProjectPerformanceEditActivityType.detail
            1 -> ProjectPerformanceEditActivityType.edit
            2 -> ProjectPerformanceEditActivityType.adjust
            else -> activityType
        }
    }


    /**
     * The order matters: bindAdjust must fill adjustItem.items before bindScore turns off editing
     * on those rows.
     */
    fun bindAll() {
        bindOther()
        bindAdjust()
        bindGxz()
        bindScore()
    }

    fun load(req: ProjectPerformanceListReq) {
        subscribeWithLifecycle(model.getEditData(req), object : BaseSubscriber<ProjectPerformanceEditRsp>(view, context, false) {
            override fun onNext(t: ProjectPerformanceEditRsp) {
                rootData = t.data
                // Binding runs before showEditData so the view reads items that are already
                // filled.
                bindAll()
                view.showEditData(t)
            }

            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                // On failure rootData and the items keep their values from the last successful
                // load.
                view.showEditData(null)
            }
        }, lifecycleProvider)
    }

    fun submit(req: ProjectPerformanceSubmitReq) {
        subscribeWithLifecycle(model.submitEdit(req), object : BaseSubscriber<SimpleBeanRsp>(view, context, true) {
            override fun onNext(t: SimpleBeanRsp) {
                view.showSubmitResult(t)
            }

            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                view.showSubmitResult(null)
            }
        }, lifecycleProvider)
    }

    fun submitItem(req: ProjectPerformanceSubmitReq.ListItem) {
        subscribeWithLifecycle(model.saveItem(req), object : BaseSubscriber<SimpleBeanRsp>(view, context, true) {
            override fun onNext(t: SimpleBeanRsp) {
                view.showSaveResult(t)
            }

            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                view.showSaveResult(null)
            }
        }, lifecycleProvider)
    }
}
