/*
 * Loads the licence list for one project by passing projectId to ProjectApi.getAdminLicenseList on
 * HostType.toolType, and returns the Observable of the list directly.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.AdminLicenseListRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.mvp.contract.AdminLicenseContract
import rx.Observable

class AdminLicenseMod : AdminLicenseContract.Model {
    override fun getLicenseList(projectId: String): Observable<List<AdminLicenseListRsp>> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
            .getAdminLicenseList(projectId)
    }
}
