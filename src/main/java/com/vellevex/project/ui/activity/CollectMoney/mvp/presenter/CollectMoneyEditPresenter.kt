/*
 * Drives the edit screen: each method subscribes to the matching Model call through
 * subscribeWithLifecycle with lifecycleProvider, and a BaseSubscriber forwards the result to the
 * View. The req field keeps one CollectMoneyEditReq for the presenter's lifetime. submitEdit sends
 * the request it is passed, not that field.
 */
package com.vellevex.project.ui.activity.CollectMoney.mvp.presenter

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.ui.activity.CollectMoney.bean.CollectMoneyDetailReq
import com.vellevex.project.ui.activity.CollectMoney.bean.CollectMoneyDetailRsp
import com.vellevex.project.ui.activity.CollectMoney.bean.CollectMoneyEditReq
import com.vellevex.project.ui.activity.CollectMoney.mvp.contract.CollectMoneyEditContract

/**
 * 收款编辑Presenter
 */
class CollectMoneyEditPresenter : CollectMoneyEditContract.Presenter() {

    /**
     * 保存数据的对象
     */
    val req: CollectMoneyEditReq = CollectMoneyEditReq()

    /**
     * Has no error override, so on failure showDetail is not called and only BaseSubscriber's own
     * onError runs.
     */
    fun loadDetail(req: CollectMoneyDetailReq) {
        subscribeWithLifecycle(model.loadDetail(req),
                object : BaseSubscriber<CollectMoneyDetailRsp>(view, context, true) {
                    override fun onNext(t: CollectMoneyDetailRsp) {
                        view.showDetail(t)
                    }
                },
                lifecycleProvider)
    }

    fun submitEdit(req: CollectMoneyEditReq) {
        subscribeWithLifecycle(model.submitEdit(req),
                object : BaseSubscriber<SimpleBeanRsp>(view, context, true) {
                    override fun onNext(t: SimpleBeanRsp) {
                        view.showSaveResult(t)
                    }

                    // super.onError runs first, then null tells the View the save failed, so it
                    // can react without a response.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.showSaveResult(null)
                    }
                },
                lifecycleProvider)
    }
}
