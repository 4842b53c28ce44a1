/*
 * Shows one performance record, identified by the "id" intent extra, and lets the user save it as
 * a draft, submit it, or submit an adjustment. onCreate wires the buttons and the status layout,
 * then calls loadData, which shows a loading layout and asks the presenter to load. The presenter
 * answers through showEditData, which fills the header fields, places a score fragment built from
 * presenter.scoreItem and hides buttons by presenter.activityType. Save and submit build requests
 * from presenter.otherItem or presenter.adjustItem, and showSaveResult or showSubmitResult closes
 * the screen with RESULT_OK when the response is non-null.
 */
package com.vellevex.project.ui.activity.NewPerformance.activity

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.ApiConstants
import com.vellevex.base.data.net.HostType
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.tools.KPITool
import com.vellevex.project.ui.activity.NewPerformance.bean.ProjectPerformanceEditRsp
import com.vellevex.project.ui.activity.NewPerformance.bean.ProjectPerformanceListReq
import com.vellevex.project.ui.activity.NewPerformance.bean.ProjectPerformanceSubmitReq
import com.vellevex.project.ui.activity.NewPerformance.injection.DaggerProjectPerformanceEditComponent
import com.vellevex.project.ui.activity.NewPerformance.injection.ProjectPerformanceEditModule
import com.vellevex.project.ui.activity.NewPerformance.mvp.ProjectPerformanceEditContract
import com.vellevex.project.ui.activity.NewPerformance.mvp.ProjectPerformanceEditPresenter
import com.vellevex.project.ui.activity.PerformanceActivity
import com.vellevex.project.ui.activity.ReimbursementDownloadActivity

import kotlinx.android.synthetic.main.activity_project_performance_edit.*

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

import org.jetbrains.anko.startActivity

//新绩效编辑界面
class ProjectPerformanceEditActivity : BaseMvpActivity<ProjectPerformanceEditPresenter>(),
    ProjectPerformanceEditContract.View, View.OnClickListener {

    /**
     * Null until initStatusLayout builds it. Every use goes through ?., so a call made before then
     * does nothing.
     */
    private var statusLayoutManager: StatusLayoutManager? = null
    /**
     * Sent as performanceId when loading and submitting, and placed in the download URL. After
     * onCreate it is never null, at worst "".
     */
    private var workItemId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_project_performance_edit)
        // A missing extra becomes "", so loadData returns early and nothing is ever loaded.
        workItemId = intent.getStringExtra("id") ?: ""
        // Must run before loadData, which needs statusLayoutManager to show the loading
        // layout. It also wires the save and submit buttons.
        initStatusLayout()
        loadData()
    }

    /**
     * Injection must come before attachView, because attachView is called on the injected
     * presenter field.
     */
    override fun initViews() {
        DaggerProjectPerformanceEditComponent.builder()
            .activityComponent(activityComponent)
            .projectPerformanceEditModule(ProjectPerformanceEditModule())
            .build()
            .inject(this)
        presenter.attachView(this)
    }

    /**
     * All three icons send their clicks to onClick through onClick2. mShareIV shows a download
     * icon and opens ReimbursementDownloadActivity, and mShareEditIV shows a history icon and
     * opens PerformanceActivity.
     */
    private fun initTitleBar() {
        val backIv = findViewById<View>(R.id.mBackIv) as ImageView
        backIv.setVisible(true)
        backIv.onClick2(this)

        (findViewById<View>(R.id.mTitleTv) as TextView).text = "绩效评定"

        val shareIv = findViewById<View>(R.id.mShareIV) as ImageView
        shareIv.setVisible(true)
        shareIv.onClick2(this)
        (findViewById<View>(R.id.mShareIV) as ImageView).setImageResource(R.drawable.ic_special_oparetion_download)

        val shareEditIv = findViewById<View>(R.id.mShareEditIV) as ImageView
        shareEditIv.setVisible(true)
        shareEditIv.onClick2(this)
        shareEditIv.setImageResource(R.drawable.ic_performance_history)
    }

    private fun initStatusLayout() {
        tv_save.setOnClickListener(this)
        tv_submit.setOnClickListener(this)
        initTitleBar()
        // The status layout wraps ll_root. Its error, empty and custom retry hooks all call
        // loadData, but the custom one only does so when the clicked view is mBgRCRL, the click id
        // passed along with the loading and failed layouts.
        StatusLayoutManager.Builder(ll_root).apply {
            setDefaultEmptyClickViewVisible(false)
            setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                override fun onCustomerChildClick(clickView: View) {
                    if (clickView.id == R.id.mBgRCRL) {
                        loadData()
                    }
                }

                override fun onErrorChildClick(clickView: View?) {
                    loadData()
                }

                override fun onEmptyChildClick(clickView: View?) {
                    loadData()
                }
            })
        }.also {
            statusLayoutManager = it.build()
        }
    }

    // 调整状态不显示保存按钮，明细状态隐藏底部栏
    private fun updateBottomButtons() {
        // adjust hides only save, so submit is left alone; detail hides the whole bottom bar; edit
        // keeps both buttons.
        if (presenter.activityType == ProjectPerformanceEditActivityType.adjust) {
            tv_save.visibility = View.GONE
        } else if (presenter.activityType == ProjectPerformanceEditActivityType.detail) {
            rl_bottom_layout.visibility = View.GONE
        }
    }

    fun loadData() {
        if (TextUtils.isEmpty(workItemId)) {
            return
        }
        // mBgRCRL is registered as the clickable view here, so tapping the loading layout starts
        // another loadData through onCustomerChildClick.
        statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.mBgRCRL)

        presenter.load(ProjectPerformanceListReq(performanceId = workItemId))
    }

    /**
     * A null response shows the failed layout with the same click id, so tapping it retries. With
     * a response, any missing nested field leaves its TextView set to null.
     */
    override fun showEditData(data: ProjectPerformanceEditRsp?) {
        if (data != null) {
            statusLayoutManager?.showSuccessLayout()
            tv_name.text = data.data?.userPerformance?.userName
            tv_job.text = data.data?.userPerformance?.postName
            tv_project_name.text = data.data?.userPerformance?.projectName
            tv_dept.text = data.data?.userPerformance?.orgName
            tv_month.text = data.data?.userPerformance?.checkMonth
            // The fragment's item is read from presenter state, not from data, so the presenter
            // must have filled scoreItem before calling this.
            showScoreFragment(presenter.scoreItem)
            updateBottomButtons()
        } else {
            statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
        }
    }

    /**
     * Handled the same as showSubmitResult, with the same toasts. setResult comes before finish so
     * the caller receives RESULT_OK.
     */
    override fun showSaveResult(data: SimpleBeanRsp?) {
        if (data != null) {
            setResult(Activity.RESULT_OK)
            finish()
            RxToast.success("提交成功")
        } else {
            RxToast.error("提交失败")
        }
    }

    override fun showSubmitResult(data: SimpleBeanRsp?) {
        if (data != null) {
            setResult(Activity.RESULT_OK)
            finish()
            RxToast.success("提交成功")
        } else {
            RxToast.error("提交失败")
        }
    }

    /**
     * replace swaps out any earlier score fragment, so a reload does not stack fragments. The item
     * travels as a Serializable argument under "item".
     */
    private fun showScoreFragment(item: ProjectPerformanceScoreRootFragment.Item?) {
        supportFragmentManager.beginTransaction().run {
            val fragment = ProjectPerformanceScoreRootFragment()
            fragment.arguments = Bundle().apply {
                putSerializable("item", item)
            }
            replace(R.id.ll_weidgts_layout, fragment)
            commit()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mBackIv -> finish()
            R.id.tv_save -> {
                submitPerformance(false)
            }
            R.id.tv_submit -> {
                // In adjust mode submit sends a single adjusted score; otherwise it sends the full
                // list with validation.
                if (presenter.activityType == ProjectPerformanceEditActivityType.adjust) {
                    submitAdjust()
                } else{
                    submitPerformance(true)
                }
            }
            R.id.mShareIV -> {
                // If rootData or userName is null, the string template puts the text null into the
                // title.
                startActivity<ReimbursementDownloadActivity>(Pair("title", "${presenter.rootData?.userPerformance?.userName}的绩效"), Pair("workItemId", workItemId!!), Pair("time", KPITool.getCurrentDate()), Pair("url", "${ApiConstants.getBaseUrl(HostType.wwwType)}/weixin/#/KpiPdExport/2/${workItemId!!}"))
            }
            R.id.mShareEditIV -> {
                // A missing name or userId is passed as "".
                startActivity<PerformanceActivity>(Pair("name", presenter.rootData?.userPerformance?.userName ?: ""), Pair("userId", presenter.rootData?.userPerformance?.userId?:""))
            }
        }
    }

    //调整状态下提交第一条评分
    private fun submitAdjust() {
        // first() throws if the list is empty. If items is null, firstItem is null and score and
        // remark are sent as null.
        val firstItem = presenter.adjustItem.items?.first()
        val listItem = ProjectPerformanceSubmitReq.ListItem(score = firstItem?.score, remark = firstItem?.remark, performanceId = workItemId)
        presenter.submitItem(listItem)
    }

    /**
     * Only submit (isSubmit true) runs checkResult; a non-empty error string is shown and stops
     * the request, and save skips the check. Status "1" means submit and "2" means save. Each
     * otherItem entry is copied as id, score and remark, and a null list sends an empty
     * upSecondList.
     */
    private fun submitPerformance(isSubmit: Boolean) {
        if (isSubmit) {
            val error = presenter.otherItem.checkResult()
            if (error?.isNotEmpty() == true) {
                RxToast.info(error)
                return
            }
        }
        val req = ProjectPerformanceSubmitReq(workItemId, if (isSubmit) "1" else "2")
        val items = arrayListOf<ProjectPerformanceSubmitReq.ListItem>()
        presenter.otherItem.items?.forEach {
            items.add(ProjectPerformanceSubmitReq.ListItem(id = it.id, score = it.score, remark = it.remark))
        }
        req.upSecondList = items
        presenter.submit(req)
    }


}
