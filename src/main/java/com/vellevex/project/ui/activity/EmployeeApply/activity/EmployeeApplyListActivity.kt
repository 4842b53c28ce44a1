/*
 * Shows a list of employee-apply entries in one of two modes, chosen by the "isTotal" intent
 * extra: a single-project list filtered by year, or a per-user total list filtered by year and
 * month. onCreate reads the intent extras, builds the views and calls loadData(false). loadData
 * builds an EmployeeApplyListReq from selectedDate plus either projectId or the stored userId and
 * passes it to the presenter. Results come back through the view callbacks showList,
 * showCancelResult and showExport. showList hands the items to showData, which tags each item with
 * the current mode before giving them to the adapter. isTotal must be set before setupViews runs,
 * because the title bar, picker format and request shape all branch on it.
 */
package com.vellevex.project.ui.activity.EmployeeApply.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ajguan.library.EasyRefreshLayout
import com.ajguan.library.LoadModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.AppDialogUtil
import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.base.utils.TimeUtils
import com.vellevex.base.widgets.BaseDialog
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.DownloadInfoRsp
import com.vellevex.project.bean.LogPrintExportRsp
import com.vellevex.project.tools.KPITool
import com.vellevex.project.ui.activity.EmployeeApply.adapter.EmployeeApplyListAdapter
import com.vellevex.project.ui.activity.EmployeeApply.bean.EmployeeApplyListReq
import com.vellevex.project.ui.activity.EmployeeApply.bean.EmployeeApplyListRsp
import com.vellevex.project.ui.activity.EmployeeApply.injection.component.DaggerEmployeeApplyListComponent
import com.vellevex.project.ui.activity.EmployeeApply.injection.module.EmployeeApplyListModule
import com.vellevex.project.ui.activity.EmployeeApply.mvp.contract.EmployeeApplyListContract
import com.vellevex.project.ui.activity.EmployeeApply.mvp.presenter.EmployeeApplyListPresenter
import com.vellevex.project.ui.activity.FileBrowserActivity
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import java.util.UUID
import kotlinx.android.synthetic.main.activity_employee_apply_list.*
import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

class EmployeeApplyListActivity : BaseMvpActivity<EmployeeApplyListPresenter>(),
        EmployeeApplyListContract.View, View.OnClickListener {

    /**
     * Wraps mEasylayout so that loading, failed and success layouts can be swapped in; the failed
     * layout's mBgRCRL child acts as a retry button.
     */
    private var statusLayoutManager: StatusLayoutManager? = null
    private var adapter: EmployeeApplyListAdapter? = null
    private var projectName: String? = null
    private var projectId: String? = null
    /**
     * Read once in onCreate. Project mode uses a year picker, an add button and a projectId query;
     * total mode uses a year-month picker, a download button and a year, month and userId query.
     */
    private var isTotal: Boolean = false
    /**
     * Starts as the current year and becomes the current month in total mode; loadData splits it
     * on "-", so total mode expects exactly two parts.
     */
    private var selectedDate:String = KPITool.getCurrentYear()
    /**
     * Used only for export; onCreate turns a missing extra into an empty string, so the export
     * button then does nothing.
     */
    private var userId : String? = null
    /**
     * Shared by the add and edit launches, so a return from either one refreshes the list.
     */
    private val requestCode = 11123
    /**
     * The picker's minimum and maximum are the current time minus and plus this many milliseconds.
     */
    private var timeRange = 315360000000L


    /**
     * Must run after setContentView and after isTotal is read, because initTitleBar branches on
     * isTotal.
     */
    private fun setupViews() {
        initTitleBar()
        initRecyclerView()
        initRefreshLayout()
        ll_time.setOnClickListener(this)
        tv_time.text = selectedDate

        statusLayoutManager = StatusLayoutManager.Builder(mEasylayout).apply {
            setDefaultEmptyClickViewVisible(false)
            setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                // Both the empty state and the retry child reload with the loading layout shown.
                override fun onEmptyChildClick(view: View?) {
                    loadData(false)
                }

                override fun onCustomerChildClick(view: View) {
                    if (view.id == R.id.mBgRCRL) {
                        loadData(false)
                    }
                }
            })
        }.build()

    }

    /**
     * The format and wheel type follow the mode, and selectedDate is parsed with the same format
     * so that the wheel opens on the current selection.
     */
    private fun showTimePicker() {
        var format = TimeUtils.getYearFormat()
        var type = Type.YEAR

        if (isTotal){
            format = TimeUtils.getYearMonthFormat()
            type = Type.YEAR_MONTH
        }
        var currMillis = KPITool.StrToDate(selectedDate,format).time

        TimePickerDialog.Builder().apply {
            setCancelStringId("取消")
            setSureStringId("确定")
            setYearText("年")
            setMonthText("月")
            setCyclic(true)
            setMinMillseconds(System.currentTimeMillis() - timeRange)
            setMaxMillseconds(System.currentTimeMillis() + timeRange)
            setCurrentMillseconds(currMillis)
            setThemeColor(resources.getColor(R.color.common_red))
            setType(type)
            setTitleStringId("")
            setWheelItemTextNormalColor(resources.getColor(R.color.timetimepicker_default_text_color))
            setWheelItemTextSelectorColor(resources.getColor(R.color.common_red))
            setWheelItemTextSize(12)
            setCallBack(object : OnDateSetListener {
                override fun onDateSet(timePickerDialog: TimePickerDialog?, millseconds: Long) {
                    // Formatting with the same format keeps tv_time, selectedDate and the next
                    // request consistent; loadData(true) reloads without the full-screen loading
                    // layout.
                    val date = TimeUtils.formatDate(millseconds,format)

                    tv_time.text = date
                    this@EmployeeApplyListActivity.setSelectedDate(date!!)
                    loadData(true)
                }

            })
        }.build().show(supportFragmentManager, "YEAR_MONTH")

    }

    private fun showData(list: List<EmployeeApplyListRsp.ListItem>?) {
        // A null or empty list hides the refresh layout, shows the no-data text and sets the count
        // to 0.
        if (list.isNullOrEmpty()) {
            mEasylayout.visibility = View.GONE
            tv_no_data.visibility = View.VISIBLE
            tv_list_count.text = "0"
        } else {
            mEasylayout.visibility = View.VISIBLE
            tv_no_data.visibility = View.GONE

            // Each row carries the current mode so the adapter can render it to match.
            list?.forEach { item->
                item.isTotal = isTotal
            }

            adapter?.setNewData(list)
            adapter?.notifyDataSetChanged()
            tv_list_count.text = list.size.toString()
        }
    }

    /**
     * Confirming closes the dialog before calling cancelApply; the outcome arrives in
     * showCancelResult.
     */
    private fun showDeleteDialog(id:String) {
        AppDialogUtil.showDialog(
                this,
                BaseDialog.Builder().apply {
                    setTitle("")
                    setMessage("是否删除该条目")
                    setCancelText(getString(R.string.str_cancel))
                    setCancelListener(View.OnClickListener {
                        AppDialogUtil.closeDialogSafe()
                    })
                    setSureText(getString(R.string.str_sure))
                    setSureListener(View.OnClickListener {
                        AppDialogUtil.closeDialogSafe()
                        presenter.cancelApply(id)
                    })
                }.build()
        )
    }

    /**
     * Any non-null response triggers a refresh; a null response is ignored without a message.
     */
    override fun showCancelResult(rsp: SimpleBeanRsp?) {
        if (rsp != null) {
            loadData(true)
        }
    }

    override fun showExport(rsp: LogPrintExportRsp?) {
        if (rsp != null) {
            // Stamps the download record with the current timestamp and a random UUID; the file
            // fields are null when rsp.data is null.
            val info = DownloadInfoRsp(TimeUtils.getCurrentTime(TimeUtils.getTimestampFormat()), UUID.randomUUID().toString(), rsp.data?.fileLength, rsp.data?.fileName, rsp.data?.path, rsp.data?.host)
            startActivity<FileBrowserActivity>("DownloadInfoRsp" to info)
        } else {
            RxToast.error("导出失败！")
        }
    }

    /**
     * There are four cases. A successful refresh stops the spinner and shows the data. A
     * successful first load swaps in the success layout. A failed first load shows the failed
     * layout with retry. A failed refresh only stops the spinner and keeps the current list.
     */
    override fun showList(rsp: EmployeeApplyListRsp?, isRefresh: Boolean) {
        if (rsp != null) {
            if (isRefresh) {
                mEasylayout.refreshComplete()
                statusLayoutManager?.showSuccessLayout()
                showData(rsp.data)
            } else {
                statusLayoutManager?.showSuccessLayout()
                showData(rsp.data)
            }
        } else {
            if (!isRefresh) {
                statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
            } else {
                mEasylayout.refreshComplete()
            }
        }
    }

    private fun initRefreshLayout() {
        // Load-more is disabled, so each request fetches the whole list and onLoadMore stays
        // empty.
        mEasylayout.setLoadMoreModel(LoadModel.NONE)
        mEasylayout.addEasyEvent(object : EasyRefreshLayout.EasyEvent {
            override fun onRefreshing() {
                loadData(true)
            }

            override fun onLoadMore() {

            }
        })
    }

    private fun initRecyclerView() {
        var layoutManager = LinearLayoutManager(this)
        rc_list?.layoutManager = layoutManager
        rc_list.addItemDecoration(HorizontalDividerItemDecoration.Builder(this).apply {
            color(Color.parseColor("#D8D8D8"))
        }.build())

        adapter = EmployeeApplyListAdapter()
        rc_list?.adapter = adapter

        adapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {

                // Ignores clicks whose position lies beyond the adapter's data.
                if (adapter == null || adapter.data!!.size <= position) return

                val item = adapter.getItem(position) as EmployeeApplyListRsp.ListItem

                // The edit screen receives type 3 in total mode and 2 in project mode; the add
                // button uses 1. A null id is sent as an empty string.
                startActivityForResult<EmployeeApplyEditActivity>(
                        getRequestCode(),
                        "projectName" to (projectName ?: ""),
                        "projectId" to (projectId ?: ""),
                        "type" to (if(isTotal) 3 else 2),
                        "id" to (item.id?:"")
                )
            }
        })

        adapter?.setOnItemLongClickListener(object : BaseQuickAdapter.OnItemLongClickListener {
            override fun onItemLongClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int): Boolean {

                // Returns false for a position that is out of range or for empty data, so the
                // long-press is not consumed.
                if (adapter?.data.isNullOrEmpty() || adapter!!.data.size <= position) return false

                val item = adapter.getItem(position) as EmployeeApplyListRsp.ListItem
                showDeleteDialog(item.id?:"")
                return true
            }

        })

    }

    /**
     * Total mode shows the download icon on mShareIV; project mode shows the add button. Both
     * register this activity, and onClick dispatches by view id.
     */
    private fun initTitleBar() {
        val mBackIv = findViewById<View>(R.id.mBackIv) as ImageView
        mBackIv.setVisible(true)
        mBackIv.onClick2(this)

        if (isTotal){
            (findViewById<View>(R.id.mTitleTv) as TextView).text = "人员需求"
            val mShareIV = findViewById<View>(R.id.mShareIV) as ImageView
            mShareIV.setVisible(true)
            mShareIV.onClick2(this)
            mShareIV.setImageResource(R.drawable.ic_special_oparetion_download)
        }else {
            val mAddIv = findViewById<View>(R.id.mAddIv) as ImageView
            mAddIv.setVisible(true)
            mAddIv.onClick2(this)
            (findViewById<View>(R.id.mTitleTv) as TextView).text = "人员需求上报"
        }
    }

    fun setSelectedDate(date:String){
        selectedDate = date
    }

    fun isTotal():Boolean{
        return isTotal
    }

    fun getProjectId():String?{
        return projectId
    }

    fun getRequestCode() = requestCode

    fun getProjectName():String?{
        return projectName
    }

    /**
     * The request starts with selectedDate as its first argument and two nulls. In total mode,
     * year and month are set only when the split gives exactly two parts: "A-B" gives year A and
     * month B. The userId comes from preferences, not from the intent.
     */
    fun loadData(isRefresh: Boolean) {
        var req = EmployeeApplyListReq(
                selectedDate,
                null,
                null)

        if (isTotal){
            val date = selectedDate.split("-")
            if (date.size == 2){
                req.year = date.first()
                req.month = date.last()
            }
            req.userId = AppPrefsUtils.getString("userId")
        }else {
            req.projectId = projectId
        }

        // A refresh relies on the pull-to-refresh spinner; a non-refresh load shows the loading
        // layout first.
        if (isRefresh) {
            presenter.loadList(req,isRefresh)
        } else {
            statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.mBgRCRL)
            presenter.loadList(req,isRefresh)
        }

    }

    /**
     * Refreshes on any result code for this request code, including a cancelled edit.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == getRequestCode()){
            loadData(true)
        }
    }

    /**
     * The injected component fills the presenter field, which is then given this activity as its
     * view.
     */
    override fun initViews() {
        DaggerEmployeeApplyListComponent.builder()
                .activityComponent(activityComponent)
                .employeeApplyListModule(EmployeeApplyListModule())
                .build()
                .inject(this)
        presenter.attachView(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mBackIv -> {
                this.finish()
            }
            R.id.mShareIV -> {
                // userId is never null here, because onCreate defaults it to an empty string.
                if (!TextUtils.isEmpty(userId)){
                    presenter.exportLogs(selectedDate,userId!!)
                }
            }
            R.id.mAddIv -> {
                startActivityForResult<EmployeeApplyEditActivity>(
                        getRequestCode(),
                        "projectName" to (projectName ?: ""),
                        "projectId" to (projectId ?: ""),
                        "type" to 1
                )
            }
            R.id.ll_time -> {
                showTimePicker()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_employee_apply_list)
        // Missing extras become empty strings, so later reads see no nulls.
        projectName = intent.getStringExtra("projectName")?:""
        projectId = intent.getStringExtra("projectId")?:""
        userId = intent.getStringExtra("userId")?:""
        isTotal = intent.getBooleanExtra("isTotal",false)
        // Total mode replaces the year with the current month value, to match the year-month
        // picker format.
        if (isTotal){
            selectedDate = KPITool.getCurrentMonth()
        }
        setupViews()
        // The first load shows the loading layout rather than the pull-to-refresh spinner.
        loadData(false)
    }

}
