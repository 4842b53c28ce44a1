/*
 * Loads a project's pictures as a List of DataCabinetDetailPictureRsp by calling getLiveSceneList
 * on the HostType.toolType client.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.DataCabinetDetailPictureRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.getLiveSceneList
import com.vellevex.project.mvp.contract.DataCabinetDetailByPictureContract
import rx.Observable

class DataCabinetDetailByPictureMod : DataCabinetDetailByPictureContract.Model {
    /**
     * The result type is a bare List rather than a wrapper bean, so the caller works with each
     * element directly and must handle an empty list itself.
     */
    override fun loadPictureDetails(projectId: String): Observable<List<DataCabinetDetailPictureRsp>> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
            .getLiveSceneList(projectId)
    }
}
