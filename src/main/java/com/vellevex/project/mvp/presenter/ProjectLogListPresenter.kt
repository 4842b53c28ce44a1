/*
 * Loads a log list, the detail of a single log (typed LogPrintExportRsp), and a supervisor list.
 * The supervisor response is also converted into metaValues, a list of MetaValueRsp that other
 * code can read from the presenter after a successful load. Every request calls the base error
 * handling and then passes null to its view method.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.LogDetailReq
import com.vellevex.project.bean.LogListReq
import com.vellevex.project.bean.LogListRsp
import com.vellevex.project.bean.LogPrintExportRsp
import com.vellevex.project.bean.MetaValueRsp
import com.vellevex.project.bean.SupervisoManageReq
import com.vellevex.project.bean.SupervisoManageRsp
import com.vellevex.project.mvp.contract.ProjectLogListContract

class ProjectLogListPresenter : ProjectLogListContract.Presenter() {

    /**
     * Holds the supervisors from the last successful loadSupervisorManage as MetaValueRsp entries.
     * It is null before any load and after a load with null or empty content, and a failed load
     * leaves it unchanged.
     */
    var metaValues: List<MetaValueRsp>? = null

    override fun loadLogList(projectLogSearchDto: LogListReq) {
        val subscriber = object : BaseSubscriber<LogListRsp>(view, context, false) {
            override fun onNext(t: LogListRsp) {
                view.showLogList(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.showLogList(null)
            }
        }
        model.fetchLogList(projectLogSearchDto).subscribeWithLifecycle(subscriber, lifecycleProvider)
    }

    override fun loadLogDetail(logDetailReq: LogDetailReq) {
        val subscriber = object : BaseSubscriber<LogPrintExportRsp>(view, context, true) {
            override fun onNext(t: LogPrintExportRsp) {
                view.showLogDetail(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.showLogDetail(null)
            }
        }
        model.fetchLogDetail(logDetailReq).subscribeWithLifecycle(subscriber, lifecycleProvider)
    }

    override fun loadSupervisorManage(companyUserDto: SupervisoManageReq) {
        val subscriber = object : BaseSubscriber<SupervisoManageRsp>(view, context, false) {
            override fun onNext(t: SupervisoManageRsp) {
                // The check guards the !! reads below; an empty content list sets metaValues to
                // null, not to an empty list.
                if (t.content != null && t.content!!.isNotEmpty()) {
                    val metaList = ArrayList<MetaValueRsp>()
                    t.content!!.forEach {
                        // Null entries are skipped: content of three entries with one null yields
                        // a two-entry metaList.
                        if (it != null)
                            metaList.add(MetaValueRsp(it.userId, name = it.name))
                    }
                    // metaValues is replaced before showSupervisorManage runs, so the view sees
                    // the new list during that call.
                    this@ProjectLogListPresenter.metaValues = metaList
                } else {
                    this@ProjectLogListPresenter.metaValues = null
                }
                view.showSupervisorManage(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.showSupervisorManage(null)
            }
        }
        model.fetchSupervisoManage(companyUserDto).subscribeWithLifecycle(subscriber, lifecycleProvider)
    }
}
