/*
 * Runs one screen that both creates a work-task assignment and shows an existing one for reply or
 * evaluation. onCreate copies projectId and id from the intent into the presenter's request. An
 * empty id means add mode with editType base; otherwise the detail is loaded through the presenter
 * and onWorkTaskDetailLoaded fills the form. The presenter's editType and status decide which of
 * the urge, reply and evaluate sections are visible and editable, whether the confirm bar appears
 * and which submit path tv_submit runs. The type, priority, receiver, time and file pickers write
 * into mPresenter.request, which the submit methods check, complete with uploaded file ids and
 * send through submitWorkTask.
 */
package com.vellevex.project.ui.activity.WorkTask.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.onClick
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.base.utils.TimeUtils
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.ApprovalChoiceBean
import com.vellevex.project.bean.CooperationUserListRsp
import com.vellevex.project.tools.KPITool
import com.vellevex.project.ui.activity.CooperationUserListActivity
import com.vellevex.project.ui.activity.Feedback.bean.FeedbackTool
import com.vellevex.project.ui.activity.Oversee.bean.TechnologyFilterCategoryRsp
import com.vellevex.project.ui.activity.WorkTask.bean.WorkTaskDetailRsp
import com.vellevex.project.ui.activity.WorkTask.injection.DaggerWorkTaskStartComponent
import com.vellevex.project.ui.activity.WorkTask.injection.WorkTaskStartModule
import com.vellevex.project.ui.activity.WorkTask.mvp.WorkTaskStartContract
import com.vellevex.project.ui.activity.WorkTask.mvp.WorkTaskStartEditType
import com.vellevex.project.ui.activity.WorkTask.mvp.WorkTaskStartPresneter
import com.vellevex.project.ui.activity.WorkTask.mvp.WorkTaskStatus
import com.vellevex.project.ui.fragment.bottom_fragment.SelectFragment
import com.vellevex.user.bean.UploadBean
import com.vellevex.user.tools.ImageUpload.ImageUploadBean
import com.vellevex.user.tools.ImageUpload.ImageUploadTool
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.luck.picture.lib.entity.LocalMedia

import kotlinx.android.synthetic.main.activity_work_task_start.*

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

import net.qiujuer.genius.kit.handler.Run
import net.qiujuer.genius.kit.handler.runable.Action

import org.jetbrains.anko.startActivityForResult

/**
 * Reachable by this ARouter path. It serves as the view for WorkTaskStartPresneter and as the
 * shared click listener for every tappable row.
 */
@Route(path = "/projectCenter/workTask")
class WorkTaskStartActivity : BaseMvpActivity<WorkTaskStartPresneter>(), WorkTaskStartContract.View, View.OnClickListener {

    /**
     * Created only in detail mode by initStatusLayout, so it stays null in add mode and every
     * statusLayoutManager?. call there does nothing.
     */
    private var statusLayoutManager: StatusLayoutManager? = null
    /**
     * Recomputed in onCreate from the request id. It picks between the add-form setup and the
     * load-detail setup.
     */
    private var isAddMode = true
    /**
     * Ten years in milliseconds: 365 * 10 * 24 * 60 * 60 * 1000 = 315,360,000,000. The 24L
     * promotes the product to Long before it exceeds Int range. The time picker allows this span
     * on either side of the current time.
     */
    private var timeRange = 365 * 10 * 24L * 60L * 60L * 1000L
    /**
     * Request codes given to the two file-picker items so onActivityResult can route each result
     * to the matching list. They must differ from each other and from the receiver picker's 10010.
     */
    private val urgeFileRequestCode = 0x2bcb
    private val replyFileRequestCode = 0x2bcc

    /**
     * Injects mPresenter through Dagger and links it back to this view. This must have happened
     * before onCreate reads mPresenter.request.
     */
    override fun initViews() {
        DaggerWorkTaskStartComponent.builder()
                .activityComponent(activityComponent)
                .workTaskStartModule(WorkTaskStartModule())
                .build()
                .inject(this)
        mPresenter.mView = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_work_task_start)
        // Both extras must be read before setupViews, which branches on isAddMode. loadDetail and
        // the receiver picker also dereference these ids with !!.
        mPresenter.request.projectId = intent.getStringExtra("projectId")
        mPresenter.request.id = intent.getStringExtra("id")
        // A null or empty id, for example when the caller passed only projectId, selects add mode.
        // Any non-empty id selects detail mode.
        isAddMode = mPresenter.request.id.isNullOrEmpty()
        setupViews()
    }

    private fun setupViews() {
        tv_submit.onClick(this)
        // Tags each file list with its own request code so the activity result comes back through
        // that code.
        ll_urge_file.item.requestCode = urgeFileRequestCode
        ll_reply_file.item.requestCode = replyFileRequestCode
        val backIv = findViewById<View>(R.id.mBackIv) as ImageView
        backIv.setVisible(true)
        backIv.onClick(this)
        val titleTv = findViewById<View>(R.id.mTitleTv) as TextView
        // In add mode, editType is forced to base and the check name defaults to the stored
        // nickname. No network call is made. Detail mode leaves editType and status to the
        // presenter and defers section setup until the detail arrives.
        if (isAddMode) {
            titleTv.text = "添加指派"
            mPresenter.editType = WorkTaskStartEditType.base
            tv_check_name.right_text = AppPrefsUtils.getString("nickname")
            updateConfirmLayoutVisibility()
            updateSectionsByStatus()
        } else {
            titleTv.text = "详情"
            initStatusLayout()
            loadDetail()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mBackIv -> {
                finish()
            }
            // If the assign types are not loaded yet, the chooser is not shown on this tap.
            // onTechnologyFilterLoaded opens it once the load returns non-null, so the user needs
            // only one tap.
            R.id.tv_category -> {
                if (mPresenter.approvalTypes.isNullOrEmpty()) {
                    mPresenter.loadTechnologyFilter("GXZ_ASSIGN_TYPE", "1")
                } else {
                    chooseAssignType()
                }
            }
            R.id.tv_start_time -> {
                showTimePicker(true)
            }
            R.id.tv_end_time -> {
                showTimePicker(false)
            }
            // Same lazy load as tv_category, but with the priority key and the approvalStatuses
            // list.
            R.id.tv_level -> {
                if (mPresenter.approvalStatuses.isNullOrEmpty()) {
                    mPresenter.loadTechnologyFilter("GXZ_ASSIGN_PRIORITY", "1")
                } else {
                    choosePriority()
                }
            }
            R.id.tv_receiver -> {
                // projectId must be present, because !! throws otherwise. The user list opens in
                // single-select mode, and its result comes back under request code 10010.
                startActivityForResult<CooperationUserListActivity>(10010, Pair("projectId", mPresenter.request.projectId!!), Pair("mutableSelect", false))
            }
            R.id.tv_submit -> {
                submitForm()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks are ignored, so the request keeps its previous receiver and
        // files.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                10010 -> {
                    // data must be non-null and carry a non-empty "items" list, since last()
                    // throws on an empty list. With single select, the last entry is the one
                    // picked user, and both its name and id are stored.
                    val items = data!!.getSerializableExtra("items") as List<CooperationUserListRsp.UserBean>
                    mPresenter.request.beAssignedUserName = items.last().name
                    mPresenter.request.beAssignedUserId = items.last().id
                    tv_receiver.right_text = mPresenter.request.beAssignedUserName
                }
                urgeFileRequestCode -> {
                    ll_urge_file.onChooseResult(requestCode, data)
                }
                replyFileRequestCode -> {
                    ll_reply_file.onChooseResult(requestCode, data)
                }
            }
        }
    }


    ///////////////支持加载Loading和错误状态////////////////
    private fun initStatusLayout() {
        // Wraps ns_root so that loading, error and empty states replace the form. Tapping the
        // loading view's mBgRCRL child, the error view or the empty view re-runs loadDetail.
        statusLayoutManager = StatusLayoutManager.Builder(ns_root)
                .setDefaultEmptyClickViewVisible(false)
                .setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                    override fun onCustomerChildClick(view: View) {
                        if (view.id == R.id.mBgRCRL) {
                            loadDetail()
                        }
                    }

                    override fun onErrorChildClick(view: View?) {
                        loadDetail()
                    }

                    override fun onEmptyChildClick(view: View?) {
                        loadDetail()
                    }
                }).build()
    }

    /**
     * Shows a single-choice bottom sheet over the given options and hands the user's pick to the
     * listener. A null or empty list only shows a toast.
     */
    private fun showSelectFragment(list: List<ApprovalChoiceBean>?, linstener: SelectFragment.OnSureLinstener<ApprovalChoiceBean>) {
        if (list == null || list.size <= 0) {
            RxToast.error("暂无数据")
            return
        }
        // Copies the options into a fresh ArrayList, because setData receives that list type.
        var items = arrayListOf<ApprovalChoiceBean>()
        items.addAll(list)
        val selectFragment = SelectFragment<ApprovalChoiceBean>()
        selectFragment.setType(SelectFragment.TYPE.SINGLE)
        // The fragment is shown first. setData runs later on the UI thread, after a hop through a
        // background thread, rather than inline right after show().
        selectFragment.show(supportFragmentManager, SelectFragment::class.java.simpleName)
        selectFragment.setOnSureListener(linstener)
        Run.onBackground(Action {
            Run.onUiAsync(Action {
                selectFragment.setData(items)
            })
        })
    }

    /**
     * Derives editability and visibility from editType and status. For example, with editType
     * reply and status expired, the reply fields are first made editable and then locked again,
     * while ll_reply is still shown. This method only ever sets sections to VISIBLE and never
     * hides them.
     */
    private fun updateSectionsByStatus() {
        setUrgeEditable(mPresenter.editType == WorkTaskStartEditType.base)
        setReplyEditable(mPresenter.editType == WorkTaskStartEditType.reply)
        if (mPresenter.status == WorkTaskStatus.expired) {
            setReplyEditable(false)
        }
        setEvaluateEditable(mPresenter.editType == WorkTaskStartEditType.evalute)
        // In wait_reply the reply section appears only to the user who can reply. The evaluate
        // section stays as it was.
        if (mPresenter.status == WorkTaskStatus.wait_reply) {
            if (mPresenter.editType == WorkTaskStartEditType.reply) {
                ll_reply.visibility = View.VISIBLE
            }
        } else if (mPresenter.status == WorkTaskStatus.wait_evalute) {
            ll_reply.visibility = View.VISIBLE
            if (mPresenter.editType == WorkTaskStartEditType.evalute) {
                ll_evalute.visibility = View.VISIBLE
            }
        } else if (mPresenter.status == WorkTaskStatus.done) {
            ll_reply.visibility = View.VISIBLE
            ll_evalute.visibility = View.VISIBLE
        } else if (mPresenter.status == WorkTaskStatus.expired) {
            ll_reply.visibility = View.VISIBLE
            // An expired task shows evaluation only to those who can evaluate or have already
            // evaluated.
            if (mPresenter.editType == WorkTaskStartEditType.evalute || mPresenter.editType == WorkTaskStartEditType.has_evaluted) {
                ll_evalute.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Responds only to a non-null load and to the two keys requested from onClick. Any other key,
     * or a null response, does nothing.
     */
    override fun onTechnologyFilterLoaded(r: TechnologyFilterCategoryRsp?, key: String) {
        if (r != null) {
            if (key == "GXZ_ASSIGN_TYPE") {
                chooseAssignType()
            } else if (key == "GXZ_ASSIGN_PRIORITY") {
                choosePriority()
            }
        }
    }

    /**
     * Called with the presenter's result for loadDetail. On success the form is filled before the
     * section rules run, so setUrgeEditable and the others reload item views that already hold
     * data. A null result shows the error layout, from which the user can retry.
     */
    override fun onWorkTaskDetailLoaded(r: WorkTaskDetailRsp?) {
        if (r != null) {
            statusLayoutManager?.showSuccessLayout()
            fillFormData()
            updateConfirmLayoutVisibility()
            updateSectionsByStatus()
        } else {
            statusLayoutManager?.showErrorLayout()
        }
    }

    private fun loadDetail() {
        // Shows the loading layout with mBgRCRL as its clickable child. The request id must be
        // non-null here, which holds in detail mode because isAddMode was false.
        statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.mBgRCRL)
        mPresenter.loadWorkTaskDetail(mPresenter.request.id!!)
    }

    override fun onSubmitResult(r: SimpleBeanRsp?) {
        if (r != null) {
            RxToast.success("提交成功！")
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Copies the presenter's request into every field. Existing file ids are expanded into media
     * entries whose URL is FeedbackTool.fileUrl followed by "?id=". buildMediaList must return
     * non-null for a non-empty id string.
     */
    private fun fillFormData() {
        tv_category.right_text = mPresenter.request.assignTypeName
        tv_start_time.right_text = mPresenter.request.startTime
        tv_end_time.right_text = mPresenter.request.endTime
        tv_level.right_text = mPresenter.request.priorityName
        tv_check_name.right_text = mPresenter.request.assignUserName
        ll_urge_content.item.content = mPresenter.request.assignCentent
        tv_receiver.right_text = mPresenter.request.beAssignedUserName
        ll_reply_content.item.content = mPresenter.request.replyContent
        // Entries are appended to the current selection, not replacing it.
        if (!mPresenter.request.assignFileId.isNullOrEmpty()) {
            ll_urge_file.item.selectList.addAll(FeedbackTool.buildMediaList(mPresenter.request.assignFileId, FeedbackTool.fileUrl + "?id=")!!)
        }
        if (!mPresenter.request.replyFileId.isNullOrEmpty()) {
            ll_reply_file.item.selectList.addAll(FeedbackTool.buildMediaList(mPresenter.request.replyFileId, FeedbackTool.fileUrl + "?id=")!!)
        }
        ll_evlute_content.item.content = mPresenter.request.remark
        // While evaluating, a null score leaves the rating widget's own value for the user to set.
        // In every other mode, a null score shows as 0.
        if (mPresenter.editType == WorkTaskStartEditType.evalute) {
            if (mPresenter.request.score != null) {
                tv_score.score = mPresenter.request.score
            }
        } else {
            if (mPresenter.request.score != null) {
                tv_score.score = mPresenter.request.score
            } else {
                tv_score.score = 0f
            }
        }
    }

    /**
     * Opens a date-and-minute picker preset from the stored start or end text, which is parsed
     * with the "yyyy-MM-dd HH:mm" pattern. KPITool.StrToDate must return a non-null date here,
     * because .time is read directly.
     */
    private fun showTimePicker(isStart: Boolean) {
        val text = if (isStart) mPresenter.request.startTime else mPresenter.request.endTime

        val timestamp = KPITool.StrToDate(text, "yyyy-MM-dd HH:mm")

        val d = timestamp.time
        val builder = TimePickerDialog.Builder()
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setYearText("年")
                .setMonthText("月")
                .setHourText("时")
                .setDayText("日")
                .setMinuteText("分")
                .setCyclic(true)
                .setMinMillseconds(System.currentTimeMillis() - timeRange)
                .setMaxMillseconds(System.currentTimeMillis() + timeRange)
                .setCurrentMillseconds(d)
                .setThemeColor(resources.getColor(R.color.common_red))
                .setType(Type.ALL)
                .setTitleStringId("")
                .setWheelItemTextNormalColor(resources.getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(resources.getColor(R.color.common_red))
                .setWheelItemTextSize(12)
                .setCallBack(object : OnDateSetListener {
                    override fun onDateSet(timePickerView: TimePickerDialog, millSeconds: Long) {
                        // The stored value is TimeUtils.dateTimeFormat() output with ":00"
                        // appended. The same string goes into the request and onto the row, and it
                        // is parsed again the next time this picker opens.
                        val text = TimeUtils.formatTime(millSeconds, TimeUtils.dateTimeFormat()) + ":00"
                        if (isStart) {
                            mPresenter.request.startTime = text
                            tv_start_time.right_text = text
                        } else {
                            mPresenter.request.endTime = text
                            tv_end_time.right_text = text
                        }
                    }
                })
        builder.build().show(supportFragmentManager, "YEAR_MONTH")
    }

    /**
     * Single-select result: the set holds the one chosen option, and both its id and its name go
     * into the request.
     */
    private fun chooseAssignType() {
        showSelectFragment(mPresenter.approvalTypes, object : SelectFragment.OnSureLinstener<ApprovalChoiceBean> {
            override fun onSure(list: Set<ApprovalChoiceBean>) {
                val first = list.first()
                mPresenter.request.assignType = first.id
                mPresenter.request.assignTypeName = first.name
                tv_category.right_text = mPresenter.request.assignTypeName
            }

        })
    }

    private fun choosePriority() {
        showSelectFragment(mPresenter.approvalStatuses, object : SelectFragment.OnSureLinstener<ApprovalChoiceBean> {
            override fun onSure(list: Set<ApprovalChoiceBean>) {
                val first = list.first()
                mPresenter.request.priority = first.id
                mPresenter.request.priorityName = first.name
                tv_level.right_text = mPresenter.request.priorityName
            }

        })
    }

    /**
     * Click listeners are attached only when editable is true. Passing false changes the editable
     * flags and reloads the item views, but it does not detach listeners that were added earlier.
     */
    private fun setUrgeEditable(editable: Boolean) {
        if (editable) {
            tv_category.onClick(this)
            tv_start_time.onClick(this)
            tv_end_time.onClick(this)
            tv_level.onClick(this)
            tv_receiver.onClick(this)
        }
        tv_category.editable = editable
        tv_start_time.editable = editable
        tv_end_time.editable = editable
        tv_level.editable = editable
        tv_receiver.editable = editable
        ll_urge_content.item.editMode = editable
        ll_urge_file.item.editMode = editable
        ll_urge_content.reloadView()
        ll_urge_file.reloadView()
    }

    private fun setEvaluateEditable(editable: Boolean) {
        tv_score.editable = editable
        ll_evlute_content.item.editMode = editable
        ll_evlute_content.reloadView()
    }

    private fun setReplyEditable(editable: Boolean) {
        ll_reply_content.item.editMode = editable
        ll_reply_file.item.editMode = editable
        ll_reply_content.reloadView()
        ll_reply_file.reloadView()
    }

    /**
     * The confirm bar is hidden for editType no and has_evaluted and shown for every other
     * editType. submitForm acts only for base, reply and evalute, so a tap under any other shown
     * type does nothing.
     */
    private fun updateConfirmLayoutVisibility() {
        if (mPresenter.editType == WorkTaskStartEditType.no || mPresenter.editType == WorkTaskStartEditType.has_evaluted) {
            ll_confirm_layout.visibility = View.GONE
        } else {
            ll_confirm_layout.visibility = View.VISIBLE
        }
    }

    private fun submitForm() {
        if (mPresenter.editType == WorkTaskStartEditType.base) {
            submitUrge()
        } else if (mPresenter.editType == WorkTaskStartEditType.reply) {
            submitReply()
        } else if (mPresenter.editType == WorkTaskStartEditType.evalute) {
            submitEvaluate()
        }
    }

    /**
     * Requires reply text and at least one attachment, either existing or newly chosen. It sets
     * status 1 and sends the request after any new local media is uploaded.
     */
    private fun submitReply() {
        mPresenter.request.replyContent = ll_reply_content.item.content
        mPresenter.request.status = 1
        if (mPresenter.request.replyContent.isNullOrEmpty()) {
            RxToast.error(ll_reply_content.item.hint.toString())
            return
        }
        if (ll_reply_file.item.selectList.size == 0) {
            RxToast.error("请选择回复附件")
            return
        }
        // Only when new local media exists is an upload made. The new ids are merged with the
        // entries already held.
        if (!ll_reply_file.item.getCompressedMedia().isNullOrEmpty()) {
            ImageUploadTool().start(ll_reply_file.item.getCompressedMedia().buildUploadBeans(), this, object : ImageUploadTool.ImageUploadDelegate {
                override fun onUploadFinished(modelParams: MutableList<ImageUploadBean>?) {
                    // buildUploadBeans always yields one bean, so last() is that bean. If
                    // modelParams is null, nothing is submitted and the screen stays open.
                    modelParams?.last()?.let {
                        val r = it.extra as UploadBean
                        var files = arrayListOf<String>()
                        files.addAll(ll_reply_file.item.getRemoteUrls())
                        // Existing entries come first and new ids follow. For example, existing
                        // ["a"] plus fileIds "b,c" is joined to "a,b,c".
                        files.addAll(r.fileIds.split(","))
                        mPresenter.request.replyFileId = files.joinToString(",")
                        // The task is submitted only from inside onUploadFinished, after the new files
                        // have ids.
                        mPresenter.submitWorkTask(mPresenter.request)
                    }
                }

                // Upload errors are only toasted. The task is not submitted on this path.
                override fun showToast(error: String) {
                    RxToast.error(error)
                }
            })
        } else {
            // With no new media, only the already-held entries are saved. Submission is immediate
            // and no upload runs.
            mPresenter.request.replyFileId = ll_reply_file.item.getRemoteUrls().joinToString(",")
            mPresenter.submitWorkTask(mPresenter.request)
        }
    }

    /**
     * Submits the score and remark without checking either. Status is 3 when the task is expired
     * and 4 otherwise.
     */
    private fun submitEvaluate() {
        mPresenter.request.score = tv_score.score
        mPresenter.request.remark = ll_evlute_content.item.content
        if (mPresenter.status == WorkTaskStatus.expired) {
            mPresenter.request.status = 3
        } else {
            mPresenter.request.status = 4
        }
        mPresenter.submitWorkTask(mPresenter.request)
    }

    /**
     * Checks fields in on-screen order: type, start, end, priority, content, then receiver. The
     * first empty one shows that row's hint as the error, and nothing is sent.
     */
    private fun submitUrge() {
        mPresenter.request.assignCentent = ll_urge_content.item.content
        if (TextUtils.isEmpty(mPresenter.request.assignTypeName)) {
            RxToast.error(tv_category.hint.toString())
            return
        }
        if (TextUtils.isEmpty(mPresenter.request.startTime)) {
            RxToast.error(tv_start_time.hint.toString())
            return
        }

        if (TextUtils.isEmpty(mPresenter.request.endTime)) {
            RxToast.error(tv_end_time.hint.toString())
            return
        }
        if (TextUtils.isEmpty(mPresenter.request.priorityName)) {
            RxToast.error(tv_level.hint.toString())
            return
        }

        if (TextUtils.isEmpty(mPresenter.request.assignCentent)) {
            RxToast.error(ll_urge_content.item.hint.toString())
            return
        }
        if (TextUtils.isEmpty(mPresenter.request.beAssignedUserName)) {
            RxToast.error(tv_receiver.hint.toString())
            return
        }
        // Status 2 is set only after every required field has passed the checks.
        mPresenter.request.status = 2
        if (!ll_urge_file.item.getCompressedMedia().isNullOrEmpty()) {
            ImageUploadTool().start(ll_urge_file.item.getCompressedMedia().buildUploadBeans(), this, object : ImageUploadTool.ImageUploadDelegate {
                override fun onUploadFinished(modelParams: MutableList<ImageUploadBean>?) {
                    // Same merge as the reply path, with the result going to assignFileId. The
                    // request is submitted only after the new ids are in.
                    modelParams?.last()?.let {
                        val r = it.extra as UploadBean
                        var files = arrayListOf<String>()
                        files.addAll(ll_urge_file.item.getRemoteUrls())
                        files.addAll(r.fileIds.split(","))
                        mPresenter.request.assignFileId = files.joinToString(",")
                        mPresenter.submitWorkTask(mPresenter.request)
                    }
                }

                override fun showToast(error: String) {
                    RxToast.error(error)
                }
            })
        } else {
            // No new urge media, so the existing entries are joined and the request is sent at
            // once.
            mPresenter.request.assignFileId = ll_urge_file.item.getRemoteUrls().joinToString(",")
            mPresenter.submitWorkTask(mPresenter.request)
        }
    }

    /**
     * Wraps every new media item in one upload bean. A non-empty list must be an ArrayList at
     * runtime or the cast throws. A null or empty list gives a bean with uploadList left unset, and
     * the result always has exactly one element.
     */
    private fun List<LocalMedia>?.buildUploadBeans(): List<ImageUploadBean> {
        val b = ImageUploadBean()
        if (!this.isNullOrEmpty()) {
            b.uploadList = this as ArrayList<LocalMedia>
        }
        return listOf(b)
    }
}
