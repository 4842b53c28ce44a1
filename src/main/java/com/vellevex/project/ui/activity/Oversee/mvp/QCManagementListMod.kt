/*
 * Implements the list model over ProjectApi via RetrofitFactory. Listing and deletion go to
 * HostType.address(), and the filter lookup goes to HostType.communicationAddress(). deleteItem
 * calls saveQCManagement, the same endpoint the add screen's save uses.
 */
package com.vellevex.project.ui.activity.Oversee.mvp

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.getPointCheckFilter
import com.vellevex.project.ui.activity.Oversee.bean.QCManagementDetailRsp
import com.vellevex.project.ui.activity.Oversee.bean.QCManagementListReq
import com.vellevex.project.ui.activity.Oversee.bean.QCManagementListRsp
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckFilterRsp
import rx.Observable

class QCManagementListMod: QCManagementListContract.Model {

    override fun getList(req: QCManagementListReq): Observable<QCManagementListRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.address()).getQCManagementList(req)
    }

    override fun deleteItem(id: String): Observable<SimpleBeanRsp?> {
        // Deletion is sent as a save of the record with the deleted flag set
        val rootData = QCManagementDetailRsp.RootData(id = id, isDeleted = "1")
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.address()).saveQCManagement(rootData)
    }

    override fun getFilter(key: String): Observable<PointCheckFilterRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.communicationAddress()).getPointCheckFilter(key)
    }


}
