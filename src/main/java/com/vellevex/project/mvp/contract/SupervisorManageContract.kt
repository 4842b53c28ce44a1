/*
 * Defines how a supervisor management screen, its presenter and its model talk. The Presenter's
 * abstract methods are the screen's entry points, the Model returns each remote result as an
 * RxJava Observable, and the View receives results through its show methods.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.MetaValueRsp
import com.vellevex.project.bean.SupervisoManageReq
import com.vellevex.project.bean.SupervisoManageRsp
import rx.Observable

interface SupervisorManageContract{
    interface Model :BaseModel{
        fun fetchSimpleBean(projectId: String): Observable<SimpleBeanRsp>

        fun fetchSupervisorManage(req: SupervisoManageReq): Observable<SupervisoManageRsp>
        fun updateSupervisorContent(contentId: String,content: SupervisoManageRsp.Content):Observable<SimpleBeanRsp>
        fun fetchMetaValues(dicType: String):Observable<List<MetaValueRsp>>
    }
    abstract class Presenter :BasePresenter<View, Model>(){
        abstract fun loadSupervisorList(companyUserDto: SupervisoManageReq)
        /**
         * This method and removeSupervisor both take a list position, and each View callback
         * carries a position or tag next to its result, which lets an implementation apply a
         * result to the row it concerns.
         */
        abstract fun updateSupervisor(id: String, companyUserDto: SupervisoManageRsp.Content, position: Int)
        abstract fun removeSupervisor(id: String, position: Int)
        abstract fun loadSupervisorMetaValues(projectId: String, content: SupervisoManageRsp.Content, position: Int)
    }
    interface View :BaseView{
        fun showSimpleBean(result:SimpleBeanRsp, position:Int)
        fun showSupervisorManage(rsp: SupervisoManageRsp?)
        fun showContentUpdateResult(result:SimpleBeanRsp,content:SupervisoManageRsp.Content,position:Int)
        fun showMetaValues(list:List<MetaValueRsp>,value:SupervisoManageRsp.Content,tag:Int)
    }
}
