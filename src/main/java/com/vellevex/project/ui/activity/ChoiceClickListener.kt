/*
 * On click, opens a single-choice SelectFragment sheet for one approval field and registers
 * ChoiceSelectionListener to apply the pick. It then loads this listener's choice list into the
 * sheet through ChoiceFragmentRunner.
 */
package com.vellevex.project.ui.activity

import android.view.View
import android.widget.TextView

import com.vellevex.project.bean.ApprovalChoiceBean
import com.vellevex.project.bean.ApprovalWidgetRsp
import com.vellevex.project.ui.fragment.bottom_fragment.SelectFragment

import net.qiujuer.genius.kit.handler.Run

/**
 * 下拉选择的组件。
 */
class ChoiceClickListener(
        val activity: ApprovalStartActivity,
        val field: ApprovalWidgetRsp.Field,
        val view: TextView,
        val list: List<ApprovalChoiceBean>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val fragment = SelectFragment<ApprovalChoiceBean>()
        fragment.type = SelectFragment.TYPE.SINGLE
        fragment.show(activity.supportFragmentManager, SelectFragment::class.java.simpleName)

        fragment.setOnSureListener(ChoiceSelectionListener(this@ChoiceClickListener))

        // Items are added through a background hop that posts back to the UI thread, first via
        // ChoiceFragmentRunner and then via ChoiceFragmentRunnerAction.
        Run.onBackground(ChoiceFragmentRunner(this@ChoiceClickListener, fragment))
    }
}
