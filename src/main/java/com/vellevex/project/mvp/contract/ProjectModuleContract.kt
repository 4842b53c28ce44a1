/*
 * Loads a module's detail and the options for a select field, each fetched by the Model as an
 * Observable. The Presenter's field-select load takes a url, a project id, the fragment and the
 * field item.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.ProjectModuleDetailRsp
import com.vellevex.project.bean.ProjectModuleFieldSelectBean
import com.vellevex.project.ui.fragment.ProjectModule.ProjectModuleGroupFragment
import rx.Observable

interface ProjectModuleContract {
    interface Model : BaseModel {
        fun fetchModuleDetail(moduleId: String): Observable<ProjectModuleDetailRsp>

        fun fetchFieldSelects(projectId: String, authId: String): Observable<List<ProjectModuleFieldSelectBean>>
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun loadModuleDetail(cagetoryId: String)
        abstract fun loadFieldSelectItems(url: String, projectId: String, fragment: ProjectModuleGroupFragment, selectItem: ProjectModuleGroupFragment.FieldSelectItem)
    }

    interface View : BaseView {
        fun showModuleDetail(rsp: ProjectModuleDetailRsp?)

        /**
         * Takes a fragment and a field item alongside the list, matching the arguments of
         * loadFieldSelectItems, so the options can be tied to the field that requested them.
         */
        fun showFieldSelect(list: List<ProjectModuleFieldSelectBean>?, fragment: ProjectModuleGroupFragment, item: ProjectModuleGroupFragment.FieldSelectItem)
    }
}
