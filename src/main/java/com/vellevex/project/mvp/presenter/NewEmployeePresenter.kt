/*
 * Loads the department data and pages through the employee list, keeping the loaded employees in
 * memory. loadEmployees resets the list on a fresh load, appends each non-empty page, and sets
 * reachedEnd when a page comes back shorter than pageSize. The view is told only after the list
 * has been updated, so employees is current inside its callback.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.ApprovalChoiceBean
import com.vellevex.project.bean.NewEmployeeDeptRsp
import com.vellevex.project.bean.NewEmployeeRsp
import com.vellevex.project.mvp.contract.NewEmployeeContract
import com.vellevex.project.ui.activity.NewEmployeeActivity

/**
 * 新进员工 Presenter
 */
class NewEmployeePresenter : NewEmployeeContract.Presenter() {

    /**
     * Accumulated across pages; it is cleared only by a successful load with loadMore false.
     */
    val employees = arrayListOf<NewEmployeeRsp.EmployeeItem>()
    var reachedEnd = false//员工列表数据是否加载完成

    var approvalChoices: List<ApprovalChoiceBean>? = null//审批选择数据 缓存起来

    override fun loadDepartments() {

        model.getNewEmployeeDept().subscribeWithLifecycle(
                object : BaseSubscriber<NewEmployeeDeptRsp>(view, context, true) {

                    override fun onNext(t: NewEmployeeDeptRsp) {
                        view.showNewEmployeeDept(t)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.showNewEmployeeDept(null)
                    }
                }, lifecycleProvider)
    }

    override fun loadEmployees(req: NewEmployeeActivity.ConditionItem, loadMore: Boolean) {
        model.getNewEmployeeList(req).subscribeWithLifecycle(
                object : BaseSubscriber<NewEmployeeRsp>(view, context, false) {

                    override fun onNext(t: NewEmployeeRsp) {
                        // A fresh load drops earlier pages and resets reachedEnd before the new
                        // page is added, even if the new page is empty.
                        if (loadMore.not()) {
                            employees.clear()
                            reachedEnd = false
                        }
                        if (t.data?.data.isNullOrEmpty().not()) {//列表有数据

                            // For example, pageSize 20 with 13 items sets reachedEnd, while
                            // exactly 20 items leaves it false. An empty page skips this block and
                            // leaves reachedEnd unchanged.
                            if (req.pageSize > t.data!!.data!!.size) reachedEnd = true
                            employees.addAll(t.data!!.data!!)
                        }
                        view.showNewEmployeeList(t, loadMore)
                    }

                    // On error the stored list and reachedEnd stay as they were.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.showNewEmployeeList(null, loadMore)
                    }
                }, lifecycleProvider)
    }
}
