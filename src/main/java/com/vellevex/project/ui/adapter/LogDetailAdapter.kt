/*
 * Binds log detail rows in one of two modes fixed by logType: type 0x03 renders LogProjectProblem
 * entries with an ordinal title and a nested list of replies, and any other type renders
 * LogProjectManage entries. Each row puts report time, content, area and reporter into text views.
 * A comma-separated image path string becomes a three-column image grid, and tapping an image
 * opens the photo viewer route. Replies are bound by the nested ChildAdapter, which builds a
 * four-column grid with no tap handling.
 */
package com.vellevex.project.ui.adapter

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.base.utils.TimeUtils
import com.vellevex.project.R
import com.vellevex.project.bean.LogDetailBean
import com.vellevex.project.bean.LogDetailRsp
import com.luck.picture.lib.manager.FullyGridLayoutManager

class LogDetailAdapter(data: List<LogDetailBean>, private val logType :Int)
  : BaseQuickAdapter<LogDetailBean, BaseViewHolder>(R.layout.item_log_detail, data) {

    /**
     * Ordinal labels indexed by adapter position, twenty entries covering positions 0 to 19; for
     * example, position 2 yields the third label. Positions past the end use a generic title
     * instead.
     */
    private var chineseNumbers = arrayListOf("一", "二", "三", "四", "五","六","七","八","九","十",
            "十一","十二","十三","十四","十五","十六","十七","十八","十九","二十")


    /**
     * Picks the branch by logType, then checks the item's runtime subtype with is, so the smart
     * cast makes the subtype's fields readable.
     */
    override fun convert(helper: BaseViewHolder, item: LogDetailBean) {
        when {
            logType != 0x03 -> {
                if (item is LogDetailRsp.LogProjectManage) {
                    val logProjectManage = item
                    // setGone takes a visibility flag: false hides the title and reply list in
                    // this mode, and the area label and value are hidden only when logType is
                    // 0x04.
                    helper.setText(R.id.tv_report_time, "上报时间 " + TimeUtils.formatDate(logProjectManage.startTime, TimeUtils.defaultFormat()))
                            .setText(R.id.tv_content, logProjectManage.content)
                            .setText(R.id.tv_area_name, logProjectManage.areaName)
                            .setText(R.id.tv_report_name, logProjectManage.reportName)
                            .setGone(R.id.tv_title,false)
                            .setGone(R.id.recycler_child,false)
                            //区域名称
                            .setGone(R.id.tv_area_text,logType != 0x04)
                            .setGone(R.id.tv_area_name,logType != 0x04)

                    val recyclerView = helper.getView<RecyclerView>(R.id.recycler)
                    // Turning off nested scrolling lets the grid grow inside the outer list
                    // instead of scrolling on its own.
                    recyclerView.isNestedScrollingEnabled=false
                    // Rows are recycled, so the previous item's image adapter is cleared first;
                    // without this, a row with no images would show the pictures of the last row
                    // bound to that view.
                    recyclerView.adapter = null
                    if (!TextUtils.isEmpty(logProjectManage.imagePath)){
                        val strings = logProjectManage.imagePath?.split(",")
                        if (strings != null && strings.isNotEmpty()) {
                            // Three columns, so a path string such as "a.jpg,b.jpg,c.jpg,d.jpg"
                            // fills two grid rows.
                            recyclerView.layoutManager = FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false)
                            val imageAdapter : MyImageGridAdapter = MyImageGridAdapter()
                            imageAdapter.setNewData(strings)
                            recyclerView.adapter = imageAdapter
                            // A tap passes the tapped index and the grid's full path list to the
                            // photo view route, so the viewer can open at that image and page
                            // through the rest.
                            imageAdapter.setOnItemClickListener { adapter, _, position ->
                                ARouter.getInstance().build("/projectCenter/PhotoView")
                                        .withInt("INTENT_START_PHOTO_POSITION", position)
                                        .withStringArrayList("INTENT_START_PHOTO_PATH", adapter?.data as ArrayList<String>?)
                                        .navigation()
                            }
                        }
                    }
                }
            }
            else ->{
                if (item is LogDetailRsp.LogProjectProblem) {
                    val logProjectProblem = item
                    // Problem rows show the ordinal title and hide the spacer view.
                    helper.setText(R.id.tv_report_time, "上报时间 " + TimeUtils.formatDate(logProjectProblem.startTime, TimeUtils.defaultFormat()))
                            .setText(R.id.tv_content, logProjectProblem.content)
                            .setText(R.id.tv_area_name, logProjectProblem.areaName)
                            .setText(R.id.tv_report_name, logProjectProblem.reportName)
                            .setGone(R.id.tv_title,true)
                            .setGone(R.id.space,false)

                    // The title comes from the adapter position, not from the item: position 0
                    // gets the first label, and position 20 or later gets the fallback label.
                    if (helper.adapterPosition < chineseNumbers.size){
                        helper.setText(R.id.tv_title,"【问题${chineseNumbers[helper.adapterPosition ]}】")
                    }else{
                        helper.setText(R.id.tv_title,"【更多】")
                    }

                    val recyclerChild= helper.getView<RecyclerView>(R.id.recycler_child)
                    recyclerChild.isNestedScrollingEnabled=false

                    // Visibility of the reply list is set on every path because the row may be
                    // recycled from one that showed replies; a null or empty reply list hides it.
                    if (logProjectProblem.logReplyList==null){
                        recyclerChild.visibility=View.GONE
                    }else{
                        if (logProjectProblem.logReplyList!!.isEmpty()){
                            recyclerChild.visibility=View.GONE
                        }else{
                            recyclerChild.visibility=View.VISIBLE
                            recyclerChild.layoutManager = LinearLayoutManager(mContext)
                            val adapter = ChildAdapter(logProjectProblem.logReplyList!!)
                            recyclerChild.adapter = adapter
                        }
                    }


                    val recyclerView = helper.getView<RecyclerView>(R.id.recycler)
                    recyclerView.isNestedScrollingEnabled=false
                    // Cleared for the same recycling reason as in the manage branch. The grid and
                    // tap handling then match that branch but read logProblemImagePath.
                    recyclerView.adapter = null
                    if (!TextUtils.isEmpty(logProjectProblem.logProblemImagePath)){
                        val strings = logProjectProblem.logProblemImagePath?.split(",")
                        if (strings != null && strings.isNotEmpty()) {
                            recyclerView.layoutManager = FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false)
                            val imageAdapter : MyImageGridAdapter = MyImageGridAdapter()
                            imageAdapter.setNewData(strings)
                            recyclerView.adapter = imageAdapter
                            imageAdapter.setOnItemClickListener { adapter, _, position ->
                                ARouter.getInstance().build("/projectCenter/PhotoView")
                                        .withInt("INTENT_START_PHOTO_POSITION", position)
                                        .withStringArrayList("INTENT_START_PHOTO_PATH", adapter?.data as ArrayList<String>?)
                                        .navigation()
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Binds one reply row with its review time, text and images; unlike the outer grids, it uses
     * four columns and sets no tap listener.
     */
    class ChildAdapter(data: List<LogDetailRsp.LogProjectProblem.LogReply>)
        : BaseQuickAdapter<LogDetailRsp.LogProjectProblem.LogReply, BaseViewHolder>(R.layout.item_child_log_detail, data) {
        override fun convert(helper: BaseViewHolder, item: LogDetailRsp.LogProjectProblem.LogReply?) {
            // A null item or a missing startTime is formatted as time 0L instead of failing.
            helper.setText(R.id.tv_update_time,"复查时间 "+TimeUtils.formatDate(item?.startTime?:0L, TimeUtils.defaultFormat()))
            helper.setText(R.id.tv_content,item?.content)

            val recyclerView = helper.getView<RecyclerView>(R.id.recycler)
            recyclerView.isNestedScrollingEnabled=false
            // Cleared so that a recycled reply row without images shows none.
            recyclerView.adapter = null
            if (!TextUtils.isEmpty(item?.logReplyPath)){
                val strings = item?.logReplyPath?.split(",")
                if (strings != null && strings.isNotEmpty()) {
                    recyclerView.layoutManager = FullyGridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false)
                    val imageAdapter : MyImageGridAdapter = MyImageGridAdapter()
                    imageAdapter.setNewData(strings)
                    recyclerView.adapter = imageAdapter
                }
            }
        }

    }

}
