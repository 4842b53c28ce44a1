package com.vellevex.project.ui.adapter

import android.graphics.drawable.Drawable
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R
import com.vellevex.project.bean.NewEmployeeRsp
import com.vellevex.project.ui.activity.NewEmployeeActivity

class NewEmployeeAdapter : BaseQuickAdapter<NewEmployeeRsp.EmployeeItem, BaseViewHolder>(R.layout.item_new_employee) {

    /**
     * Both arguments may be null; every missing field shows as empty text.
     */
    override fun convert(holder: BaseViewHolder?, item: NewEmployeeRsp.EmployeeItem?) {
        holder?.setText(R.id.tv_name, item?.getName() ?: "")?.setText(R.id.tv_phone, item?.getPhone()
                ?: "")?.setText(R.id.tv_dept, item?.getDeptName() ?: "")
                ?.setText(R.id.tv_job, item?.getStationStr() ?: "")?.setText(R.id.tv_sex, item?.getSex()
                        ?: "")?.setText(R.id.tv_join_time, item?.getRealJoinDate() ?: "")?.setText(R.id.tv_status,
                        NewEmployeeActivity.joinStateText(item?.getJoinState()))
        val tvSex = holder?.getView<TextView>(R.id.tv_sex)
        val drawable: Drawable?
        if (item?.getSex() == "男") {
            drawable = mContext.resources.getDrawable(R.drawable.ic_nan)
        } else {
            drawable = mContext.resources.getDrawable(R.drawable.ic_nv)
        }
        if (drawable != null) {
            // setCompoundDrawables draws nothing without bounds, so the drawable is sized to its
            // minimum width and height first.
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        }
        tvSex?.setCompoundDrawables(drawable, null, null, null)
    }
}
