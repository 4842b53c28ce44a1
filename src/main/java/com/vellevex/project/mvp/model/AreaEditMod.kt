/*
 * Runs create, update, delete, reorder and list operations for a project's areas. Each call uses
 * HostType.toolType. The write methods return SimpleBeanRsp and none of them returns the changed
 * list, so a screen that shows the areas must call getAreaList again after a write.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.AreaReq
import com.vellevex.project.bean.AreaRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.deleteArea
import com.vellevex.project.data.api.getProjectAreas
import com.vellevex.project.data.api.saveArea
import com.vellevex.project.data.api.sortAreas
import com.vellevex.project.data.api.updateArea
import com.vellevex.project.mvp.contract.AreaEditContract
import rx.Observable

class AreaEditMod : AreaEditContract.Model {
    override fun saveArea(area: AreaReq): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType).saveArea(area)
    }

    /**
     * The whole list goes in one request to sortAreas, so the order of the list is the order that
     * is sent.
     */
    override fun batchSaveAreas(area: List<AreaReq>): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType).sortAreas(area)
    }

    /**
     * saveArea and updateArea both take AreaReq and differ only by endpoint, so the caller picks
     * create or update.
     */
    override fun updateArea(req: AreaReq): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType).updateArea(req)
    }

    /**
     * Only the id string is sent, and an empty id is forwarded unchecked.
     */
    override fun deleteArea(areaId: String): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType).deleteArea(areaId)
    }

    /**
     * This uses the same getProjectAreas call as AreaListMod.loadAreas, so both screens receive
     * the same List<AreaRsp>.
     */
    override fun getAreaList(projectId: String): Observable<List<AreaRsp>> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType).getProjectAreas(projectId)
    }
}
