/*
 * Reads and saves location settings: the model reads a default by id and saves a LocationSetReq,
 * both as rx Observables.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.LocationDefaultRsp
import com.vellevex.project.bean.LocationSetReq
import rx.Observable

interface LocationSetContract {

    interface Model : BaseModel {
        fun getLocationDefault(id: String): Observable<LocationDefaultRsp>
        fun setLocation(request: LocationSetReq): Observable<SimpleBeanRsp>
    }

    interface View : BaseView {
        /**
         * The response is non-null here, unlike most callbacks in these contracts, so callers
         * cannot pass null.
         */
        fun showLocationDefault(rsp: LocationDefaultRsp)
        /**
         * Carries no data, so nothing from the SimpleBeanRsp returned by setLocation can reach the
         * view through it.
         */
        fun onLocationSet()
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun loadDefaultLocation(id:String)
        abstract fun saveLocation(req: LocationSetReq)
    }
}
