/*
 * Base fragment for screens that use a presenter. In onCreateView it builds a Dagger activity
 * component from the application's app component, the host activity and this fragment as lifecycle
 * provider. It then lets the subclass set up its views and gives the presenter the activity as
 * context. On destroy it detaches the presenter.
 */
package com.vellevex.base.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.vellevex.base.common.BaseApplication
import com.vellevex.base.injection.component.ActivityComponent
import com.vellevex.base.injection.component.DaggerActivityComponent
import com.vellevex.base.injection.module.ActivityModule
import com.vellevex.base.injection.module.LifecycleProviderModule
import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.view.BaseView
import org.jetbrains.anko.toast

abstract class BaseMvpFragment<T : BasePresenter<*, *>> : BaseFragment(), BaseView {
    lateinit var presenter: T
    /** The presenter under the name some screens read it by. */
    val mPresenter: T get() = presenter
    lateinit var activityComponent: ActivityComponent

    private fun initActivityComponent() {
        activityComponent = DaggerActivityComponent.builder()
                .appComponent((activity!!.application as BaseApplication).appComponent)
                .activityModule(ActivityModule(activity!!))
                .lifecycleProviderModule(LifecycleProviderModule(this))
                .build()
    }

    override fun showToast(text: String) {
        // If the fragment is detached, activity is null and no toast is shown.
        activity?.toast(text)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The order matters. The component has to exist before initViews can use it, and presenter
        // is lateinit, so initViews must assign it before the next line reads it. Otherwise an
        // UninitializedPropertyAccessException is thrown. The !! also throws if the fragment is
        // not attached to an activity.
        initActivityComponent()
        initViews()
        mPresenter.context = activity!!
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    abstract protected fun initViews()

    /**
     * The super call first unregisters this fragment from Bus, and then the presenter is detached.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPresenter.onDetach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
