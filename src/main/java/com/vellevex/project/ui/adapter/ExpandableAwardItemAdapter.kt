/*
 * Shows a two-level expandable list of awards. Type-0 group rows show a type name and item count,
 * and toggle expand or collapse when tapped. Type-1 child rows show a credential name and a
 * formatted award time, and open a detail screen for that award's id. The item type returned by
 * each nested class picks the layout registered in init.
 */
package com.vellevex.project.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.vellevex.base.utils.TimeUtils
import com.vellevex.project.R
import com.vellevex.project.ui.activity.DataCabinetDetailByAwardActivity

import org.jetbrains.anko.startActivity

/**
 * Starts with no data, so items must be supplied later through the adapter's data methods.
 */
class ExpandableAwardItemAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {

    companion object {}

    /**
     * These type ids must match the values returned by getItemType in Level0Item and Level1Item.
     * An unmatched id has no layout.
     */
    init {
        addItemType(0, R.layout.item_award_expandable_lv0)
        addItemType(1, R.layout.item_award_expandable_lv1)
    }

    override fun convert(holder: BaseViewHolder, multiItem: MultiItemEntity?) {
        when (holder.itemViewType) {
            0 -> {
                val lv0 = multiItem as Level0Item
                holder.setText(R.id.mUnitType, lv0.typeName)
                    .setText(R.id.mUnitCount, "共${lv0.count}项")
                    .setGone(R.id.space, holder.adapterPosition != 0)
                val iv_image = holder.getView<ImageView>(R.id.mExpandedIndex)
                // The icon is turned -90 degrees when the group is open and 0 when it is closed.
                iv_image.rotation = if (lv0.isExpanded) -90f else 0f

                holder.itemView.setOnClickListener {
                    // The position is read at click time. Expanding or collapsing groups above
                    // shifts rows, so a position captured during binding could be stale.
                    val pos = holder.adapterPosition

                    if (lv0.isExpanded) {
                        collapse(pos)
                    } else {
                        expand(pos)
                    }
                }
            }

            1 -> {
                val lv1 = multiItem as Level1Item

                holder.setText(R.id.tv_name, lv1.credentialName)
                    .setText(R.id.tv_time, TimeUtils.formatMillis(lv1.awardsTime, TimeUtils.dateFormat()))

                holder.itemView.setOnClickListener {
                    // The child's id is passed as the "id" extra to the detail activity.
                    mContext.startActivity<DataCabinetDetailByAwardActivity>("id" to lv1.id)
                }
            }
        }
    }


    /**
     * Children are held by AbstractExpandableItem. Level 0 marks it as the top tier when the
     * adapter expands or collapses.
     */
    data class Level0Item(
        val count: Int,

        val typeName: String,

        val typeValue: String
    ) : AbstractExpandableItem<Level1Item>(), MultiItemEntity {

        override fun getItemType(): Int = 0

        override fun getLevel(): Int = 0
    }

    data class Level1Item(
        val awardsTime: Long,

        val credentialName: String,
        val id: String,
        val parentId: String,
        val projectId: String
    ) : MultiItemEntity {

        override fun getItemType(): Int = 1
    }
}
