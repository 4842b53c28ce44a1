/*
 * Loads the people a task can be handed to, from a url chosen by the caller.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.DealPeopleReq
import com.vellevex.project.bean.DealPeopleRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.postDealPeople
import com.vellevex.project.data.api.postDealPeopleByPath
import com.vellevex.project.mvp.contract.SelectDealPeopleContract
import rx.Observable

class SelectDealPeopleMod : SelectDealPeopleContract.Model {

    // When isBaseUrl is set, url serves as the host itself; otherwise it is a path on the tool host
    override fun getDealPeople(url: String, req: DealPeopleReq, isBaseUrl: Boolean): Observable<DealPeopleRsp> {
        // The flag picks both the host and the API function, and req is sent as the body in either
        // branch.
        return if (isBaseUrl) {
            // Here the url is given to create in place of a HostType, so the request goes to
            // whatever host the caller supplies.
            RetrofitFactory.instance
                    .create(ProjectApi::class.java, url)
                    .postDealPeople("",req)
        } else {
            // Here the url is given to postDealPeopleByPath while the host stays the tool host.
            RetrofitFactory.instance
                    .create(ProjectApi::class.java, HostType.toolType)
                    .postDealPeopleByPath(url,req)
        }
    }
}
