/*
 * Loads the units of a project and deletes a unit by id, showing each result on the view. Neither
 * subscriber overrides onError, so on failure only the base error handling runs and the view gets
 * no call from this class.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.mvp.contract.UnitListContract
import com.vellevex.project.ui.fragment.bottom_fragment.entity.UnitInfo

class UnitListPresenter : UnitListContract.Presenter() {

    override fun loadUnitList(projectId: String) {
        model.fetchUnits(projectId).subscribeWithLifecycle(object : BaseSubscriber<List<UnitInfo>>(view, context, true) {
            override fun onNext(t: List<UnitInfo>) {
                view.showUnits(t)
            }

        }, lifecycleProvider)
    }

    /**
     * Unlike removeSupervisor, no position or id comes back with the result; showUnitResult
     * receives only the SimpleBeanRsp.
     */
    override fun deleteUnit(id: String) {
        model.fetchUnitResult(id).subscribeWithLifecycle(object : BaseSubscriber<SimpleBeanRsp>(view, context, true) {
            override fun onNext(t: SimpleBeanRsp) {
                view.showUnitResult(t)
            }

        }, lifecycleProvider)
    }
}
