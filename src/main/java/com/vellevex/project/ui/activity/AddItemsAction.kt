/*
 * Wraps a list of strings in an Action whose call() hands them to a SelectFragment's addItems,
 * posted asynchronously on the UI thread.
 */
package com.vellevex.project.ui.activity

import com.vellevex.project.ui.fragment.bottom_fragment.SelectFragment
import net.qiujuer.genius.kit.handler.Run
import net.qiujuer.genius.kit.handler.runable.Action

internal class AddItemsAction(private val bottomFragment: SelectFragment, private val range: MutableList<String>) : Action {

    override fun call() {
        Run.onUiAsync( Action { bottomFragment.addItems(range) })
    }

}
