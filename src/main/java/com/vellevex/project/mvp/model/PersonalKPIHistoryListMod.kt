/*
 * Feeds the personal KPI history view through ProjectApi on the toolType host. One call lists a
 * user's contribution entries by user id, and the other fetches detail for a PersonalKPIReq.
 * fetchDetail uses the same endpoint as PersonalKPIMod.fetchDetail, so both screens read detail
 * from one source.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.PersonalKPIDetailRsp
import com.vellevex.project.bean.PersonalKPIHistoryListRsp
import com.vellevex.project.bean.PersonalKPIReq
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.getContributionList
import com.vellevex.project.mvp.contract.PersonalKPIHistoryListContract
import rx.Observable

class PersonalKPIHistoryListMod: PersonalKPIHistoryListContract.Model {

    /**
     * getContributionList is a different endpoint from getContributionHistory, which
     * PersonalKPIMod uses for its chart.
     */
    override fun fetchHistoryList(userId: String): Observable<PersonalKPIHistoryListRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.toolType).getContributionList(userId)
    }

    override fun fetchDetail(req: PersonalKPIReq): Observable<PersonalKPIDetailRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.toolType).getPersonalContributionDetail(req)
    }

}
