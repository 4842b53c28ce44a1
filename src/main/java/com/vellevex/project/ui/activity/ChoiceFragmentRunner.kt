/*
 * Background Action that at once posts ChoiceFragmentRunnerAction to the UI thread. It carries the
 * target fragment and the clicked listener, whose list supplies the items.
 */
package com.vellevex.project.ui.activity

import com.vellevex.project.bean.ApprovalChoiceBean
import com.vellevex.project.ui.fragment.bottom_fragment.SelectFragment

import net.qiujuer.genius.kit.handler.Run
import net.qiujuer.genius.kit.handler.runable.Action

class ChoiceFragmentRunner(
        val listener: ChoiceClickListener,
        val fragment: SelectFragment<ApprovalChoiceBean>) : Action {
    override fun call() {
        // Item loading is handed to ChoiceFragmentRunnerAction through Run.onUiAsync.
        Run.onUiAsync(ChoiceFragmentRunnerAction(this))
    }
}
