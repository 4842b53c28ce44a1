/*
 * Loads the user's basic profile. getBasicInfo passes the phone number to UserApi.getUserInfo on
 * the www host and returns the MyInfoBasicRsp Observable.
 */
package com.vellevex.user.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.buildoperator.honyuplatform.api.UserApi
import com.vellevex.user.bean.MyInfoBasicRsp
import com.vellevex.user.mvp.contract.MyInfoBasicContract
import rx.Observable

class MyInfoBasicMod : MyInfoBasicContract.Model {

    override fun getBasicInfo(phone: String): Observable<MyInfoBasicRsp> {
        return RetrofitFactory.instance.create(UserApi::class.java, HostType.wwwType).getUserInfo(phone)
    }
}
