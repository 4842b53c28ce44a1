/*
 * Fetches personnel info with no parameters from ProjectApi on the toolType host and returns the
 * Observable directly. This class does not choose whose record is returned.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.PersonnelInfoRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.mvp.contract.PersonnelInfoContract
import rx.Observable

class PersonnelInfoMod : PersonnelInfoContract.Model {
    override fun fetchPersonnelInfo(): Observable<PersonnelInfoRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
                .getPersonnelInfo()
    }

}
