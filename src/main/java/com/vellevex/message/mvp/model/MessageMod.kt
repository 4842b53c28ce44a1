/*
 * Implements the message model by forwarding each request to MessageApi. The API is obtained from
 * RetrofitFactory.instance for HostType.toolType on every call, and its Observable is returned
 * unchanged for the presenter to subscribe to.
 */
package com.vellevex.message.mvp.model

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.buildoperator.honyuplatform.api.MessageApi
import com.vellevex.message.bean.MessageInfo
import com.vellevex.message.bean.MessageListReq
import com.vellevex.message.mvp.contract.MessageContract
import rx.Observable

class MessageMod:MessageContract.Model {
    override fun getMessageList(pageDto: MessageListReq): Observable<MessageInfo> {
        return RetrofitFactory.instance.create(MessageApi::class.java, HostType.toolType)
            .fetchMessageList(pageDto)
    }

    /**
     * Marking one message read goes through the saveMessage endpoint, with only the message id
     * sent.
     */
    override fun readMessage(messageId: String): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(MessageApi::class.java, HostType.toolType)
            .saveMessage(messageId)
    }

    override fun readAllMessages(): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(MessageApi::class.java, HostType.toolType)
            .markAllMessagesRead()
    }
}
