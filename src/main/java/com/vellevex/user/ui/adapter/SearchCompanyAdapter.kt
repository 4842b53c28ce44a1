/*
 * Renders each company search result as a list row with the result's full name in tv_name, leaving
 * the name empty when the item is null.
 */
package com.vellevex.user.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.user.R
import com.vellevex.user.bean.SimpleCompanyRsp

class SearchCompanyAdapter : BaseQuickAdapter<SimpleCompanyRsp, BaseViewHolder>(R.layout.item_search_company, null) {

    override fun convert(helper: BaseViewHolder, rsp: SimpleCompanyRsp?) {
        helper.setText(R.id.tv_name, rsp?.fullName)
    }
}
