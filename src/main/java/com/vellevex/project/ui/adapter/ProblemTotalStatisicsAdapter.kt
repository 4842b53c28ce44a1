/*
 * Shows one card per ProblemTotalStatisicsRsp, with its total, a colored title chosen by type
 * code, and a nested grid of per-state counts. BaseQuickAdapter calls convert for each item.
 * convert fills the card and, when the item has a list, gives the nested RecyclerView a fresh
 * ProblemTotalChildAdapter loaded with that list. The child adapter turns each entry's state code
 * into an icon and a label.
 */
package com.vellevex.project.ui.adapter

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.flyco.roundview.RoundTextView
import com.vellevex.project.R
import com.vellevex.project.bean.ProblemTotalStatisicsRsp

class ProblemTotalStatisicsAdapter : BaseQuickAdapter<ProblemTotalStatisicsRsp, BaseViewHolder>(R.layout.item_problem_total_statisics, null) {
    override fun convert(helper: BaseViewHolder, item: ProblemTotalStatisicsRsp) {
        helper.setText(R.id.tv_num,item.total.toString())
        // Five type codes each set a title color and label. Any other code sets neither, so a
        // recycled card keeps the title from its previous item.
        var roundTextView: RoundTextView = helper.getView(R.id.rtv_title)
        when (item.type){
            "AQ"-> {
                roundTextView.delegate.setBackgroundColor(mContext.resources.getColor(R.color.common_red))
                roundTextView.text = "安全问题"
            }
            "JD"-> {
                roundTextView.delegate.setBackgroundColor(mContext.resources.getColor(R.color.common_yellow_dark))
                roundTextView.text = "进度问题"
            }
            "QT"-> {
                roundTextView.delegate.setBackgroundColor(mContext.resources.getColor(R.color.common_blue_light))
                roundTextView.text = "其它问题"
            }
            "ZL"-> {
                roundTextView.delegate.setBackgroundColor(mContext.resources.getColor(R.color.common_blue_dark))
                roundTextView.text = "质量问题"
            }
            "WMSG"-> {
                roundTextView.delegate.setBackgroundColor(mContext.resources.getColor(R.color.color_WMSG))
                roundTextView.text = "文明施工问题"
            }
        }
        // A null list leaves the nested RecyclerView with whatever layout manager and adapter it
        // had before.
        if (item.list != null){
            var recyclerView: RecyclerView = helper.getView(R.id.recycler_statistics_child)
            // The span count equals the list size with vertical orientation (1), so all state
            // cells sit in one row. An empty list still gets one span, because GridLayoutManager
            // rejects a span count below 1.
            recyclerView.layoutManager = GridLayoutManager(mContext, maxOf(item.list!!.size, 1), 1, false)
            // A new child adapter is created on every convert, so cards never share nested adapter
            // state.
            var problemTotalChildAdapter: BaseQuickAdapter<ProblemTotalStatisicsRsp.ProblemTotalStatisics, BaseViewHolder> = ProblemTotalChildAdapter()
            recyclerView.adapter = problemTotalChildAdapter
            problemTotalChildAdapter.setNewData(item.list)
        }

    }

    /**
     * State codes arrive as strings. "1" to "4" each pick their own icon and label. Any other
     * value, including null, falls to the else branch, which reuses the icon of state 1 with an
     * unknown-state label.
     */
    class ProblemTotalChildAdapter : BaseQuickAdapter<ProblemTotalStatisicsRsp.ProblemTotalStatisics, BaseViewHolder>(R.layout.item_problem_total_child_statisics, null) {
        override fun convert(helper: BaseViewHolder, item: ProblemTotalStatisicsRsp.ProblemTotalStatisics) {
            helper.setText(R.id.tv_number, item.count.toString())
            when (item.state){
                "1" -> {
                    helper.setImageResource(R.id.iv_image, R.drawable.ic_question_doing)
                    helper.setText(R.id.tv_state,"整改中")
                }
                "2" -> {
                    helper.setImageResource(R.id.iv_image, R.drawable.ic_question_redo)
                    helper.setText(R.id.tv_state,"继续整改")
                }
                "3" -> {
                    helper.setImageResource(R.id.iv_image, R.drawable.ic_question_failed)
                    helper.setText(R.id.tv_state,"不合格")
                }
                "4" -> {
                    helper.setImageResource(R.id.iv_image, R.drawable.ic_question_success)
                    helper.setText(R.id.tv_state,"合格")
                }
                else->{
                    helper.setImageResource(R.id.iv_image, R.drawable.ic_question_doing)
                    helper.setText(R.id.tv_state,"未知")
                }
            }
        }

    }
}
