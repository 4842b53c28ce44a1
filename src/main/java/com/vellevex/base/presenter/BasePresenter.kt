package com.vellevex.base.presenter

import android.content.Context
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.trello.rxlifecycle.LifecycleProvider

abstract class BasePresenter<T : BaseView, E : BaseModel> : ViewStateListener {

    /**
     * These lateinit fields must be assigned before first use, or reading one throws.
     */
    lateinit var mView: T

    lateinit var mModel: E

    lateinit var lifecycleProvider: LifecycleProvider<*>

    lateinit var context: Context

    override fun onDetach() {
        super.onDetach()
    }

}
