/*
 * Submits a project record and uploads its attachments. submitProjectRecord posts the
 * ProjectRecordRsp via saveProjectRecord on HostType.toolType, while uploadAttachment sends a
 * multipart file on HostType.managerType.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.ProjectRecordRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.saveProjectRecord
import com.vellevex.project.mvp.contract.DataCabinetEditByProjectRecordContract
import okhttp3.MultipartBody
import rx.Observable

class DataCabinetEditByProjectRecordMod : DataCabinetEditByProjectRecordContract.Model {
    override fun submitProjectRecord(projectRecordRsp: ProjectRecordRsp): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType).saveProjectRecord(projectRecordRsp)
    }

    /**
     * Returns the upload reply without reading it, and no field of any ProjectRecordRsp is changed
     * here, so linking the file to the record is left to the caller.
     */
    override fun uploadAttachment(file: MultipartBody.Part): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.managerType).uploadFile(file)
    }
}
