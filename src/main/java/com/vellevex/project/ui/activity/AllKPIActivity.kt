/*
 * Shows a per-user KPI ranking for one year and month, optionally narrowed to a job title, with a
 * name search over the loaded rows. onCreate reads the intent extras, and initView wires the
 * header and makes the first request. requestKpi builds a PersonalKPIReq for the presenter, which
 * answers through showPersonalKpi. That method rebuilds contributionBeans and hands the rows,
 * filtered by the current search text, to setRankedData. The job button fetches jobs through
 * showJobs and showSelectFragment, and the month button opens a picker. Both end in requestKpi,
 * which stores time and titleId so that retries and later requests reuse them.
 */
package com.vellevex.project.ui.activity

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.TimeUtils
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.AllKPIRsp
import com.vellevex.project.bean.ApprovalChoiceBean
import com.vellevex.project.bean.JobsRsp
import com.vellevex.project.bean.PersonalKPIReq
import com.vellevex.project.injection.component.DaggerAllKPIComponent
import com.vellevex.project.injection.module.AllKPIModule
import com.vellevex.project.mvp.contract.AllKPIContract
import com.vellevex.project.mvp.presenter.AllKPIPresenter
import com.vellevex.project.tools.KPITool
import com.vellevex.project.ui.adapter.ContributionAdapter
import com.vellevex.project.ui.fragment.bottom_fragment.SelectFragment
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener

import kotlinx.android.synthetic.main.activity_kpi_all.*

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

import net.qiujuer.genius.kit.handler.Run
import net.qiujuer.genius.kit.handler.runable.Action

class AllKPIActivity : BaseMvpActivity<AllKPIPresenter>(), AllKPIContract.View, View.OnClickListener {

    private var title = ""
    /**
     * Replaced by a non-empty "type" extra and sent unchanged as PersonalKPIReq.type on every
     * request.
     */
    private var type = "0"
    private var showHeader = true
    /**
     * Empty means no job filter. requestKpi overwrites this with the titleId of each request.
     */
    private var titleId: String = ""
    /**
     * requestKpi splits this on '-' and sends year and month only when exactly two parts come out.
     * A non-numeric part makes toLong throw.
     */
    private var time: String? = KPITool.getCurrentYearMonth()
    private var statusLayoutManager: StatusLayoutManager? = null
    private var contributionAdapter: ContributionAdapter? = null
    /**
     * When true, the request came from a user choice and the full-screen loading layout is
     * skipped. The flag is also passed to the presenter.
     */
    private var loading: Boolean = false
    private var jobChoices: List<ApprovalChoiceBean>? = null//职位选项
    /**
     * Full unfiltered rows from the last non-empty response. The search box always filters from
     * this list.
     */
    val contributionBeans = ArrayList<ContributionAdapter.ContributionBean>()
    /**
     * Passed as the showJob argument of setRankedData. It is true while all jobs are selected and
     * false once a specific job is picked.
     */
    var descending = true

    private fun initRecyclerView() {
        // The manager wraps ll_rc_root and swaps the loading, empty and success views over the
        // list.
        val builder = StatusLayoutManager.Builder(ll_rc_root)
        builder.setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {

            // Tapping mBgRCRL in the custom layout retries the last time and titleId, with the
            // loading layout shown again.
            override fun onCustomerChildClick(view: View) {
                when (view.id) {
                    R.id.mBgRCRL -> requestKpi(time, titleId, false)
                }
            }

            override fun onEmptyChildClick(view: View?) {
                requestKpi(time, titleId, false)
            }
        })
        statusLayoutManager = builder.build()
        rc_kpi_all.layoutManager = LinearLayoutManager(this)
        contributionAdapter = ContributionAdapter()
        rc_kpi_all.adapter = contributionAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showHeader = intent.getBooleanExtra("showHeader", true)
        title = intent.getStringExtra("title")
        val str_time = intent.getStringExtra("time")
        val str_type = intent.getStringExtra("type")
        // A missing or empty extra keeps the current year-month default.
        if (!TextUtils.isEmpty(str_time)) {
            time = str_time
        }
        if (!TextUtils.isEmpty(str_type)) {
            type = str_type
        }
        // The layout must be set before initView, because the synthetic view references resolve
        // against it.
        setContentView(R.layout.activity_kpi_all)
        initView()
    }

    /**
     * Injects the presenter through Dagger and attaches this view. requestKpi calls the presenter,
     * so it needs this to have run first.
     */
    override fun initViews() {
        DaggerAllKPIComponent.builder()
                .activityComponent(activityComponent)
                .allKPIModule(AllKPIModule())
                .build().inject(this)
        presenter.attachView(this)
    }

    fun initTitleBar() {
        (findViewById<View>(R.id.mTitleTv) as TextView).text = title
        (findViewById<View>(R.id.mBackIv) as ImageView).apply {
            setVisible(true)
            // The click goes to onClick, where mBackIv finishes the activity.
            onClick2(this@AllKPIActivity)
        }
    }

    fun initView() {
        initTitleBar()
        // With the header hidden, the job and month buttons get no listeners, so titleId and time
        // keep their starting values.
        if (showHeader) {//展示头部
            // 设置点击事件
            btn_job.setOnClickListener(this)
            btn_month.setOnClickListener(this)
            // 设置默认值
            btn_job.text = "全部岗位"
            btn_month.text = "月份"
        } else {
            ll_header.visibility = View.GONE
        }
        // Labels the month before any response arrives. showPersonalKpi refreshes the label later.
        updateMonthTitle(time)

        initRecyclerView()
        // The first request passes loading=false, so the full loading layout covers the list.
        requestKpi(time, titleId, false)
        // On NEXT or DONE the field only loses focus. Returning false lets the default IME
        // handling still run.
        et_search.setOnEditorActionListener { view, actionId, _ ->
            when (view?.id) {
                R.id.et_search -> {
                    when (actionId) {
                        EditorInfo.IME_ACTION_NEXT,
                        EditorInfo.IME_ACTION_DONE -> view.clearFocus()
                    }
                }
            }
            return@setOnEditorActionListener false
        }

        et_search.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every change and matches names by case-insensitive substring. For
                // example, "ab" keeps "Abc" and "cAB".
                val name = s.toString()
                if (!TextUtils.isEmpty(name)) {
                    val beans = mutableListOf<ContributionAdapter.ContributionBean>()
                    contributionBeans.forEach {
                        if (it.name.contains(name, true)) {
                            beans.add(it)
                        }
                    }
                    // Ranks are renumbered over the filtered list, so a row's sort value is its
                    // position among the matches, not in the full list.
                    setRankedData(beans, descending)
                } else {
                    setRankedData(contributionBeans, descending)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
        })
    }

    /**
     * No sorting happens here, so ranks follow the order given. The beans are shared with
     * contributionBeans, so writing sort changes them too. max starts at 1.0 and takes the largest
     * value, then truncates for the column count. For example, values "3.7" and "2" give 3, and
     * all values at or below 1 give 1.
     */
    fun setRankedData(data: MutableList<ContributionAdapter.ContributionBean>?, showJob: Boolean) {
        var max = 1.0
        data?.forEachIndexed { index, contributionBean ->
            max = if (max < contributionBean.value?.toDouble()!!) contributionBean.value?.toDouble()!! else max
            contributionBean.sort = "${index + 1}"
        }
        contributionAdapter?.setColumnCount(max.toInt())
        contributionAdapter?.setShowJob(showJob)
        contributionAdapter?.setShowSort(true)
        contributionAdapter?.setNewData(data)
        // The listener is replaced on every call. It reads adapter.data at click time, so it opens
        // the row actually displayed, filtered or not.
        contributionAdapter?.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                if (view.id == R.id.ll_root && contributionAdapter != null) {
                    if (contributionAdapter?.data!!.size > position) {
                        val contributionBean = contributionAdapter?.data!![position]
                        val intentPerson = Intent(this@AllKPIActivity, PersonalKPIActivity::class.java)
                        intentPerson.putExtra("name", contributionBean.name ?: "")
                        intentPerson.putExtra("userId", contributionBean.userId ?: "")
                        // The chosen month is forwarded so the personal screen shows the same
                        // period.
                        intentPerson.putExtra("time", time ?: "")
                        this@AllKPIActivity.startActivity(intentPerson)
                    }
                }
            }
        }
    }

    /**
     * The arguments are stored in fields before the request is built, so later retries, job
     * changes and month changes reuse them.
     */
    fun requestKpi(time: String?, titleId: String, loading: Boolean) {
        this.titleId = titleId
        this.loading = loading
        if (!this.loading) {
            statusLayoutManager!!.showCustomLayout(R.layout.status_loading_layout, *intArrayOf(R.id.spin_kit))
        }
        val personalKPIReq = PersonalKPIReq()
        this.time = time
        personalKPIReq.titleId = this.titleId
        personalKPIReq.type = type

        if (!TextUtils.isEmpty(time)) {
            val timeSplit = time!!.split("-")
            // Any other number of parts leaves year and month at the defaults of PersonalKPIReq.
            if (timeSplit.size == 2) {
                personalKPIReq.year = timeSplit[0].toLong()
                personalKPIReq.month = timeSplit[1].toLong()
            }
        }
        presenter.loadPersonalKpi(personalKPIReq, loading)
    }

    override fun showPersonalKpi(t: AllKPIRsp?) {
        // A null response changes nothing, so whatever layout is showing, loading included, stays.
        t ?: return
        // Uses the time stored by requestKpi, so the label matches the month that was requested.
        updateMonthTitle(time)
        if (t.data != null && t.data!!.size > 0) {
            statusLayoutManager?.showSuccessLayout()
            // Cleared only for a non-empty response. An empty one keeps the previous rows in this
            // list.
            contributionBeans.clear()
            t.data?.forEach {
                contributionBeans.add(ContributionAdapter.ContributionBean(name = it?.userName
                        ?: "", value = it?.score.toString(),
                        job = it.titleName ?: "", userId = it.userId ?: ""))
            }
            // Reapplies the current search text, so the filter survives a refresh.
            val name = et_search.text.toString()
            setRankedData(if (TextUtils.isEmpty(name)) contributionBeans
                    else contributionBeans.filter { it.name.contains(name, true) }.toMutableList(), descending)
        } else {
            statusLayoutManager?.showEmptyLayout()
        }
    }

    fun updateMonthTitle(time: String?) {
        if (!TextUtils.isEmpty(time)) {
            // Bolds the time text inside the label. An empty time leaves the label unchanged.
            tv_all_month.text = KPITool.boldSubstring("当前为${time}月最新排行", time!!)
        }
    }

    fun showSelectFragment(entities: List<ApprovalChoiceBean>?) {
        if (entities != null && entities.size > 0) {
            // The choices are copied into a new list before they go to the fragment.
            val items = mutableListOf<ApprovalChoiceBean>()
            items.addAll(entities)
            val selectFragment: SelectFragment<ApprovalChoiceBean> = SelectFragment()
            selectFragment.setType(SelectFragment.TYPE.SINGLE)
            selectFragment.show(supportFragmentManager, SelectFragment::class.java.simpleName)
            selectFragment.setOnSureListener(object : SelectFragment.OnSureLinstener<ApprovalChoiceBean> {
                override fun onSure(dataSet: Set<ApprovalChoiceBean>) {
                    // In single mode the first element of the set is the choice. An empty id means
                    // all jobs and turns the job column back on.
                    val first = dataSet.first()
                    val jobId = if (TextUtils.isEmpty(first.id)) {
                        descending = true
                        ""
                    } else {
                        descending = false
                        first.id
                    }
                    btn_job.text = first.name
                    requestKpi(time, jobId!!, true)
                }
            })

            // The hop through a background thread back to the UI thread makes addItems run on a
            // later UI-thread turn, after show has been called.
            Run.onBackground(object : Action {
                override fun call() {
                    Run.onUiAsync(object : Action {
                        override fun call() {
                            selectFragment.addItems(items)
                        }
                    })
                }
            })
        }
    }

    override fun showJobs(t: JobsRsp?) {
        t ?: return
        val entities = t.data
        // Jobs are cached in jobChoices, so later taps open the picker without calling loadJobs
        // again. An empty result caches nothing and shows a toast, so the next tap fetches again.
        if (entities != null && entities.size > 0) {
            val entitiesNote = mutableListOf<ApprovalChoiceBean>()
            entities.forEach {
                entitiesNote.add(ApprovalChoiceBean(name = it.name, id = it.id))
            }
            jobChoices = entitiesNote
            showSelectFragment(jobChoices)
        } else {
            RxToast.info("没有可供选择的职位")
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mBackIv -> finish()
            R.id.btn_job -> {
                //在职位选择后请求全部该职位的最新排名数据
                if (jobChoices != null && jobChoices!!.size > 0) {
                    showSelectFragment(jobChoices)
                } else {
                    // The answer arrives in showJobs, which then opens the picker.
                    presenter.loadJobs()
                }
            }
            R.id.btn_month -> {
                val builder = TimePickerDialog.Builder().apply {
                    setCancelStringId("取消")
                    setSureStringId("确定")
                    setYearText("年")
                    setMonthText("月")
                    setWheelItemTextSize(12)
                    setCyclic(true)
                    // 10 * 365 * 24 * 60 * 60 is 315,360,000 and still fits in an Int. Multiplying
                    // by 1000L makes the product a Long of 315,360,000,000 ms, about ten years
                    // without leap days, before it could overflow an Int.
                    setMinMillseconds(System.currentTimeMillis() - (10 * 365 * 24 * 60 * 60 * 1000L))
                    setMaxMillseconds(System.currentTimeMillis() + (10 * 365 * 24 * 60 * 60 * 1000L))
                    // The wheel starts at the current moment, not at the month in the time field.
                    setCurrentMillseconds(System.currentTimeMillis())
                    setThemeColor(resources.getColor(R.color.common_red))//选中项文本、确定取消、☑️图标背景颜色
                    setType(Type.YEAR_MONTH)
                    setWheelItemTextNormalColor(resources.getColor(R.color.timetimepicker_default_text_color))
                    setWheelItemTextSelectorColor(resources.getColor(R.color.common_red))//选中项文字颜色
                    setTitleStringId("")
                    setCallBack(object : OnDateSetListener {
                        override fun onDateSet(timePickerView: TimePickerDialog?, millseconds: Long) {
                            // The formatted text serves as both the button label and the request
                            // time. It must split on '-' into two parts, or the request carries no
                            // year or month.
                            val yearMonth = TimeUtils.getCurrentYearMonth()
                            val textString = TimeUtils.formatTime(millseconds, yearMonth)
                            btn_month.text = textString
                            // The current titleId is kept, so a job filter stays in place while
                            // the month changes.
                            requestKpi(textString, titleId, true)
                        }
                    })
                }
                builder.build().show(this@AllKPIActivity.supportFragmentManager, "YEAR_MONTH")
            }
        }
    }

}
