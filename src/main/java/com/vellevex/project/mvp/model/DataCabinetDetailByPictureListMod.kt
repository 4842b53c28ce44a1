/*
 * Requests a list of data cabinet pictures by sending a whole DataCabinetPictureListReq object,
 * not a bare id, to listDataCabinetPictures on HostType.toolType.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.DataCabinetPictureListReq
import com.vellevex.project.bean.DataCabinetPictureListRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.listDataCabinetPictures
import com.vellevex.project.mvp.contract.DataCabinetDetailByPictureListContract
import rx.Observable

class DataCabinetDetailByPictureListMod: DataCabinetDetailByPictureListContract.Model{
    /**
     * The request object is forwarded unchanged, and no field is defaulted or checked here, so
     * every field it carries must be filled in before this call.
     */
    override fun loadPictureList(dataCabinetPictureListRsp: DataCabinetPictureListReq): Observable<DataCabinetPictureListRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.toolType).listDataCabinetPictures(dataCabinetPictureListRsp)
    }


}
