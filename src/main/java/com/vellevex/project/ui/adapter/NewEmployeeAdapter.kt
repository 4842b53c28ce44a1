/*
 * Fills one row per new employee with name, phone, department, job, sex, join date and a
 * join-state label. It then puts a sex icon at the start of the sex text.
 */
package com.vellevex.project.ui.adapter

import android.graphics.drawable.Drawable
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R
import com.vellevex.project.bean.NewEmployeeRsp
import com.vellevex.project.ui.activity.NewEmployeeActivity

class NewEmployeeAdapter : BaseQuickAdapter<NewEmployeeRsp.EmployeeItem, BaseViewHolder>(R.layout.item_new_employee) {

    override fun convert(holder: BaseViewHolder?, item: NewEmployeeRsp.EmployeeItem?) {
        // Each null field is shown as an empty string. The status text comes from
        // NewEmployeeActivity.joinStateLabel only when joinState is non-null.
        holder?.setText(R.id.tv_name, item?.name ?: "")?.setText(R.id.tv_phone, item?.phone
                ?: "")?.setText(R.id.tv_dept, item?.deptName ?: "")
                ?.setText(R.id.tv_job, item?.stationStr ?: "")?.setText(R.id.tv_sex, item?.sex
                        ?: "")?.setText(R.id.tv_join_time, item?.realJoinDate ?: "")?.setText(R.id.tv_status,
                        item?.joinState?.let { NewEmployeeActivity.joinStateLabel(it) } ?: "")
        val tvSex = holder?.getView<TextView>(R.id.tv_sex)
        val drawable: Drawable?
        if (item?.sex == "男") {
            drawable = mContext.resources.getDrawable(R.drawable.ic_nan)
        } else {
            drawable = mContext.resources.getDrawable(R.drawable.ic_nv)
        }
        if (drawable != null) {
            // setCompoundDrawables draws a drawable at its current bounds, so the bounds are set
            // to its minimum size first.
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        }
        tvSex?.setCompoundDrawables(drawable, null, null, null)
    }
}
