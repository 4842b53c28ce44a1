/*
 * Runs one feedback record through its stages on a single screen: a new report, specialist
 * handling, IT center handling, evaluation, or a read-only detail view. onCreate reads the "isAdd"
 * and "id" extras, and loadStartData asks the presenter for either the start info or the saved
 * detail. The presenter answers through the show* callbacks, which fill the views and then call
 * applyStartType to choose which sections are visible and editable. User input is written straight
 * into request objects the presenter holds (addReq, specialistReq, itCenterReq, evaluteReq). The
 * submit button dispatches on startType to a validator that either submits at once or first
 * uploads that section's pictures and stores the returned fileIds, and every submit reply ends in
 * showSubmitResult.
 */
package com.vellevex.project.ui.activity.Feedback.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.ApprovalChoiceBean
import com.vellevex.project.ui.activity.Feedback.bean.FeedbackCategoryRsp
import com.vellevex.project.ui.activity.Feedback.bean.FeedbackDetailRsp
import com.vellevex.project.ui.activity.Feedback.bean.FeedbackProgressType
import com.vellevex.project.ui.activity.Feedback.bean.FeedbackStartInfoRsp
import com.vellevex.project.ui.activity.Feedback.bean.FeedbackStartType
import com.vellevex.project.ui.activity.Feedback.bean.FeedbackTool
import com.vellevex.project.ui.activity.Feedback.injection.component.DaggerFeedbackStartComponent
import com.vellevex.project.ui.activity.Feedback.injection.module.FeedbackStartModule
import com.vellevex.project.ui.activity.Feedback.mvp.contract.FeedbackStartContract
import com.vellevex.project.ui.activity.Feedback.mvp.presenter.FeedbackStartPresenter
import com.vellevex.project.ui.fragment.bottom_fragment.SelectFragment
import com.vellevex.user.bean.UploadBean
import com.vellevex.user.tools.ImageUpload.ImageUploadBean
import com.vellevex.user.tools.ImageUpload.ImageUploadTool
import com.luck.picture.lib.entity.LocalMedia

import kotlinx.android.synthetic.main.activity_feedback_start.*

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

import net.qiujuer.genius.kit.handler.Run
import net.qiujuer.genius.kit.handler.runable.Action

/**
 * Registered with ARouter under this path so other modules can open the screen by path rather than
 * by class.
 */
@Route(path = "/projectCenter/feedbackStart")
class FeedbackStartActivity : BaseMvpActivity<FeedbackStartPresenter>(), FeedbackStartContract.View, View.OnClickListener {

    /**
     * Swaps the loading, failed and content layouts over ns_root; it stays null until
     * initStatusLayout runs, so the ?. calls before that do nothing.
     */
    var statusLayoutManager: StatusLayoutManager? = null

    /**
     * Stage that applyStartType lays out and that the submit button dispatches on; in add mode it
     * stays start, because only showFeedbackDetail reassigns it.
     */
    private var startType = FeedbackStartType.start

    /**
     * Read only when startType is detail, to decide which handling sections a finished or pending
     * record shows.
     */
    private var progressType = FeedbackProgressType.none

    /**
     * Taken from the "id" extra, empty when absent; used by loadDetail and copied into the
     * specialist, IT center and evaluation requests so their submits target this record.
     */
    private var feedbackId = ""

    /**
     * Chooses between loading start info for a new report and loading an existing record, also
     * when the user retries after a failed load.
     */
    private var isAdd = true

    // Request codes for picking images in the three content sections
    private val reportRequestCode = 10111

    /**
     * The same codes are written into each section's item.requestCode in applyStartType, and
     * onActivityResult matches on them to hand picked images back to the right section.
     */
    private val specialistRequestCode = 10112

    private val itCenterRequestCode = 10113

    /**
     * Injection supplies presenter, and attachView lets the presenter call the show* methods on
     * this activity; both must happen before loadStartData uses the presenter.
     */
    override fun initViews() {
        DaggerFeedbackStartComponent.builder()
                .activityComponent(activityComponent)
                .feedbackStartModule(FeedbackStartModule())
                .build()
                .inject(this)
        presenter.attachView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback_start)
        // A missing extra defaults to true, so the screen then opens as a new report.
        isAdd = intent.getBooleanExtra("isAdd", true)
        feedbackId = intent.getStringExtra("id") ?: ""
        // The status layout has to exist before loadStartData so the loading state can be shown
        // over ns_root.
        initStatusLayout()
        loadStartData()
    }

    /**
     * Fills the reporter header for a new report; a null reply shows the failed layout, whose
     * mBgRCRL view is the retry target handled in initStatusLayout.
     */
    override fun showFeedbackStartInfo(rsp: FeedbackStartInfoRsp?) {
        if (rsp != null) {
            statusLayoutManager?.showSuccessLayout()
            tv_report_name.text = rsp.data?.name
            tv_post_name.text = rsp.data?.post
            tv_dept_name.text = rsp.data?.orgName
            // sendType is copied into the add request so the server knows which kind of recipient
            // the report goes to.
            presenter.addReq.sendType = rsp.data?.sendType
            applyStartType()
        } else {
            statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout, *intArrayOf(R.id.mBgRCRL))
        }
    }

    /**
     * Fills every section from a saved record, derives the stage and progress, attaches stored
     * pictures, then lays the screen out; a null reply shows the retry layout.
     */
    override fun showFeedbackDetail(rsp: FeedbackDetailRsp?) {
        if (rsp != null) {
            statusLayoutManager?.showSuccessLayout()
            val feedback = rsp.data?.feedback
            tv_report_name.text = feedback?.userName
            tv_post_name.text = feedback?.postName
            tv_dept_name.text = feedback?.deptName
            tv_project_name.text = feedback?.projectName
            tv_category.text = feedback?.problemTypeStr
            // Both stage values are set here, before applyStartType reads them at the end of this
            // method.
            startType = FeedbackTool.getStartType(rsp.data?.editStatus)
            progressType = FeedbackTool.getProgressType(feedback?.busStatus)
            ll_report_content.item.content = feedback?.problemDes
            ll_report_content.item.name = feedback?.userName
            ll_report_content.item.time = feedback?.createTime
            ll_specialist_content.item.content = feedback?.specialDes
            ll_specialist_content.item.name = feedback?.specialUserName
            ll_specialist_content.item.time = feedback?.specialTime
            ll_it_center_content.item.content = feedback?.infoDes
            ll_it_center_content.item.name = feedback?.infoUserName
            ll_it_center_content.item.time = feedback?.infoTime
            // Elvis only falls back on null, so the IT center name is shown only when the
            // specialist name is null, not when it is an empty string.
            tv_submit_to.text = feedback?.specialUserName ?: feedback?.infoUserName
            tv_evalute_content.text = feedback?.resultDes
            // A non-empty resultTip means the record was already evaluated: "1" marks useful, any
            // other value marks useless, and the text is shown read-only; applyStartType may still
            // switch the mode again for the evalute or detail stage.
            if (!TextUtils.isEmpty(feedback?.resultTip)) {
                setUsefulState(feedback?.resultTip == "1")
                setEvaluateMode(false)
            } else {
                setEvaluateMode(true)
            }
            // Pictures are attached only when the reply has a fileUrl; each section's own file ids
            // are combined with it by FeedbackTool.buildMediaList, whose result is asserted
            // non-null.
            if (!TextUtils.isEmpty(rsp.data?.fileUrl)) {
                if (!TextUtils.isEmpty(feedback?.fileIds)) {
                    ll_report_content.item.selectList.addAll(FeedbackTool.buildMediaList(feedback?.fileIds, rsp.data?.fileUrl)!!)
                }
                if (!TextUtils.isEmpty(feedback?.specialFileIds)) {
                    ll_specialist_content.item.selectList.addAll(FeedbackTool.buildMediaList(feedback?.specialFileIds, rsp.data?.fileUrl)!!)
                }
                if (!TextUtils.isEmpty(feedback?.infoFileIds)) {
                    ll_it_center_content.item.selectList.addAll(FeedbackTool.buildMediaList(feedback?.infoFileIds, rsp.data?.fileUrl)!!)
                }
            }
            // The record id goes into all three follow-up requests, since any of them may be
            // submitted from this stage.
            presenter.specialistReq.id = feedbackId
            presenter.itCenterReq.id = feedbackId
            presenter.evaluteReq.id = feedbackId
            // Runs after the items are filled so reloadView in applyStartType renders the loaded
            // content and pictures.
            applyStartType()
        } else {
            statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout, *intArrayOf(R.id.mBgRCRL))
        }
    }

    /**
     * Arrives after the first tap on ll_category triggered loadProblemTypes; the reply is not read
     * here because the picker takes its list from presenter.problemTypes.
     */
    override fun showFeedbackCategories(rsp: FeedbackCategoryRsp?) {
        showCategoryPicker()
    }

    /**
     * All four submit replies go through the same handler with the same success text.
     */
    override fun showAddResult(rsp: SimpleBeanRsp?) {
        showSubmitResult("提交成功", rsp)
    }

    override fun showSpecialistResult(rsp: SimpleBeanRsp?) {
        showSubmitResult("提交成功", rsp)
    }

    override fun showItCenterResult(rsp: SimpleBeanRsp?) {
        showSubmitResult("提交成功", rsp)
    }

    override fun showEvaluateResult(rsp: SimpleBeanRsp?) {
        showSubmitResult("提交成功", rsp)
    }

    /**
     * Only RESULT_OK results are routed, by request code, to the section that started the picker;
     * cancelled picks change nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == reportRequestCode) {
                ll_report_content.onChooseResult(requestCode, data)
            } else if (requestCode == specialistRequestCode) {
                ll_specialist_content.onChooseResult(requestCode, data)
            } else if (requestCode == itCenterRequestCode) {
                ll_it_center_content.onChooseResult(requestCode, data)
            }
        }
    }

    /**
     * One listener serves every clickable view, but some are attached only by applyStartType, so
     * for example the project and category rows react only in the start stage.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.mBackIv -> finish()
            // Single-select picker: the first element of the returned set is the chosen project,
            // and a null id is stored as an empty string.
            R.id.ll_project_name -> showSelectFragment(presenter.projectChoices, object: SelectFragment.OnSureLinstener<ApprovalChoiceBean> {
                override fun onSure(dataSet: Set<ApprovalChoiceBean>) {
                    val bean = dataSet.first()
                    tv_project_name.text = bean.name
                    presenter.addReq.projectId = bean.id ?: ""
                }
            })
            // Categories load lazily: the first tap fetches them and the picker opens from
            // showFeedbackCategories; later taps open it straight away.
            R.id.ll_category -> {
                if (presenter.problemTypes == null) {
                    presenter.loadProblemTypes()
                } else {
                    showCategoryPicker()
                }
            }
            R.id.ll_submit_to -> {
                showSelectFragment(presenter.peopleChoices, object: SelectFragment.OnSureLinstener<ApprovalChoiceBean> {
                    override fun onSure(dataSet: Set<ApprovalChoiceBean>) {
                        val bean = dataSet.first()
                        tv_submit_to.text = bean.name
                        // The recipient id goes to specialUserId when sendType is "1" and to
                        // infoUserId when it is "2"; for any other value nothing is stored, and
                        // submitReportForm then rejects the form for having no recipient.
                        if (presenter.startInfo?.sendType == "1") {
                            presenter.addReq.specialUserId = bean.id ?: ""
                        } else if (presenter.startInfo?.sendType == "2") {
                            presenter.addReq.infoUserId = bean.id ?: ""
                        }
                    }
                })
            }
            // The detail stage has no branch, and its bottom bar is hidden anyway.
            R.id.tv_submit -> {
                when (startType) {
                    FeedbackStartType.start -> submitReportForm()
                    FeedbackStartType.specilist_approval -> submitSpecialistForm(true)
                    FeedbackStartType.ITCenter_approval -> submitItCenterForm()
                    FeedbackStartType.evalute -> checkEvaluate()
                    else -> {}
                }
            }
            // Closes the record from the specialist stage without forwarding it: busStatus becomes
            // "2" and no IT center person is picked.
            R.id.tv_finish -> submitSpecialistForm(false)
            // Both taps write resultTip through setUsefulState; these listeners are attached only
            // in evaluation edit mode.
            R.id.ll_useful -> setUsefulState(true)
            R.id.ll_useless -> setUsefulState(false)
        }
    }

    /**
     * Sets the title and routes the back icon to onClick, where mBackIv finishes the activity.
     */
    private fun initTitleBar() {
        (findViewById<View>(R.id.mTitleTv) as TextView).text = "信息化反馈"
        val backIv = findViewById<View>(R.id.mBackIv) as ImageView
        backIv.setVisible(true)
        backIv onClick2 this
    }

    /**
     * Both retry paths, the custom failed layout's mBgRCRL and the empty layout, show the loading
     * layout and repeat the same load.
     */
    private fun initStatusLayout() {
        initTitleBar()
        statusLayoutManager = StatusLayoutManager.Builder(ns_root).setDefaultEmptyClickViewVisible(false)
                .setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                    override fun onCustomerChildClick(view: View) {
                        if (view.id == R.id.mBgRCRL) {
                            statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, *intArrayOf(R.id.spin_kit))
                            loadStartData()
                        }
                    }

                    override fun onEmptyChildClick(view: View?) {
                        statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, *intArrayOf(R.id.spin_kit))
                        loadStartData()
                    }
                })
                .build()
    }

    /**
     * The load follows isAdd: new reports fetch start info, existing records fetch their detail by
     * feedbackId.
     */
    private fun loadStartData() {
        statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, *intArrayOf(R.id.mBgRCRL))
        if (isAdd) {
            presenter.loadStartInfo()
        } else {
            presenter.loadDetail(feedbackId)
        }
    }

    /**
     * Each stage sets which sections are editable and hidden; the shared steps after the when
     * block then set titles and request codes, redraw the three sections and wire the bottom
     * buttons, so those always run last.
     */
    private fun applyStartType() {
        when (startType) {
            // In the start stage setBottomState is not called, so the pick arrows and required
            // stars stay visible and only the report section is editable.
            FeedbackStartType.start -> {
                ll_report_content.item.editMode = true
                ll_specialist_content.visibility = View.GONE
                ll_it_center_content.visibility = View.GONE
                ll_evalute.visibility = View.GONE
                ll_project_name.setOnClickListener(this)
                ll_category.setOnClickListener(this)
                ll_submit_to.setOnClickListener(this)
            }
            // The specialist edits its own section while setBottomState locks the report;
            // tv_finish becomes visible so the specialist can close the record instead of
            // forwarding it.
            FeedbackStartType.specilist_approval -> {
                ll_specialist_content.item.editMode = true
                ll_it_center_content.visibility = View.GONE
                ll_evalute.visibility = View.GONE
                ll_submit_to.visibility = View.GONE
                setBottomState(false)
                tv_finish.visibility = View.VISIBLE
            }
            // The specialist section stays visible as read-only history only when specialTime
            // shows the specialist actually handled the record.
            FeedbackStartType.ITCenter_approval -> {
                ll_specialist_content.item.editMode = false
                ll_it_center_content.item.editMode = true
                ll_evalute.visibility = View.GONE
                ll_submit_to.visibility = View.GONE
                setBottomState(false)
                if (TextUtils.isEmpty(presenter.detail?.feedback?.specialTime)) {
                    ll_specialist_content.visibility = View.GONE
                }
            }
            // Each handling section is kept only if its time is set, and the evaluation fields are
            // switched to edit mode.
            FeedbackStartType.evalute -> {
                ll_specialist_content.item.editMode = false
                ll_it_center_content.item.editMode = false
                ll_submit_to.visibility = View.GONE
                setBottomState(false)
                if (TextUtils.isEmpty(presenter.detail?.feedback?.specialTime)) {
                    ll_specialist_content.visibility = View.GONE
                }
                if (TextUtils.isEmpty(presenter.detail?.feedback?.infoTime)) {
                    ll_it_center_content.visibility = View.GONE
                }
                setEvaluateMode(true)
            }
            // ll_submit_to is hidden first and shown again only for a waiting record, so this
            // order matters. A reported record hides IT center and evaluation, and a finished one
            // hides each section whose time or resultTip is empty.
            FeedbackStartType.detail -> {
                rl_bottom_layout.visibility = View.GONE
                ll_submit_to.visibility = View.GONE
                ll_specialist_content.item.editMode = false
                ll_it_center_content.item.editMode = false
                when (this@FeedbackStartActivity.progressType) {
                    FeedbackProgressType.wait -> {
                        ll_submit_to.visibility = View.VISIBLE
                        ll_specialist_content.visibility = View.GONE
                        ll_it_center_content.visibility = View.GONE
                        ll_evalute.visibility = View.GONE
                    }
                    FeedbackProgressType.reported -> {
                        ll_it_center_content.visibility = View.GONE
                        ll_evalute.visibility = View.GONE
                    }
                    FeedbackProgressType.finish -> {
                        if (TextUtils.isEmpty(presenter.detail?.feedback?.specialTime)) {
                            ll_specialist_content.visibility = View.GONE
                        }
                        if (TextUtils.isEmpty(presenter.detail?.feedback?.infoTime)) {
                            ll_it_center_content.visibility = View.GONE
                        }
                        if (TextUtils.isEmpty(presenter.detail?.feedback?.resultTip)) {
                            ll_evalute.visibility = View.GONE
                        }
                    }
                    else -> {}
                }

                setBottomState(false)
                setEvaluateMode(false)
            }
        }

        // Titles and request codes are set for every stage, before reloadView, so the redrawn
        // sections use them.
        ll_report_content.item.title = "问题描述"
        ll_specialist_content.item.title = "专员处理"
        ll_it_center_content.item.title = "信息中心处理"

        ll_report_content.item.requestCode = reportRequestCode
        ll_specialist_content.item.requestCode = specialistRequestCode
        ll_it_center_content.item.requestCode = itCenterRequestCode

        reloadTextImageViews()

        // Both bottom buttons route to onClick, which dispatches tv_submit on startType and sends
        // tv_finish to the specialist close path.
        tv_finish onClick2 this
        tv_submit onClick2 this
    }

    /**
     * Locking hides every pick arrow and required star and makes the report read-only; passing
     * true only re-enables report editing and restores no arrows.
     */
    private fun setBottomState(editable: Boolean) {
        if (!editable) {
            ll_project_arrow.visibility = View.GONE
            ll_category_arrow.visibility = View.GONE
            tv_category_star.visibility = View.GONE
            ll_submit_to_arrow.visibility = View.GONE
            tv_submit_to_star.visibility = View.GONE
        }
        ll_report_content.item.editMode = editable
    }

    /**
     * Edit mode swaps the text view for the EditText, copies every text change into
     * evaluteReq.resultDes and enables the useful and useless taps; read mode shows the stored
     * text and hides the prompt.
     */
    private fun setEvaluateMode(isEdit: Boolean) {
        if (isEdit) {
            tv_evalute_content.visibility = View.GONE
            et_evalute_content.visibility = View.VISIBLE
            et_evalute_content?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    presenter.evaluteReq.resultDes = s.toString()
                }

            })
            ll_useful.setOnClickListener(this)
            ll_useless.setOnClickListener(this)
        } else {
            tv_evalute_content.visibility = View.VISIBLE
            et_evalute_content.visibility = View.GONE
            tv_evalute_prompt.visibility = View.GONE
        }
    }

    /**
     * Highlights the chosen side in both color and icon and stores resultTip as "1" for useful or
     * "2" for useless, which checkEvaluate requires to be non-empty.
     */
    private fun setUsefulState(isUseful: Boolean) {
        if (isUseful) {
            tv_useful.setTextColor(Color.parseColor("#FF7460"))
            tv_useless.setTextColor(Color.parseColor("#757575"))
            presenter.evaluteReq.resultTip = "1"
            iv_useful.setImageResource(R.drawable.evalute_good_select)
            iv_useless.setImageResource(R.drawable.evalute_bad_normal)
        } else {
            tv_useful.setTextColor(Color.parseColor("#757575"))
            tv_useless.setTextColor(Color.parseColor("#FF7460"))
            presenter.evaluteReq.resultTip = "2"
            iv_useful.setImageResource(R.drawable.evalute_good_normal)
            iv_useless.setImageResource(R.drawable.evalute_bad_select)
        }
    }

    /**
     * Opens a single-select list of problem types and stores the chosen id in addReq.problemType,
     * with null ids stored as empty strings.
     */
    private fun showCategoryPicker() {
        showSelectFragment(presenter.problemTypes, object: SelectFragment.OnSureLinstener<ApprovalChoiceBean> {
            override fun onSure(dataSet: Set<ApprovalChoiceBean>) {
                val bean = dataSet.first()
                tv_category.text = bean.name
                presenter.addReq.problemType = bean.id ?: ""
            }
        })
    }

    /**
     * Redraws the three sections after applyStartType has changed their titles, modes and request
     * codes.
     */
    private fun reloadTextImageViews() {
        ll_report_content.reloadView()
        ll_specialist_content.reloadView()
        ll_it_center_content.reloadView()
    }

    /**
     * Checks the comment text first, then the useful or useless choice, showing one prompt per
     * missing field before calling submitEvalute.
     */
    private fun checkEvaluate() {
        if (TextUtils.isEmpty(presenter.evaluteReq.resultDes)) {
            RxToast.info("请输入点评内容")
            return
        } else if (TextUtils.isEmpty(presenter.evaluteReq.resultTip)) {
            RxToast.info("请选择点评结果")
            return
        } else {
            presenter.submitEvalute()
        }
    }

    /**
     * The description is copied from the section before validation. Checks run in order: category,
     * description, then at least one recipient id. The project is not checked.
     */
    private fun submitReportForm() {
        presenter.addReq.problemDes = ll_report_content.item.content
        if (TextUtils.isEmpty(presenter.addReq.problemType)) {
            RxToast.info("请选择问题类型")
            return
        } else if (TextUtils.isEmpty(presenter.addReq.problemDes)) {
            RxToast.info("请输入问题描述")
            return
        } else if (TextUtils.isEmpty(presenter.addReq.infoUserId) && TextUtils.isEmpty(presenter.addReq.specialUserId)) {
            RxToast.info("请选择反馈对象")
            return
        } else {
            if (ll_report_content.item.selectList.isNullOrEmpty()) {
                presenter.submitAdd()
            } else {
                ImageUploadTool().start(buildImageUploads(ll_report_content.item.selectList), this, object: ImageUploadTool.ImageUploadDelegate {
                    // Submission waits for the upload and sends the fileIds of the first result
                    // only. If that result is null, nothing is submitted and no message is shown; an
                    // upload error is shown to the user.
                    override fun onUploadFinished(urls: MutableList<ImageUploadBean>?) {
                        val url = urls?.firstOrNull()
                        if (url != null) {
                            // The upload result's extra is cast to UploadBean to read the server
                            // file ids.
                            val bean = url?.extra as UploadBean
                            presenter.addReq.fileIds = bean.fileIds
                            presenter.submitAdd()
                        }
                    }

                    override fun showToast(errorString: String) {
                        RxToast.normal(errorString)
                    }
                })
            }
        }
    }

    /**
     * Requires handling text in both paths. Forwarding sets busStatus "1" and needs an IT center
     * person from the picker, so an empty people list submits nothing. Closing sets "2" and
     * uploads right away.
     */
    private fun submitSpecialistForm(needSubmit: Boolean) {
        presenter.specialistReq.specialDes = ll_specialist_content.item.content
        if (TextUtils.isEmpty(presenter.specialistReq.specialDes)) {
            RxToast.info("请输入处理内容")
            return
        }
        if (needSubmit) {
            presenter.specialistReq.busStatus = "1"
            showSelectFragment(presenter.peopleChoices, object: SelectFragment.OnSureLinstener<ApprovalChoiceBean> {
                override fun onSure(dataSet: Set<ApprovalChoiceBean>) {
                    val bean = dataSet.first()
                    presenter.specialistReq.infoUserId = bean.id ?: ""
                    uploadSpecialistContent()
                }
            })
        } else {
            presenter.specialistReq.busStatus = "2"
            uploadSpecialistContent()
        }
    }

    /**
     * Requires handling text, then submits directly or after uploading the section's pictures into
     * infoFileIds.
     */
    private fun submitItCenterForm() {
        presenter.itCenterReq.infoDes = ll_it_center_content.item.content
        if (TextUtils.isEmpty(presenter.itCenterReq.infoDes)) {
            RxToast.info("请输入处理内容")
            return
        }
        if (ll_it_center_content.item.selectList.isNullOrEmpty()) {
            presenter.submitItCenter()
        } else {
            ImageUploadTool().start(buildImageUploads(ll_it_center_content.item.selectList), this, object: ImageUploadTool.ImageUploadDelegate {
                override fun onUploadFinished(urls: MutableList<ImageUploadBean>?) {
                    // buildImageUploads passes one bean holding every picture, so only the first
                    // result is read; its file ids go into infoFileIds before submitting.
                    val url = urls?.firstOrNull()
                    if (url != null) {
                        val bean = url?.extra as UploadBean
                        presenter.itCenterReq.infoFileIds = bean.fileIds
                        presenter.submitItCenter()
                    }
                }

                override fun showToast(errorString: String) {
                    RxToast.normal(errorString)
                }
            })
        }
    }

    /**
     * Shared by both specialist paths, so busStatus and any infoUserId must be set before it runs.
     */
    private fun uploadSpecialistContent() {
        if (ll_specialist_content.item.selectList.isNullOrEmpty()) {
            presenter.submitSpecialist()
        } else {
            ImageUploadTool().start(buildImageUploads(ll_specialist_content.item.selectList), this, object: ImageUploadTool.ImageUploadDelegate {
                override fun onUploadFinished(urls: MutableList<ImageUploadBean>?) {
                    // Same pattern as the other sections: the first result's file ids become
                    // specialFileIds, then the specialist request is sent.
                    val url = urls?.firstOrNull()
                    if (url != null) {
                        val bean = url?.extra as UploadBean
                        presenter.specialistReq.specialFileIds = bean.fileIds
                        presenter.submitSpecialist()
                    }
                }

                override fun showToast(errorString: String) {
                    RxToast.normal(errorString)
                }
            })
        }
    }

    /**
     * Wraps all pictures in a single ImageUploadBean; a null or empty list leaves uploadList
     * unset, and the cast requires the list to be an ArrayList at runtime.
     */
    private fun buildImageUploads(pics: List<LocalMedia>?): List<ImageUploadBean> {
        val uploadBean = ImageUploadBean()
        if (!(pics == null || pics.isEmpty())) {
            uploadBean.uploadList = pics as ArrayList<LocalMedia>
        }
        return listOf(uploadBean)
    }

    /**
     * Only the code "success" counts: it shows msg when non-empty, returns RESULT_OK and finishes.
     * Other codes show the server msg or a default failure text, and a null reply shows that
     * default.
     */
    private fun showSubmitResult(msg: String, rsp: SimpleBeanRsp?) {
        if (rsp != null) {
            if (rsp.code == "success") {
                if (!TextUtils.isEmpty(msg)) {
                    RxToast.normal(msg)
                }
                setResult(RESULT_OK)
                finish()
            } else {
                RxToast.normal(rsp.msg ?: "提交失败")
            }
        } else {
            RxToast.normal("提交失败")
        }
    }

    /**
     * A null or empty list only shows a nothing-to-choose toast. Otherwise the choices are copied
     * into a new list, a single-select fragment is shown with its listener set, and items are
     * posted to the UI thread through Run.onBackground then onUiAsync with null entries dropped.
     */
    private fun showSelectFragment(data: List<ApprovalChoiceBean?>?, listener: SelectFragment.OnSureLinstener<ApprovalChoiceBean>) {
        if (data != null && data.size > 0) {
            val dataList = ArrayList<ApprovalChoiceBean?>()
            dataList.addAll(data)
            val fragment = SelectFragment<ApprovalChoiceBean>()
            fragment.type = SelectFragment.TYPE.SINGLE
            fragment.show(supportFragmentManager, SelectFragment::class.java.simpleName)
            fragment.onSureListener = listener
            Run.onBackground(Action { Run.onUiAsync(Action { fragment.addItems(dataList.filterNotNull()) }) })
        } else {
            RxToast.info("暂无可选内容")
        }

    }
}
