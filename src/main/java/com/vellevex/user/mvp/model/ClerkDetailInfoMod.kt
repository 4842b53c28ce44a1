/*
 * Loads one clerk's detail and changes that clerk's collected state. Both calls go through UserApi
 * on the tool host and hand back the Observable with nothing cached.
 */
package com.vellevex.user.mvp.model

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.buildoperator.honyuplatform.api.UserApi
import com.vellevex.user.bean.ClerkDetailInfo
import com.vellevex.user.mvp.contract.ClerkInfoContract
import rx.Observable

class ClerkDetailInfoMod : ClerkInfoContract.Model {

    override fun getClerkDetail(userId: String): Observable<ClerkDetailInfo> {

        return RetrofitFactory.instance.create(UserApi::class.java, HostType.toolType).getAddressBookUser(userId)
    }

    /**
     * The state string is forwarded unchanged to collectUser, so only the server decides which
     * values are accepted.
     */
    override fun updateClerkInfo(userId: String, state: String): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(UserApi::class.java, HostType.toolType).collectUser(userId, state)
    }

}
