/*
 * Sets up the knowledge screen: the presenter's loadKnowledge takes no arguments, the model fetch
 * returns an rx Observable, and the view callback accepts a null response.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.KnowledgeRsp
import rx.Observable

interface KnowledgeContract {

    interface Model : BaseModel {
        fun getKnowledge(): Observable<KnowledgeRsp>
    }

    interface View : BaseView {
        fun showKnowledge(rsp: KnowledgeRsp?)
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun loadKnowledge()
    }
}
