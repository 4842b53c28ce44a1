/*
 * Serves the licence edit screen with two independent calls, a multipart file upload and a save of
 * the whole licence record. Each call builds its own ProjectApi service and hands back the
 * service's Observable.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.AdminLicenseDetailRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.saveAdminLicense
import com.vellevex.project.mvp.contract.AdminLicenseEditContract
import okhttp3.MultipartBody
import rx.Observable

class AdminLicenseEditMod : AdminLicenseEditContract.Model {
    override fun uploadLicenseFile(file: MultipartBody.Part): Observable<SimpleBeanRsp> {
        // The upload uses HostType.managerType, while saveLicense uses toolType, so changing one
        // host type does not move the other call.
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.managerType)
            .uploadFile(file)
    }

    /**
     * The full AdminLicenseDetailRsp is sent as it stands, and the response is the shared
     * SimpleBeanRsp instead of an updated record.
     */
    override fun saveLicense(adminLicenseDetailRsp: AdminLicenseDetailRsp): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
            .saveAdminLicense(adminLicenseDetailRsp)
    }
}
