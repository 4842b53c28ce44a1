/*
 * Searches companies by name. searchCompany forwards the text unchanged to UserApi.searchCompanies
 * on the manager host and returns an Observable list of SimpleCompanyRsp matches.
 */
package com.vellevex.user.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.buildoperator.honyuplatform.api.UserApi
import com.vellevex.user.bean.SimpleCompanyRsp
import com.vellevex.user.mvp.contract.SearchCompanyContract
import rx.Observable

class SearchCompanyMod : SearchCompanyContract.Model {

    override fun searchCompany(name: String): Observable<List<SimpleCompanyRsp>> {
        return RetrofitFactory.instance.create(UserApi::class.java, HostType.managerType).searchCompanies(name)
    }
}
