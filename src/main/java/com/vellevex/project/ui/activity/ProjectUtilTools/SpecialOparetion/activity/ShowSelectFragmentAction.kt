package com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.activity

import com.vellevex.project.bean.ApprovalChoiceBean
import com.vellevex.project.ui.fragment.bottom_fragment.SelectFragment

import net.qiujuer.genius.kit.handler.Run
import net.qiujuer.genius.kit.handler.runable.Action

/**
 * Adds the choice list to the fragment through a nested Action passed to Run.onUiAsync.
 */
internal class ShowSelectFragmentAction(private val fragment: SelectFragment<ApprovalChoiceBean>, private val list: List<ApprovalChoiceBean>) : Action {
    override fun call() {
        Run.onUiAsync(object : Action {
            override fun call() {
                fragment.addItems(list)
            }

        })
    }
}
