/*
 * Binds rows of an evaluation statistics table. A header item and a data item share one layout.
 * The header writes fixed column titles in bold and passes false to setGone for the second and
 * third sub-columns. Data rows fill all the count fields, pass true for those columns, set bold
 * off, and colour the pass/fail cell. Because every branch sets the same views both ways, a
 * recycled holder never keeps the other kind's state.
 */
package com.vellevex.project.ui.adapter

import android.graphics.Color
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R
import com.vellevex.project.bean.EvaluteStatisticsListRsp

class EvaluteStatisticeListAdapter : BaseQuickAdapter<EvaluteStatisticsListRsp.EvaluteListData.EvaluteListBean,BaseViewHolder>(R.layout.item_evalute_statistics) {
    override fun convert(helper: BaseViewHolder?, item: EvaluteStatisticsListRsp.EvaluteListData.EvaluteListBean?) {

        // These views are fetched only to toggle fake-bold on their Paint. Text is set through the
        // helper.
        var tv_name = helper?.getView<TextView>(R.id.tv_name)
        var tv_stadard1 = helper?.getView<TextView>(R.id.tv_stadard1)
        var tv_acture1 = helper?.getView<TextView>(R.id.tv_acture1)
        var tv_done_percent = helper?.getView<TextView>(R.id.tv_done_percent)
        var tv_is_done = helper?.getView<TextView>(R.id.tv_is_done)

        // A null item or a null isHeader throws NullPointerException rather than being treated as
        // a data row.
        if(item?.isHeader?:throw NullPointerException()){
            helper?.setText(R.id.tv_name,"姓名")?.setText(R.id.tv_stadard1,"标准数量")?.setText(R.id.tv_acture1,"实际完成数量")?.setText(R.id.tv_done_percent,"完成率")?.setText(R.id.tv_is_done,"是否达标")
            helper?.setGone(R.id.tv_stadard2,false)?.setGone(R.id.tv_stadard3,false)?.setGone(R.id.tv_acture2,false)?.setGone(R.id.tv_acture3,false)?.setTextColor(R.id.tv_is_done,Color.parseColor("#999999"))
            tv_name?.paint?.isFakeBoldText = true
            tv_stadard1?.paint?.isFakeBoldText = true
            tv_acture1?.paint?.isFakeBoldText = true
            tv_done_percent?.paint?.isFakeBoldText = true
            tv_is_done?.paint?.isFakeBoldText = true


        }else{
            // Each cell pairs a fixed prefix with a value. A null field shows as the text "null"
            // through string templates.
            helper?.setText(R.id.tv_name,item?.nickname)
                ?.setText(R.id.tv_stadard1,"评价${item?.evaluateStandard}")
                ?.setText(R.id.tv_stadard2,"复评${item?.evaluateReplyStandard}")
                ?.setText(R.id.tv_stadard3,"合计${item?.standardCount}")
                ?.setText(R.id.tv_acture1,"评价${item?.evaluateCount}")
                ?.setText(R.id.tv_acture2,"复评${item?.evaluateReplyCount}")
                ?.setText(R.id.tv_acture3,"合计${item?.count}")
                ?.setText(R.id.tv_done_percent,"${item?.standardRatio}%")
                ?.setText(R.id.tv_is_done,"${if (item?.isStandards?:throw NullPointerException())"达标" else "不达标"}")

            helper?.setGone(R.id.tv_stadard2,true)?.setGone(R.id.tv_stadard3,true)?.setGone(R.id.tv_acture2,true)?.setGone(R.id.tv_acture3,true)?.setTextColor(R.id.tv_is_done, Color.parseColor("${if (item?.isStandards?:throw NullPointerException())"#5AD8A6" else "#FF7460"}"))
            tv_name?.paint?.isFakeBoldText = false
            tv_stadard1?.paint?.isFakeBoldText = false
            tv_acture1?.paint?.isFakeBoldText = false
            tv_done_percent?.paint?.isFakeBoldText = false
            tv_is_done?.paint?.isFakeBoldText = false
        }

    }

}
