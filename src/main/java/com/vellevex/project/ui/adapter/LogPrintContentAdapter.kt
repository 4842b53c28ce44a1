/*
 * Binds printable log rows whose layout holds four optional sections, which are turned on per row
 * by the item's style. Each bind first hides all four sections, then reveals the ones the style
 * needs and fills their fields, so a recycled row never keeps another style's sections. Title,
 * content, reporter and report time are set for every style. A non-empty image path is resolved
 * through ImageHostUtils into a two-column grid that opens the photo viewer when tapped.
 */
package com.vellevex.project.ui.adapter

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.base.utils.ImageHostUtils
import com.vellevex.project.R
import com.luck.picture.lib.manager.FullyGridLayoutManager

class LogPrintContentAdapter
  : BaseQuickAdapter<LogPrintContentAdapter.LogPrintContentBean, BaseViewHolder>(R.layout.item_log_image_content) {

    // Plain holder for one printed row; every field starts as an empty string and style starts as
    // normal, though any of them may be set to null.
    class LogPrintContentBean {
        var sort: String? = ""
        var style: LogPrintContentStyle? = LogPrintContentStyle.normal
        var area: String? = ""
        var category: String? = ""
        var notify: String? = ""
        var responseUnit: String? = ""
        var responseName: String? = ""
        var responseTime: String? = ""
        var title: String? = ""
        var content: String? = ""
        var recheckTime: String? = ""
        var recheckResult: String? = ""
        var recheckState: String? = ""
        var reportName: String? = ""
        var reportTime: String? = ""
        var imagePath: String? = ""
    }

    // holder is nullable here, so every view call goes through ?. and a null holder leaves the row
    // untouched.
    override fun convert(holder: BaseViewHolder?, item: LogPrintContentBean) {
        holder?.setGone(R.id.ll_content1,true)
        holder?.setGone(R.id.ll_content2,true)
        holder?.setGone(R.id.ll_content3,true)
        holder?.setGone(R.id.ll_content4,true)
        // Sections shown per style: normal shows 2 and 3, problem shows only 3, repeat shows 1, 2
        // and 4, and a null style leaves all four hidden.
        when(item.style){
            LogPrintContentStyle.normal -> {
                holder?.setGone(R.id.ll_content2,false)
                holder?.setGone(R.id.ll_content3,false)
                holder?.setText(R.id.tv_sort,item.sort)
                holder?.setText(R.id.tv_area,item.area)
            }

            // Only the problem style fills category, notify and the responding unit, name and
            // time.
            LogPrintContentStyle.problem -> {
                holder?.setGone(R.id.ll_content3,false)
                holder?.setText(R.id.tv_sort,item.sort)
                holder?.setText(R.id.tv_area,item.area)
                holder?.setText(R.id.tv_category,item.category)
                holder?.setText(R.id.tv_notify,item.notify)
                holder?.setText(R.id.tv_response_unit,item.responseUnit)
                holder?.setText(R.id.tv_response_name,item.responseName)
                holder?.setText(R.id.tv_response_time,item.responseTime)
            }

            // The repeat style fills only the recheck fields and leaves sort and area unset.
            LogPrintContentStyle.repeat -> {
                holder?.setGone(R.id.ll_content1,false)
                holder?.setGone(R.id.ll_content2,false)
                holder?.setGone(R.id.ll_content4,false)
                holder?.setText(R.id.tv_recheck_time,item.recheckTime)
                holder?.setText(R.id.tv_recheck_result,item.recheckResult)
                holder?.setText(R.id.tv_recheck_state,item.recheckState)
            }

            null -> {
            }
        }
        holder?.setText(R.id.tv_title,item.title)
        holder?.setText(R.id.tv_content,item.content)
        holder?.setText(R.id.tv_report_name,item.reportName)
        holder?.setText(R.id.tv_report_time,item.reportTime)
        val recyclerView = holder?.getView<RecyclerView>(R.id.recycler)
        // TextUtils.isEmpty is true for null as well as for an empty string, so past this check
        // imagePath is non-null and the assertion below cannot throw.
        if (!TextUtils.isEmpty(item.imagePath)){
            holder?.setGone(R.id.recycler,true)
            recyclerView?.isNestedScrollingEnabled=false
            val imagePath = item.imagePath
            val list = ImageHostUtils.resolveImageUrls(imagePath!!)
            if (list != null && list.isNotEmpty()) {
                // Two columns here, against three in the log detail grids.
                recyclerView?.layoutManager = FullyGridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false)
                val imageAdapter : MyImageGridAdapter = MyImageGridAdapter()
                imageAdapter.setNewData(list)
                recyclerView?.adapter = imageAdapter
                imageAdapter.setOnItemClickListener { adapter, _, position ->
                    ARouter.getInstance().build("/projectCenter/PhotoView")
                            .withInt("INTENT_START_PHOTO_POSITION", position)
                            .withStringArrayList("INTENT_START_PHOTO_PATH", adapter?.data as ArrayList<String>?)
                            .navigation()
                }
            }
        }else{
            holder?.setGone(R.id.recycler,false)
        }
    }

}
