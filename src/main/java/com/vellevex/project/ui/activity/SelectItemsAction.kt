/*
 * Wraps adding a list of items to a SelectFragment as an Action, so that work done on any thread
 * can hand the items to the fragment on the UI thread.
 */
package com.vellevex.project.ui.activity

import com.vellevex.project.ui.fragment.bottom_fragment.SelectFragment
import com.vellevex.project.ui.fragment.bottom_fragment.BaseSelectT

import net.qiujuer.genius.kit.handler.Run
import net.qiujuer.genius.kit.handler.runable.Action

internal class SelectItemsAction<T : BaseSelectT>(private val fragment: SelectFragment<T>, private val list: List<T>) : Action {
    override fun call() {
        // onUiAsync posts the add and does not wait, so call returns before the items appear.
        Run.onUiAsync(object : Action {
            override fun call() {
                fragment.addItems(list)
            }
        })
    }
}
