/*
 * Declares the Retrofit endpoints for push messages: a list query posted with a request body,
 * saving one message by id, and marking all messages read, each returned as an RxJava 1
 * Observable.
 */
package com.vellevex.buildoperator.honyuplatform.api

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.message.bean.MessageInfo
import com.vellevex.message.bean.MessageListReq

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

import rx.Observable

/**
 *
 * @FileName:
 *          com.vellevex.buildoperator.honyuplatform.api.MessageApi
 */
interface MessageApi {
    /**
     * The request object becomes the POST body through the Retrofit instance's converter.
     */
    @POST("/app/push/message/flowlist")
    fun fetchMessageList(@Body req: MessageListReq): Observable<MessageInfo>

    /**
     * A GET that saves; messageId is URL-encoded into the path, and ServiceApi.saveMessageSync
     * calls this same route.
     */
    @GET("/app/push/message/save/{messageId}")
    fun saveMessage(@Path("messageId") messageId: String): Observable<SimpleBeanRsp>

    @GET("/app/push/message/readAllMsg")
    fun markAllMessagesRead(): Observable<SimpleBeanRsp>
}
