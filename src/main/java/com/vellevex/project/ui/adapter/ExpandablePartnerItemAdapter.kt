/*
 * Renders a two-level list of partner groups and the people in each group through one multi-type
 * adapter. Each Level0Item is a collapsible header whose children are Level1Item rows. convert
 * picks the binding by the holder's view type, which comes from each entity's getItemType and the
 * layouts registered in init. Tapping a header expands or collapses its children in place. Tapping
 * a person opens an edit screen carrying that person's data, and a long press reports the row
 * position to the delete listener the owner has set.
 */
package com.vellevex.project.ui.adapter

import android.app.Activity
import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.vellevex.project.R
import com.vellevex.project.bean.PartnerRsp

/**
 * 最大的Item 具备展开收起的功能
 */
class ExpandablePartnerItemAdapter(data: List<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data){

    /**
     * These ids are the keys passed to addItemType and also the values the two item classes return
     * from getItemType, so a header binds the lv0 layout and a person binds the lv1 layout.
     */
    companion object {
        private const val TYPE_LEVEL0 = 0                   //level0类型
        private var TYPE_LEVEL1 = 1                         //level1类型
    }

    private var deleteListener: OnDeleteChildItemListener? = null

    init {
        addItemType(TYPE_LEVEL0, R.layout.item_partner_expandable_lv0)
        addItemType(TYPE_LEVEL1, R.layout.item_partner_expandable_lv1)
    }

    override fun convert(holder: BaseViewHolder, element: MultiItemEntity?) {
        val position = holder.itemViewType
        if(position == TYPE_LEVEL0){                                                    //监察单位分类
            val level0Item = element as Level0Item
            // The count is a plain string, so a count of "5" shows as 共5人. The spacer view stays
            // only on the row at adapter position 0 and is removed from every later row.
            holder
                    .setText(R.id.mUnitName, level0Item.getName())
                    .setText(R.id.mPartnerCount, "共" + level0Item.getCount() + "人")
                    .setGone(R.id.space, holder.adapterPosition != 0)

            //展开时逆时钟旋转图标
            val mExpandedIndex = holder.getView<ImageView>(R.id.mExpandedIndex)
            // The angle is recomputed from isExpanded on every bind, so a recycled view never
            // keeps the rotation of the header it showed before.
            val rotateAngle = if(level0Item.isExpanded) -90f else 0f
            mExpandedIndex.rotation = rotateAngle

            //展开/折叠父 Item
            holder.itemView.setOnClickListener {
                // The position is read when the click happens rather than captured at bind,
                // because expanding or collapsing a group above shifts every later row.
                val pos = holder.adapterPosition
                if(level0Item.isExpanded){
                    collapse(pos)
                }else {
                    expand(pos)
                }
            }
        }else if(position == TYPE_LEVEL1){                                              //监察单位分类 下的数据
            val level1Item = element as Level1Item
            holder.setText(R.id.mPartnerName, level1Item.getName())
                    .setText(R.id.mPartnerPhone, level1Item.getPhone())
                    .setText(R.id.mPartnerDuty, level1Item.getDuty())

            holder.itemView.setOnClickListener {
                // Opens the edit screen with isEdit set and a Person built from this row. The
                // arguments follow the order id, duty, unitId, unitName, name, phone, remark,
                // which must match the Person constructor. The adapter's context must be an
                // Activity, and the result comes back to it under request code 9.
                ARouter.getInstance().build("/projectCenter/newPartner")
                        .withBoolean("isEdit", true)
                        .withSerializable(
                                "Person",
                                PartnerRsp.Person(
                                        level1Item.getId(),
                                        level1Item.getDuty(),
                                        level1Item.getUnitId(),
                                        level1Item.getUnitName(),
                                        level1Item.getName(),
                                        level1Item.getPhone(),
                                        level1Item.getRemark()
                                )
                        )
                        .navigation(mContext as Activity, 9)
            }

            // Returning true consumes the long press, so the ordinary click that opens the edit
            // screen does not also run. Nothing happens if no listener has been set.
            holder.itemView.setOnLongClickListener {
                deleteListener?.onClickDeleteChlid(holder.adapterPosition)
                true
            }
        }
    }

    /**
     * 第一级可折叠目录
     */
    class Level0Item : AbstractExpandableItem<Level1Item>(), MultiItemEntity{
        /**
         * Level 0 marks this item as the top of the expand hierarchy, and its children are the
         * Level1Item list held by the base expandable item.
         */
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
        @JvmField var duty = ""
        @JvmField var unitId = ""
        @JvmField var unitName = ""

        @JvmField var name = ""
        @JvmField var phone = ""
        @JvmField var remark = ""

        fun getId() = id
        fun getDuty() = duty
        fun getUnitId() = unitId
        fun getUnitName() = unitName
        fun getName() = name
        fun getPhone() = phone
        fun getRemark() = remark

        fun setId(value: String) {
            id = value
        }
        fun setDuty(value: String) {
            duty = value
        }
        fun setUnitId(value: String) {
            unitId = value
        }
        fun setUnitName(value: String) {
            unitName = value
        }
        fun setName(value: String) {
            name = value
        }
        fun setPhone(value: String) {
            phone = value
        }
        fun setRemark(value: String) {
            remark = value
        }
    }

    interface OnDeleteChildItemListener {
        fun onClickDeleteChlid(position: Int)
    }

    fun getDeleteListener(): OnDeleteChildItemListener? {
        return deleteListener
    }

    fun setDeleteListener(value: OnDeleteChildItemListener) {
        deleteListener = value
    }

}
