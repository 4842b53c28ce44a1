/*
 * Loads the four lists on the user's records screen: certificates, work history, family members
 * and education history. Each list is keyed by the user's phone number and fetched from the www
 * host. The calls are independent and return separate Observables, so the caller decides whether
 * to run them in parallel or combine them.
 */
package com.vellevex.user.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.buildoperator.honyuplatform.api.UserApi
import com.vellevex.user.bean.MyInfoCertificateRsp
import com.vellevex.user.bean.MyInfoEducationRsp
import com.vellevex.user.bean.MyInfoFamilyRsp
import com.vellevex.user.bean.MyInfoWorkRsp
import com.vellevex.user.mvp.contract.MyInfoCertificateContract
import rx.Observable

class MyInfoCertificateMod : MyInfoCertificateContract.Model {

    /**
     * The phone number is forwarded unchanged, and this class does no formatting or empty check.
     */
    override fun getCertificates(phone: String): Observable<MyInfoCertificateRsp> {
        return RetrofitFactory.instance.create(UserApi::class.java, HostType.wwwType).getCertificates(phone)

    }

    override fun getWorks(phone: String): Observable<MyInfoWorkRsp> {
        return RetrofitFactory.instance.create(UserApi::class.java, HostType.wwwType).getJobHistory(phone)
    }

    override fun getFamilies(phone: String): Observable<MyInfoFamilyRsp> {
        return RetrofitFactory.instance.create(UserApi::class.java, HostType.wwwType).getFamilyMembers(phone)
    }

    override fun getEducations(phone: String): Observable<MyInfoEducationRsp> {
        return RetrofitFactory.instance.create(UserApi::class.java, HostType.wwwType).getEducationHistory(phone)
    }

}
