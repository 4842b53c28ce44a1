/*
 * Binds the cost entries shown in an approval detail: text fields, a grid of images, a list of
 * files, and a detail section that can be collapsed with a rotating arrow. CostItem holds one
 * entry. Its getLocalMedia builds media from private path lists through FileUtil, and those media
 * replace pictures when they are not empty. Each bind creates new nested adapters for the image
 * grid and the file list. The adapter only displays detailVisible; a tap on ll_detail_top is
 * passed on as a child click and does not change it here.
 */
package com.vellevex.project.ui.adapter

import android.app.Activity
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R
import com.vellevex.project.bean.FileBean
import com.vellevex.project.ui.activity.PreviewFileActivity
import com.vellevex.project.utils.FileUtil
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.adapter.GridImageAdapter
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.manager.FullyGridLayoutManager

class ApprovalLifeCostAdapter :
    BaseQuickAdapter<ApprovalLifeCostAdapter.CostItem, BaseViewHolder>(R.layout.item_approval_life_cost_list)
{
    /**
     * These fields hold only the adapters of the row bound most recently; every convert call
     * replaces them.
     */
    private var gridImageAdapter: GridImageAdapter?=null
    private var fileAdapter: FileAdapter?=null
    /**
     * This Activity is passed to PictureSelector when an image is tapped, so it has to be set
     * before that tap.
     */
    var activity:Activity?=null

    class CostItem {

        var sort: String? = null
        var money: String? = null
        var projectName: String? = null
        var receiver: String? = null
        var needWorkDay: String? = null
        var realWorkDay: String? = null
        var eatCost: String? = null
        var remark: String? = null
        var detailVisible: Boolean = false
        var pictures: List<LocalMedia>? = null
        var files: List<FileBean>? = null
        private var imagePaths: List<String>? = null
        private var urlPaths: List<String>? = null
        fun getLocalMedia(): List<LocalMedia> {
            return FileUtil.createImageMediaList(imagePaths, urlPaths)
        }
    }


    /**
     * The rotation is set as an absolute value, so binding the same row again gives the same angle
     * instead of adding to it.
     */
    fun rotateView(view: View, degree: Float) {
        view.rotation = degree
    }
    override fun convert(holder: BaseViewHolder?, item: CostItem?) {
        holder?.setText(R.id.tv_sort,item?.sort)
            ?.setText(R.id.tv_project_name,item?.projectName)
            ?.setText(R.id.tv_money,"¥${item?.money}")
            ?.setText(R.id.tv_receiver,item?.receiver)
            ?.setText(R.id.tv_need_work_day,item?.needWorkDay)
            ?.setText(R.id.tv_real_work_day,item?.realWorkDay)
            ?.setText(R.id.tv_eat_cost,item?.eatCost)
            ?.setText(R.id.tv_remark,item?.remark)

            // Taps on the header row reach the owner through the adapter's child click listener.
            holder?.addOnClickListener(R.id.ll_detail_top)
        val recyclerView = holder?.getView<RecyclerView>(R.id.rcv_picpure)

        var pictures: List<LocalMedia>? = item?.pictures
        val localMedia = item?.getLocalMedia()
        // media built from the stored paths takes precedence when present
        if (!localMedia.isNullOrEmpty()){
            pictures = localMedia
        }
        // If pictures is null and the built media are empty, the grid is set to GONE. A row that
        // is recycled therefore shows no images from an earlier item.
        if (!pictures.isNullOrEmpty()){
            recyclerView?.visibility=View.VISIBLE
            // The grid has three columns. Nested scrolling is turned off so the grid does not
            // scroll apart from the outer list.
            recyclerView?.layoutManager = FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false)
            recyclerView?.setNestedScrollingEnabled(false);
            gridImageAdapter = GridImageAdapter(mContext, null)
            gridImageAdapter?.setPreviewMode(true)
            gridImageAdapter?.setList(pictures)
            gridImageAdapter?.setSelectMax(1000)
            recyclerView?.adapter=gridImageAdapter
            gridImageAdapter?.setOnItemClickListener(object : GridImageAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, v: View?) {
                    // pictures cannot be null here, because the listener is only installed in the
                    // branch where pictures is not empty.
                    val selectList=pictures!!
                    // Only items of image type open the preview; a tap on any other type does
                    // nothing.
                    if (PictureMimeType.pictureToVideo(selectList[position].pictureType) == PictureConfig.TYPE_IMAGE) {
                        PictureSelector.create(activity)
                            .externalPicturePreview(position, selectList, 27702)
                    }
                }
            })
        }else{
            recyclerView?.visibility=View.GONE
        }
        val recyclerViewFile = holder?.getView<RecyclerView>(R.id.rcv_file)
        var file=item?.files
        if (!file.isNullOrEmpty()){
            recyclerViewFile?.visibility=View.VISIBLE
            recyclerViewFile?.layoutManager=LinearLayoutManager(mContext)
            recyclerViewFile?.setNestedScrollingEnabled(false)
            fileAdapter=FileAdapter()
            recyclerViewFile?.adapter=fileAdapter
            fileAdapter?.setNewData(item?.files)
            fileAdapter?.setOnItemClickListener(object :BaseQuickAdapter.OnItemClickListener{
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    // The adapter is read from the RecyclerView at the time of the click, and the
                    // position is checked against its size before the item is read.
                    val adapter = recyclerViewFile?.adapter as? FileAdapter
                    if (adapter != null&&adapter.getData().size>position){
                        val fileBean=adapter.getData()[position] as FileBean
                        // The file type is the text after the last dot. For example,
                        // "report.v2.pdf" gives "pdf", and a name with no dot gives back the whole
                        // name.
                        val split = fileBean.name!!.split(".")
                        var fileType= ""
                        if (split.isNotEmpty()){
                            fileType=split[split.size-1]
                        }
                        // A local file is previewed by its path. Otherwise the remote url is used,
                        // or an empty string when the url is null.
                        if (fileBean.localFile!=null){
                            val localFile = fileBean.localFile
                            PreviewFileActivity.startLocalPreview(mContext,localFile!!.absolutePath,fileBean.name!!)
                        }else{
                            PreviewFileActivity.startPreview(mContext,fileBean.url?:"",fileType)
                        }
                    }
                }
            })
        }else{
            recyclerViewFile?.visibility=View.GONE
        }
        // setGone shows the detail section when detailVisible is true and hides it when it is
        // false.
        holder?.setGone(R.id.ll_detail,item!!.detailVisible)
        val view = holder?.getView<View>(R.id.iv_card_arrow)
        if (view!=null){
            // The arrow is at -90 degrees while the details are shown and at 90 degrees while they
            // are collapsed.
            rotateView(view,if (item!!.detailVisible) -90f else 90F) }

    }

}
