/*
 * Network model for the list screen. The list and the export go through ProjectApi on
 * HostType.toolType, while filter options come from a dictionary lookup on HostType.managerType.
 * Each method only returns the Observable; PointCheckListPresenter subscribes.
 */
package com.vellevex.project.ui.activity.PointCheck.mvp

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.LogPrintExportRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.exportPointChecks
import com.vellevex.project.data.api.findPointCheckList
import com.vellevex.project.data.api.getDictionaryByType
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckFilterRsp
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckFilterType
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckListReq
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckListRsp
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckTool
import rx.Observable

class PointCheckListMod: PointCheckListContract.Model {
    /**
     * Posts the request object as given; its filters and paging are whatever the caller set.
     */
    override fun getList(req: PointCheckListReq): Observable<PointCheckListRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType).findPointCheckList(req)
    }

    override fun exportList(req: PointCheckListReq): Observable<LogPrintExportRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType).exportPointChecks(req)
    }


    /**
     * PointCheckTool.getFilterKey turns the filter type into a dictionary key. This is the only
     * call here on managerType, so the options are served by a different host type than the list.
     */
    override fun getFilter(type: PointCheckFilterType): Observable<PointCheckFilterRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.managerType).getDictionaryByType(PointCheckTool.getFilterKey(type))
    }

}
