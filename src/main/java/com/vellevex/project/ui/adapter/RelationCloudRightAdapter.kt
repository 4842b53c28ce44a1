/*
 * Lists RelationCloudListRsp items and shows only each item's unitsName. The adapter starts with
 * null data, so items are supplied later.
 */
package com.vellevex.project.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R
import com.vellevex.project.bean.RelationCloudListRsp

class RelationCloudRightAdapter : BaseQuickAdapter<RelationCloudListRsp,BaseViewHolder>(R.layout.item_relation_cloud_right,null) {

    override fun convert(helper: BaseViewHolder, item: RelationCloudListRsp) {
        helper.setText(R.id.tv_name, item.unitsName)
    }
}
