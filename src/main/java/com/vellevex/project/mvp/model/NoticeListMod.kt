/*
 * Fetches the notice list by passing a NoticeListReq to ProjectApi's listRewardPunishments on
 * HostType.libraryType. It is the only model in this set that uses that host.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.NoticeListReq
import com.vellevex.project.bean.NoticeListRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.listRewardPunishments
import com.vellevex.project.mvp.contract.NoticeListContract
import rx.Observable

class NoticeListMod: NoticeListContract.Model {
    /**
     * Returns the endpoint's Observable without mapping, so the caller receives whatever
     * NoticeListRsp that call yields.
     */
    override fun getNoticeList(req: NoticeListReq): Observable<NoticeListRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.libraryType)
                .listRewardPunishments(req)
    }
}
