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

    lateinit var model: E

    lateinit var lifecycleProvider: LifecycleProvider<*>

    lateinit var context: Context

    /** The same four under the names the other presenters read them by. */
    var view: T
        get() = mView
        set(value) { mView = value }

    var mModel: E
        get() = model
        set(value) { model = value }

    var mLifecycleProvider: LifecycleProvider<*>
        get() = lifecycleProvider
        set(value) { lifecycleProvider = value }

    var mContext: Context
        get() = context
        set(value) { context = value }

    /** Gives the presenter its view; screens call it right after injection. */
    fun attachView(mView: T) {
        this.mView = mView
    }

    override fun onDetach() {
        super.onDetach()
    }

}
