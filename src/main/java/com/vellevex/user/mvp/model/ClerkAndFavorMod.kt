/*
 * Fetches clerk lists for the clerk and favourites screens. Each call builds a UserApi proxy from
 * RetrofitFactory against the tool host and returns that call's Observable without changing it.
 */
package com.vellevex.user.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.buildoperator.honyuplatform.api.UserApi
import com.vellevex.user.bean.ClerkInfo
import com.vellevex.user.mvp.contract.ClerkAndFavorContract
import rx.Observable

class ClerkAndFavorMod : ClerkAndFavorContract.Model {

    /**
     * The company code is passed unchanged to getClerksByCompany, and this method does not check
     * it for blank values.
     */
    override fun loadClerks(companyCode: String): Observable<List<ClerkInfo>> {
        return RetrofitFactory.instance.create(UserApi::class.java, HostType.toolType).getClerksByCompany(companyCode)
    }

    override fun getFavorClerks(): Observable<List<ClerkInfo>> {
        return RetrofitFactory.instance.create(UserApi::class.java, HostType.toolType).getCollectedClerks()
    }
}
