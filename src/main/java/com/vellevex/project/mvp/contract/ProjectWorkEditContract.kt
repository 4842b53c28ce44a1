/*
 * Declares the View, Presenter and Model for editing a project work record. The Presenter uploads
 * a file, loads meta values and module field options, and saves an EditProjectWorkReq, and each
 * Model call returns an rx Observable. Results come back through the View's error, save, meta
 * value and module field callbacks.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.EditProjectWorkReq
import com.vellevex.project.bean.MetaValueRsp
import com.vellevex.project.bean.ProjectModuleFieldSelectBean
import com.vellevex.project.ui.fragment.ProjectModule.ProjectModuleGroupFragment

import okhttp3.MultipartBody

import rx.Observable

interface ProjectWorkEditContract {

    interface View : BaseView {
        fun showError(errorMsg: String?)
        fun showSaveResult(data: SimpleBeanRsp)
        /**
         * The top flag is not part of Model.getMetaValues, so it comes from the isFirst argument
         * of loadFieldMetaValues rather than from the response.
         */
        fun showMetaValues(data: List<MetaValueRsp>,top:Boolean)
        fun showModuleFields(data: MutableList<ProjectModuleFieldSelectBean>?,fragment: ProjectModuleGroupFragment,fielditem: ProjectModuleGroupFragment.FieldSelectItem)
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun uploadFile(file: MultipartBody.Part)
        abstract fun loadFieldMetaValues(metaValue: String, isFirst: Boolean)
        abstract fun saveProjectWork(sideStationDto: EditProjectWorkReq)
        /**
         * Model.getModuleFields takes only an id and a type, so the fragment and selectItem have
         * to be kept by the Presenter to hand back in showModuleFields with the fetched options.
         */
        abstract fun loadFieldSelectItems(url: String, projectId: String, fragment: ProjectModuleGroupFragment, selectItem: ProjectModuleGroupFragment.FieldSelectItem)
    }

    interface Model : BaseModel {
        fun saveProjectWork(req:EditProjectWorkReq):Observable<SimpleBeanRsp>
        fun uploadFile(file:MultipartBody.Part):Observable<SimpleBeanRsp>
        fun getMetaValues(mid:String):Observable<List<MetaValueRsp>>
        fun getModuleFields(id:String,type:String):Observable<List<ProjectModuleFieldSelectBean>>
    }
}
