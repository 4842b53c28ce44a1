/*
 * Runs a form for a project's quarterly review in one of three modes (add, edit or read-only
 * detail), chosen by the "type" extra. onCreate reads the extras, wires the views, then loadData
 * asks the presenter for data. The presenter answers through showPreInfo and showDetail, which
 * fill the form. Edit mode chains both calls: pre-info first, then the saved record. On submit,
 * the form values go into presenter.detailRootData, any newly picked attachments are uploaded
 * first, and the record goes to presenter.submit with a JSON file list; a successful reply returns
 * RESULT_OK and closes the screen.
 */
package com.vellevex.project.ui.activity.Oversee.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.ApiConstants
import com.vellevex.base.data.net.HostType
import com.vellevex.base.ext.onClick
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.TimeUtils
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.ApprovalChoiceBean
import com.vellevex.project.bean.FileBean
import com.vellevex.project.tools.ApprovalInterviewTool
import com.vellevex.project.tools.KPITool
import com.vellevex.project.ui.activity.Feedback.bean.FeedbackTool
import com.vellevex.project.ui.activity.Oversee.bean.ProjectReviewAddPreRsp
import com.vellevex.project.ui.activity.Oversee.bean.ProjectReviewDetailRsp
import com.vellevex.project.ui.activity.Oversee.injection.DaggerProjectReviewAddComponent
import com.vellevex.project.ui.activity.Oversee.injection.ProjectReviewAddModule
import com.vellevex.project.ui.activity.Oversee.mvp.ProjectReviewAddContract
import com.vellevex.project.ui.activity.Oversee.mvp.ProjectReviewAddPresenter
import com.vellevex.project.ui.fragment.bottom_fragment.SelectFragment
import com.vellevex.user.bean.UploadBean
import com.vellevex.user.tools.ImageUpload.ImageUploadBean
import com.vellevex.user.tools.ImageUpload.ImageUploadTool
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.android.synthetic.main.activity_project_review_add.*
import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager
import net.qiujuer.genius.kit.handler.Run
import net.qiujuer.genius.kit.handler.runable.Action
import org.json.JSONArray
import org.json.JSONObject

/**
 * The presenter holds the shared state: preRootData (quarter options, org info) and detailRootData
 * (the record being shown or submitted).
 */
class ProjectReviewAddActivity : BaseMvpActivity<ProjectReviewAddPresenter>(), ProjectReviewAddContract.View, View.OnClickListener {

    /**
     * Comes from the "id" extra; loadDetail uses it in edit and detail modes.
     */
    private var recordId: String = ""
    /**
     * Sent to loadPreInfo, and written into detailRootData on every submit.
     */
    private var projectId: String = ""

    private var statusLayoutManager: StatusLayoutManager? = null

    /**
     * The default is replaced in onCreate.
     */
    private var type: ProjectReviewAddType = ProjectReviewAddType.detail

    /**
     * Attachments already saved on the record, parsed in fillForm; buildFileIdsJson uses them to
     * recover names of remote files kept by the user. Only fillForm's non-add branch sets it.
     */
    private var fileBeans: List<FileBean>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_project_review_add)
        // The "type" extra is required: a missing value fails the cast to the non-null enum.
        type = intent.getSerializableExtra("type") as ProjectReviewAddType
        projectId = intent.getStringExtra("projectId") ?: ""
        recordId = intent.getStringExtra("id") ?: ""
        // setupViews must run first because it creates statusLayoutManager; otherwise loadData's
        // safe call would skip the loading layout.
        setupViews()
        loadData()
    }

    /**
     * Builds the Dagger component to inject the presenter, then sets mView so the presenter's
     * callbacks reach this activity.
     */
    override fun initViews() {
        DaggerProjectReviewAddComponent.builder()
            .activityComponent(activityComponent)
            .projectReviewAddModule(ProjectReviewAddModule())
            .build()
            .inject(this)
        presenter.mView = this
    }

    private fun setupViews() {
        tv_year.onClick(this)
        tv_year.right_text = KPITool.getCurrentYear()
        tv_quarter.onClick(this)
        // The keyboard allows digits and a decimal point; submit still parses the text and rejects
        // bad values.
        tv_score.et_right?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        tv_submit.onClick(this)
        // The attachment item launches its picker with this code, so onActivityResult can route
        // the result back to it.
        ll_attactment.item.requestCode = requestCode
        initTitleBar()
        initStatusLayoutManage()
        // The submit area appears only in add and edit modes.
        if(type == ProjectReviewAddType.add || type == ProjectReviewAddType.edit) {
            ll_confirm_layout.visibility = View.VISIBLE
        }else{
            ll_confirm_layout.visibility = View.GONE
        }
    }


    private fun initTitleBar() {
        val backIv = findViewById<View>(R.id.mBackIv) as ImageView
        backIv.setVisible(true)
        backIv.onClick(this)
        (findViewById<View>(R.id.mTitleTv) as TextView).text = getTitleText()
    }

    private fun getTitleText(): String {
        return if(type == ProjectReviewAddType.detail) {
            "项目季度考评详情"
        }else {
            "项目季度考评"
        }
    }

    private fun loadData() {
        // The loading layout's mBgRCRL child is wired in initStatusLayoutManage to call loadData
        // again.
        statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.mBgRCRL)
        // Add and edit both start with pre-info, because it supplies the quarter options;
        // showPreInfo then chains edit mode to loadDetail.
        if (type == ProjectReviewAddType.add || type == ProjectReviewAddType.edit) {
            presenter.loadPreInfo(projectId)
        }else{
            presenter.loadDetail(recordId)
        }
    }

    private fun initStatusLayoutManage() {
        // Wraps ns_root; clicks on custom, error and empty layouts all retry loadData.
        statusLayoutManager = StatusLayoutManager.Builder(ns_root)
            .setDefaultEmptyClickViewVisible(false)
            .setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                override fun onCustomerChildClick(view: View) {
                    when (view.id) {
                        R.id.mBgRCRL -> {
                            loadData()
                        }
                    }
                }

                override fun onErrorChildClick(view: View?) {
                    loadData()
                }

                override fun onEmptyChildClick(view: View?) {
                    loadData()
                }

            })
            .build()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK results carrying this screen's request code reach the attachment picker handler.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == this.requestCode) {
                ll_attactment.onChooseResult(requestCode, data)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mBackIv -> {
                finish()
            }
            R.id.tv_year -> {
                // The year picker stays closed in detail mode.
                if(type != ProjectReviewAddType.detail) {
                    showYearPicker()
                }
            }
            R.id.tv_quarter -> {
                // The quarter list comes from preRootData; showSelectFragment shows a toast
                // instead when it is null or empty. In single-select mode, first() is the chosen
                // item, and both its id and its name are stored.
                showSelectFragment(presenter.preRootData?.quarterTypes(), object : SelectFragment.OnSureLinstener<ApprovalChoiceBean> {
                    override fun onSure(dataSet: Set<ApprovalChoiceBean>) {
                        tv_quarter.right_text = dataSet.first().name
                        presenter.detailRootData?.checkQuarter = dataSet.first().id
                        presenter.detailRootData?.checkQuarterStr = dataSet.first().name
                    }
                })
            }
            R.id.tv_submit -> {
                submit()
            }
        }
    }

    private fun submit() {
        // The year is read back from the view, because the picker callback writes only to tv_year.
        presenter.detailRootData?.checkYear = tv_year.right_text
        // Checks run year first, then quarter; the first failure shows a toast and stops the
        // submit.
        if(TextUtils.isEmpty(presenter.detailRootData?.checkYear)){
            RxToast.error("请选择考评年度")
            return
        }
        if(TextUtils.isEmpty(presenter.detailRootData?.checkQuarter)){
            RxToast.error("请选择考评季度")
            return
        }
        // projectId is overwritten with the intent value in edit mode as well.
        presenter.detailRootData?.projectId = projectId
        presenter.detailRootData?.remark = ll_remark.item.content
        val score = tv_score.et_right?.text?.toString()
        // A blank score leaves the previous score unchanged. "85.5" is stored as 85.5f, while text
        // such as "1.2.3" fails toFloatOrNull and is rejected.
        if(!TextUtils.isEmpty(score)){
            val scoreValue = score?.toFloatOrNull()
            if(scoreValue == null){
                RxToast.error("请输入正确的分数")
                return
            }
            presenter.detailRootData?.score = scoreValue
        }
        // With no new media, the record is submitted at once, listing only the remote files still
        // kept.
        val selectList = ll_attactment.item.getCompressedMedia()
        if(selectList.isNullOrEmpty()){
            presenter.detailRootData?.fileIds = buildFileIdsJson(null)
            // Relies on fillForm having created or loaded detailRootData.
            presenter.submit(presenter.detailRootData!!)
        }else{
            // All selected media go up together as one ImageUploadBean. When the upload finishes,
            // the first bean's extra holds an UploadBean with comma-separated ids and names.
            ImageUploadTool().start(buildUploadBeans(selectList), this, object : ImageUploadTool.ImageUploadDelegate {
                override fun showToast(text: String) {
                    RxToast.error(text)
                }

                override fun onUploadFinished(beans: MutableList<ImageUploadBean>?) {
                    // A null or empty result list submits nothing.
                    beans?.firstOrNull()?.let { bean ->
                        val data = bean.extra as UploadBean
                        presenter.detailRootData?.fileIds = buildFileIdsJson(data)
                        presenter.submit(presenter.detailRootData!!)
                    }
                }
            })
        }
    }

    /**
     * Returns a one-element list. The cast requires getCompressedMedia to hand back an ArrayList
     * at runtime.
     */
    private fun buildUploadBeans(selectList: List<LocalMedia>?): List<ImageUploadBean> {
        return ImageUploadBean().apply {
            if (!selectList.isNullOrEmpty()) {
                uploadList = selectList as ArrayList<LocalMedia>
            }
        }.let { listOf(it) }
    }

    /**
     * In add mode the form is filled at once. In edit mode the loading layout stays up until
     * showDetail answers. A null reply shows the error layout.
     */
    override fun showPreInfo(data: ProjectReviewAddPreRsp?) {
        if (data != null) {
            if(type == ProjectReviewAddType.add) {
                statusLayoutManager?.showSuccessLayout()
                fillForm()
            }else{
                //编辑
                presenter.loadDetail(recordId)
            }
        } else {
            statusLayoutManager?.showErrorLayout()
        }
    }

    /**
     * Serves both edit and detail modes.
     */
    override fun showDetail(rsp: ProjectReviewDetailRsp?) {
        if (rsp != null) {
            statusLayoutManager?.showSuccessLayout()
            fillForm()
        } else {
            statusLayoutManager?.showErrorLayout()
        }
    }

    /**
     * Add mode builds a fresh record from preRootData's org info; the other modes copy the loaded
     * record into the views. The project, category and department labels are set for every mode.
     */
    private fun fillForm() {
        updateEditState()
        if (type == ProjectReviewAddType.add) {
            //添加
            presenter.detailRootData = ProjectReviewDetailRsp.RootData().apply {
                projectName = presenter.preRootData?.orgObjectInfo?.projectName
                projectId = presenter.preRootData?.orgObjectInfo?.projectId
                orgId = presenter.preRootData?.orgObjectInfo?.orgId
                orgName = presenter.preRootData?.orgObjectInfo?.orgName
                projectType = presenter.preRootData?.orgObjectInfo?.projectType
                projectTypeStr = presenter.preRootData?.orgObjectInfo?.projectTypeStr
            }
        } else {
            tv_year.right_text = presenter.detailRootData?.checkYear
            tv_quarter.right_text = presenter.detailRootData?.checkQuarterStr

            ll_remark.item.content = presenter.detailRootData?.remark
            tv_score.right_text = presenter.detailRootData?.score?.toString()

            val fileIds = presenter.detailRootData?.fileIds
            if(!TextUtils.isEmpty(fileIds)) {
                // Base URL used to turn stored file ids into download links.
                val url = ApiConstants.getBaseUrl(HostType.wwwType) + "/Platform/Sys/Attachment/Download"
                // Cleared first so that reloading does not add the same files twice.
                ll_attactment.item.selectList.clear()
                fileBeans = ApprovalInterviewTool.buildFileList(presenter.detailRootData?.fileIds, url)
                fileBeans?.forEach { bean ->

                    val split = bean.url?.split("?id=")
                    if(split?.size == 2) {
                        ll_attactment.item.selectList.add(FeedbackTool.buildLocalMedia(split.last(), "$url?id="))
                    }
                }
            }else{
                fileBeans = null
            }
        }
        tv_project_name.right_text = presenter.detailRootData?.projectName
        tv_category.right_text = presenter.detailRootData?.projectTypeStr
        tv_dept.right_text = presenter.detailRootData?.orgName
        // The widgets are redrawn after their content and lists are set.
        ll_remark.reloadView()
        ll_attactment.reloadView()
    }

    /**
     * Detail mode locks every field. Add and edit unlock them and mark year and quarter as
     * required through nonull.
     */
    private fun updateEditState() {
        if (type == ProjectReviewAddType.detail) {
            tv_year.editable = false
            tv_quarter.editable = false
            tv_score.editable = false
            ll_remark.item.editMode = false
            ll_attactment.item.editMode = false
        }else{
            tv_year.editable = true
            tv_quarter.editable = true
            tv_year.nonull = true
            tv_quarter.nonull = true
            tv_score.editable = true
            ll_remark.item.editMode = true
            ll_attactment.item.editMode = true
        }
    }

    private fun showYearPicker() {
        val checkYear = tv_year.right_text
        // The initial selection comes from the year currently shown on screen.
        val date = KPITool.parseDate(checkYear,"yyyy")
        val time = date.time
        val builder = TimePickerDialog.Builder()
            .setCancelStringId("取消")
            .setSureStringId("确定")
            .setYearText("年")
            .setCyclic(true)
            .setMinMillseconds(System.currentTimeMillis() - yearRange)
            .setMaxMillseconds(System.currentTimeMillis() + yearRange)
            .setCurrentMillseconds(time)
            .setThemeColor(resources.getColor(R.color.common_red))
            .setType(Type.YEAR)
            .setTitleStringId("")
            .setWheelItemTextNormalColor(resources.getColor(R.color.timetimepicker_default_text_color))
            .setWheelItemTextSelectorColor(resources.getColor(R.color.common_red))
            .setWheelItemTextSize(12)
        // The chosen millis are formatted with yearPattern into tv_year, which submit reads later.
        builder.setCallBack(OnDateSetListener { timePickerView, millseconds ->
            val year = TimeUtils.formatMillis(millseconds, TimeUtils.yearPattern())
            tv_year.right_text = year
        })
        builder.build().show(supportFragmentManager, "YEAR_MONTH")
    }

    /**
     * Copies the options into a new ArrayList. setData is posted to the UI thread through a
     * background hop, so it runs after show() has been queued.
     */
    private fun showSelectFragment(data: List<ApprovalChoiceBean>?, linstener: SelectFragment.OnSureLinstener<ApprovalChoiceBean>){
        if(data != null && data.size > 0){
            val list = ArrayList<ApprovalChoiceBean>()
            list.addAll(data)
            val fragment = SelectFragment<ApprovalChoiceBean>()
            fragment.type = SelectFragment.TYPE.SINGLE
            fragment.show(supportFragmentManager, SelectFragment::class.java.simpleName)
            fragment.setOnSureListener(linstener)
            Run.onBackground(object : Action {
                override fun call() {
                    Run.onUiAsync(object : Action {
                        override fun call() {
                            fragment.setData(list)
                        }
                    })
                }
            })
        }else{
            RxToast.error("暂无数据")
        }
    }

    /**
     * Span in milliseconds subtracted from and added to the current time to bound the year picker.
     */
    private val yearRange = 315360000000L
    /**
     * Shared by the attachment picker and onActivityResult.
     */
    private val requestCode = 11010

    /**
     * Returns a JSON array of {id, name}: kept remote files first, then newly uploaded ones. For
     * example, a kept "abc" matching a bean ".../Download?id=abc" named "a.pdf" gives
     * {"id":"abc","name":"a.pdf"}, and an upload with ids "7,8" adds two more entries. With
     * neither, the result is "[]".
     */
    private fun buildFileIdsJson(bean: UploadBean?): String {
        val remoteUrls = ll_attactment.item.getRemoteUrls()
        val array = JSONArray()
        // Each retained remote URL is matched against fileBeans by its exact id to recover its name.
        // The URL string itself is stored as the entry's "id", and a URL matching several beans
        // adds one entry per match.
        if(!remoteUrls.isEmpty()){
            remoteUrls.forEach { url ->
                fileBeans?.forEach { bean ->
                    if(bean.url == url || bean.url!!.endsWith("?id=$url")){
                        array.put(buildFileJson(bean.name!!, url))
                    }
                }
            }
        }
        // Pairs by position: the i-th comma-separated id goes with the i-th name.
        if(bean != null) {
            val fileIds = bean.fileIds
            val fileNames = bean.fileNames
            val ids = fileIds.split(",")
            val names = fileNames.split(",")
            for (index in 0..ids.size-1) {
                val id = ids[index]
                val name = names[index]
                array.put(buildFileJson(name, id))
            }
        }
        // The string is stored in detailRootData.fileIds before submit.
        return array.toString()
    }

    private fun buildFileJson(name: String, id: String): JSONObject {
        val json = JSONObject()
        json.put("id", id)
        json.put("name", name)
        return json
    }

    /**
     * A null reply does nothing and leaves the form open. On success, RESULT_OK tells the
     * launching screen that the record was saved.
     */
    override fun showSubmitResult(data: SimpleBeanRsp?) {
        if(data != null) {
            RxToast.success("提交成功")
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
