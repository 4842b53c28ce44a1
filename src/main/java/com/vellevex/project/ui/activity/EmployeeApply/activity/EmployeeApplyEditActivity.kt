/*
 * Shows a personnel request for one project so the user can create it, edit it, or only view it.
 * onCreate reads the project name, project id, record id and a mode number from the intent and
 * builds the views. When a record id is present it asks the presenter for the detail, which comes
 * back through showDetail. All edits collect in presenter.rootBean: the month picker writes the
 * month, the sub-edit screen returns the people list through onActivityResult, and confirm copies
 * the remaining fields before calling saveDetail. In mode 3 the editing controls are hidden and no
 * edit listeners are set.
 */
package com.vellevex.project.ui.activity.EmployeeApply.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.base.utils.TimeUtils
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.tools.KPITool
import com.vellevex.project.ui.activity.EmployeeApply.adapter.EmployeeApplyEditAdapter
import com.vellevex.project.ui.activity.EmployeeApply.bean.EmployeeApplyDetailRsp
import com.vellevex.project.ui.activity.EmployeeApply.injection.component.DaggerEmployeeApplyEditComponent
import com.vellevex.project.ui.activity.EmployeeApply.injection.module.EmployeeApplyEditModule
import com.vellevex.project.ui.activity.EmployeeApply.mvp.contract.EmployeeApplyEditContract
import com.vellevex.project.ui.activity.EmployeeApply.mvp.presenter.EmployeeApplyEditPresenter
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import java.io.Serializable

import kotlinx.android.synthetic.main.activity_employee_apply_edit.*

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

class EmployeeApplyEditActivity : BaseMvpActivity<EmployeeApplyEditPresenter>(), EmployeeApplyEditContract.View, View.OnClickListener {

    private var adapter: EmployeeApplyEditAdapter? = null
    private var statusLayoutManager: StatusLayoutManager? = null
    private var projectName = ""
    private var projectId = ""
    /**
     * Screen mode from the intent, defaulting to 1. Any value other than 1 shows the update-time
     * row, and 3 makes the screen view-only.
     */
    private var type = 1
    private var recordId = ""
    /**
     * Request code for the people sub-screen. onActivityResult has a parameter with the same name,
     * so it reads this one as this.requestCode.
     */
    private val requestCode = 12121
    /**
     * Millisecond offset that is subtracted from and added to the current time to set the picker's
     * lower and upper limits.
     */
    private var timeOffset : Long = 315360000000;

    /**
     * Injects the presenter through the Dagger component and attaches this activity as its view.
     * The presenter calls in loadDetail, onClick and the picker callback rely on this having run.
     */
    override fun initViews() {
        DaggerEmployeeApplyEditComponent.builder()
                .activityComponent(activityComponent)
                .employeeApplyEditModule(EmployeeApplyEditModule())
                .build()
                .inject(this)
        presenter.attachView(this)
    }

    override  fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_employee_apply_edit)

        // Missing extras become empty strings. An empty recordId means a new record, so loadDetail
        // requests nothing.
        projectName = intent.getStringExtra("projectName") ?: ""

        projectId = intent.getStringExtra("projectId")?: ""
        recordId = intent.getStringExtra("id")?: ""
        type = intent.getIntExtra("type", 1)

        // Must run before loadDetail, because statusLayoutManager is built here. If it were null,
        // the loading layout would be skipped without notice.
        setupViews()

        if(type != 1){ // 展示更新时间
            ll_update_time.visibility = View.VISIBLE
        }

        loadDetail()
    }

    private fun loadDetail() {
        // Also used as the retry action from the failure and empty layouts, so it shows the
        // loading layout again on each call.
        if(!TextUtils.isEmpty(recordId)) {
            statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
            presenter.loadDetail(recordId)
        }
    }

    private fun setupViews() {
        initTitleBar()
        initRecyclerView()
        tv_project_name.setText(projectName)
        tv_report_name.setText(AppPrefsUtils.getString("nickname"))

        setupActions()

        // The status layouts cover ns_root. The failure layout shown by showDetail uses mBgRCRL as
        // its retry view, and that id is handled below.
        val statusLayoutManagerInstanceBuilder = StatusLayoutManager.Builder(ns_root)
        statusLayoutManagerInstanceBuilder.setDefaultEmptyClickViewVisible(false);
        statusLayoutManagerInstanceBuilder.setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {

            override fun onCustomerChildClick(view: View) {
                when (view.id) {
                    R.id.mBgRCRL -> loadDetail()
                    else -> {
                    }
                }
            }

            override fun onEmptyChildClick(view: View?) {
                loadDetail()
            }
        })

        statusLayoutManager = statusLayoutManagerInstanceBuilder.build()
    }

    private fun setupActions() {
        // Mode 3 hides the add, month and reason inputs and the bottom bar, and sets none of their
        // click listeners. Only the back button, wired in initTitleBar, stays active.
        when(type){
            3 -> {
                ll_month_arrow.visibility = View.GONE
                tv_add.visibility = View.GONE
                et_reason.visibility = View.GONE
                tv_reason.visibility = View.VISIBLE
                rl_bottom_layout.visibility = View.GONE
            }
            else -> {
                tv_add.setOnClickListener(this)
                ll_month.setOnClickListener(this)
                tv_confrim.setOnClickListener(this)
            }
        }
    }

    /**
     * 显示年月选择器
     */
    private fun showMonthPicker() {
        // The wheel starts at the month currently in the label, parsed with the yyyy-MM pattern.
        var monthStr = tv_month.text.toString()
        var time = KPITool.StrToDate(monthStr, "yyyy-MM")
        val timeInMillis = time.time
        val builder = TimePickerDialog.Builder()
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setYearText("年")
                .setMonthText("月")
                .setCyclic(true)
                .setMinMillseconds(System.currentTimeMillis() - timeOffset)//设置最小日期
                .setMaxMillseconds(System.currentTimeMillis() + timeOffset)//设置最大日期
        builder.setCurrentMillseconds(timeInMillis)//设置初始日期
        builder.setThemeColor(resources.getColor(R.color.common_red))
        builder.setType(Type.YEAR_MONTH)
        builder.setTitleStringId("")
                .setWheelItemTextNormalColor(resources.getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(resources.getColor(R.color.common_red))

        builder.setWheelItemTextSize(12)
        // The chosen time is formatted with TimeUtils' month format and written to both the label
        // and rootBean.day. Confirm later splits that label text into year and month.
        builder.setCallBack(OnDateSetListener { timePickerView, millseconds ->
            var time = TimeUtils.formatTime(millseconds, TimeUtils.getMonthFormat())
            tv_month.text = time
            presenter.rootBean.day = time!!
        })

        val material = builder.build()
        material.show(getSupportFragmentManager(), "YEAR_MONTH")
    }

    /**
     * Replaces the adapter's whole list with data, which may be null, and then redraws it.
     */
    fun refreshPeopleItems(data : List<EmployeeApplyDetailRsp.DetailItem>?) { // 刷新人员列表信息
        adapter?.setNewData(data)
        adapter?.notifyDataSetChanged()
    }

    override  fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result code's match and a non-null intent are checked, so any return that
        // carries data replaces the current people list.
        if(requestCode == this.requestCode && data != null) { // 更新人员列表信息
            var peopleInfos : List<EmployeeApplyDetailRsp.DetailItem>? = data.getSerializableExtra("items")
                as? List<EmployeeApplyDetailRsp.DetailItem>

            // A missing or mistyped list leaves rootBean.peopleInfo null, and confirm then refuses
            // to save.
            presenter.rootBean.peopleInfo = peopleInfos?.toMutableList()
            refreshPeopleItems(peopleInfos)
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.mBackIv -> finish()
            R.id.tv_add -> {
                var intendBundle = Bundle()
                var list = presenter.rootBean.peopleInfo
                // The current list is passed only when it is non-empty, so the sub-screen starts
                // empty otherwise. The project id is always passed.
                if (list != null && list.isNotEmpty()) {
                    intendBundle.putSerializable("items", list as Serializable)
                }
                intendBundle.putString("projectId", projectId)
// jump
                var intent = Intent(this, EmployeeApplySubEditActivity::class.java)
                intent.putExtras(intendBundle)
                startActivityForResult(intent, requestCode)
            }

            R.id.ll_month -> {
                showMonthPicker()
            }

            // 确认
            R.id.tv_confrim -> {
                // Checks run in this order: month, then people, then reason. The first one that
                // fails shows a toast and returns, and nothing is saved.
                var monthStr = tv_month.text.toString()
                if(!TextUtils.isEmpty(monthStr)){
                    // The first piece becomes the year and the last the month. For text without a
                    // dash, both get the whole string.
                    var values = monthStr.split("-")
                    presenter.rootBean.year = values.first()
                    presenter.rootBean.month = values.last()
                }else{
                    RxToast.normal("请选择计划月份")
                    return
                }

                var mPeopleInfo = presenter.rootBean.peopleInfo
                if(mPeopleInfo == null || mPeopleInfo.isEmpty()){
                    RxToast.normal("请添加需求人员信息")
                    return
                }

                var addReason = et_reason.text.toString()
                if(!TextUtils.isEmpty(addReason)){
                    // The creator id comes from the stored userId and is set only after the reason
                    // check passes.
                    presenter.rootBean.creatorId = AppPrefsUtils.getString("userId")
                    presenter.rootBean.remark = addReason
                }else{
                    RxToast.normal("请输入增员理由")
                    return
                }

                presenter.rootBean.projectId = projectId
                // Empty for a new record, since recordId defaults to an empty string.
                presenter.rootBean.id = recordId
                presenter.saveDetail(presenter.rootBean)
            }
        }
    }

    private fun initTitleBar() {
        // The title bar views are looked up by id and cast directly.
        val titleTv = findViewById(R.id.mTitleTv) as TextView
        titleTv.text = "人员需求上报"
        val backIv = findViewById(R.id.mBackIv) as ImageView
        backIv.setVisible(true)
        backIv.onClick2(this)
    }

    fun initRecyclerView() {
        var layoutManager = LinearLayoutManager(this)
        rc_list?.layoutManager = layoutManager

// 添加装饰
        rc_list.addItemDecoration(HorizontalDividerItemDecoration.Builder(this)
                .color(Color.parseColor("#D8D8D8"))
                .build())

// adapter
        adapter = EmployeeApplyEditAdapter()
        rc_list?.adapter = adapter
    }

    /**
     * A null response shows the failure layout, whose mBgRCRL view retries through loadDetail. A
     * non-null response fills the fields and the list.
     */
    override fun showDetail(rsp: EmployeeApplyDetailRsp?) {
        if(rsp != null) {
            statusLayoutManager?.showSuccessLayout()
            tv_project_name.text = rsp?.data?.projectName
            tv_month.text = rsp?.data?.day
            // View-only mode shows the record's creator. The other modes show the current user's
            // stored nickname.
            tv_report_name.text = if(type == 3) rsp?.data?.creator else AppPrefsUtils.getString("nickname")
            tv_reason.text = rsp?.data?.remark
            // The remark fills both the read-only text and the editable field, so whichever one
            // the mode shows has it.
            et_reason.setText(rsp?.data?.remark)

            refreshPeopleItems(rsp?.data?.peopleInfo) // 刷新列表信息

            // A missing updateTime is formatted as 0 milliseconds instead of failing.
            tv_update_time.text = TimeUtils.formatTime(rsp?.data?.updateTime ?: 0, "yyyy-MM-dd HH:mm:ss")

        } else {
            statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
        }
    }

    /**
     * A null save response leaves the screen open with no message. A non-null one returns
     * RESULT_OK to the caller.
     */
    override fun showSaveResult(rsp: SimpleBeanRsp?) {
        if(rsp != null) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
