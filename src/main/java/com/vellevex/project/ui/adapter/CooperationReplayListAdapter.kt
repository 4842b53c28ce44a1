/*
 * Shows cooperation entries as rows with a coloured title, a reply time, content text and an
 * optional deadline. Each CooperationReplayListItem holds the two names and the isReplay flag, and
 * builds its own title through titleText. This leaves convert to copy fields into views and show
 * or hide the deadline block.
 */
package com.vellevex.project.ui.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R
import java.io.Serializable

class CooperationReplayListAdapter :
    BaseQuickAdapter<CooperationReplayListAdapter.CooperationReplayListItem, BaseViewHolder>(R.layout.item_cooperation_replay_list, null) {


    /**
     * Every call is null-safe: with a null holder nothing is bound, and with a null item each text
     * view is given null.
     */
    override fun convert(helper: BaseViewHolder?, item: CooperationReplayListItem?) {
        helper?.setText(R.id.tv_title, item?.titleText())
            ?.setText(R.id.tv_replay_time, item?.replayTime)
            ?.setText(R.id.tv_content, item?.content)
            ?.setText(R.id.tv_dead_time, item?.deadTime)

        // In this library setGone(id, true) makes the view visible, so the deadline row shows only
        // when deadTime is non-empty and is hidden otherwise.
        if (!TextUtils.isEmpty(item?.deadTime)) {
            helper?.setGone(R.id.ll_dead_time, true)
        } else {
            helper?.setGone(R.id.ll_dead_time, false)
        }
    }


    data class CooperationReplayListItem(
        //交办人
        val startName: String?,
        //接受人
        val replayName: String?,
        //回复时间
        val replayTime: String?,
        //内容
        val content: String?,
        //截至时间
        val deadTime: String?,
        //true = 回复 false = 交办
        var isReplay: Boolean = false
    ) : Serializable {
        /**
         * Returns null unless both names are non-empty, so the title view is then given null text;
         * otherwise the wording follows isReplay and the names are coloured with one shared
         * colour.
         */
        fun titleText(): SpannableStringBuilder? {
            if (TextUtils.isEmpty(startName) || TextUtils.isEmpty(replayName)) {
                return null
            }
            val builder = SpannableStringBuilder()
            if (isReplay) {
                val resultSb = "$replayName" + "对" + "$startName" + "的回复"
                builder.append(resultSb)

                // Each span starts at the first match of its name in the built text: replayName Li
                // and startName Wang give Li对Wang的回复, with spans 0–2 and 3–7.
                val replayName1 = builder.indexOf("$replayName")
                val replayName2 = builder.indexOf("$startName")

                builder.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FA6551")),
                    replayName1,
                    replayName1 + replayName?.length!!,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                builder.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FA6551")),
                    replayName2,
                    replayName2 + startName?.length!!,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                // Here the two names are joined with nothing between them and only replayName is
                // coloured: Wang then Li gives WangLi, with the span at 4–6.
                val resultSb = "$startName" + "$replayName"
                builder.append(resultSb)
                if (!TextUtils.isEmpty(replayName)) {
                    val replayName1 = builder.indexOf("$replayName")
                    builder.setSpan(
                        ForegroundColorSpan(Color.parseColor("#FA6551")),
                        replayName1,
                        replayName1 + replayName?.length!!,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            return builder
        }
    }


}
