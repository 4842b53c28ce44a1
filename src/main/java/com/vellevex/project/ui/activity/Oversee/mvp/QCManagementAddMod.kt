/*
 * Implements the add-screen model by calling ProjectApi through Retrofit, with no caching or
 * transformation: each method returns the API's Observable directly. Every call obtains a
 * ProjectApi from RetrofitFactory.instance.create, with the host chosen in that call.
 */
package com.vellevex.project.ui.activity.Oversee.mvp

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.getPointCheckFilter
import com.vellevex.project.ui.activity.Oversee.bean.QCManagementAddPreRsp
import com.vellevex.project.ui.activity.Oversee.bean.QCManagementDetailRsp
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckFilterRsp
import rx.Observable

class QCManagementAddMod: QCManagementAddContract.Model {

    override fun getPreData(projectId: String): Observable<QCManagementAddPreRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.address()).getQCManagementAddPre(projectId)
    }

    override fun getDetail(id: String): Observable<QCManagementDetailRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.address()).getQCManagementDetail(id)
    }

    /**
     * The record is sent as given, and the result type is nullable.
     */
    override fun save(req: QCManagementDetailRsp.RootData): Observable<SimpleBeanRsp?> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.address()).saveQCManagement(req)
    }

    override fun getFilter(key: String): Observable<PointCheckFilterRsp> {
        // Unlike the other three methods, the filter lookup targets
        // HostType.communicationAddress(). getPointCheckFilter is an imported extension, not a
        // ProjectApi member.
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.communicationAddress()).getPointCheckFilter(key)
    }


}
