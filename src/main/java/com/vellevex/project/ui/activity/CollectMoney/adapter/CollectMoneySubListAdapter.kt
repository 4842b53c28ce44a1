/*
 * Fills one list row per project in a collection breakdown, showing the project name and its
 * receivable amount with a yuan sign in front.
 */
package com.vellevex.project.ui.activity.CollectMoney.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R
import com.vellevex.project.ui.activity.CollectMoney.bean.CollectMoneySubListRsp

/**
 * Inflates item_collect_money_sub_list for every row and starts with no items.
 */
class CollectMoneySubListAdapter : BaseQuickAdapter<CollectMoneySubListRsp.ListItem,BaseViewHolder>(R.layout.item_collect_money_sub_list,null) {
    override fun convert(helper: BaseViewHolder?, item: CollectMoneySubListRsp.ListItem?) {
        helper?.setText(R.id.tv_project_name,item?.projectName)
            ?.setText(R.id.tv_money,"¥"+item?.receivable)
    }
}
