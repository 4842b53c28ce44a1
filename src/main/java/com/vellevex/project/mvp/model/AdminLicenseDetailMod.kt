/*
 * Fetches one administrative licence record for the detail screen: getLicenseDetail builds a
 * ProjectApi service for HostType.toolType and returns the Observable from the imported
 * getAdminLicenseById unchanged.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.AdminLicenseDetailRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.getAdminLicenseById
import com.vellevex.project.mvp.contract.AdminLicenseDetailContract
import rx.Observable

class AdminLicenseDetailMod : AdminLicenseDetailContract.Model {
    override fun getLicenseDetail(
        id: String,
        administrativeId: String
    ): Observable<AdminLicenseDetailRsp> {
        // Both ids are forwarded in this order and unchecked, so empty or swapped values reach the
        // request as given.
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
            .getAdminLicenseById(id, administrativeId)
    }
}
