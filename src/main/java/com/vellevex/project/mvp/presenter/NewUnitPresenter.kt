/*
 * Loads the meta values for a metaValue string and submits a new unit through the model, passing
 * the results to the view. Both subscribers override only onNext, so errors are left to
 * BaseSubscriber and the view's show methods run only on success.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.MetaValueRsp
import com.vellevex.project.bean.NewUnitReq
import com.vellevex.project.mvp.contract.NewUnitContract

class NewUnitPresenter : NewUnitContract.Presenter(){
    override fun loadMetaValues(metaValue: String) {
        model.getMetaValueList(metaValue).subscribeWithLifecycle(
                object : BaseSubscriber<List<MetaValueRsp>>(view, context,true) {
                    override fun onNext(t: List<MetaValueRsp>) {
                        view.showMetaValueList(t)
                    }

                },lifecycleProvider)
    }

    /**
     * The request object is forwarded to submitNewUnit as is.
     */
    override fun addUnit(introductionDto: NewUnitReq) {
        model.submitNewUnit(introductionDto).subscribeWithLifecycle(
                object : BaseSubscriber<SimpleBeanRsp>(view, context,true) {
                    override fun onNext(t: SimpleBeanRsp) {
                        view.showSubmitUnitResult(t)
                    }

                },lifecycleProvider)
    }
}
