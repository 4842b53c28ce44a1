package com.vellevex.base.ui.fragment

import com.eightbitlab.rxbus.Bus
import com.trello.rxlifecycle.components.support.RxFragment

/**
 * Extends RxFragment so subclasses can bind streams to this fragment's lifecycle.
 */
open class BaseFragment : RxFragment() {
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        Bus.unregister(this)
    }

    /**
     * Subclasses that cache looked-up views drop the cache here when their view goes away.
     */
    open fun clearViewCache() {
    }
}
