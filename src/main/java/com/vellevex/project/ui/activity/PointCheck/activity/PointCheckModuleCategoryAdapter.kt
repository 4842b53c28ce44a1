/*
 * Binds each template category as a title plus a nested three-column grid of its entries. On every
 * bind the grid gets a fresh ProjectQueryAdapter holding new MetaValueRsp copies with isCheck
 * false, so a marked entry resets when the row is rebound. Taps inside a grid go to
 * onCategoryItemClickListener with both adapters and the tapped entry.
 */
package com.vellevex.project.ui.activity.PointCheck.activity

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.base.utils.DisplayUtil
import com.vellevex.base.widgets.recyclerview.SpaceItemDecoration
import com.vellevex.project.R
import com.vellevex.project.bean.MetaValueRsp
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckModuleCategoryRsp
import com.vellevex.project.ui.adapter.ProjectQueryAdapter

class PointCheckModuleCategoryAdapter :
    BaseQuickAdapter<PointCheckModuleCategoryRsp.ListItem, BaseViewHolder>(R.layout.widget_module_category, null) {

    var onCategoryItemClickListener: OnCategoryItemClickListener? = null

    override fun convert(helper: BaseViewHolder?, item: PointCheckModuleCategoryRsp.ListItem?) {
        helper?.setText(R.id.tv_title, item?.itemName)

        // The inner RecyclerView comes from a recycled holder, so it may already carry a layout
        // manager, decoration and adapter from an earlier item.
        helper?.getView<RecyclerView>(R.id.recycler_category)?.let {
            it.layoutManager = GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false)

            // The tag records that the 5dp spacing is already added; without it, each rebind would
            // add another decoration and the gaps would keep growing.
            if (it.getTag(R.id.recycler_category) == null) {
                it.addItemDecoration(SpaceItemDecoration(DisplayUtil.dp2px(5f)))
                it.setTag(R.id.recycler_category, true)
            }
            val categoryAdapter = ProjectQueryAdapter()
            it.adapter = categoryAdapter

            val values = ArrayList<MetaValueRsp>()
            item?.itemValue?.forEach {
                // Each value's nodeCheckId, nodeType and nodeTypeName are copied into a new
                // MetaValueRsp.
                values.add(MetaValueRsp(it.nodeCheckId, it.nodeType, it.nodeTypeName, isCheck = false))
            }
            categoryAdapter.setNewData(values)

            categoryAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, i: Int) {
                    // Does nothing while no listener is set; i is the position inside the inner
                    // grid, not the outer row.
                    onCategoryItemClickListener?.onClick(this@PointCheckModuleCategoryAdapter,
                        categoryAdapter, categoryAdapter.getItem(i), i)
                }
            }
        }
    }

    interface OnCategoryItemClickListener {
        fun onClick(rootAdapter: PointCheckModuleCategoryAdapter,
                    categoryAdapter: ProjectQueryAdapter,
                    rsp: MetaValueRsp?,
                    i: Int)
    }

}
