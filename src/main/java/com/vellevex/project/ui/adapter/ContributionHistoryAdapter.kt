/*
 * Renders one table row per HistoryBean, filling up to twelve cells named tv_1 to tv_12, whose ids
 * are looked up by name through KPITool. Cells with a value get the text, a width of textWidth dp,
 * and the bean's colour, alignment and boldness. Cells past the end of values are hidden, so a row
 * can show fewer columns. setTextWidth does not rebind, so it applies only to rows bound
 * afterwards.
 */
package com.vellevex.project.ui.adapter

import android.text.TextPaint
import android.view.Gravity
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.base.utils.DisplayUtil
import com.vellevex.project.R
import com.vellevex.project.tools.KPITool

class ContributionHistoryAdapter : BaseQuickAdapter<ContributionHistoryAdapter.HistoryBean, BaseViewHolder>(R.layout.item_contribution_history, null) {
    private var textWidth = 70F
    fun setTextWidth(width: Float) {
        this.textWidth = width
    }

    /**
     * bean is force-unwrapped, so a null item throws here.
     */
    override fun convert(helper: BaseViewHolder, bean: HistoryBean?) {
        helper.setBackgroundColor(R.id.ll_root, bean!!.backgroundColor)
        // Index i fills cell tv_(i+1); values beyond the twelfth are never shown.
        for (i in 0..11) {
            val resourceIdByName = KPITool.getResourceIdByName("tv_${i + 1}")
            // Only positive ids are touched; a name that gives no positive id is skipped.
            if (resourceIdByName > 0) {
                if (i < bean.values.size) {
                    // Shows a cell again if a recycled row had hidden it.
                    helper.setGone(resourceIdByName, true)
                    helper.setText(resourceIdByName, bean.values[i])
                    val view = helper.getView<TextView>(resourceIdByName)
                    view.layoutParams.width = DisplayUtil.dp2px(textWidth)
                    helper.setTextColor(resourceIdByName, bean.textColor)
                    val tp: TextPaint = view.paint
                    // Boldness is set in both directions, so a recycled cell does not stay bold.
                    tp.isFakeBoldText = bean.bold
                    view.gravity = bean.textAlign
                } else helper.setGone(resourceIdByName, false)
            }
        }
    }

    data class HistoryBean(
            val backgroundColor: Int,//背景色
            val values: List<String>,//数值
            val textColor: Int,//文字颜色
            val textAlign: Int = Gravity.LEFT,//对齐位置
            val bold: Boolean=false //是否加粗
    )
}
