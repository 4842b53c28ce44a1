/*
 * Binds each category group to a title plus a nested three-column grid of ProjectQueryAdapter
 * chips built from the group's itemValue entries. A tap on a chip goes to the outer
 * itemClickListener with both adapters, the tapped MetaValueRsp and its position, so the caller
 * can change selection and refresh the grid.
 */
package com.vellevex.project.ui.adapter

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.base.utils.DisplayUtil
import com.vellevex.base.widgets.recyclerview.SpaceItemDecoration
import com.vellevex.project.R
import com.vellevex.project.bean.MetaValueRsp
import com.vellevex.project.bean.ProjectModuleCategoryRsp

class ProjectModuleCategoryAdapter : BaseQuickAdapter<ProjectModuleCategoryRsp.GroupItem, BaseViewHolder>(R.layout.widget_module_category, null) {

  /**
   * Java callers can set this field directly, and Kotlin callers can use the setter; both store
   * the same listener.
   */
  @JvmField var itemClickListener: OnCategoryItemClickListener? = null

  fun setItemClickListener(listener: OnCategoryItemClickListener?) {
    itemClickListener = listener
  }

  override fun convert(holder: BaseViewHolder?, item: ProjectModuleCategoryRsp.GroupItem?) {

    holder?.setText(R.id.tv_title, item?.itemName)

    val recyclerView = holder?.getView<RecyclerView>(R.id.recycler_category)

    recyclerView?.run {
      // convert runs on every rebind, so the layout manager is replaced each time the row is
      // bound.
      layoutManager = GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false)
      // Recycled rows keep their decorations, and this check stops spacing from stacking up on
      // each rebind.
      if (itemDecorationCount == 0) addItemDecoration(SpaceItemDecoration(DisplayUtil.dp2px(5f)))
      // A fresh inner adapter is made per bind, so the click listener below always refers to this
      // group's items.
      val adapter = ProjectQueryAdapter()
      this@run.adapter = adapter

      val categoryItems = mutableListOf<MetaValueRsp>()
      item?.itemValue?.forEach {
        // The template name is shown as the option name, afillingMethod (1: it has a form) goes back as
        // metadataValue, and selected becomes isCheck, which drives the highlight in ProjectQueryAdapter.
        categoryItems.add(MetaValueRsp(id = it.id, metadataValue = it.afillingMethod, name = it.workCategoryName, isCheck = it.selected, workCategoryName = it.workCategoryName))
      }
      adapter.setNewData(categoryItems)

      // getItem can return null for an out-of-range position, which is why the listener takes a
      // nullable item.
      adapter.setOnItemClickListener { _, _, position ->
        itemClickListener?.onClick(this@ProjectModuleCategoryAdapter, adapter, adapter.getItem(position), position)
      }
    }
  }

  interface OnCategoryItemClickListener {
    fun onClick(categoryAdapter: ProjectModuleCategoryAdapter, adapter: ProjectQueryAdapter, item: MetaValueRsp?, position: Int)
  }

}
