/*
 * Defines the work task list screen's Model, which returns Rx Observables for the list, filter
 * categories and urging a task, its View callbacks, and a Presenter bound to both through
 * BasePresenter's type parameters; the presenter passes null to each callback when its request
 * fails.
 */
package com.vellevex.project.ui.activity.WorkTask.mvp

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.ui.activity.Oversee.bean.TechnologyFilterCategoryRsp
import com.vellevex.project.ui.activity.WorkTask.bean.WorkTaskListReq
import com.vellevex.project.ui.activity.WorkTask.bean.WorkTaskListRsp
import rx.Observable

interface WorkTaskListContract {
    //视图类 提供回调方法
    interface View : BaseView {
        /**
         * The two flags echo those of the load that produced rsp.
         */
        fun onWorkTaskListLoaded(rsp: WorkTaskListRsp?, isRefresh: Boolean, isLoadMore: Boolean)
        fun onTechnologyFilterLoaded(rsp: TechnologyFilterCategoryRsp?, key: String)
        fun onUrgeResult(rsp: SimpleBeanRsp?)
    }

    //数据类 获取数据
    interface Model : BaseModel {
        fun loadWorkTaskList(req: WorkTaskListReq): Observable<WorkTaskListRsp>
        fun loadTechnologyFilter(key: String, type: String): Observable<TechnologyFilterCategoryRsp>
        fun urgeWorkTask(id: String): Observable<SimpleBeanRsp>
    }

    //逻辑类 从数据类加载数据 并且回调视图界面
    abstract class Presenter : BasePresenter<View, Model>()
}
