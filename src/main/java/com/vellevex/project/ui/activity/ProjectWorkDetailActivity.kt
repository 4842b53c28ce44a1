/*
 * Shows one work record loaded by its id, with any evaluation and re-evaluation and their image
 * grids, and in sample mode also a sample declaration panel. Data flows from the presenter into
 * the show callbacks: showProjectWorkDetail caches the record and, outside sample mode, asks for
 * evaluation permissions and the reporter's grade, so showEvaluation can pick the visible buttons
 * from both the cached record and the permission data. Evaluating happens on a separate screen
 * opened for a result; when it returns OK the record is reloaded, which reruns the permission
 * check. Leaving by back, or after a successful submit, sets RESULT_OK for the caller.
 */
package com.vellevex.project.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.luck.picture.lib.manager.FullyGridLayoutManager
import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.common.BaseConstant
import com.vellevex.base.ext.onClick
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.TimeUtils
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.ApplyModuleDatailRsp
import com.vellevex.project.bean.ApplyModuleDetailReq
import com.vellevex.project.bean.ApplyModuleEvaluteReq
import com.vellevex.project.bean.EvaluateReq
import com.vellevex.project.bean.EvaluateRsp
import com.vellevex.project.bean.ProjectWorkDetailRsp
import com.vellevex.project.bean.UserGradeRsp
import com.vellevex.project.injection.component.DaggerProjectWorkDetailComponent
import com.vellevex.project.injection.module.ProjectWorkDetailModule
import com.vellevex.project.mvp.contract.ProjectWorkDetailContract
import com.vellevex.project.mvp.presenter.ProjectWorkDetailPresenter
import com.vellevex.project.tools.ProjectWorkTool
import com.vellevex.project.ui.adapter.MyImageGridAdapter
import com.vellevex.project.widget.UserGradeView
import kotlinx.android.synthetic.main.activity_project_work_detail.*

// 工作记录详情界面：查看记录、评价/复评（评价界面另开）、样本申报与评定
@Route(path = "/projectCenter/projectWorkDetail")
class ProjectWorkDetailActivity : BaseMvpActivity<ProjectWorkDetailPresenter>(), ProjectWorkDetailContract.View {

    // Empty when the "id" extra is missing; loadData then shows a toast and requests nothing.
    private var workId: String = ""
    // Starts from the intent and is replaced by the server's value whenever the loaded record has
    // a non-empty one.
    private var workType: String? = ""
    private var simpleId: String? = ""//样本申报的id
    // In this mode the sample panel is shown and the evaluation-permission and grade requests are
    // skipped.
    private var applyModuleMode = false//是否以样本申报模式打开

    // Null until the first detail arrives; showEvaluation and navigateToEvaluate read it, so
    // before then the buttons stay hidden and the forwarded names are empty.
    private var workDetail: ProjectWorkDetailRsp? = null
    // Kept so the evaluate buttons can check dateValid again at tap time.
    private var evaluateRsp: EvaluateRsp? = null

    // Only results carrying this code trigger the reload in onActivityResult.
    private val evaluateRequestCode = 34578
    private val workImageAdapter = MyImageGridAdapter()//记录图片
    private val evaluateImageAdapter = MyImageGridAdapter()//评价图片
    private val reEvaluateImageAdapter = MyImageGridAdapter()//复评图片

    override fun initViews() {
        DaggerProjectWorkDetailComponent.builder()
                .setActivityComponent(activityComponent)
                .setModule(ProjectWorkDetailModule())
                .build()
                .inject(this)
        // presenter is used by loadData at the end of onCreate, so it must be injected and
        // attached by then.
        presenter.attachView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_project_work_detail)
        workId = intent.getStringExtra("id") ?: ""
        workType = intent.getStringExtra("workType")
        simpleId = intent.getStringExtra("simpleId")
        applyModuleMode = intent.getBooleanExtra("isApplyModule", false)

        findViewById<TextView>(R.id.mTitleTv).text = if (applyModuleMode) "样本申报" else "详情"
        val backIv = findViewById<ImageView>(R.id.mBackIv)
        backIv.setVisible(true)
        // Routed through onBackPressed so the icon also returns RESULT_OK.
        backIv.onClick { onBackPressed() }

        // 图片点击后进入大图查看
        initImageList(rv_work_images, workImageAdapter, WorkImageClickListener)
        initImageList(recycler_evaluate, evaluateImageAdapter, EvaluateImageClickListener)
        initImageList(recycler_reEvaluate, reEvaluateImageAdapter, ReEvaluateImageClickListener)

        mEvaluateBtn.onClick { navigateToEvaluate(false) }
        mReEvaluateBtn.onClick { navigateToEvaluate(true) }
        // The submit button is wired only in sample mode; elsewhere the panel stays as the layout
        // defines it.
        if (applyModuleMode) {
            ll_apply_module.visibility = View.VISIBLE
            tv_submit_apply_module.onClick { submitApplyModule() }
        }
        loadData()
    }

    // The unchecked cast to BaseQuickAdapter<Any, *> is what lets the shared listener objects be
    // assigned; they in turn cast the data to ArrayList<String> for the photo viewer.
    @Suppress("UNCHECKED_CAST")
    private fun initImageList(list: RecyclerView, adapter: MyImageGridAdapter, listener: BaseQuickAdapter.OnItemClickListener) {
        // Three columns; nested scrolling is off so the grid moves with the outer page instead of
        // scrolling on its own.
        list.layoutManager = FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        list.isNestedScrollingEnabled = false
        list.adapter = adapter
        (adapter as BaseQuickAdapter<Any, *>).onItemClickListener = listener
    }

    private fun loadData() {
        if (TextUtils.isEmpty(workId)) {
            RxToast.info("没有工作id")
            return
        }
        // The record is always requested; the sample detail is also requested, but only in sample
        // mode.
        presenter.loadWorkDetail(workId)
        // 已有样本按 simpleId 查询，否则按工作记录查询
        if (applyModuleMode) {
            if (!TextUtils.isEmpty(simpleId)) {
                presenter.loadApplyModuleDetail(ApplyModuleDetailReq(simpleId, "2", ""))
            } else {
                presenter.loadApplyModuleDetail(ApplyModuleDetailReq("", "1", workId))
            }
        }
    }

    // Example: "a.jpg,,b.jpg" gives [a.jpg, b.jpg]; null gives an empty list.
    private fun splitImages(images: String?): List<String> =
            images?.split(",")?.filter { !TextUtils.isEmpty(it) } ?: listOf()

    // Runs on the first load and again after each reload, so the permission and grade requests
    // below are sent again every time.
    override fun showProjectWorkDetail(rsp: ProjectWorkDetailRsp) {
        workDetail = rsp
        if (!TextUtils.isEmpty(rsp.workType)) workType = rsp.workType
        tv_project_name.text = rsp.projectName
        tv_work_type.text = "工作类型：" + ProjectWorkTool.getWorkTypeName(workType ?: "")
        tv_category.text = "工程分类：" + rsp.categoryName
        tv_area.text = "区域：" + rsp.areaName
        tv_job.text = "岗位：" + rsp.jobName
        tv_work_time.text = "时间：" + TimeUtils.getTimeStr(rsp.startTime, TimeUtils.PATTERN_YYYY_MM_DD_HH_MM) +
                " - " + TimeUtils.getTimeStr(rsp.endTime, TimeUtils.PATTERN_YYYY_MM_DD_HH_MM)
        tv_content.text = rsp.content
        tv_report_name.text = "上报人：" + rsp.reportName
        tv_report_time.text = TimeUtils.getTimeStr(rsp.createTime, TimeUtils.DISPLAY_PATTERN)
        workImageAdapter.setNewData(splitImages(rsp.imageList))

        val evaluate = rsp.evaluate
        // A missing evaluation hides its section; the fields inside are only filled when it
        // exists.
        ll_show_evaluate_layout.setVisible(evaluate != null)
        if (evaluate != null) {
            tv_evaluate_title.text = evaluate.evaluateName + "于 " +
                    TimeUtils.getTimeStr(evaluate.updateTime, TimeUtils.PATTERN_YYYY_MM_DD) + " 对此评价"
            tv_evaluate_score.text = evaluate.num + "分"
            tv_evaluate_content.text = evaluate.content
            evaluateImageAdapter.setNewData(splitImages(evaluate.imageList))
        }
        val evaluateReply = rsp.evaluateReply
        ll_show_reEvaluate_layout.setVisible(evaluateReply != null)
        if (evaluateReply != null) {
            tv_reEvaluate_title.text = evaluateReply.replyName + "于 " +
                    TimeUtils.getTimeStr(evaluateReply.updateTime, TimeUtils.PATTERN_YYYY_MM_DD) +
                    " 对" + evaluateReply.evaluateName + "的评价进行了复评"
            tv_reEvaluate_score.text = evaluateReply.num + "分"
            tv_reEvaluate_content.text = evaluateReply.content
            reEvaluateImageAdapter.setNewData(splitImages(evaluateReply.imageList))
        }

        // Sample mode skips these requests, leaving both evaluate buttons in their layout state.
        if (!applyModuleMode) {
            // 评价权限决定评价/复评按钮是否显示
            presenter.requestEvaluation(EvaluateReq("", "", "", "", "", workId, BaseConstant.textTwo))
            if (!TextUtils.isEmpty(rsp.reportId)) {
                presenter.loadUserGrade(rsp.reportId)
            }
        }
    }

    // Example: no evaluation yet with authValid true shows only the evaluate button; an evaluation
    // without a reply and replyValid true shows only re-evaluate; with both present, or with a
    // null response, neither shows.
    override fun showEvaluation(rsp: EvaluateRsp?) {
        evaluateRsp = rsp
        val data = rsp?.data
        val detail = workDetail
        // 未评价时看评分权限，已评价未复评时看复评权限
        mEvaluateBtn.setVisible(data != null && detail != null && detail.evaluate == null && data.authValid)
        mReEvaluateBtn.setVisible(data != null && detail != null && detail.evaluate != null
                && detail.evaluateReply == null && data.replyValid)
        // dateValid only changes the background; the buttons stay clickable and navigateToEvaluate
        // repeats the check with a toast.
        val background = if (data?.dateValid == true) R.drawable.btn_bg_long else R.drawable.btn_bg_disable
        mEvaluateBtn.setBackgroundResource(background)
        mReEvaluateBtn.setBackgroundResource(background)
    }

    // A re-evaluation forwards the evaluator's name and the evaluation's update time; a first
    // evaluation forwards the reporter and the work start time; a missing time is sent as 0.
    private fun navigateToEvaluate(reEvaluate: Boolean) {
        if (evaluateRsp?.data?.dateValid != true) {
            RxToast.warning(if (reEvaluate) "只能复评当月评价哦！" else "只能评价当月内容哦！")
            return
        }
        ARouter.getInstance()
                .build("/projectCenter/projectWorkEvaluate")
                .withString("id", workId)
                .withString("workType", workType)
                .withString("reportName", if (reEvaluate) workDetail?.evaluate?.evaluateName else workDetail?.reportName)
                .withLong("startTime", if (reEvaluate) workDetail?.evaluate?.updateTime ?: 0L else workDetail?.startTime ?: 0L)
                .withBoolean("reEvalute", reEvaluate)
                .navigation(this, evaluateRequestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the change on to this screen's caller and reloads, which refreshes the sections
        // and the buttons.
        if (resultCode == Activity.RESULT_OK && requestCode == evaluateRequestCode) {
            setResult(Activity.RESULT_OK)
            presenter.loadWorkDetail(workId)
        }
    }

    override fun onBackPressed() {
        // 返回时列表总会刷新
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showUserGrade(rsp: UserGradeRsp?) {
        // Without user data the grade view is left untouched.
        val user = rsp?.data?.user ?: return
        val item = UserGradeView.UserGradeViewItem()
        item.name = user.userName
        item.joinTime = UserGradeView.UserGradeViewItem.formatWorkYears(user.joinYear ?: 0)
        item.postName = user.title
        item.level = UserGradeView.UserGradeViewItem.parseStarScore(user.headType ?: "")
        // 勋章类型 1、2、3 分别对应劳动、学习、技能
        rsp.data.userMedal?.forEach { medal ->
            when (medal.medalType) {
                "1" -> item.laborScore = UserGradeView.UserGradeViewItem.parseStarType(medal)
                "2" -> item.studyScore = UserGradeView.UserGradeViewItem.parseStarType(medal)
                "3" -> item.skillScore = UserGradeView.UserGradeViewItem.parseStarType(medal)
            }
        }
        // The view is made visible only once user data exists and the item is filled.
        grade_view.visibility = View.VISIBLE
        grade_view.setItem(item)
        // The click reads workDetail when tapped, so it uses the reporter id of the latest loaded
        // record.
        grade_view.onClick { UserGradeWebActivity.launch(this, workDetail?.reportId) }
    }

    /*----------样本申报----------*/

    override fun showModuleDetail(rsp: ApplyModuleDatailRsp?) {
        // Without a sample nothing in the panel is filled.
        val sample = rsp?.data?.workSample ?: return
        tv_apply_name.text = "申报人：" + (sample.userName ?: "")
        tv_apply_post.text = "岗位：" + (sample.post ?: "")
        tv_apply_dept.text = "部门：" + (sample.orgName ?: "")
        // A missing createTime shows the current time instead.
        tv_apply_time.text = "申报时间：" + (sample.createTime ?: TimeUtils.getNowTimeStr("yyyy-MM-dd HH:mm:ss"))
        // 星级为5星制，分数为10分制
        apply_star.rating = (sample.myScore ?: 0f) / 2
        if (!TextUtils.isEmpty(simpleId)) {
            // 已申报：自评只读，填写部门（或公司）评定
            apply_star.setIsIndicator(true)
            ll_apply_evaluate.visibility = View.VISIBLE
            // evalStatus "1" selects the chief score, keywords and remark with the 公司评定 label; any
            // other value, including null, selects the department fields.
            val chief = sample.evalStatus == "1"
            tv_apply_evaluate_tip.text = if (chief) "公司评定" else "部门评定"
            // Same halving as the self score: a stored 7 shows 3.5 stars; a null score shows 0.
            evaluate_star.rating = ((if (chief) sample.chiefScore else sample.deptScore) ?: 0f) / 2
            et_apply_keywords.setText(if (chief) sample.chiefKey else sample.deptKey)
            et_apply_remark.setText(if (chief) sample.chiefDesc else sample.deptDesc)
        }
    }

    private fun submitApplyModule() {
        // Reads the sample the presenter kept from the last detail load, so submitting before it
        // arrives only shows a toast.
        val sample = presenter.rootData?.workSample
        if (sample == null) {
            RxToast.info("数据不全，无法提交")
            return
        }
        if (TextUtils.isEmpty(simpleId)) {
            //首次申报
            sample.myScore = apply_star.rating * 2
            // The self score is written into the loaded sample itself before sending: 3.5 stars
            // become 7.0.
            presenter.submitApplyDetail(sample)
            return
        }
        val score = evaluate_star.rating * 2
        // A rating of zero is rejected before anything is sent.
        if (score <= 0f) {
            RxToast.info("请评定星级")
            return
        }
        val keyword = et_apply_keywords.text.toString()
        val remark = et_apply_remark.text.toString()
        // Mirrors showModuleDetail: evalStatus "1" sends type "2" with the remark as chiefDesc,
        // anything else sends type "1" with deptDesc; for example 4 stars go out as score 8.0.
        val req = if (sample.evalStatus == "1") {
            ApplyModuleEvaluteReq(simpleId, "2", score, keyword, chiefDesc = remark)
        } else {
            ApplyModuleEvaluteReq(simpleId, "1", score, keyword, deptDesc = remark)
        }
        presenter.submitApplyEvaluation(req)
    }

    override fun showApplyResult(rsp: SimpleBeanRsp?) {
        // Any other response leaves the screen open without a message.
        if (rsp != null && rsp.code == "success") {
            RxToast.success("样本申报成功！")
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun showSubmitResult(rsp: SimpleBeanRsp?) {
        if (rsp != null && rsp.code == "success") {
            RxToast.success("样本评定成功！")
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /*----------评价在评价界面完成，以下结果本界面不再发起----------*/

    override fun showEvaluateResult(rsp: SimpleBeanRsp) {
        // Any evaluate or update result triggers a fresh load of the record.
        presenter.loadWorkDetail(workId)
    }

    override fun showUpdateResult(rsp: SimpleBeanRsp?) {
        presenter.loadWorkDetail(workId)
    }

    override fun showUploadResult(ids: String) {
    }

    override fun showMessage(s: String) {
        RxToast.info(s)
    }

    override fun showDeleteResult(rsp: SimpleBeanRsp?) {
        // Unlike the submit results, any non-null response closes the screen with RESULT_OK,
        // whatever its code.
        if (rsp != null) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
