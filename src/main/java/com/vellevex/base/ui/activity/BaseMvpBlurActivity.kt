/*
 * MVP set-up built on BlurActivity. onCreate builds the ActivityComponent from the application's
 * AppComponent and calls initViews. It then gives the presenter this activity as context and runs
 * ARouter injection.
 */
package com.vellevex.base.ui.activity

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.vellevex.base.common.BaseApplication
import com.vellevex.base.injection.component.ActivityComponent
import com.vellevex.base.injection.component.DaggerActivityComponent
import com.vellevex.base.injection.module.ActivityModule
import com.vellevex.base.injection.module.LifecycleProviderModule
import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.view.BaseView
import org.jetbrains.anko.toast

/**
 * BaseMvpBlurActivity
 **/

abstract class BaseMvpBlurActivity<out T : BasePresenter<*, *>> : BlurActivity(), BaseView {

    /**
     * This runs after the component is built, and the subclass must assign presenter here, because
     * onCreate reads it right after this call.
     */
    protected abstract fun initViews()
    lateinit var presenter: @UnsafeVariance T
    /** The presenter under the name some screens read it by. */
    val mPresenter: @UnsafeVariance T get() = presenter
    lateinit var activityComponent: ActivityComponent

    private fun initComponent() {
        activityComponent = DaggerActivityComponent
            .builder()
            .appComponent((application as BaseApplication).appComponent)
            .activityModule(ActivityModule(this))
            .lifecycleProviderModule(LifecycleProviderModule(this))
            .build()
    }

    /**
     * 简单弹窗
     * @param text 文本
     */
    override fun showToast(text: String) {
        toast(text)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initComponent()
        initViews()
        mPresenter.context = this
        ARouter.getInstance().inject(this)
    }

}
