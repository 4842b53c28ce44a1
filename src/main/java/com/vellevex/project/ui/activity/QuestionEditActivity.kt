/*
 * Drives a form for creating or editing an on-site problem record. onCreate reads an optional
 * QuestionDetailRsp extra, and when it is present, switches to edit mode and fills the fields and
 * image grid from it. The presenter supplies option lists through the View callbacks; each opens a
 * bottom selection fragment whose confirm listener writes both the shown label and the id field
 * sent later. Publishing runs validateForm, then uploadImagesThenSubmit, which keeps
 * already-uploaded images, uploads new ones one at a time through showError, and ends in
 * submitForm with a modify or save request. The start and end times share one picker instance and
 * use pickedTimeView to know which value to set.
 */
package com.vellevex.project.ui.activity

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.GridLayoutManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.common.BaseConstant
import com.vellevex.base.data.net.ApiConstants
import com.vellevex.base.data.net.HostType
import com.vellevex.base.db.model.QuestionModel
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setOnClickAction
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.AppDialogUtil
import com.vellevex.base.utils.ImageHostUtils
import com.vellevex.base.utils.TimeUtils
import com.vellevex.base.widgets.BaseDialog
import com.vellevex.base.widgets.CustomPopWindow
import com.vellevex.base.widgets.LoadingDialog
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.CooperationAuthRsp
import com.vellevex.project.bean.CooperationUserListRsp
import com.vellevex.project.bean.EditQuestionReq
import com.vellevex.project.bean.MetaValueRsp
import com.vellevex.project.bean.MotifyQuestionReq
import com.vellevex.project.bean.Participant
import com.vellevex.project.bean.QuestionDetailRsp
import com.vellevex.project.injection.component.DaggerQuestionEditComponent
import com.vellevex.project.injection.module.QuestionEditModule
import com.vellevex.project.mvp.contract.QuestionEditContract
import com.vellevex.project.mvp.presenter.QuestionEditPresenter
import com.vellevex.project.tools.ProjectWorkTool
import com.vellevex.project.ui.activity.ApplyModule.activity.ApplyModuleListActivity
import com.vellevex.project.ui.adapter.CooperationUserAdapter
import com.vellevex.project.ui.fragment.bottom_fragment.SelectFragment
import com.vellevex.project.ui.fragment.bottom_fragment.UnitSelectFragment
import com.vellevex.project.ui.fragment.bottom_fragment.entity.UnitInfo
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
import com.wevey.selector.dialog.DialogOnItemClickListener
import com.wevey.selector.dialog.NormalSelectionDialog

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.io.File

import kotlinx.android.synthetic.main.activity_question_edit_layout.*

import net.qiujuer.genius.kit.handler.Run
import net.qiujuer.genius.kit.handler.runable.Action

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

/**
 * 描述：问题编辑界面
 */
@Route(path = "/projectCenter/projectQuestionEdit")
class QuestionEditActivity : BaseMvpActivity<QuestionEditPresenter>(), QuestionEditContract.View, View.OnClickListener, OnDateSetListener {

    /**
     * Epoch milliseconds picked for the start; zero means not yet chosen, which validateForm
     * rejects.
     */
    private var startTime = 0L
    /**
     * Epoch milliseconds picked for the end; like startTime, it must be positive to pass
     * validation.
     */
    private var endTime = 0L
    // 协作用户列表适配器
    private var cooperationUserAdapter: CooperationUserAdapter? = null
    // 右上角更多按钮
    private var commitButton: TextView? = null
    // 是否为编辑模式
    private var isEditMode = false
    // 图片选择适配器
    private var pictureAdapter: GridImageAdapter? = null
    // 图片选择对话框
    private var selectionDialog: NormalSelectionDialog? = null
    // 时间选择器实例
    private var timePickerDialog: TimePickerDialog? = null
    /**
     * Label the shared time picker writes to. onDateSet also checks its id to decide whether
     * startTime or endTime gets the value, so it is set before the picker is shown.
     */
    private var pickedTimeView: TextView? = null

    // 传入的问题详情
    private var questionDetail: QuestionDetailRsp? = null
    // 允许选择的时间范围（约10年）
    private var timeRange: Long = 315360000000L
    /**
     * Meta code sent to the presenter when the category row is tapped.
     */
    private var questionTypeCode: String = "XCWTLB"
    /**
     * Meta code sent to the presenter when the notice-method row is tapped.
     */
    private var noticeTypeCode: String = "TZFS"

    // 问题类别ID
    private var categoryId: String = ""
    /**
     * Area id, set from the area list result or from the edited record; validateForm requires it.
     */
    private var areaId: String = ""
    /**
     * Rectification unit id. Picking a new unit clears the responsible person, and an empty value
     * blocks loading participants.
     */
    private var unitId: String = ""
    /**
     * Name of the responsible person, set together with personLiableId in showParticipants; only
     * the id is validated.
     */
    private var personLiableName: String = ""
    private var personLiableId: String = ""
    /**
     * Notice method ids. With multiple picks they are joined with commas, e.g. ids 1 and 2 give
     * "1,2".
     */
    private var adviceId: String = ""
    // 拼接上传后的图片URL（逗号分隔）
    private var imageUrls: String = ""
    /**
     * Trimmed description text, read from the input inside validateForm and sent in both request
     * types.
     */
    private var content: String = ""
    // 本地保存的问题记录
    private var questionModel: QuestionModel? = null

    // 待上传图片列表
    private var needUpload: ArrayList<LocalMedia> = ArrayList()
    // 原始图片列表（用于对比增量）
    private val originMedia = ArrayList<LocalMedia>()
    // 图片选择器选取列表
    private val selectList = ArrayList<LocalMedia>()
    // 一天的毫秒数
    private val oneDayMillis = (24 * 60 * 60 * 1000).toLong()
    // 当前上传索引
    private var currentUploadIndex = 0
    // 上传Loading弹窗
    private var loadingDialog: Dialog? = null

    /** 初始化选图控件 */
    private fun initPicture() {
        // Four-column grid for the image thumbnails and the add tile.
        val manager = FullyGridLayoutManager(this@QuestionEditActivity, 4, GridLayoutManager.VERTICAL, false)
        recycler.layoutManager = manager
        // The add tile opens a two-item chooser: position 0 launches the camera and 1 the gallery,
        // and both return through onActivityResult with CHOOSE_REQUEST.
        pictureAdapter = GridImageAdapter(this@QuestionEditActivity, object : GridImageAdapter.onAddPicClickListener {
            override fun onAddPicClick() {
                val builder = NormalSelectionDialog.Builder(this@QuestionEditActivity)
                builder.setOnItemListener(object : DialogOnItemClickListener {
                            override fun onItemClick(button: Button, position: Int) {
                                // The dialog is built and assigned just below before it is shown,
                                // so by the time this listener runs selectionDialog is set.
                                selectionDialog!!.dismiss() //记得关闭弹窗
                                when (position) {
                                    // The limit is Integer.MAX_VALUE minus the current count, so
                                    // there is no practical cap; the picked results are appended
                                    // to selectList, not swapped in.
                                    0 -> {
                                        //点击拍照
                                        PictureSelector.create(this@QuestionEditActivity).openCamera(PictureMimeType.ofImage())
                                                .compress(true)
                                                .minimumCompressSize(200) // 小于 200kb的图片不压缩
                                                .previewImage(true) // 是否可预览图片
                                                .maxSelectNum(Integer.MAX_VALUE - selectList.size).forResult(PictureConfig.CHOOSE_REQUEST)
                                    }
                                    1 -> {
                                        //点击相册
                                        PictureSelector.create(this@QuestionEditActivity).openGallery(PictureMimeType.ofImage())
                                                .isCamera(false).previewImage(true).compress(true).minimumCompressSize(200).maxSelectNum(Integer.MAX_VALUE - selectList.size)
                                                .minSelectNum(1).imageSpanCount(4).selectionMode(PictureConfig.MULTIPLE).forResult(PictureConfig.CHOOSE_REQUEST) // 设置最小选择数量
                                    }
                                }
                            }
                        })
                // A new dialog is built on every tap of the add tile, replacing the previous
                // reference.
                selectionDialog = builder.build()
                val titles = arrayListOf("拍摄", "从相册选择")
                //开始加载数据并且展示
                selectionDialog!!.setDatas(titles)
                selectionDialog!!.show()
            }
        })
            //设置数据
            pictureAdapter!!.setList(selectList)
            // The adapter holds the same selectList instance, so images appended in
            // onActivityResult appear after notifyDataSetChanged; the max is effectively
            // unlimited.
            pictureAdapter!!.setSelectMax(Int.MAX_VALUE)
            recycler.adapter = pictureAdapter
            pictureAdapter!!.setOnItemClickListener(object : GridImageAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, v: View) {
                    // Taps on an empty list are ignored; the position indexes selectList directly,
                    // so the adapter and the list must stay in step.
                    if (selectList.size > 0) {
                        val media = selectList[position]
                        // The media type picks the previewer: video and audio open by path, and
                        // images open the full preview at the tapped position over selectList.
                        when (PictureMimeType.pictureToVideo(media.getPictureType())) {
                            com.luck.picture.lib.config.PictureConfig.TYPE_VIDEO -> {
                                // 预览视频
                                PictureSelector.create(this@QuestionEditActivity).externalPictureVideo(media.getPath())
                            }
                            com.luck.picture.lib.config.PictureConfig.TYPE_AUDIO -> {
                                // 预览音频
                                PictureSelector.create(this@QuestionEditActivity).externalPictureAudio(media.getPath())
                            }
                            com.luck.picture.lib.config.PictureConfig.TYPE_IMAGE -> {
                                // 预览图片
                                PictureSelector.create(this@QuestionEditActivity).externalPicturePreview(position, selectList)
                            }
                        }
                    }
                }
            })
        // Asks for storage permission. When it is granted, the picker's cache directory is
        // emptied; when it is refused, a toast is shown. Subscription, completion and errors are
        // ignored.
        RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(object : Observer<Any> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(o: Any) {
                // The emitted value is cast to Boolean, the grant result.
                if (o as Boolean) {
                    // 删除原图和压缩后的资源，释放缓存
                    PictureFileUtils.deleteCacheDirFile(this@QuestionEditActivity)
                } else {
                    Toast.makeText(this@QuestionEditActivity, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show()
                }
            }

            override fun onComplete() {
            }

            override fun onError(e: Throwable) {
            }
        })
    }

    /**
     * 打开应用模块选择列表
     */
    private fun openApplyModuleList() {
        // Opens the module list with showAll false and work type "0".
        startActivity<ApplyModuleListActivity>("showAll" to false, "workType" to "0")
    }

    /**
     * 打开示例网页
     */
    private fun openSampleWeb() {
        // Routes to the in-app web page titled 示例, with a full URL built from the www host, the
        // wage detail path and the code mapped from index "0" as the type query.
        ARouter.getInstance().build("/appcenter/web")
                .withString("title", "示例")
                .withString("url", ApiConstants.getFullUrl(HostType.wwwType, "${ApiConstants.wageDetailPath}?type=${ProjectWorkTool.mapIndexToCode("0")}"))
                .navigation()
    }

    /**
     * 初始化右上角“更多”按钮
     */
    private fun showMoreButton() {
        // The title bar's commit view is reused as a more button: its text becomes three dots in
        // bold, and a tap opens the drop-down menu.
        commitButton = findViewById<View>(R.id.tv_commit) as TextView
        commitButton?.text = "···"
        commitButton?.paint?.isFakeBoldText = true
        commitButton?.apply {
            setVisible(true)
            setOnClickAction {
                showMoreMenu()
            }
        }
    }


    /**
     * 展示下拉菜单（示例 & 应用模块）
     */
    private fun showMoreMenu() {
        // The popup has two entries, is 300 wide, darkens the background with 0.7 alpha, and
        // closes after either entry runs.
        val view = LayoutInflater.from(this).inflate(R.layout.item_project_work_add_sample, null, false)
        val builder = CustomPopWindow.PopupWindowBuilder(this)
        builder.setView(view)
                .setFocusable(true)
                .setBgDarkAlpha(0.7f)
                .setAnimationStyle(R.style.CustomPopWindowStyle)
                .setSize(300, ViewGroup.LayoutParams.WRAP_CONTENT)

        val window = builder.create()
        view.findViewById<AppCompatTextView>(R.id.tv_sample_web).setOnClickAction {
            openSampleWeb()
            window.dismiss()
        }
        view.findViewById<AppCompatTextView>(R.id.tv_apply_module).setOnClickAction {
            openApplyModuleList()
            window.dismiss()
        }
        // Anchored under the more button. The menu can only be opened from that button's click, so
        // commitButton is set here.
        window.showAsDropDown(commitButton!!, 0, 0)
    }

    /**
     * 先上传新增的图片，随后提交表单
     */
    private fun uploadImagesThenSubmit() {
        // Images in both originMedia and selectList are already on the server, so their relative
        // URLs are kept, each followed by a comma; e.g. kept a and b give "a,b,".
        imageUrls = ""
        intersectMedia(originMedia, selectList).forEach {
            imageUrls = imageUrls + it.relativeUrl + ","
        }
        // Anything in selectList that is not in originMedia has to be uploaded.
        needUpload = diffMedia(originMedia, selectList)
        // There are three cases. With nothing new but some kept URLs, the trailing comma is
        // trimmed and the form is submitted. With new images, a sequential upload starts at index
        // 0 and continues in showError. With no images at all, an empty list is submitted.
        if (needUpload.isEmpty() && imageUrls.isNotEmpty()) {
            imageUrls = imageUrls.substring(0, imageUrls.length - 1)
            submitForm()
        } else if (needUpload.size > 0) {
            currentUploadIndex = 0
            // The loading dialog stays open until the last upload comes back through showError.
            loadingDialog = LoadingDialog.show(this@QuestionEditActivity, true)
            // Uploads the compressed copy, so each new item needs a compressPath.
            presenter.uploadFile(buildImagePart(needUpload[currentUploadIndex].compressPath))
        } else {
            imageUrls = ""
            submitForm()
        }
    }

    /**
     * 构建上传用的图片Part
     */
    private fun buildImagePart(filePath: String): MultipartBody.Part {
        val file = File(filePath)
        // The MIME subtype is the file extension, e.g. "/x/a.jpg" gives
        // "image/jpg".
        val ext = file.extension.ifEmpty { "png" }
        // With the fallback above, a file without an extension is sent as image/png.
        val requestFile = RequestBody.create("image/$ext".toMediaTypeOrNull(), file)
        // The form field name is "file", and the file's own name is kept.
        return MultipartBody.Part.createFormData("file", file.name, requestFile)
    }

    /**
     * 校验表单非空与范围
     */
    private fun validateForm(): Boolean {
        // Checks run in a fixed order and stop at the first failure with a warning toast, so the
        // user sees one problem at a time.
        if (TextUtils.isEmpty(categoryId)) {
            RxToast.warning("缺少现场问题类别")
            return false
        }
        if (TextUtils.isEmpty(areaId)) {
            RxToast.warning("缺少现场问题区域")
            return false
        }
        if (TextUtils.isEmpty(unitId)) {
            RxToast.warning("缺少现场问题整改单位")
            return false
        }
        if (TextUtils.isEmpty(personLiableId)) {
            RxToast.warning("缺少现场问题责任人")
            return false
        }
        if (TextUtils.isEmpty(adviceId)) {
            RxToast.warning("缺少现场问题通知方式")
            return false
        }
        // Both times must be positive, and start may not be after end, while equal times pass;
        // e.g. start 1000 and end 900 fails, and 1000 with 1000 passes.
        if (startTime <= 0) {
            RxToast.warning("请选择开始时间")
            return false
        }
        if (endTime <= 0) {
            RxToast.warning("请选择结束时间")
            return false
        }
        if (startTime > 0 && endTime > 0 && startTime > endTime) {
            RxToast.warning("开始时间不能大于结束时间")
            return false
        }

        // content is stored here as a side effect, so submitForm relies on validateForm having run
        // first, as the publish click does.
        content = et_project_content.text.trim().toString()
        if (TextUtils.isEmpty(content)) {
            RxToast.warning("请输入现场问题内容")
            return false
        }

        // If @ text was typed, at least one cooperation user must be picked; an empty text skips
        // this check.
        if (!TextUtils.isEmpty(et_cooperation.text)) {
            val count = cooperationUserAdapter?.getData()?.size ?: 0
            if (count == 0) {
                RxToast.warning("请选择@对象")
                return false
            }
        }

        return true
    }

    /**
     * 提交表单数据到后端
     */
    private fun submitForm() {
        // Edit mode sends a modify request whose record id comes from the detail, falling back to
        // questionModel's netId.
        if (isEditMode) {
            presenter.modifyQuestion(MotifyQuestionReq(
                    adviceId,
                    mNoticeTv.text.toString(),
                    areaId,
                    mAreaTv.text.toString(),
                    categoryId,
                    mTypeTv.text.toString(),
                    content,
                    questionDetail?.id ?: questionModel?.netId,
                    imageUrls,
                    personLiableId,
                    personLiableName,
                    "",
                    startTime,
                    endTime,
                    unitId,
                    mUnitTv.text.toString(),
                    BaseConstant.textSix
            ))
        } else {
            // Besides the shared fields, a new record carries the fixed "0", the @ text, the
            // deadline label text, the joined cooperation ids and presenter.appointFlag.
            presenter.saveQuestion(EditQuestionReq(
                    adviceId,
                    mNoticeTv.text.toString(),
                    areaId,
                    categoryId,
                    content,
                    endTime,
                    "",
                    imageUrls,
                    personLiableId,
                    personLiableName,
                    BaseConstant.textSix,
                    startTime,
                    unitId,
                    mUnitTv.text.toString(),
                    "0",
                    et_cooperation.text.toString(),
                    tv_dead_time.text.toString(),
                    collectCooperationIds(),
                    presenter.appointFlag
            ))
        }
    }

    /**
     * 收集协作用户ID（逗号分隔）
     */
    private fun collectCooperationIds(): String {
        // A missing or empty adapter list gives an empty string. Otherwise, non-empty ids are
        // joined with commas and blank ones are skipped, e.g. "1", "" and "3" give "1,3".
        val data = cooperationUserAdapter?.getData()
        if (data.isNullOrEmpty()) {
            return ""
        }
        val ids = ArrayList<String>()
        cooperationUserAdapter!!.getData().forEach {
            if (!TextUtils.isEmpty(it.id)) {
                ids.add(it.id ?: "")
            }
        }
        return if (ids.isNotEmpty()) ids.joinToString(",") else ""
    }

    /**
     * 创建返回退出确认弹窗
     */
    private fun createQuitDialogInfo(): BaseDialog {
        // Cancel closes the dialog through AppDialogUtil, and confirm finishes the activity
        // without setting a result.
        val builder = BaseDialog.Builder().apply {
            setUrl("")
            setContent(getString(R.string.str_quit_content))
            setBtn1Str(getString(R.string.str_cancel))
            setBtn1Listener(View.OnClickListener {
                AppDialogUtil.closeDialogSafe()
            })
            setBtn2Str(getString(R.string.str_sure))
            setBtn2Listener(View.OnClickListener {
                finish()
            })
        }
        return builder.build()
    }

    /**
     * 初始化协作人员（@）区域
     */
    private fun initCooperationView() {
        // Five-column grid of the picked cooperation users; tapping an item's delete icon removes
        // it and refreshes the list.
        val manager = FullyGridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false)
        rc_cooperation_users.layoutManager = manager
        cooperationUserAdapter = CooperationUserAdapter()
        rc_cooperation_users.adapter = cooperationUserAdapter
        cooperationUserAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (view?.id == R.id.iv_delete) {
                cooperationUserAdapter?.remove(position)
                cooperationUserAdapter?.notifyDataSetChanged()
            }
        }
        // The add button and the deadline row both route to onClick.
        iv_cooperation_add.onClick2(this)
        ll_dead_time.onClick2(this)
        // Asks the presenter for cooperation authorization using BaseConstant.textSix.
        presenter.loadAuthorization(BaseConstant.textSix)
    }

    /**
     * 问题类别列表回调
     */
    override fun showMetaValues(data: List<MetaValueRsp>) {
        // Single-choice picker: confirming takes the first item of the result set as both label
        // and categoryId. An empty list only shows a warning.
        if (data.size > 0) {
            val fragment = SelectFragment<MetaValueRsp>()
            fragment.setType(SelectFragment.TYPE.SINGLE)
            fragment.show(this.supportFragmentManager, SelectFragment::class.java.simpleName)
            fragment.setOnSureListener((object : SelectFragment.OnSureLinstener<MetaValueRsp> {
                override fun onSure(result: Set<MetaValueRsp>) {
                    mTypeTv.text = result.toList().get(0).name
                    categoryId = result.toList().get(0).id ?: ""
                }
            }))
            // Items reach the fragment through a background hop that posts back to the UI thread,
            // so the list is filled asynchronously rather than inside this call.
            Run.onBackground(object : Action {
                override fun call() {
                    Run.onUiAsync(object : Action {
                        override fun call() {
                            // The read-only list is cast to a mutable list for addItems.
                            fragment.addItems(data as MutableList<MetaValueRsp>)
                        }
                    })
                }
            })
        } else {
            RxToast.warning("暂无数据")
        }
    }

    /**
     * 修改问题结果回调（编辑模式）
     */
    override fun showSaveResult(simpleBeanRsp: SimpleBeanRsp?) {
        // A null response does nothing: no toast, and the screen stays open.
        if (simpleBeanRsp != null) {
            RxToast.success("修改问题成功")
            // RESULT_OK tells the calling screen that the record changed.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * 上报问题结果回调（新建模式）
     */
    override fun showModifyResult(simpleBeanRsp: SimpleBeanRsp) {
        // Always toasts success, returns RESULT_OK and closes the screen.
        RxToast.success("问题上报成功")
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * 通知方式列表回调
     */
    override fun showMetaValueOptions(data: List<MetaValueRsp>) {
        if (data.size > 0) {
            val fragment = SelectFragment<MetaValueRsp>()
            // Multi-choice picker: names are joined with / for display and ids with commas for
            // adviceId, e.g. picks A(1) and B(2) give "A/B" and "1,2".
            fragment.setType(SelectFragment.TYPE.MUTILE)
            fragment.show(this.supportFragmentManager, SelectFragment::class.java.simpleName)
            fragment.setOnSureListener((object : SelectFragment.OnSureLinstener<MetaValueRsp> {
                override fun onSure(result: Set<MetaValueRsp>) {
                    var names: String = ""
                    var ids: String = ""
                    // An empty confirmation leaves the previous selection untouched.
                    if (result.size > 0) {
                        for (data in result.toList()) {
                            names += data.name + "/"
                            ids += data.id + ","
                        }
                        mNoticeTv.text = names.substring(0, names.length - 1)
                        adviceId = ids.substring(0, ids.length - 1)
                    }
                }
            }))
            Run.onBackground(object : Action {
                override fun call() {
                    Run.onUiAsync(object : Action {
                        override fun call() {
                            fragment.addItems(data as MutableList<MetaValueRsp>)
                        }
                    })
                }
            })
        } else {
            RxToast.warning("暂无数据")
        }
    }

    /**
     * 界面回调处理（图片、区域、协作人员选择）
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK, such as a cancel, are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    // 图片选择结果回调
                    val mediaList = PictureSelector.obtainMultipleResult(data)
                    // New picks are appended, so existing and already-uploaded images stay in the
                    // list.
                    selectList.addAll(mediaList)
                    pictureAdapter!!.setList(selectList)
                    pictureAdapter!!.notifyDataSetChanged()
                }
                // Request code used when opening AreaListActivity in onClick; the result carries
                // the full area name and the area id.
                60929 -> {
                    // 选择区域回调
                    mAreaTv.text = data!!.getStringExtra("AREAFULNAME")
                    areaId = data.getStringExtra("AREAID")
                }
                // Request code used when opening CooperationUserListActivity; the returned list
                // replaces the current cooperation users instead of adding to them.
                10010 -> {
                    val temp = data!!.getSerializableExtra("items") as List<CooperationUserListRsp.UserBean>
                    cooperationUserAdapter?.setNewData(temp)
                }
            }
        }
    }

    /**
     * 返回键拦截，提示退出确认
     */
    override fun onBackPressed() {
        // Back is intercepted, so leaving requires confirming the quit dialog.
        val dialog = createQuitDialogInfo()
        AppDialogUtil.showDialog(this, dialog)
    }

    /**
     * 点击回调，覆盖返回/时间/类型/单位整改等
     */
    override fun onClick(v: View) {
        when (v.id) {
            // The back icon shows the same confirmation as the system back key.
            R.id.mBackIv -> {
                val dialog = createQuitDialogInfo()
                AppDialogUtil.showDialog(this, dialog)
            }
            // Both time rows share one picker. pickedTimeView is set first, and the picker is
            // rebuilt with the start or end range only when it is not already added, visible or
            // being removed, so it cannot be shown twice.
            R.id.ll_real_create_time -> {
                pickedTimeView = tv_real_create_time
                if (!timePickerDialog!!.isAdded && !timePickerDialog!!.isVisible && !timePickerDialog!!.isRemoving) {
                    initTimePicker(true)
                    timePickerDialog?.show(supportFragmentManager, "all")
                }
            }
            R.id.ll_real_deadline_time -> {
                pickedTimeView = tv_real_deadline_time
                if (!timePickerDialog!!.isAdded && !timePickerDialog!!.isVisible && !timePickerDialog!!.isRemoving) {
                    initTimePicker(false)
                    timePickerDialog?.show(supportFragmentManager, "all")
                }
            }
            R.id.lin_type -> {
                presenter.loadMetaOptions(questionTypeCode)
            }
            // Opens the area list; the answer returns under request code 60929.
            R.id.lin_area -> {
                startActivityForResult<AreaListActivity>(60929)
            }
            // Asks the presenter for units of BaseConstant.textSix.
            R.id.lin_corperation -> {
                presenter.loadUnits(BaseConstant.textSix)
            }
            R.id.lin_responsible -> {
                // Participants are loaded per unit, so a unit must be picked first.
                if (TextUtils.isEmpty(unitId)) {
                    RxToast.warning("请先选择整改单位")
                } else {
                    presenter.loadParticipants(unitId)
                }
            }
            R.id.lin_notice_stype -> {
                presenter.loadMetaValues(noticeTypeCode)
            }
            // Uploading and submission happen only after validation passes.
            R.id.publish -> {
                if (!validateForm()) {
                    return
                }
                uploadImagesThenSubmit()
            }
            // Opens the cooperation user list for BaseConstant.textSix; the answer returns under
            // request code 10010.
            R.id.iv_cooperation_add -> {
                startActivityForResult<CooperationUserListActivity>(10010, "projectId" to BaseConstant.textSix)
            }
            // The deadline uses its own date-only picker, with a range of 3650 days on either side
            // of now.
            R.id.ll_dead_time -> {
                val builder = TimePickerDialog.Builder()
                builder.setCallBack(this).setCancelStringId("取消")
                        .setSureStringId("确定")
                        .setYearText("年")
                        .setMonthText("月")
                        .setDayText("日")
                        .setCyclic(true)
                        .setMinMillseconds(System.currentTimeMillis() - (timeRange))
                        .setMaxMillseconds(System.currentTimeMillis() + (timeRange))
                        .setCurrentMillseconds(System.currentTimeMillis())
                        .setThemeColor(resources.getColor(R.color.common_red))
                        .setType(Type.YEAR_MONTH_DAY)
                        .setTitleStringId("")
                        .setWheelItemTextNormalColor(resources.getColor(R.color.timetimepicker_default_text_color))
                        .setWheelItemTextSelectorColor(resources.getColor(R.color.common_red))
                        .setWheelItemTextSize(12)
                        .setCallBack(object : OnDateSetListener {
                            override fun onDateSet(timePickerView: TimePickerDialog, millseconds: Long) {
                                // Only the formatted text is kept; no millisecond value is stored
                                // for the deadline, and the new-record request sends this text.
                                tv_dead_time.text = TimeUtils.format(millseconds, TimeUtils.dateTimePattern())
                            }
                        })
                builder.build().show(supportFragmentManager, "YEAR_MONTH_DAY")
            }
        }
    }

    /**
     * 生命周期：初始化数据与界面
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_question_edit_layout)

        // An optional detail extra; its presence alone switches the screen to edit mode.
        questionDetail = intent.getSerializableExtra("tempEditQuestion") as QuestionDetailRsp?
        questionDetail?.let {
            // 编辑模式回显
            isEditMode = true

            // Each id and label is restored from the record, and null fields become empty strings,
            // so validateForm will still ask for them.
            categoryId = it.category ?: ""
            mTypeTv.text = it.categoryName ?: ""

            areaId = it.areaId ?: ""
            mAreaTv.text = it.areaName ?: ""

            unitId = it.unitsId ?: ""
            mUnitTv.text = it.unitsName ?: ""

            personLiableId = it.personLiableId ?: ""
            mPersonLiableTv.text = it.personLiable ?: ""

            adviceId = it.adviceId ?: ""
            mNoticeTv.text = it.adviceName ?: ""

            // The times are copied as they are; a zero value fails validation until a new time is
            // picked.
            startTime = it.startTime
            endTime = it.endTime
            tv_real_create_time.text = formatTime(startTime)
            tv_real_deadline_time.text = formatTime(endTime)

            content = it.content ?: ""
            et_project_content.setText(content)

            // 恢复图片列表
            if (!TextUtils.isEmpty(it.imageList)) {
                // Comma-separated relative URLs become LocalMedia entries added to both selectList
                // and originMedia, so unchanged images are not uploaded again. Empty pieces, such
                // as the one after a trailing comma, are skipped.
                val items = it.imageList?.split(",")
                selectList.clear()
                originMedia.clear()
                items?.let {
                    for (url in it) {
                        if (!TextUtils.isEmpty(url)) {
                            val media = LocalMedia()
                            media.relativeUrl = url
                            media.mimeType = PictureMimeType.ofImage()
                            // The display path is resolved to a full URL, while relativeUrl keeps
                            // the value sent back on submit.
                            media.path = ImageHostUtils.resolveImageUrl(url)
                            media.pictureType = "image/png"

                            selectList.add(media)
                            originMedia.add(media)
                        }
                    }

                    // initPicture has not run yet at this point, so the adapter is still null;
                    // initPicture later binds the same filled selectList.
                    pictureAdapter?.setList(selectList)
                    pictureAdapter?.notifyDataSetChanged()
                }
            }
        }

        // Order matters: the title reads isEditMode set above, and initTimePicker must run before
        // any time-row click because onClick dereferences timePickerDialog.
        initTitleBar()
        initPicture()
        initTimePicker(false)
        initCooperationView()

        ll_real_create_time.onClick2(this)
        ll_real_deadline_time.onClick2(this)
        lin_type.onClick2(this)
        lin_area.onClick2(this)
        lin_corperation.onClick2(this)
        lin_responsible.onClick2(this)
        lin_notice_stype.onClick2(this)
        publish.onClick2(this)
    }

    /**
     * 开始/结束时间变更回调
     */
    override fun onDateSet(timePickerView: TimePickerDialog, millseconds: Long) {
        // The date goes to whichever label was picked last, and that label's id decides which
        // timestamp is stored; with no label set, no timestamp changes.
        val time = formatTime(millseconds)
        pickedTimeView?.text = time

        when (pickedTimeView?.id) {
            R.id.tv_real_create_time -> {
                startTime = millseconds
            }
            R.id.tv_real_deadline_time -> {
                endTime = millseconds
            }
        }
    }

    /**
     * 依赖注入与Presenter绑定
     */
    override fun initViews() {
        // Builds the Dagger component from the base activityComponent, injects the presenter, then
        // attaches this view to it.
        DaggerQuestionEditComponent.builder().activityComponent(activityComponent).questionEditModule(QuestionEditModule()).build().inject(this)
        presenter.attachView(this)
    }

    /**
     * 整改单位列表回调，弹出单位选择
     */
    override fun showUnitInfos(data: List<UnitInfo>) {
        // Unit picker: the confirmed unit sets the label and unitId, and the responsible person is
        // cleared because that person was picked for the previous unit.
        if (!data.isEmpty()) {
            val fragment = UnitSelectFragment<UnitInfo, UnitInfo.Units>()
            fragment.show(this.supportFragmentManager, UnitSelectFragment::class.java.simpleName)
            fragment.setOnSureListener(object : UnitSelectFragment.OnSureLinstener<UnitInfo.Units> {
                override fun onSure(result: Set<UnitInfo.Units>) {
                    // first { true } takes an element of the set and throws NoSuchElementException
                    // if the set is empty.
                    val unit = result.first { true }
                    mUnitTv.text = unit.unitsName
                    unitId = unit.id ?: ""
                    mPersonLiableTv.text = ""
                    personLiableId = ""
                    personLiableName = ""
                }
            })
            Run.onBackground(object : Action {
                override fun call() {
                    Run.onUiAsync(object : Action {
                        override fun call() {
                            fragment.setDatas(data as MutableList<UnitInfo>)
                        }
                    })
                }
            })
        } else {
            RxToast.warning("暂无数据")
        }
    }

    /**
     * 责任人列表回调，弹出人员选择
     */
    override fun showParticipants(data: List<Participant>) {
        // Single choice: the first confirmed participant supplies the label, the id and the name.
        if (!data.isEmpty()) {
            val fragment = SelectFragment<Participant>()
            fragment.setType(SelectFragment.TYPE.SINGLE)
            fragment.show(this.supportFragmentManager, SelectFragment::class.java.simpleName)
            fragment.setOnSureListener((object : SelectFragment.OnSureLinstener<Participant> {
                override fun onSure(result: Set<Participant>) {
                    mPersonLiableTv.text = result.toList().get(0).name
                    personLiableId = result.toList().get(0).id ?: ""
                    personLiableName = result.toList().get(0).name ?: ""
                }
            }))
            Run.onBackground(object : Action {
                override fun call() {
                    Run.onUiAsync(object : Action {
                        override fun call() {
                            fragment.addItems(data as MutableList<Participant>)
                        }
                    })
                }
            })
        } else {
            RxToast.warning("暂无数据")
        }
    }

    /**
     * 根据协作权限控制截止时间的显示
     */
    override fun showCooperationAuth(data: CooperationAuthRsp?) {
        // The deadline row is visible only when isAppoint equals "1"; a null response, null inner
        // data or any other value hides it.
        if (data != null) {
            val ld = ll_dead_time
            if (data.data?.isAppoint.equals("1")) {
                ld.visibility = View.VISIBLE
            } else {
                ld.visibility = View.GONE
            }
        } else {
            ll_dead_time.visibility = View.GONE
        }
    }

    /**
     * 初始化标题栏（返回按钮、标题与更多按钮）
     */
    private fun initTitleBar() {
        // The title reads 编辑 in edit mode and 新建 otherwise, so isEditMode must be set before this
        // runs.
        val titleTv = findViewById<View>(R.id.mTitleTv) as TextView
        if (isEditMode) {
            titleTv.text = "编辑"
        } else {
            titleTv.text = "新建"
        }
        val backIv = findViewById<View>(R.id.mBackIv) as ImageView
        backIv.setVisible(true)
        backIv.onClick2(this)
        showMoreButton()
    }

    /**
     * 初始化时间选择器，区分开始/结束与年月日时分
     */
    private fun initTimePicker(isStart: Boolean) {
        val builder = TimePickerDialog.Builder()
        // Start times span from three days back to now, 3 × 86,400,000 = 259,200,000 ms before the
        // current time. End times span 3650 days either side of now.
        val min = if (isStart) System.currentTimeMillis() - oneDayMillis * 3 else System.currentTimeMillis() - (timeRange)
        // Shows year through minute, starts at the current time, and reports to onDateSet.
        builder.setCallBack(this).setCancelStringId("取消")
                .setSureStringId("确定")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(true)
                .setMinMillseconds(min)
                .setMaxMillseconds(if (isStart) System.currentTimeMillis() else System.currentTimeMillis() + (timeRange))
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(resources.getColor(R.color.common_red))
                .setType(Type.ALL)
                .setTitleStringId("")
                .setWheelItemTextNormalColor(resources.getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(resources.getColor(R.color.common_red))
                .setWheelItemTextSize(12)
        // Replaces the shared instance; onClick rebuilds only when the old one is not showing.
        timePickerDialog = builder.build()
    }

    /**
     * 单张图片上传成功回调，继续上传下一张或提交表单
     */
    override fun showError(msg: String) {
        // A non-empty message is taken as the uploaded file's URL. It is appended with a comma,
        // the index advances, and either the next file is uploaded or, after the last one, the
        // loading dialog closes, the final comma is trimmed and the form is submitted. E.g. kept
        // "a" plus uploads returning "b" and "c" give "a,b,c". An empty message does nothing.
        if (!TextUtils.isEmpty(msg)) {
            imageUrls += msg + ","
            currentUploadIndex++
            if (needUpload.size > currentUploadIndex) {
                presenter.uploadFile(buildImagePart(needUpload[currentUploadIndex].compressPath))
            } else {
                LoadingDialog.dismiss(loadingDialog)
                imageUrls = imageUrls.substring(0, imageUrls.length - 1)
                submitForm()
            }
        }
    }

    /**
     * 计算新增的图片（newList 有而 oldList 没有）
     */
    private fun diffMedia(oldList: List<LocalMedia>, newList: List<LocalMedia>): ArrayList<LocalMedia> {
        // Membership uses LocalMedia equality through contains; items restored in onCreate are the
        // same objects in both lists, so they match.
        val result = ArrayList<LocalMedia>()
        for (media in newList) {
            if (!oldList.contains(media)) {
                result.add(media)
            }
        }
        return result
    }

    /**
     * 格式化时间用于界面显示
     */
    fun formatTime(mills: Long): String {
        // Date-only pattern, so the hours and minutes picked for start or end are stored but not
        // shown.
        return TimeUtils.format(mills, TimeUtils.datePattern())
    }

    /**
     * 计算交集（oldList 与 newList 共有）
     */
    private fun intersectMedia(oldList: List<LocalMedia>, newList: List<LocalMedia>): List<LocalMedia> {
        // Keeps the order of oldList, so kept URLs follow the original order, not the current grid
        // order.
        val result = ArrayList<LocalMedia>()
        for (media in oldList) {
            if (newList.contains(media)) {
                result.add(media)
            }
        }
        return result
    }

    companion object
}
