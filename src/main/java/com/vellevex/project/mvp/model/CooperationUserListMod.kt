/*
 * Loads the users cooperating on a project by passing projectId to getCooperationUsers on
 * HostType.toolType, and returns the CooperationUserListRsp Observable unchanged.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.CooperationUserListRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.getCooperationUsers
import com.vellevex.project.mvp.contract.CooperationUserListContract
import rx.Observable

class CooperationUserListMod : CooperationUserListContract.Model {
    override fun loadCooperationUsers(projectId: String): Observable<CooperationUserListRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.toolType).getCooperationUsers(projectId)
    }
}
