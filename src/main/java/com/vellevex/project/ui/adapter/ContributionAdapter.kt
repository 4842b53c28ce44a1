/*
 * Draws one horizontal bar per contributor, with name, value, an optional job label and an
 * optional sort label. The bar width is scaled from the value, and the space left over depends on
 * which optional labels are shown. The setters for these flags and for columnCount do not trigger
 * a rebind, so they apply only to rows bound afterwards.
 */
package com.vellevex.project.ui.adapter

import android.text.TextUtils
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.base.utils.DisplayUtil
import com.vellevex.project.R

class ContributionAdapter : BaseQuickAdapter<ContributionAdapter.ContributionBean, BaseViewHolder>(R.layout.item_contribution, null) {
    private var showJob = true
    private var showSort = true

    //列数
    private var columnCount = 1

    fun setShowJob(showJob: Boolean) {
        this.showJob = showJob
    }

    fun setShowSort(showSort: Boolean) {
        this.showSort = showSort
    }

    override fun convert(helper: BaseViewHolder, item: ContributionBean) {
        helper.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_value, item.value)
                .setText(R.id.tv_job, item.job)
                .setText(R.id.tv_sort, item.sort)
        // Base width in dp. A visible sort label lowers it to 130 and a visible job label takes
        // off 50, so: both labels give 80, job only gives 110, neither gives 160.
        var layoutWidth = 160F
        if (showSort) {
            if (!TextUtils.isEmpty(item.sort)) {
                helper.setVisible(R.id.tv_sort, showSort)
                layoutWidth = 130F
            } else {
                helper.setGone(R.id.tv_sort, false)
            }
        } else helper.setGone(R.id.tv_sort, showSort)
        if (showJob) {
            if (TextUtils.isEmpty(item.job)) {
                helper.setGone(R.id.tv_job, false)
            } else {
                helper.setVisible(R.id.tv_job, showJob)
                layoutWidth -= 50F
            }
        }else helper.setGone(R.id.tv_job, showJob)
        val tvLayout = helper.getView<TextView>(R.id.tv_layout)
        val maxWidth = DisplayUtil.dp2px(layoutWidth).toDouble()
        val value = item.value.toDouble()
        // For example, layoutWidth 130dp with value "0.5" and columnCount 1 gives a bar of half
        // the px width of 130dp; a columnCount of 2 halves that again.
        val barWidth = maxWidth * value / columnCount.toDouble()
        val layoutParams: ViewGroup.LayoutParams = tvLayout.layoutParams
        layoutParams.width = barWidth.toInt()

    }

    /**
     * Sets the divisor for each bar's width.
     */
    fun setColumnCount(count: Int) {
        this.columnCount = count
    }

    /**
     * Empty job or sort, the defaults, hide that label when the matching flag is on.
     */
    data class ContributionBean(
            val name: String,
            val value: String,
            val job: String = "",
            val userId: String = "", var sort: String = ""
    )
}
