/*
 * Runs the message requests for the view. Each method subscribes to a model Observable through
 * subscribeWithLifecycle with lifecycleProvider and hands onNext results to the matching View
 * callback. In the list and single-read calls, failures first go to BaseSubscriber.onError and
 * then reach the view as null.
 */
package com.vellevex.message.mvp.presenter

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.message.bean.MessageInfo
import com.vellevex.message.bean.MessageListReq
import com.vellevex.message.mvp.contract.MessageContract

class MessagePresenter:MessageContract.Presenter() {
    fun readMessage(messageId: String,position:Int) {
        subscribeWithLifecycle(model.readMessage(messageId),object : BaseSubscriber<SimpleBeanRsp>(view,context,false){
            override fun onNext(t: SimpleBeanRsp) {
                view.showReadResult(t,position)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // Null tells the view the read failed, while position still identifies the
                // affected row.
                view.showReadResult(null,position)
            }
        },lifecycleProvider)
    }

    /**
     * There is no onError override here, so failures are left to BaseSubscriber and showReadAll is
     * not called.
     */
    fun readAllMessages() {
        subscribeWithLifecycle(model.readAllMessages(),object:BaseSubscriber<SimpleBeanRsp>(view,context,true){
            override fun onNext(t: SimpleBeanRsp) {
                view.showReadAll(t)
            }
        },lifecycleProvider)
    }

    fun loadMessageList(pageDto: MessageListReq) {
        subscribeWithLifecycle(model.getMessageList(pageDto),object:BaseSubscriber<MessageInfo>(view,context,false){
            override fun onNext(t: MessageInfo) {
               view.showMessageList(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.showMessageList(null)
            }
        },lifecycleProvider)
    }
}
