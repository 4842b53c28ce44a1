/*
 * Backs adding a partner through ProjectApi on the toolType host. It fetches the units a partner
 * can be added to for a project, and it saves a PartnerReq. The two calls are independent.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.PartnerReq
import com.vellevex.project.bean.SimpleUnitRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.getAddableUnits
import com.vellevex.project.data.api.savePartner
import com.vellevex.project.mvp.contract.NewPartnerContract
import rx.Observable

class NewPartnerMod : NewPartnerContract.Model {
    override fun submitPartner(person: PartnerReq): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
                .savePartner(person)
    }
    /**
     * Emits a bare list of SimpleUnitRsp with no wrapper object, so there is no status field for
     * the caller to check.
     */
    override fun getSimpleUnitList(projectId: String): Observable<List<SimpleUnitRsp>> {

        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
                .getAddableUnits(projectId)
    }
}
