/*
 * Shows a filterable, paged list of employee entries. Every filter change, search keystroke,
 * pull-to-refresh or load-more goes through loadData, which resets or advances the page number in
 * the shared condition and asks the presenter to load. The presenter answers through
 * showNewEmployeeList and showNewEmployeeDept, and the rows shown come from presenter.employees
 * rather than from the response object. Filters are picked in a single-choice SelectFragment whose
 * confirmed item writes deptId or joinState into condition and reloads from page zero. A
 * StatusLayoutManager over the list switches between the loading, failed, empty and content
 * layouts.
 */
package com.vellevex.project.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.ajguan.library.EasyRefreshLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.ApprovalChoiceBean
import com.vellevex.project.bean.NewEmployeeDeptRsp
import com.vellevex.project.bean.NewEmployeeRsp
import com.vellevex.project.injection.component.DaggerNewEmployeeComponent
import com.vellevex.project.injection.module.NewEmployeeModule
import com.vellevex.project.mvp.contract.NewEmployeeContract
import com.vellevex.project.mvp.presenter.NewEmployeePresenter
import com.vellevex.project.ui.adapter.NewEmployeeAdapter
import com.vellevex.project.ui.fragment.bottom_fragment.SelectFragment
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import java.io.Serializable
import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_new_emloyee.*

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

import net.qiujuer.genius.kit.handler.Run
import net.qiujuer.genius.kit.handler.runable.Action

/**
 * 入职跟踪
 */
class NewEmployeeActivity : BaseMvpActivity<NewEmployeePresenter>(), NewEmployeeContract.View, View.OnClickListener {

    /**
     * One mutable query object is sent with every load. Filters, search text and page number all
     * collect here and persist across reloads, so changing one filter keeps the others.
     */
    private val condition = ConditionItem()

    private var statusLayoutManager: StatusLayoutManager? = null
    private var adapter: NewEmployeeAdapter? = null
    private var searchWord = ""

    /**
     * 搜索条件
     */
    data class ConditionItem(var deptId: String? = "",
                             var name: String? = "",
                             var joinState: String = "",
                             var pageNo: Int = 0,
                             var pageSize: Int = 20) : Serializable


    /**
     * Department options are requested only while presenter.approvalChoices is null. Once
     * showNewEmployeeDept stores them, later taps reuse the cached list without a new request.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mBackIv -> finish()
            R.id.ll_work_type -> {
                if (presenter.approvalChoices == null) {
                    presenter.loadDepartments()
                } else {
                    showSelectFragment(presenter.approvalChoices, false)
                }
            }
            // Join-state options are a fixed local list, so no request is made.
            R.id.ll_in_job -> {
                showSelectFragment(getJoinStateOptions(), true)
            }
        }
    }

    override fun initViews() {
        // The presenter used on the next line comes from this injection, so injection has to run
        // before attachView.
        DaggerNewEmployeeComponent.builder()
                .setActivityComponent(activityComponent)
                .setModule(NewEmployeeModule())
                .build().inject(this)
        presenter.attachView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setupViews must run before loadData so that the status layout manager it builds can show
        // the loading layout.
        setContentView(R.layout.activity_new_emloyee)
        setupViews()
        loadData(false)
    }

    private fun setupViews() {
        initTitleBar()
        initRefreshLayout()
        initRecyclerView()
        ll_work_type.setOnClickListener(this)
        ll_in_job.setOnClickListener(this)
        tv_work_type.text = "全部"
        tv_in_job.text = "全部"
        // Status layouts cover ll_list. A tap on the mBgRCRL area of the custom layouts, or on the
        // empty view, reloads from the first page.
        val builder = StatusLayoutManager.Builder(ll_list)
        builder.setDefaultEmptyClickViewVisible(false)
        builder.setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
            override fun onCustomerChildClick(view: View) {
                when (view.id) {
                    R.id.mBgRCRL -> loadData(false)
                }
            }

            override fun onEmptyChildClick(view: View?) = loadData(false)
        })
        statusLayoutManager = builder.build()
        mSearchWordEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }


            // Each text change stores the text as the name filter and restarts from page zero, so
            // one query is issued per character typed.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                condition.name = s.toString()
                loadData(false)
            }
        })
    }

    private fun initRecyclerView() {
        val llm = LinearLayoutManager(this)
        rc_list?.layoutManager = llm
        rc_list.addItemDecoration(HorizontalDividerItemDecoration.Builder(this).color(Color.parseColor("#D8D8D8")).build())
        adapter = NewEmployeeAdapter()
        rc_list?.adapter = adapter
        adapter?.setOnItemClickListener { adapter, view, position ->
            if (adapter != null && adapter.data.size > position) {
                // The item's url is opened in the web screen routed at /appcenter/web, with a
                // fixed title.
                val employeeItem = adapter.getItem(position) as NewEmployeeRsp.EmployeeItem
                ARouter.getInstance()
                        .build("/appcenter/web")
                        .withString("title", "入职信息")
                        .withString("url", employeeItem.url)
                        .navigation()
            }
        }
    }

    /**
     * 显示列表
     */
    override fun showNewEmployeeList(rsp: NewEmployeeRsp?, isLoadMore: Boolean) {
        // A null response counts as a failure. The count shows 0 and load-more is marked failed.
        // On a refresh, the failed layout replaces the list and the refresh indicator is stopped.
        if (rsp == null) {
            tv_list_count.text = "0"
            mEasylayout.loadMoreFail()
            if (!isLoadMore) {
                mEasylayout.refreshComplete()
                statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
            }
            return
        }
        if (!isLoadMore) {
            mEasylayout.refreshComplete()
        } else {
            mEasylayout.loadMoreComplete()
        }
        // The total comes from data.count in the response, while the rows come from the
        // presenter's employees list.
        tv_list_count.text = "${rsp.data?.count}"
        showEmployees(presenter.employees)
    }

    override fun showNewEmployeeDept(rsp: NewEmployeeDeptRsp?) {
        // Builds the choices with an empty-id entry first, then one entry per department, using
        // deptName as the label and deptId as the id. The list is cached in the presenter before
        // it is shown. Nothing is cached for an empty response, so the next tap requests the
        // departments again.
        if (rsp != null && !rsp.data.isNullOrEmpty()) {
            val dataList = arrayListOf<ApprovalChoiceBean>()
            dataList.apply {
                add(ApprovalChoiceBean("全部", ""))
                for (item in rsp.data) {
                    add(ApprovalChoiceBean(item.deptName, item.deptId))
                }
            }
            presenter.approvalChoices = dataList
            showSelectFragment(dataList, false)
        } else {
            RxToast.info("暂无可选内容")
        }
    }

    /**
     * 加载数据.
     */
    fun loadData(isLoadMore: Boolean) {
        // A refresh shows the loading layout and resets pageNo to 0. A load-more only advances
        // pageNo. For example, three load-mores after a refresh request page 3, with pageSize 20.
        if (!isLoadMore) {
            statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.mBgRCRL)
            condition.pageNo = 0
            presenter.loadEmployees(condition, isLoadMore)
        } else {
            condition.pageNo += 1
            presenter.loadEmployees(condition, isLoadMore)
        }
    }

    /**
     * 显示列表数据, 无数据时显示空页面
     */
    private fun showEmployees(it: List<NewEmployeeRsp.EmployeeItem>?) {
        // A null list also resets the count text to 0, while an empty list keeps the count from
        // the response. Non-empty data replaces the adapter contents entirely, so after a
        // load-more the visible rows are exactly what presenter.employees holds.
        if (it == null) {
            tv_list_count.text = "0"
            statusLayoutManager?.showCustomLayout(R.layout.status_empty_layout, R.id.mBgRCRL)
        } else if (it.isEmpty()) {
            statusLayoutManager?.showCustomLayout(R.layout.status_empty_layout, R.id.mBgRCRL)
        } else {
            statusLayoutManager?.showSuccessLayout()
            adapter?.setNewData(it)
            adapter?.notifyDataSetChanged()

        }
    }

    /**
     * 选择列表
     */
    private fun showSelectFragment(data: List<ApprovalChoiceBean>?, isJoinState: Boolean) {
        // Null or empty input opens nothing. Otherwise the items are copied into a new list that
        // is handed to the fragment.
        if (data == null || data.size <= 0) return
        val mDatas = ArrayList<ApprovalChoiceBean>()
        mDatas.addAll(data)
        val dfTitle = SelectFragment<ApprovalChoiceBean>()
        dfTitle.type = SelectFragment.TYPE.SINGLE
        dfTitle.show(supportFragmentManager, SelectFragment::class.java.simpleName)
        dfTitle.setOnSureListener(object : SelectFragment.OnSureLinstener<ApprovalChoiceBean> {
            override fun onSure(dataSet: Set<ApprovalChoiceBean>) {
                // In SINGLE mode one item is expected, and first() takes it. first() throws on an
                // empty set. isJoinState decides which label and which condition field receive the
                // chosen id, and a null id is stored as an empty string.
                val listItem = dataSet.first()
                if (isJoinState) {
                    tv_in_job.text = listItem.name
                    getCondition().joinState = listItem.id ?: ""
                } else {
                    tv_work_type.text = listItem.name
                    getCondition().deptId = listItem.id ?: ""
                }
                loadData(false)
            }
        })
        // 先切到后台线程, 再回到主线程填充数据
        Run.onBackground(Action {
            Run.onUiAsync(Action {
                dfTitle.addItems(mDatas)
            })
        })
    }

    /**
     * Returns the live condition object, not a copy, so any change made through it affects the
     * next load.
     */
    fun getCondition(): ConditionItem {
        return condition
    }

    private fun initRefreshLayout() {
        mEasylayout.addEasyEvent(object : EasyRefreshLayout.EasyEvent {
            // onLoadMore is the load-more event and onRefreshing is pull-to-refresh.
            override fun onLoadMore() {
                loadData(true)
            }

            override fun onRefreshing() {
                loadData(false)
            }

        })
    }

    private fun initTitleBar() {
        (findViewById<View>(R.id.mTitleTv) as TextView).text = "入职列表"
        // The back icon is made visible and its clicks are routed to onClick, which finishes the
        // activity.
        val backIv = findViewById<View>(R.id.mBackIv) as ImageView
        backIv.setVisible(true)
        backIv.onClick2(this)
    }

    companion object {

        /**
         * Options are built from the codes "", "1" and "2" in that order, each labelled through
         * joinStateLabel, so the empty code is always the first entry.
         */
        fun getJoinStateOptions(): List<ApprovalChoiceBean> {
            return listOf("", "1", "2").map {
                ApprovalChoiceBean(joinStateLabel(it), it)
            }
        }

        /**
         * Maps a join-state code to its display label. Any code other than the three listed yields
         * an empty string.
         */
        fun joinStateLabel(joinState: String): String {
            return when (joinState) {
                "" -> "全部"
                "1" -> "已报到入职"
                "2" -> "未按约定入职"
                else -> ""
            }
        }
    }

}
