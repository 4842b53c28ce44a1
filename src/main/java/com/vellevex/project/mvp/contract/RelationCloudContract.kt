/*
 * Declares the contract for a relation cloud list with meta value lookups. The Presenter loads the
 * list from a RelationCloudListReq and the meta values from an id, and the Model returns both as
 * rx Observables.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.MetaValueRsp
import com.vellevex.project.bean.RelationCloudListReq
import com.vellevex.project.bean.RelationCloudListRsp

import rx.Observable

interface RelationCloudContract {

    interface View : BaseView {
        /**
         * isMore and type are not in the response list, so whoever calls this must supply them
         * with each delivery.
         */
        fun showRelationCloudList(data: List<RelationCloudListRsp>,isMore:Boolean,type:Int)
        fun showMetaValues(data: List<MetaValueRsp>)
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        /**
         * needCache and caches are not passed to Model.getRelationCloudList, so any caching they
         * control sits in the Presenter.
         */
        abstract fun loadRelationCloudList(relationCloudListReq: RelationCloudListReq, needCache: Boolean, caches: Int)
        abstract fun loadMetaValues(metaValue: String)
    }

    interface Model : BaseModel {
        fun getRelationCloudList(req:RelationCloudListReq):Observable<List<RelationCloudListRsp>>
        fun getMetaValues(id:String):Observable<List<MetaValueRsp>>
    }
}
