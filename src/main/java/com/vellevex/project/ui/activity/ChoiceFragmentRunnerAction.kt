/*
 * UI-thread Action that fills the choice fragment with the list held by the originating click
 * listener.
 */
package com.vellevex.project.ui.activity

import net.qiujuer.genius.kit.handler.runable.Action

class ChoiceFragmentRunnerAction(val runner: ChoiceFragmentRunner) : Action {
    override fun call() {
        runner.fragment.addItems(runner.listener.list)
    }
}
