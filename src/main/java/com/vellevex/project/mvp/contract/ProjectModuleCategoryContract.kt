/*
 * Loads one module category: the Model fetches it by two id strings as an Observable, and the View
 * shows the nullable result.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.ProjectModuleCategoryRsp
import rx.Observable

interface ProjectModuleCategoryContract {
    interface Model : BaseModel {
        fun fetchModuleCategory(projectId: String, authId: String): Observable<ProjectModuleCategoryRsp>
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        /**
         * Takes two strings, as fetchModuleCategory does, but under different names, so the
         * implementing presenter decides how they map.
         */
        abstract fun loadModuleCategory(workType: String, cagetoryId: String)
    }

    interface View : BaseView {
        fun showModuleCategory(moduleCategory: ProjectModuleCategoryRsp?)
    }
}
