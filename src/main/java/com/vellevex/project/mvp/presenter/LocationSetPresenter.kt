/*
 * Reads the default location for an id and saves a location, both through the model. Neither
 * subscriber overrides onError, so on failure this class makes no view call and any error handling
 * is left to BaseSubscriber.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.LocationDefaultRsp
import com.vellevex.project.bean.LocationSetReq
import com.vellevex.project.mvp.contract.LocationSetContract

class LocationSetPresenter : LocationSetContract.Presenter(){
    override fun loadDefaultLocation(id:String) {
        model.getLocationDefault(id).subscribeWithLifecycle(
                object :BaseSubscriber<LocationDefaultRsp>(view, context,true) {
                    override fun onNext(t: LocationDefaultRsp) {
                        view.showLocationDefault(t)
                    }

                },lifecycleProvider)
    }

    override fun saveLocation(req: LocationSetReq) {
        model.setLocation(req).subscribeWithLifecycle(
                object :BaseSubscriber<SimpleBeanRsp>(view, context,true) {
                    override fun onNext(t: SimpleBeanRsp) {
                        // The SimpleBeanRsp itself is not passed on; any onNext delivery triggers
                        // onLocationSet.
                        view.onLocationSet()
                    }

                },lifecycleProvider)
    }
}
