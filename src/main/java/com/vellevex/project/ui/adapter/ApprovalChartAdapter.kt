/*
 * Binds each step of an approval flow chart into one item of a horizontal row. Each bind sizes the
 * item so that up to four steps share the screen width, numbers the step's badge and hides the
 * connector line at either end of the row. It then colours the badge, label and connectors from
 * the step's position and its status. To pick the size and the left connector's colour, it reads
 * the adapter's own data list, including the previous step.
 */
package com.vellevex.project.ui.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.flyco.roundview.RoundTextView
import com.vellevex.base.utils.DisplayUtil
import com.vellevex.base.utils.TextSizeUtils
import com.vellevex.project.R
import com.vellevex.project.bean.ApprovalWidgetRsp

class ApprovalChartAdapter  : BaseQuickAdapter<ApprovalWidgetRsp.FlowChart, BaseViewHolder> (R.layout.item_approval_chart) {
    override fun convert(helper: BaseViewHolder, item: ApprovalWidgetRsp.FlowChart) {
        val rtv = helper.getView<RoundTextView>(R.id.rtv_status)
        val view_left = helper.getView<View>(R.id.v_left_line)
        val view_right = helper.getView<View>(R.id.v_right_line)
        val tv = helper.getView<TextView>(R.id.tv_name)
        val ll_layout = helper.getView<LinearLayout>(R.id.ll_layout)
        val layoutParams = ll_layout.layoutParams
        // This is the number of columns that split the screen width: the list size, capped at 4.
        // For example, 3 steps give 3 and 7 steps give 4.
        var  size = if (data.size>0&&data.size<=4){
            data.size
        }else{
            4
        }
        // The width uses integer division before the 20 is subtracted. For example, a 1080 px
        // screen with 3 steps gives 1080/3-20 = 340.
        layoutParams.width = DisplayUtil.getScreenWidth(mContext)/(size)-20
        ll_layout.layoutParams = layoutParams
        // The label's text size is fitted to the width just computed, so it must run after that
        // width is set.
        TextSizeUtils.adjustTextSize(tv,layoutParams.width,item.text)
        // The badge shows the 1-based step number, so position 0 shows "1".
        rtv.text = (helper.adapterPosition+1).toString()
        tv.text = item.text
        val delegate = rtv.delegate
        // INVISIBLE rather than GONE keeps the line's space, so the badges stay in the same place
        // on every item.
        if (helper.adapterPosition==0){
            view_left.visibility = View.INVISIBLE
        }else{
            view_left.visibility = View.VISIBLE
        }
        if (helper.adapterPosition==data.size-1){
            view_right.visibility = View.INVISIBLE
        }else{
            view_right.visibility = View.VISIBLE
        }

        // The first step is always drawn blue, whatever its status.
        if (helper.adapterPosition==0){
            delegate.setBackgroundColor(mContext.resources.getColor(R.color.color_strategy_blue))
            delegate.setStrokeColor(mContext.resources.getColor(R.color.color_strategy_blue))
            rtv.setTextColor(mContext.resources.getColor(R.color.white))
            tv.setTextColor(mContext.resources.getColor(R.color.color_strategy_blue))
            view_left.setBackgroundColor(mContext.resources.getColor(R.color.color_strategy_blue))
            view_right.setBackgroundColor(mContext.resources.getColor(R.color.color_strategy_blue))
        }else{
            if ("0"==item.status){
                delegate.setBackgroundColor(mContext.resources.getColor(R.color.color_strategy_blue))
                delegate.setStrokeColor(mContext.resources.getColor(R.color.color_strategy_blue))
                rtv.setTextColor(mContext.resources.getColor(R.color.white))
                tv.setTextColor(mContext.resources.getColor(R.color.color_strategy_blue))
                view_left.setBackgroundColor(mContext.resources.getColor(R.color.color_strategy_blue))
                view_right.setBackgroundColor(mContext.resources.getColor(R.color.color_strategy_blue))
            }else{
                delegate.setBackgroundColor(mContext.resources.getColor(R.color.transparent))
                delegate.setStrokeColor(mContext.resources.getColor(R.color.grey_400))
                rtv.setTextColor(mContext.resources.getColor(R.color.grey_400))
                tv.setTextColor(mContext.resources.getColor(R.color.grey_400))
                // The left connector takes its colour from the previous step's status. The index
                // is never negative here because this branch only runs for positions above 0.
                if ("0"!=data[helper.adapterPosition-1].status){
                    view_left.setBackgroundColor(mContext.resources.getColor(R.color.grey_400))
                }else{
                    view_left.setBackgroundColor(mContext.resources.getColor(R.color.color_strategy_blue))
                }

                // A step whose status is not "0" always gets a grey right connector.
                view_right.setBackgroundColor(mContext.resources.getColor(R.color.grey_400))
            }
        }



    }
}
