/*
 * Loads the yearly list and keeps two values for the screen. year starts at
 * KPITool.getCurrentYear() and changes only through setYear. userId starts empty and is replaced
 * by the orgId of each successful response. loadList uses its own arguments, not these fields.
 */
package com.vellevex.project.ui.activity.CollectMoney.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.tools.KPITool
import com.vellevex.project.ui.activity.CollectMoney.bean.CollectMoneyListRsp
import com.vellevex.project.ui.activity.CollectMoney.mvp.contract.CollectMoneyListContract

/**
 * 收款列表Presenter
 */
class CollectMoneyListPresenter : CollectMoneyListContract.Presenter() {

    private var year: String = KPITool.getCurrentYear()
    private var userId: String? = ""

    // The screen reads and sets these through accessor calls
    fun getYear(): String = year

    fun setYear(year: String) {
        this.year = year
    }

    fun getUserId(): String? = userId

    fun loadList(year: String, userId: String, showLoading: Boolean) {
        subscribeWithLifecycle(
                model.loadList(year, userId),
                object : BaseSubscriber<CollectMoneyListRsp>(view, context, showLoading) {
                    override fun onNext(t: CollectMoneyListRsp) {
                        // Stored before showList, so the View can already read the new id through
                        // getUserId while it handles the list.
                        this@CollectMoneyListPresenter.userId = t.data.orgId
                        view.showList(t, showLoading)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // Returns the same showLoading flag, so the View handles the failure the
                        // same way it started the request.
                        view.showList(null, showLoading)
                    }
                },
                lifecycleProvider)
    }
}
