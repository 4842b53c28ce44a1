/*
 * Binds rows of the review detail table. A header item gets fixed, bold column titles, and any
 * other item gets its sort number, project name and score in normal type.
 */
package com.vellevex.project.ui.activity.Oversee.activity

import android.graphics.Typeface
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R
import com.vellevex.project.ui.activity.Oversee.bean.CompanyReviewDetailRsp

/**
 * Items come only from setNewData calls, and the caller puts a header item first.
 */
class CompanyReviewDetailAdapter : BaseQuickAdapter<CompanyReviewDetailRsp.ListItem,BaseViewHolder>(R.layout.item_company_review_detail,null){
    override fun convert(helper: BaseViewHolder?, item: CompanyReviewDetailRsp.ListItem?) {
        if(item != null && item.isHeader){
            helper?.setText(R.id.tv_sort,"排序")
                    ?.setText(R.id.tv_project_name,"项目名称")
                    ?.setText(R.id.tv_score,"考评分数")
                    ?.setTypeface(R.id.tv_sort,Typeface.DEFAULT_BOLD)
                    ?.setTypeface(R.id.tv_project_name,Typeface.DEFAULT_BOLD)
                    ?.setTypeface(R.id.tv_score,Typeface.DEFAULT_BOLD)
        }else {
            // The typeface is reset to normal because view holders are reused. Without the reset,
            // a row bound in a view that last showed the header would stay bold.
            helper?.setText(R.id.tv_sort, item?.sort)
                    ?.setText(R.id.tv_project_name, item?.projectName)
                    ?.setText(R.id.tv_score, item?.score)
                    ?.setTypeface(R.id.tv_sort, Typeface.DEFAULT)
                    ?.setTypeface(R.id.tv_project_name, Typeface.DEFAULT)
                    ?.setTypeface(R.id.tv_score, Typeface.DEFAULT)
        }
    }

}
