/*
 * Defines the work task start screen's Model, which fetches a task's detail and filter categories
 * and submits a task, its View callbacks, and a Presenter bound to both through BasePresenter's
 * type parameters; WorkTaskStartPresneter passes null to each callback on failure, and the filter
 * key so the view knows which list arrived.
 */
package com.vellevex.project.ui.activity.WorkTask.mvp

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.ui.activity.Oversee.bean.TechnologyFilterCategoryRsp
import com.vellevex.project.ui.activity.WorkTask.bean.WorkTaskDetailRsp
import com.vellevex.project.ui.activity.WorkTask.bean.WorkTaskStartReq
import rx.Observable

interface WorkTaskStartContract {
    //视图类 提供回调方法
    interface View : BaseView {
        fun onWorkTaskDetailLoaded(rsp:WorkTaskDetailRsp?)
        fun onTechnologyFilterLoaded(rsp: TechnologyFilterCategoryRsp?,key:String)
        fun onSubmitResult(data: SimpleBeanRsp?)
    }

    //数据类 获取数据
    interface Model : BaseModel {
        fun loadWorkTaskDetail(id: String): Observable<WorkTaskDetailRsp>
        fun loadTechnologyFilter(key:String,type:String):Observable<TechnologyFilterCategoryRsp>
        fun submitWorkTask(req: WorkTaskStartReq):Observable<SimpleBeanRsp>
    }

    //逻辑类 从数据类加载数据 并且回调视图界面
    abstract class Presenter : BasePresenter<View, Model>()
}
