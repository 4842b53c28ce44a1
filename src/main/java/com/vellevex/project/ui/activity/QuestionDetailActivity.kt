/*
 * Shows one site question loaded by id and works in two modes: question mode and, with the
 * isApplyModule extra, sample-declaration mode. In question mode users can add or edit
 * rectification replies with images, evaluate or re-evaluate the question, and post to a
 * cooperation thread. onCreate reads the intent extras, initView wires every list and button, and
 * then loadData sends requests to the presenter. The presenter answers through the show*
 * callbacks, which fill the views and set flags such as canEditReply, hasReplies, hasEvaluate and
 * hasApplySample that the menu and buttons read later. Reply images upload one at a time through
 * uploadFile and showError, while evaluation images upload as one batch that ends in showMessage.
 */
package com.vellevex.project.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.eightbitlab.rxbus.Bus
import com.vellevex.base.bean.Event
import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.common.BaseConstant
import com.vellevex.base.db.model.QuestionModel_Table
import com.vellevex.base.db.model.ReplyModel
import com.vellevex.base.ext.onClick
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.ImageHostUtils
import com.vellevex.base.utils.TimeUtils
import com.vellevex.base.widgets.CustomPopWindow
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.ApplyModuleDatailRsp
import com.vellevex.project.bean.ApplyModuleDetailReq
import com.vellevex.project.bean.ApplyModuleEvaluteReq
import com.vellevex.project.bean.CooperationDetailRsp
import com.vellevex.project.bean.CooperationReplayReq
import com.vellevex.project.bean.EvaluateReq
import com.vellevex.project.bean.EvaluateRsp
import com.vellevex.project.bean.QuestionDetailRsp
import com.vellevex.project.bean.ReplyInfo
import com.vellevex.project.bean.ReplyMotifyReq
import com.vellevex.project.bean.StateInfo
import com.vellevex.project.bean.UserGradeRsp
import com.vellevex.project.injection.component.DaggerQuestionDetailComponent
import com.vellevex.project.injection.module.QuestionDetailModule
import com.vellevex.project.mvp.contract.QuestionDetailContract
import com.vellevex.project.mvp.presenter.QuestionDetailPresenter
import com.vellevex.project.tools.UMShareManager
import com.vellevex.project.ui.adapter.CooperationReplayListAdapter
import com.vellevex.project.ui.adapter.MyImageGridAdapter
import com.vellevex.project.ui.adapter.QReplyAdapter
import com.vellevex.project.ui.fragment.bottom_fragment.SelectFragment
import com.vellevex.project.utils.FileUtil
import com.vellevex.project.widget.CustomRatingBar
import com.vellevex.project.widget.UserGradeView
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
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.wevey.selector.dialog.DialogOnItemClickListener
import com.wevey.selector.dialog.NormalSelectionDialog
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_question_detail_layout.*
import net.qiujuer.genius.kit.handler.Run
import net.qiujuer.genius.kit.handler.runable.Action
import net.qiujuer.genius.ui.widget.SeekBar
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

// 问题详情界面
@Route(path = "/projectCenter/projectQuestionDetail")
class QuestionDetailActivity : BaseMvpActivity<QuestionDetailPresenter>(), QuestionDetailContract.View, View.OnClickListener, OnDateSetListener  {

    /**
     * Built once by initTimePicker during initView. The reply-time click handler dereferences it
     * with !!, so initTimePicker must run before that button can be clicked.
     */
    private var timePickerDialog: TimePickerDialog? = null
    /**
     * Starts as the "id" extra. showQuestionDetail can replace it with the shortName of a locally
     * saved reply draft, and later reloads then use that value.
     */
    private var questionId: String? = ""

    private var replyAdapter: QReplyAdapter? = null//回复列表适配器
    private var replyLayoutManager: RecyclerView.LayoutManager? = null//回复列表布局管理器
    private var questionPicAdapter: MyImageGridAdapter? = null//问题图片适配器
    private var evaluateImageAdapter: MyImageGridAdapter? = null//评价图片适配器
    private var reEvaluateImageAdapter: MyImageGridAdapter? = null//复评图片适配器

    private var questionDetail: QuestionDetailRsp? = null //问题详情数据
    /**
     * Milliseconds picked in the time dialog; 0 means no time has been chosen yet. checkReplyInput
     * rejects any value <= 0, and the submit checks compare it with the previous audit time or the
     * question's startTime.
     */
    private var replyTimestamp = 0L    //回复时间戳
    private var replyContent = ""//回复内容
    /**
     * Collects uploaded image URLs, each followed by a comma. The trailing comma is cut off just
     * before the reply is sent, so "a,b," becomes "a,b".
     */
    private var uploadedUrls: String? = ""    //已上传图片url
    private var uploadedCount = 0
    /**
     * Set in showQuestionDetail from the size of the server reply list. When it is false, the
     * menu's edit item opens the question editor instead of editing a reply.
     */
    private var hasReplies = false    //是否存在回复
    private var commitTv: TextView? = null  //提交按钮
    /**
     * Tells showError whether to send the finished image list to modifyReply (editing the last
     * reply) or to replyProblem (a new reply). Also chooses the label of the menu's edit item.
     */
    private var isEditingReply = false        //是否处于修改回复状态
    /**
     * The last reply, which is taken out of the reply list while it is being edited. Cancelling
     * the edit appends it back to the list; its id is used in ReplyMotifyReq.
     */
    private var editingReply: ReplyInfo? = null  //正在修改的回复

    /**
     * Queue of pictures still to upload. For a new reply it is the same list object as
     * replyPicList; for an edit it is a new list holding only the pictures added since the edit
     * started.
     */
    private var needUpload: ArrayList<LocalMedia> = ArrayList()//等待上传的列表
    /**
     * Index into needUpload of the picture currently uploading. showError increases it after each
     * URL arrives and submits once it reaches needUpload.size.
     */
    private var currentUploadIndex = 0//当前上传的图片下标

    private var replyPicAdapter: GridImageAdapter? = null//回复图片适配器
    private var replyPicDialog: NormalSelectionDialog? = null//回复图片选择对话框
    private val replyPicList = ArrayList<LocalMedia>()//回复图片列表
    /**
     * Upper bound for reply pictures. Each picker call asks for at most this value minus the
     * pictures already chosen, so with 3 chosen the picker allows 97 more.
     */
    private val maxSelectCount = 100         //可以选择的最大图片数量

    /**
     * The reply's images as they were when editing began; these objects are shared with
     * replyPicList. uploadAndSubmitEdit compares the two lists with contains() to split kept
     * images from new ones.
     */
    private val originalPics = ArrayList<LocalMedia>()//修改回复前已有的图片
    private var evaluatePicAdapter: GridImageAdapter? = null//问题评价图片适配器
    private var evaluatePicDialog: NormalSelectionDialog? = null//问题评价图片选择对话框
    /**
     * Pictures for the evaluation form. The picker caps each new selection at 2 minus this size.
     */
    private val evaluatePics = ArrayList<LocalMedia>()//问题评价图片列表
    /**
     * Score sent with an evaluation. It starts at 10, and the seekbar overwrites it with the raw
     * progress value.
     */
    private var evaluateScore = 10//问题评价分数
    /**
     * 是否以样本申报模式打开
     */
    private var applyModuleMode = false
    /**
     * Id of an existing sample declaration. When it is empty, the submit button saves a first
     * declaration instead of sending an evaluation of one.
     */
    private var simpleId: String? = ""//样本申报的id

    /**
     * 供编辑使用的数据
     */
    private var categoryId: String? = ""
    private var areaId: String? = ""
    private var unitsId: String? = ""
    private var personLiableId: String? = ""
    private var personLiable: String? = ""
    private var adviceId: String? = ""
    private var reportId: String? = ""
    private var phone: String? = ""
    /**
     * Time the question was found, taken from the detail response. When no reply exists yet, a new
     * reply's time must be later than this.
     */
    private var startTime = 0L

    /**
     * Request code for opening this screen in declaration mode; onActivityResult reloads the
     * question detail when it returns RESULT_OK.
     */
    private val applyModuleRequestCode = 12222
    /**
     * Replies returned by the server. checkAndSubmitReply reads the auditTime of the last element
     * as the lower bound for a new reply's time.
     */
    private var problemDtos: List<QuestionDetailRsp.ProblemResponseDto?>? = null
    /**
     * Whether the declaration header is expanded. The header click flips it and hides or shows
     * ll_root to match.
     */
    private var applyModuleExpanded = true
    /**
     * Makes sure a local draft is copied into the editor only on the first detail load.
     * showQuestionDetail runs again after every reply or edit, and without this flag it would
     * restore the draft each time.
     */
    private var firstLoad = true

    /**
     * Evaluation and re-evaluation from the latest detail response. showEvaluation uses whether
     * each is null to decide which button, if any, to show.
     */
    private var evaluate: QuestionDetailRsp.Evaluate? = null
    private var evaluateReply: QuestionDetailRsp.Evaluate? = null
    private var canEditReply = false //是否可编辑回复内容
    private var hasEvaluate = false //是否已评价
    /**
     * Read from the showEvaluteLayout extra. When true, the evaluate buttons check and submit the
     * inline form; when false, they open another instance of this screen with that flag set.
     */
    private var showEvaluateLayout = false // 显示评价界面还是其它的
    /**
     * Comes from applSample == 1 in the evaluation response and adds the declaration item to the
     * more menu.
     */
    private var hasApplySample = false //是否可以提交样本申报
    /**
     * Rectification state sent with a new reply: "2" or "3" from the state picker, or "4" from the
     * succeed button. It is cleared after a successful reply.
     */
    private var submitState: String? = ""

    /**
     * Latest evaluation-status response. The evaluate and re-evaluate click handlers read its
     * dateValid flag.
     */
    private var evaluateRsp: EvaluateRsp? = null
    private var cooperationAdapter: CooperationReplayListAdapter? = null

    /**
     * Builds the Dagger component to inject the presenter, then attaches this activity so the
     * presenter can call the show* methods of QuestionDetailContract.View.
     */
    override fun initViews() {
        DaggerQuestionDetailComponent.builder()
                .activityComponent(activityComponent)
                .questionDetailModule(QuestionDetailModule())
                .build()
                .inject(this)

        presenter.attachView(this)
    }

    // 样本申报数据，由 loadApplyModuleDetail 载入
    private fun QuestionDetailPresenter.getRootData() = rootData

    /**
     * The extras must be read before initView, because initTitleBar, the declaration block and
     * loadData all branch on applyModuleMode, simpleId and questionId. The key "showEvaluteLayout"
     * must match the one navigateToEvaluate writes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_question_detail_layout)
        questionId = intent.getStringExtra("id")
        showEvaluateLayout = intent.getBooleanExtra("showEvaluteLayout", false)
        simpleId = intent.getStringExtra("simpleId")
        applyModuleMode = intent.getBooleanExtra("isApplyModule", false)
        initView()
    }

    /**
     * Sends no request when questionId is empty. Otherwise it asks for the detail, the declaration
     * detail (this only acts in declaration mode) and the cooperation thread.
     */
    private fun loadData() {
        if (!TextUtils.isEmpty(questionId)) {
            presenter.loadQuestionDetail(questionId ?: "")
            requestApplyModuleDetail()
            loadCooperationDetail()
        }
    }

    /**
     * 初始化问题界面需要的基础控件
     */
    private fun initView() {

        initTitleBar()

        //初始化问题原有图片列表，支持点击放大
        run {
            // Three-column grid of the question's own images. On click, every stored string is
            // trimmed and resolved into a full URL inside a LocalMedia, and the preview opens at
            // the clicked position.
            mQuestionPicRv.layoutManager = FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
            questionPicAdapter = MyImageGridAdapter()
            mQuestionPicRv.adapter = questionPicAdapter
            questionPicAdapter?.setOnItemClickListener { adapter, view, position ->
                val selectList = ArrayList<LocalMedia>()
                adapter.data.forEach {
                    val localMedia = LocalMedia()
                    localMedia.path = ImageHostUtils.resolveImageUrl((it as String).trim())
                    selectList.add(localMedia)
                }
                PictureSelector.create(view.context as Activity).externalPicturePreview(position, selectList)
            }
        }
        //初始化评价原有图片列表
        run {
            // Same setup as the question images, used for the images of an existing evaluation;
            // showQuestionDetail fills it from evaluate.imageList.
            recycler_evaluate.layoutManager = FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
            evaluateImageAdapter = MyImageGridAdapter()
            recycler_evaluate.adapter = evaluateImageAdapter
            evaluateImageAdapter?.setOnItemClickListener { adapter, view, position ->
                val selectList = ArrayList<LocalMedia>()
                adapter.data.forEach {
                    val localMedia = LocalMedia()
                    localMedia.path = ImageHostUtils.resolveImageUrl((it as String).trim())
                    selectList.add(localMedia)
                }
                PictureSelector.create(view.context as Activity).externalPicturePreview(position, selectList)
            }
        }
        //初始化复评原有图片列表
        run {
            // Same setup again for the re-evaluation images, filled from evaluateReply.imageList.
            recycler_reEvaluate.layoutManager = FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
            reEvaluateImageAdapter = MyImageGridAdapter()
            recycler_reEvaluate.adapter = reEvaluateImageAdapter
            reEvaluateImageAdapter?.setOnItemClickListener { adapter, view, position ->
                val selectList = ArrayList<LocalMedia>()
                adapter.data.forEach {
                    val localMedia = LocalMedia()
                    localMedia.path = ImageHostUtils.resolveImageUrl((it as String).trim())
                    selectList.add(localMedia)
                }
                PictureSelector.create(view.context as Activity).externalPicturePreview(position, selectList)
            }
        }
        //初始化回复列表
        run {
            // Auto-measure together with setHasFixedSize(false) lets the list's height follow its
            // item count, and turning off nested scrolling keeps the list from scrolling by
            // itself. The item-touch listener added below has an empty body, so taps on a reply do
            // nothing.
            replyLayoutManager = LinearLayoutManager(this)
            replyLayoutManager!!.isAutoMeasureEnabled = true
            mReplyListRv.layoutManager = replyLayoutManager
            replyAdapter = QReplyAdapter()
            mReplyListRv.setHasFixedSize(false)
            mReplyListRv.isNestedScrollingEnabled = false
            mReplyListRv.adapter = replyAdapter
            mReplyListRv.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                }
            })
        }
        //初始化回复输入框
        run {
            // The editor starts visible. showQuestionDetail later hides it when the server's edit
            // flag is "1" or the last reply is in state "3" or "4".
            mReplyEditContainerLL.setVisible(true)
            initReplyPics()
            // Passing true caps the latest selectable time at the moment the picker is built, so a
            // reply time can't be in the future.
            initTimePicker(true)
            mReplyEditPicRv.setVisible(true)
            mReplySubmitBtnContainerLL.setVisible(true)
        }
        //初始化问题回复按钮
        run {
            mFaildBtn.onClick(this)
            mSucceedBtn.onClick(this)
            mReplyTimeTv.onClick(this)
            mReplyMotifyBtn.onClick(this)
        }
        /*----------样本申报----------*/
        run {
            // Binds the evaluate button's click and gives it the enabled background before any
            // status is known. showEvaluation restyles it once dateValid arrives.
            updateEvaluateButton(true)
            initCooperationList()
            if (applyModuleMode) {
                initComponentApplyModule()
            } else {
                ll_root.visibility = View.VISIBLE
                ll_apply_module.visibility = View.GONE
            }
            // Runs last so that every adapter and listener exists before the presenter's callbacks
            // start filling them.
            loadData()
        }
    }

    /**
     * 样本申报内容是否展开
     */
    fun isApplyModuleExpanded(): Boolean {
        return applyModuleExpanded
    }

    fun getSimpleId(): String? {
        return this.simpleId
    }

    /**
     * 初始化问题评价界面
     */
    fun initEvaluateLayout() {
        // When the question was already evaluated, the title names the evaluator, their update
        // time and their id, so the form is worded as a re-evaluation. Dereferencing evaluate with
        // !! holds because hasEvaluate is only set when evaluate is not null. Example: reportName
        // A gives the keyword "#A#", which highlightKeyword then colours inside the title.
        initEvaluatePics()
        //显示评价标题
        var reportName = questionDetail?.reportName
        var time = questionDetail?.startTime ?: 0L
        var reportId = questionDetail?.reportId

        if (hasEvaluate) {
            reportName = questionDetail?.evaluate!!.evaluateName
            time = questionDetail?.evaluate!!.updateTime
            reportId = questionDetail?.evaluate!!.evaluateId
        }

        // A time of 0 or less leaves the date out of the title instead of formatting the epoch.
        val date = if (time > 0) {
            TimeUtils.getTimeStr(time, TimeUtils.PATTERN_YYYY_MM_DD)!!
        } else ""
        val keyword = "#$reportName#"
        val title = "正在对$keyword${date}现场问题进行评价"
        val commentTitle =
                if (hasEvaluate) "正在对$keyword${date}发表的评价进行复评" else title

        // Both possible titles contain the keyword, so highlightKeyword always finds it. Tapping
        // the title opens the grade page for the reportId chosen above.
        tv_evalute_title.text = highlightKeyword(commentTitle, keyword)
        tv_evalute_title.setOnClickListener {
            openGradeWeb(reportId)
        }

        // The seekbar's progress is used directly as the score; progress 8 stores 8 in
        // evaluateScore and shows it with the unit in tv_evalute_score.
        seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            @SuppressLint("SetTextI18n")
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                evaluateScore = progress
                tv_evalute_score.text = "${progress}分"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })
    }

    /**
     * 初始化样本申报界面
     */
    private fun initComponentApplyModule() {
        // Both containers are shown. The header click flips the expanded flag, hides or shows
        // ll_root, and turns the arrow to 90 or -90 degrees.
        ll_apply_module.visibility = View.VISIBLE
        ll_root.visibility = View.VISIBLE
        ll_expend_apply_module_content.setOnClickListener {
            setApplyModuleExpanded(!isApplyModuleExpanded())
            if (isApplyModuleExpanded()) {
                ll_root.visibility = View.VISIBLE
            } else {
                ll_root.visibility = View.GONE
            }
            rotateView(iv_apply_module_content_arrow, if (isApplyModuleExpanded()) 90f else -90f)
        }
        //星级为5星制，分数为10分制
        apply_star.setOnRatingChangeListener { ratingCount ->
            presenter.getRootData()?.workSample?.myScore = ratingCount * 2
        }
        // The score is twice the rating, so 3.5 stars are stored as 7. All three ratings write
        // into the presenter's root data object, and nothing is sent until the submit button is
        // pressed.
        dept_star.setOnRatingChangeListener { ratingCount ->
            presenter.getRootData()?.workSample?.deptScore = ratingCount * 2
        }
        company_star.setOnRatingChangeListener { ratingCount ->
            presenter.getRootData()?.workSample?.chiefScore = ratingCount * 2
        }
        // Before branching, the keyword fields are copied into workSample so a first declaration
        // sends them. There are three cases: no simpleId saves the whole workSample; zgEdit other
        // than 1 sends a single evaluation; zgEdit equal to 1 sends type "3" with both the
        // department and chief values.
        tv_submit_apply_module.setOnClickListener {
            presenter.getRootData()?.workSample?.deptKey = et_dept_keywords.text.toString()
            presenter.getRootData()?.workSample?.chiefKey = et_company_keywords.text.toString()
            if (TextUtils.isEmpty(getSimpleId())) {
                //首次申报
                if (presenter.getRootData() != null) {
                    // The !! on workSample is reached only after getRootData() was checked for
                    // null; the workSample inside it is not checked.
                    presenter.saveApplyDetail(presenter.getRootData()?.workSample!!)
                } else {
                    RxToast.info("数据不全，无法提交")
                }
            } else {
                val deptKey = et_dept_keywords.text.toString()
                val chiefKey = et_company_keywords.text.toString()
                val deptDesc = et_dept_remark.text.toString()
                val chiefDesc = et_company_remark.text.toString()
                val deptScore = presenter.getRootData()?.workSample?.deptScore
                val chiefScore = presenter.getRootData()?.workSample?.chiefScore
                if (presenter.getRootData()?.zgEdit != 1) {
                    // Starts as a type "1" department evaluation carrying deptScore and deptKey.
                    val req = ApplyModuleEvaluteReq(getSimpleId(), "1", deptScore, deptKey, deptDesc = deptDesc)
                    // When evalStatus is "1", the same request is switched to type "2" and its
                    // score, keyword and description are replaced with the chief's values.
                    if (presenter.getRootData()?.workSample?.evalStatus == "1") {
                        req.evalScore = chiefScore
                        req.keyword = chiefKey
                        req.type = "2"
                        req.chiefDesc = chiefDesc
                    }
                    // Only sent when a positive score exists. If the relevant rating was never
                    // touched the score is null, and a toast asks for a star rating instead.
                    if (req.evalScore != null && !(req.evalScore!! <= 0f)) {
                        presenter.submitApplyEvaluate(req)
                    } else {
                        RxToast.info("请评定星级")
                    }
                } else {
                    // This path sends the department and chief values together and has no star
                    // check.
                    presenter.submitApplyEvaluate(ApplyModuleEvaluteReq(getSimpleId(), "3",
                            chiefKey = chiefKey,
                            deptKey = deptKey,
                            deptDesc = deptDesc,
                            chiefDesc = chiefDesc,
                            deptScore = deptScore,
                            chiefScore = chiefScore))
                }
            }
        }
    }

    /**
     * 检查输入并提交修改
     */
    fun checkAndSubmitEdit() {
        // Validates only the time and text and skips the time-ordering checks, because the time
        // picker is disabled while editing and keeps the reply's original time.
        if (!checkReplyInput()) return
        uploadAndSubmitEdit()
    }

    /**
     * 检查输入及复查时间并提交回复
     */
    fun checkAndSubmitReply() {
        // Ordering rule: with earlier replies, the new time must be strictly later than the last
        // reply's auditTime; without any, it must be later than startTime. Example: last auditTime
        // 1000 and chosen time 1000 is rejected, while 1001 goes on to upload.
        if (!checkReplyInput()) return
        if (problemDtos != null && problemDtos!!.isNotEmpty()) {
            val lastReply = problemDtos!![problemDtos!!.size - 1]
            if (replyTimestamp <= lastReply!!.auditTime) {
                RxToast.info("复查时间要大于上次复查时间")
                return
            }
            uploadAndSubmitReply()
            return
        }
        if (replyTimestamp <= startTime) {
            RxToast.info("复查时间要大于发现时间")
            return
        }
        uploadAndSubmitReply()
    }

    /**
     * Besides checking, this stores the trimmed editor text in replyContent, which the submit
     * paths and showError read later.
     */
    private fun checkReplyInput(): Boolean {
        if (replyTimestamp <= 0) { RxToast.info("缺少复查时间"); return false }
        replyContent = mReplyContentEt.text.trim().toString()
        if (TextUtils.isEmpty(replyContent)) { RxToast.info("请输入复查内容"); return false }
        return true
    }

    /**
     * 提交协作回复
     */
    private fun submitCooperationReply() {
        // The reply is sent with the flow id that the presenter holds. A successful reply arrives
        // in showReplyResult, which reloads the thread.
        val content = et_cooperation_replay.text.toString()
        if (TextUtils.isEmpty(content)) {
            RxToast.info("请输入回复内容")
            return
        }
        presenter.replyCooperation(CooperationReplayReq(presenter.problemFlowId, content))
    }

    /**
     * 点击事件处理函数
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(v: View) {

        when (v.id) {
            R.id.mBackIv -> {//返回按钮，回到问题列表界面
                // Always returns RESULT_OK so the calling screen can refresh.
                setResult(Activity.RESULT_OK)
                finish()
            }
            R.id.mFaildBtn -> {//选择整改状态后提交回复
                // Opens a single-choice picker. On confirm, the id of the first chosen item
                // becomes submitState and the normal reply checks and upload run.
                val selectFragment = SelectFragment<StateInfo>().apply {
                    type = SelectFragment.TYPE.SINGLE
                }
                selectFragment.show(supportFragmentManager, SelectFragment::class.java.simpleName)
                selectFragment.setOnSureListener(object : SelectFragment.OnSureLinstener<StateInfo> {
                    override fun onSure(dataSet: Set<StateInfo>) {
                        submitState = dataSet.toList()[0].id
                        checkAndSubmitReply()
                    }
                })
                // The options are added on the UI thread after a hop through a background thread,
                // after the dialog has already been shown. submitState is reset to "" at the same
                // time, before any choice can be confirmed.
                Run.onBackground(Action {
                    Run.onUiAsync(Action {
                        submitState = ""
                        val dataList = ArrayList<StateInfo>()
                        dataList.add(StateInfo("2", "继续整改"))
                        dataList.add(StateInfo("3", "整改结束"))
                        selectFragment.addItems(dataList)
                    })
                })
            }
            R.id.mSucceedBtn -> {//整改完成
                // State "4" sends the reply as complete. Once the last reply has state "3" or "4",
                // showQuestionDetail hides the whole reply editor.
                submitState = "4"
                checkAndSubmitReply()
            }
            R.id.mReplyTimeTv -> {//回复时间
                // Skips the call while the dialog is already added, visible or being removed, so a
                // double tap doesn't show it twice.
                if (!timePickerDialog!!.isAdded && !timePickerDialog!!.isVisible && !timePickerDialog!!.isRemoving) {
                    timePickerDialog?.show(supportFragmentManager, "all")
                }
            }
            R.id.mReplyMotifyBtn -> {
                checkAndSubmitEdit()
            }
            R.id.mEvaluateBtn -> {
                // Both evaluate buttons stay clickable even when styled as disabled; this
                // dateValid check is what blocks them, with a toast.
                if (!evaluateRsp?.data!!.dateValid) {
                    RxToast.warning("只能评价当月内容哦！")
                } else {
                    onEvaluateButtonClick()
                }
            }

            R.id.mReEvaluateBtn -> {
                if (!evaluateRsp?.data!!.dateValid) {
                    RxToast.warning("只能复评当月评价哦！")
                } else {
                    onEvaluateButtonClick()
                }
            }
            R.id.btn_cooperation_relay -> {
                submitCooperationReply()
            }
        }

    }

    /**
     * In the inline evaluation layout the button checks and submits the form; otherwise it opens
     * this screen in evaluation mode, and the result reloads the detail.
     */
    private fun onEvaluateButtonClick() {
        if (showEvaluateLayout) {
            checkEvaluateInput()
        } else {
            navigateToEvaluate()
        }
    }

    /**
     * The text must not be blank. With pictures, the request is sent later from showMessage after
     * the batch upload; without them, it is submitted at once with an empty URL string.
     */
    private fun checkEvaluateInput() {
        if (TextUtils.isEmpty(et_evalute_content.text.trim())) {
            RxToast.info("请输入内容")
            return
        }
        if (evaluatePics.size > 0) {
            uploadEvaluatePics()
        } else {
            submitEvaluateRequest("")
        }
    }

    /**
     * 上传评价图片
     */
    private fun uploadEvaluatePics() {
        // Every evaluation picture goes in one uploadFiles call under the form field "file". The
        // joined URLs come back through showMessage.
        if (evaluatePics.isNotEmpty()) {
            presenter.uploadFiles(getFiles(evaluatePics, "file").toMutableList())
        }
    }

    /**
     * 创建更多按钮，以及点击效果
     */
    private fun updateCommitButton() {
        // Looks up the title bar's tv_commit view once and keeps it. It is called after every
        // detail and evaluation load, so the menu's click handler is set again each time; in
        // declaration mode the view is hidden.
        if (commitTv == null) {
            commitTv = findViewById<View>(R.id.tv_commit) as TextView
        }
        if (isQuestionMode()) {
            commitTv?.text = "···"
            commitTv?.paint?.isFakeBoldText = true
            commitTv?.let {
                it.setVisible(true)
                it.onClick { showMoreMenu() }
            }
        } else {
            commitTv?.setVisible(false)
        }
    }

    private fun isQuestionMode(): Boolean {
        return !applyModuleMode
    }

    /**
     * Builds the popup each time it opens. The edit item appears only when canEditReply is true,
     * share always appears, and the declaration item appears only when hasApplySample is true.
     * Each item closes the popup after running its action.
     */
    private fun showMoreMenu() {
        val contentView = LayoutInflater.from(this).inflate(R.layout.item_project_apply_module_pop, null)
        val popWindow = CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableOutsideTouchableDissmiss(true)
                .setBgDarkAlpha(0.7f)
                .setAnimationStyle(R.style.CustomPopWindowStyle)
                .size(300, ViewGroup.LayoutParams.WRAP_CONTENT)//显示大小
                .create()

        if (canEditReply) {
            val editTv = contentView.findViewById<AppCompatTextView>(R.id.tv_edit)
            editTv.visibility = View.VISIBLE
            // The label shows what the tap will do: cancel when an edit is in progress, edit
            // otherwise.
            editTv.text = if (isEditingReply) {
                "取消编辑"
            } else {
                "编辑"
            }
            editTv.onClick {
                toggleReplyEdit()
                popWindow.dissmiss()
            }
        }

        val downloadTv = contentView.findViewById<AppCompatTextView>(R.id.tv_download)
        downloadTv.visibility = View.VISIBLE
        downloadTv.text = "分享"
        downloadTv.onClick {
            shareQuestion()
            popWindow.dissmiss()
        }

        if (hasApplySample) {
            val applyTv = contentView.findViewById<AppCompatTextView>(R.id.tv_apply_module)
            applyTv.visibility = View.VISIBLE
            applyTv.onClick {
                navigateToApplyModule()
                popWindow.dissmiss()
            }
        }
        popWindow.showAsDropDown(commitTv!!, 0, 0)
    }

    /**
     * 切换修改最后一条回复的状态；没有回复时跳转到问题编辑界面
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun toggleReplyEdit() {
        // The flag is flipped first. With no replies, it is reset and the question editor opens
        // instead, and the 34577 result reloads the detail. Entering edit takes the last reply out
        // of the list and fills the editor with its text, time and images. Leaving edit appends
        // that reply back and restores the submit buttons.
        isEditingReply = !isEditingReply
        if (isEditingReply) {
            if (!hasReplies) {
                isEditingReply = false
                ARouter.getInstance()
                        .build("/projectCenter/projectQuestionEdit")
                        .withSerializable("tempEditQuestion", questionDetail)
                        .navigation(this, 34577)
                return
            }
            mReplyTimeIndexIv.setVisible(false)
            // The reply that gets edited is the last adapter item, which is the last element of
            // the server's reply list. Removing it keeps it from showing twice while its text is
            // in the editor.
            editingReply = replyAdapter!!.data[replyAdapter!!.data.size - 1]
            replyAdapter?.let { it.remove(it.data.size - 1) }
            mReplySubmitBtnContainerLL.setVisible(false)
            mReplyMotifyBtnContainerLL.setVisible(true)
            mReplyTimeTv.isEnabled = false
            mReplyContentEt.setText(editingReply?.content ?: "")
            replyContent = editingReply?.content ?: ""
            mReplyTimeTv.text = editingReply?.time
            replyTimestamp = editingReply?.timestamp ?: 0L
            // Images are split on commas and empty parts are skipped. relativeUrl keeps the server
            // path to send back, and path holds the resolved URL for display. The same objects go
            // into both lists, so a picture the user keeps still counts as one of originalPics.
            if (!TextUtils.isEmpty(editingReply?.images)) {
                val images = editingReply!!.images?.split(",")
                replyPicList.clear()
                originalPics.clear()
                if (images != null && images.isNotEmpty()) {
                    for (image in images) {
                        if (!TextUtils.isEmpty(image)) {
                            val media = LocalMedia()
                            media.relativeUrl = image
                            media.mimeType = PictureMimeType.ofImage()
                            media.path = ImageHostUtils.resolveImageUrl(image)
                            media.pictureType = "image/png"
                            replyPicList.add(media)
                            originalPics.add(media)
                        }
                    }
                    replyPicAdapter?.setList(replyPicList)
                    replyPicAdapter?.notifyDataSetChanged()
                }
            }
        } else {
            mReplyTimeIndexIv.setVisible(true)
            mReplyTimeTv.isEnabled = true
            replyAdapter?.addData(editingReply!!)
            mReplyListRv.invalidate()
            mReplyListRv.adapter?.notifyDataSetChanged()
            mReplySubmitBtnContainerLL.setVisible(true)
            mReplyMotifyBtnContainerLL.setVisible(false)
            replyPicList.clear()
            replyPicAdapter?.setList(ArrayList())
            replyPicAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Opens this same route in declaration mode with no simpleId, so requestApplyModuleDetail
     * there loads by questionId with type "1".
     */
    private fun navigateToApplyModule() {
        ARouter.getInstance()
                .build("/projectCenter/projectQuestionDetail")
                .withString("id", questionId)
                .withBoolean("isApplyModule", true)
                .navigation(this, applyModuleRequestCode)
    }

    /**
     * Opens this same route with the evaluation layout on; when it returns, onActivityResult
     * reloads the detail.
     */
    private fun navigateToEvaluate() {
        ARouter.getInstance()
                .build("/projectCenter/projectQuestionDetail")
                .withString("id", questionId)
                .withBoolean("showEvaluteLayout", true)
                .navigation(this, 34578)
    }

    /**
     * 分享问题
     */
    private fun shareQuestion() {
        // Sharing needs question content. The share image is the resolved URL of the first
        // comma-separated image, or "" when there is none, and the shared page link carries
        // questionId.
        if (!TextUtils.isEmpty(questionDetail?.content)) {
            val shareImageUrl = if (!TextUtils.isEmpty(questionDetail?.imageList)) {
                val images = questionDetail?.imageList!!.split(",")
                ImageHostUtils.resolveImageUrl(images.first())
            } else {
                ""
            }

            val webUrl = "http://oa.example/weixin/#/home?workItemId=$questionId&workType=0"
            UMShareManager.getInstance()
                    .shareWebPage(this, "问题发现", questionDetail?.content, shareImageUrl, webUrl)
        } else {
            RxToast.info("没有内容，不可分享!")
        }
    }

    /**
     * 协作回复提交后的结果
     */
    override fun showReplyResult(rsp: SimpleBeanRsp?) {
        // A non-null response reloads the cooperation thread so the new reply appears; null shows
        // a failure toast.
        if (rsp != null) {
            loadCooperationDetail()
        } else {
            RxToast.error("提交失败")
        }
    }

    /**
     * 修改回复成功后清理回复界面,并回到初始界面
     */
    override fun finishPage() {
        // Called after a modified reply is saved. It leaves edit mode, empties the editor and
        // pictures, and makes the time picker active again. When the screen was opened for a local
        // draft (DBID extra), it sends a ShowCommited event with that id, then reloads the detail.
        isEditingReply = false
        replyPicList.clear()
        mReplySubmitBtnContainerLL.setVisible(true)
        mReplyMotifyBtnContainerLL.setVisible(false)
        mReplyTimeIndexIv.setVisible(true)
        mReplyTimeTv.isEnabled = true
        replyContent = ""
        mReplyContentEt.setText("")
        replyPicAdapter!!.setList(ArrayList())
        replyTimestamp = 0L
        mReplyTimeTv.text = ""
        RxToast.success("修改成功！")
        val dbid = intent.getStringExtra("DBID")
        if (!TextUtils.isEmpty(dbid)) {
            Bus.send(Event.ShowCommited("reply", dbid ?: ""))
        }
        presenter.loadQuestionDetail(questionId ?: "")
    }

    /**
     * 进入修改回复状态
     */
    override fun showEditMode() {
        // Switches only the controls to the modify layout; the editor's contents are left as they
        // are.
        isEditingReply = true
        mReplySubmitBtnContainerLL.setVisible(false)
        mReplyMotifyBtnContainerLL.setVisible(true)
        mReplyTimeIndexIv.setVisible(false)
        mReplyTimeTv.isEnabled = false
    }

    /**
     * 回复成功后清理回复界面
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun showReplySuccess() {
        // Clears every piece of reply state, including submitState and the upload bookkeeping, so
        // the next reply starts fresh. Then it sends the draft event when a DBID extra exists, and
        // reloads.
        RxToast.success("回复成功")
        replyPicList.clear()
        submitState = ""
        replyTimestamp = 0L
        replyContent = ""
        uploadedCount = 0
        uploadedUrls = ""
        mReplyTimeTv.text = ""
        mReplyContentEt.setText("")
        replyPicAdapter!!.setList(ArrayList())
        replyPicAdapter!!.notifyDataSetChanged()
        val dbid = intent.getStringExtra("DBID")
        if (!TextUtils.isEmpty(dbid)) {
            Bus.send(Event.ShowCommited("reply", dbid ?: ""))
        }
        presenter.loadQuestionDetail(questionId ?: "")
    }

    /**
     * Only RESULT_OK is handled. 188 adds reply pictures and 190 adds evaluation pictures. 34577,
     * 4 and 4444 reload and pass RESULT_OK on to this screen's caller, while 34578 and the
     * declaration code only reload.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onActivityResult(requestCode: Int, resultCode: Int, extra: Intent?) {

        super.onActivityResult(requestCode, resultCode, extra)

        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == 188) {//回复图片选择
                // New picks are appended rather than replacing the list; the picker's limit was
                // already reduced by the number of pictures held.
                replyPicList.addAll(PictureSelector.obtainMultipleResult(extra))
                replyPicAdapter!!.setList(replyPicList)
                replyPicAdapter!!.notifyDataSetChanged()
            } else if (requestCode == 34577 || requestCode == 4 || requestCode == 4444) {
                presenter.loadQuestionDetail(questionId ?: "")
                setResult(Activity.RESULT_OK)
            } else if (requestCode == 190) {//评价图片选择
                if (extra != null) {
                    evaluatePics.addAll(PictureSelector.obtainMultipleResult(extra))
                    evaluatePicAdapter!!.setList(evaluatePics)
                    evaluatePicAdapter!!.notifyDataSetChanged()
                }
            } else if (requestCode == 34578 || requestCode == applyModuleRequestCode) {
                presenter.loadQuestionDetail(questionId ?: "")
            }
        }
    }

    /**
     * Like the back icon, the system back key always reports RESULT_OK.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * 初始化回复图片显示界面等
     */
    private fun initReplyPics() {

        // Four-column grid. The add tile opens a two-item dialog: index 0 opens the camera and
        // index 1 opens the gallery with multi-select. Both compress the images and allow at most
        // maxSelectCount minus the current count, returning under request code 188.
        mReplyEditPicRv.layoutManager = FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false)
        replyPicAdapter = GridImageAdapter(this, object : GridImageAdapter.onAddPicClickListener {
            override fun onAddPicClick() {
                val dialogBuilder = NormalSelectionDialog.Builder(this@QuestionDetailActivity)
                dialogBuilder.setOnItemListener(object : DialogOnItemClickListener {
                    override fun onItemClick(button: Button, position: Int) {
                        replyPicDialog!!.dismiss()
                        if (position == 0) {

                            PictureSelector.create(this@QuestionDetailActivity)
                                    .openCamera(PictureMimeType.ofImage())
                                    .compress(true)
                                    .minimumCompressSize(200)
                                    .previewImage(true)
                                    .maxSelectNum(maxSelectCount - replyPicList.size)
                                    .forResult(188)

                        } else if (position == 1) {

                            PictureSelector.create(this@QuestionDetailActivity)
                                    .openGallery(PictureMimeType.ofImage())
                                    .isCamera(false)//相册内是否显示拍照入口
                                    .previewImage(true)//是否可以预览图片
                                    .compress(true) //压缩，上传的时候这个选项要打开
                                    .minimumCompressSize(200) //小于此大小的图片不压缩
                                    .maxSelectNum(maxSelectCount - replyPicList.size)
                                    .minSelectNum(1)//最小选择数量
                                    .imageSpanCount(4) //每行显示个数
                                    .selectionMode(PictureConfig.MULTIPLE)
                                    .forResult(188)
                        }
                    }
                })
                // A new dialog is built on every tap and kept in the field so its item listener
                // can dismiss it.
                replyPicDialog = dialogBuilder.build()
                val strings = arrayListOf("拍摄", "从相册选择")
                replyPicDialog!!.setDatas(strings)
                replyPicDialog!!.show()
            }

        })
        //设置回复图片列表
        replyPicAdapter!!.setList(replyPicList)
        replyPicAdapter!!.setSelectMax(maxSelectCount)
        mReplyEditPicRv.adapter = replyPicAdapter
        //图片点击监听
        replyPicAdapter!!.setOnItemClickListener(object : GridImageAdapter.OnItemClickListener {
            // The preview type comes from the picture's pictureType: 1 previews the whole list at
            // this position, while 2 and 3 open only this item's path. Any other value does
            // nothing.
            override fun onItemClick(position: Int, v: View) {
                if (replyPicList.size > 0) {
                    val media = replyPicList[position]
                    val pictureType = media.pictureType
                    val mediaType = PictureMimeType.pictureToVideo(pictureType)
                    when (mediaType) {
                        1 ->
                            // 预览图片
                            PictureSelector.create(this@QuestionDetailActivity).externalPicturePreview(position, replyPicList)
                        2 ->
                            // 预览视频
                            PictureSelector.create(this@QuestionDetailActivity).externalPictureVideo(media.path)
                        3 ->
                            // 预览音频
                            PictureSelector.create(this@QuestionDetailActivity).externalPictureAudio(media.path)
                    }
                }
            }
        })

        // Asks for storage permission. When it is granted the picture library's cache directory is
        // cleared; when it is refused a toast is shown. Errors are ignored.
        RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(object : Observer<Boolean> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(aBoolean: Boolean) {
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(this@QuestionDetailActivity)
                        } else {
                            Toast.makeText(this@QuestionDetailActivity,
                                    getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun onError(e: Throwable) {}

                    override fun onComplete() {}
                })

    }

    /**
     * 初始化问题评价图片显示界面等
     */
    private fun initEvaluatePics() {
        // Same wiring as the reply grid, but for the evaluation form, returning under request code
        // 190. The picker allows 2 minus the pictures already held, so with one chosen only one
        // more can be added, even though the adapter's own maximum is set to maxSelectCount.
        recycler_evaluate_image.layoutManager = FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false)
        evaluatePicAdapter = GridImageAdapter(this, object : GridImageAdapter.onAddPicClickListener {
            override fun onAddPicClick() {
                val dialogBuilder = NormalSelectionDialog.Builder(this@QuestionDetailActivity)
                dialogBuilder.setOnItemListener(object : DialogOnItemClickListener {
                    override fun onItemClick(button: Button, position: Int) {
                        evaluatePicDialog!!.dismiss()
                        if (position == 0) {

                            PictureSelector.create(this@QuestionDetailActivity)
                                    .openCamera(PictureMimeType.ofImage())
                                    .compress(true)
                                    .minimumCompressSize(200)
                                    .previewImage(true)
                                    .maxSelectNum(2 - evaluatePics.size)
                                    .forResult(190)

                        } else if (position == 1) {

                            PictureSelector.create(this@QuestionDetailActivity)
                                    .openGallery(PictureMimeType.ofImage())
                                    .isCamera(false)//相册内是否显示拍照入口
                                    .previewImage(true)//是否可以预览图片
                                    .compress(true) //压缩，上传的时候这个选项要打开
                                    .minimumCompressSize(200) //小于此大小的图片不压缩
                                    .maxSelectNum(2 - evaluatePics.size)
                                    .minSelectNum(1)//最小选择数量
                                    .imageSpanCount(4) //每行显示个数
                                    .selectionMode(PictureConfig.MULTIPLE)
                                    .forResult(190)
                        }
                    }
                })
                evaluatePicDialog = dialogBuilder.build()
                val strings = arrayListOf("拍摄", "从相册选择")
                evaluatePicDialog!!.setDatas(strings)
                evaluatePicDialog!!.show()
            }

        })
        //设置评价图片列表
        evaluatePicAdapter!!.setList(evaluatePics)
        evaluatePicAdapter!!.setSelectMax(maxSelectCount)
        recycler_evaluate_image.adapter = evaluatePicAdapter

        //图片点击监听
        evaluatePicAdapter!!.setOnItemClickListener(object : GridImageAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, v: View) {
                if (evaluatePics.size > 0) {
                    val media = evaluatePics[position]
                    val pictureType = media.pictureType
                    val mediaType = PictureMimeType.pictureToVideo(pictureType)
                    when (mediaType) {
                        1 ->
                            // 预览图片
                            PictureSelector.create(this@QuestionDetailActivity).externalPicturePreview(position, evaluatePics)
                        2 ->
                            // 预览视频
                            PictureSelector.create(this@QuestionDetailActivity).externalPictureVideo(media.path)
                        3 ->
                            // 预览音频
                            PictureSelector.create(this@QuestionDetailActivity).externalPictureAudio(media.path)
                    }
                }
            }
        })

        RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(object : Observer<Boolean> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(aBoolean: Boolean) {
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(this@QuestionDetailActivity)
                        } else {
                            Toast.makeText(this@QuestionDetailActivity,
                                    getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                })

    }

    /**
     * Kept images reuse their server path, and only new ones are uploaded. Example: originals a
     * and b, current pictures a and c, give uploadedUrls "a," and needUpload [c]; after c uploads
     * as u, showError sends "a,u". With nothing new and nothing kept, the reply is modified with
     * an empty image list.
     */
    private fun uploadAndSubmitEdit() {
        // 编辑模式：保留的原有图片直接使用其地址，新增的图片需要上传
        uploadedUrls = ""
        for (media in intersectMedia(originalPics, replyPicList)) {
            uploadedUrls = uploadedUrls + (media.relativeUrl + ",")
        }
        needUpload = subtractMedia(originalPics, replyPicList)
        if (needUpload.isEmpty()) {
            if (uploadedUrls!!.isNotEmpty()) {
                // Cuts the trailing comma: "a,b," becomes "a,b".
                uploadedUrls = uploadedUrls!!.substring(0, uploadedUrls!!.length - 1)
                presenter.modifyReply(ReplyMotifyReq(
                        editingReply!!.id, replyContent, uploadedUrls, BaseConstant.textTwo))
                return
            }
        }
        if (needUpload.size > 0) {
            currentUploadIndex = 0
            // Uploads only the first queued picture, from its compressed path. showError uploads
            // each following one after the previous URL arrives.
            presenter.uploadFile(buildImagePart(needUpload[currentUploadIndex].compressPath))
        } else {
            presenter.modifyReply(ReplyMotifyReq(
                    editingReply!!.id, replyContent, "", BaseConstant.textTwo))
        }
    }

    /**
     * For a new reply the queue is replyPicList itself. Without pictures, the reply is submitted
     * at once with an empty image field, together with the chosen time, text, submitState and
     * questionId.
     */
    private fun uploadAndSubmitReply() {
        uploadedUrls = ""
        if (replyPicList.size > 0) {
            currentUploadIndex = 0
            needUpload = replyPicList
            presenter.uploadFile(buildImagePart(needUpload[currentUploadIndex].compressPath))
        } else {
            presenter.replyProblem(QuestionDetailRsp.ProblemResponseDto(
                replyTimestamp, 0L, replyContent, "", "", "",
                "", submitState, questionId, BaseConstant.textTwo))
        }
    }

    /**
     * Wraps one file as a multipart part under the field name "file", using the file's own name.
     */
    private fun buildImagePart(path: String): MultipartBody.Part {
        val file = File(path)
        // The type comes from the part of the path after the last dot. For example, "/x/a.jpg"
        // gives "image/jpg", and "/x/a.jpeg" gives "image/jpeg".
        val suffix = file.absolutePath.substring(file.absolutePath.lastIndexOf('.') + 1, file.absolutePath.length) ?: "png"
        val fileRQ = RequestBody.create("image/$suffix".toMediaTypeOrNull(), file)
        return MultipartBody.Part.createFormData("file", file.name, fileRQ)
    }

    private fun submitEvaluateRequest(urls: String?) {
        // A re-evaluation carries at most two image fields. "u1,u2,u3" sends u1 and u2, "u1" sends
        // u1 and "", and no URLs sends two empty strings. It targets the id of the existing
        // evaluation. A first evaluation instead passes the whole URL string together with
        // questionId.
        if (hasEvaluate) {
            //复评，最多两张图片
            val imgUrl1: String
            val imgUrl2: String
            if (!TextUtils.isEmpty(urls)) {
                val imgs = urls?.split(",")
                if (imgs?.size!! >= 2) {
                    imgUrl1 = imgs[0]
                    imgUrl2 = imgs[1]
                } else if (imgs.size == 1) {
                    imgUrl1 = imgs[0]
                    imgUrl2 = ""
                } else {
                    imgUrl1 = ""
                    imgUrl2 = ""
                }
            } else {
                imgUrl1 = ""
                imgUrl2 = ""
            }
            presenter.updateEvaluate(EvaluateReq(et_evalute_content.text.trim().toString(),
                    evaluateId = questionDetail?.evaluate!!.id,
                    num = evaluateScore.toString(),
                    picUrlSt = imgUrl1,
                    picUrlNd = imgUrl2))
        } else {
            presenter.submitEvaluate(EvaluateReq(
                    et_evalute_content.text.trim().toString(), "", "", urls,
                    evaluateScore.toString(), questionId))
        }
    }

    /**
     * Subtracted from the current time to give the earliest selectable time; when future times are
     * allowed, it is also added to give the latest.
     */
    private var maxTimeSpan: Long = 315360000000L
    /**
     * Bounds are computed once, when the dialog is built. With allowBefore true the maximum is the
     * build time itself, so times after the screen opened cannot be picked.
     */
    private fun initTimePicker(allowBefore: Boolean) {

        val builder = TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("")
                .setCyclic(true)
                .setMinMillseconds(System.currentTimeMillis() - maxTimeSpan)//设置时间长度
                .setMaxMillseconds(if (allowBefore) System.currentTimeMillis() else System.currentTimeMillis() + maxTimeSpan)//设置时间长度
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(resources.getColor(R.color.common_red))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(resources.getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(resources.getColor(R.color.common_red))
                .setWheelItemTextSize(12)
        builder.setYearText("年")
        builder.setMonthText("月")
        builder.setDayText("日")
        builder.setHourText("时")
        builder.setMinuteText("分")
        timePickerDialog = builder.build()
    }

    /**
     * Stores the picked milliseconds for validation and submission and shows them formatted as
     * date, hour and minute.
     */
    override fun onDateSet(timePickerView: TimePickerDialog, millSeconds: Long) {
        val str = formatTime(millSeconds)
        mReplyTimeTv?.text = str
        replyTimestamp = millSeconds
    }

    /**
     * On a non-null response, fills the sections from the presenter's root data, not from rsp. The
     * order is basic info, then department, then chief, and finally the submit button is shown
     * when zgEdit is 1.
     */
    override fun showModuleDetail(rsp: ApplyModuleDatailRsp?) {
        if (rsp != null) {
            fillApplyModuleBasic()
            fillDeptEvaluate()
            fillChiefEvaluate()
            setSubmitApplyVisible(rsp.data?.zgEdit == 1)
        }
    }

    /**
     * The inline form appears only when both the caller asks for it and this instance was opened
     * with the evaluation layout.
     */
    private fun setEvaluateLayoutVisible(visible: Boolean) {
        if (visible && showEvaluateLayout) {
            ll_evalute.visibility = View.VISIBLE
        } else {
            ll_evalute.visibility = View.GONE
        }
    }

    /**
     * Only shows the submit row and never hides it, so any earlier filler that showed it keeps it
     * visible.
     */
    private fun setSubmitApplyVisible(visible: Boolean) {
        if (visible) {
            ll_submit_apply_module.visibility = View.VISIBLE
        }
    }

    fun setApplyModuleExpanded(expanded: Boolean) {
        applyModuleExpanded = expanded
    }

    /**
     * A positive chief score fills the stars at half its value (8 gives 4 stars), locks them and
     * shows read-only text. zgEdit 1 switches back to editable fields. evalStatus 1 shows both
     * sections and offers submit when evalstate is 2; statuses 2 and 3 show the chief section only
     * when a score exists.
     */
    private fun fillChiefEvaluate() {
        val chiefScore: Float? = presenter.getRootData()?.workSample?.chiefScore
        if (chiefScore != null && chiefScore > 0) {
            company_star.setStar((chiefScore.toDouble() / 2.0).toFloat())
            company_star.isClickable = false

            et_company_keywords.visibility = View.GONE
            tv_company_keywords.visibility = View.VISIBLE

            et_company_remark.visibility = View.GONE
            tv_company_remark.visibility = View.VISIBLE
        } else {
            tv_company_keywords.visibility = View.GONE
            tv_company_remark.visibility = View.GONE
        }
        tv_company_keywords.text = presenter.getRootData()?.workSample?.chiefKey
        et_company_keywords.setText(presenter.getRootData()?.workSample?.chiefKey)
        tv_company_remark.text = presenter.getRootData()?.workSample?.chiefDesc
        et_company_remark.setText(presenter.getRootData()?.workSample?.chiefDesc)

        if (presenter.getRootData()?.zgEdit == 1) {
            et_company_keywords.visibility = View.VISIBLE
            tv_company_keywords.visibility = View.GONE
            company_star.isClickable = true
            et_company_remark.visibility = View.VISIBLE
            tv_company_remark.visibility = View.GONE
        }

        val evalStatus = presenter.getRootData()?.workSample?.evalStatus
        when (evalStatus?.toInt()) {
            1 -> {
                ll_dept_evalute.visibility = View.VISIBLE
                ll_company_evalute.visibility = View.VISIBLE
                if (presenter.getRootData()?.evalstate == 2) {
                    ll_submit_apply_module.visibility = View.VISIBLE
                }
            }
            2, 3 -> {
                if (chiefScore != null) {
                    ll_company_evalute.visibility = View.VISIBLE
                }
            }
            else -> {
            }
        }
    }

    /**
     * Mirrors the chief logic for the department score. Statuses 0, 2 and 3 show the department
     * section and offer submit when evalstate is 1.
     */
    private fun fillDeptEvaluate() {
        val deptScore: Float? = presenter.getRootData()?.workSample?.deptScore
        if (deptScore != null && deptScore > 0) {
            dept_star.setStar((deptScore.toDouble() / 2.0).toFloat())
            dept_star.isClickable = false
            tv_dept_evalute_tip.visibility = View.GONE

            tv_dept_keywords.visibility = View.VISIBLE
            et_dept_keywords.visibility = View.GONE

            tv_dept_remark.visibility = View.VISIBLE
            et_dept_remark.visibility = View.GONE
        } else {
            tv_dept_keywords.visibility = View.GONE
            tv_dept_remark.visibility = View.GONE
        }
        tv_dept_keywords.text = presenter.getRootData()?.workSample?.deptKey
        et_dept_keywords.setText(presenter.getRootData()?.workSample?.deptKey)
        tv_dept_remark.text = presenter.getRootData()?.workSample?.deptDesc
        et_dept_remark.setText(presenter.getRootData()?.workSample?.deptDesc)

        if (presenter.getRootData()?.zgEdit == 1) {
            tv_dept_keywords.visibility = View.GONE
            et_dept_keywords.visibility = View.VISIBLE
            dept_star.isClickable = true

            tv_dept_remark.visibility = View.GONE
            et_dept_remark.visibility = View.VISIBLE
        }

        val evalStatus = presenter.getRootData()?.workSample?.evalStatus
        when (evalStatus?.toInt()) {
            0, 2, 3 -> {
                ll_dept_evalute.visibility = View.VISIBLE
                if (presenter.getRootData()?.evalstate == 1) {
                    ll_submit_apply_module.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * An empty createTime is shown as the current time. With no simpleId (a first declaration) the
     * submit row is shown; otherwise a positive own score is drawn as locked stars at half its
     * value and the score tip is hidden.
     */
    private fun fillApplyModuleBasic() {

        val name = presenter.getRootData()?.workSample?.userName
        tv_apply_name.text = name

        val post = presenter.getRootData()?.workSample?.post
        tv_apply_post.text = post

        val dept = presenter.getRootData()?.workSample?.orgName
        tv_apply_dept.text = dept

        val time = presenter.getRootData()?.workSample?.createTime
        if (TextUtils.isEmpty(time)) {
            tv_apply_time.text = TimeUtils.getNowTimeStr("yyyy-MM-dd HH:mm:ss")
        } else {
            tv_apply_time.text = time
        }

        //首次申请
        if (TextUtils.isEmpty(simpleId)) {
            ll_submit_apply_module.visibility = View.VISIBLE
        } else {

            val myScore = presenter.getRootData()?.workSample?.myScore
            if (myScore != null && myScore > 0) {
                apply_star.setStar((myScore.toDouble() / 2.0).toFloat())
                apply_star.isClickable = false
            }

            tv_apply_score_tip.visibility = View.GONE
        }

    }

    /**
     * Only a response whose code is "success" closes the screen with RESULT_OK; anything else
     * leaves the screen as it is.
     */
    override fun showSubmitResult(rsp: SimpleBeanRsp?) {
        if (rsp != null && rsp.code == "success") {
            setResult(Activity.RESULT_OK)
            RxToast.success("样本评定成功！")
            finish()
        }
    }

    override fun showApplyResult(rsp: SimpleBeanRsp?) {
        if (rsp != null && rsp.code == "success") {
            setResult(Activity.RESULT_OK)
            RxToast.success("样本申报成功！")
            finish()
        }
    }

    /**
     * Any non-null response counts as a successful re-evaluation and closes the screen with
     * RESULT_OK.
     */
    override fun showReEvaluateResult(rsp: SimpleBeanRsp?) {
        if (rsp != null) {
            RxToast.success("复评成功")
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * 单张回复图片上传完成，继续上传或提交回复
     */
    override fun showError(t: String?) {
        // Receives the URL of one uploaded reply image; an empty value is ignored and nothing more
        // is uploaded or submitted. Example with three queued images: after the third URL the
        // index becomes 3, which is not below the size of 3, so the joined URLs are trimmed and
        // sent. isEditingReply chooses between modifying the reply and creating a new one.
        if (!TextUtils.isEmpty(t)) {
            uploadedUrls = uploadedUrls + (t + ",")
            currentUploadIndex++
            if (needUpload.size <= currentUploadIndex) {
                uploadedUrls = uploadedUrls?.let { it.substring(0, it.length - 1) }
                if (isEditingReply) {
                    presenter.modifyReply(ReplyMotifyReq(
                            editingReply!!.id, replyContent, uploadedUrls, BaseConstant.textTwo))
                } else {
                    presenter.replyProblem(QuestionDetailRsp.ProblemResponseDto(
                        replyTimestamp, 0L, replyContent, "", uploadedUrls, "",
                        "", submitState, questionId, BaseConstant.textTwo))
                }
            } else {
                //继续上传图片
                presenter.uploadFile(buildImagePart(needUpload[currentUploadIndex].compressPath))
            }
        }
    }

    /**
     * Formats to date plus hours and minutes; this is used for reply times and the fixed-time
     * field.
     */
    fun formatTime(time: Long): String? {
        return TimeUtils.getTimeStr(time, TimeUtils.PATTERN_YYYY_MM_DD_HH_MM)
    }

    /**
     * Keeps the order of og. contains() uses LocalMedia's equality, and editing works because kept
     * pictures are the same objects in both lists.
     */
    private fun intersectMedia(og: List<LocalMedia>, cur: List<LocalMedia>): List<LocalMedia> {
        val list = ArrayList<LocalMedia>()
        for (media in og) {
            if (cur.contains(media)) {
                list.add(media)
            }
        }
        return list
    }

    /**
     * Returns the pictures in cur that are not in og, in cur's order; uploadAndSubmitEdit uses
     * these as the ones to upload.
     */
    private fun subtractMedia(og: List<LocalMedia>, cur: List<LocalMedia>): ArrayList<LocalMedia> {
        val list = ArrayList<LocalMedia>()
        for (media in cur) {
            if (!og.contains(media)) {
                list.add(media)
            }
        }
        return list
    }

    /**
     * The file type comes from PreviewFileActivity.getFileType, or "png" when it returns null, and
     * FileUtil maps it to a MIME type. Every part uses the same form field name.
     */
    private fun getFiles(list: List<LocalMedia>, name: String): List<MultipartBody.Part> {
        val files = ArrayList<MultipartBody.Part>(list.size)
        for (i in 0 until list.size) {
            val file = File(list[i].compressPath)
            val fileType = PreviewFileActivity.getFileType(file.path) ?: "png"
            val mimeType = FileUtil.getMimeType(fileType)
            val requestFile = RequestBody.create(mimeType.toMediaTypeOrNull(), file)
            files.add(MultipartBody.Part.createFormData(name, file.name, requestFile))
        }
        return files
    }

    /**
     * 评价图片上传完成后提交评价
     */
    override fun showMessage(urls: String?) {
        // Gets the joined URLs of the evaluation images; an empty value sends no evaluation.
        if (!TextUtils.isEmpty(urls)) {
            submitEvaluateRequest(urls)
        }
    }

    /**
     * Restyles both buttons from dateValid, stores the response for the click checks, and
     * refreshes the menu. Outside declaration mode: with no evaluation yet, the evaluate button
     * needs authValid; with an evaluation but no re-evaluation, the re-evaluate button needs
     * replyValid; once both exist, neither button shows. A null response or null data hides both.
     */
    override fun showEvaluation(rsp: EvaluateRsp?) {
        if (rsp != null) {
            if (rsp.data != null) {
                updateEvaluateButton(rsp.data.dateValid)
                updateReEvaluateButton(rsp.data.dateValid)
                this.evaluateRsp = rsp
                this.hasApplySample = (rsp.data.applSample == 1)
                updateCommitButton()

                if (!applyModuleMode) {
                    if (evaluate == null) {
                        if (rsp.data.authValid) {
                            mEvaluateBtnContainerLL.visibility = View.VISIBLE
                            setEvaluateLayoutVisible(true)
                        } else {
                            mEvaluateBtnContainerLL.visibility = View.GONE
                            setEvaluateLayoutVisible(false)
                        }
                    } else {
                        mEvaluateBtnContainerLL.visibility = View.GONE

                        if (evaluateReply == null) {
                            if (rsp.data.replyValid) {
                                mReEvaluateBtnContainerLL.visibility = View.VISIBLE
                                setEvaluateLayoutVisible(true)
                            } else {
                                mReEvaluateBtnContainerLL.visibility = View.GONE
                                setEvaluateLayoutVisible(false)
                            }
                        } else {
                            mReEvaluateBtnContainerLL.visibility = View.GONE
                            setEvaluateLayoutVisible(false)
                        }
                    }
                }
            } else {
                mEvaluateBtnContainerLL.visibility = View.GONE
                mReEvaluateBtnContainerLL.visibility = View.GONE
            }
        } else {
            mEvaluateBtnContainerLL.visibility = View.GONE
            mReEvaluateBtnContainerLL.visibility = View.GONE
        }
    }

    /**
     * Shows the response data as text in the prompt, or hides the prompt when there is no data; a
     * null response changes nothing.
     */
    override fun showDeleteResult(rsp: SimpleBeanRsp?) {

        if (rsp != null) {
            if (rsp.data != null) {
                tv_prompt.text = rsp.data.toString()
                tv_prompt.visibility = View.VISIBLE
            } else {
                tv_prompt.visibility = View.GONE
            }
        }
    }

    /**
     * Closes with RESULT_OK so the screen that opened this evaluation instance reloads.
     */
    override fun showEvaluateResult(rsp: SimpleBeanRsp) {
        RxToast.success("评价成功")
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Rebinds the click on every call. The disabled style only changes the background, and onClick
     * itself refuses the action when dateValid is false.
     */
    fun updateReEvaluateButton(can: Boolean) {
        mReEvaluateBtn?.onClick(this)
        if (can) {
            mReEvaluateBtn?.setBackgroundResource(R.drawable.btn_bg_long)
        } else {
            mReEvaluateBtn?.setBackgroundResource(R.drawable.btn_bg_disable)
        }
    }

    private fun updateEvaluateButton(can: Boolean) {
        mEvaluateBtn?.onClick(this)
        if (can) {
            mEvaluateBtn?.setBackgroundResource(R.drawable.btn_bg_long)
        } else {
            mEvaluateBtn?.setBackgroundResource(R.drawable.btn_bg_disable)
        }
    }

    /**
     * Copies the full detail into the screen. Evaluation status is requested only when the last
     * reply is in state "3" or "4", so the evaluate buttons depend on that follow-up call.
     * questionDetail is stored before initEvaluateLayout runs, because that method reads it. An
     * edit value other than "0" or "1" leaves the editor as it was.
     */
    @SuppressLint("SetTextI18n")
    override fun showQuestionDetail(rsp: QuestionDetailRsp) {
        problemDtos = rsp.problemResponseDto
        startTime = rsp.startTime
        if (!TextUtils.isEmpty(rsp.edit)) {
            if ("0" == rsp.edit) {
                mReplyEditContainerLL.setVisible(true)
                mReplyEditPicRv.setVisible(true)
                mReplySubmitBtnContainerLL.setVisible(true)
                canEditReply = true
            } else if ("1" == rsp.edit) {
                mReplyEditContainerLL.setVisible(false)
                mReplyEditPicRv.setVisible(false)
                mReplySubmitBtnContainerLL.setVisible(false)
                canEditReply = false
            }
        }
        evaluate = rsp.evaluate
        evaluateReply = rsp.evaluateReply

        val repDetail = rsp.problemResponseDto
        if (repDetail != null && repDetail.size > 0) {
            val reply = repDetail[repDetail.size - 1]
            if (reply?.state == "3" || reply?.state == "4") {//整改结束或完成后不能再回复
                mReplySubmitBtnContainerLL.setVisible(false)
                mReplyMotifyBtnContainerLL.setVisible(false)
                mReplyEditPicRv.setVisible(false)
                mReplyEditContainerLL.setVisible(false)

                // The answer arrives in showEvaluation, which decides between the evaluate and
                // re-evaluate buttons.
                presenter.loadEvaluate(EvaluateReq("", "", "", "", "", questionId, BaseConstant.textTwo))
            }
        }

        // An existing evaluation replaces the evaluate button with a read-only block, and
        // hasEvaluate makes the form and category request work as a re-evaluation.
        if (evaluate != null && !applyModuleMode) {
            hasEvaluate = true
            mEvaluateBtnContainerLL.visibility = View.GONE
            ll_show_evaluate_layout.visibility = View.VISIBLE
            val time = TimeUtils.getTimeStr(evaluate!!.updateTime, TimeUtils.PATTERN_YYYY_MM_DD)
            tv_evaluate_title.text = evaluate!!.evaluateName + "于 " + time + " 对此评价"
            tv_evaluate_score.text = evaluate!!.num + "分"
            tv_evaluate_content.text = evaluate!!.content ?: ""
            if (!TextUtils.isEmpty(evaluate!!.imageList)) {
                val list = evaluate!!.imageList?.split(",")
                val imglist = ArrayList<String>()
                if ((list?.size ?: 0) > 0) {
                    list?.forEach {
                        imglist.add(it)
                    }
                }
                evaluateImageAdapter?.setNewData(imglist)
            }
        }
        if (evaluateReply != null && !applyModuleMode) {
            mReEvaluateBtn.visibility = View.GONE
            ll_show_reEvaluate_layout.visibility = View.VISIBLE
            val time = TimeUtils.getTimeStr(evaluateReply!!.updateTime, TimeUtils.PATTERN_YYYY_MM_DD)
            tv_reEvaluate_title.text = evaluateReply!!.replyName + "于 " + time + " 对" + evaluateReply!!.evaluateName + "的评价进行了复评"
            tv_reEvaluate_score.text = evaluateReply!!.num + "分"
            tv_reEvaluate_content.text = evaluateReply!!.content ?: ""
            if (!TextUtils.isEmpty(evaluateReply!!.imageList)) {
                val list = evaluateReply!!.imageList?.split(",")
                val imglist = ArrayList<String>()
                if ((list?.size ?: 0) > 0) {
                    list?.forEach {
                        imglist.add(it)
                    }
                }
                reEvaluateImageAdapter?.setNewData(imglist)
            }
        }
        // hasReplies is derived here, and toggleReplyEdit reads it to decide between editing the
        // last reply and opening the question editor.
        this.questionDetail = rsp
        this.hasReplies = rsp.problemResponseDto != null && rsp.problemResponseDto.size > 0
        tv_project_name.text = rsp.projectName
        mTypeTv.text = rsp.categoryName ?: ""
        categoryId = rsp.category
        mAreaTv.text = rsp.areaName ?: ""
        areaId = rsp.areaId
        mUnitTv.text = rsp.unitsName ?: ""
        unitsId = rsp.unitsId
        mResponsibleTv.text = rsp.personLiable ?: ""
        personLiableId = rsp.personLiableId
        personLiable = rsp.personLiable
        mNoticeTv.text = rsp.adviceName ?: ""
        adviceId = rsp.adviceId
        mFixedDateTimeTv.text = formatTime(rsp.startTime)
        mFixedReporterTv.text = rsp.reportName
        mQuestionContentTv.text = rsp.content
        tv_report_name.text = rsp.reportName
        tv_report_time.text = TimeUtils.getTimeStr(rsp.createTime, TimeUtils.DISPLAY_PATTERN)
        // An empty list becomes "" and empty parts are dropped, so "a,,b" gives [a, b] and ""
        // gives an empty grid.
        if (TextUtils.isEmpty(rsp.imageList)) rsp.imageList = ""
        val images = rsp.imageList!!.split(",")
        val list = ArrayList<String>()
        if (images.isNotEmpty()) {
            for (item in images) {
                if (!TextUtils.isEmpty(item)) {
                    list.add(item)
                }
            }
        }
        questionPicAdapter?.setNewData(list)
        val arrayList = ArrayList<ReplyInfo>()
        if (rsp.problemResponseDto != null) {
            for (replyItem in rsp.problemResponseDto) {
                // Each reply needs a non-null id. The time is kept both formatted for display and
                // raw, so an edit can restore replyTimestamp.
                val mId = replyItem!!.id!!
                val time = formatTime(replyItem.auditTime)
                val mReplayTiming = replyItem.auditTime
                val mIsComplete = replyItem.state ?: "0"
                val mReplyInfo = replyItem.content ?: ""
                val mImgs = replyItem.imageList ?: ""
                val mReplyName = replyItem.reportName ?: ""
                val createTime = TimeUtils.getTimeStr(replyItem.createTime, TimeUtils.DISPLAY_PATTERN) ?: ""
                arrayList.add(ReplyInfo(mId, time, mReplayTiming, mIsComplete, mReplyInfo, mImgs, mReplyName, createTime))
            }
        }
        replyAdapter?.setNewData(arrayList)
        // DBID names a locally saved reply draft. Its row decides below whether the editor opens
        // in edit or new-reply mode, and the firstLoad check means this happens only once.
        val dbid = intent.getStringExtra("DBID")

        val dbReply = SQLite.select()
                .from(ReplyModel::class.java)
                .where(QuestionModel_Table.idProperty.eq(dbid))
                .querySingle()

        //本地保存的回复已提交过，进入修改状态
        if (!TextUtils.isEmpty(dbid) && firstLoad && !TextUtils.isEmpty(dbReply?.netId)) {
            //将回复数据设置到编辑框中
            firstLoad = false
            // A draft with a netId was already submitted, so the last reply is taken out for
            // editing like in toggleReplyEdit. The text comes from the draft, while the time comes
            // from the server reply, and questionId is replaced by the draft's shortName.
            isEditingReply = true
            mReplyTimeIndexIv.setVisible(false)
            editingReply = replyAdapter!!.data[replyAdapter!!.data.size - 1]
            replyAdapter?.let { it.remove(it.data.size - 1) }
            mReplySubmitBtnContainerLL.setVisible(false)
            mReplyMotifyBtnContainerLL.setVisible(true)
            mReplyTimeTv.isEnabled = false
            questionId = dbReply?.shortName
            mReplyContentEt.setText(dbReply?.content ?: "")
            replyContent = dbReply?.content ?: ""
            mReplyTimeTv.text = editingReply?.time
            replyTimestamp = editingReply?.timestamp ?: 0L
        }
        //本地保存的回复尚未提交，进入新回复状态
        if (!TextUtils.isEmpty(dbid) && firstLoad && TextUtils.isEmpty(dbReply?.netId)) {
            //将回复数据设置到编辑框中
            firstLoad = false
            // A draft without a netId was never submitted, so the editor stays in new-reply mode
            // and gets the draft's text and audit time.
            isEditingReply = false
            mReplyTimeIndexIv.setVisible(true)
            mReplyTimeTv.isEnabled = true
            mReplySubmitBtnContainerLL.setVisible(true)
            mReplyMotifyBtnContainerLL.setVisible(false)
            questionId = dbReply?.shortName
            mReplyContentEt.setText(dbReply?.content ?: "")
            replyContent = dbReply?.content ?: ""
            mReplyTimeTv.text = formatTime(dbReply?.auditTime ?: 0L)
            replyTimestamp = dbReply?.auditTime ?: 0L
        }

        // Runs only in the evaluation layout, after questionDetail and hasEvaluate are set for
        // this response.
        if (showEvaluateLayout) {
            initEvaluateLayout()
            loadEvaluateStatus()
        }
        // The reporter's grade is loaded only in question mode, and reportId is kept for the grade
        // page opened from the title and the grade view.
        if (!TextUtils.isEmpty(rsp.reportId) && !applyModuleMode) {
            reportId = rsp.reportId
            presenter.loadUserGrade(rsp.reportId!!)  //加载上报人的等级数据
        }
        updateCommitButton()
    }

    /**
     * Requests one of two category codes, chosen by whether an evaluation already exists.
     */
    private fun loadEvaluateStatus() {
        presenter.loadCategory(if (hasEvaluate) "14" else "13")
    }

    private fun loadCooperationDetail() {
        if (!TextUtils.isEmpty(questionId)) {
            presenter.loadCooperationDetail(questionId!!)
        }
    }

    /**
     * Only acts in declaration mode. An existing simpleId loads by that id with type "2";
     * otherwise it loads by questionId with type "1".
     */
    private fun requestApplyModuleDetail() {
        if (applyModuleMode) {
            if (!TextUtils.isEmpty(simpleId)) {
                presenter.loadApplyModuleDetail(ApplyModuleDetailReq(simpleId, "2", ""))
            } else if (!TextUtils.isEmpty(questionId)) {
                presenter.loadApplyModuleDetail(ApplyModuleDetailReq("", "1", questionId))
            }
        }
    }

    /**
     * The title depends on applyModuleMode, so the extras must be read before this runs. The back
     * icon goes through onClick, which returns RESULT_OK.
     */
    private fun initTitleBar() {
        val titleTv = findViewById<View>(R.id.mTitleTv) as TextView
        (findViewById<View>(R.id.mTitleTv) as TextView).setVisible(true)
        if (applyModuleMode) {
            titleTv.text = "样本申报"
        } else {
            titleTv.text = "详情"
        }
        val backIv = findViewById<View>(R.id.mBackIv) as ImageView
        backIv.setVisible(true)
        backIv.onClick(this)
    }

    private fun initCooperationList() {
        val linearLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this)
        rc_cooperation_list?.layoutManager = linearLayoutManager

        // Adds a thin divider between rows and binds the reply button to onClick.
        rc_cooperation_list.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(this)
                .color(Color.parseColor("#D8D8D8")).build()
        )
        cooperationAdapter = CooperationReplayListAdapter()
        rc_cooperation_list?.adapter = cooperationAdapter
        btn_cooperation_relay.onClick(this)
    }

    /**
     * Without a flow the section is hidden. Otherwise the first row is the flow itself, with its
     * appointTime and the flag false, followed by one row per reply with a null appointTime and
     * the flag true. Every row passes the flow's reportName. The reply box shows only when
     * isCanReply is "1".
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun showCooperationDetail(rsp: CooperationDetailRsp?) {
        if (rsp != null) {
            if (rsp.data?.problemFlow == null) {
                ll_cooperation_root.visibility = View.GONE
            } else {
                ll_cooperation_root.visibility = View.VISIBLE

                val list = ArrayList<CooperationReplayListAdapter.CooperationReplayListItem>()
                val problemFlow = rsp.data.problemFlow
                val reportName = problemFlow.reportName
                list.add(
                    CooperationReplayListAdapter.CooperationReplayListItem(
                        reportName,
                        problemFlow.flowUserNames,
                        problemFlow.createTime,
                        problemFlow.content,
                        problemFlow.appointTime,
                        false
                    )
                )

                if (problemFlow.pfReplyList != null
                    && problemFlow.pfReplyList.isNotEmpty()) {
                    problemFlow.pfReplyList.forEach {
                        list.add(
                            CooperationReplayListAdapter.CooperationReplayListItem(
                                reportName,
                                it.userName,
                                it.createTime,
                                it.content,
                                null,
                                true
                            )
                        )
                    }
                }

                cooperationAdapter?.setNewData(list)
                cooperationAdapter?.notifyDataSetChanged()

                if (rsp.data.isCanReply == "1") {
                    ll_cooperation_replay.visibility = View.VISIBLE
                } else {
                    ll_cooperation_replay.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Medal types "1", "2" and "3" fill the labor, study and skill scores; any other type is
     * ignored. The reporter's phone is stored, and tapping the view opens the grade page for
     * reportId.
     */
    override fun showUserGrade(rsp: UserGradeRsp?) {
        if (rsp != null) {
            grade_view.visibility = View.VISIBLE
            val item = UserGradeView.UserGradeViewItem()
            item.name = rsp.data?.user?.userName
            item.joinTime = UserGradeView.UserGradeViewItem.formatWorkYears(rsp.data?.user?.joinYear)
            item.postName = rsp.data?.user?.title
            item.level = UserGradeView.UserGradeViewItem.parseStarScore(rsp.data?.user?.headType)

            val medals = rsp.data?.userMedal
            if (!(medals == null || medals.isEmpty())) {
                for (medal in rsp.data?.userMedal!!) {
                    when (medal.medalType) {
                        "1" -> {
                            item.laborScore =
                                UserGradeView.UserGradeViewItem.parseStarType(medal)
                        }
                        "2" -> {
                            item.studyScore =
                                UserGradeView.UserGradeViewItem.parseStarType(medal)
                        }
                        "3" -> {
                            item.skillScore =
                                UserGradeView.UserGradeViewItem.parseStarType(medal)
                        }
                    }
                }
            }

            grade_view.setItem(item)
            phone = rsp.data?.user?.phone

            grade_view.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    openGradeWeb(reportId)
                }
            })
        }
    }

    fun openGradeWeb(id: String?) {
        UserGradeWebActivity.launch(this, id)
    }

    /**
     * Sets an absolute rotation around the view's centre, so switching between 90 and -90 turns
     * the arrow from one way to the other.
     */
    private fun rotateView(view: View, rotation: Float) {
        view.pivotX = view.width / 2f
        view.pivotY = view.height / 2f
        view.rotation = rotation
    }

    /**
     * Colours only the first occurrence of the keyword. The keyword must appear in the text; the
     * titles built in initEvaluateLayout always contain it.
     */
    private fun highlightKeyword(text: String, keyword: String): SpannableStringBuilder {
        val ssb = SpannableStringBuilder()
        ssb.append(text)
        if (!TextUtils.isEmpty(keyword)) {
            val index = text.indexOf(keyword)
            ssb.setSpan(
                    ForegroundColorSpan(Color.parseColor("#4AA0FF")),
                    index,
                    index + keyword.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return ssb
    }

}
