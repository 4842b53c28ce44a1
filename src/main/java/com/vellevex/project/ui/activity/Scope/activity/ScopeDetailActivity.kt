/*
 * Shows one scope record in detail, loaded by the "id" passed in the starting intent. onCreate
 * reads that id, sets up the title bar, the two attachment lists and a status layout, then asks
 * the presenter for the detail. The presenter reports back through showScopeDetail, which fills
 * the text fields and hands the attachment JSON to showAttachments. showAttachments sorts the
 * attachments into images and other files and keeps both lists on the presenter, so the click
 * handlers can index the same lists the adapters display. Retry clicks on the status layout show a
 * loading view and request the detail again with the same id.
 */
package com.vellevex.project.ui.activity.Scope.activity

import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.vellevex.base.data.net.ApiConstants
import com.vellevex.base.data.net.HostType
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.project.R
import com.vellevex.project.bean.FileBean
import com.vellevex.project.ui.activity.PreviewFileActivity
import com.vellevex.project.ui.activity.Scope.bean.ScopeDetailRsp
import com.vellevex.project.ui.activity.Scope.injection.component.DaggerScopeDetailComponent
import com.vellevex.project.ui.activity.Scope.injection.module.ScopeDetailModule
import com.vellevex.project.ui.activity.Scope.mvp.contract.ScopeDetailContract
import com.vellevex.project.ui.activity.Scope.mvp.presenter.ScopeDetailPresenter
import com.vellevex.project.ui.adapter.FileAdapter
import com.vellevex.project.utils.FileUtil
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.adapter.GridImageAdapter
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.manager.FullyGridLayoutManager

import java.io.IOException
import java.net.URLEncoder

import kotlinx.android.synthetic.main.activity_scope_detail.*

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

import org.json.JSONArray

class ScopeDetailActivity : BaseMvpActivity<ScopeDetailPresenter>(), ScopeDetailContract.View, View.OnClickListener {

    /**
     * Wraps ll_root. Both retry handlers below show the loading layout and then call requestDetail
     * again.
     */
    var statusLayoutManager: StatusLayoutManager? = null

    private var pictureAdapter: GridImageAdapter? = null
    var fileAdapter: FileAdapter? = null

    /**
     * Expects an array of objects, each with String "name" and "id" fields, and turns each into a
     * preview URL on the www host. For example, a name of "a b.pdf" is encoded as "a+b.pdf". Items
     * that FileUtil.createImageMedia accepts go to the picture grid and all others go to the file
     * list. Null or empty input returns early and leaves the current lists as they are.
     */
    private fun showAttachments(jsonArray: String?) {
        if (jsonArray.isNullOrEmpty()) {
            return
        }
        try {
            val array = JSONArray(jsonArray)
            val imageList = ArrayList<LocalMedia>()
            val fileList = ArrayList<FileBean>()
            for (i in 0 until array.length()) {
                val item = array.getJSONObject(i)
                // get throws if the key is absent, and the cast throws if the value is not a
                // String. The catch below handles both, so the presenter lists are only replaced
                // once every item has parsed.
                val name = item.get("name") as String
                val id = item.get("id") as String
                val url = ApiConstants.getBaseUrl(HostType.wwwType) +
                        "/salary/#/previewDoc?id=" + id + "&filename=" + URLEncoder.encode(name, "UTF-8")
                val image = FileUtil.createImageMedia(name, url)
                if (image != null) {
                    imageList.add(image)
                } else {
                    val file = FileBean(name, url)
                    fileList.add(file)
                }
            }
            // Both lists are stored on the presenter because the grid click listener reads
            // presenter.localMedias by adapter position.
            presenter.localMedias = imageList
            presenter.files = fileList
            pictureAdapter?.setList(presenter.localMedias)
            fileAdapter?.setNewData(presenter.files)
            pictureAdapter?.notifyDataSetChanged()
            fileAdapter?.notifyDataSetChanged()
        } catch (e: Exception) {
            Log.e("getReimburSubItems:", e.toString())
        }
    }

    /**
     * Set in onCreate before the first request. It stays "" when the intent carries no "id", and
     * loadDetail is still called with it.
     */
    private var scopeId: String = ""

    private fun requestDetail() {
        presenter.loadDetail(scopeId)
    }

    private fun initRecyclerViews() {
        // Four columns. Nested scrolling is turned off so the grid scrolls together with the page.
        rcv_picpure.layoutManager = FullyGridLayoutManager(this@ScopeDetailActivity, 4, FullyGridLayoutManager.VERTICAL, false);
        rcv_picpure.isNestedScrollingEnabled = false
        pictureAdapter = GridImageAdapter(this@ScopeDetailActivity, null)
        pictureAdapter?.setPreviewMode(true)
        pictureAdapter?.setSelectMax(100)
        rcv_picpure.adapter = pictureAdapter
        // The position indexes presenter.localMedias, which is the same list passed to the adapter
        // in showAttachments, so the two stay aligned.
        pictureAdapter?.setOnItemClickListener { position, v ->
            if (presenter.localMedias != null && presenter.localMedias!!.isNotEmpty()) {
                val media = presenter.localMedias!![position]
                // Images open a swipeable preview of the whole list starting at the clicked
                // position. Video and audio play only the clicked item's path. Any other type does
                // nothing.
                when (PictureMimeType.pictureToVideo(media.getPictureType())) {
                    PictureConfig.TYPE_IMAGE // 图片
                    -> PictureSelector.create(this@ScopeDetailActivity).externalPicturePreview(position, presenter.localMedias, 27702)
                    PictureConfig.TYPE_VIDEO // 视频
                    -> PictureSelector.create(this@ScopeDetailActivity).externalPictureVideo(media.path)
                    PictureConfig.TYPE_AUDIO // 音频
                    -> PictureSelector.create(this@ScopeDetailActivity).externalPictureAudio(media.path)
                }
            }
        }
        rcv_file.layoutManager = LinearLayoutManager(this@ScopeDetailActivity)
        rcv_file.isNestedScrollingEnabled = false
        fileAdapter = FileAdapter()
        rcv_file.adapter = fileAdapter
        fileAdapter?.setOnItemClickListener { adapter, view, position ->
            fileAdapter?.apply {
                // Checks that the position is still inside the adapter's current data before
                // reading it.
                if (data.size > position) {
                    val item = data[position]
                    val url = item.url
                    // A missing URL is passed to the preview as an empty string.
                    PreviewFileActivity.startPreview(this@ScopeDetailActivity, url ?: "", "")
                }
            }
        }
    }

    private fun initTitleBar() {
        (findViewById(R.id.mTitleTv) as TextView).text = "详情"
        val mBackIv = findViewById(R.id.mBackIv) as ImageView
        mBackIv.setVisible(true)
        mBackIv.onClick2(this)
    }

    private fun setupViews() {
        initTitleBar()
        initRecyclerViews()
        statusLayoutManager = StatusLayoutManager.Builder(ll_root)
                .setDefaultEmptyClickViewVisible(false)
                // Retry: show the loading layout and request the detail again
                .setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                    override fun onCustomerChildClick(view: View) {
                        // Only a click on the child with id mBgRCRL triggers a retry. Other custom
                        // children are ignored.
                        if (view.id == R.id.mBgRCRL) {
                            statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
                            requestDetail()
                        }
                    }

                    override fun onEmptyChildClick(view: View?) {
                        statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
                        requestDetail()
                    }
                }).build()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mBackIv -> {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scope_detail)
        // scopeId must be set before setupViews and requestDetail, because both the first request
        // and later retries read it.
        scopeId = intent.getStringExtra("id") ?: ""
        setupViews()
        requestDetail()
    }

    /**
     * Injects the presenter through Dagger and attaches this view to it. The presenter is not
     * usable by this activity until this has run.
     */
    override fun initViews() {
        DaggerScopeDetailComponent
                .builder()
                .activityComponent(activityComponent)
                .scopeDetailModule(ScopeDetailModule())
                .build()
                .inject(this)
        presenter.attachView(this)
    }

    /**
     * If rsp or its data is null, nothing happens and the views keep their previous contents.
     */
    override fun showScopeDetail(rsp: ScopeDetailRsp?) {
        val bean = rsp?.data
        if (bean != null) {
            tv_project_name.text = bean.projectName
            tv_time.text = bean.time
            val color = Color.parseColor("#666666")
            // An empty colour gives grey #666666. Any other value is parsed as a colour string, so
            // "#FF0000" gives red.
            val textColor = if (TextUtils.isEmpty(bean.colour)) color else Color.parseColor(bean?.colour)
            tv_time.setTextColor(textColor)
            tv_bid_name.text = bean.tenderee
            tv_bid_agent.text = bean.biddingAgency
            tv_purchase_type.text = bean.manner
            tv_platform.text = bean.platformName
            tv_business_category.text = bean.businessName
            tv_judge.text = bean.judge
            tv_pre_price.text = bean.controlledPriceStr
            tv_bid_quate_price.text = bean.tenderPriceStr
            tv_result.text = bean.resultName
            tv_bid_category.text = bean.typeName
            tv_responder.text = bean.person

            // Runs last, after all the text fields are filled, and passes the raw attachment JSON
            // string.
            showAttachments(bean.file)
        }
    }
}
