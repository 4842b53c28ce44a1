/*
 * Shows a list of staff records fetched through an injected presenter, in a mode chosen by the
 * numeric flag extra, with an optional filter by month. onCreate copies the intent extras into
 * fields and calls initView. initView sets the title, the list and the status layout, then starts
 * loadNowData for flags 3 and 4 or loadData otherwise. The presenter answers through
 * showNewHumanList or showNewHumanSummary, which map response rows to adapter beans, keep them in
 * humanList and draw them with showList. filterByTime later redraws a subset of humanList without
 * a new request.
 */
package com.vellevex.project.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.TimeUtils
import com.vellevex.project.R
import com.vellevex.project.bean.HumanNewRsp
import com.vellevex.project.bean.HumanNowReq
import com.vellevex.project.injection.component.DaggerHumanNewComponent
import com.vellevex.project.injection.module.HumanNewModule
import com.vellevex.project.mvp.contract.HumanNewContract
import com.vellevex.project.mvp.presenter.HumanNewPresenter
import com.vellevex.project.tools.KPITool
import com.vellevex.project.ui.adapter.HumanNewAdapter
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.android.synthetic.main.activity_human_new.*
import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager
import java.util.Date

class HumanNewActivity : BaseMvpActivity<HumanNewPresenter>(), HumanNewContract.View, View.OnClickListener {
    /**
     * Null until initView builds it. All uses go through ?., so state changes made before then are
     * skipped.
     */
    private var statusLayoutManager: StatusLayoutManager? = null
    /**
     * Holds the last full mapped list. filterByTime always filters this, so choosing another month
     * starts from every row rather than from the previous filter.
     */
    var humanList: List<HumanNewAdapter.HumanNewBean>? = null

    /**
     * A null response shows the failed layout, an empty data list shows the empty layout, and
     * anything else shows the success layout with mapped rows.
     */
    override fun showNewHumanList(rsp: HumanNewRsp?) {
        rsp?.let {
            if (rsp.data.isNotEmpty()) {
                statusLayoutManager?.showSuccessLayout()
                val list: MutableList<HumanNewAdapter.HumanNewBean> = mutableListOf()
                for (bean in rsp.data) {
                    val humanNewBean = HumanNewAdapter.HumanNewBean().apply {
                        text1 = bean.nickname
                        text2 = bean.name
                        text3 = bean.postName
                        text4 = bean.entryTime
                        remark = bean.phone
                        // The bean is visible unless flag parses to 3; a non-numeric flag makes
                        // toInt throw.
                        visible = flag.toInt() != 3
                        title = bean.id
                    }
                    list.add(humanNewBean)
                    humanList = list
                    showList(list)
                }
            } else {
                statusLayoutManager?.showCustomLayout(R.layout.status_empty_layout, R.id.spin_kit)
            }
        } ?: run {
            statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout, R.id.spin_kit)
        }
    }

    /**
     * Swaps between the no-data text and the list. Every non-empty call builds a new adapter, so
     * the click handler below is attached again each time.
     */
    fun showList(list: MutableList<HumanNewAdapter.HumanNewBean>) {
        if (list.isEmpty()) {
            tv_no_data.visibility = View.VISIBLE
            rc_list.visibility = View.GONE
        } else {
            tv_no_data.visibility = View.GONE
            rc_list.visibility = View.VISIBLE
            val adapter = HumanNewAdapter()
            adapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
                    adapter?.data?.let {
                        // The size check skips a click whose position is outside the adapter's
                        // current data.
                        if (it.size > i) {
                            val bean = it[i] as HumanNewAdapter.HumanNewBean
                            UserGradeWebActivity.startPersonImage(this@HumanNewActivity, bean.title.orEmpty())
                        }
                    }
                }
            }
            rc_list.adapter = adapter
            adapter.setNewData(list)
        }
    }

    /**
     * Maps the same response type as showNewHumanList, but with organization and post columns.
     * Null and empty data lead to the same failed and empty layouts.
     */
    override fun showNewHumanSummary(rsp: HumanNewRsp?) {
        rsp?.let {
            if (rsp.data.isNotEmpty()) {
                statusLayoutManager?.showSuccessLayout()
                val list: MutableList<HumanNewAdapter.HumanNewBean> = mutableListOf()
                for (bean in rsp.data) {
                    val humanNewBean = HumanNewAdapter.HumanNewBean().apply {
                        text1 = bean.nickname
                        text2 = bean.organization
                        text3 = bean.post
                        title = bean.id
                        // When flag is "1", the fourth column is the entry time. For any other
                        // value it becomes the end time, and the fourth header is relabelled to
                        // match.
                        if (flag.equals("1")) {
                            text4 = bean.entryTime
                        } else {
                            tv_header_text4.text = "离职时间"
                            text4= bean.endTime
                        }
                    }
                    list.add(humanNewBean)
                }
                humanList = list
                showList(list)
            } else {
                statusLayoutManager?.showCustomLayout(R.layout.status_empty_layout, R.id.spin_kit)
            }
        } ?: run {
            statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout, R.id.spin_kit)
        }
    }

    /**
     * Overwritten in onCreate by the "year" extra, which may be null. loadData dereferences
     * it with !!, so that path needs the extra.
     */
    var year: String? = KPITool.getCurrentYear()
    /**
     * Mode as a numeric string. 1 and 2 get the month search, 3 and 4 load through loadNowData,
     * and 3 also hides the header. Every toInt call throws if the extra is not a number.
     */
    var flag: String = "1"
    /**
     * name, deptId and jobId are read from the intent and passed unchanged, possibly null, into
     * HumanNowReq by loadNowData.
     */
    var name: String? = ""
    var deptId: String? = ""
    var jobId: String? = ""
    private var title: String? = ""
    /**
     * Starts as the current year-month and is replaced by each picker choice, so the picker
     * reopens on the last month filtered. It is parsed with "yyyy-MM" below.
     */
    private var filterTime: String? = KPITool.getCurrentYearMonth()

    override fun onClick(p0: View?) {
        p0?.let {
            if (it.id == R.id.mBackIv) {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_human_new)
        year = intent.getStringExtra("year")
        flag = intent.getStringExtra("flag") ?: "1"
        name = intent.getStringExtra("name")
        deptId = intent.getStringExtra("deptId")
        jobId = intent.getStringExtra("jobId")
        title = intent.getStringExtra("title")
        initView()
    }

    /**
     * Builds the Dagger component, injects presenter and attaches this view. loadData and
     * loadNowData call presenter, so this must have run first.
     */
    override fun initViews() {
        DaggerHumanNewComponent.builder()
            .activityComponent(activityComponent)
            .humanNewModule(HumanNewModule())
            .build()
            .inject(this)
        presenter.attachView(this)
    }

    fun loadData() {
        // The loading layout stays until a presenter callback replaces it with a success, empty or
        // failed state.
        statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
        presenter.loadHumanNew(year!!, flag)
    }

    fun loadNowData() {
        statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
        val req = HumanNowReq(name, deptId, jobId)
        presenter.loadHumanNewByRequest(req)
    }

    fun initTitle() {
        when (flag.toInt()) {
            3 -> {
                (findViewById<View>(R.id.mTitleTv) as TextView).text = "查询结果"
            }
            2 -> {
                (findViewById<View>(R.id.mTitleTv) as TextView).text = "离职员工"
            }
            else -> {
                (findViewById<View>(R.id.mTitleTv) as TextView).text = "入职员工"
            }
        }
        if (!TextUtils.isEmpty(title)) {
            (findViewById<View>(R.id.mTitleTv) as TextView).text = title
        }

        val backIv = findViewById<View>(R.id.mBackIv) as ImageView
        backIv.setVisible(true)
        backIv.onClick2(this@HumanNewActivity)

        // Only flags 1 and 2 get the month-search button. Other modes return once the back button
        // is set up.
        if (!(flag.toInt() == 1 || flag.toInt() == 2)) {
            return
        }
        val editTv = findViewById<View>(R.id.mEditTv) as TextView
        editTv.setVisible(true)
        editTv.text = "按月搜索"
        editTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                val d: Date = KPITool.StrToDate(filterTime, "yyyy-MM")
                var currentMillseconds = d.time
                val builder = TimePickerDialog.Builder().apply {
                        setCancelStringId("取消")
                        setSureStringId("确定")
                        setYearText("年")
                        setMonthText("月")
                        setCyclic(true)
                        // Ten 365-day years on either side of now: 10 × 365 × 86,400,000 =
                        // 315,360,000,000 ms.
                        setMinMillseconds(System.currentTimeMillis() - 315360000000L)
                        setMaxMillseconds(System.currentTimeMillis() + 315360000000L)
                        setCurrentMillseconds(currentMillseconds)
                        setThemeColor(resources.getColor(R.color.common_red))
                        setType(Type.YEAR_MONTH)
                        setTitleStringId("")
                        setWheelItemTextNormalColor(resources.getColor(R.color.timetimepicker_default_text_color))
                        setWheelItemTextSelectorColor(resources.getColor(R.color.common_red))
                        setWheelItemTextSize(12)
                        setCallBack(object : OnDateSetListener {
                            override fun onDateSet(timePickerView: TimePickerDialog?, millseconds: Long) {
                                // The chosen time becomes a year-month string, which is stored for
                                // the next opening and used at once to filter the shown rows.
                                filterTime = TimeUtils.formatTime(millseconds, TimeUtils.YEAR_MONTH_FORMAT)!!
                                filterByTime(filterTime!!)
                            }

                        })
                    }
                builder.build().show(supportFragmentManager, "YEAR_MONTH")
            }

        })
    }

    /**
     * Keeps rows whose text4 contains time as a substring, so a year-month string matches any full
     * date that includes it. Rows with null text4 are dropped, and with no humanList the no-data
     * view is shown.
     */
    fun filterByTime(time: String) {
        var list: MutableList<HumanNewAdapter.HumanNewBean> = mutableListOf()
        humanList?.let {
            for (bean in it) {
                if (bean.text4?.contains(time) == true) {
                    list.add(bean)
                }
            }
        }
        showList(list as MutableList<HumanNewAdapter.HumanNewBean>)
    }

    fun initView() {
        initTitle()
        // The list and status layout are set up before the load below, since the load shows its
        // loading state through statusLayoutManager.
        rc_list.layoutManager = LinearLayoutManager(this)
        rc_list.addItemDecoration(HorizontalDividerItemDecoration.Builder(this)
                .color(Color.parseColor("#D8D8D8")).build())
        statusLayoutManager = StatusLayoutManager.Builder(ll_root).setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
            override fun onCustomerChildClick(view: View) {
                when (view.id) {
                    R.id.mBgRCRL -> { }
                }
            }
            override fun onEmptyChildClick(view: View?) {

            }
        }).build()
        // Flags 3 and 4 query by name, deptId and jobId; 4 keeps the header and 3 hides it. Every
        // other flag loads by year, which needs the year extra.
        if (flag.toInt() == 4 || flag.toInt() == 3) {
            ll_header.visibility = if (flag.toInt() == 3) View.GONE else View.VISIBLE
            loadNowData()
        } else {
            loadData()
        }
    }

}
