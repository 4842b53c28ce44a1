/*
 * Binds one row layout for two kinds of items: a header row that fills the cells with bold column
 * titles, and data rows that show rank, name, post, score and whether the person counts in the
 * ranking. For data rows the score cell shows sumScore minus sybScore, a slash, then sumScore when
 * sybAdjust is 1 and both scores are present; otherwise it shows sumScore alone. Which parts of
 * the row are visible is set per item, and the iv_rank tap is registered so the host's child-click
 * listener receives it.
 */
package com.vellevex.project.ui.activity.NewPerformance.activity

import android.graphics.Typeface

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R
import com.vellevex.project.ui.activity.NewPerformance.bean.PerformanceRankListRsp

class PerformanceRankListAdapter : BaseQuickAdapter<PerformanceRankListRsp.ListItem, BaseViewHolder>(R.layout.item_performance_rank_list, null) {
    override fun convert(holder: BaseViewHolder?, item: PerformanceRankListRsp.ListItem?) {
        if (item?.isHeader == true) {
            holder?.setText(R.id.tv_sort, "排名")
                    ?.setText(R.id.tv_name, "姓名")
                    ?.setText(R.id.tv_job, "岗位")
                    ?.setText(R.id.tv_score, "得分/调整后得分")
                    ?.setText(R.id.tv_in_rank, "是否纳入排名")
                    ?.setText(R.id.tv_operation, "操作")
                    ?.setTypeface(R.id.tv_sort, Typeface.DEFAULT_BOLD)
                    ?.setTypeface(R.id.tv_name, Typeface.DEFAULT_BOLD)
                    ?.setTypeface(R.id.tv_job, Typeface.DEFAULT_BOLD)
                    ?.setTypeface(R.id.tv_score, Typeface.DEFAULT_BOLD)
                    ?.setTypeface(R.id.tv_in_rank, Typeface.DEFAULT_BOLD)
                    ?.setTypeface(R.id.tv_operation, Typeface.DEFAULT_BOLD)
        } else {
            // Example: sumScore 90 and sybScore 5 give sub 85.0, so the cell reads 85.0, a slash,
            // then sumScore as printed.
            val score: String = if (item?.sybAdjust == 1 && item.sybScore != null && item.sumScore != null) {
                val sub: Float = item.sumScore?.toFloat()?.minus(item.sybScore?.toFloat()?:0f)?:0f
                "$sub/${item.sumScore}"
            } else {
                // A null item or null sumScore makes this the text "null".
                item?.sumScore.toString()
            }
            // An isRank of 0 shows the yes text; any other value, including null, shows the no
            // text.
            holder?.setText(R.id.tv_sort, item?.ranking)
                    ?.setText(R.id.tv_name, item?.userName)
                    ?.setText(R.id.tv_job, item?.postName)
                    ?.setText(R.id.tv_score, score)
                    ?.setText(R.id.tv_in_rank, if (item?.isRank == 0) "是" else "否")
                    ?.setTypeface(R.id.tv_sort, Typeface.DEFAULT)
                    ?.setTypeface(R.id.tv_name, Typeface.DEFAULT)
                    ?.setTypeface(R.id.tv_job, Typeface.DEFAULT)
                    ?.setTypeface(R.id.tv_score, Typeface.DEFAULT)
                    ?.setTypeface(R.id.tv_in_rank, Typeface.DEFAULT)
        }
        // setGone's flag means visible, so the operation area shows only on data rows and the
        // operation title only on the header; a null item hides both.
        holder?.setGone(R.id.ll_operation, item?.isHeader == false)
        holder?.setGone(R.id.tv_operation, item?.isHeader == true)
        holder?.setGone(R.id.tv_in_rank, item?.showIsRank == true)
        // Registered on every row, header included, so the host must handle a tap on it.
        holder?.addOnClickListener(R.id.iv_rank)
        // Only the icon changes here; this code does not block taps when editing is not allowed.
        if (item?.isCanEdit == 1) {
            holder?.setImageResource(R.id.iv_edit, R.drawable.special_edit)
        } else {
            holder?.setImageResource(R.id.iv_edit, R.drawable.special_edit_disable)
        }
    }
}
