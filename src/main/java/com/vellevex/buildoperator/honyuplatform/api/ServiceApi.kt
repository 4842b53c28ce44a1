/*
 * Collects assorted Retrofit endpoints: file and signature uploads, avatar and version lookups,
 * feedback, update checks, onsite status, participants and automatic login. Every method but
 * saveMessageSync returns an RxJava 1 Observable that performs its request when subscribed.
 * saveMessageSync returns a Retrofit Call for synchronous or callback use instead. The routes
 * begin with a slash, so they resolve from the host root of the base URL.
 */
package com.vellevex.buildoperator.honyuplatform.api

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.buildoperator.honyuplatform.bean.FeedbackReq
import com.vellevex.buildoperator.honyuplatform.bean.HistoryVersionRsp
import com.vellevex.buildoperator.honyuplatform.bean.LoginAutoReq
import com.vellevex.buildoperator.honyuplatform.bean.MyHeaderPathRsp
import com.vellevex.buildoperator.honyuplatform.bean.SignatureInfo
import com.vellevex.buildoperator.honyuplatform.bean.UpdateAppReq
import com.vellevex.buildoperator.honyuplatform.bean.UpdateAppRsp
import com.vellevex.buildoperator.honyuplatform.bean.VistingServiceReq
import com.vellevex.user.bean.LoginRsp

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

import rx.Observable

/**
 *
 * @FileName:
 *          com.vellevex.buildoperator.honyuplatform.api.ServiceApi
 */
interface ServiceApi {
    /**
     * The caller builds the MultipartBody.Part, including its name, filename and media type, and
     * Retrofit sends it as the only part.
     */
    @Multipart
    @POST("/app/file/upload")
    fun uploadFile(@Part part: MultipartBody.Part): Observable<SimpleBeanRsp>

    /**
     * loginName is sent as a URL-encoded query parameter, and the avatar path comes back in the
     * capital-D Data field of MyHeaderPathRsp.
     */
    @GET("/Platform/HY/HumanResources/GetUserAvatarByLoginName")
    fun getUserAvatar(@Query("loginName") loginName: String): Observable<MyHeaderPathRsp>


    /**
     * The response must be a top-level array, which is decoded straight into a list of
     * SignatureInfo.
     */
    @GET("/autograph")
    fun getSignatures(): Observable<List<SignatureInfo>>

    /**
     * The form-encoded body holds a single field named path, so the value travels in the body and
     * not in the URL.
     */
    @POST("/autograph/upload")
    @FormUrlEncoded
    fun uploadSignature(@Field("path") path: String): Observable<SimpleBeanRsp>

    /**
     * The id is URL-encoded into the path, and the PUT carries no body.
     */
    @PUT("/autograph/disable/{id}")
    fun disableSignature(@Path("id") id: String): Observable<SimpleBeanRsp>

    /**
     * This is a PUT with no body, and only the path id selects which signature is set.
     */
    @PUT("/autograph/setting/{id}")
    fun setSignatureSetting(@Path("id") id: String): Observable<SimpleBeanRsp>

    /**
     * The dictionary key is fixed in the route, and the data list in the result may be null.
     */
    @GET("/sysDictionary/selectByCategoryDatakey/app_version")
    fun getHistoryVersions(): Observable<HistoryVersionRsp>


    /**
     * 提交问题反馈
     */
    @POST("/ProblemFeedback")
    fun submitFeedback(@Body feedbackReq: FeedbackReq): Observable<SimpleBeanRsp>

    /**
     * 检查应用更新
     */
    @POST("/hyoa/AppVersion/GetApk")
    fun checkAppUpdate(@Body req: UpdateAppReq): Observable<UpdateAppRsp>

    /**
     * 更新用户是否在外勤
     */
    @POST("/saveOnsiteServices")
    fun saveOnsiteServices(@Body req: VistingServiceReq): Observable<SimpleBeanRsp>

    /**
     * 获取参与人员
     */
    @GET("/company/participate/personnel/{projectId}/{userId}")
    fun getParticipatePersonnel(@Path("projectId") projectId: String, @Path("userId") userId: String): Observable<SimpleBeanRsp>

    /**
     * 消息自动登录
     */
    @POST("/app/automatic/{platform}")
    fun autoLogin(@Path("platform") platform: String, @Body loginAutoReq: LoginAutoReq): Observable<LoginRsp>

    /**
     * This uses the same route as MessageApi.saveMessage but returns a one-shot Call. The caller
     * must execute or enqueue it exactly once, because a second execution throws.
     */
    @GET("/app/push/message/save/{messageId}")
    fun saveMessageSync(@Path("messageId") messageId: String): Call<SimpleBeanRsp>
}
