/*
 * Binds one evaluation record per list row. It builds a sentence naming who acted on whom,
 * highlights each name and the work type inside that sentence, and builds a score label with its
 * number coloured. It then shows or hides the evaluate button and arrow, based on status and the
 * personal flag. Every text view gets either content or an empty string, so a recycled row never
 * keeps an earlier record's text.
 */
package com.vellevex.project.ui.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R
import com.vellevex.project.bean.EvaluteListRsp

class EvaluteListAdapter : BaseQuickAdapter<EvaluteListRsp.EvaluteListRoot.EvaluteListBean,BaseViewHolder>(
    R.layout.item_evalute_list) {

    /**
     * A null item, or an item with a null status, throws NullPointerException when the visibility
     * check runs, even if the earlier text blocks were skipped.
     */
    override fun convert(helper: BaseViewHolder?, item: EvaluteListRsp.EvaluteListRoot.EvaluteListBean?) {
        helper?.setText(R.id.tv_time,item?.workTime)?.setText(R.id.tv_project_name,item?.projectName)

        // By default the sentence runs from assesseeName to evaluateName. Personal records swap in
        // appraiserName and byEvaluate.
        var fromName = item?.assesseeName
        var toName = item?.evaluateName
        if(item?.forPersonal == true){
            fromName = item?.appraiserName
            toName = item?.byEvaluate
        }

        // The line is set only when all three parts are non-empty; otherwise tv_evalute_content
        // is cleared.
        if(!fromName.isNullOrEmpty()&&!toName.isNullOrEmpty()&&!item?.workTypeName.isNullOrEmpty()){
            // A status of 1 picks the first verb phrase and any other status picks the second. A
            // null status throws.
            var content = "$fromName 对 $toName" +
                    (if((item?.status?:throw NullPointerException()).toInt() == 1)" 发布的" else " 评价的") + item?.workTypeName
            var spannableString = SpannableStringBuilder(content)
            // indexOf always finds each part, since content was built from it, so the ranges are
            // never negative. Except for toName, searched after the " 对 " separator, the search
            // starts at 0, so the first occurrence is the one highlighted.
            var startIndex = content.indexOf(fromName,0)
            var endIndex = (startIndex+fromName.length)
            highlightRange(startIndex,endIndex,spannableString)
            // The separator " 对 " is three characters, so the search for toName starts just past
            // it. For fromName "A" and toName "B", "A" spans 0..1 and the search starts at 4,
            // finding "B" at 4..5.
            startIndex = content.indexOf(toName,endIndex+3)
            endIndex = (startIndex+toName.length)
            highlightRange(startIndex,endIndex,spannableString)
            // workTypeName is the last part of content, but the search starts at 0. An earlier
            // equal substring would get the highlight instead.
            startIndex = content.indexOf(item?.workTypeName?: throw NullPointerException(),0)
            endIndex = (startIndex+ (item?.workTypeName?: throw NullPointerException()).length)
            highlightRange(startIndex,endIndex,spannableString)


            helper?.setText(R.id.tv_evalute_content,spannableString)

        }else{
            helper?.setText(R.id.tv_evalute_content,"")
        }

        if(!item?.score.isNullOrEmpty()){
            // The label is a two-character prefix chosen by status, then the score, then one
            // trailing character. For score "95" this gives a 5-character string with the score at
            // 2..4.
            var content = "${if((item?.status?:throw NullPointerException()).toInt() == 1)"评价" else "复评"}${item?.score}分"
            var spannableString = SpannableStringBuilder(content)
            var scoreRange = item?.score?: throw NullPointerException()
            // The search starts at 0, and the prefix holds no digits, so a numeric score is found
            // right after the prefix.
            var scoreStartIndex = content.indexOf(scoreRange,0)
            var scoreEndIndex = scoreStartIndex+scoreRange.length
            var foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#FF7460"))
            var italicSpan = StyleSpan(Typeface.NORMAL)
            spannableString.setSpan(foregroundColorSpan,scoreStartIndex,scoreEndIndex,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(italicSpan,scoreStartIndex,scoreEndIndex,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            helper?.setText(R.id.tv_score,spannableString)
        }else{
            helper?.setText(R.id.tv_score,"")
        }

        var rtvEvalute = helper?.getView<TextView>(R.id.rtv_evalute)
        // The button is hidden for status 2 or personal records and shown otherwise. The arrow's
        // setGone flag is set the opposite way to the button's visibility.
        if((item?.status?:throw NullPointerException()).toInt() == 2||item!!.forPersonal){
            rtvEvalute?.visibility = View.GONE
            helper?.setGone(R.id.iv_arrow,true)
        }else{
            rtvEvalute?.visibility = View.VISIBLE
            helper?.setGone(R.id.iv_arrow,false)
        }

        // The button's background depends only on type, even while the button is hidden.
        if(item.type){
            rtvEvalute?.setBackgroundColor(Color.parseColor("#FA6551"))
        } else{
            rtvEvalute?.setBackgroundColor(Color.parseColor("#999999"))
        }

    }

    /**
     * Adds a colour span and a bold span over [from, to). The end is exclusive, so text typed at
     * either edge does not inherit the style.
     */
    fun highlightRange(from:Int,to:Int,builder: SpannableStringBuilder){
        var foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#4A9FFF"))
        var boldSpan = StyleSpan(Typeface.BOLD)
        builder.setSpan(foregroundColorSpan,from,to,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(boldSpan,from,to,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

}
