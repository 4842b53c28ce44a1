/*
 * Binds each ListItem to one row of item_apply_module_list. It fills the text fields and a star
 * rating, then uses the item's itemType to decide whether the evaluation-state block, the delete
 * icon and the evaluation-content block are shown. Apply rows only hide the state block, while
 * every other type has the delete icon shown or hidden by canDelete.
 */
package com.vellevex.project.ui.activity.ApplyModule.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R
import com.vellevex.project.ui.activity.ApplyModule.bean.ApplyModuleListRsp.ListItem
import com.vellevex.project.ui.activity.ApplyModule.bean.ApplyModuleListType
import com.vellevex.project.widget.CustomRatingBar

class ApplyModuleListAdapter: BaseQuickAdapter<ListItem, BaseViewHolder>(R.layout.item_apply_module_list, null) {

    override fun convert(holder: BaseViewHolder?, item: ListItem?) {
        holder?.also {
            it.setText(R.id.tv_project_name, item?.projectName)
                .setText(R.id.tv_work_type, item?.workTypeName)
                .setText(R.id.tv_category, item?.category)
                .setText(R.id.tv_apply_name, item?.userName)
                .setText(R.id.tv_apply_time, item?.createTime)
                .setText(R.id.tv_evaluate_state, item?.evalStatusName)
                .setText(R.id.tv_keywords, item?.keywords())
            // The score is halved for the star bar, so an evalScore of 8 shows 4 stars, and a null
            // item or score shows 0.
            it.getView<CustomRatingBar>(R.id.apply_star)?.setStar(item?.evalScore?.div(2f) ?: 0f)
            // Apply rows hide the evaluation-state block and skip both the delete-icon and
            // content-block checks.
            if (item?.itemType == ApplyModuleListType.apply) {
                it.setGone(R.id.ll_evalute_state, false)
            } else {
                if (true == item?.canDelete) {
                    // Only deletable rows register the icon, so only they report clicks through
                    // the adapter's child-click callback.
                    it.addOnClickListener(R.id.iv_delete)
                    it.setGone(R.id.iv_delete, true)
                } else {
                    it.setGone(R.id.iv_delete, false)
                }
                // Only the two evaluation types make the content block visible; other non-apply
                // types leave its visibility unchanged here.
                if (item?.itemType == ApplyModuleListType.evalute_dept
                    || item?.itemType == ApplyModuleListType.evalut_company) {
                    it.setGone(R.id.ll_evalute_content, true)
                }
            }
        }
    }
}
