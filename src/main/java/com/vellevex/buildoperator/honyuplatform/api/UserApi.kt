/*
 * Declares the user-facing Retrofit endpoints: login, registration and logout, password changes,
 * WeChat binding, the address book, company search, provinces, and HR profile records (basic info,
 * jobs, certificates, education, family) with their lookup categories. Profile records follow a
 * pattern: fetch by loginName, delete with a GET that carries an id query, and save by posting a
 * body. Most calls return an RxJava 1 Observable of the decoded body. uploadFiles instead takes
 * its target through @Url and sends a list of multipart parts. Routes without a leading slash,
 * such as the login and WeChat ones, resolve relative to the base URL's path.
 */
package com.vellevex.buildoperator.honyuplatform.api

import com.vellevex.base.bean.CityListRsp
import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.user.bean.ClerkDetailInfo
import com.vellevex.user.bean.ClerkInfo
import com.vellevex.user.bean.EditPasswordReq
import com.vellevex.user.bean.LoginReq
import com.vellevex.user.bean.LoginRsp
import com.vellevex.user.bean.LoginSMSReq
import com.vellevex.user.bean.ModifyPasswordReq
import com.vellevex.user.bean.MyInfoBasicEditReq
import com.vellevex.user.bean.MyInfoBasicRsp
import com.vellevex.user.bean.MyInfoCategoryRsp
import com.vellevex.user.bean.MyInfoCertificateEditReq
import com.vellevex.user.bean.MyInfoCertificateRsp
import com.vellevex.user.bean.MyInfoEducationEditReq
import com.vellevex.user.bean.MyInfoEducationRsp
import com.vellevex.user.bean.MyInfoFamilyEditReq
import com.vellevex.user.bean.MyInfoFamilyRsp
import com.vellevex.user.bean.MyInfoSimpleRsp
import com.vellevex.user.bean.MyInfoWorkEditReq
import com.vellevex.user.bean.MyInfoWorkRsp
import com.vellevex.user.bean.RegisterReq
import com.vellevex.user.bean.SendMessageReq
import com.vellevex.user.bean.SimpleCompanyRsp
import com.vellevex.user.bean.UnregisterVerifyReq
import com.vellevex.user.bean.UploadBean
import com.vellevex.user.bean.WXUnBindReq

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

import rx.Observable

/**
 * 用户相关api
 * @FileName:
 *          com.vellevex.buildoperator.honyuplatform.api.UserApi
 */
interface UserApi {
    /**
     * 注销登录
     */
    @GET("/app/logout")
    fun logout(): Observable<SimpleBeanRsp>


    /**
     * With no leading slash, Retrofit appends this route to the base URL path, so any directory
     * prefix in the base URL is kept. platform is URL-encoded into the route.
     */
    @POST("login/app/{platform}")
    fun loginByPlatform(@Body loginReq: LoginReq, @Path("platform") platform: String): Observable<LoginRsp>

    /**
     * The UnregisterVerifyReq body is posted to the root /validate route, and only a SimpleBeanRsp
     * comes back, so the caller reads the outcome from it.
     */
    @POST("/validate")
    fun verifyUnregister(@Body req: UnregisterVerifyReq): Observable<SimpleBeanRsp>

    /**
     * This is a versioned v2 route. Registration returns a SimpleBeanRsp rather than a LoginRsp,
     * so the call yields no login session.
     */
    @POST("/v2/app/register/{platform}")
    fun registerByPlatform(@Body req: RegisterReq, @Path("platform") platform: String): Observable<SimpleBeanRsp>


    /**
     * Fetches static province data from a template path and decodes it into CityListRsp.
     */
    @GET("/hyoa/template/js/province")
    fun getProvinces(): Observable<CityListRsp>

    /**
     * This PUT takes ModifyPasswordReq, while updatePassword below uses a different route and
     * EditPasswordReq.
     */
    @PUT("/changePassWord/app")
    fun changePassword(@Body req: ModifyPasswordReq): Observable<SimpleBeanRsp>


    //    忘记密码
    @PUT("/updatePassword/app")
    fun updatePassword(@Body req: EditPasswordReq): Observable<SimpleBeanRsp>


    /**
     * This POST has no body, and the bound state comes back only inside the SimpleBeanRsp.
     */
    @POST("/weChat/isBind")
    fun isWeChatBound(): Observable<SimpleBeanRsp>

    /**
     * It shares LoginSMSReq with bindWeChat, resolves under the base URL path because there is no
     * leading slash, and returns a full LoginRsp.
     */
    @POST("login/weChat/{platform}")
    fun loginWeChat(@Body req: LoginSMSReq, @Path("platform") platform: String): Observable<LoginRsp>


    /**
     * Both the user id and the state travel as path segments, so state is passed as a string and
     * URL-encoded like the id.
     */
    @PUT("/addressBook/collect/{collectionUserId}/{state}")
    fun collectUser(@Path("collectionUserId") collectionUserId: String, @Path("state") state: String): Observable<SimpleBeanRsp>

    /**
     * companyCode fills the path, and the response is a bare array of ClerkInfo.
     */
    @GET("/addressBook/{companyCode}")
    fun getClerksByCompany(@Path("companyCode") companyCode: String): Observable<List<ClerkInfo>>

    /**
     * Takes no parameters and returns a bare array of the collected ClerkInfo entries.
     */
    @GET("/addressBook/getCollection")
    fun getCollectedClerks(): Observable<List<ClerkInfo>>

    /**
     * Returns the detailed ClerkDetailInfo for one userId, not the summary ClerkInfo used by the
     * list calls.
     */
    @GET("/addressBook/getAddrBookUser/{userId}")
    fun getAddressBookUser(@Path("userId") userId: String): Observable<ClerkDetailInfo>

    /**
     * name is sent as a URL-encoded query, and the result is a bare array of SimpleCompanyRsp.
     */
    @GET("/v2/app/company")
    fun searchCompanies(@Query("name") name: String): Observable<List<SimpleCompanyRsp>>

    /**
     * 获取用户信息
     */
    @GET("/Platform/HY/HumanResources/GetUserInfoByLoginName")
    fun getUserInfo(@Query("loginName") loginName: String): Observable<MyInfoBasicRsp>

    /**
     * 更新用户基本信息
     */
    @POST("/Platform/HY/HumanResources/UpdateUserInfoByAPP")
    fun updateBasicInfo(@Body req: MyInfoBasicEditReq): Observable<MyInfoSimpleRsp>

    /**
     * 获取用户工作经历
     */
    @GET("/Platform/HY/HumanResources/GettJobHistoryByLoginName")
    fun getJobHistory(@Query("loginName") loginName: String): Observable<MyInfoWorkRsp>

    /**
     * 获取成员关系分类
     */
    @GET("/Platform/HY/HumanResources/GetMemberRelationship")
    fun getMemberRelationships(): Observable<MyInfoCategoryRsp>

    /**
     * 删除用户工作经历
     */
    @GET("/Platform/HY/HumanResources/DeleteJobHistory")
    fun deleteJobHistory(@Query("id") id: String): Observable<MyInfoSimpleRsp>

    /**
     * 保存用户工作经历
     */
    @POST("/Platform/HY/HumanResources/SaveJobHistory")
    fun saveJobHistory(@Body req: MyInfoWorkEditReq): Observable<MyInfoSimpleRsp>

    /**
     * 获取用户证书
     */
    @GET("/Platform/HY/HumanResources/GettCertificatesByLoginName")
    fun getCertificates(@Query("loginName") loginName: String): Observable<MyInfoCertificateRsp>

    /**
     * 获取证件类型
     */
    @GET("/Platform/HY/HumanResources/GetQualificationsTypeOrName")
    fun getQualifications(@Query("type") type: String): Observable<MyInfoCategoryRsp>

    /**
     * 删除用户证书
     */
    @GET("/Platform/HY/HumanResources/DeleteCertificates")
    fun deleteCertificates(@Query("id") id: String): Observable<MyInfoSimpleRsp>

    /**
     * 保存用户证书
     */
    @POST("/Platform/HY/HumanResources/SaveCertificates")
    fun saveCertificates(@Body req: MyInfoCertificateEditReq): Observable<MyInfoSimpleRsp>

    /**
     * 获取用户教育经历信息
     */
    @GET("/Platform/HY/HumanResources/GettEducationHistoryByLoginName")
    fun getEducationHistory(@Query("loginName") loginName: String): Observable<MyInfoEducationRsp>

    /**
     * 获取教育类型
     */
    @GET("/Platform/HY/HumanResources/GetEducation")
    fun getEducationTypes(): Observable<MyInfoCategoryRsp>

    /**
     * 删除用户教育经历
     */
    @GET("/Platform/HY/HumanResources/DeleteEducationHistorys")
    fun deleteEducationHistory(@Query("id") id: String): Observable<MyInfoSimpleRsp>

    /**
     * 保存用户教育经历
     */
    @POST("/Platform/HY/HumanResources/SaveEducationHistory")
    fun saveEducationHistory(@Body req: MyInfoEducationEditReq): Observable<MyInfoSimpleRsp>

    /**
     * 获取用户家庭成员信息
     */
    @GET("/Platform/HY/HumanResources/GetFamilyMemberByLoginName")
    fun getFamilyMembers(@Query("loginName") loginName: String): Observable<MyInfoFamilyRsp>

    /**
     * 删除用户家庭成员信息
     */
    @GET("/Platform/HY/HumanResources/DeleteFamilyMemberHistorys")
    fun deleteFamilyMemberHistory(@Query("id") id: String): Observable<MyInfoSimpleRsp>

    /**
     * 保存用户家庭与社会关系
     */
    @POST("/Platform/HY/HumanResources/SaveFamilyMemberHistory")
    fun saveFamilyMemberHistory(@Body req: MyInfoFamilyEditReq): Observable<MyInfoSimpleRsp>

    /**
     * 获取公司类型
     */
    @GET("/Platform/HY/HumanResources/GetCompanyOrScale")
    fun getCompanyOrScale(@Query("type") scale: String): Observable<MyInfoCategoryRsp>

    /**
     * 绑定微信
     */
    @POST("login/weChat/bind")
    fun bindWeChat(@Body req: LoginSMSReq): Observable<LoginRsp>

    /**
     * 解绑微信
     */
    @POST("/weChat/unbind")
    fun unbindWeChat(@Body req: WXUnBindReq): Observable<SimpleBeanRsp>


    /**
     * 发送消息
     */
    @POST("/v2/send/app/message")
    fun sendMessage(@Body req: SendMessageReq): Observable<SimpleBeanRsp>

    /**
     * 上传文件
     */
    @Multipart
    @POST
    fun uploadFiles(@Url url: String, @Part file: List<MultipartBody.Part>): Observable<UploadBean>
}
