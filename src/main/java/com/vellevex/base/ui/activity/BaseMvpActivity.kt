/*
 * Base for MVP screens. onCreate builds the Dagger ActivityComponent from the application's
 * AppComponent and then calls initViews, where the subclass injects and assigns presenter. Next it
 * gives the presenter this activity as context and runs ARouter field injection. onDestroy
 * detaches the presenter.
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
 * BaseMvpActivity
 **/

abstract class BaseMvpActivity<out T : BasePresenter<*, *>> : BaseActivity(), BaseView {

    /**
     * Runs after initComponent, so activityComponent is ready; it must set mPresenter before
     * onCreate uses it.
     */
    protected abstract fun initViews()
    /**
     * onCreate and onDestroy both read this through mPresenter, so a subclass that never assigns
     * it throws in onCreate.
     */
    lateinit var presenter: @UnsafeVariance T
    /** The presenter under the name some screens read it by. */
    val mPresenter: @UnsafeVariance T get() = presenter
    lateinit var activityComponent: ActivityComponent

    private fun initComponent() {
        // The application must be a BaseApplication, or this cast throws.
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

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.onDetach()
    }
}
