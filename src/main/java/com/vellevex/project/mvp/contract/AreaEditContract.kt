/*
 * Declares the types for editing areas. The model lists areas by keyword and saves, updates,
 * deletes or batch-saves them, answering every write with SimpleBeanRsp. The view switches loading
 * and empty states and reports the list, errors, write results and delete results.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.AreaReq
import com.vellevex.project.bean.AreaRsp
import rx.Observable

interface AreaEditContract {
    interface View : BaseView {
        
        fun showAreaList(areas: List<AreaRsp>)
        
        fun showEmptyView()
        
        fun hideEmptyView()
        
        fun showLoading()
        
        fun hideLoading()
        
        fun showError()
        
        fun showOperationResult(result: com.vellevex.base.bean.SimpleBeanRsp)
        
        fun showDeleteResult(result: com.vellevex.base.bean.SimpleBeanRsp)
    }
    
    interface Model : BaseModel {
        
        fun getAreaList(keyword: String): Observable<List<AreaRsp>>
        
        fun saveArea(area: AreaReq): Observable<com.vellevex.base.bean.SimpleBeanRsp>
        
        fun updateArea(area: AreaReq): Observable<com.vellevex.base.bean.SimpleBeanRsp>
        
        /**
         * Deletion is keyed by an id string alone, while save and update take a full AreaReq.
         */
        fun deleteArea(id: String): Observable<com.vellevex.base.bean.SimpleBeanRsp>
        
        /**
         * Sends the whole list in one request and gets back one SimpleBeanRsp for all of it, not
         * one per area.
         */
        fun batchSaveAreas(areas: List<AreaReq>): Observable<com.vellevex.base.bean.SimpleBeanRsp>
    }
    
    abstract class Presenter : BasePresenter<AreaEditContract.View, AreaEditContract.Model>() {
    }
}
