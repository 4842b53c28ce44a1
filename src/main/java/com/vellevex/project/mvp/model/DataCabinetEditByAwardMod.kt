/*
 * Backs the award edit flow with remote calls to upload an attachment, load two lookup lists, and
 * create or update the award. File uploads go to the HostType.managerType client, while every
 * other call uses HostType.toolType. Each method only returns an rx Observable, so the caller
 * decides when to subscribe and in what order.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.MetaValueRsp
import com.vellevex.project.bean.NewAwardReq
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.findMetaByValue
import com.vellevex.project.data.api.updateAward
import com.vellevex.project.mvp.contract.DataCabinetEditByAwardContract
import okhttp3.MultipartBody
import rx.Observable

class DataCabinetEditByAwardMod : DataCabinetEditByAwardContract.Model {
    override fun uploadAwardFile(file: MultipartBody.Part): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.managerType).uploadFile(file)
    }

    /**
     * loadAwardLevels and loadAwardTypes send the identical findMetaByValue request, so only the
     * metaValue string the caller passes tells the two lists apart.
     */
    override fun loadAwardLevels(metaValue: String): Observable<List<MetaValueRsp>> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.toolType).findMetaByValue(metaValue)
    }

    override fun loadAwardTypes(metaValue: String): Observable<List<MetaValueRsp>> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.toolType).findMetaByValue(metaValue)
    }
    /**
     * isUpdate picks the endpoint: true sends newAwardReq to updateAward and false sends it to
     * saveAward, with the same bean used for both.
     */
    override fun saveAward(newAwardReq: NewAwardReq,isUpdate: Boolean): Observable<SimpleBeanRsp> {
        return if(isUpdate){
            RetrofitFactory.instance.create(ProjectApi::class.java,HostType.toolType).updateAward(newAwardReq)
        }else{
            RetrofitFactory.instance.create(ProjectApi::class.java,HostType.toolType).saveAward(newAwardReq)
        }
    }
}
