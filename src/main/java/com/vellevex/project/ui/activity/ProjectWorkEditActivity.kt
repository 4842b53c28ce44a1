/*
 * Lets the user create or edit a project work record. onCreate copies an EditProjectWorkReq from
 * the intent into fields, and bindWorkTypeViews hides or relabels rows by work type and pre-fills
 * values and images. The user fills the rest through pickers, selection sheets and child screens,
 * whose results come back through onActivityResult and the presenter's show callbacks. On confirm,
 * the visible-field checks run, then submitWork keeps the relative paths of images already stored,
 * uploads each new image in turn through the presenter, and submitRequest builds and saves the
 * request. The upload chain shares needUpload, currentUploadIndex and imageList, which must stay
 * untouched until the chain reaches submitRequest; an optional ModuleItem adds a module form in
 * ProjectModuleFragment whose field taps come back through onFieldSelect.
 */
package com.vellevex.project.ui.activity

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.eightbitlab.rxbus.Bus
import com.vellevex.base.bean.Event
import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.ApiConstants
import com.vellevex.base.data.net.HostType
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setOnClickAction
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.AppDialogUtil
import com.vellevex.base.utils.DisplayUtil
import com.vellevex.base.utils.ImageHostUtils
import com.vellevex.base.utils.TimeUtils
import com.vellevex.base.widgets.BaseDialog
import com.vellevex.base.widgets.CustomPopWindow
import com.vellevex.base.widgets.DivideLinearLayout
import com.vellevex.base.widgets.LoadingDialog
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.EditProjectWorkReq
import com.vellevex.project.bean.MetaValueRsp
import com.vellevex.project.bean.ProjectModuleFieldSelectBean
import com.vellevex.project.injection.component.DaggerProjectWorkEditComponent
import com.vellevex.project.injection.module.ProjectWorkEditModule
import com.vellevex.project.mvp.contract.ProjectWorkEditContract
import com.vellevex.project.mvp.presenter.ProjectWorkEditPresenter
import com.vellevex.project.tools.ProjectModuleTool
import com.vellevex.project.tools.ProjectWorkTool
import com.vellevex.project.ui.activity.ApplyModule.activity.ApplyModuleListActivity
import com.vellevex.project.ui.activity.FunctionVideo.activity.FunctionVideoListActivity
import com.vellevex.project.ui.fragment.ProjectModule.ProjectModuleFragment
import com.vellevex.project.ui.fragment.ProjectModule.ProjectModuleFragment.ModuleItem
import com.vellevex.project.ui.fragment.ProjectModule.ProjectModuleGroupFragment
import com.vellevex.project.ui.fragment.ProjectModule.ProjectModuleGroupFragment.FieldSelectItem
import com.vellevex.project.ui.fragment.bottom_fragment.SelectFragment
import com.vellevex.project.ui.fragment.bottom_fragment.entity.TypeAuditState
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.adapter.GridImageAdapter
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.manager.FullyGridLayoutManager
import com.luck.picture.lib.permissions.RxPermissions
import com.luck.picture.lib.tools.PictureFileUtils
import com.luck.picture.lib.tools.ToastManage
import com.wevey.selector.dialog.NormalSelectionDialog

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.io.File
import java.util.ArrayList

import net.qiujuer.genius.kit.handler.Run
import net.qiujuer.genius.ui.widget.Button

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.jetbrains.anko.find
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

@Route(path = "/projectCenter/projectWorkEdit")
class ProjectWorkEditActivity : BaseMvpActivity<ProjectWorkEditPresenter>(), ProjectWorkEditContract.View, View.OnClickListener, OnDateSetListener, ProjectModuleGroupFragment.ProjectModuleGroupFragmentDelegate {

    companion object {

        /**
         * Maps the work type code to the video list filter: "0" to "7" each pick one
         * FunctionVideoType, and null or any other value gives all.
         */
        fun toFunctionVideoType(workType: String?): FunctionVideoListActivity.Companion.FunctionVideoType {
            return when (workType) {
                "0" -> FunctionVideoListActivity.Companion.FunctionVideoType.xcwt
                "1" -> FunctionVideoListActivity.Companion.FunctionVideoType.xcxs
                "2" -> FunctionVideoListActivity.Companion.FunctionVideoType.pz
                "3" -> FunctionVideoListActivity.Companion.FunctionVideoType.clysjjz
                "4" -> FunctionVideoListActivity.Companion.FunctionVideoType.yshpxjy
                "5" -> FunctionVideoListActivity.Companion.FunctionVideoType.gcjz
                "6" -> FunctionVideoListActivity.Companion.FunctionVideoType.fashjsp
                "7" -> FunctionVideoListActivity.Companion.FunctionVideoType.qtgz
                else -> FunctionVideoListActivity.Companion.FunctionVideoType.all
            }
        }
    }

    /**
     * The fields from here down to supervisionPosition mirror EditProjectWorkReq; onCreate fills
     * them from the intent and submitRequest copies them back.
     */
    private var areaId: String? = null
    private var areaName: String? = null
    private var auditState: String? = null
    private var categoryId: String? = null
    private var content: String? = null
    /**
     * 0 means no end time was chosen; the confirm check treats any value <= 0 as unset, and only
     * onDateSet with the end picker changes it.
     */
    private var endTime: Long = 0
    private var workId: String? = null
    private var imageList: String? = null
    private var jobType: String? = null
    private var jobName: String? = null
    private var projectId: String? = null
    private var projectName: String? = null
    private var reportId: String? = null
    private var reportName: String? = null
    /**
     * Shared by the show-time and start-time pickers: both write here, so either row sets the
     * value sent as startTime.
     */
    private var startTime: Long = 0
    private var title: String? = null
    private var workType: String? = null
    /**
     * Dictionary code passed to loadFieldMetaValues for the category row; bindWorkTypeViews sets
     * it for types 2, 3, 4, 6 and 7 and leaves it empty for the others.
     */
    private var workCode: String = ""
    private var categoryName: String? = null
    /**
     * metadataValue of the chosen category, forwarded to the child category screen; for type 6 the
     * value "SGZZSJ" keeps the child row hidden.
     */
    private var metaValue: String = ""
    /**
     * Every image shown in the grid, both the stored ones parsed from imageList and newly picked
     * or local ones; the adapter is given this same list.
     */
    internal val selectList: ArrayList<LocalMedia> = ArrayList()

    private var pictureAdapter: GridImageAdapter? = null
    internal var selectionDialog: NormalSelectionDialog? = null
    private var localImageList: String? = null
    /**
     * New images of the current submit, uploaded in order; each submitWork rebuilds it.
     */
    private var needUpload: ArrayList<LocalMedia> = ArrayList()
    /**
     * Index into needUpload of the upload in flight; showError advances it.
     */
    private var currentUploadIndex: Int = 0
    /**
     * Images parsed from the stored imageList. Only these have relativeUrl set, and submitWork
     * compares them with selectList to split kept images from new ones.
     */
    private val originalMediaList: ArrayList<LocalMedia> = ArrayList()

    private var supervisionPosition: String? = null
    private var moduleItem: ModuleItem? = null
    private var moduleFragment: ProjectModuleFragment? = null

    private var loadingDialog: Dialog? = null
    private var commitView: TextView? = null

    /**
     * True when an existing record is edited; it changes the title and blocks reopening the type-2
     * category picker.
     */
    private var isEdit: Boolean = false
    private var editRequest: EditProjectWorkReq? = null
    /**
     * Optional id from the "dbid" extra; when present, a successful save is broadcast with it on
     * the bus.
     */
    private var dbId: String? = ""

    /**
     * Which time row opened the shared picker; onDateSet reads it to know which field and label to
     * update.
     */
    private var pickerType: String = ""
    private val typeShowTime = "TYPE_SHOW_TIME"
    private val typeStartTime = "TYPE_START_TIME"
    private val typeEndTime = "TYPE_END_TIME"

    /**
     * Builds the Dagger component to inject mPresenter; injection has to come before attachView,
     * which uses mPresenter.
     */
    override fun initViews() {
        DaggerProjectWorkEditComponent
                .builder()
                .activityComponent(activityComponent)
                .projectWorkEditModule(ProjectWorkEditModule())
                .build()
                .inject(this)
        mPresenter.attachView(this@ProjectWorkEditActivity)
    }

    /**
     * Opens the apply module list for this work type, passing an empty string when the type is
     * null, with showAll false.
     */
    private fun startApplyModuleList() {
        startActivity<ApplyModuleListActivity>(
                "showAll" to false,
                "workType" to (workType ?: "")
        )
    }

    /**
     * Opens the function video list with the filter from toFunctionVideoType and the project id,
     * or an empty string when there is none.
     */
    private fun startFunctionVideoList() {
        startActivity<FunctionVideoListActivity>(
                "type" to toFunctionVideoType(workType),
                "projectId" to (projectId ?: "")
        )
    }

    /**
     * Opens the in-app web screen through the "/appcenter/web" route; the url is the wage detail
     * path on the www host, with the work type's display name as the type query parameter.
     */
    private fun openSampleWeb() {
        ARouter.getInstance()
                .build("/appcenter/web")
                .withString("title", "示例")
                .withString("url", ApiConstants.getFullUrl(HostType.wwwType, ApiConstants.wageDetailPath + "?type=${ProjectWorkTool.getWorkTypeName(workType)}"))
                .navigation()
    }

    /**
     * Turns the title bar's commit text view into a "···" menu button and stores it in commitView,
     * which showMoreMenu uses as the popup anchor, so this must run before any menu tap.
     */
    private fun showMoreButton() {
        val tv = find<TextView>(R.id.tv_commit)
        commitView = tv
        commitView?.text = "···"
        commitView?.paint?.isFakeBoldText = true
        commitView?.let {
            it.setVisible(true)
            it.setOnClickAction { showMoreMenu() }
        }
    }

    /**
     * Shows a 300-pixel-wide popup below the menu button with three entries; each entry runs its
     * action and then dismisses the popup.
     */
    private fun showMoreMenu() {
        val contentView = LayoutInflater.from(this).inflate(R.layout.item_project_work_add_sample, null)
        val popWindow = CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .setAnimationStyle(R.style.CustomPopWindowStyle)
                .size(300, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
        contentView.find<AppCompatTextView>(R.id.tv_sample_web).setOnClickAction {
            openSampleWeb()
            popWindow.dismiss()
        }
        contentView.find<AppCompatTextView>(R.id.tv_apply_module).setOnClickAction {
            startApplyModuleList()
            popWindow.dismiss()
        }
        contentView.find<AppCompatTextView>(R.id.tv_function_video).setOnClickAction {
            startFunctionVideoList()
            popWindow.dismiss()
        }
        popWindow.showAsDropDown(commitView!!, 0, 0)
    }

    private fun submitWork() {
        // 已上传过的图片直接拼接路径，新选的图片需逐张上传
        imageList = ""
        // Kept images are the originals still present in selectList, in original order. Their
        // relativeUrl values are joined with a trailing comma each; for example, originals p1 and
        // p2 with only p1 still shown give "p1,".
        val mCurrentImages = intersectMedia(originalMediaList, selectList)
        for (media in mCurrentImages) {
            val path = media.relativeUrl
            imageList += "$path,"
        }
        // New images are those in selectList that are not originals, including local images from
        // the intent. Membership uses contains, so LocalMedia equality decides, and
        // bindWorkTypeViews put the same instances into both lists.
        needUpload = excludeMedia(originalMediaList, selectList)
        // With nothing to upload but kept images present, the trailing comma is dropped and the
        // save is sent at once, so "p1," becomes "p1".
        if (needUpload.isEmpty() && imageList!!.isNotEmpty()) {
            imageList = imageList!!.substring(0, imageList!!.length - 1)
            submitRequest()
            return
        }
        // Starts the chain with the first new image; showError uploads the rest one by one and
        // submits after the last. For example, kept "p1," plus one new image that uploads as "p3"
        // ends as "p1,p3".
        if (needUpload.size > 0) {
            currentUploadIndex = 0
            loadingDialog = LoadingDialog.show(this@ProjectWorkEditActivity, true)
            mPresenter.uploadFile(buildImagePart(needUpload[currentUploadIndex].compressPath))
        } else {
            // With no kept and no new images, the save goes out with an empty image list.
            imageList = ""
            submitRequest()
        }
    }

    /**
     * Builds the save request from the current fields. auditState is not null here because
     * onCreate defaults it to "0". Module values come from moduleItem's resultItems, or null when
     * there is no module.
     */
    private fun submitRequest() {
        val req = EditProjectWorkReq(
                areaId = areaId,
                areaName = areaName,
                auditState = auditState!!,
                category = categoryId,
                content = content,
                endTime = endTime,
                id = workId,
                imageList = imageList,
                jobType = jobType,
                projectId = projectId,
                reportId = reportId,
                reportName = reportName,
                startTime = startTime,
                title = title,
                workType = workType,
                categoryName = categoryName,
                jobName = jobName,
                supervisionPosition = supervisionPosition,
                projectName = projectName,
                workAssemblyValueVOS = moduleItem?.resultItems()?.toMutableList())
        mPresenter.saveProjectWork(req)
    }

    /**
     * Called by the presenter after a successful save. It broadcasts ShowCommited only when a dbid
     * was passed in, then finishes with RESULT_OK so the caller can react.
     */
    override fun showSaveResult(data: SimpleBeanRsp) {
        RxToast.success("提交成功")
        if (!dbId.isNullOrEmpty()) {
            Bus.send(Event.ShowCommited("extra", dbId ?: ""))
        }
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Handles the results of the child screens started here; a result other than RESULT_OK, or a
     * null intent, changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Newly picked images are appended after the existing ones; they are not in
                // originalMediaList, so they are uploaded on submit.
                PictureConfig.CHOOSE_REQUEST -> {
                    if (data != null) {
                        val medias = PictureSelector.obtainMultipleResult(data)
                        selectList.addAll(medias)
                        pictureAdapter?.setList(selectList)
                        pictureAdapter?.notifyDataSetChanged()
                    }
                }
                // Request code 5 is the area list opened from the area row.
                5 -> {
                    if (data != null) {
                        areaId = data.getStringExtra("AREAID")
                        areaName = data.getStringExtra("AREAFULNAME")
                        find<TextView>(R.id.tv_area).text = areaName
                    }
                }
                // Request code 1 is the child category screen opened from the child category row;
                // its name and jobType fill the child row.
                1 -> {//工作类型
                    if (data != null) {
                        jobName = data.getStringExtra("name")
                        jobType = data.getStringExtra("jobType")
                        find<TextView>(R.id.tv_category_child).text = jobName
                    }
                }
                // Returned from ProjectModuleCategoryActivity, which is opened only for type 2. A
                // metadataValue of 1 means the category has a module form, so
                // ProjectModuleActivity is opened with requestModule; otherwise the module area is
                // hidden and the content label is reset.
                requestCategory -> { //类型
                    if (data != null) {
                        val mdata = data.getSerializableExtra("data") as MetaValueRsp
                        categoryName = mdata.name()
                        categoryId = mdata.id
                        find<TextView>(R.id.tv_category_parent).text = categoryName
                        val metadataValue = mdata.metadataValue
                        if (metadataValue != null && Integer.parseInt(metadataValue) == 1) {
                            startActivityForResult<ProjectModuleActivity>(requestModule,
                                    "categoryId" to categoryId!!,
                                    "categoryName" to categoryName!!,
                                    "workType" to workType!!,
                                    "projectId" to projectId!!)
                            find<TextView>(R.id.tv_content_title).text = "发现问题及处理意见"
                        } else {
                            find<LinearLayout>(R.id.ll_weidgts_layout).visibility = View.GONE
                            find<TextView>(R.id.tv_content_title).text = "内容"
                        }
                    }
                }
                // A type of 1 carries the ModuleItem to show. Any other type means no module, so
                // the module area is hidden and the chosen category is cleared, which forces a new
                // pick before confirm passes.
                requestModule -> {
                    if (data != null) {
                        val type = data.getIntExtra("type", 0)
                        if (type == 1) {
                            find<LinearLayout>(R.id.ll_weidgts_layout).visibility = View.VISIBLE
                            moduleItem = data.getSerializableExtra("moduleItem") as ModuleItem
                            showModuleFragment(moduleItem)
                        } else {
                            find<LinearLayout>(R.id.ll_weidgts_layout).visibility = View.GONE
                            find<TextView>(R.id.tv_content_title).text = "内容"
                            categoryName = ""
                            categoryId = ""
                            find<TextView>(R.id.tv_category_parent).text = categoryName
                        }
                    }
                }
            }
        }
    }

    /**
     * Back asks for confirmation instead of leaving; only the dialog's confirm button finishes the
     * activity, and cancel just closes the dialog.
     */
    override fun onBackPressed() {
        val dialog = createQuitDialogInfo()
        AppDialogUtil.showDialog(this, dialog)
    }

    private fun createQuitDialogInfo(): BaseDialog {
        val builder = BaseDialog.Builder()
        builder.setTitle("")
        builder.setContent(getString(R.string.str_quit_content))
        builder.setCancelText(getString(R.string.str_cancel))
        builder.setCancelListener(View.OnClickListener {

        })
        builder.setSureText(getString(R.string.str_sure))
        builder.setSureListener(View.OnClickListener {
            finish()
        })
        return builder.build()
    }

    /**
     * Dispatches the clicks of every row and button; the rows are wired in bindWorkTypeViews and
     * the back icon in initTitleBar.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.mBackIv -> {
                val dialog = createQuitDialogInfo()
                AppDialogUtil.showDialog(this, dialog)

            }
            R.id.ll_work_type_layout -> {
                // Only type "3" has a selectable work type. It loads the "CLYSGZLX" values with
                // isJobType true, so showMetaValues writes jobType and jobName.
                if ("3" == workType) {
                    mPresenter.loadFieldMetaValues("CLYSGZLX", true)
                }
            }
            R.id.ll_area_layout -> {
                // Request code 5 matches the area branch of onActivityResult.
                ARouter.getInstance().build("/projectCenter/AreaList").navigation(this, 5)
            }
            R.id.ll_show_time_layout -> {
                // The picker is rebuilt on each tap. Show and start time allow only the last three
                // days up to now, while end time allows ten years either side. pickerType is set
                // before the user confirms, since onDateSet reads it.
                setTimePicker(true)
                pickerType = typeShowTime
                timePickerDialog?.show(supportFragmentManager, "all")

            }
            R.id.ll_start_time_layout -> {
                setTimePicker(true)
                pickerType = typeStartTime
                timePickerDialog?.show(supportFragmentManager, "all")

            }
            R.id.ll_end_time_layout -> {
                setTimePicker(false)
                pickerType = typeEndTime
                timePickerDialog?.show(supportFragmentManager, "all")

            }
            // Type "2" picks its category in ProjectModuleCategoryActivity, and only when creating
            // a record; every other type loads the dictionary values for workCode into a bottom
            // sheet.
            R.id.ll_category_parent_layout -> {
                when (workType!!) {
                    "2" -> {
                        if (!isEdit) {
                            moduleItem?.isEditable = false
                            startActivityForResult<ProjectModuleCategoryActivity>(requestCategory,
                                    "projectId" to projectId!!,
                                    "workType" to workType!!)
                        }
                    }
                    else -> {
                        mPresenter.loadFieldMetaValues(workCode, false)
                    }
                }

            }
            R.id.ll_category_child_layout -> {
                // The child category depends on the parent one, so a parent must be chosen first.
                if (TextUtils.isEmpty(categoryId)) {
                    RxToast.normal("请选择类型")
                    return
                }
                val cateogryName = find<TextView>(R.id.tv_category_parent).text.toString()
                // Request code 1 returns to the job type branch of onActivityResult; metaValue and
                // the current jobType are passed along to the child screen.
                ARouter.getInstance().build("/projectCenter/category")
                        .withString("title", cateogryName)
                        .withString("metaValue", metaValue)
                        .withString("jobType", jobType)
                        .navigation(this@ProjectWorkEditActivity, 1)

            }
            R.id.ll_examine_layout -> {
                // The audit result is a single choice between two fixed states, 0 and 1; the
                // chosen state is stored as a string so it can be sent as auditState.
                val fragment = SelectFragment<TypeAuditState>()
                fragment.setType(SelectFragment.TYPE.SINGLE)
                val list: ArrayList<TypeAuditState> = arrayListOf(
                        TypeAuditState("不通过", 0),
                        TypeAuditState("通过", 1)
                )
                fragment.show(supportFragmentManager, SelectFragment::class.java.simpleName)
                fragment.setOnSureListener(object : SelectFragment.OnSureLinstener<TypeAuditState> {
                    override fun onSure(dataSet: Set<TypeAuditState>) {
                        auditState = dataSet.toList()[0].state.toString()
                        find<TextView>(R.id.tv_examine_result).text = dataSet.toList()[0].name
                    }
                })
                Run.onBackground {
                    fragment.initData(list, setOf())
                }

            }
            // Validates in a fixed order and stops at the first failure, with one toast each. Most
            // checks apply only when their row is visible, which bindWorkTypeViews decides by work
            // type. submitWork runs only after every check passes.
            R.id.tv_confrim -> {
                if (find<LinearLayout>(R.id.ll_work_type_layout).visibility == View.VISIBLE && TextUtils.isEmpty(workType)) {
                    RxToast.normal("没有工作类型")
                    return
                }
                if ("3" == workType && TextUtils.isEmpty(jobType)) {
                    RxToast.normal("请选择工作类型")
                    return
                }
                if (find<LinearLayout>(R.id.ll_area_layout).visibility == View.VISIBLE && TextUtils.isEmpty(areaId)) {
                    RxToast.normal("请选择区域")
                    return
                }
                if (find<LinearLayout>(R.id.ll_show_time_layout).visibility == View.VISIBLE && startTime <= 0) {
                    RxToast.normal("请选择时间")
                    return
                }

                if (find<LinearLayout>(R.id.ll_start_time_layout).visibility == View.VISIBLE && startTime <= 0) {
                    RxToast.normal("请选择开始时间")
                    return
                }

                if (find<LinearLayout>(R.id.ll_end_time_layout).visibility == View.VISIBLE && endTime <= 0) {
                    RxToast.normal("请选择结束时间")
                    return
                }

                // Applies only when both times are set; for example, a start one day after the end
                // is rejected, while equal times pass.
                if (startTime > 0 && endTime > 0 && startTime > endTime) {
                    RxToast.normal("开始时间不能大于结束时间")
                    return
                }

                if (find<LinearLayout>(R.id.ll_category_parent_layout).visibility == View.VISIBLE && TextUtils.isEmpty(categoryId)) {
                    when (workType) {
                        "6" -> RxToast.normal("请选择类型")
                        else -> RxToast.normal("请选择类别")
                    }
                    return
                }
                if (find<LinearLayout>(R.id.ll_category_child_layout).visibility == View.VISIBLE && TextUtils.isEmpty(jobType)) {
                    RxToast.normal("请选择类别")
                    return
                }
                title = find<EditText>(R.id.tv_theme_name).text.trim().toString()
                // The title row stays visible only for types 6, 7 and unmatched types. The toast
                // text differs by type, and for an unmatched type the check returns without a
                // toast.
                if (find<LinearLayout>(R.id.ll_title_layout).visibility == View.VISIBLE && TextUtils.isEmpty(title)) {
                    when (workType) {
                        "7" -> RxToast.normal("请输入主题")
                        "6" -> RxToast.normal("请输入方案名称")
                    }
                    return
                }
                // The side part text is read only when its row is shown, which is type 2;
                // otherwise supervisionPosition keeps the value from the intent.
                if (find<LinearLayout>(R.id.ll_side_part).visibility == View.VISIBLE) {
                    supervisionPosition = find<EditText>(R.id.tv_side_part).text.trim().toString()
                }
                content = find<EditText>(R.id.et_project_content).text.trim().toString()
                if (find<EditText>(R.id.et_project_content).visibility == View.VISIBLE && TextUtils.isEmpty(content)) {
                    RxToast.normal("请输入内容")
                    return
                }
                // containsEmoji is checked on the trimmed content even when the content box is
                // hidden.
                if (ProjectWorkTool.containsEmoji(content)) {
                    RxToast.normal("内容中含有非法字符")
                    return
                }
                if (find<DivideLinearLayout>(R.id.ll_examine_layout).visibility == View.VISIBLE && TextUtils.isEmpty(auditState)) {
                    RxToast.normal("请选择审核结果")
                    return
                }
                submitWork()
            }
        }
    }

    private var timePickerDialog: TimePickerDialog? = null
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000, which still fits in an Int before
     * widening to Long.
     */
    private val oneDayMillis: Long = 24 * 60 * 60 * 1000

    /**
     * Ten 365-day years, 315,360,000,000 ms: the reach on each side of now for the unrestricted
     * picker.
     */
    private var maxTimeOffset: Long = 10 * 365 * oneDayMillis

    /**
     * Request codes for the module form and module category screens. They differ from 1, 5 and the
     * picture request code, so onActivityResult can tell the results apart.
     */
    private val requestModule = 11211
    private val requestCategory = 11212

    /**
     * Reads the launch extras: isEdit, the local image paths, dbid, the EditProjectWorkReq to
     * pre-fill, and an optional ModuleItem. Without a request, every copied field stays null,
     * except auditState, which is "0", and the two times, which are 0.
     */
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_project_work_edit)
        isEdit = intent.getBooleanExtra("isEdit", false)
        localImageList = intent.getStringExtra("localImageList")
        dbId = intent.getStringExtra("dbid")
        editRequest = intent.getSerializableExtra("editProjectWorkReq") as EditProjectWorkReq?
        areaId = editRequest?.areaId
        areaName = editRequest?.areaName
        auditState = editRequest?.auditState ?: "0"
        categoryId = editRequest?.category
        endTime = editRequest?.endTime ?: 0
        workId = editRequest?.id
        imageList = editRequest?.imageList
        jobType = editRequest?.jobType
        projectId = editRequest?.projectId
        projectName = editRequest?.projectName
        reportId = editRequest?.reportId
        reportName = editRequest?.reportName
        startTime = editRequest?.startTime ?: 0
        title = editRequest?.title
        workType = editRequest?.workType
        categoryName = editRequest?.categoryName
        jobName = editRequest?.jobName
        content = editRequest?.content
        supervisionPosition = editRequest?.supervisionPosition
        // The module extra is used only if it is a ModuleItem; anything else leaves no module.
        val temp = intent.getSerializableExtra("moduleItem")
        moduleItem = if (temp is ModuleItem) {
            temp as ModuleItem
        } else {
            null
        }
        // Registers this activity for field taps so onFieldSelect receives them, and lets the user
        // edit the module fields.
        moduleItem?.delegate = this
        moduleItem?.isEditable = true
        bindWorkTypeViews()
    }

    /**
     * Sets up the screen for the current work type, then fills the rows from the loaded fields,
     * rebuilds the image lists and wires the click listeners. It reads the fields set in onCreate,
     * so it must run after them.
     */
    private fun bindWorkTypeViews() {
        initTitleBar()
        // Each known type hides the rows it does not use and sets the type label; types 2, 3, 4, 6
        // and 7 also choose the workCode for the category lookup. An unmatched type keeps every
        // row visible.
        when (workType) {
            "1" -> {
                find<LinearLayout>(R.id.ll_start_time_layout).visibility = View.GONE
                find<LinearLayout>(R.id.ll_end_time_layout).visibility = View.GONE
                find<LinearLayout>(R.id.ll_category_parent_layout).visibility = View.GONE
                find<LinearLayout>(R.id.ll_category_child_layout).visibility = View.GONE
                find<LinearLayout>(R.id.ll_title_layout).visibility = View.GONE
                find<DivideLinearLayout>(R.id.ll_examine_layout).visibility = View.GONE
                find<TextView>(R.id.tv_project_type).hint = "现场巡视"
            }
            "2" -> {
                find<LinearLayout>(R.id.ll_show_time_layout).visibility = View.GONE
                find<LinearLayout>(R.id.ll_category_child_layout).visibility = View.GONE
                find<LinearLayout>(R.id.ll_title_layout).visibility = View.GONE
                find<DivideLinearLayout>(R.id.ll_examine_layout).visibility = View.GONE
                find<LinearLayout>(R.id.ll_side_part).visibility = View.VISIBLE
                find<EditText>(R.id.tv_side_part).setText(supervisionPosition ?: "")
                find<TextView>(R.id.tv_project_type).hint = "旁站"
                workCode = "PZLB"
            }
            "3" -> {
                find<LinearLayout>(R.id.ll_start_time_layout).visibility = View.GONE
                find<LinearLayout>(R.id.ll_end_time_layout).visibility = View.GONE
                find<LinearLayout>(R.id.ll_category_child_layout).visibility = View.GONE
                find<LinearLayout>(R.id.ll_title_layout).visibility = View.GONE
                find<DivideLinearLayout>(R.id.ll_examine_layout).visibility = View.GONE
                find<TextView>(R.id.tv_project_type).hint = "请选择"
                // Type 3 shows a right arrow on the type label, because for this type the label
                // row is tapped to choose the work type.
                val mDrawable = ContextCompat.getDrawable(this, R.drawable.ic_right_arrow)
                mDrawable?.setBounds(0, 0, mDrawable.minimumWidth, mDrawable.minimumHeight)
                find<TextView>(R.id.tv_project_type).setCompoundDrawables(null, null, mDrawable, null)
                find<TextView>(R.id.tv_project_type).compoundDrawablePadding = DisplayUtil.dp2px(20f)
                if (!TextUtils.isEmpty(jobName)) {
                    find<TextView>(R.id.tv_project_type).text = jobName
                }
                workCode = "CLYSYJZ"
            }
            "4" -> {
                find<LinearLayout>(R.id.ll_start_time_layout).visibility = View.GONE
                find<LinearLayout>(R.id.ll_end_time_layout).visibility = View.GONE
                find<LinearLayout>(R.id.ll_category_child_layout).visibility = View.GONE
                find<LinearLayout>(R.id.ll_title_layout).visibility = View.GONE
                find<DivideLinearLayout>(R.id.ll_examine_layout).visibility = View.GONE
                find<TextView>(R.id.tv_project_type).hint = "验收或平行检验"
                workCode = "YSPXJY"
            }
            "5" -> {
                find<LinearLayout>(R.id.ll_start_time_layout).visibility = View.GONE
                find<LinearLayout>(R.id.ll_end_time_layout).visibility = View.GONE
                find<LinearLayout>(R.id.ll_category_parent_layout).visibility = View.GONE
                find<LinearLayout>(R.id.ll_category_child_layout).visibility = View.GONE
                find<LinearLayout>(R.id.ll_title_layout).visibility = View.GONE
                find<DivideLinearLayout>(R.id.ll_examine_layout).visibility = View.GONE
                find<TextView>(R.id.tv_project_type).hint = "工程进展"
            }
            "6" -> {
                find<LinearLayout>(R.id.ll_start_time_layout).visibility = View.GONE
                find<LinearLayout>(R.id.ll_end_time_layout).visibility = View.GONE
                find<LinearLayout>(R.id.ll_category_child_layout).visibility = View.GONE
                find<TextView>(R.id.tv_title_name).text = "方案名称"
                find<TextView>(R.id.tv_show_time_name).text = "申报时间"
                find<TextView>(R.id.tv_project_type).hint = "方案审核及审批"
                find<TextView>(R.id.tv_category_parent_name).text = "类型"
                find<TextView>(R.id.tv_category_child_name).text = "类别"
                workCode = "FASHJSP"
            }
            "7" -> {
                find<LinearLayout>(R.id.ll_start_time_layout).visibility = View.GONE
                find<LinearLayout>(R.id.ll_end_time_layout).visibility = View.GONE
                find<LinearLayout>(R.id.ll_category_child_layout).visibility = View.GONE
                find<TextView>(R.id.tv_title_name).text = "主题"
                find<LinearLayout>(R.id.ll_examine_layout).visibility = View.GONE
                find<LinearLayout>(R.id.ll_area_layout).visibility = View.GONE
                find<TextView>(R.id.tv_project_type).hint = "其他工作"
                workCode = "QTGZLB"
            }
            else -> {

            }
        }
        if (!TextUtils.isEmpty(areaId) && !TextUtils.isEmpty(areaName)) {
            find<TextView>(R.id.tv_area).text = areaName
        }
        if (startTime > 0) {
            find<TextView>(R.id.tv_show_date).text = TimeUtils.formatTime(startTime, TimeUtils.getDefaultPattern())
            find<TextView>(R.id.tv_start_date).text = TimeUtils.formatTime(startTime, TimeUtils.getDefaultPattern())
        }

        if (endTime > 0) {
            find<TextView>(R.id.tv_end_date).text = TimeUtils.formatTime(endTime, TimeUtils.getDefaultPattern())
        }

        if (!TextUtils.isEmpty(categoryId) && !TextUtils.isEmpty(categoryName)) {
            find<TextView>(R.id.tv_category_parent).text = categoryName
        }
        // A stored child category shows its row again, even for types whose branch above hid it.
        if (!TextUtils.isEmpty(jobType) && !TextUtils.isEmpty(jobName)) {
            find<TextView>(R.id.tv_category_child).text = jobName
            find<LinearLayout>(R.id.ll_category_child_layout).visibility = View.VISIBLE
        }

        if (!TextUtils.isEmpty(title)) {
            find<EditText>(R.id.tv_theme_name).setText(title)
        }

        if (!TextUtils.isEmpty(content)) {
            find<EditText>(R.id.et_project_content).setText(content)
        }

        // "0" shows the first label and any other value shows the second; with no request, the "0"
        // default from onCreate applies.
        if (!TextUtils.isEmpty(auditState)) {
            if ("0" == auditState) {
                find<TextView>(R.id.tv_examine_result).text = "不通过"
            } else {
                find<TextView>(R.id.tv_examine_result).text = "通过"
            }
        }
        // Each non-empty segment of the comma list becomes an image; for example, "a.png,,b.png"
        // gives two. relativeUrl keeps the stored value for resubmission, and path holds the
        // resolved URL for display. The same instance goes into both lists, so submitWork sees it
        // as kept.
        if (!TextUtils.isEmpty(imageList)) {
            val mUrls = imageList?.split(",")
            selectList.clear()
            originalMediaList.clear()
            if (!mUrls.isNullOrEmpty()) {
                for (mValue in mUrls) {
                    if (!TextUtils.isEmpty(mValue)) {
                        val media = LocalMedia()
                        media.relativeUrl = mValue;
                        media.mimeType = PictureMimeType.ofImage()
                        media.path = ImageHostUtils.resolveImageUrl(mValue)
                        media.pictureType = "image/png"
                        selectList.add(media)
                        originalMediaList.add(media)
                    }
                }
            }
        }
        // Local images get a compressPath, which buildImagePart reads when uploading; they are not
        // added to originalMediaList, so they count as new on submit.
        if (!TextUtils.isEmpty(localImageList)) {
            val mLocalUrls = localImageList?.split(",")
            if (!mLocalUrls.isNullOrEmpty()) {
                for (mValue in mLocalUrls) {
                    if (!TextUtils.isEmpty(mValue)) {
                        val media = LocalMedia()
                        media.mimeType = PictureMimeType.ofImage()
                        media.path = mValue
                        media.compressPath = mValue
                        media.pictureType = "image/png"
                        selectList.add(media)
                    }
                }
            }
        }
        // A module passed in at launch is shown at once, together with the matching content label.
        if (moduleItem != null) {
            find<LinearLayout>(R.id.ll_weidgts_layout).visibility = View.VISIBLE
            find<TextView>(R.id.tv_content_title).text = "发现问题及处理意见"
            showModuleFragment(moduleItem)
        }


        find<TextView>(R.id.tv_project_name).text = projectName
        find<LinearLayout>(R.id.ll_area_layout).onClick2(this)
        find<LinearLayout>(R.id.ll_show_time_layout).onClick2(this)
        find<LinearLayout>(R.id.ll_start_time_layout).onClick2(this)
        find<LinearLayout>(R.id.ll_end_time_layout).onClick2(this)
        find<LinearLayout>(R.id.ll_category_parent_layout).onClick2(this)
        find<LinearLayout>(R.id.ll_category_child_layout).onClick2(this)
        find<DivideLinearLayout>(R.id.ll_examine_layout).onClick2(this)
        find<Button>(R.id.tv_confrim).onClick2(this)
        find<LinearLayout>(R.id.ll_work_type_layout).onClick2(this)
        initPicture()
        // Builds a default picker with the ten-year range; each time row rebuilds it before
        // showing.
        setTimePicker(false)
    }

    /**
     * The title is the edit label when editing and the work type's name otherwise; this method
     * also wires the back icon and the menu button.
     */
    private fun initTitleBar() {
        if (isEdit) {
            find<TextView>(R.id.mTitleTv).text = "编辑"
        } else {
            find<TextView>(R.id.mTitleTv).text = ProjectWorkTool.getWorkTypeName(workType)
        }
        val backView = find<ImageView>(R.id.mBackIv)
        backView.setVisible(true)
        backView.onClick2(this)
        showMoreButton()
    }

    /**
     * Sets up the four-column image grid bound to selectList, with Int.MAX_VALUE as the count
     * limit, and gallery picking of compressed images under PictureConfig.CHOOSE_REQUEST.
     */
    private fun initPicture() {
        val manager = FullyGridLayoutManager(this,
                4, GridLayoutManager.VERTICAL, false)
        find<RecyclerView>(R.id.recycler).layoutManager = manager
        val maxSelectNum = Integer.MAX_VALUE
        pictureAdapter = GridImageAdapter(this, object : GridImageAdapter.onAddPicClickListener {
            override fun onAddPicClick() {
                // 打开相册选择图片
                PictureSelector.create(this@ProjectWorkEditActivity)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(maxSelectNum)
                        .compress(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST)
            }
        })
        pictureAdapter?.setList(selectList);
        pictureAdapter?.setSelectMax(maxSelectNum)
        find<RecyclerView>(R.id.recycler).adapter = pictureAdapter
        pictureAdapter?.setOnItemClickListener(object : GridImageAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, v: View) {
                // pictureToVideo sorts the picture type into 1, 2 or 3 to choose the preview, and
                // other values do nothing; every image built in this file uses "image/png".
                if (selectList.size > 0) {
                    val media = selectList[position]
                    val pictureType = media.pictureType
                    val mediaType = PictureMimeType.pictureToVideo(pictureType)
                    when (mediaType) {
                        1 -> // 预览图片
                            PictureSelector.create(this@ProjectWorkEditActivity).externalPicturePreview(position, selectList)
                        2 -> // 预览视频
                            PictureSelector.create(this@ProjectWorkEditActivity).externalPictureVideo(media.path)
                        3 -> // 预览音频
                            PictureSelector.create(this@ProjectWorkEditActivity).externalPictureAudio(media.path)
                        else -> {
                        }
                    }
                }
            }
        })
        // Asks for storage write permission during setup. If it is granted, the picture library's
        // cache dir is cleared; if it is refused, a toast is shown. Completion and errors are
        // ignored.
        RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(object : Observer<Boolean> {
            override fun onNext(aBoolean: Boolean) {
                if (aBoolean) {
                    PictureFileUtils.deleteCacheDirFile(this@ProjectWorkEditActivity)
                } else {
                    Toast.makeText(this@ProjectWorkEditActivity, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show()
                }
            }

            override fun onComplete() {

            }

            override fun onError(e: Throwable) {

            }

            override fun onSubscribe(d: Disposable) {

            }
        })
    }

    /**
     * Routes the chosen time by pickerType: the show and start rows both write startTime, the end
     * row writes endTime, and the matching label gets the formatted time.
     */
    override fun onDateSet(timePickerView: TimePickerDialog?, millseconds: Long) {
        val text = TimeUtils.formatTime(millseconds, TimeUtils.getDefaultPattern())
        if (pickerType == typeShowTime) {
            startTime = millseconds
            find<TextView>(R.id.tv_show_date).text = text
        } else if (pickerType == typeStartTime) {
            startTime = millseconds
            find<TextView>(R.id.tv_start_date).text = text
        } else if (pickerType == typeEndTime) {
            endTime = millseconds
            find<TextView>(R.id.tv_end_date).text = text
        }
    }

    /**
     * isBack true limits the range to [now minus three days, now], while false allows now plus or
     * minus maxTimeOffset. Either way, the wheel starts at now.
     */
    private fun setTimePicker(isBack: Boolean) {
        val builder = TimePickerDialog.Builder()
                .setCallBack(this@ProjectWorkEditActivity)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(true)
                .setMinMillseconds((when (isBack) {
                    true -> System.currentTimeMillis() - 3 * oneDayMillis
                    false -> System.currentTimeMillis() - maxTimeOffset
                }))
                .setMaxMillseconds((when (isBack) {
                    true -> System.currentTimeMillis()
                    false -> System.currentTimeMillis() + maxTimeOffset
                }))
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(resources.getColor(R.color.common_red))
                .setType(Type.ALL)
                .setTitleStringId("")
                .setWheelItemTextNormalColor(resources.getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(resources.getColor(R.color.common_red))
                .setWheelItemTextSize(12)
        timePickerDialog = builder.build()
    }

    /**
     * The first call adds a ProjectModuleFragment into the module area, with the item as its
     * "item" argument. Later calls hand the new item to that same fragment instead of adding
     * another.
     */
    private fun showModuleFragment(item: ModuleItem?) {
        if (moduleFragment == null) {
            val fragmentTransaction = supportFragmentManager.beginTransaction()

            moduleFragment = ProjectModuleFragment()
            val bundle = Bundle()
            bundle.putSerializable("item", item)
            moduleFragment!!.arguments = bundle
            fragmentTransaction.replace(R.id.ll_weidgts_layout, moduleFragment!!)
            fragmentTransaction.commit()
        } else {
            moduleFragment!!.setModuleItem(item)
        }
    }

    /**
     * Delegate callback for a tapped module field. If options are at hand, they are shown. If
     * there are none, inputHistory fields just toast, and fields with a url load options from the
     * presenter for this project, which return through showModuleFields. Without a url or
     * projectId, nothing happens.
     */
    override fun onFieldSelect(fragment: ProjectModuleGroupFragment, selectItem: FieldSelectItem) {
        if (selectItem.options.isNullOrEmpty()) {
            if (selectItem.inputHistory) {
                RxToast.normal("暂无数据")
            } else if (!TextUtils.isEmpty(selectItem.url) && !TextUtils.isEmpty(projectId)) {
                mPresenter.loadFieldSelectItems(selectItem.url!!, projectId!!, fragment, selectItem)
            }
        } else {
            showFieldSelectFragment(fragment, selectItem)
        }
    }

    /**
     * Opens a single-choice sheet that preselects the current option, if any. On confirm, it
     * stores the first chosen option on the item and refreshes the group fragment to show it.
     */
    private fun showFieldSelectFragment(fragment: ProjectModuleGroupFragment, selectItem: FieldSelectItem) {
        val selectFragment = SelectFragment<ProjectModuleTool.ModuleSelectOption>()
        selectFragment.setType(SelectFragment.TYPE.SINGLE)
        selectFragment.show(supportFragmentManager, SelectFragment::class.java.simpleName)
        selectFragment.setOnSureListener(object : SelectFragment.OnSureLinstener<ProjectModuleTool.ModuleSelectOption> {
            override fun onSure(dataSet: Set<ProjectModuleTool.ModuleSelectOption>) {
                selectItem.selectedOption = dataSet.first()
                fragment.refresh()
            }
        })
        Run.onBackground {
            selectFragment.initData(selectItem.options, if (selectItem.selectedOption == null) {
                setOf()
            } else {
                setOf(selectItem.selectedOption!!)
            })
        }
    }

    /**
     * Turns the loaded beans into options, using the name as both title and id. It caches them on
     * the item so later taps skip the request, then shows them; an empty or null list toasts a
     * load failure.
     */
    override fun showModuleFields(model: MutableList<ProjectModuleFieldSelectBean>?, fragment: ProjectModuleGroupFragment, selectItem: FieldSelectItem) {
        if (model.isNullOrEmpty()) {
            ToastManage.s(this@ProjectWorkEditActivity, "加载失败")
        } else {
            val options = arrayListOf<ProjectModuleTool.ModuleSelectOption>()
            for (item in model!!.iterator()) {
                val option = ProjectModuleTool.ModuleSelectOption()
                option.title = item.name()
                option.id = option.title
                options.add(option)
            }
            selectItem.options = options
            showFieldSelectFragment(fragment, selectItem)
        }
    }

    /**
     * Shows dictionary values as a single-choice sheet; isJobType decides whether the choice sets
     * the work type (type 3) or the category. An empty list only toasts.
     */
    override fun showMetaValues(data: List<MetaValueRsp>, isJobType: Boolean) {
        if (data.size > 0) {
            val fragment = SelectFragment<MetaValueRsp>()
            fragment.setType(SelectFragment.TYPE.SINGLE)
            fragment.show(supportFragmentManager, SelectFragment::class.java.simpleName)
            fragment.setOnSureListener(object : SelectFragment.OnSureLinstener<MetaValueRsp> {
                override fun onSure(dataSet: Set<MetaValueRsp>) {
                    if (isJobType) {
                        jobName = dataSet.toList()[0].name
                        jobType = dataSet.toList()[0].id
                        find<TextView>(R.id.tv_project_type).text = jobName
                    } else {
                        categoryName = dataSet.toList()[0].name
                        categoryId = dataSet.toList()[0].id
                        find<TextView>(R.id.tv_category_parent).text = categoryName
                        metaValue = dataSet.toList()[0].metadataValue
                                ?: ""
                        // For type 6, a new category clears any chosen child category. The child
                        // row is shown only for a non-empty category whose metaValue is not
                        // "SGZZSJ".
                        if ("6" == workType) {
                            if (!TextUtils.isEmpty(categoryId) && "SGZZSJ" != metaValue) {
                                find<LinearLayout>(R.id.ll_category_child_layout).visibility = View.VISIBLE
                            } else {
                                find<LinearLayout>(R.id.ll_category_child_layout).visibility = View.GONE
                            }
                            jobName = ""
                            jobType = ""
                            find<TextView>(R.id.tv_category_child).text = jobName
                        }
                    }
                }
            })
            Run.onBackground {
                fragment.initData(data, setOf())
            }
        } else {
            RxToast.normal("暂无数据")
        }
    }

    /**
     * A non-empty message is taken as the uploaded image's path and appended with a comma. After
     * the last upload, the dialog is closed, the trailing comma is removed and the save is sent.
     * An empty or null message changes nothing here.
     */
    override fun showError(errorMsg: String?) {
        // 单张图片上传完成：拼接路径，继续上传下一张或提交
        if (!TextUtils.isEmpty(errorMsg)) {
            imageList += "$errorMsg,"
            currentUploadIndex += 1
            if (needUpload.size > currentUploadIndex) {
                mPresenter.uploadFile(buildImagePart(needUpload[currentUploadIndex].compressPath))
            } else {
                LoadingDialog.dismiss(loadingDialog)
                imageList = imageList?.substring(0, imageList!!.length - 1)
                submitRequest()
            }
        }
    }

    private fun buildImagePart(imagePath: String): MultipartBody.Part {
        val imageFile = File(imagePath)
        // The MIME subtype is taken from the file extension. For
        // example, "/x/a.jpg" gives "image/jpg".
        val ext = imageFile.extension.ifEmpty { "png" }
        var mRequestBody: RequestBody = RequestBody.create("image/$ext".toMediaTypeOrNull(), imageFile)
        // The image is sent as the multipart form field "file" under the file's own name.
        return MultipartBody.Part.createFormData("file", imageFile.name, mRequestBody)
    }

    /**
     * Returns the items of b that are missing from a, in b's order; for example, a = [X] and b =
     * [X, Y] give [Y].
     */
    private fun excludeMedia(a: List<LocalMedia>, b: List<LocalMedia>): ArrayList<LocalMedia> {
        // a 中 没有 b中有的
        val finalResult = arrayListOf<LocalMedia>()
        for (media in b.iterator()) {
            if (!a.contains(media)) {
                finalResult.add(media)
            }
        }
        return finalResult
    }

    /**
     * Returns the items of a that are also in b, in a's order; for example, a = [X, Y] and b = [Y,
     * Z] give [Y].
     */
    private fun intersectMedia(a: List<LocalMedia>, b: List<LocalMedia>): List<LocalMedia> {
        val finalResult = arrayListOf<LocalMedia>()
        for (media in a.iterator()) {
            if (b.contains(media)) {
                finalResult += media
            }
        }
        return finalResult
    }

}
