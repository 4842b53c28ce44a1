/*
 * Presenter for editing basic profile info: it loads the city list, caches it in cityList, and
 * saves the edited info. When either request fails, it reports null to the view. The CityItem
 * fields start as null and are not assigned in this class.
 */
package com.vellevex.user.mvp.presenter

import com.vellevex.base.bean.CityListRsp
import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.user.bean.MyInfoBasicEditReq
import com.vellevex.user.bean.MyInfoSimpleRsp
import com.vellevex.user.mvp.contract.MyInfoBasicEditContract

class MyInfoBasicEditPresenter : MyInfoBasicEditContract.Presenter() {

    var cityList : CityListRsp? = null
    var provinceItem : CityListRsp.CityItem? = null
    var cityItem : CityListRsp.CityItem? = null
    var districtItem : CityListRsp.CityItem? = null

    var hometownProvinceItem : CityListRsp.CityItem? = null
    var hometownCityItem : CityListRsp.CityItem? = null
    var hometownDistrictItem : CityListRsp.CityItem? = null


    fun loadCities(refresh: Boolean) {
        mModel.getCityList()
            .subscribeWithLifecycle(object : BaseSubscriber<CityListRsp>(mView, mContext, true) {
                override fun onNext(t: CityListRsp) {
                    cityList = t
                    mView.showCities(t,refresh)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // cityList keeps any earlier value here. Only the view is told that the load
                    // failed, with the same refresh flag.
                    mView.showCities(null,refresh)
                }
            }, lifecycleProvider)
    }

    fun saveBasicInfo(info : MyInfoBasicEditReq){
        mModel.saveBasicInfo(info)
            .subscribeWithLifecycle(object : BaseSubscriber<MyInfoSimpleRsp>(mView, mContext, true) {
                override fun onNext(t: MyInfoSimpleRsp) {
                    mView.showSaveResult(t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // After base error handling, a null result tells the view that the save
                    // failed.
                    mView.showSaveResult(null)
                }
            }, lifecycleProvider)
    }



}
