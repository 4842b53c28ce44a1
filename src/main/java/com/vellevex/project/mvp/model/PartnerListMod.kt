/*
 * Lists a project's partners and deletes a partner by id, both through ProjectApi on the toolType
 * host. The two calls share nothing, so after a delete the list has to be fetched again to reflect
 * it.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.PartnerRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.deletePartner
import com.vellevex.project.data.api.getPartnerList
import com.vellevex.project.mvp.contract.PartnerListContract
import rx.Observable

class PartnerListMod : PartnerListContract.Model {
    override fun getPartnerList(projectId: String): Observable<List<PartnerRsp>> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
                .getPartnerList(projectId)
    }

    /**
     * Takes the partner's own id, not the project id that getPartnerList uses.
     */
    override fun deletePartner(id: String): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
                .deletePartner(id)
    }
}
