/*
 * Backs the edit forms for profile records, with one stateless call per operation against UserApi
 * on the www host. Category lookups return MyInfoCategoryRsp for the pickers, saves post the
 * matching request bean, and deletes take a record id. Every write returns MyInfoSimpleRsp, and
 * nothing is cached, so each call reaches the server.
 */
package com.vellevex.user.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.buildoperator.honyuplatform.api.UserApi
import com.vellevex.user.bean.MyInfoCategoryRsp
import com.vellevex.user.bean.MyInfoCertificateEditReq
import com.vellevex.user.bean.MyInfoEducationEditReq
import com.vellevex.user.bean.MyInfoFamilyEditReq
import com.vellevex.user.bean.MyInfoSimpleRsp
import com.vellevex.user.bean.MyInfoWorkEditReq
import com.vellevex.user.mvp.contract.MyInfoCertificateEditContract
import rx.Observable

class MyInfoCertificateEditMod : MyInfoCertificateEditContract.Model {


    /**
     * The type string is forwarded unchanged to getQualifications, and no check on its value
     * happens here.
     */
    override fun getSubCategories(type: String): Observable<MyInfoCategoryRsp> {
        return RetrofitFactory.instance.create(UserApi::class.java, HostType.wwwType).getQualifications(type)
    }

    override fun deleteWork(id: String): Observable<MyInfoSimpleRsp> {
        return RetrofitFactory.instance.create(UserApi::class.java, HostType.wwwType).deleteCertificates(id)
    }

    /**
     * The parent list comes from getCompanyOrScale by a separate request, so the form loads parent
     * and child lists independently.
     */
    override fun getParentCategories(type: String): Observable<MyInfoCategoryRsp> {
        return RetrofitFactory.instance.create(UserApi::class.java, HostType.wwwType).getCompanyOrScale(type)
    }


    /**
     * The certificate bean is posted as is to saveCertificates, and the reply reports the outcome.
     */
    override fun saveCertificate(req: MyInfoCertificateEditReq): Observable<MyInfoSimpleRsp> {
        return RetrofitFactory.instance.create(UserApi::class.java, HostType.wwwType).saveCertificates(req)
    }

    override fun deleteCertificate(id: String): Observable<MyInfoSimpleRsp> {
        return RetrofitFactory.instance.create(UserApi::class.java, HostType.wwwType).deleteFamilyMemberHistory(id)
    }

    /**
     * The id is forwarded unchanged, so an empty or unknown id is handled only by the server's
     * reply.
     */
    override fun deleteEducation(id: String): Observable<MyInfoSimpleRsp> {
        return RetrofitFactory.instance.create(UserApi::class.java, HostType.wwwType).deleteEducationHistory(id)
    }

    override fun deleteFamily(id: String): Observable<MyInfoSimpleRsp> {
        return RetrofitFactory.instance.create(UserApi::class.java, HostType.wwwType).deleteJobHistory(id)
    }

    override fun getEducationCategories(): Observable<MyInfoCategoryRsp> {
        return RetrofitFactory.instance.create(UserApi::class.java, HostType.wwwType).getMemberRelationships()
    }

    override fun getCertificateCategories(): Observable<MyInfoCategoryRsp> {
        return RetrofitFactory.instance.create(UserApi::class.java, HostType.wwwType).getEducationTypes()
    }

    /**
     * saveEducation, saveWork and saveFamily each post their own request type to the matching
     * history endpoint.
     */
    override fun saveEducation(req: MyInfoEducationEditReq): Observable<MyInfoSimpleRsp> {
        return RetrofitFactory.instance.create(UserApi::class.java, HostType.wwwType).saveEducationHistory(req)
    }

    override fun saveWork(req: MyInfoWorkEditReq): Observable<MyInfoSimpleRsp> {
        return RetrofitFactory.instance.create(UserApi::class.java, HostType.wwwType).saveJobHistory(req)
    }

    override fun saveFamily(req: MyInfoFamilyEditReq): Observable<MyInfoSimpleRsp> {
        return RetrofitFactory.instance.create(UserApi::class.java, HostType.wwwType).saveFamilyMemberHistory(req)

    }

}
