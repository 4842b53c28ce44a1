/*
 * Provides the screen for adding a project QC check record, or for showing an existing record
 * read-only. An empty "id" extra selects add mode and a non-empty one selects detail mode;
 * setupViews, loadData, getTitleText and fillViews all branch on that same test. The presenter's
 * rootData is the shared record: fillViews reads it into the views, while the date picker, the
 * category selectors and submit write back into it. Presenter callbacks drive each next step:
 * showPreData or showDetail fill the form, showFilter opens the type selector, and showSaveResult
 * closes the screen. Submit validates the record, uploads any local attachments, and then saves.
 */
package com.vellevex.project.ui.activity.Oversee.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.onClick
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.TimeUtils
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.ApprovalChoiceBean
import com.vellevex.project.bean.MetaValueRsp
import com.vellevex.project.tools.KPITool
import com.vellevex.project.ui.activity.Feedback.bean.FeedbackTool
import com.vellevex.project.ui.activity.Oversee.bean.QCManagementAddPreRsp
import com.vellevex.project.ui.activity.Oversee.bean.QCManagementDetailRsp
import com.vellevex.project.ui.activity.Oversee.injection.DaggerQCManagementAddComponent
import com.vellevex.project.ui.activity.Oversee.injection.QCManagementAddModule
import com.vellevex.project.ui.activity.Oversee.mvp.QCManagementAddContract
import com.vellevex.project.ui.activity.Oversee.mvp.QCManagementAddPresenter
import com.vellevex.project.ui.activity.PointCheck.activity.ModuleCategoryType
import com.vellevex.project.ui.activity.PointCheck.activity.PointCheckModuleCategoryActivity
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckFilterRsp
import com.vellevex.project.ui.fragment.bottom_fragment.SelectFragment
import com.vellevex.user.bean.UploadBean
import com.vellevex.user.tools.ImageUpload.ImageUploadBean
import com.vellevex.user.tools.ImageUpload.ImageUploadTool
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.luck.picture.lib.entity.LocalMedia

import kotlinx.android.synthetic.main.activity_qc_management_add.*

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

import net.qiujuer.genius.kit.handler.Run
import net.qiujuer.genius.kit.handler.runable.Action

import org.jetbrains.anko.startActivityForResult

/**
 * Acts as the presenter's view and as the single click listener for the back arrow and the
 * add-mode controls.
 */
class QCManagementAddActivity : BaseMvpActivity<QCManagementAddPresenter>(), QCManagementAddContract.View, View.OnClickListener {

    /**
     * Wraps ns_root for the loading, error and success states; it stays null until setupViews
     * builds it.
     */
    private var statusLayoutManager: StatusLayoutManager? = null
    /**
     * Never null after onCreate because of the empty-string fallback, so the !! in loadData cannot
     * throw.
     */
    private var projectId: String? = null
    /**
     * An empty value means add mode and a non-empty one means detail mode.
     */
    private var detailId: String? = null
    // ten years in milliseconds
    private var dateRangeMillis = 315360000000L
    /**
     * Assigned to the attachment item only in add mode; results with this code go to
     * ll_attactment.onChooseResult.
     */
    private val attachmentRequestCode = 11010
    /**
     * Used when opening PointCheckModuleCategoryActivity for a second-level category, and matched
     * again in onActivityResult.
     */
    val qcTwoTypeRequestCode = 11112

    /**
     * A missing "id" extra becomes "", which isNullOrEmpty treats as add mode.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qc_management_add)
        this.projectId = intent.getStringExtra("projectId") ?: ""
        this.detailId = intent.getStringExtra("id") ?: ""
        // setupViews must run first because it builds statusLayoutManager; loadData reaches it
        // through ?., so calling it earlier would skip the loading state without any error.
        setupViews()
        loadData()
    }

    /**
     * Dagger injection supplies mPresenter; assigning mView lets the presenter's results come back
     * through the show* callbacks below.
     */
    override fun initViews() {
        DaggerQCManagementAddComponent.builder().apply {
            activityComponent(activityComponent)
            qCManagementAddModule(QCManagementAddModule())
        }.build().inject(this)
        mPresenter.mView = this
    }

    /**
     * The back arrow goes through onClick, which calls finish().
     */
    private fun initTitleBar() {
        val backIv = findViewById<View>(R.id.mBackIv) as ImageView
        backIv.setVisible(true)
        backIv.onClick(this)
        (findViewById<View>(R.id.mTitleTv) as TextView).text = getTitleText()
    }

    /**
     * The status layout's retry callbacks also land here, so a failed load can be repeated as many
     * times as needed.
     */
    private fun loadData() {
        statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.mBgRCRL)
        if (detailId.isNullOrEmpty()) {
            mPresenter.loadPreData(this.projectId!!)
        } else {
            mPresenter.loadDetail(this.detailId!!)
        }
    }

    /**
     * The title follows the same add/detail rule as setupViews and loadData.
     */
    private fun getTitleText() = if (detailId.isNullOrEmpty()) "添加抽查" else "详情"

    /**
     * Only add mode registers click handlers and the attachment request code. In detail mode the
     * fields are locked, the confirm area is hidden, and taps on time, category or submit do
     * nothing.
     */
    private fun setupViews() {
        initTitleBar()
        if (detailId.isNullOrEmpty()) {
            tv_check_time.onClick(this)
            tv_category.onClick(this)
            tv_submit.onClick(this)
            ll_attactment.item.requestCode = this.attachmentRequestCode
            ll_confirm_layout.visibility = View.VISIBLE
        } else {
            tv_category.editable = false
            tv_check_name.editable = false
            tv_score.editable = false
            tv_check_time.editable = false
            ll_confirm_layout.visibility = View.GONE
            ll_reason.item.editMode = false
            ll_remark.item.editMode = false
            ll_attactment.item.editMode = false
            ll_attactment.reloadView()
            ll_reason.reloadView()
            ll_remark.reloadView()
            mPresenter.loadDetail(this.detailId!!)
        }
        // The status manager is built after the mode branch, so only loadData's call shows the
        // loading layout.
        statusLayoutManager = StatusLayoutManager.Builder(ns_root).apply {
            setDefaultEmptyClickViewVisible(false)
            // Every retry callback reloads; onCustomerChildClick does so only when the clicked view is mBgRCRL.
            setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                override fun onCustomerChildClick(view: View) {
                    if (view.id == R.id.mBgRCRL) {
                        loadData()
                    }
                }

                override fun onErrorChildClick(view: View?) {
                    loadData()
                }

                override fun onEmptyChildClick(view: View?) {
                    loadData()
                }
            })
        }.build()
    }

    /**
     * Header fields are filled in both modes. Record values such as category, time, score, reason,
     * remark and files are filled only in detail mode, because in add mode the user supplies them.
     */
    private fun fillViews() {
        tv_project_name.right_text = mPresenter.rootData?.projectName
        tv_resonder.right_text = mPresenter.rootData?.projectDutyName
        tv_check_name.right_text = mPresenter.rootData?.checkUserName
        if (detailId.isNullOrEmpty().not()) {
            showCategory()
            tv_check_time.right_text = mPresenter.rootData?.checkTime
            tv_score.score = mPresenter.rootData?.score
            ll_reason.item.content = mPresenter.rootData?.scoreReason
            ll_remark.item.content = mPresenter.rootData?.remark
            // Clearing first keeps a repeated fillViews, for example after a retry, from adding
            // the same files twice.
            ll_attactment.item.selectList.clear()
            if (mPresenter.rootData?.files.isNullOrEmpty().not()) {
                ll_attactment.item.selectList.addAll(FeedbackTool.buildMediaList(mPresenter.rootData!!.files, "${FeedbackTool.fileUrl}?id=")!!)
            }
            ll_remark.reloadView()
            ll_attactment.reloadView()
            ll_reason.reloadView()
        }
    }

    /**
     * The argument is only tested for null, and the form is filled from mPresenter.rootData. A
     * null shows the error layout, whose click handlers call loadData again.
     */
    override fun showPreData(data: QCManagementAddPreRsp?) {
        if (data != null) {
            this.statusLayoutManager?.showSuccessLayout()
            fillViews()
        } else {
            this.statusLayoutManager?.showErrorLayout()
        }
    }

    /**
     * Follows the same null handling as showPreData, for the detail load.
     */
    override fun showDetail(data: QCManagementDetailRsp?) {
        if (data != null) {
            this.statusLayoutManager?.showSuccessLayout()
            fillViews()
        } else {
            this.statusLayoutManager?.showErrorLayout()
        }
    }

    /**
     * Both results are acted on only with RESULT_OK, except for one case on the second-level path.
     * If that pick is cancelled and no second-level name is set yet, the first-level type is
     * cleared too. For example, choosing type "1" and then backing out leaves the category empty,
     * so submit will still ask for one.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.attachmentRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                this.ll_attactment.onChooseResult(requestCode, data)
            }
        } else if (requestCode == qcTwoTypeRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                val bean = (data?.getSerializableExtra("data") as MetaValueRsp)
                mPresenter.rootData?.qcTwoType = bean.metadataValue
                mPresenter.rootData?.qcTwoTypeName = bean.name
            } else {
                if (mPresenter.rootData?.qcTwoTypeName.isNullOrEmpty()) {
                    mPresenter.rootData?.qcType = null
                    mPresenter.rootData?.qcTypeName = null
                }
            }
            // Refreshes the category text for whichever branch ran above.
            this.showCategory()
        }
    }

    /**
     * Opens a day-precision picker that starts at the current checkTime (parsed as yyyy-MM-dd) and
     * allows dates dateRangeMillis before or after now, which is 3650 days each way.
     */
    private fun showCheckTimePicker() {
        val compareTime = KPITool.StrToDate(this.mPresenter.rootData?.checkTime, "yyyy-MM-dd").time
        val builder = TimePickerDialog.Builder().apply {
            this.setCancelStringId("取消")
            this.setSureStringId("确定")
            this.setYearText("年")
            this.setMonthText("月")
            this.setDayText("日")
            this.setCyclic(true)
            this.setMinMillseconds(System.currentTimeMillis() - dateRangeMillis)
            this.setMaxMillseconds(System.currentTimeMillis() + dateRangeMillis)
            this.setCurrentMillseconds(compareTime)
            this.setThemeColor(resources.getColor(R.color.common_red))
            this.setType(com.jzxiang.pickerview.data.Type.YEAR_MONTH_DAY)
            this.setTitleStringId("")
            this.setWheelItemTextNormalColor(resources.getColor(R.color.timetimepicker_default_text_color))
            this.setWheelItemTextSelectorColor(resources.getColor(R.color.common_red))
            this.setWheelItemTextSize(12)
            this.setCallBack(object : OnDateSetListener {
                override fun onDateSet(timePickerView: TimePickerDialog?, millseconds: Long) {
                    // The chosen date goes into both the view and rootData, and submit's checkTime
                    // test reads the rootData copy.
                    val text = TimeUtils.formatMillis(millseconds, TimeUtils.dayFormat())
                    tv_check_time.right_text = text
                    mPresenter.rootData?.checkTime = text
                }
            })
        }
        builder.build().show(supportFragmentManager, "YEAR_MONTH")
    }

    /**
     * Only the back arrow and the add-mode views are registered with this listener, so in detail
     * mode only the back branch can fire.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mBackIv -> {
                finish()
            }
            R.id.tv_check_time -> {
                showCheckTimePicker()
            }
            R.id.tv_category -> {
                onCategoryClick()
            }
            R.id.tv_submit -> {
                submit()
            }
            else -> {
            }
        }
    }

    /**
     * Type choices are fetched once, under the key "gxz_qc_type". After that the cached
     * approvalChoices open the selector directly. On the first tap, the selector opens from
     * showFilter.
     */
    private fun onCategoryClick() {
        val qcTypes = mPresenter.approvalChoices
        if (qcTypes.isNullOrEmpty()) {
            mPresenter.loadFilter("gxz_qc_type")
        } else {
            showQcTypeSelector()
        }
    }

    /**
     * The selector is single-choice, so the set's first element is the selection. Picking writes
     * the first-level type at once, before any second-level pick.
     */
    private fun showQcTypeSelector() {
        showSelectFragment(mPresenter.approvalChoices, object : SelectFragment.OnSureLinstener<ApprovalChoiceBean> {
            override fun onSure(dataSet: Set<ApprovalChoiceBean>) {
                val selected = dataSet.first()
                mPresenter.rootData?.qcType = selected.id
                mPresenter.rootData?.qcTypeName = selected.name
                // types "1" and "3" need a second-level category picked on another screen
                if (selected.id.equals("1") || selected.id.equals("3")) {
                    // Type "3" opens the honesty category list, and type "1" opens the point-check
                    // list.
                    val type = when {
                        selected.id.equals("3") -> ModuleCategoryType.honesty_check
                        else -> ModuleCategoryType.point_check
                    }
                    // The result arrives in onActivityResult under qcTwoTypeRequestCode, and
                    // showCategory is refreshed there.
                    this@QCManagementAddActivity.startActivityForResult<PointCheckModuleCategoryActivity>(this@QCManagementAddActivity.qcTwoTypeRequestCode, "type" to type)
                } else {
                    // Other types have no second level, so any earlier second-level choice is
                    // cleared to keep it from being shown or saved.
                    mPresenter.rootData?.qcTwoType = null
                    mPresenter.rootData?.qcTwoTypeName = null
                    this@QCManagementAddActivity.showCategory()
                }
            }
        })
    }

    /**
     * A null response is ignored silently. Otherwise the selector reads the presenter's
     * approvalChoices rather than this argument, and if that list is empty, showSelectFragment
     * shows the "no data" toast.
     */
    override fun showFilter(data: PointCheckFilterRsp?) {
        if (data != null) {
            this.showQcTypeSelector()
        }
    }

    /**
     * The label is the type name alone, or the type name and the second-level name on two lines.
     * For example, names "A" and "B" give "A\nB", and an empty qcType clears the label.
     */
    private fun showCategory() {
        val category = if (this.mPresenter.rootData?.qcType.isNullOrEmpty()) {
            null
        } else {
            val qcTypeName = this.mPresenter.rootData?.qcTypeName
            if (this.mPresenter.rootData?.qcTwoTypeName.isNullOrEmpty().not()) {
                qcTypeName + "\n${this.mPresenter.rootData?.qcTwoTypeName}"
            } else {
                qcTypeName
            }
        }
        tv_category.right_text = category
    }

    /**
     * Copies the choices into a new list and shows the fragment first. setData is then posted from
     * a background thread back to the UI thread, so it runs on a later UI turn after show() has
     * been issued.
     */
    private fun showSelectFragment(data: List<ApprovalChoiceBean>?, onSureListener: SelectFragment.OnSureLinstener<ApprovalChoiceBean>) {
        if (data != null && data.isNotEmpty()) {
            val list = mutableListOf<ApprovalChoiceBean>().apply { addAll(data) }
            val instance = SelectFragment<ApprovalChoiceBean>()
            instance.setType(SelectFragment.TYPE.SINGLE)
            instance.show(supportFragmentManager, SelectFragment::class.java.simpleName)
            instance.setOnSureListener(onSureListener)
            Run.onBackground(object : Action {
                override fun call() {
                    Run.onUiAsync(object : Action {
                        override fun call() {
                            instance.setData(list)
                        }
                    })
                }
            })
        } else {
            RxToast.info("暂无数据")
        }
    }

    /**
     * Checks run in order: type, check time, then score reason. Each failure shows a toast and
     * returns. Score, reason and remark are copied into rootData before the reason check, so a
     * failed submit still leaves those edits in rootData.
     */
    private fun submit() {
        if (this.mPresenter.rootData?.qcType.isNullOrEmpty()) {
            RxToast.info("请选择品控类别")
            return
        }
        if (this.mPresenter.rootData?.checkTime.isNullOrEmpty()) {
            RxToast.info("请选择抽查时间")
            return
        }
        this.mPresenter.rootData?.score = this.tv_score.score
        this.mPresenter.rootData?.scoreReason = this.ll_reason.item.content
        this.mPresenter.rootData?.remark = this.ll_remark.item.content
        if (this.mPresenter.rootData?.scoreReason.isNullOrEmpty()) {
            RxToast.info("请输入加扣分原因")
            return
        }
        this.mPresenter.rootData?.projectId = this.projectId
        this.mPresenter.rootData?.remark = this.ll_remark.item.content
        // A non-empty list of compressed local media means new files must be uploaded first. The
        // save then happens inside the upload callback, using the file ids from the first result.
        val attachmentPath = this.ll_attactment.item.getCompressedMedia()
        if (attachmentPath.isNullOrEmpty().not()) {
            ImageUploadTool().start(this.buildUploadBeans(this.ll_attactment.item.getCompressedMedia()), this, object : ImageUploadTool.ImageUploadDelegate {
                override fun showToast(text: String) {
                    RxToast.info(text)
                }

                override fun onUploadFinished(data: MutableList<ImageUploadBean>?) {
                    val first = data?.firstOrNull()
                    if (first != null) {
                        // The first result's extra is read as an UploadBean, whose fileIds replace
                        // the record's file list.
                        val bean = first.extra as UploadBean
                        mPresenter.rootData?.files = bean.fileIds
                        mPresenter.save(mPresenter.rootData!!)
                    }
                }
            })
        } else {
            // With nothing to upload, the already-remote URLs are saved as one comma-joined
            // string. For example, "a" and "b" become "a,b", and no URLs give "".
            mPresenter.rootData?.files = this.ll_attactment.item.getRemoteUrls().joinToString(",")
            mPresenter.save(mPresenter.rootData!!)
        }
    }

    /**
     * A null result leaves the screen open with the form as entered. Success returns RESULT_OK to
     * the caller.
     */
    override fun showSaveResult(data: SimpleBeanRsp?) {
        if (data != null) {
            RxToast.success("提交成功")
            setResult(Activity.RESULT_OK)
            this.finish()
        }
    }

    /**
     * All media go into one ImageUploadBean, matching onUploadFinished, which reads only the first
     * result; a null or empty list leaves uploadList unset.
     */
    private fun buildUploadBeans(attachments: List<LocalMedia>?): List<ImageUploadBean> {
        return ImageUploadBean().apply {
            if (!attachments.isNullOrEmpty()) {
                this.uploadList = attachments as ArrayList
            }
        }.run {
            listOf(this)
        }
    }
}
