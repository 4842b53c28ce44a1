/*
 * Shows one GXZ score and a list of diary items, taken from a Serializable Item passed in the
 * arguments under "item". onViewCreated reads that argument, sets up the RecyclerView and its
 * adapter, then calls bindItem, which stores the item, shows the score and hands the diary items
 * to the adapter. Tapping a diary row forwards the fragment, its bound item and the tapped diary
 * item to a FileClickListener. bindItem is public, so a caller can rebind new data after creation.
 */
package com.vellevex.project.ui.activity.NewPerformance.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.base.ui.fragment.BaseFragment
import com.vellevex.project.R
import com.vellevex.project.ui.activity.NewPerformance.bean.ProjectPerformanceEditRsp

import kotlinx.android.synthetic.main.fragment_performance_gxz.*

import java.io.Serializable

// 显示GXZ分数及日志列表
class ProjectPerformanceGXZFragment : BaseFragment() {

    /**
     * Created in initRecyclerView; until then, updates to the diary list are dropped.
     */
    private var adapter: PerformanceGXZDiaryAdapter? = null
    /**
     * Set through setFileClickListener. While it is null, row taps do nothing.
     */
    private var fileClickListener: FileClickListener? = null
    /**
     * The last Item passed to bindItem, which is the only place that changes it. The click handler
     * reads it.
     */
    var item: Item? = null
        private set

    /**
     * Serializable so it can be passed in the fragment's arguments Bundle. score starts at 0f.
     */
    class Item : Serializable {
        var score: Float? = 0f
        var diaryItems: List<ProjectPerformanceEditRsp.GXZDiaryItem>? = null
    }

    /**
     * setNewData replaces the list, then a full refresh redraws every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun updateDiaryList(items: List<ProjectPerformanceEditRsp.GXZDiaryItem>?) {
        adapter?.setNewData(items)
        adapter?.notifyDataSetChanged()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_performance_gxz, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // arguments!! throws if the fragment was created without arguments; the "item" entry
        // itself may be absent and then yields null.
        val item = arguments!!.getSerializable("item") as Item?
        initRecyclerView()
        this.bindItem(item)
    }

    fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        rc_diary?.layoutManager = layoutManager
        adapter = PerformanceGXZDiaryAdapter()
        rc_diary?.adapter = adapter

        adapter?.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                // The position check skips taps whose index falls outside the current data. The
                // row is cast to GXZDiaryItem.
                if (adapter != null && adapter.data.size > position) {
                    val item = adapter.getItem(position)
                    val model = item as ProjectPerformanceEditRsp.GXZDiaryItem
                    // item!! throws if no item was bound, for example after bindItem(null).
                    fileClickListener?.onClick(this@ProjectPerformanceGXZFragment, this@ProjectPerformanceGXZFragment.item!!, model)
                }
            }

        }

    }

    fun bindItem(item: Item?) {
        this.item = item
        // A score of 85f shows as "85.0"; a null item or score shows as "".
        tv_score.text = this.item?.score?.toString() ?: ""
        updateDiaryList(this.item?.diaryItems)
    }

    /**
     * Serializable, like Item, so it can live where Serializable values are required.
     */
    interface FileClickListener : Serializable {
        fun onClick(fragment: ProjectPerformanceGXZFragment, item: Item, diaryItem: ProjectPerformanceEditRsp.GXZDiaryItem)
    }

    fun setFileClickListener(fileClickListener: FileClickListener) {
        this.fileClickListener = fileClickListener
    }

    /**
     * Only defers to the superclass.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
