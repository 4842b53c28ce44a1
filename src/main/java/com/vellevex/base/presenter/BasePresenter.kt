package com.vellevex.base.presenter

import android.content.Context
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.trello.rxlifecycle.LifecycleProvider

abstract class BasePresenter<T : BaseView, E : BaseModel> : ViewStateListener {

    /**
     * These lateinit fields must be assigned before first use, or reading one throws.
     */
    lateinit var view: T

    lateinit var model: E

    lateinit var mLifecycleProvider: LifecycleProvider<*>

    lateinit var mContext: Context

    override fun onDetach() {
        super.onDetach()
    }

}
