/*
 * Saves the user's edited basic profile and loads the province list for the edit form.
 * saveBasicInfo goes to the www host and getCityList goes to the www-port host, so changing one
 * host type does not move the other call.
 */
package com.vellevex.user.mvp.model

import com.vellevex.base.bean.CityListRsp
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.buildoperator.honyuplatform.api.UserApi
import com.vellevex.user.bean.MyInfoBasicEditReq
import com.vellevex.user.bean.MyInfoSimpleRsp
import com.vellevex.user.mvp.contract.MyInfoBasicEditContract
import rx.Observable

class MyInfoBasicEditMod : MyInfoBasicEditContract.Model {


    override fun saveBasicInfo(info: MyInfoBasicEditReq): Observable<MyInfoSimpleRsp> {
        return RetrofitFactory.instance.create(UserApi::class.java, HostType.wwwType).updateBasicInfo(info)

    }

    override fun getCityList(): Observable<CityListRsp> {
        return RetrofitFactory.instance.create(UserApi::class.java, HostType.wwwPortType).getProvinces()
    }
}
