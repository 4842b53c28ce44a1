/*
 * Builds a start request for a node acceptance check and submits it through the presenter. All
 * form state lives in mPresenter.startReq: onCreate fills in the project from intent extras and
 * the applicant from prefs, and each picker writes its own fields. The node is picked through two
 * chained activities (category, then module), the department through a single-choice sheet, the
 * date through a wheel picker and the signature through a sign screen or the stored default
 * signature. submit checks the required fields and hands the request to the presenter, whose reply
 * arrives in showStartResult.
 */
package com.vellevex.project.ui.activity.PointCheck.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.ApiConstants
import com.vellevex.base.data.net.HostType
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.base.utils.TimeUtils
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.ApprovalChoiceBean
import com.vellevex.project.bean.MetaValueRsp
import com.vellevex.project.tools.KPITool
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckFilterRsp
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckFilterType
import com.vellevex.project.ui.activity.PointCheck.bean.UserSignInfo
import com.vellevex.project.ui.activity.PointCheck.injection.DaggerPointCheckStartComponent
import com.vellevex.project.ui.activity.PointCheck.injection.PointCheckStartModule
import com.vellevex.project.ui.activity.PointCheck.mvp.PointCheckStartContract
import com.vellevex.project.ui.activity.PointCheck.mvp.PointCheckStartPresenter
import com.vellevex.project.ui.fragment.bottom_fragment.SelectFragment
import com.vellevex.project.utils.ShowImageUtils
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type

import kotlinx.android.synthetic.main.activity_point_check_start.*

import net.qiujuer.genius.kit.handler.Run
import net.qiujuer.genius.kit.handler.runable.Action

import org.jetbrains.anko.startActivityForResult

/**
 * 节点验收申请
 */
class PointCheckStartActivity : BaseMvpActivity<PointCheckStartPresenter>(), PointCheckStartContract.View, View.OnClickListener {

    //申请节点验收
    private val categoryRequestCode = 12121
    /**
     * Request code for the sign screen; a RESULT_OK reply reloads the user's signatures.
     */
    private val signRequestCode = 11212
    /**
     * Created on the first module result and reused after that, so the layout holds at most one
     * module fragment.
     */
    private var moduleFragment: PointCheckModuleFragment? = null
    /**
     * Ten years of 365 days: 1000*60*60*24*365*10 = 315,360,000,000 ms, kept as Long by the 1000L
     * factor; the date picker allows now plus or minus this span.
     */
    private var dateRange: Long = 1000L * 60 * 60 * 24 * 365 * 10
    /**
     * Request code for the module activity, which is started only after a category comes back.
     */
    private val moduleRequestCode = 12223

    /**
     * Injects the presenter from the activity component and attaches this view, so presenter
     * callbacks such as showFilters and showStartResult reach this activity.
     */
    override fun initViews() {
        DaggerPointCheckStartComponent.builder()
                .activityComponent(activityComponent)
                .pointCheckStartModule(PointCheckStartModule())
                .build().inject(this)
        mPresenter.attachView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_point_check_start)
        // projectId falls back to "" when the extra is missing, while projectName is stored as
        // read and may be null.
        mPresenter.startReq.projectId = intent.getStringExtra("projectId") ?: ""
        mPresenter.startReq.projectName = intent.getStringExtra("projectName")
        mPresenter.startReq.sqUserId = AppPrefsUtils.getString("userId")
        mPresenter.startReq.sqUserName = AppPrefsUtils.getString("nickname")
        // Runs after setContentView because it touches the synthetic layout views.
        setupViews()
    }

    private fun setupViews() {
        initBackAndShare()
        tv_project_name.text = mPresenter.startReq.projectName
        ll_category.onClick2(this)
        ll_dept.onClick2(this)
        ll_apply_check_time.onClick2(this)
        ll_apply_sign.onClick2(this)
        tv_submit.onClick2(this)
        // Its reply comes back through showUserSignInfos, which may fill the signature without any
        // tap.
        mPresenter.loadUserSignInfos(false)
    }

    /**
     * Opens the department sheet only for a non-null reply; the sheet reads
     * mPresenter.approvalChoices, not rsp, so the presenter must have stored the list before
     * calling this.
     */
    override fun showFilters(rsp: PointCheckFilterRsp?, type: PointCheckFilterType) {
        rsp?.run {
            showDeptSelector()
        }
    }

    private fun initBackAndShare() {
        val backView = findViewById<View>(R.id.mBackIv) as ImageView
        backView.setVisible(true)
        backView.onClick2(this)
        (findViewById<View>(R.id.mTitleTv) as TextView).text = "节点验收申请"
        initShareIcon()
    }

    private fun initShareIcon() {
        val shareView = findViewById<View>(R.id.mShareIV) as ImageView
        shareView.setVisible(true)
        shareView.onClick2(this)
        (findViewById<View>(R.id.mShareIV) as ImageView).setImageResource(R.drawable.performance_info)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mBackIv -> finish()
            R.id.mShareIV -> {
                // The info icon opens the web route with an explanation page (type=15).
                ARouter.getInstance().build("/appcenter/web")
                        .withString("title", "说明")
                        .withString("url", ApiConstants.getFullUrl(HostType.wwwType, ApiConstants.wageDetailPath + "?type=15"))
                        .navigation()
            }
            R.id.ll_category -> {
                // Starts the category, then module chain; both replies are handled in
                // onActivityResult.
                startActivityForResult<PointCheckModuleCategoryActivity>(categoryRequestCode)
            }
            R.id.ll_dept -> {
                // The department list is fetched on the first tap only; later taps reuse the list
                // cached in the presenter.
                if (mPresenter.approvalChoices.isNullOrEmpty()) {
                    mPresenter.loadFilters(PointCheckFilterType.dept)
                } else {
                    showDeptSelector()
                }
            }
            R.id.ll_apply_sign -> {
                // The sign screen opens only while no signature id is set.
                if (TextUtils.isEmpty(mPresenter.startReq.sqSignatureId)) {
                    ARouter.getInstance().build("/appcenter/sign_name").navigation(this, signRequestCode)
                }
            }
            R.id.ll_apply_check_time -> showCheckDatePicker()
            R.id.tv_submit -> submit()
        }
    }

    /**
     * Each entry whose isDefault is "0" sets the signature id, locks the row and shows its
     * thumbnail; if several match, the last one wins.
     */
    override fun showUserSignInfos(list: List<UserSignInfo>?) {
        list?.forEach {
            if (it.isDefault == "0") {
                mPresenter.startReq.sqSignatureId = it.id
                // After this, tapping the signature row does nothing, so the loaded signature
                // can't be replaced from this screen.
                ll_apply_sign.setOnClickListener(null)
                ll_apply_sign_right_arrow.visibility = View.GONE
                ShowImageUtils.loadThumbnail(this, iv_apply_sign, it.path)
            }
        }
    }

    private fun showCheckDatePicker() {
        val assignCheckDate = mPresenter.startReq.assignCheckDate
        val date = KPITool.StrToDate(assignCheckDate, "yyyy-MM-dd")
        var curDateInMillis = date.time
        // The wheel opens at the date already chosen, parsed as yyyy-MM-dd, and its range is
        // dateRange on either side of the current time.
        val timeTimePickerDialog = TimePickerDialog.Builder()
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setYearText("年")
                .setMonthText("月")
                .setTitleStringId("")
                .setCyclic(true)
                .setMinMillseconds(System.currentTimeMillis() - dateRange)
                .setMaxMillseconds(System.currentTimeMillis() + dateRange)
                .setCurrentMillseconds(curDateInMillis)
                .setThemeColor(resources.getColor(R.color.common_red))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(resources.getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(resources.getColor(R.color.common_red))
                .setWheelItemTextSize(12)
                .setCallBack { _, millseconds ->
                    val timeText = TimeUtils.millisToString(millseconds, TimeUtils.FORMAT_DATE)
                    // Written to the request so the date check in submit passes, and to the label
                    // for display.
                    mPresenter.startReq.assignCheckDate = timeText
                    tv_apply_check_time.text = timeText
                }.build()

        timeTimePickerDialog.show(supportFragmentManager, "YEAR_MONTH")
    }

    private fun showDeptSelector() {
        showSelectFragment(mPresenter.approvalChoices, object : SelectFragment.OnSureLinstener<ApprovalChoiceBean> {
            override fun onSure(dataSet: Set<ApprovalChoiceBean>) {
                // The sheet is in SINGLE mode, so first() takes the one chosen department.
                val rspX = dataSet.first()
                mPresenter.startReq.orgId = rspX.id
                mPresenter.startReq.orgName = rspX.name()
                tv_dept.text = mPresenter.startReq.orgName
            }
        })
    }

    /**
     * A null or empty list shows a warning toast and opens no sheet.
     */
    private fun showSelectFragment(list: List<ApprovalChoiceBean>?, linstener: SelectFragment.OnSureLinstener<ApprovalChoiceBean>) {
        if (list == null || list.size <= 0) {
            RxToast.warning("暂无数据")
            return
        }
        val fragment: SelectFragment<ApprovalChoiceBean>
        val tempList = ArrayList<ApprovalChoiceBean>()
        // Copies the list, so the items added later do not depend on later changes to the
        // presenter's list.
        tempList.addAll(list)

        fragment = SelectFragment<ApprovalChoiceBean>()
        fragment.setType(SelectFragment.TYPE.SINGLE)
        // show only schedules the fragment transaction, so the listener set on the next line is in
        // place before the user can pick.
        fragment.show(supportFragmentManager, SelectFragment::class.java.simpleName)
        fragment.setOnSureListener(linstener)
        // The hop to a background thread and back puts addItems on a later UI-thread turn, after
        // show has been issued.
        Run.onBackground(Action {
            Run.onUiAsync(Action {
                fragment.addItems(tempList)
            })
        })

    }

    /**
     * Checks run in a fixed order: node (nodeCheckId), department (orgId), check date, signature.
     * The first missing field shows its warning and stops; the request is sent only when all four
     * are set.
     */
    fun submit() {
        if (mPresenter.startReq.nodeCheckId.isNullOrEmpty()) {
            RxToast.warning("请选择节点类型")
            return
        }
        if (mPresenter.startReq.orgId.isNullOrEmpty()) {
            RxToast.warning("请选择验收部门")
            return
        }
        if (mPresenter.startReq.assignCheckDate.isNullOrEmpty()) {
            RxToast.warning("请选择申请验收时间")
            return
        }
        if (mPresenter.startReq.sqSignatureId.isNullOrEmpty()) {
            RxToast.warning("请签名")
            return
        }
        // The presenter's reply arrives in showStartResult.
        mPresenter.submitStart(mPresenter.startReq)
    }

    /**
     * A non-null reply returns RESULT_OK with an empty Intent and finishes; null shows a failure
     * toast and leaves the form open so it can be sent again.
     */
    override fun showStartResult(rsp: SimpleBeanRsp?) {
        if (null != rsp) {
            setResult(Activity.RESULT_OK, Intent())
            RxToast.success("提交成功")
            finish()
        } else {
            RxToast.error("提交失败")
        }
    }

    /**
     * The first item goes in as the "item" argument of a new fragment added to ll_weidgts_layout;
     * later items are passed to the existing fragment through setModuleItem.
     */
    private fun showModuleFragment(item: PointCheckModuleFragment.ModuleItem) {
        val fragment = moduleFragment
        if (null == fragment) {
            moduleFragment = PointCheckModuleFragment()
            val manager = supportFragmentManager
            val beginTransaction = manager.beginTransaction()
            val bundle = Bundle()
            bundle.putSerializable("item", item)
            // Arguments are attached before the add is committed.
            moduleFragment!!.arguments = bundle
            beginTransaction.add(R.id.ll_weidgts_layout, moduleFragment!!)
            beginTransaction.commit()
        } else {
            fragment.setModuleItem(item)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK replies are handled; cancelled or failed screens leave the request
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                categoryRequestCode -> {
                    if (null != data) {
                        // The category reply ("data") is forwarded to the module screen as
                        // categoryId, categoryName and nodeType (its metadataValue).
                        val rsp = data.getSerializableExtra("data") as MetaValueRsp
                        startActivityForResult<PointCheckModuleActivity>(moduleRequestCode
                                , "categoryId" to rsp.id!!
                                , "categoryName" to rsp.name()
                                , "nodeType" to rsp.metadataValue!!)
                    }
                }
                moduleRequestCode -> {
                    if (null != data) {
                        // The module area stays hidden until a module has been chosen.
                        ll_weidgts_layout.visibility = View.VISIBLE
                        val item = data.getSerializableExtra("moduleItem") as PointCheckModuleFragment.ModuleItem
                        mPresenter.startReq.nodeType = item.nodeType
                        mPresenter.startReq.id = item.id
                        // nodeCheckId is the field submit checks first, so it is set only
                        // after a module has been chosen.
                        mPresenter.startReq.nodeCheckId = item.categoryId
                        tv_category.text = item.categoryName
                        showModuleFragment(item)
                    }
                }
                signRequestCode -> {
                    // After signing, the signatures are reloaded with true, and showUserSignInfos
                    // picks up the new default.
                    mPresenter.loadUserSignInfos(true)
                }
            }
        }
    }
}
