/*
 * Binds a list of categories, each row showing a title above a flow-wrapped nested list of that
 * category's child entries. The outer adapter keeps the selected value and the child click
 * listener, and hands both to a new CategoryChildAdapter each time a row is bound. Calling
 * setSelectedMetaValue on the outer adapter rebinds every row, so each rebuilt child adapter gets
 * the new value and recolours its chips. Child clicks go to whatever listener
 * setChildClickListener last stored.
 */
package com.vellevex.project.ui.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.flyco.roundview.RoundTextView
import com.flyco.roundview.RoundViewDelegate
import com.vellevex.base.utils.DisplayUtil
import com.vellevex.base.widgets.recyclerview.FlowLayoutManager
import com.vellevex.base.widgets.recyclerview.NestedRecyclerView
import com.vellevex.base.widgets.recyclerview.SpaceItemDecoration
import com.vellevex.project.R
import com.vellevex.project.bean.CategoryRsp

class Category1Adapter(list: List<CategoryRsp>?) : BaseQuickAdapter<CategoryRsp, BaseViewHolder>(R.layout.item_category, list) {
    private var childClickListener: OnClickCategoryChildListener? = null
    /**
     * An empty string means nothing is selected; each child chip's id is compared against this
     * value.
     */
    private var selectedMetaValue: String = ""
    override fun convert(helper: BaseViewHolder, item: CategoryRsp) {
        helper.setText(R.id.title, item.name)
        val recyclerView = helper.getView<NestedRecyclerView>(R.id.des)

        // A fresh layout manager and child adapter are made on every bind, so a recycled row never
        // keeps the previous category's children, selection or click handler.
        val flowLayoutManager = FlowLayoutManager()
        recyclerView.layoutManager = flowLayoutManager
        // Recycled rows keep their decorations, so without this check every rebind would add
        // another 5dp spacing decoration and the gaps would keep growing.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(SpaceItemDecoration(DisplayUtil.dp2px(5F)))
        }
        var childAdapter = CategoryChildAdapter(item.metadataAuditDto)
        childAdapter.setSelectedMetaValue(selectedMetaValue)
        childAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // The clicked child is read from the child adapter's data at the clicked position;
                // if no listener has been set, the click is ignored.
                childClickListener?.onClickChildItem((childAdapter.data[position]))
            }

        }
        recyclerView.adapter = childAdapter
    }

    fun setChildClickListener(mListener: OnClickCategoryChildListener) {
        this.childClickListener = mListener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedMetaValue(metaValue: String) {
        this.selectedMetaValue = metaValue
        // Rebinding all rows is what sends the new value on, because convert builds each child
        // adapter from this field.
        notifyDataSetChanged()
    }

    class CategoryChildAdapter(list: List<CategoryRsp.MetadataAuditDto>?) : BaseQuickAdapter<CategoryRsp.MetadataAuditDto, BaseViewHolder>(R.layout.item_category_child, list) {
        private var selectedMetaValue: String = ""
        override fun convert(helper: BaseViewHolder, item: CategoryRsp.MetadataAuditDto) {
            helper.setText(R.id.flow_text, item.name)
            val flowText = helper.getView<RoundTextView>(R.id.flow_text)
            val rvDelegate: RoundViewDelegate = flowText.delegate
            // With an empty selection, no chip is highlighted, even one whose id is empty.
            if (!TextUtils.isEmpty(selectedMetaValue) && selectedMetaValue == item.id) {
                rvDelegate.setBackgroundColor(mContext.resources.getColor(R.color.common_red))
                flowText.setTextColor(mContext.resources.getColor(R.color.white))
            } else {
                rvDelegate.setBackgroundColor(mContext.resources.getColor(R.color.colorCategoryItem))
                flowText.setTextColor(mContext.resources.getColor(R.color.text_light_dark))
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        fun setSelectedMetaValue(meta: String) {
            this.selectedMetaValue = meta
            // Redraws every chip so the old highlight is cleared and the new one is shown.
            notifyDataSetChanged()
        }
    }

    interface OnClickCategoryChildListener {
        fun onClickChildItem(item: CategoryRsp.MetadataAuditDto)
    }
}
