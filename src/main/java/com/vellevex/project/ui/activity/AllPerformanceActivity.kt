/*
 * Shows a ranked list of all staff performance scores for one month, filtered by department, post
 * and month, with a local name search on top. Every load goes through loadPerformance, which
 * stores the orgId, postId and month filters before asking the presenter. The presenter answers in
 * showAllPerformance, which numbers the rows and refills beanList; the search box filters copies
 * of beanList without a new request. Department and post choices are fetched once through the
 * presenter, cached, and shown in a single-choice SelectFragment whose pick starts a silent
 * reload.
 */
package com.vellevex.project.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.TimeUtils
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.AllPerformanceReq
import com.vellevex.project.bean.AllPerformanceRsp
import com.vellevex.project.bean.ApprovalChoiceBean
import com.vellevex.project.bean.JobsRsp
import com.vellevex.project.injection.component.DaggerAllPerformanceComponent
import com.vellevex.project.injection.module.AllPerformanceModule
import com.vellevex.project.mvp.contract.AllPerformanceContract
import com.vellevex.project.mvp.presenter.AllPerformancePresenter
import com.vellevex.project.tools.KPITool
import com.vellevex.project.ui.adapter.AllPerformanceAdapter
import com.vellevex.project.ui.fragment.bottom_fragment.SelectFragment
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import kotlinx.android.synthetic.main.activity_all_performance.*

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

import net.qiujuer.genius.kit.handler.Run
import net.qiujuer.genius.kit.handler.runable.Action

/**
 * The activity is its own click listener: onClick handles the back icon and the department, post
 * and month buttons.
 */
class AllPerformanceActivity : BaseMvpActivity<AllPerformancePresenter>(), AllPerformanceContract.View, View.OnClickListener {
    private var adapter: AllPerformanceAdapter? = null
    private var statusLayoutManager: StatusLayoutManager? = null
    /**
     * Holds the flag from the most recent loadPerformance call; when it is true, no loading layout
     * is shown for that request.
     */
    private var silent = false
    /**
     * Cached post choices from showJobs; the first entry is a placeholder with an empty id, so
     * picking it clears the post filter. While null or empty, a tap fetches the list again.
     */
    private var jobList:List<ApprovalChoiceBean>? = null
    private var deptList:List<ApprovalChoiceBean>? = null
    /**
     * Full ranking from the last successful response. Search results are filtered from this list
     * rather than from the adapter, so clearing the search restores every row.
     */
    val beanList: ArrayList<AllPerformanceAdapter.AllPerformanceBean> = ArrayList()
    /**
     * Current filters sent with each request; an empty id is sent as is, and the same empty id
     * comes from the placeholder entries.
     */
    private var postId: String = ""
    private var orgId: String = ""
    /**
     * Starts as the current year-month; onCreate replaces it with a non-empty "month" extra.
     */
    private var month: String = KPITool.getCurrentYearMonth()


    /**
     * The status layout wraps ll_rc_root. A retry from the failed layout (mBgRCRL) or a tap on the
     * empty layout reloads with the stored filters in non-silent mode, so the loading layout is
     * shown again.
     */
    private fun initRecyclerView() {
        rc_kpi_all.addItemDecoration(HorizontalDividerItemDecoration.Builder(this).color(Color.parseColor("#D8D8D8")).build())
        statusLayoutManager = StatusLayoutManager.Builder(ll_rc_root)
                .setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                    override fun onCustomerChildClick(view: View) {
                        if (view.id == R.id.mBgRCRL) {
                            loadPerformance(orgId, postId, month, false)
                        }
                    }

                    override fun onEmptyChildClick(view: View?) {
                        loadPerformance(orgId, postId, month, false)
                    }
                }).build()
        rc_kpi_all.layoutManager = LinearLayoutManager(this)
        adapter = AllPerformanceAdapter()
        rc_kpi_all.adapter = adapter
    }

    /**
     * Null or empty input leaves the header unchanged; otherwise m is shown in bold inside the
     * header text.
     */
    fun showMonth(m: String?) {
        if (!TextUtils.isEmpty(m)) {
            tv_all_month.text = KPITool.boldSubstring("当前为$m" + "月最新排行", m!!)
        }
    }

    /**
     * The department and post lists are loaded lazily: the first tap fetches them, and the
     * presenter's callback opens the picker; later taps reuse the cached list.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.mBackIv -> {
                this@AllPerformanceActivity.finish()
            }
            R.id.btn_job->{
                if(null != jobList && jobList!!.size > 0){
                    showSelectFragment(jobList, false)
                }else{
                    mPresenter.loadJobList()
                }
            }
            R.id.btn_dept->{
                if(null != deptList && deptList!!.size > 0){
                    showSelectFragment(deptList, true)
                }else{
                    mPresenter.loadPerformanceJobs()
                }
            }
            // The picker covers about ten 365-day years on either side of now and shows only year
            // and month.
            R.id.btn_month->{
                val timeDialog = TimePickerDialog.Builder()
                        .setCancelStringId("取消")
                        .setSureStringId("确定")
                        .setYearText("年")
                        .setMonthText("月")
                        .setCyclic(true)
                        .setMinMillseconds(System.currentTimeMillis() - 365L * 24L * 3600L * 1000L * 10L)
                        .setMaxMillseconds(System.currentTimeMillis() + 365L * 24L * 3600L * 1000L * 10L)
                        .setCurrentMillseconds(System.currentTimeMillis())
                        .setThemeColor(resources.getColor(R.color.common_red))
                        .setType(Type.YEAR_MONTH)
                        .setTitleStringId("")
                        .setWheelItemTextNormalColor(resources.getColor(R.color.timetimepicker_default_text_color))
                        .setWheelItemTextSelectorColor(resources.getColor(R.color.common_red))
                        .setWheelItemTextSize(12)
                        .setCallBack(object : OnDateSetListener{
                            override fun onDateSet(timePickerView: TimePickerDialog?, millseconds: Long) {
                                // The formatted text becomes both the button label and the new
                                // month filter, so TimeUtils.currentPattern must give the format
                                // the request's accessTime expects.
                                val tvText = TimeUtils.formatMillis(millseconds,TimeUtils.currentPattern())
                                btn_month.text = tvText;
                                loadPerformance(orgId, postId, tvText, true)
                            }
                        }).build()
                timeDialog.show(supportFragmentManager, "YEAR_MONTH")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_performance)
        // The extra is read before initView, because initView both shows and loads the month.
        val stringExtra = intent.getStringExtra("month")
        if(!TextUtils.isEmpty(stringExtra)){
            month = stringExtra
        }
        initView()
    }

    /**
     * Injection sets mPresenter and attachView links it to this view, so both must have happened
     * before the first loadPerformance call.
     */
    override fun initViews() {
        DaggerAllPerformanceComponent.builder()
                .activityComponent(activityComponent)
                .allPerformanceModule(AllPerformanceModule())
                .build()
                .inject(this)
        mPresenter.attachView(this)
    }

    fun setupTitleBar() {
        (findViewById<View>(R.id.mTitleTv) as TextView).text = "全员绩效"
        val backIv = findViewById<View>(R.id.mBackIv) as ImageView
        backIv.setVisible(true)
        backIv.onClick2(this)
    }

    /**
     * initRecyclerView must run before loadPerformance, because a non-silent load uses
     * statusLayoutManager with a non-null assertion.
     */
    fun initView(){
        setupTitleBar()
        btn_dept.setOnClickListener(this)
        btn_job.setOnClickListener(this)
        btn_month.setOnClickListener(this)
        showMonth(month)
        initRecyclerView()
        loadPerformance(orgId, postId, month, false)
        et_search.setOnEditorActionListener(object : TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // On Next or Done the field only loses focus; returning false leaves the default
                // editor action handling in place.
                if (v?.id == R.id.et_search && (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE)) {
                    //clearFocus是指编辑框失去焦点
                    v.clearFocus()
                    return false
                }
                return false
            }
        })

        et_search.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Matching is a case-insensitive substring test on text2, the user name. For
                // example, "li" keeps both "Li Lei" and "Oliver". Rows keep the rank numbers they
                // got at load time, and rows with an empty name never match a non-empty key.
                val key = s.toString()
                if(!TextUtils.isEmpty(key)){
                    val result = ArrayList<AllPerformanceAdapter.AllPerformanceBean>()
                    for(bean in beanList){
                        if(!TextUtils.isEmpty(bean.text2) && bean.text2!!.contains(key,true)){
                            result.add(bean)
                        }
                    }
                    setAdapterData(result, true)
                }else{
                    setAdapterData(beanList, true)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    /**
     * A null response shows the failed layout with a retry target. A null or empty data list shows
     * the empty layout.
     */
    override fun showAllPerformance(rsp: AllPerformanceRsp?) {
        if(null != rsp){
            showMonth(month)
            val result = rsp.data
            if(null != result && result.size > 0){
                statusLayoutManager?.showSuccessLayout()
                beanList.clear()
                // Ranks follow response order and start at 1, so three rows get "1", "2" and "3".
                // A missing total score shows as "0", and a missing name or user id becomes an
                // empty string.
                for((i, bean) in result.withIndex()){
                    val top = (i + 1).toString()
                    val name = bean?.userName ?: ""
                    val depart = bean.orgName
                    val job = bean.postName
                    val score = if(!TextUtils.isEmpty(bean.totalScore)) bean.totalScore!! else "0"
                    val userId = bean.userId ?: ""
                    beanList.add(AllPerformanceAdapter.AllPerformanceBean(top, name, depart, job, score, userId))
                }
                setAdapterData(beanList, false)
            }else{
                statusLayoutManager?.showEmptyLayout()
            }
        }else{
            statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
        }
    }

    /**
     * Builds and caches the department list, with a placeholder entry whose empty id clears the
     * department filter, then opens the picker. A null response does nothing.
     */
    override fun showOtherJobs(rsp: JobsRsp?) {
        if(null != rsp){
            val result = rsp.data
            if(null != result && result.size > 0){
                val serviceList = ArrayList<ApprovalChoiceBean>()
                serviceList.add(ApprovalChoiceBean("部门", "", false))
                for(bean in result){
                    val approvalBean = ApprovalChoiceBean(bean.name, bean.id, false)
                    serviceList.add(approvalBean)
                }
                deptList = serviceList
                showSelectFragment(deptList, true)
            }else{
                RxToast.info("没有可供选择的职位")
            }
        }
    }

    /**
     * The list is copied into a new ArrayList for the fragment. Nothing happens for null or empty
     * input.
     */
    fun showSelectFragment(serviceList: List<ApprovalChoiceBean>?, isDept:Boolean){
        if(null != serviceList && serviceList.isNotEmpty()){
            val resourceList = ArrayList<ApprovalChoiceBean>()
            resourceList.addAll(serviceList)
            val selectFragment = SelectFragment<ApprovalChoiceBean>()
            selectFragment.setType(SelectFragment.TYPE.SINGLE)
            selectFragment.show(supportFragmentManager, SelectFragment::class.java.simpleName)
            selectFragment.setOnSureListener(object : SelectFragment.OnSureLinstener<ApprovalChoiceBean>{
                // The fragment is single-choice, so first() takes the one picked item. A null or
                // empty id becomes an empty string.
                override fun onSure(dataSet: Set<ApprovalChoiceBean>) {
                    val selectBean = dataSet.first()
                    val selectId = if(TextUtils.isEmpty(selectBean.id)) "" else selectBean.id!!
                    // A department pick keeps the stored post and month, and a post pick keeps the
                    // stored department and month. Either pick reloads silently.
                    if(isDept){
                        btn_dept.text = selectBean.name
                        loadPerformance(selectId, postId, month, true)
                    }else{
                        btn_job.text = selectBean.name
                        loadPerformance(orgId, selectId, month, true)
                    }
                }
            })
            // Items are added later on the UI thread, after a hop through a background thread, so
            // they reach the fragment after show() has been called rather than at the same time.
            Run.onBackground(Action{
                Run.onUiAsync(Action{
                    selectFragment.addItems(resourceList)
                })
            })
        }
    }

    /**
     * The click listener is replaced on every call.
     */
    fun setAdapterData(dataList: List<AllPerformanceAdapter.AllPerformanceBean>, refresh: Boolean){
        adapter?.setNewData(dataList)

        adapter?.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                when(view.id){
                    R.id.ll_root -> {
                        if(null != this@AllPerformanceActivity.adapter){
                            // The item is read from the adapter's current data, so a position in a
                            // filtered list maps to the row on screen, not to beanList.
                            val list = this@AllPerformanceActivity.adapter?.data!!
                            if(list.size > position){
                                val bean = list[position]
                                val intent = Intent(this@AllPerformanceActivity, PerformanceActivity::class.java)
                                // text2 holds the name and text6 holds the user id, matching the
                                // order of the constructor arguments in showAllPerformance.
                                intent.putExtra("name", bean.text2 ?: "")
                                intent.putExtra("userId", bean.text6 ?: "")
                                startActivity(intent)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds and caches the post list in the same way as showOtherJobs, with its own placeholder
     * first, and opens the picker without the department flag.
     */
    override fun showJobs(rsp: JobsRsp?) {
        if(null != rsp){
            val result = rsp.data
            if(null != result && result.size > 0){
                val serviceList = ArrayList<ApprovalChoiceBean>()
                serviceList.add(ApprovalChoiceBean("岗位", "", false))
                for(bean in result){
                    val approvalBean = ApprovalChoiceBean(bean.name, bean.id, false)
                    serviceList.add(approvalBean)
                }
                jobList = serviceList
                showSelectFragment(jobList, false)
            }else{
                RxToast.info("没有可供选择的职位")
            }
        }
    }

    /**
     * The filters are stored before the request, so retries and later picker choices reuse the
     * latest values. A non-silent call needs statusLayoutManager to exist, so initRecyclerView
     * must have run first.
     */
    fun loadPerformance(org: String, post: String, curMonth: String, isSilent: Boolean) {
        silent = isSilent;
        if (!silent) {
            statusLayoutManager!!.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
        }
        postId = post
        month = curMonth
        orgId = org
        val request = AllPerformanceReq()
        request.accessTime = month
        request.postId = postId
        request.orgId = orgId
        mPresenter.loadPerformance(request, isSilent)
    }
}
