/*
 * A contract for editing the basic profile. The Model saves a MyInfoBasicEditReq and loads the
 * city list. The View gets each result, possibly null, through its own callback.
 */
package com.vellevex.user.mvp.contract

import com.vellevex.base.bean.CityListRsp
import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.user.bean.MyInfoBasicEditReq
import com.vellevex.user.bean.MyInfoSimpleRsp
import rx.Observable

interface MyInfoBasicEditContract {

    interface Model : BaseModel {
        fun saveBasicInfo(body: MyInfoBasicEditReq): Observable<MyInfoSimpleRsp>
        fun getCityList(): Observable<CityListRsp>
    }

    interface View : BaseView {
        fun showCityList(response: CityListRsp?, autoSelect: Boolean)
        fun onSaveBasicInfo(response: MyInfoSimpleRsp?)

        // The names the presenter reports by; a null response means the request failed.
        fun showCities(response: CityListRsp?, autoSelect: Boolean) = showCityList(response, autoSelect)
        /**
         * An implementer overrides onSaveBasicInfo and showCityList, and these defaults forward to
         * them unchanged; overriding an alias instead means its target is no longer reached
         * through it.
         */
        fun showSaveResult(response: MyInfoSimpleRsp?) = onSaveBasicInfo(response)
    }

    abstract class Presenter : BasePresenter<View, Model>()
}
