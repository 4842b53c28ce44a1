/*
 * Loads NeedDealTotalRsp and RoleJuisdictionRsp data for the view, with false as BaseSubscriber's
 * third argument in both subscribers.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.NeedDealTotalRsp
import com.vellevex.project.bean.RoleJuisdictionRsp
import com.vellevex.project.mvp.contract.ApprovalContract

class ApprovalPresenter : ApprovalContract.Presenter() {

    /**
     * There is no onError override here, so a failure skips showNeedDealTotal entirely and only
     * BaseSubscriber's handling runs.
     */
    fun loadPendingTotal() {
        model.getNeedDealTotal()
            .subscribeWithLifecycle(object : BaseSubscriber<NeedDealTotalRsp>(view, context, false) {
                override fun onNext(t: NeedDealTotalRsp) {
                    view.showNeedDealTotal(t)
                }
            }, lifecycleProvider)
    }

    fun loadRoleJurisdiction() {
        model.getRoleJurisdiction()
            .subscribeWithLifecycle(object : BaseSubscriber<RoleJuisdictionRsp>(view, context, false) {
                override fun onNext(t: RoleJuisdictionRsp) {
                    view.showRoleJurisdiction(t)
                }

                // Unlike loadPendingTotal, a failure here still reaches the view, as
                // showRoleJurisdiction(null) after the base handling.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.showRoleJurisdiction(null)
                }
            }, lifecycleProvider)
    }
}
