/*
 * Renders a two-level expandable list in which Level0Item headers own Level1Item children. convert
 * picks the branch from the holder's view type and casts the entity to match. Tapping a header
 * calls the base adapter's expand or collapse, which inserts or removes its children. The arrow
 * rotation is recomputed from isExpanded on every bind. A child row is first reset to default
 * styling, then styled by its status string, and its texts are filled last.
 */
package com.vellevex.project.ui.adapter

import android.graphics.Color
import android.text.TextPaint
import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.vellevex.project.R
import com.vellevex.project.tools.ReimbursementTool

class PerformanceListAdapter(data: List<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    init {
        // These type numbers must match what getItemType returns in Level0Item and Level1Item,
        // because convert casts the entity by view type.
        addItemType(0, R.layout.item_performance_list)
        addItemType(1, R.layout.item_performance_sub_list)
    }

    override fun convert(b: BaseViewHolder?, entity: MultiItemEntity?) {
        when (b?.itemViewType) {
            0 -> {
                val data: Level0Item = entity as Level0Item
                b?.setText(R.id.tv_title, data.title)
                // An empty score clears tv_score; a non-empty one gets the unit 分
                // appended through ReimbursementTool.
                if (!TextUtils.isEmpty(data.score)){
                    b?.setText(R.id.tv_score, ReimbursementTool.buildBoldLargeText(data.score , "分"))
                } else {
                    b?.setText(R.id.tv_score, "")
                }
                // The arrow is set to -90 when expanded and 90 when collapsed, on every bind, so a
                // recycled header never keeps another header's arrow.
                val rotateImage: ImageView = b!!.getView(R.id.mExpandedIndex)
                rotateImage.rotation = when (data.isExpanded) {
                    true -> {
                        -90F
                    }
                    false -> {
                        90F
                    }
                }
                b?.itemView?.setOnClickListener {
                    // The position is read when the click happens rather than at bind time, so it
                    // stays correct after rows above have been expanded or collapsed.
                    val pos = b.adapterPosition
                    if (data.isExpanded) {
                        //expanded
                        collapse(pos)
                    } else {
                        //unexpanded
                        expand(pos)
                    }
                }
            }
            1 -> {
                val item: Level1Item = entity as Level1Item
                val ll_type_1: LinearLayout = b?.getView(R.id.ll_type_1)!!

                val tv_title = b?.getView<TextView>(R.id.tv_title)
                val tv_weiget = b?.getView<TextView>(R.id.tv_weiget)
                val tv_score = b?.getView<TextView>(R.id.tv_score)

                val tv_remark_propmt = b?.getView<TextView>(R.id.tv_remark_propmt)

                // A recycled row may still carry another status's look, so the background and the
                // visibility of score and weight are reset before the status branches override
                // them. A status outside -2 to 3 gets only these defaults.
                ll_type_1.setBackgroundColor(Color.parseColor("#F7F7F7"))
                b?.setVisible(R.id.tv_score, true)
                b?.setVisible(R.id.tv_weiget, true)

                // 按状态设置行的样式
                when (item.status) {
                    "-2" -> {
                        // In BaseViewHolder the flag of setGone means visible, so passing false
                        // collapses the view. Status -2 uses a darker background with plain text
                        // and collapses the detail block, the weight and the job.
                        ll_type_1.setBackgroundColor(Color.parseColor("#E7E7E7"))
                        setTextBold(tv_title!!, false)
                        setTextBold(tv_weiget!!, false)
                        setTextBold(tv_score!!, false)
                        b?.setGone(R.id.ll_type_2, false)
                        b?.setGone(R.id.tv_weiget, false)
                        b?.setGone(R.id.tv_job, false)
                    }
                    "-1" -> {
                        // 灰色标题
                        ll_type_1.setBackgroundColor(Color.parseColor("#EFEFEF"))
                        // Status -1 draws title, weight and score in bold on a grey background,
                        // with the job shown and the detail block collapsed.
                        setTextBold(tv_title!!, true)
                        setTextBold(tv_weiget!!, true)
                        setTextBold(tv_score!!, true)
                        b?.setVisible(R.id.tv_weiget, true)
                        b?.setGone(R.id.tv_job, true)
                        b?.setGone(R.id.ll_type_2, false)
                    }
                    "0" -> {
                        // Statuses 0 and 1 differ only in the weight's text color.
                        tv_weiget!!.setTextColor(mContext!!.resources.getColor(R.color.text_dark))
                        setTextBold(tv_title!!, false)
                        setTextBold(tv_weiget!!, false)
                        setTextBold(tv_score!!, false)
                        b?.setVisible(R.id.tv_weiget, true)
                        b?.setGone(R.id.tv_job, true)
                        b?.setGone(R.id.ll_type_2, false)
                    }

                    "1" -> {
                        tv_weiget!!.setTextColor(mContext!!.resources.getColor(R.color.text_light_dark))
                        b?.setGone(R.id.ll_type_2, false)
                        b?.setVisible(R.id.tv_job, true)
                        b?.setVisible(R.id.tv_weiget, true)
                        setTextBold(tv_title!!, false)
                        setTextBold(tv_weiget!!, false)
                        setTextBold(tv_score!!, false)
                    }

                    "2" -> {
                        // Status 2 shows the detail block with the evaluation item and the
                        // assessor, and hides tv_job with setVisible(false), which keeps its space
                        // in the layout.
                        val tv_pdx = b?.getView<TextView>(R.id.tv_pdx)
                        val tv_pdr = b?.getView<TextView>(R.id.tv_pdr)

                        tv_remark_propmt?.setText("说明")

                        b?.setGone(R.id.ll_type_2, true)
                        b?.setVisible(R.id.tv_job, false)
                        b?.setGone(R.id.ll_remark_top, true)

                        tv_pdx?.setText("评定项：" + item.job)
                        tv_pdr?.setText("评定人：" + item.assessor)


                        setTextBold(tv_title!!, false)
                        setTextBold(tv_weiget!!, false)
                        setTextBold(tv_score!!, false)

                    }

                    "3" -> {
                        // Status 3 hides job, score and weight but keeps their space, shows the
                        // detail block and collapses ll_remark_top.
                        b?.setGone(R.id.ll_type_2, true)
                        b?.setVisible(R.id.tv_job, false)
                        b?.setVisible(R.id.tv_score, false)
                        b?.setVisible(R.id.tv_weiget, false)
                        b?.setGone(R.id.ll_remark_top, false)
                    }
                }

                // Texts are set after styling for every status, so views hidden above still hold
                // the current item's values.
                b?.setText(R.id.tv_title, item.title)
                        ?.setText(R.id.tv_job, item.job)
                        ?.setText(R.id.tv_score, item.score) // score: 评定得分
                        ?.setText(R.id.tv_remark, item.remark)
                        ?.setText(R.id.tv_weiget, item.weight) // 权重
            }
        }
    }

    /**
     * Fake bold is applied to the view's TextPaint, so the current typeface is kept.
     */
    fun setTextBold(tv: TextView, bold: Boolean) {
        val paint: TextPaint = tv.paint
        paint.isFakeBoldText = bold
    }

    /**
     * Its children come from AbstractExpandableItem; expand inserts them below this header and
     * collapse removes them.
     */
    class Level0Item : MultiItemEntity, AbstractExpandableItem<Level1Item>() {
        var title: String = ""
        var score: String = ""
        override fun getLevel(): Int {
            return 0
        }
        override fun getItemType(): Int {
            return 0
        }
    }

    /**
     * status selects the row styling in convert; the other fields are shown as plain text.
     */
    class Level1Item : MultiItemEntity {
        var job: String = ""
        var assessor: String = ""
        var title: String = ""
        var weight: String = ""
        var status: String = ""
        var score: String = ""
        var remark: String = ""
        override fun getItemType(): Int {
            return 1
        }
    }

    companion object
}
