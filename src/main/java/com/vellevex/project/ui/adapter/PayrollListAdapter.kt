/*
 * Shows payroll as a two-level expandable list. Each PayrollListItem row (view type 0) sums up one
 * pay entry and can expand to show its PayrollDetailItem rows (view type 1). The init block maps
 * the two types to layouts, and convert switches on the holder's view type and casts the entity to
 * the matching class. Tapping an expandable summary row calls the base adapter's expand or
 * collapse at its current position. Detail rows are styled wholly from their own fields:
 * background, text colour, boldness and a remark or normal layout.
 */
package com.vellevex.project.ui.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.vellevex.project.R

class PayrollListAdapter(data: List<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    init {
        // These numbers must match getItemType in PayrollListItem (0) and PayrollDetailItem (1).
        addItemType(0, R.layout.item_payroll_list)
        addItemType(1, R.layout.item_payroll_detail)
    }


    override fun convert(helper: BaseViewHolder?, entity: MultiItemEntity?) {
        when (helper?.getItemViewType()) {
            0 -> {//薪资列表
                // The cast assumes every type-0 entity is a PayrollListItem; any other class here
                // throws ClassCastException.
                var item = entity as PayrollListItem
                // A null or empty job is shown as an empty string.
                val job = if (TextUtils.isEmpty(item.job)) "" else item.job!!
                helper?.setText(R.id.tv_title, item.title)?.setText(R.id.tv_list_job, job)?.setText(R.id.tv_list_money, item.money)?.setText(R.id.tv_time, item.time)


                val imgArrow = helper?.getView<ImageView>(R.id.img_arrow)
                if (item.expandable) {
                    imgArrow?.visibility = View.VISIBLE

                    // The arrow is turned 180 degrees while the row is expanded and reset to 0
                    // otherwise, which is needed because holders are reused.
                    if (item.isExpanded) {
                        imgArrow?.setRotation(180f)
                    } else {
                        imgArrow?.setRotation(0f)
                    }

                    // The listener is set again on every bind. It captures this bind's item, but
                    // it reads the position only at click time.
                    helper?.itemView?.setOnClickListener(object : View.OnClickListener{
                        override fun onClick(view: View?) {
                            // The position is read at click time because expanding or collapsing
                            // rows above shifts this row after it was bound.
                            var position = helper?.getAdapterPosition()

                            if(position == null) return

                            val isExpand = item.isExpanded //判断是否展开

                            if(isExpand){//收起
                                // The base adapter's collapse and expand remove or insert this
                                // item's PayrollDetailItem children below the given position.
                                collapse(position)
                            }else{//展开
                                expand(position)

                            }
                        }
                    })
                } else {
                    imgArrow?.visibility = View.INVISIBLE
                    // Clearing the listener stops a recycled holder from still toggling with a
                    // listener left from an earlier expandable row.
                    helper?.itemView?.setOnClickListener(null)
                }

            }

            1 -> { //详情对象
                val item = entity as PayrollDetailItem
                // backgroundColor must hold a colour string that Color.parseColor accepts.
                helper?.setBackgroundColor(R.id.ll_detail, Color.parseColor(item.backgroundColor))
                // Only type "remark" uses the remark layout; every other type uses the normal
                // two-column layout.
                if (item.type == "remark") {//备注对象
                    // setGone takes a visible flag, so true shows the view and false hides it.
                    // Here the normal layout is hidden and the remark layout is shown.
                    helper?.setGone(R.id.ll_layout_nomal, false)?.setGone(R.id.ll_layout_remark, true)
                    helper?.setText(R.id.tv_remark, item.leftText)
                    // An empty or null rightText hides the remark content view rather than showing
                    // it blank.
                    if (TextUtils.isEmpty(item.rightText)) {
                        helper?.setGone(R.id.et_remark_content, false)
                    } else {
                        helper?.setGone(R.id.et_remark_content, true)
                        helper?.setText(R.id.et_remark_content, item.rightText)
                    }
                    helper?.setTextColor(R.id.tv_remark, Color.parseColor(item.textColor))
                            ?.setTextColor(R.id.et_remark_content, Color.parseColor(item.textColor))
                    // Both typefaces are set in each branch, so a reused holder never keeps bold
                    // from an earlier row.
                    if (item.bold) {
                        helper?.setTypeface(R.id.tv_remark, Typeface.defaultFromStyle(Typeface.BOLD))?.setTypeface(R.id.et_remark_content, Typeface.defaultFromStyle(Typeface.BOLD))
                    } else {
                        helper?.setTypeface(R.id.tv_remark, Typeface.defaultFromStyle(Typeface.NORMAL))?.setTypeface(R.id.et_remark_content, Typeface.defaultFromStyle(Typeface.NORMAL))
                    }
                } else {//普通对象
                    // This is the opposite of the remark branch: the normal layout is shown and
                    // the remark layout is hidden.
                    helper?.setGone(R.id.ll_layout_nomal, true)?.setGone(R.id.ll_layout_remark, false)


                    val leftText = helper?.getView<TextView>(R.id.tv_left)
                    val rightText = helper?.getView<TextView>(R.id.tv_right)
                    leftText?.setText(item.leftText)
                    rightText?.setText(item.rightText)
                    leftText?.setTextColor(Color.parseColor(item.textColor))
                    rightText?.setTextColor(Color.parseColor(item.textColor))
                    if (item.bold) {
                        leftText?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                        rightText?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    } else {
                        leftText?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                        rightText?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                    }
                }
            }
        }
    }

    /**
     * A summary row whose children are PayrollDetailItem entries held by AbstractExpandableItem.
     * Level 0 marks it as top level for the base adapter's expand and collapse.
     */
    class PayrollListItem : AbstractExpandableItem<PayrollDetailItem>(), MultiItemEntity {
        override fun getItemType(): Int = 0

        var title: String? = ""
        var money: String? = ""
        var job: String? = ""
        var time: String? = ""

        /**
         * When false, convert shows no arrow and the row ignores taps. It defaults to true.
         */
        var expandable = true

        /** expandable under the name PayrollActivity sets it by; the accessors get other JVM names. */
        var isExpandable: Boolean
            /**
             * Without the renaming, this setter would have the same JVM signature,
             * setExpandable(boolean), as the setter generated for expandable.
             */
            @JvmName("expandableFlag") get() = expandable
            @JvmName("assignExpandable") set(value) {
                expandable = value
            }

        override fun getLevel(): Int = 0

    }

    class PayrollDetailItem : MultiItemEntity {


        var leftText: String? = ""

        var rightText: String? = ""

        /**
         * convert parses this value with Color.parseColor for every detail row, so it must be a
         * valid colour string before binding.
         */
        var textColor = ""

        /** textColor under the name PayrollActivity sets it by. */
        var textColor2: String
            get() = textColor
            set(value) {
                // Writing textColor2 only sets textColor; it stores nothing of its own.
                textColor = value
            }

        var bold = false

        var backgroundColor = ""

        /**
         * convert compares this with "remark" to choose between the remark layout and the normal
         * layout.
         */
        var type = ""

        override fun getItemType(): Int = 1
    }

    companion object
}
