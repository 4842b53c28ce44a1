/*
 * Lists reimbursement departments with one checkbox each and keeps at most one of them checked.
 * Each bound checkbox is remembered in a set, and any check change first unchecks every remembered
 * box before reapplying the new state. The checked item is stored in selectedBean and passed to
 * the listener when one is set.
 */
package com.vellevex.project.ui.adapter

import android.widget.CheckBox
import android.widget.CompoundButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R
import java.io.Serializable
import java.util.HashSet

class ApprovalReimburesementDeptAdapter : BaseQuickAdapter<ApprovalReimburesementDeptAdapter.ReimDeptBean, BaseViewHolder>(R.layout.item_approval_reimbur_dept, null) {

    /**
     * Every checkbox view that has been bound; recycled views are the same objects, so the set
     * holds one entry per view.
     */
    private val checkBoxes = HashSet<CheckBox>()

    var listener: DeptCheckedChangeListener? = null
        private set

    /**
     * 当前选中的是那一个报销部门
     */
    var selectedBean: ReimDeptBean? = null

    /**
     * Unchecks every remembered view and forgets the selection.
     */
    fun clearSelection() {
        for (it in checkBoxes) {
            it.isChecked = false
        }
        selectedBean = null
    }

    override fun convert(holder: BaseViewHolder?, item: ReimDeptBean?) {
        checkBoxes.add(holder?.getView<CheckBox>(R.id.mStataCb)!!)
        holder?.setText(R.id.tv_title, item?.title)
        holder?.setText(R.id.tv_sub_title, item?.subtitle)
        // The old listener is removed before the saved state is restored, so restoring a recycled
        // view does not fire the previous item's handler.
        holder?.getView<CheckBox>(R.id.mStataCb)?.setOnCheckedChangeListener(null)
        holder?.setChecked(R.id.mStataCb, item!!.selectd)
        holder?.addOnClickListener(R.id.mStataCb)

        holder?.getView<net.qiujuer.genius.ui.widget.CheckBox>(R.id.mStataCb)?.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {

                // Clearing all boxes and then restoring the tapped box's new state leaves only
                // that box checked.
                for (box in checkBoxes) {
                    box.isChecked = false
                }
                buttonView.isChecked = isChecked
                item!!.selectd = isChecked
                // Unchecking does not clear selectedBean; it keeps the last checked item until
                // clearSelection runs.
                if (isChecked) {
                    selectedBean = item
                }

                if (this@ApprovalReimburesementDeptAdapter.listener != null) {
                    this@ApprovalReimburesementDeptAdapter.listener!!.onDeptChecked(isChecked,  item)
                }
            }

        })
    }

    class ReimDeptBean : Serializable   {
        var title: String? = ""
        var subtitle: String? = ""
        var selectd: Boolean = false
        var id: String? = ""
    }

    interface DeptCheckedChangeListener {
        fun onDeptChecked(isCheck: Boolean, bean: ReimDeptBean)
    }
}
