/*
 * Shows a user's month-by-month KPI history as a list whose rows expand to show per-project
 * detail. onCreate reads userId, sets up the title bar, status layout, recycler and
 * pull-to-refresh, then asks the presenter for the list. showHistoryList turns each response entry
 * into a KPIListItem and attaches a fresh adapter. Tapping a collapsed row with no cached subList
 * calls requestKpiDetail, which remembers the row in selectedItem. The presenter's answer arrives
 * in showDetail and is written into that row, so a detail response lands on whichever row
 * requested last.
 */
package com.vellevex.project.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ajguan.library.EasyRefreshLayout
import com.ajguan.library.LoadModel
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.project.R
import com.vellevex.project.bean.PersonalKPIDetailRsp
import com.vellevex.project.bean.PersonalKPIHistoryListRsp
import com.vellevex.project.bean.PersonalKPIReq
import com.vellevex.project.injection.component.DaggerPersonalKPIHistoryListComponent
import com.vellevex.project.injection.module.PersonalKPIHistoryListModule
import com.vellevex.project.mvp.contract.PersonalKPIHistoryListContract
import com.vellevex.project.mvp.presenter.PersonalKPIHistoryListPresenter
import com.vellevex.project.ui.adapter.PersonalHistoryRVAdapter
import com.vellevex.project.ui.adapter.PersonalKPIHistoryListAdapter
import com.vellevex.project.ui.adapter.PersonalKPIHistoryListAdapter.KPIListItem
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.android.synthetic.main.activity_personal_kpi_history_list.*
import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

class PersonalKPIHistoryListActivity : BaseMvpActivity<PersonalKPIHistoryListPresenter>(),
      PersonalKPIHistoryListContract.View, View.OnClickListener, PersonalKPIHistoryListAdapter.PersonalKPIHistoryListInterface {

    /**
     * Set by refreshData; when true, an empty list response leaves the current rows on screen
     * instead of switching to the no-data view.
     */
    private var isRefreshing = false
    /**
     * Backing list for the adapter, cleared and refilled on each non-empty response; click
     * positions index into it through getListItems.
     */
    private val listItems = ArrayList<KPIListItem>()
    private var statusLayoutManager: StatusLayoutManager? = null
    private var historyAdapter: PersonalKPIHistoryListAdapter? = null
    /**
     * Row whose detail request is in flight; showDetail writes its result here.
     */
    private var selectedItem: KPIListItem? = null
    /**
     * Taken from the "userId" intent extra and sent with every list and detail request.
     */
    private var userId = ""


    /**
     * A null response ends the refresh and switches the status layout to the failed view. The list
     * is rebuilt only when data is non-empty, so an empty response keeps the previous rows.
     */
    override fun showHistoryList(rsp: PersonalKPIHistoryListRsp?) {
        if (rsp != null) {
            statusLayoutManager!!.showSuccessLayout()
            tv_no_data.visibility = View.GONE
            mEasylayout.refreshComplete()
            if (rsp.data != null && rsp.data.isNotEmpty()) {
                listItems.clear()
                ll_list.visibility = View.VISIBLE
                rsp.data.forEach {
                    val item = KPIListItem()
                    item.text1 = it.month ?: ""
                    item.text2 = it.titleName ?: ""
                    item.text3 = it.score ?: ""
                    listItems.add(item)
                }
                // A new adapter is built on each non-empty response, so the row listener and item
                // click handler are attached again every time.
                historyAdapter = PersonalKPIHistoryListAdapter()
                historyAdapter!!.setNewData(listItems)
                historyAdapter!!.listener = this
                rc_list.adapter = historyAdapter
                historyAdapter!!.setOnItemClickListener { adapter, view, position ->
                    adapter.getItemViewType(position)
                    // getListItems() returns listItems, so position indexes the same list handed
                    // to the adapter.
                    getListItems()[position]
                            .run {
                                // Collapsing clears historyList but keeps subList, so a later
                                // expand reuses the cached detail without another request.
                                if (expanded) {
                                    expanded = false
                                    historyList = null
                                    refreshAdapter()
                                } else {
                                    // First expansion has nothing cached: detail is fetched for
                                    // this row's month with an empty projectId, and the row only
                                    // expands once showDetail receives a non-empty list.
                                    if (subList.isNullOrEmpty()) {
                                        requestKpiDetail(text1, "", this)
                                    } else {
                                        expanded = true
                                        historyList = subList
                                        refreshAdapter()
                                    }
                                }
                            }
                }
            } else {
                // Initial and retry loads show the no-data view for an empty result; a
                // pull-to-refresh keeps whatever rows were already shown.
                if (!isRefreshing) {
                    tv_no_data.visibility = View.VISIBLE
                    ll_list.visibility = View.GONE
                }
            }
        } else {
            // The failed layout's mBgRCRL child is wired in initListViews to retry with
            // refreshData(false).
            mEasylayout.refreshComplete()
            statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
        }
    }

    override fun onHistoryItemClick(rootItem: KPIListItem, detailItem: PersonalHistoryRVAdapter.PersonalHistoryBean) {
        // Fetches only when the tapped entry's projectId differs from the projectId last
        // requested for this row.
        if (detailItem.projectId != rootItem.remark) {
            requestKpiDetail(rootItem.text1, detailItem.projectId, rootItem)
        }
    }

    /**
     * A null response, or one whose list comes back null or empty, leaves the selected row
     * unchanged, so it stays collapsed if it was.
     */
    override fun showDetail(rsp: PersonalKPIDetailRsp?) {
        if (rsp != null) {
            // The projectId stored in remark by requestKpiDetail picks which project's entries are
            // listed.
            val list = rsp.data?.listItems(selectedItem?.remark)
            // let is called without a safe call, so the block runs even when projectScore is null;
            // count then becomes 0.
            rsp.data?.projectScore.let {
                if (!list.isNullOrEmpty()) {
                    selectedItem?.historyList = list
                    // subList keeps a copy of the reference so that collapsing and re-expanding
                    // can skip the network.
                    selectedItem?.subList = selectedItem?.historyList
                    selectedItem?.expanded = true
                    selectedItem?.count = it?.size ?: 0
                    refreshAdapter()
                }
            }
        }
    }

    /**
     * Stores the row and its projectId (null becomes "") in remark before calling the presenter;
     * onHistoryItemClick compares against remark to skip a repeat request for the same project.
     */
    fun requestKpiDetail(month: String, projectId: String?, item: KPIListItem) {
        selectedItem = item
        selectedItem?.remark = projectId ?: ""
        val req = PersonalKPIReq()
        req.time = month
        req.projectId = projectId ?: ""
        req.userId = userId
        presenter.loadKpiHistoryDetail(req)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mBackIv -> finish()
        }
    }

    /**
     * Redraws the whole list; historyAdapter exists only after a non-empty list response, so this
     * must not run before one.
     */
    fun refreshAdapter() {
        historyAdapter!!.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_personal_kpi_history_list)
        // A missing extra becomes an empty id rather than null.
        userId = intent.getStringExtra("userId") ?: ""
        initPage()
    }

    override fun initViews() {
        // Builds the Dagger component that injects the presenter, then attaches this activity as
        // its view.
        DaggerPersonalKPIHistoryListComponent
                .builder()
                .activityComponent(activityComponent)
                .personalKPIHistoryListModule(PersonalKPIHistoryListModule())
                .build()
                .inject(this)
        presenter.attachView(this)
    }

    /**
     * initListViews must run before refreshData(false), which dereferences statusLayoutManager
     * with !!.
     */
    fun initPage() {
        initTitleBar()
        initListViews()
        initRefreshLayout()
        refreshData(false)
    }

    /**
     * Returns the live list the adapter shows, not a copy.
     */
    fun getListItems()= listItems

    /**
     * 初始化标题
     */
    fun initTitleBar() {
        (findViewById<View>(R.id.mTitleTv) as TextView).text = "个人历史贡献值"
        val backIv = findViewById<View>(R.id.mBackIv) as ImageView
        backIv.setVisible(true)
        backIv.onClick2(this)
    }

    private fun initRefreshLayout() {
        // Load-more is switched off; only pull-down is handled, and it reloads through
        // refreshData(true), which skips the loading layout.
        mEasylayout.setLoadMoreModel(LoadModel.NONE)

        mEasylayout.addEasyEvent(object : EasyRefreshLayout.EasyEvent {
            override fun onRefreshing() {
                refreshData(true)
            }

            override fun onLoadMore() {
            }
        })
    }

    fun initListViews() {
        // The status layout wraps ll_list; a tap on the failed layout's mBgRCRL child or on the
        // empty layout reloads with the loading spinner.
        statusLayoutManager = StatusLayoutManager.Builder(ll_list)
                .setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                    override fun onCustomerChildClick(view: View) {
                        if (view.id == R.id.mBgRCRL) {
                            refreshData(false)
                        }
                    }

                    override fun onEmptyChildClick(view: View?) {
                        refreshData(false)
                    }
                })
                .build()

        val layoutManager = LinearLayoutManager(this)
        rc_list.layoutManager = layoutManager

        rc_list.addItemDecoration(HorizontalDividerItemDecoration.Builder(this)
                .color(Color.parseColor("#D8D8D8"))
                .build())
    }

    /**
     * refresh false shows the loading layout over the list; true relies on the pull-to-refresh
     * indicator. Both reload the full list for userId.
     */
    fun refreshData(refresh: Boolean) {
        isRefreshing = refresh
        if (!isRefreshing) {
            statusLayoutManager!!.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
        }
        presenter.loadKpiHistoryList(userId)
    }
}
