/*
 * Binds each point-check list row, with two layouts chosen by the item's isCheck flag. Both
 * layouts reuse the same title/value slots with different labels. In each layout the status text
 * is coloured by PointCheckTool.getProgressColor, which is given PointCheckProgress.start when the
 * item has no progress.
 */
package com.vellevex.project.ui.activity.PointCheck.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckListRsp
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckProgress
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckTool

class PointCheckListAdapter :
    BaseQuickAdapter<PointCheckListRsp.ListItem, BaseViewHolder>(R.layout.item_check_point_list, null) {

    /**
     * helper and item are nullable, so a null item still binds, with null texts and the else
     * branch, since only isCheck == true picks the first layout.
     */
    override fun convert(helper: BaseViewHolder?, item: PointCheckListRsp.ListItem?) {
        helper?.setText(R.id.tv_category, item?.nodeTypeName)?.setText(R.id.tv_project_name, item?.projectName)?.setText(R.id.tv_time, item?.assignCheckDate)

        // The status sits in slot 2 here and in slot 1 in the else branch, so the colour call
        // targets a different value view in each branch.
        if (item?.isCheck == true) {
            helper?.setGone(R.id.tv_project_name, true)
            helper?.setGone(R.id.ll_value_4, true)

            helper?.setText(R.id.tv_title1, "申报人：")?.setText(R.id.tv_value1, item.sqUserName)
                ?.setText(R.id.tv_title2, "验收状态：")?.setText(R.id.tv_value2, item.checkStatusName)
                ?.setText(R.id.tv_title3, "验收人：")?.setText(R.id.tv_value3, item.ysUserName)
                ?.setText(R.id.tv_title4, "验收部门：")?.setText(R.id.tv_value4, item.orgName)

            helper?.setTextColor(
                R.id.tv_value2,
                PointCheckTool.getProgressColor(
                    item.progress ?: PointCheckProgress.start,
                    mContext
                )
            )
        } else {
            // The else branch fills only slots 1 to 3, and ll_value_4 is passed false here where
            // the first branch passes true, so a recycled row's old fourth-slot text is never used
            // in this layout.
            helper?.setGone(R.id.tv_project_name, false)
            helper?.setGone(R.id.ll_value_4, false)

            helper?.setText(R.id.tv_title1, "验收状态：")?.setText(R.id.tv_value1, item?.checkStatusName)
                ?.setText(R.id.tv_title2, "验收部门：")?.setText(R.id.tv_value2, item?.orgName)
                ?.setText(R.id.tv_title3, "验收人：")?.setText(R.id.tv_value3, item?.ysUserName)

            helper?.setTextColor(
                R.id.tv_value1,
                PointCheckTool.getProgressColor(item?.progress ?: PointCheckProgress.start, mContext)
            )
        }
    }

}
