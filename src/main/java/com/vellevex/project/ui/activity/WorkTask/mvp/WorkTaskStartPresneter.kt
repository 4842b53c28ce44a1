/*
 * Holds the state of the work task start screen: loading a task's detail replaces request with the
 * server's data and derives status and editType from its integer status and isUpdate fields
 * through the companion mappers. Filter loads cache two choice lists by key, and submission
 * forwards the Model's result or null to the View. Until a detail loads, status stays none and
 * editType stays no.
 */
package com.vellevex.project.ui.activity.WorkTask.mvp

import com.vellevex.base.ext.execute
import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.ApprovalChoiceBean
import com.vellevex.project.ui.activity.Oversee.bean.TechnologyFilterCategoryRsp
import com.vellevex.project.ui.activity.WorkTask.bean.WorkTaskDetailRsp
import com.vellevex.project.ui.activity.WorkTask.bean.WorkTaskStartReq

class WorkTaskStartPresneter : WorkTaskStartContract.Presenter() {

    var status:WorkTaskStatus = WorkTaskStatus.none
    var editType = WorkTaskStartEditType.no

    var request = WorkTaskStartReq()
    var approvalTypes: List<ApprovalChoiceBean>? = null

    var approvalStatuses: List<ApprovalChoiceBean>? = null


    /**
     * req is passed as given; WorkTaskStartMod chooses add or update from its id.
     */
    fun submitWorkTask(req: WorkTaskStartReq) {
        mModel.submitWorkTask(req).execute(object : BaseSubscriber<SimpleBeanRsp>(mView, context) {
            override fun onNext(t: SimpleBeanRsp) {
                mView.onSubmitResult(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView.onSubmitResult(null)
            }
        }, lifecycleProvider)
    }

    fun loadWorkTaskDetail(id: String) {
        mModel.loadWorkTaskDetail(id).execute(object : BaseSubscriber<WorkTaskDetailRsp>(mView, context) {
            override fun onNext(t: WorkTaskDetailRsp) {

                // A response whose data is null throws at this assertion, before status, editType
                // or the View are updated.
                request = t.data!!
                status = toStatus(t.data?.status)
                editType = toEditType(t.data?.isUpdate)

                mView.onWorkTaskDetailLoaded(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView.onWorkTaskDetailLoaded(null)
            }
        }, lifecycleProvider)
    }

    fun loadTechnologyFilter(key: String, type: String) {
        mModel.loadTechnologyFilter(key, type).execute(object : BaseSubscriber<TechnologyFilterCategoryRsp>(mView, context) {
            override fun onNext(t: TechnologyFilterCategoryRsp) {

                if (key == "GXZ_ASSIGN_TYPE") {
                    approvalTypes = t.filterItems(false)
                } else if (key == "GXZ_ASSIGN_PRIORITY") {
                    approvalStatuses = t.filterItems(false)
                }

                mView.onTechnologyFilterLoaded(t, key)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView.onTechnologyFilterLoaded(null, key)
            }
        }, lifecycleProvider)
    }

    companion object {

        /**
         * Maps the server status code by value, not by enum order: 1 gives wait_evalute, 2
         * wait_reply, 3 expired, 4 done, and null or any other number none.
         */
        fun toStatus(value:Int?):WorkTaskStatus{
            var status = WorkTaskStatus.none
            when (value) {
                1 -> {
                    status = WorkTaskStatus.wait_evalute
                }
                2 -> {
                    status = WorkTaskStatus.wait_reply
                }
                3 -> {
                    status = WorkTaskStatus.expired
                }
                4 -> {
                    status = WorkTaskStatus.done
                }
            }
            return status
        }

        /**
         * Maps isUpdate: 1 gives base, 2 reply, 3 evalute, 4 has_evaluted, and null or any other
         * number no; for example isUpdate 3 yields evalute.
         */
        fun toEditType(value:Int?):WorkTaskStartEditType {
            var type = WorkTaskStartEditType.no
            when (value) {
                1 -> {
                    type = WorkTaskStartEditType.base
                }
                2 -> {
                    type = WorkTaskStartEditType.reply
                }
                3 -> {
                    type = WorkTaskStartEditType.evalute
                }
                4 -> {
                    type = WorkTaskStartEditType.has_evaluted
                }
            }
            return type
        }
    }
}
