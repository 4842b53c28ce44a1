/*
 * Shows locally saved drafts (questions, replies and work records read from SQLite through DBFlow)
 * as a timeline, with per-category counts on labels and pie-chart shares. Tapping a category tile
 * moves the pulse animation to its chart and reloads the list from the matching table; each reload
 * raises a generation counter so only the newest asynchronous query fills the shared items list.
 * The upload button queues a MyHandler on a single-thread executor, which chains image uploads
 * through the presenter and then sends the add or modify request. Success callbacks and
 * ShowCommited bus events delete the sent draft row, refresh counts and list, and post Event.Db.
 */
package com.vellevex.project.ui.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.BounceInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.vellevex.base.bean.Event
import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.common.BaseApplication
import com.vellevex.base.db.model.QuestionModel
import com.vellevex.base.db.model.QuestionModel_Table
import com.vellevex.base.db.model.ReplyModel
import com.vellevex.base.db.model.ReplyModel_Table
import com.vellevex.base.db.model.WorkModel
import com.vellevex.base.db.model.WorkModel_Table
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setOnClickAction
import com.vellevex.base.ext.setVisible
import com.vellevex.base.extra.drawable.AnimJagDrawable
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.FileProgressRequestBody
import com.vellevex.base.widgets.RxToast
import com.vellevex.base.widgets.TimeLineMarker
import com.vellevex.base.widgets.piechart.PieChart
import com.vellevex.project.R
import com.vellevex.project.bean.EditProjectWorkReq
import com.vellevex.project.bean.EditQuestionReq
import com.vellevex.project.bean.MotifyQuestionReq
import com.vellevex.project.bean.QuestionDetailRsp
import com.vellevex.project.bean.ReplyMotifyReq
import com.vellevex.project.injection.component.DaggerDraftComponent
import com.vellevex.project.injection.module.DraftModule
import com.vellevex.project.mvp.contract.DraftContract
import com.vellevex.project.mvp.presenter.DraftPresenter
import com.vellevex.project.widget.buttonprogressbar.ButtonProgressBar
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction

import java.io.File
import java.util.ArrayList
import java.util.concurrent.Executors

import kotlinx.android.synthetic.main.activity_work_temp_layout.*

import net.qiujuer.genius.kit.handler.Run
import net.qiujuer.genius.kit.handler.runable.Action

import okhttp3.MultipartBody

import rx.functions.Action1

import uk.co.chrisjenx.calligraphy.CalligraphyTypefaceSpan
import uk.co.chrisjenx.calligraphy.TypefaceUtils

/**
 * Draft screen reached through the router path on the annotation; it is the MVP view for
 * DraftPresenter and its own click listener, which handles only the back icon.
 */
@Route(path = "/projectCenter/worklist")
class WorkDraftActivity : BaseMvpActivity<DraftPresenter>(), DraftContract.View, View.OnClickListener {


    /**
     * Bound to items in initTopViews; the setter is private so other files can read the adapter
     * but not replace it.
     */
    var adapter: WorkDraftAdapter? = null
        private set
    /**
     * Last question rows read by reloadItems; replaced only by a callback that passes the
     * generation check.
     */
    var questionList: MutableList<QuestionModel>? = null
    /**
     * Last reply rows read by reloadItems, kept under the same generation rule as questionList.
     */
    var replyList: MutableList<ReplyModel>? = null
    /**
     * Last work rows read by loadWorkItems for the work type that was asked for.
     */
    var workList: MutableList<WorkModel>? = null
    /**
     * Pulse animator built once in initAnimator and shared by all tiles; it scales whichever chart
     * mainChart points to.
     */
    private var animator: ValueAnimator? = null

    //chart
    private var progressChart: PieChart? = null
    /**
     * One pie chart per category tile, each found inside its included tile layout in initTopViews;
     * updateCounts sets every chart's share with !!, so all must be set first.
     */
    private var problemFindChart: PieChart? = null
    private var sceneLookChart: PieChart? = null
    private var sideStandChart: PieChart? = null
    private var receiveMaterialChart: PieChart? = null
    private var receiveOrCheckChart: PieChart? = null
    private var planReviewChart: PieChart? = null
    private var extraWorkChart: PieChart? = null

    /**
     * Tile captions; updateCounts rewrites each with its title and count through setStatText and
     * dereferences them with !!, so it must run after initTopViews.
     */
    private var progressLabel: TextView? = null
    private var problemFindLabel: TextView? = null
    private var sceneLookLabel: TextView? = null
    private var sideStandLabel: TextView? = null
    private var receiveMaterialLabel: TextView? = null
    private var receiveOrCheckLabel: TextView? = null
    private var planReviewLabel: TextView? = null
    private var extraWorkLabel: TextView? = null

    /**
     * Single background thread for MyHandler runs, so queued uploads start one after another.
     * onDestroy shuts it down, after which no new upload can be queued.
     */
    internal val executor = Executors.newSingleThreadExecutor()
    /**
     * Chart of the tile tapped last. The pulse scales it, and the extra branch of the bus handler
     * uses it to pick which work type to reload. It is null until a tile is tapped.
     */
    private var mainChart: PieChart? = null
    /**
     * Backing list handed to the adapter. Reloads clear it and query callbacks refill it in place,
     * so the adapter and this field share one list object.
     */
    var items = mutableListOf<CommonItem>()
        private set

    // Raised by each reload; a query callback from an older reload leaves items alone.
    private var loadGeneration = 0

    // milliseconds in one day
    private val dayMillis = 86400000


    /**
     * Fills the list with question drafts and then reply drafts, each read by id ascending, up to
     * 1000 rows, through asynchronous queries. Both queries capture the same generation, so both
     * may append; each table's rows form their own timeline run from first to last.
     */
    internal fun reloadItems() {

        // The generation is taken before clearing, so any callback still pending from an earlier
        // reloadItems or loadWorkItems call sees a mismatch and drops its rows.
        val generation = ++loadGeneration
        // Cleared at once so the screen is empty while the queries run, instead of still showing
        // the previous category.
        items.clear()
        // Notifying right after the clear keeps the adapter in step with the now empty list until
        // a callback fills it.
        adapter?.notifyDataSetChanged()
        SQLite.select()
                .from(QuestionModel::class.java)
                .orderBy(QuestionModel_Table.idProperty, true)
                .limit(1000)
                .async()
                .queryListResultCallback(object : QueryTransaction.QueryResultListCallback<QuestionModel> {
                    override fun onListQueryResult(transaction: QueryTransaction<*>?, tResult: MutableList<QuestionModel>) {
                        // A newer reload has begun since this query started, so these rows must
                        // not be mixed into the list.
                        if (generation != loadGeneration) return
                        questionList = tResult
                        // An empty table adds nothing and skips setNewData; the list stays as
                        // cleared above, or as the other query filled it.
                        if (questionList?.isNotEmpty() == true) {
                            // The inclusive range ends at size minus 1, so every row is visited
                            // once.
                            for (i in 0..questionList?.size!!.minus(1)) {
                                val model = questionList!![i]
                                // The row class sets the timeline shape. With 3 rows, index 0 gets
                                // Level1Item, 1 gets Level2Item and 2 gets Level3Item. A single
                                // row gets Level4Item, and with 2 rows there is no middle one.
                                val item = when (i) {
                                    0 -> {
                                        if (questionList!!.size == 1) {
                                            Level4Item()
                                        } else {
                                            Level1Item()
                                        }
                                    }
                                    questionList!!.size - 1 -> Level3Item()
                                    else -> {
                                        Level2Item()
                                    }
                                }
                                // id is the local key later passed as the taskId of the submit
                                // calls. detail holds the server id, which is empty for a draft
                                // never sent.
                                item.id = model.id.orEmpty()
                                item.detail = model.netId.orEmpty()

                                item.timeOther = model.content.orEmpty()
                                // Whole days since startTime, truncated by daysSince.
                                item.daysText = "${daysSince(model.startTime)}"
                                item.shortName = model.shortName.orEmpty()
                                item.area = model.areaName.toString()
                                item.type = Type.QUESTION
                                item.subType = ""
                                item.extraNote = model.netImageList.orEmpty()
                                item.filePaths = model.localImageList.orEmpty()
                                item.questionModel = model
                                items.add(item)
                            }

                            // Passes the same items list again, so rows already added by the other
                            // query's callback stay in it.
                            adapter?.setNewData(items)
                        }
                    }
                })
                .execute()

        // Reply drafts are appended after whatever the question callback has already added, in the
        // order the two callbacks arrive.
        SQLite.select()
                .from(ReplyModel::class.java)
                .orderBy(ReplyModel_Table.idProperty, true)
                .limit(1000)
                .async()
                .queryListResultCallback(object : QueryTransaction.QueryResultListCallback<ReplyModel> {
                    override fun onListQueryResult(transaction: QueryTransaction<*>?, tResult: MutableList<ReplyModel>) {
                        // Same stale-callback check as the question query; both compare against
                        // the one generation taken at the start.
                        if (generation != loadGeneration) return
                        replyList = tResult
                        if (replyList?.isNotEmpty() == true) {
                            for (i in 0..replyList?.size!!.minus(1)) {
                                val model = replyList!![i]
                                val item = when (i) {
                                    0 -> {
                                        if (replyList!!.size == 1) {
                                            Level4Item()
                                        } else {
                                            Level1Item()
                                        }
                                    }
                                    replyList!!.size - 1 -> Level3Item()
                                    else -> {
                                        Level2Item()
                                    }
                                }
                                item.id = model.id.orEmpty()
                                item.timeOther = model.content.orEmpty()
                                // Reply rows count their days from auditTime rather than
                                // startTime.
                                item.daysText = "${daysSince(model.auditTime)}"
                                item.shortName = model.shortName.orEmpty()
                                item.detail = model.netId.orEmpty()
                                // REPLY routes this row through the reply branches of the upload
                                // click and of submitItem.
                                item.type = Type.REPLY
                                item.subType = ""
                                item.area = model.areaName.toString()
                                item.extraNote = model.netImageList.orEmpty()
                                item.filePaths = model.localImageList.orEmpty()
                                item.replyModel = model
                                items.add(item)
                            }
                            adapter?.setNewData(items)
                        }
                    }
                })
                .execute()
    }

    /**
     * Builds the pulse once: scale goes from 1.0 down to 0.96 and back over 2000 ms, restarting
     * endlessly until a tile tap or onDestroy cancels it. Only tile taps start it.
     */
    private fun initAnimator() {
        animator = ValueAnimator.ofFloat(1.0f, 0.96f, 1.0f)
        val bounceAnimation = animator as ValueAnimator

        // mainChart is read on every frame, so pointing it at another chart moves the pulse
        // without rebuilding the animator.
        bounceAnimation.addUpdateListener { valueAnimator ->
            mainChart?.scaleX = valueAnimator?.animatedValue as Float
            mainChart?.scaleY = valueAnimator?.animatedValue as Float
        }

        bounceAnimation.duration = 2000
        bounceAnimation.repeatCount = ValueAnimator.INFINITE
        bounceAnimation.repeatMode = ValueAnimator.RESTART
        bounceAnimation.interpolator = AccelerateDecelerateInterpolator()
    }

    /**
     * Wires the eight category tiles, which are included layouts sharing the same child ids, then
     * sets up the jagged header and the recycler. It must run before updateCounts, which uses the
     * charts and labels found here.
     */
    private fun initTopViews() {
        val layProgress = findViewById<RelativeLayout>(R.id.include_lay_progress)
        progressChart = layProgress.findViewById<PieChart>(R.id.item_sta_pie_chart)
        layProgress.findViewById<ImageView>(R.id.item_sta_iv).setImageResource(R.drawable.ic_project_progress)
        progressLabel = layProgress.findViewById<TextView>(R.id.item_sta_txt)
        progressLabel?.text = "工程进展"
        // Each tap stops the pulse, moves it to this tile's chart, restarts it, and reloads the
        // list for the work type string passed to loadWorkItems.
        layProgress.setOnClickAction {
            animator?.cancel()
            mainChart = progressChart
            animator?.start()

            loadWorkItems("5")
        }

        val layProblemFind = findViewById<RelativeLayout>(R.id.include_lay_problem_find)
        problemFindChart = layProblemFind.findViewById<PieChart>(R.id.item_sta_pie_chart)
        layProblemFind.findViewById<ImageView>(R.id.item_sta_iv).setImageResource(R.drawable.ic_problem_find)
        problemFindLabel = layProblemFind.findViewById<TextView>(R.id.item_sta_txt)
        problemFindLabel?.text = "现场问题"
        layProblemFind.setOnClickAction {
            animator?.cancel()
            mainChart = problemFindChart
            animator?.start()

            // The problem tile is the only one that reads question and reply drafts instead of a
            // single work type.
            reloadItems()
        }

        val laySceneLook = findViewById<RelativeLayout>(R.id.include_lay_scene_look)
        sceneLookChart = laySceneLook.findViewById<PieChart>(R.id.item_sta_pie_chart)
        laySceneLook.findViewById<ImageView>(R.id.item_sta_iv).setImageResource(R.drawable.ic_scene_look)
        sceneLookLabel = laySceneLook.findViewById<TextView>(R.id.item_sta_txt)
        sceneLookLabel?.text = "现场巡视"
        laySceneLook.setOnClickAction {
            animator?.cancel()
            mainChart = sceneLookChart
            animator?.start()

            loadWorkItems("1")
        }

        val laySideStand = findViewById<RelativeLayout>(R.id.include_lay_side_stand)
        sideStandChart = laySideStand.findViewById<PieChart>(R.id.item_sta_pie_chart)
        laySideStand.findViewById<ImageView>(R.id.item_sta_iv).setImageResource(R.drawable.ic_side_stand)
        sideStandLabel = laySideStand.findViewById<TextView>(R.id.item_sta_txt)
        sideStandLabel?.text = "旁站"
        laySideStand.setOnClickAction {
            animator?.cancel()
            mainChart = sideStandChart
            animator?.start()

            loadWorkItems("2")
        }

        val layReceiveMaterial = findViewById<RelativeLayout>(R.id.include_lay_receive_material)
        receiveMaterialChart = layReceiveMaterial.findViewById<PieChart>(R.id.item_sta_pie_chart)
        layReceiveMaterial.findViewById<ImageView>(R.id.item_sta_iv).setImageResource(R.drawable.ic_receive_material)
        receiveMaterialLabel = layReceiveMaterial.findViewById<TextView>(R.id.item_sta_txt)
        receiveMaterialLabel?.text = "材料验收及见证"
        layReceiveMaterial.setOnClickAction {
            animator?.cancel()
            mainChart = receiveMaterialChart
            animator?.start()

            loadWorkItems("3")
        }

        val layReceiveOrCheck = findViewById<RelativeLayout>(R.id.include_lay_receive_or_check)
        receiveOrCheckChart = layReceiveOrCheck.findViewById<PieChart>(R.id.item_sta_pie_chart)
        layReceiveOrCheck.findViewById<ImageView>(R.id.item_sta_iv).setImageResource(R.drawable.ic_receive_or_check)
        receiveOrCheckLabel = layReceiveOrCheck.findViewById<TextView>(R.id.item_sta_txt)
        receiveOrCheckLabel?.text = "验收或平行检验"
        layReceiveOrCheck.setOnClickAction {
            animator?.cancel()
            mainChart = receiveOrCheckChart
            animator?.start()

            loadWorkItems("4")
        }

        val layPlanReview = findViewById<RelativeLayout>(R.id.include_lay_plan_review)
        planReviewChart = layPlanReview.findViewById<PieChart>(R.id.item_sta_pie_chart)
        layPlanReview.findViewById<ImageView>(R.id.item_sta_iv).setImageResource(R.drawable.ic_plan_review)
        planReviewLabel = layPlanReview.findViewById<TextView>(R.id.item_sta_txt)
        planReviewLabel?.text = "方案审核及审批"
        layPlanReview.setOnClickAction {
            animator?.cancel()
            mainChart = planReviewChart
            animator?.start()

            loadWorkItems("6")
        }

        val layExtraWork = findViewById<RelativeLayout>(R.id.include_lay_extra_work)
        extraWorkChart = layExtraWork.findViewById<PieChart>(R.id.item_sta_pie_chart)
        layExtraWork.findViewById<ImageView>(R.id.item_sta_iv).setImageResource(R.drawable.ic_extra_work)
        extraWorkLabel = layExtraWork.findViewById<TextView>(R.id.item_sta_txt)
        extraWorkLabel?.text = "其他工作"
        layExtraWork.setOnClickAction {
            animator?.cancel()
            mainChart = extraWorkChart
            animator?.start()

            loadWorkItems("7")
        }

        // Mainly about code below for Jag (AnimJagDrawable)
        val jagDrawable = AnimJagDrawable()
        // The bottom inset of 36 gives the jag edge its room; the drawable receives the values as
        // given.
        jagDrawable.setJagInsets(Rect(0, 0, 0, 36))
        // The header is drawn on a software layer while it carries the jag drawable.
        mTop.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        mTop.setBackgroundDrawable(jagDrawable)
        jagDrawable.setColor(resources.getColor(R.color.common_red))
        jagDrawable.setAlpha(255)
        jagDrawable.nextJag()

        // The adapter is built over the shared items list, so later in-place changes to items
        // reach it.
        adapter = WorkDraftAdapter(items)
        mRecycler.layoutManager = LinearLayoutManager(BaseApplication.appContext,
                LinearLayoutManager.VERTICAL, false)
        mRecycler.adapter = adapter


    }

    /**
     * Counts rows per category synchronously on the calling thread, then writes each tile's
     * caption and chart share. The problem tile counts question and reply drafts together.
     * Example: 3 problem rows, 1 progress row and none elsewhere give a total of 4, so the problem
     * chart gets 0.75, the progress chart 0.25 and the rest 0.
     */
    internal fun updateCounts() {
        val problemCount = SQLite.selectCountOf()
                .from(QuestionModel::class.java)
                .count() + SQLite.selectCountOf()
                .from(ReplyModel::class.java)
                .count()

        setStatText(problemFindLabel!!, "现场问题", problemCount.toInt())

        val progressCount = SQLite.selectCountOf()
                .from(WorkModel::class.java)
                .where(WorkModel_Table.workType.eq("5"))
                .count()
        setStatText(progressLabel!!, "工程进展", progressCount.toInt())

        val sceneLookCount = SQLite.selectCountOf()
                .from(WorkModel::class.java)
                .where(WorkModel_Table.workType.eq("1"))
                .count()
        setStatText(sceneLookLabel!!, "现场巡视", sceneLookCount.toInt())

        val sideStandCount = SQLite.selectCountOf()
                .from(WorkModel::class.java)
                .where(WorkModel_Table.workType.eq("2"))
                .count()
        setStatText(sideStandLabel!!, "旁站", sideStandCount.toInt())

        val receiveMaterialCount = SQLite.selectCountOf()
                .from(WorkModel::class.java)
                .where(WorkModel_Table.workType.eq("3"))
                .count()
        setStatText(receiveMaterialLabel!!, "材料验收及见证", receiveMaterialCount.toInt())

        val receiveOrCheckCount = SQLite.selectCountOf()
                .from(WorkModel::class.java)
                .where(WorkModel_Table.workType.eq("4"))
                .count()
        setStatText(receiveOrCheckLabel!!, "验收或平行检验", receiveOrCheckCount.toInt())

        val planReviewCount = SQLite.selectCountOf()
                .from(WorkModel::class.java)
                .where(WorkModel_Table.workType.eq("6"))
                .count()
        setStatText(planReviewLabel!!, "方案审核及审批", planReviewCount.toInt())

        val extraWorkCount = SQLite.selectCountOf()
                .from(WorkModel::class.java)
                .where(WorkModel_Table.workType.eq("7"))
                .count()
        setStatText(extraWorkLabel!!, "其他工作", extraWorkCount.toInt())

        val totalCount = problemCount + progressCount + sceneLookCount +
                sideStandCount + receiveMaterialCount + receiveOrCheckCount +
                planReviewCount + extraWorkCount

        // With no drafts at all, every chart is set to 0, which also keeps the division below from
        // running with a zero total.
        if (totalCount.toInt() == 0) {
            progressChart!!.setPercent(0f)
            problemFindChart!!.setPercent(0f)
            sceneLookChart!!.setPercent(0f)
            sideStandChart!!.setPercent(0f)
            receiveMaterialChart!!.setPercent(0f)
            receiveOrCheckChart!!.setPercent(0f)
            planReviewChart!!.setPercent(0f)
            extraWorkChart!!.setPercent(0f)
        } else {
            // A Long divided by a Float gives a Float fraction between 0 and 1; the eight
            // fractions sum to 1.
            progressChart!!.setPercent(progressCount / totalCount.toFloat())
            problemFindChart!!.setPercent(problemCount / totalCount.toFloat())
            sceneLookChart!!.setPercent(sceneLookCount / totalCount.toFloat())
            sideStandChart!!.setPercent(sideStandCount / totalCount.toFloat())
            receiveMaterialChart!!.setPercent(receiveMaterialCount / totalCount.toFloat())
            receiveOrCheckChart!!.setPercent(receiveOrCheckCount / totalCount.toFloat())
            planReviewChart!!.setPercent(planReviewCount / totalCount.toFloat())
            extraWorkChart!!.setPercent(extraWorkCount / totalCount.toFloat())
        }
    }

    /**
     * Only the back icon is routed here; other ids are ignored.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.mBackIv -> finish()
            else -> Unit
        }

    }


    /**
     * Order matters: the animator must exist before a tile can be tapped, and initTopViews finds
     * the labels and charts that updateCounts dereferences. The list stays empty until a tile is
     * tapped.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_work_temp_layout)

        mBackIv.setVisible(true)
        mBackIv.onClick2(this)

        initAnimator()
        initTopViews()
        updateCounts()

        // Listens for committed-draft events; registerInBus ties the subscription to this
        // activity.
        Bus.observe<Event.ShowCommited>()
                .subscribe(object : Action1<Event.ShowCommited> {
                    override fun call(event: Event.ShowCommited?) {
                        // Each known type deletes the matching local draft row by its id and
                        // reloads the affected list. Every event, known type or not, then
                        // refreshes counts and sends Event.Db.
                        when (event?.type) {
                            "question" -> {
                                SQLite
                                        .delete()
                                        .from(QuestionModel::class.java)
                                        .where(QuestionModel_Table.idProperty.eq(event?.id))
                                        .execute()
                                reloadItems()
                            }
                            "reply" -> {
                                SQLite
                                        .delete()
                                        .from(ReplyModel::class.java)
                                        .where(ReplyModel_Table.idProperty.eq(event?.id))
                                        .execute()
                                reloadItems()
                            }
                            "extra" -> {
                                SQLite
                                        .delete()
                                        .from(WorkModel::class.java)
                                        .where(WorkModel_Table.id.eq(event?.id))
                                        .execute()
                                // Reloads only when a work-type tile is selected. If the problem
                                // tile is selected or no tile has been tapped, nothing matches and
                                // the list is left as it is.
                                when (mainChart) {
                                    progressChart -> loadWorkItems("5")
                                    sceneLookChart -> loadWorkItems("1")
                                    sideStandChart -> loadWorkItems("2")
                                    receiveMaterialChart -> loadWorkItems("3")
                                    receiveOrCheckChart -> loadWorkItems("4")
                                    planReviewChart -> loadWorkItems("6")
                                    extraWorkChart -> loadWorkItems("7")
                                }
                            }
                        }
                        updateCounts()
                        // Tells other bus listeners that the draft tables have changed.
                        Bus.send(Event.Db())
                    }
                })
                .registerInBus(this@WorkDraftActivity)

    }

    /**
     * Cancelling the endless animator stops it from scaling the chart after the screen is gone.
     * Shutting down the executor lets an already queued upload run but refuses new ones.
     */
    override fun onDestroy() {
        animator?.cancel()
        executor.shutdown()
        super.onDestroy()
    }

    /**
     * Injects the presenter through the Dagger component and attaches this activity as its view;
     * the adapter's upload handlers use that presenter.
     */
    override fun initViews() {
        DaggerDraftComponent
                .builder()
                .activityComponent(activityComponent)
                .draftModule(DraftModule())
                .build()
                .inject(this)

        presenter.attachView(this)
    }

    /**
     * Fills the list with work drafts of one work type, by id ascending, up to 1000 rows. It
     * follows the same generation rule as reloadItems, so a late callback from a previously tapped
     * tile is dropped.
     */
    internal fun loadWorkItems(subType: String) {

        val generation = ++loadGeneration
        items.clear()
        adapter?.notifyDataSetChanged()
        SQLite.select()
                .from(WorkModel::class.java)
                .where(WorkModel_Table.workType.eq(subType))
                .orderBy(WorkModel_Table.id, true)
                .limit(1000)
                .async()
                .queryListResultCallback(object : QueryTransaction.QueryResultListCallback<WorkModel> {
                    override fun onListQueryResult(transaction: QueryTransaction<*>?, tResult: MutableList<WorkModel>) {
                        if (generation != loadGeneration) return
                        workList = tResult
                        if (workList?.isNotEmpty() == true) {
                            // Same timeline shape rule as reloadItems: a lone row is Level4Item;
                            // otherwise the first is Level1Item, the last is Level3Item and the
                            // rest are Level2Item.
                            for (i in 0 until workList?.size!!) {
                                val model = workList!![i]
                                val item = when (i) {
                                    0 -> {
                                        if (workList!!.size == 1) {
                                            Level4Item()
                                        } else {
                                            Level1Item()
                                        }
                                    }
                                    workList!!.size -1 -> Level3Item()
                                    else -> {
                                        Level2Item()
                                    }
                                }
                                item.id = model.id.orEmpty()
                                item.detail = model.netId.orEmpty()
                                item.timeOther = model.content.orEmpty()
                                item.daysText = "${daysSince(model.startTime)}"
                                item.shortName = model.shortName.orEmpty()
                                item.area = model.areaName.toString()
                                item.type = Type.EXTRA
                                // subType keeps the work type, so a later submit can reload this
                                // same tile's list through onWorkSubmitSuccess.
                                item.subType = subType
                                item.extraNote = model.netImageList.orEmpty()
                                item.filePaths = model.localImageList.orEmpty()
                                item.workModel = model

                                items.add(item)
                            }

                            adapter?.setNewData(items)
                        }
                    }
                })
                .execute()
    }

    /**
     * Failure callbacks only show a toast; the draft row stays in its table and can be submitted
     * again.
     */
    override fun onReplyMotifyFailed() {
        RxToast.error("问题回复修改失败")
    }

    /**
     * Success callbacks delete the sent draft by taskId, which is the item id submitItem passed
     * with the request, then refresh counts and the question-and-reply list.
     */
    override fun onQuestionMotifySuccess(taskId: String) {
        RxToast.success("问题修改成功")
        SQLite
                .delete()
                .from(QuestionModel::class.java)
                .where(QuestionModel_Table.idProperty.eq(taskId))
                .execute()
        Bus.send(Event.Db())
        updateCounts()
        reloadItems()
    }

    override fun onReplyAddSuccess(taskId: String) {
        RxToast.success("问题回复新增成功")
        SQLite
                .delete()
                .from(ReplyModel::class.java)
                .where(ReplyModel_Table.idProperty.eq(taskId))
                .execute()
        Bus.send(Event.Db())
        updateCounts()
        reloadItems()
    }

    /**
     * Same deletion and refresh as the other reply callback, but here Event.Db is sent after the
     * reloads start rather than before.
     */
    override fun onReplyMotifySuccess(taskId: String) {
        RxToast.success("问题回复修改成功")
        SQLite
                .delete()
                .from(ReplyModel::class.java)
                .where(ReplyModel_Table.idProperty.eq(taskId))
                .execute()
        updateCounts()
        reloadItems()
        Bus.send(Event.Db())
    }

    override fun onQuestionMotifyFailed() {
        RxToast.error("问题修改失败")
    }

    override fun onQuestionAddSuccess(simpleBeanRsp: SimpleBeanRsp, taskId: String) {
        RxToast.success("问题新增成功")
        SQLite
                .delete()
                .from(QuestionModel::class.java)
                .where(QuestionModel_Table.idProperty.eq(taskId))
                .execute()
        Bus.send(Event.Db())
        updateCounts()
        reloadItems()
    }

    /**
     * Deletes the sent work draft and reloads the list for the work type the submit carried, not
     * for whichever tile is selected now.
     */
    override fun onWorkSubmitSuccess(simpleBeanRsp: SimpleBeanRsp, taskId: String, subType: String) {
        RxToast.success("提交成功")
        SQLite
                .delete()
                .from(WorkModel::class.java)
                .where(WorkModel_Table.id.eq(taskId))
                .execute()
        Bus.send(Event.Db())
        updateCounts()
        loadWorkItems(subType)
    }

    /**
     * Builds a two-line caption: the title and newline in one size and colour, and the bracketed
     * count in a dimmer colour. Example: count 12 gives a head of (12), 4 characters long, so
     * headIndex is the title length plus 1 and the newline falls inside the first span.
     */
    private fun setStatText(label: TextView?, title: String, count: Int) {
        val all = "$title\n($count)"
        val head = "($count)"

        val headIndex = all.length - head.length
        val ssb = SpannableString(all)
        ssb.setSpan(AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.len_12)), 0, headIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(ForegroundColorSpan(resources.getColor(R.color.white_alpha_224)), 0, headIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The count span is inclusive at both ends, so text inserted at its edges would take the
        // same colour.
        ssb.setSpan(ForegroundColorSpan(resources.getColor(R.color.white_alpha_112)), headIndex, all.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        label?.text = ssb
    }

    /**
     * Integer division truncates: 3.5 elapsed days give 3, less than a day gives 0, and a time in
     * the future gives zero or a negative count.
     */
    private fun daysSince(time: Long): Int {
        return ((System.currentTimeMillis() - time) / dayMillis).toInt()
    }

    /**
     * Which table a row came from; it picks the branch in submitItem and the upload click, and
     * which success callback follows.
     */
    enum class Type {
        QUESTION, REPLY, EXTRA
    }

    /**
     * Row model shared by the four timeline row classes, which differ only in item type and so in
     * the shape drawn in convert. The loaders set exactly one of questionModel, replyModel and
     * workModel, matching type.
     */
    abstract class CommonItem : MultiItemEntity {
        /**
         * Total bytes of the row's local files. MyHandler sets it before uploading, and MyProgress
         * uses it as the 100 percent mark.
         */
        var size: Long = 0L
        /**
         * Last upload percent, kept on the row so a rebind in convert shows the same progress.
         */
        var progress = 0
        var questionModel: QuestionModel? = null
        var replyModel: ReplyModel? = null
        var workModel: WorkModel? = null
        /**
         * Sent as the status of a newly added reply. It starts as 2, and the reply menu toggle
         * sets it to 0.
         */
        var status = "2"
        var type = Type.QUESTION
        var subType = ""
        var area = ""
        var shortName = ""
        var detail = ""
        var daysText = ""
        var id = ""
        var timeOther = ""
        var extraNote = ""
        /**
         * Comma-separated local image paths to upload. extraNote holds the row's existing image
         * list, which is appended unchanged after the new urls on submit.
         */
        var filePaths = ""
    }

    /**
     * Upload progress for one file of a row. All MyProgress objects of a row share one list, so
     * each can total the bytes sent across every file of that row.
     */
    class MyProgress(helper: BaseViewHolder, item: CommonItem, listener: List<MyProgress>)
        : FileProgressRequestBody.ProgressListener {

        var holder: BaseViewHolder = helper
            private set
        private var item: CommonItem = item
        private var progressList: List<MyProgress> = listener

        /**
         * Percent last pushed to the progress bar; it is used to throttle UI updates.
         */
        private var lastPercent: Int = 0
        private var uploadedBytes:Long = 0

        /**
         * Called with the bytes sent so far for this file. The row percent is the sum over all the
         * row's files divided by item.size. Example: item.size 1000, an earlier file at 600 and
         * this one at 150 give 75.
         */
        override fun onProgress(uploadedBytes: Long) {

            this.uploadedBytes = uploadedBytes

            var total: Long = 0
            for (p in progressList) {
                total += p.uploadedBytes
            }
            val percent = (total * 100 / item.size).toInt()

            item.progress=percent

            // The bar is updated only after a rise of at least 9 points, or at 100. Example:
            // starting from 0, a report of 5 is skipped, while 9 is shown and becomes the new
            // mark.
            if (lastPercent + 9 <= percent || percent == 100) {
                lastPercent = percent

                // The bar change is posted to the UI thread through Run.onUiAsync.
                Run.onUiAsync(object:Action{
                    override fun call() {
                        holder.getView<ButtonProgressBar>(R.id.mUploadBpb).setProgress(percent)
                    }
                })

            }


        }
    }

    /**
     * Upload result hook passed to the presenter. uploadFile treats code 0 as success carrying the
     * file url, and code 1 as failure.
     */
    interface CallBack {
        fun onCallback(code: Int, url: String)
    }


    /**
     * Runs one row's submit, starting on the executor. It sizes the files, uploads them one after
     * another, and sends the request once all are done. Its fields carry the chain's state between
     * callbacks.
     */
    class MyHandler(helper: BaseViewHolder, item: CommonItem, mPresenter: DraftPresenter) : Runnable {

        var holder: BaseViewHolder = helper
            private set
        /**
         * Index into filePaths of the file now uploading; it advances only after a successful
         * upload.
         */
        private var uploadIndex = 0
        var item: CommonItem = item
            private set
        private var filePaths = listOf<String>()
        private var presenter: DraftPresenter = mPresenter

        private var progressList = ArrayList<MyProgress>()
        /**
         * Server urls of the files uploaded so far, in upload order.
         */
        private var uploadedUrls = ArrayList<String>()

        override fun run() {

            // Splitting an empty string gives one empty entry, so a row without images still gets
            // a list of size 1 and goes straight to submitItem.
            filePaths = item.filePaths.split(",")

            // File sizes are read here on the executor thread, before any upload starts.
            val totalSize = computeTotalSize(filePaths)
            item.size = totalSize

            // Cleared so a repeated run of this handler starts its totals and urls from scratch.
            progressList.clear()
            uploadedUrls.clear()

            uploadIndex = 0

            // Uploads only if the first path is non-empty and the file exists. Otherwise the row
            // is submitted with just its existing image list.
            if (filePaths.isNotEmpty() && !TextUtils.isEmpty(filePaths[uploadIndex]) && File(filePaths[uploadIndex]).exists()) {

                val file = File(filePaths[uploadIndex])

                // Added to the shared list before its upload starts, so its bytes count in every
                // later percent.
                val progress = MyProgress(holder, item, progressList)
                progressList.add(progress)

                // The requests start on the main thread, which shows their progress dialog.
                Run.onUiAsync(Action { uploadFile(file, progress) })
            } else {
                Run.onUiAsync(Action { submitItem() })
            }

        }

        private fun uploadFile(file: File, progress: MyProgress) {

            // Wraps the file so sent bytes are reported to progress; it goes out as the form part
            // named file.
            val fileRequestBody = FileProgressRequestBody(file, "application/octet-stream", progress)
            val part = MultipartBody.Part.createFormData("file", file.name, fileRequestBody)

            presenter.uploadImage(holder, object : CallBack {
                override fun onCallback(code: Int, url: String) {
                    // Code 1 resets the row's upload button and ends the chain. Codes other than 0
                    // and 1 do nothing, and the chain stops.
                    if (code == 1) {
                        holder.getView<ButtonProgressBar>(R.id.mUploadBpb).reset()
                    } else if (code == 0) {

                        uploadedUrls.add(url)

                        // Moves to the next path. Once past the last one, the chain ends by
                        // submitting.
                        uploadIndex++

                        if (uploadIndex < filePaths.size) {
                            val file = File(filePaths[uploadIndex])
                            val progress = MyProgress(holder, item, progressList)
                            progressList.add(progress)
                            uploadFile(file, progress)
                        } else {
                            submitItem()
                        }

                    }
                }
            }, part)
        }

        /**
         * Joins the uploaded urls and the row's existing image list into one comma-separated
         * string, then sends the request for the row's type with item.id as the taskId. Example:
         * urls a and b with extraNote c give a,b,c. With an empty extraNote the trailing comma is
         * dropped, giving a,b.
         */
        private fun submitItem() {
            var img = ""
            for (url in uploadedUrls) {
                img += ("${url},")
            }
            if (!TextUtils.isEmpty(item.extraNote)) {
                img += item.extraNote
            } else if (!TextUtils.isEmpty(img)) {
                img = img.substring(0, img.length - 1)
            }


            if (item.type == Type.QUESTION) {
                val question = item.questionModel!!
                // A server id means the question already exists on the server, so it is modified;
                // without one, it is added as new.
                if (!TextUtils.isEmpty(question.netId)) {
                    //说明是由接口请求获得的问题 要直接上传服务器修改
                    presenter.motifyQuestion(MotifyQuestionReq(question.adviceId,
                            question.adviceName,
                            question.areaId,
                            question.areaName,
                            question.category,
                            question.categoryName,
                            question.content,
                            question.netId,
                            img,
                            question.personLiableId,
                            question.personLiable,
                            "",
                            question.startTime,
                            question.endTime,
                            question.unitsId,
                            question.unitsName,
                            question.projectId
                    ), item.id)
                } else {
                    //提交服务器新问题
                    presenter.addQuestion(EditQuestionReq(question.adviceId,
                            question.adviceName,
                            question.areaId,
                            question.category,
                            question.content,
                            question.endTime,
                            "",
                            img,
                            question.personLiableId,
                            question.personLiable,
                            question.projectId,
                            question.startTime,
                            question.unitsId,
                            question.unitsName,
                            "0"),
                            item.id)


                }
            }

            if (item.type == Type.REPLY) {
                val reply = item.replyModel!!
                // The reply branch needs the server id and dbType to agree: a server id with
                // dbType 1 modifies, no server id with dbType 0 adds, and any other pairing sends
                // nothing.
                if (!TextUtils.isEmpty(reply.netId) && "1" == (item.replyModel!!.dbType)) {
                    //   修改问题回复 由网络id判断
                    presenter.motifyReply(ReplyMotifyReq(item.detail,
                            item.timeOther,
                            img,
                            reply.workParentId
                    ), item.id)
                }
                if (TextUtils.isEmpty(reply.netId) && "0" == (item.replyModel!!.dbType)) {
                    //   新增问题回复 由网络id判断
                    presenter.addReply(QuestionDetailRsp.ProblemResponseDto(item.replyModel?.auditTime ?: 0L,
                            0L,
                            item.replyModel?.content,
                            "",
                            img,
                            "",
                            "",
                            item.status,
                            reply.projectId,
                            reply.workParentId
                    ), item.id)
                }
            }
            // Work drafts always go through submitWork, which carries subType so the success
            // callback reloads that tile.
            if (item.type == Type.EXTRA) {
                val extra = item.workModel
                //  提交工程进展
                presenter.submitWork(EditProjectWorkReq(extra?.areaId,
                        extra?.areaName,
                        extra?.auditState,
                        extra?.category,
                        extra?.content,
                        extra?.endTime ?: 0L,
                        extra?.netId,
                        img,
                        extra?.jobType,
                        extra?.projectId,
                        extra?.reportId,
                        extra?.reportName,
                        extra?.startTime ?: 0L,
                        extra?.title,
                        extra?.workType,
                        extra?.categoryName,
                        extra?.jobName,
                        "", ""), item.id, item.subType)

            }
        }

        /**
         * Sums the lengths of the non-empty paths; File.length returns 0 for a missing file, so it
         * adds nothing.
         */
        private fun computeTotalSize(filePaths: List<String>): Long {
            var size: Long = 0
            for (path in filePaths) {
                if (TextUtils.isEmpty(path)) {
                    continue
                }
                val file = File(path)
                size += file.length()
            }
            return size
        }

    }


    /**
     * Binds every row to one layout under four item types and attaches the delete, upload, status
     * and edit actions. It is an inner class so it can reach the activity's executor and
     * presenter.
     */
    inner class WorkDraftAdapter(data: List<CommonItem>)
        : BaseMultiItemQuickAdapter<CommonItem, BaseViewHolder>(data) {
        /** The screen the rows belong to, for the row actions outside this class. */
        val activity get() = this@WorkDraftActivity


        /**
         * The four types are 1 to 4, since QUESTION's ordinal is 0. They match the getItemType
         * values of Level1Item to Level4Item and all use the same layout.
         */
        init {
            addItemType(Type.QUESTION.ordinal + 1, R.layout.item_work_draft_layout)
            addItemType(Type.QUESTION.ordinal + 2, R.layout.item_work_draft_layout)
            addItemType(Type.QUESTION.ordinal + 3, R.layout.item_work_draft_layout)
            addItemType(Type.QUESTION.ordinal + 4, R.layout.item_work_draft_layout)
        }

        override fun convert(helper: BaseViewHolder, item: CommonItem?) {
            // Clears the begin line on a first row, the end line on a last row, and both on a lone
            // row; middle rows keep both.
            when (helper.itemViewType) {
                Type.QUESTION.ordinal + 1 -> {         //first
                    helper.getView<TimeLineMarker>(R.id.item_time_line_view).setBeginLine(null)
                }
                Type.QUESTION.ordinal + 2 -> {
                    //middle do nothing
                }
                Type.QUESTION.ordinal + 3 -> {
                    //last
                    helper.getView<TimeLineMarker>(R.id.item_time_line_view).setEndLine(null)
                }
                Type.QUESTION.ordinal + 4 -> { //only one
                    helper.getView<TimeLineMarker>(R.id.item_time_line_view).setBeginLine(null)
                    helper.getView<TimeLineMarker>(R.id.item_time_line_view).setEndLine(null)
                }
            }

            // Per-row menu state is reset on every bind, because a recycled holder may still carry
            // buttons shown for another row.
            helper.getView<View>(R.id.mRedoBtn).setVisible(false)
            helper.getView<View>(R.id.mFailedBtn).setVisible(false)
            helper.getView<View>(R.id.mSuccessBtn).setVisible(false)
            helper.getView<ButtonProgressBar>(R.id.mUploadBpb).setmIsMenuOpen(false)

            helper.setText(R.id.item_time_line_txt_time_other, item?.timeOther.orEmpty())

                helper.setText(R.id.item_time_line_txt_brief, item?.shortName.orEmpty())
            helper.setText(R.id.item_time_line_txt_area, "${item?.area.orEmpty()}")

            // The spans below cover only the day number, whose length is taken before the suffix
            // is appended.
            val pos = item?.daysText?.length ?: 0
            val ssb = SpannableStringBuilder()
            ssb.append("${item?.daysText.orEmpty()} ").append("天前")
            val tf = TypefaceUtils.load(resources.assets,
                    "fonts/Hero.otf")
            ssb.setSpan(CalligraphyTypefaceSpan(tf), 0, pos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb.setSpan(AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.font_24)), 0, pos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb.setSpan(ForegroundColorSpan(resources.getColor(R.color.cyan_700)), 0, pos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            helper.getView<TextView>(R.id.item_time_line_txt_day)
                    .setText(ssb, TextView.BufferType.SPANNABLE)

            helper.getView<ButtonProgressBar>(R.id.mDeleteBpb).reset()
            helper.getView<ButtonProgressBar>(R.id.mDeleteBpb).setLoaderType(ButtonProgressBar.Type.INDETERMINATE)
            helper.getView<ButtonProgressBar>(R.id.mDeleteBpb).setOnClickListener(ConvertClickListener(this, item, helper))

            helper.getView<ButtonProgressBar>(R.id.mUploadBpb).reset()
            helper.getView<ButtonProgressBar>(R.id.mUploadBpb).setLoaderType(ButtonProgressBar.Type.INDETERMINATE)
            // Restores the row's stored progress after the reset above.
            helper.getView<ButtonProgressBar>(R.id.mUploadBpb).setProgress(item!!.progress)

            // A tap switches the bar to determinate mode, then either toggles the status menu or
            // queues the upload.
            helper.getView<ButtonProgressBar>(R.id.mUploadBpb).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    helper.getView<ButtonProgressBar>(R.id.mUploadBpb).reset()
                    helper.getView<ButtonProgressBar>(R.id.mUploadBpb).setLoaderType(ButtonProgressBar.Type.DETERMINATE)

                    if (item?.type == Type.REPLY) {
                        // A reply not yet on the server with dbType 0 needs a status first. The
                        // first tap opens the three status buttons and the next closes them;
                        // neither tap uploads, and both set status to 0.
                        if (TextUtils.isEmpty(item.detail) && "0" == item.replyModel!!.dbType) {
                            if (!helper.getView<ButtonProgressBar>(R.id.mUploadBpb).ismIsMenuOpen()) {
                                helper.getView<ButtonProgressBar>(R.id.mUploadBpb).setmIsMenuOpen(true)
                                showButtons(helper.getView(R.id.mRedoBtn), helper.getView(R.id.mFailedBtn), helper.getView(R.id.mSuccessBtn))
                                item.status = "0"
                                return
                            } else {
                                helper.getView<ButtonProgressBar>(R.id.mUploadBpb).setmIsMenuOpen(false)
                                hideButtons(helper.getView(R.id.mRedoBtn), helper.getView(R.id.mFailedBtn), helper.getView(R.id.mSuccessBtn))
                                item.status = "0"
                                return
                            }
                        }

                    }

                    // Queues the upload on the single-thread executor; MyHandler then posts the
                    // network calls back to the UI thread.
                    executor.execute(MyHandler(helper, item!!, presenter))
                }
            })

            // The status and edit actions are separate classes that receive this adapter, so they
            // can reach the activity through its activity property.
            helper.getView<View>(R.id.mRedoBtn).setOnClickAction(SubmitStatus2Action(this, item, helper))
            helper.getView<View>(R.id.mFailedBtn).setOnClickAction(SubmitStatus3Action(this, item, helper))
            helper.getView<View>(R.id.mSuccessBtn).setOnClickAction(SubmitStatus4Action(this, item, helper))

            helper.getView<View>(R.id.mItemLL).setOnClickAction(EditWorkItemAction(this, item))
        }

        /**
         * Plays the three hide animations together; each button uses its index to find the offset
         * it returns from.
         */
        private fun hideButtons(view: View, view1: View, view2: View) {
            hideButton(view, 0, 3, 150)
            hideButton(view1, 1, 3, 150)
            hideButton(view2, 2, 3, 150)
        }

        private fun showButtons(view: View, view1: View, view2: View) {
            showButton(view, 0, 3, 150)
            showButton(view1, 1, 3, 150)
            showButton(view2, 2, 3, 150)
        }

        /**
         * Moves one status button from its resting place out to an offset on its left while it
         * grows and fades in. Example with count 3 and width 150: index 0 goes to -150, index 1 to
         * -290 and index 2 to -430.
         */
        private fun showButton(viewUi: View, i: Int, count: Int, width: Int) {
            if (viewUi.visibility != View.VISIBLE) viewUi.setVisible(true)
            val lineWidth = (-1) * (420.0 / count) * i - width
            val set = AnimatorSet()
            set.playTogether(
                    // 平移动画
                    ObjectAnimator.ofFloat(viewUi, "translationX", 0f, lineWidth.toFloat()),
                    // 缩放动画
                    ObjectAnimator.ofFloat(viewUi, "scaleX", 0f, 1f),
                    ObjectAnimator.ofFloat(viewUi, "scaleY", 0f, 1f),
                    // 透明度动画
                    ObjectAnimator.ofFloat(viewUi, "alpha", 0f, 1f)
            )
            set.interpolator = BounceInterpolator()
            set.setDuration(800).start()
        }

        /**
         * Reverse of showButton: moves back from the same offset while shrinking to 0.1 and fading
         * out. The view stays visible afterwards, with alpha 0.
         */
        private fun hideButton(viewUi: View, i: Int, count: Int, width: Int) {
            if (viewUi.visibility != View.VISIBLE) viewUi.setVisible(true)
            // 计算属性值
            val lineWidth = (-1) * (420.0 / count) * i - width
            // 动画集合
            val set = AnimatorSet()
            set.playTogether(
                    // 平移动画
                    ObjectAnimator.ofFloat(viewUi, "translationX", lineWidth.toFloat(), 0f),
                    // 缩放动画
                    ObjectAnimator.ofFloat(viewUi, "scaleX", 1f, 0.1f),
                    ObjectAnimator.ofFloat(viewUi, "scaleY", 1f, 0.1f),
                    // 透明度动画
                    ObjectAnimator.ofFloat(viewUi, "alpha", 1f, 0f)
            )
            set.interpolator = BounceInterpolator()
            set.setDuration(800).start()
        }
    }

    /**
     * Row class for the first of several rows.
     */
    class Level1Item : CommonItem() {
        override fun getItemType(): Int {
            return Type.QUESTION.ordinal + 1
        }
    }

    class Level2Item : CommonItem() {
        override fun getItemType(): Int {
            return Type.QUESTION.ordinal + 2
        }
    }

    class Level3Item : CommonItem() {
        override fun getItemType(): Int {
            return Type.QUESTION.ordinal + 3
        }
    }

    /**
     * Row class for a list that has only one row.
     */
    class Level4Item : CommonItem() {
        override fun getItemType(): Int {
            return Type.QUESTION.ordinal + 4
        }
    }

}

// The draft screen's executor and reloads, for the row actions kept in their own files
internal fun getExecutor(activity: WorkDraftActivity) = activity.executor

/**
 * These top-level wrappers let other files call the activity's internal reloads through an
 * activity instance.
 */
internal fun updateCountsOf(activity: WorkDraftActivity) = activity.updateCounts()

internal fun reloadItemsOf(activity: WorkDraftActivity) = activity.reloadItems()

internal fun loadWorkItemsOf(activity: WorkDraftActivity, subType: String) = activity.loadWorkItems(subType)
