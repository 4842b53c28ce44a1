/*
 * Shows the current project's data cabinet as a three-column grid of menu entries and opens a
 * different screen for each entry's type. onCreate reads the "type" and "title" extras, builds the
 * title bar, the grid and the pull-to-refresh layout, wraps the content in a status layout, and
 * then makes the first request. requestData asks the presenter for the menu using
 * BaseConstant.projectId, the type and the app version code. The presenter answers through
 * showDataCabinetMenu, which fills the grid or shows a failure layout with a retry button. Taps
 * are routed by the tapped bean's type string, and most routes pass BaseConstant.projectId along.
 */
package com.vellevex.project.ui.activity

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ajguan.library.EasyRefreshLayout
import com.ajguan.library.LoadModel
import com.vellevex.base.common.BaseConstant
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.SystemUtils
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.DataCabinetMenuRsp
import com.vellevex.project.injection.component.DaggerDataCabinetComponent
import com.vellevex.project.injection.module.DataCabinetModule
import com.vellevex.project.mvp.contract.DataCabinetContract
import com.vellevex.project.mvp.presenter.DataCabinetPresenter
import com.vellevex.project.ui.activity.CollectMoney.activity.CollectMoneyEditActivity
import com.vellevex.project.ui.activity.EmployeeApply.activity.EmployeeApplyListActivity
import com.vellevex.project.ui.activity.MaterialReport.activity.MaterialReportListActivity
import com.vellevex.project.ui.activity.NewPerformance.activity.ProjectPerformanceListActivity
import com.vellevex.project.ui.activity.PointCheck.activity.PointCheckListActivity
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.activity.SpecialOparetionListActivity
import com.vellevex.project.ui.adapter.DataCabinetAdapter
import kotlinx.android.synthetic.main.activity_data_cabinet.*
import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager
import org.jetbrains.anko.startActivity

/**
 *  通用 -- 数据柜
 */
class DataCabinetActivity : BaseMvpActivity<DataCabinetPresenter>(), DataCabinetContract.View, View.OnClickListener {

    /**
     * Stays null until it is built near the end of onCreate, so the safe calls below do nothing if
     * they run before that.
     */
    private var statusLayoutManager: StatusLayoutManager? = null
    private var adapter: DataCabinetAdapter? = null

    /**
     * Menu category sent to the presenter; it falls back to "1" when the launching intent has no
     * "type" extra.
     */
    private var type = "1"
    /**
     * Text for the title bar; it is empty when the intent has no "title" extra.
     */
    private var title = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_data_cabinet)

        // The extras must be read before setupViews, because initTitleBar shows title straight
        // away.
        type = intent.getStringExtra("type") ?: "1"
        title = intent.getStringExtra("title") ?: ""

        setupViews()
        initRefreshLayout()

        // Both the default empty view and the custom failure view retry with the loading layout
        // shown.
        val statusLayoutManagerBuilder = StatusLayoutManager.Builder(ll_parent_layout)
        statusLayoutManagerBuilder.setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener(){
            override fun onEmptyChildClick(view: View?) {
                requestData(true)
            }

            override fun onCustomerChildClick(view: View) {
                when (view.id) {
                    // mBgRCRL is the retry view id passed to showCustomLayout when a load fails.
                    R.id.mBgRCRL ->  requestData(true)
                }
            }
        })
        // The manager is built before the first requestData call, so that call can show the
        // loading layout.
        statusLayoutManager = statusLayoutManagerBuilder.build()
        requestData(true)
    }

    /**
     * Injects the presenter through Dagger and attaches this activity as its view, so presenter
     * results reach showDataCabinetMenu.
     */
    override fun initViews() {
        DaggerDataCabinetComponent.builder().activityComponent(activityComponent).dataCabinetModule(DataCabinetModule()).build().inject(this)
        presenter.attachView(this)
    }

    private fun setupViews() {
        initTitleBar()
        initRecyclerView()
    }

    /** 初始化  Title */
    private fun initTitleBar() {
        (findViewById<View>(R.id.mTitleTv) as TextView).text = title

        val mBackIv = findViewById<View>(R.id.mBackIv) as ImageView
        mBackIv.setVisible(true)
        mBackIv.onClick2(this)
    }

    private fun initRecyclerView() {
        // Three columns per row, laid out and scrolled vertically.
        mRecycler.layoutManager = GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false)
        adapter = DataCabinetAdapter()
        mRecycler.adapter = adapter
        // The grid does not pass nested scroll events to its parents.
        mRecycler.isNestedScrollingEnabled = false
        adapter?.setOnItemClickListener { _, _, position ->
            val data = adapter?.data ?: return@setOnItemClickListener
            // A position past the end of the current list is ignored, for example a tap that lands
            // while the data is being replaced.
            if (data.size > position) {
                val bean = data[position]
                // Any type not listed below does nothing when tapped.
                when (bean.type) {
                    /* 1 招标管理 */
                    "k1" -> {
                        startActivity<DataCabinetDetailByNoticeActivity>()
                    }
                    "k2" -> {
                        /* 2 合同管理 */
                        startActivity<ProjectContractActivity>(
                            "projectId" to BaseConstant.projectId
                        )
                    }
                    "k3" -> {
                        /* 3 开工管理 */
                        startActivity<DataCabinetDetailByStartActivity>()
                    }
                    "k4" -> {
                        /* 4 竣工管理 */
                        startActivity<DataCabinetDetailByCompletedActivity>()
                    }
                    "k5" -> {
                        /* 5 奖牌列表 */
                        startActivity<DataCabinetDetailByAwardListActivity>()
                    }
                    "k6" -> {
                        /* 6 工程信息档案 */
                        startActivity<DataCabinetDetailByProjectRecordActivity>()
                    }
                    "k7" -> {
                        /* 7 图片集锦 */
                        startActivity<DataCabinetDetailByPictureActivity>()
                    }

                    /* 8 开票报批 */
                    "k8" -> {
                        // This entry needs a project id; without one it shows an error toast
                        // instead of opening the approval screen.
                        if (TextUtils.isEmpty(BaseConstant.projectId)) {
                            RxToast.showError("没有获取到项目id")
                        } else {
                            // bean.name!! throws if the entry has no name. isInvoiceApprovalStart
                            // true with dataBoxType 1 is what sets this entry apart from "k90".
                            startActivity<ApprovalStartActivity>(
                                "title" to bean.name!!,
                                "workflowPackage" to "",
                                "workflowName" to "",

                                "isInvoiceApprovalStart" to true,
                                "entranceStatus" to 0,
                                "dataBoxType" to 1
                            )
                        }
                    }
                    /* 9 已收办理 */
                    "k9" -> {
                        startActivity<ReceivableActivity>()
                    }
                    "k200" -> {
                        // The project-scoped tool screens get both the id and the display name of
                        // the current project.
                        startActivity<SpecialOparetionListActivity>(
                            "projectId" to BaseConstant.projectId,
                            "projectName" to BaseConstant.getProjectName()
                        )
                    }
                    "k201" -> {
                        startActivity<EmployeeApplyListActivity>(
                            "projectId" to BaseConstant.projectId,
                            "projectName" to BaseConstant.getProjectName()
                        )
                    }
                    "k202",
                    "k203",
                    "k204",
                    "k205" -> {
                        // Types k202 to k205 share one list screen. Passing bean.type lets that
                        // screen tell them apart, and orEmpty sends "" instead of null.
                        startActivity<MaterialReportListActivity>(
                            "projectId" to BaseConstant.projectId,
                            "projectName" to BaseConstant.getProjectName(),
                            "title" to bean.name.orEmpty(),
                            "type" to bean.type.orEmpty()
                        )
                    }
                    "k206" -> {
                        startActivity<ProjectPerformanceListActivity>(
                            "projectId" to BaseConstant.projectId
                        )
                    }
                    "k207" -> {
                        startActivity<PointCheckListActivity>(
                            "projectId" to BaseConstant.projectId,
                            "projectName" to BaseConstant.getProjectName()
                        )
                    }
                    "k10" -> {
                        startActivity<CollectMoneyEditActivity>(
                            "projectId" to BaseConstant.projectId
                        )
                    }

                    "k90" -> {
                        // Same project-id check as "k8".
                        if (TextUtils.isEmpty(BaseConstant.projectId)) {
                            RxToast.showError("没有获取到项目id")
                        } else {

                            // Same approval screen as "k8", but with isInvoiceApprovalStart false
                            // and dataBoxType 2.
                            startActivity<ApprovalStartActivity>(
                                "title" to bean.name!!,
                                "workflowPackage" to "",
                                "workflowName" to "",

                                "isInvoiceApprovalStart" to false,
                                "entranceStatus" to 0,
                                "dataBoxType" to 2
                            )
                        }
                    }

                    "k100" -> startActivity<AdminLicenseActivity>()
                }
            }
        }
    }

    /**
     * Presenter callback with the menu result; a null rsp is treated as a failed load.
     */
    override fun showDataCabinetMenu(rsp: DataCabinetMenuRsp?) {
        // Called first, so the pull-to-refresh indicator stops whether the load worked or not.
        mEasylayout.refreshComplete()
        if (rsp != null) {
            statusLayoutManager?.showSuccessLayout()
            // If the response is non-null but data is null, the success layout is shown and the
            // grid keeps its previous items.
            if (rsp.data != null) {
                adapter?.setNewData(rsp.data)
            }
        } else {
            // Shows the failure layout, whose mBgRCRL view triggers a reload through
            // onCustomerChildClick.
            statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
        }
    }

    private fun initRefreshLayout() {
        // Load-more is turned off, because the whole menu comes back from a single request.
        mEasylayout.setLoadMoreModel(LoadModel.NONE)
        mEasylayout.addEasyEvent(object : EasyRefreshLayout.EasyEvent{
            override fun onRefreshing() {
                // Pull-to-refresh passes false, since the pull indicator already shows progress
                // and the full-screen loading layout is not needed.
                requestData(false)
            }
            override fun onLoadMore() {
            }
        })
    }

    /**
     * The refresh flag only decides whether the loading layout is shown; both paths send the same
     * request.
     */
    private fun requestData(refresh: Boolean) {
        if (refresh) {
            statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
        }
        // The version code is sent as a string, e.g. 25 becomes "25".
        presenter.loadMenu(BaseConstant.projectId, type, SystemUtils.getVersionCode(this).toString())
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Only the back icon is registered with this listener; it closes the screen.
            R.id.mBackIv -> finish()
            else -> {}
        }
    }
}
