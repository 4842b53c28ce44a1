/*
 * Fills one list row per monthly collection summary, showing the month, the project count and the
 * returned amount with a yuan sign in front.
 */
package com.vellevex.project.ui.activity.CollectMoney.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R
import com.vellevex.project.ui.activity.CollectMoney.bean.CollectMoneyListRsp

/**
 * Inflates item_collect_money_list for every row and starts with no items.
 */
class CollectMoneyListAdatpter : BaseQuickAdapter<CollectMoneyListRsp.ListItem, BaseViewHolder>(R.layout.item_collect_money_list,null) {
    override fun convert(helper: BaseViewHolder?, item: CollectMoneyListRsp.ListItem?) {
        // With a null holder the ?. chain skips all three text updates.
        helper?.setText(R.id.tv_month,item?.month)
            ?.setText(R.id.tv_count,item?.projects)
            ?.setText(R.id.tv_money,"¥"+item?.returned)
    }
}
