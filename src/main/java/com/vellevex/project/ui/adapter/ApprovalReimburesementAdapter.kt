/*
 * Renders reimbursement line items, each with sort, category, amount and description, plus an
 * optional nested image grid and an optional nested file list. Every bind creates new child
 * adapters for both nested lists, and hides each list when it has no entries. Image taps open a
 * picture preview hosted by the activity field, so that field must be assigned before users tap
 * images. File taps open the preview screen, using the local file when the bean holds one and
 * otherwise the remote URL.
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
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.manager.FullyGridLayoutManager
import java.io.Serializable

class ApprovalReimburesementAdapter :
        BaseQuickAdapter<ApprovalReimburesementAdapter.ApprovalReimburesementItem, BaseViewHolder>(R.layout.item_approval_reimburement_list) {

    /**
     * Host passed to PictureSelector when an image is tapped.
     */
    var activity: Activity? = null
    override fun convert(holder: BaseViewHolder?, item: ApprovalReimburesementItem?) {
        holder?.
                setText(R.id.tv_sort, item?.sort)
                ?.setText(R.id.tv_category, item?.category)
                ?.setText(R.id.tv_money, "¥" + item?.money)
                ?.setText(R.id.tv_desc, item?.desc)

        //图片表单
        val rcvPhoto = holder?.getView<RecyclerView>(R.id.rcv_picpure)
        // Photos come in two forms: stored media objects, or media rebuilt from parallel name and
        // URL lists. The rebuilt list replaces the stored one whenever it is non-empty, so an item
        // with both forms shows only the rebuilt media.
        var networkPathList = item?.networkPhotoPaths
        val networkPathList2 = item?.networkPhotoMeias()
        if (networkPathList2 != null && !networkPathList2.isEmpty()) {
            networkPathList = networkPathList2
        }

        if (networkPathList != null && !networkPathList.isEmpty()) {
            rcvPhoto?.visibility = View.VISIBLE
            // Three columns; nested scrolling is off so the outer list handles all scrolling.
            rcvPhoto?.layoutManager = FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL,
                    false)
            rcvPhoto?.isNestedScrollingEnabled = false

            // A fresh adapter per bind, in preview mode so the grid only displays images; the
            // select cap is set far above any expected image count.
            val mAdapter = GridImageAdapter(mContext, null)
            mAdapter.setPreviewMode(true)
            mAdapter.setList(networkPathList)
            mAdapter.setSelectMax(1000)
            rcvPhoto?.adapter = mAdapter

            mAdapter.setOnItemClickListener(object : GridImageAdapter.OnItemClickListener {
                override fun onItemClick(i: Int, v: View?) {
                    // The tapped position is looked up in the shown list; only media classified
                    // as type 1 (pictures) opens a preview, and other types do nothing.
                    networkPathList?.also { selectList ->
                        val mediaType = PictureMimeType.pictureToVideo(selectList[i].pictureType)
                        when (mediaType) {
                            1 // 预览图片
                            ->
                                PictureSelector.create(activity).externalPicturePreview(i, selectList, 27702)
                        }
                    }
                }
            })
        } else {
            rcvPhoto?.visibility = View.GONE
        }

        //文件表单
        val rcvFile = holder?.getView<RecyclerView>(R.id.rcv_file)
        // Files are shown only from the item's network file list; when it is null or empty the
        // list view is hidden.
        val fileList = item?.networkFilePaths

        if (fileList != null && !fileList.isEmpty()) {
            rcvFile?.visibility = View.VISIBLE
            rcvFile?.layoutManager = LinearLayoutManager(mContext)
            rcvFile?.isNestedScrollingEnabled = false
            // A new FileAdapter is attached on every bind, so click handlers always refer to the
            // current item's files.
            val adapter = FileAdapter()
            rcvFile?.adapter = adapter
            adapter.setNewData(item?.networkFilePaths)

            adapter.setOnItemClickListener { adapter, view, i ->
                if (adapter.data.size > i) {
                    val fileBean = adapter.data[i] as FileBean
                    // The suffix is the text after the last dot, e.g. "report.final.pdf" gives
                    // "pdf". A name with no dot yields the whole name, because split always
                    // returns at least one element.
                    val arr = fileBean.name!!.split(".")
                    var suffix = ""
                    if (arr.isNotEmpty()) {
                        suffix = arr[arr.size - 1]
                    }
                    //如果是本地文件直接打开
                    if (fileBean.localFile != null) {
                        PreviewFileActivity.startLocalPreview(
                                mContext, fileBean.localFile!!.absolutePath, fileBean.name!!)
                    } else {
                        PreviewFileActivity.startPreview(mContext, fileBean.url ?: "", suffix)
                    }
                }
            }
        } else {
            rcvFile?.visibility= View.GONE
        }

    }

    /**
     * One reimbursement line, serializable so it can travel between screens; its photos may be
     * held as media objects or as name and URL lists.
     */
    class ApprovalReimburesementItem : Serializable {
        var sort: String? = null
        var category: String? = null
        var categoryId: String? = null
        var money: String? = null
        var desc: String? = null
        var networkPhotoPaths: List<LocalMedia>? = null
        var networkPhotoNames: List<String>? = null
        var networkPhotoUrls: List<String>? = null
        var networkFilePaths: List<FileBean>? = null

        /**
         * Rebuilds the media list from names and URLs on every call rather than storing it.
         */
        fun networkPhotoMeias(): List<LocalMedia>? {
            return FileUtil.createImageMediaList(networkPhotoNames, networkPhotoUrls)
        }
    }

}
