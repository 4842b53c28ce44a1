/*
 * Defines the three roles of the message screen. The View receives results, and the Model returns
 * Observables for the list, single-read and read-all requests. The Presenter connects a View and a
 * Model through BasePresenter.
 */
package com.vellevex.message.mvp.contract

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.message.bean.MessageInfo
import com.vellevex.message.bean.MessageListReq
import rx.Observable

interface MessageContract{
    interface View:BaseView{
        fun showMessageList(messageInfo: MessageInfo?)
        /**
         * The position is handed back unchanged so the view knows which row the result belongs to,
         * and result may be null.
         */
        fun showReadResult(result: SimpleBeanRsp?, position:Int)
        fun showReadAll(result:SimpleBeanRsp)
    }
    abstract class Presenter: BasePresenter<View, Model>()
    interface Model:BaseModel{
        fun getMessageList(pageDto: MessageListReq):Observable<MessageInfo>
        fun readMessage(messageId:String):Observable<SimpleBeanRsp>
        fun readAllMessages():Observable<SimpleBeanRsp>
    }
}
