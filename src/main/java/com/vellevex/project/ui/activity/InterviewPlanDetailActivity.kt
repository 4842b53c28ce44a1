/*
 * Shows one interview plan's candidate details and attachments. onCreate reads the "id" extra,
 * sets up the title bar and two lists, then asks the presenter to load the plan. The result comes
 * back through showInterviewPlanDetail, which fills the text views and parses the attachment JSON.
 * Attachments that FileUtil turns into LocalMedia go to an image grid, and the rest go to a file
 * list. Both lists are stored on the presenter and handed to the adapters, and the click handlers
 * read them back to open previews.
 */
package com.vellevex.project.ui.activity

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.vellevex.base.data.net.ApiConstants
import com.vellevex.base.data.net.HostType
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.project.R
import com.vellevex.project.bean.FileBean
import com.vellevex.project.bean.InterviewPlanDetailRsp
import com.vellevex.project.injection.component.DaggerInterviewPlanDetailComponent
import com.vellevex.project.injection.module.InterviewPlanDetailModule
import com.vellevex.project.mvp.contract.InterviewPlanDetailContract
import com.vellevex.project.mvp.presenter.InterviewPlanDetailPresenter
import com.vellevex.project.ui.adapter.FileAdapter
import com.vellevex.project.utils.FileUtil
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.adapter.GridImageAdapter
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.manager.FullyGridLayoutManager
import kotlinx.android.synthetic.main.activity_interview_plan_detail.*
import java.io.IOException
import java.net.URLEncoder
import org.json.JSONArray
import org.json.JSONException

/**
 * 描述: 面试计划详情
 */
class InterviewPlanDetailActivity : BaseMvpActivity<InterviewPlanDetailPresenter>(),
    InterviewPlanDetailContract.View, View.OnClickListener {
    /**
     * Assigned from the "id" extra in onCreate, with an empty string when the extra is absent, so
     * the later planId!! calls do not throw.
     */
    private var planId: String? = ""

    private var picAdapter: GridImageAdapter? = null
    /**
     * Null until initRecyclerViews creates it, so the null-safe calls in loadAttachments skip it
     * before then.
     */
    var fileAdapter: FileAdapter? = null
        private set

    /**
     * Expects a JSON array of objects, each with string "name" and "id", and builds a preview URL
     * for each one. For example, {"id":"7","name":"a b.pdf"} gives <www
     * base>/salary/#/previewDoc?id=7&filename=a+b.pdf, because URLEncoder turns the space into
     * '+'.
     */
    private fun loadAttachments(attachment: String?) {
        // When the input is null or empty, the presenter lists and the adapters stay as they were.
        if (TextUtils.isEmpty(attachment)) {
            return
        }
        try {
            val ja = JSONArray(attachment)
            val localMedias = ArrayList<LocalMedia>()
            val fileBeans = ArrayList<FileBean>()
            for (i in 0 until ja.length()) {
                val jb = ja.getJSONObject(i)
                // A missing key throws JSONException and a non-string value throws
                // ClassCastException. Both are caught below before the presenter assignment, so
                // one bad entry drops the whole batch.
                val fileName = jb.get("name") as String
                val id = jb.get("id") as String
                val url = ApiConstants.getBaseUrl(HostType.wwwType) + "/salary/#/previewDoc?id=${id}&filename=${URLEncoder.encode(fileName, "UTF-8")}"
                val localMedia = FileUtil.createImageMedia(fileName, url)
                // A non-null LocalMedia goes to the image grid; a null result sends the entry to
                // the plain file list.
                if (localMedia != null) {
                    localMedias.add(localMedia)
                } else {
                    val fileBean = FileBean(fileName, url)
                    fileBeans.add(fileBean)
                }
            }
            // The grid click handler indexes presenter.localMedia by position, so the presenter
            // and the grid adapter must be given the same list.
            presenter.localMedia = localMedias
            presenter.files = fileBeans
            picAdapter?.setList(presenter.localMedia)
            fileAdapter?.setNewData(presenter.files)
            picAdapter?.notifyDataSetChanged()
            fileAdapter?.notifyDataSetChanged()
        } catch (e: IOException) {
            Log.e("getReimburSubItems:", e.toString())
        } catch (e: JSONException) {
            Log.e("getReimburSubItems:", e.toString())
        } catch (e: ClassCastException) {
            Log.e("getReimburSubItems:", e.toString())
        }
    }

    private fun initRecyclerViews() {
        val picRecyclerView = findViewById<View>(R.id.rcv_picpure) as RecyclerView
        // Four columns, laid out vertically.
        val manager = FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false)
        picRecyclerView.layoutManager = manager
        picRecyclerView.isNestedScrollingEnabled = false
        picAdapter = GridImageAdapter(this, null)
        // Preview mode with a cap of 100 items, because this screen only displays attachments.
        picAdapter?.setPreviewMode(true)
        picAdapter?.setSelectMax(100)
        picRecyclerView.adapter = picAdapter
        picAdapter?.setOnItemClickListener(object : GridImageAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, v: View?) {
                // Clicks before any attachments load do nothing, because the list is still null or
                // empty.
                if (presenter.localMedia != null && presenter.localMedia!!.isNotEmpty()) {
                    val media = presenter.localMedia!![position]
                    // The branches handle 1 as photo, 2 as video and 3 as audio; any other value
                    // is ignored.
                    when (PictureMimeType.pictureToVideo(media.pictureType)) {
                        1 -> //预览照片
                            PictureSelector.create(this@InterviewPlanDetailActivity).externalPicturePreview(
                                position,
                                presenter.localMedia,
                                27702
                            )
                        2 -> //预览视频
                            PictureSelector.create(this@InterviewPlanDetailActivity).externalPictureVideo(media.path)
                        3 -> //预览音频
                            PictureSelector.create(this@InterviewPlanDetailActivity).externalPictureAudio(media.path)
                    }
                }
            }
        })


        val fileRecyclerView = findViewById<View>(R.id.rcv_file) as RecyclerView
        val fileManager = LinearLayoutManager(this)
        fileRecyclerView.layoutManager = fileManager
        fileRecyclerView.isNestedScrollingEnabled = false
        fileAdapter = FileAdapter()
        fileRecyclerView.adapter = fileAdapter
        fileAdapter?.setOnItemClickListener { adapter, view, position ->
            if (fileAdapter != null && fileAdapter!!.data.size > position) {
                val bean = fileAdapter!!.data[position]
                val path = bean.url
                PreviewFileActivity.startPreview(this@InterviewPlanDetailActivity, path ?: "", "")
            }
        }
    }

    private fun initTitleBar() {
        (findViewById<View>(R.id.mTitleTv) as TextView).text = "候选人信息"
        val backIv = findViewById<View>(R.id.mBackIv) as ImageView
        setVisible(backIv, true)
        backIv.onClick2(this)
    }

    private fun initData() {
        initTitleBar()
        initRecyclerViews()
        // planId is non-null here because onCreate assigns it before calling initData.
        presenter.loadPlanDetail(planId!!, true)
    }

    /**
     * A null response leaves every view unchanged. Only adviceState 1 and backFiled 1 show the
     * positive labels; any other value, or null data, shows the negative text.
     */
    override fun showInterviewPlanDetail(rsp: InterviewPlanDetailRsp?) {
        if (rsp != null) {
            tv_name.text = rsp.data?.name
            tv_email.text = rsp.data?.eMail
            tv_job.text = rsp.data?.postName
            tv_dept.text = rsp.data?.deptName
            tv_channel.text = rsp.data?.backFiled1
            tv_time.text = rsp.data?.orderTime
            tv_notifier.text = if (rsp.data?.adviceState == 1) "已推送" else "未推送"
            tv_received.text = if (rsp.data?.backFiled == 1) "已应约" else "未应约"

            loadAttachments(rsp.data?.attachment)
        }
    }

    /**
     * ll_info_detail opens the registration form through the ARouter "/appcenter/web" route, with
     * planId placed in the URL.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mBackIv -> finish()
            R.id.ll_info_detail -> {
                ARouter.getInstance()
                    .build("/appcenter/web")
                    .withString("title", "应聘登记表")
                    .withString(
                        "url",
                        "http://www.portal.example/weixin/#/humanResource/info/${planId!!}"
                    )
                    .navigation()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_interview_plan_detail)
        // The empty-string fallback keeps planId non-null for the !! uses in initData and onClick.
        planId = intent.getStringExtra("id") ?: ""
        initData()
    }

    /**
     * Injects the presenter through Dagger and attaches this activity as its view. initData and
     * the click handlers read presenter, so this has to run before them.
     */
    override fun initViews() {
        DaggerInterviewPlanDetailComponent.builder()
            .activityComponent(activityComponent)
            .interviewPlanDetailModule(InterviewPlanDetailModule())
            .build()
            .inject(this)
        presenter.attachView(this)
    }
}
