/*
 * Shows a paged, filterable list of special-operation personnel records for one project and drives
 * an injected presenter that loads the data and calls back into showList, showWorkTypes and
 * showLogPrintExport. onCreate stores the project id from the intent in the shared condition item,
 * builds the views and loads page 0. Search text, work-type and on-duty choices each write into
 * that condition item and reload from page 0, while pull-up asks for the next page. A title-bar
 * popup offers export, a camera-gated certificate scan and a function-video screen. Results from
 * the scanner and the detail screen come back through onActivityResult, told apart by two request
 * codes.
 */
package com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.ajguan.library.EasyRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.vellevex.base.ext.onClick
import com.vellevex.base.ext.setOnClickAction
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.TimeUtils
import com.vellevex.base.widgets.CustomPopWindow
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.ApprovalChoiceBean
import com.vellevex.project.bean.DownloadInfoRsp
import com.vellevex.project.bean.LogPrintExportRsp
import com.vellevex.project.ui.activity.FileBrowserActivity
import com.vellevex.project.ui.activity.FunctionVideo.activity.FunctionVideoListActivity
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.SpecialOparetionHelper
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.adapter.SpecialOparetionListAdapter
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.bean.SpecialOparetionConditionItem
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.bean.SpecialOparetionListRsp
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.bean.SpecialOparetionWorkTypeRsp
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.injection.component.DaggerSpecialOparetionListComponent
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.injection.module.SpecialOparetionListModule
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.mvp.contract.SpecialOparetionListContract
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.mvp.presenter.SpecialOparetionListPresenter
import com.vellevex.buildoperator.honyuplatform.ui.activity.ScanCaptureActivity
import com.vellevex.project.ui.fragment.bottom_fragment.SelectFragment
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import java.net.URLDecoder
import java.util.UUID

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

import net.qiujuer.genius.kit.handler.Run
import net.qiujuer.genius.kit.handler.runable.Action

import org.jetbrains.anko.startActivity

import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions

/**
 * PermissionsDispatcher generates the camera permission helpers for this class from the annotated
 * startScan, denial, never-ask and rationale methods below.
 */
@RuntimePermissions
class SpecialOparetionListActivity : BaseMvpActivity<SpecialOparetionListPresenter>(), SpecialOparetionListContract.View, View.OnClickListener {
    /**
     * Created in initRecyclerView; showList and updateList replace its data with the presenter's
     * list on every successful response.
     */
    private var adapter: SpecialOparetionListAdapter? = null
    /**
     * Wraps the refresh layout and swaps between the loading, empty, failed and success views; its
     * child-click listener retries the load from page 0.
     */
    var statusLayoutManager: StatusLayoutManager? = null
    /**
     * This single instance holds the filters, search name, paging and project id; getConditionItem
     * always returns it.
     */
    private val conditionItem = SpecialOparetionConditionItem()
    /**
     * The two request codes let onActivityResult tell a return from the detail screen apart from a
     * return from the scanner.
     */
    private val detailRequestCode = 10120
    private val scanRequestCode = 10121
    private var projectName = ""
    /**
     * Used as the anchor for the action popup, which dereferences it with !!, so setupCommitButton
     * must run before the popup can open.
     */
    private var commitButton: TextView? = null
    /**
     * Puts an "all" entry with an empty id first, so choosing it clears the craft filter; each
     * work type uses its dataValue as both label and id. The list is cached in
     * presenter.approvalChoices so later taps skip the request. On a null or empty response only a
     * toast appears and nothing is cached, so the next tap loads again.
     */
    override fun showWorkTypes(rsp: List<SpecialOparetionWorkTypeRsp>?) {
        if (rsp != null && rsp.size > 0) {
            val items = ArrayList<ApprovalChoiceBean>()
            items.add(ApprovalChoiceBean("全部", ""))
            rsp.forEach { items.add(ApprovalChoiceBean(it.dataValue, it.dataValue)) }
            presenter.approvalChoices = items
            showSelectDialog(items, false)
        } else {
            RxToast.info("暂无可选内容")
        }
    }

    /**
     * Builds the Dagger component, injects the presenter and attaches this view so the presenter's
     * callbacks reach this activity.
     */
    override fun initViews() {
        DaggerSpecialOparetionListComponent.builder()
                .activityComponent(activityComponent)
                .specialOparetionListModule(SpecialOparetionListModule())
                .build()
                .inject(this)
        presenter.attachView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_special_oparetion_list)
        // The project id must be stored before setupViews and loadData, because every list,
        // work-type and export request reads it from the condition item; a missing extra becomes
        // an empty string.
        getConditionItem().projectId = intent.getStringExtra("projectId") ?: ""
        projectName = intent.getStringExtra("projectName") ?: ""
        setupViews()
        loadData(false)
    }

    /**
     * The status manager is built after the refresh layout has its events, and the search watcher
     * is added last, so typing can only reload once every view it touches exists.
     */
    private fun setupViews() {
        initTitleBar()
        showConditionTexts()
        initRecyclerView()
        initRefreshLayout()
        findViewById<LinearLayout>(R.id.ll_work_type).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_in_job).setOnClickListener(this)
        //status
        statusLayoutManager = StatusLayoutManager.Builder(findViewById<EasyRefreshLayout>(R.id.mEasylayout))
                .setDefaultEmptyClickViewVisible(false)
                .setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                    // Tapping the empty view shows the loading layout and reloads from page 0.
                    override fun onEmptyChildClick(view: View) {
                        statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
                        loadData(false)
                    }

                    override fun onCustomerChildClick(view: View) {
                        // Only a click on mBgRCRL, the clickable id passed with the loading, empty
                        // and failed layouts, triggers a retry.
                        if (view.id == R.id.mBgRCRL) {
                            statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
                            loadData(false)
                        }
                    }
                })
                .build()
        findViewById<EditText>(R.id.mSearchWordEt).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Every text change writes the name filter and starts a new page-0 request at once,
            // with no delay between keystrokes.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                getConditionItem().name = s.toString()
                loadData(false)
            }
        })
    }

    private fun setupCommitButton() {
        commitButton = findViewById<TextView>(R.id.tv_commit)
        // The button shows an ellipsis in bold and opens the action popup rather than submitting
        // anything.
        commitButton?.text = "···"
        commitButton?.paint?.isFakeBoldText = true
        commitButton?.apply {
            setVisible(true)
            setOnClickAction {
                // 弹出菜单
                showActionPopup()
            }
        }
    }

    private fun initTitleBar() {
        findViewById<TextView>(R.id.mTitleTv).text = "特种人员登记台账"
        // 按钮（省略号）
        setupCommitButton()
        findViewById<ImageView>(R.id.mBackIv).apply {
            setVisible(true)
            onClick(this@SpecialOparetionListActivity)
        }
    }

    /**
     * Fills the two filter labels from the condition item's current values, so the screen opens
     * showing its defaults.
     */
    private fun showConditionTexts() {
        findViewById<TextView>(R.id.tv_work_type).text = getConditionItem().allLabel
        findViewById<TextView>(R.id.tv_in_job).text = getConditionItem().onDutyText
    }

    /**
     * 点击省略号弹出菜单：1 导出 2 扫描
     */
    private fun showActionPopup() {
        // The popup layout is inflated without a parent and shown at a fixed width of 300 pixels
        // with a dimmed background.
        val view = LayoutInflater.from(this).inflate(R.layout.item_project_work_add_sample, null)
        val builder = CustomPopWindow.PopupWindowBuilder(this)
        builder.setView(view)
        builder.enableBackgroundDark(true)
        builder.setBgDarkAlpha(0.7f)
        builder.setAnimationStyle(R.style.CustomPopWindowStyle)
        builder.size(300, ViewGroup.LayoutParams.WRAP_CONTENT)
        val window = builder.create()
        // 导出
        val sampleWebTv: AppCompatTextView = view.findViewById(R.id.tv_sample_web)
        sampleWebTv.text = "导出"
        sampleWebTv.setOnClickAction {
            // Export sends only the project id; the presenter answers through showLogPrintExport.
            presenter.loadLogPrintExport(getConditionItem().projectId)
            window.dismiss()
        }
        // 扫描
        val applyModuleTv: AppCompatTextView = view.findViewById(R.id.tv_apply_module)
        applyModuleTv.text = "扫描"
        applyModuleTv.setOnClickAction {
            scanQRWithPermissionCheck() //开始扫描或请求权限
            window.dismiss()
        }
        // 功能视频
        val functionVideoTv: AppCompatTextView = view.findViewById(R.id.tv_function_video)
        // The function-video entry keeps the text from its layout, unlike the two entries above.
        functionVideoTv.setOnClickAction {
            navigateFunctionVideo()
            window.dismiss()
        }
        // 弹出
        window.showAsDropDown(commitButton!!, 0, 0)
    }

    private fun navigateFunctionVideo() {
        // Opens the video list with the tzrydj type and the current project id as extras.
        startActivity<FunctionVideoListActivity>(
                "type" to FunctionVideoListActivity.Companion.FunctionVideoType.tzrydj,
                "projectId" to getConditionItem().projectId
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mBackIv -> finish() // 返回按钮
            R.id.ll_work_type -> { // 作业类型选择
                // When the choices are not cached, the request result arrives in showWorkTypes,
                // which caches them and opens the dialog itself.
                if (presenter.approvalChoices == null) { // 加载作业类型
                    presenter.loadWorkTypes(getConditionItem().projectId)
                } else { // 展示作业类型
                    showSelectDialog(presenter.approvalChoices, false)
                }
            }
            // The on-duty options come from a fixed helper list; passing true makes the dialog
            // write to the on-duty fields.
            R.id.ll_in_job -> // 人员状态选择
                showSelectDialog(SpecialOparetionHelper.getApprovalChoices(true), true)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result to the two-argument overload, which sends grants to startScan and
        // denials to the annotated callbacks.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    fun getConditionItem(): SpecialOparetionConditionItem {
        return conditionItem
    }

    /**
     * Row clicks go through the child-click listener: ll_item opens the record read-only and
     * iv_edit opens it for editing. Both pass an empty certificate number and fromScan false.
     */
    fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rc_list)?.layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.rc_list).addItemDecoration(
                HorizontalDividerItemDecoration.Builder(this).color(Color.parseColor("#D8D8D8")).build()
        )
        adapter = SpecialOparetionListAdapter()
        findViewById<RecyclerView>(R.id.rc_list)?.adapter = adapter
        adapter?.onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // The position indexes the adapter's own data and is cast to ListBean, so the
                // adapter must hold only that type.
                val item = adapter?.data!![position] as SpecialOparetionListRsp.ListBean
                when (view?.id) {
                    // 选择
                    R.id.ll_item -> openDetail(item.id, "", false, false)
                    // 查看编辑
                    R.id.iv_edit -> openDetail(item.id, "", true, false)
                }
            }
        }
    }

    private fun initRefreshLayout() {
        findViewById<EasyRefreshLayout>(R.id.mEasylayout).addEasyEvent(object : EasyRefreshLayout.EasyEvent {
            // Pull-up asks for the next page, while pull-down starts again from page 0.
            override fun onLoadMore() {
                loadData(true)
            }

            override fun onRefreshing() {
                loadData(false)
            }
        })
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    fun showNotAllowedToast() {
        Toast.makeText(this, "不被允许", Toast.LENGTH_SHORT).show()
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    fun showNotAllowedNoMoreToast() {
        Toast.makeText(this, "不被允许，下次不再询问", Toast.LENGTH_SHORT).show()
    }

    @NeedsPermission(Manifest.permission.CAMERA)
    fun startScan() {
        // The scanner gets type 1 and a prompt text; its decoded string returns in
        // onActivityResult under scanRequestCode.
        val intent = Intent(this, ScanCaptureActivity::class.java)
        intent.putExtra("type", 1)
        intent.putExtra("promptText", "扫描证书二维码")
        startActivityForResult(intent, scanRequestCode)
    }

    /**
     * 展示弹出的选择对话框
     */
    private fun showSelectDialog(choices: List<ApprovalChoiceBean>?, onDuty: Boolean) {
        // A null or empty list opens nothing. The choices are copied so the dialog's list is
        // separate from the presenter's cached list.
        if (choices != null && choices.size > 0) {
            val tempChoices = ArrayList<ApprovalChoiceBean>()
            tempChoices.addAll(choices)
            // In single mode, onSure reads the first element of the chosen set. Null names or ids
            // are stored as empty strings, and every confirmed choice reloads from page 0.
            val select = SelectFragment<ApprovalChoiceBean>()
            select.type = SelectFragment.TYPE.SINGLE
            select.show(supportFragmentManager, SelectFragment::class.java.simpleName)
            select.setOnSureListener(object : SelectFragment.OnSureLinstener<ApprovalChoiceBean> {
                override fun onSure(dataSet: Set<ApprovalChoiceBean>) {
                    val bean = dataSet.first()
                    if (onDuty) {
                        findViewById<TextView>(R.id.tv_in_job).text = bean.name
                        getConditionItem().onDutyText = bean.name ?: ""
                        getConditionItem().onDutyInfo = bean.id ?: ""
                    } else {
                        findViewById<TextView>(R.id.tv_work_type).text = bean.name
                        getConditionItem().allLabel = bean.name ?: ""
                        getConditionItem().craft = bean.id ?: ""
                    }
                    loadData(false)
                }
            })
            // The dialog is shown first and its items are posted back to the UI thread from a
            // background hop, so they are added after the show has been queued.
            Run.onBackground(Action {
                Run.onUiAsync(Action {
                    select.addItems(tempChoices)
                })
            })
        }
    }

    /**
     * The detail screen gets the project id, record id, certificate number under the key cerNO,
     * and the edit and fromScan flags; its OK result triggers a reload.
     */
    fun openDetail(id: String?, cerNo: String?, edit: Boolean, fromScan: Boolean) {
        val intent = Intent(this, SpecialOparetionDetailActivity::class.java)
        val bundle = Bundle()
        bundle.putString("projectId", getConditionItem().projectId)
        bundle.putString("id", id)
        bundle.putString("cerNO", cerNo)
        bundle.putBoolean("edit", edit)
        bundle.putBoolean("fromScan", fromScan)
        intent.putExtras(bundle)
        startActivityForResult(intent, detailRequestCode)
    }

    /**
     * load=true requests getPage()+1 without the loading view, so a condition at page 2 asks for
     * page 3. load=false shows the loading view and requests page 0.
     */
    fun loadData(load: Boolean) {
        if (load) {
            val reqItem = getConditionItem().toReqItem(getConditionItem().getPage() + 1)
            presenter.loadList(reqItem, load)
        } else {
            statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.mBgRCRL)
            val reqItem = getConditionItem().toReqItem(0)
            presenter.loadList(reqItem, load)
        }
    }

    /**
     * Shows presenter.listBeans rather than the response body, and the counter shows rsp.total. A
     * null response sets the count to 0 and marks load-more failed in both modes; only a refresh
     * also shows the failed layout.
     */
    override fun showList(rsp: SpecialOparetionListRsp?, load: Boolean) {
        if (rsp != null) {
            if (!load) {
                findViewById<EasyRefreshLayout>(R.id.mEasylayout).refreshComplete()
                updateList(presenter.listBeans)
            } else {
                updateList(presenter.listBeans)
                findViewById<EasyRefreshLayout>(R.id.mEasylayout).loadMoreComplete()
            }
            findViewById<TextView>(R.id.tv_list_count).text = rsp.total.toString()
        } else {
            findViewById<TextView>(R.id.tv_list_count).text = "0"
            findViewById<EasyRefreshLayout>(R.id.mEasylayout).loadMoreFail()
            if (!load) {
                findViewById<EasyRefreshLayout>(R.id.mEasylayout).refreshComplete()
                statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
            }
        }
    }

    /**
     * A null or empty list shows the empty layout whether it came from a refresh or a load-more.
     * Otherwise the adapter's data is replaced with the whole list.
     */
    private fun updateList(it: List<SpecialOparetionListRsp.ListBean>?) {
        if (it != null) {
            if (it.isEmpty()) {
                statusLayoutManager?.showCustomLayout(R.layout.status_empty_layout, R.id.mBgRCRL)
            } else {
                statusLayoutManager?.showSuccessLayout()
                adapter?.setNewData(it)
                adapter?.notifyDataSetChanged()
            }
        } else {
            statusLayoutManager?.showCustomLayout(R.layout.status_empty_layout, R.id.mBgRCRL)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are used only when data is present and the result is RESULT_OK; a cancelled
        // detail or scan screen changes nothing.
        if (data != null && Activity.RESULT_OK == resultCode) {
            val str = data.getStringExtra("result") ?: ""
            when (requestCode) {
                detailRequestCode -> { // 详情回退，刷新列表
                    loadData(false)
                }
                scanRequestCode -> { // 扫描回退，进入详情
                    if (str.contains("certificateNo=")) {
                        // Splitting must give exactly two parts, so the marker may appear only
                        // once. For example "a?certificateNo=AB%2012" splits into "a?" and
                        // "AB%2012", which decodes to "AB 12" and opens the detail in edit mode
                        // with an empty id. Any text after the value stays part of the certificate
                        // number.
                        val items = str.split("certificateNo=")
                        if (items.size == 2) {
                            openDetail("", URLDecoder.decode(items.last(), "UTF-8"), true, true)
                        } else {
                            RxToast.error("无法解析扫描结果，请重试！")
                        }
                    } else {
                        RxToast.error("无法解析扫描结果，请重试！")
                    }
                }
            }
        }
    }

    override fun showLogPrintExport(rsp: LogPrintExportRsp?) {
        if (rsp != null) {
            // Builds a download record from the current formatted time, a random UUID and the
            // export file's length, name, path and host; these are null when rsp.data is null.
            val item = DownloadInfoRsp(TimeUtils.formatTime(TimeUtils.getCurrentTime()), UUID.randomUUID().toString(),
                    rsp.data?.fileLength,
                    rsp.data?.fileName,
                    rsp.data?.path,
                    rsp.data?.host)
            startActivity<FileBrowserActivity>("DownloadInfoRsp" to item)
        } else {
            RxToast.error("导出失败！")
        }
    }

    @OnShowRationale(Manifest.permission.CAMERA)
    fun showCameraRationale(request: PermissionRequest) {
        // Shown when the camera permission needs a rationale before the system dialog appears
        // again.
        showRationaleDialog(R.string.permission_camera_rationale, request)
    }

    fun showRationaleDialog(messageResId: Int, request: PermissionRequest) {
        // The dialog cannot be dismissed, so the user must choose. Allow continues the permission
        // request; deny cancels it, and PermissionsDispatcher then calls the denial callback.
        AlertDialog.Builder(this)
                .setPositiveButton(R.string.button_allow) { _, _ -> request.proceed() }
                .setNegativeButton(R.string.button_deny) { _, _ -> request.cancel() }
                .setCancelable(false)
                .setMessage(messageResId)
                .show()
    }
}
