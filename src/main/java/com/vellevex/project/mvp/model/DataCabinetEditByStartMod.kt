/*
 * Drives the construction start edit flow with two calls. uploadAttachment sends a multipart file
 * on HostType.managerType, and submitConstruction saves an EngineeringConstructionRsp through
 * saveEngineeringConstruction on HostType.toolType.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.EngineeringConstructionRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.saveEngineeringConstruction
import com.vellevex.project.mvp.contract.DataCabinetEditByStartContract
import okhttp3.MultipartBody
import rx.Observable

class DataCabinetEditByStartMod : DataCabinetEditByStartContract.Model {
    override fun uploadAttachment(file: MultipartBody.Part): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.managerType).uploadFile(file)
    }

    /**
     * Sends the bean exactly as given, and DataCabinetDetailByStartMod loads the same type, so a
     * fetched record can be submitted back after edits.
     */
    override fun submitConstruction(engineeringConstructionRsp: EngineeringConstructionRsp): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType).saveEngineeringConstruction(engineeringConstructionRsp)
    }
}
