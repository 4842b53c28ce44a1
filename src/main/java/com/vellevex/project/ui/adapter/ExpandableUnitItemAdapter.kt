/*
 * Builds a two-level list of unit categories and the units under each, using collapsible headers
 * with child rows. Headers show a name and a 家 count, and tapping one expands or collapses its
 * children. Each unit row turns its type code into a short label and a badge colour, marks the
 * default unit, and shows a selection icon driven by the selectable and selected flags in its
 * Level1Item. A long press on a unit reports its current adapter position to deleteListener, which
 * the owner sets either directly or through setDeleteListener.
 */
package com.vellevex.project.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.flyco.roundview.RoundRelativeLayout
import com.vellevex.project.R
import com.vellevex.project.ui.fragment.bottom_fragment.entity.UnitInfo

class ExpandableUnitItemAdapter(data: List<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data){

    @JvmField var deleteListener: OnDeleteChildItemListener? = null

    init {
        addItemType(TYPE_LEVEL0, R.layout.item_unit_expandable_lv0)
        addItemType(TYPE_LEVEL1, R.layout.item_unit_expandable_lv1)
    }

    override fun convert(holder: BaseViewHolder, element: MultiItemEntity?) {
        val position = holder.itemViewType
        if(position == TYPE_LEVEL0){                                                    //监察单位分类
            val level0Item = element as Level0Item
            // The count string is shown as 共<count>家, so "3" becomes 共3家. The spacer stays only on
            // the row at adapter position 0.
            holder
                    .setText(R.id.mUnitType, level0Item.getName())
                    .setText(R.id.mUnitCount, "共" + level0Item.getCount() + "家")   //child count
                    .setGone(R.id.space, holder.adapterPosition != 0)

            //展开时逆时钟旋转图标
            val mExpandedIndex = holder.getView<ImageView>(R.id.mExpandedIndex)
            // The angle is recomputed on every bind, so the arrow follows the current isExpanded
            // state even when the view is recycled.
            val rotateAngle = if(level0Item.isExpanded) -90f else 0f
            mExpandedIndex.rotation = rotateAngle

            //展开/折叠父 Item
            holder.itemView.setOnClickListener {
                // The position is read when the click happens, because expanding or collapsing an
                // earlier group shifts this header's position.
                val pos = holder.adapterPosition
                if(level0Item.isExpanded){
                    collapse(pos)
                }else {
                    expand(pos)
                }
            }
        }else if(position == TYPE_LEVEL1){                                              //监察单位分类 下的数据
            val level1Item = element as Level1Item

            // The badge background is changed through the round layout's delegate rather than on
            // the view itself.
            val mUnitTypeBgRrl = holder.getView<RoundRelativeLayout>(R.id.mUnitTypeBgRrl)
            val bg = mUnitTypeBgRrl.delegate
            var unitType = ""

            // Each known type code sets a label and a badge colour, and only contractDept also
            // sets a pressed colour. An unrecognised code leaves the label empty and sets no
            // colour, so the badge keeps whatever colours the reused view last had.
            when (level1Item.getType()) {
                "ownerDept" -> {
                    unitType = "建设"
                    bg.setBackgroundColor(mContext.resources.getColor(R.color.ownerDept_color))
                }
                "contractDept" -> {
                    unitType = "施工"
                    bg.setBackgroundColor(mContext.resources.getColor(R.color.common_blue_dark))
                    bg.setBackgroundPressColor(mContext.resources.getColor(R.color.common_blue_light))
                }
                "designUnit" -> {
                    unitType = "设计"
                    bg.setBackgroundColor(mContext.resources.getColor(R.color.designUnit_color))
                }
                "supplyDept" -> {
                    unitType = "供应"
                    bg.setBackgroundColor(mContext.resources.getColor(R.color.supplyDept_color))
                }
                "consultDept" -> {
                    unitType = "咨询"
                    bg.setBackgroundColor(mContext.resources.getColor(R.color.consultDept_color))
                }
                "checkUnit" -> {
                    unitType = "勘察"
                    bg.setBackgroundColor(mContext.resources.getColor(R.color.checkUnit_color))
                }
                "manageUnit" -> {
                    unitType = "监管"
                    bg.setBackgroundColor(mContext.resources.getColor(R.color.manageUnit_color))
                }
            }

            // The default tag shows only when the flag is exactly 1; 0 or any other value hides
            // it.
            holder.setText(R.id.mUnitSubType, level1Item.getSubType())
                    .setText(R.id.mUnitType, unitType)
                    .setText(R.id.mUnitName, level1Item.getUnitName())
                    .setVisible(R.id.tv_default_unit, level1Item.getDefault() == 1)

            //是否可选择
            if (level1Item.isSelectable()) {
                // A selectable row always shows the icon and picks the selected or normal image
                // from the selected flag. The flag is only read here, so a change to it takes
                // effect the next time the row is bound.
                holder.setVisible(R.id.iv_select, true)
                if (level1Item.isSelected()) {
                    holder.setImageResource(R.id.iv_select, R.drawable.yj_selected)
                } else {
                    holder.setImageResource(R.id.iv_select, R.drawable.yj_normal)
                }
            } else {
                // In this library setVisible(false) makes the view invisible rather than gone, so
                // the icon keeps its space and unselectable rows keep the same text layout.
                holder.setVisible(R.id.iv_select, false)
            }

            // Returning true consumes the long press. Unit rows get no ordinary click listener
            // here, and nothing happens if deleteListener is null.
            holder.itemView.setOnLongClickListener {
                deleteListener?.onClickDeleteChlid(holder.adapterPosition)
                true
            }
        }
    }

    companion object{
        private const val TYPE_LEVEL0 = 0                   //level0类型
        private const val TYPE_LEVEL1 = 1                   //level1类型
    }

    interface OnDeleteChildItemListener{
        fun onClickDeleteChlid(position: Int)
    }

    /**
     * 第一级可折叠目录
     */
    class Level0Item : AbstractExpandableItem<Level1Item>(), MultiItemEntity{
        override fun getLevel() = 0
        override fun getItemType() = TYPE_LEVEL0

        @JvmField var name = ""
        @JvmField var count = ""

        fun getName() = name
        fun getCount() = count

        fun setName(value: String) {
            name = value
        }
        fun setCount(value: String) {
            count = value
        }
    }

    /**
     * 第二级不可折叠目录
     */
    class Level1Item : MultiItemEntity{
        override fun getItemType() = TYPE_LEVEL1
        @JvmField var id = ""

        /**
         * Optional full unit record kept alongside the flat fields; it stays null unless a caller
         * sets it.
         */
        @JvmField var units: UnitInfo.Units? = null
        private var defaultFlag: Int = 0
        @JvmField var unitName = ""
        @JvmField var type = ""
        @JvmField var code = ""
        @JvmField var remark = ""
        @JvmField var subType = ""

        //是否可选择
        @JvmField var selectable: Boolean = false
        //是否被选中
        private var selected: Boolean = false

        fun getId() = id
        fun getDefault() = defaultFlag
        fun getUnits() = units
        fun getUnitName() = unitName
        fun getSubType() = subType
        fun getRemark() = remark
        fun getType() = type
        fun getCode() = code
        fun isSelected(): Boolean {
            return selected
        }
        fun isSelectable(): Boolean {
            return selectable
        }

        fun setId(value: String) {
            id = value
        }
        fun setSubType(value: String) {
            subType = value
        }
        fun setUnitName(value: String) {
            unitName = value
        }
        fun setCode(value: String) {
            code = value
        }
        fun setType(value: String) {
            type = value
        }
        fun setRemark(value: String) {
            remark = value
        }
        fun setDefault(value: Int) {
            defaultFlag = value
        }
        fun setSelectable(value: Boolean) {
            selectable = value
        }
        fun setSelected(value: Boolean) {
            selected = value
        }
        fun setUnits(value: UnitInfo.Units?) {
            units = value
        }
    }

    fun getDeleteListener(): OnDeleteChildItemListener? {
        return deleteListener
    }

    fun setDeleteListener(value: OnDeleteChildItemListener) {
        deleteListener = value
    }

}
