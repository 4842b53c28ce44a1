/*
 * Shows one type of interview list as a paged, pull-to-refresh list and reloads it when a detail
 * screen returns success. onViewCreated reads the type from the arguments, then initView builds
 * the list, wires refresh and load-more to loadData, and fetches page 0 with a loading indicator.
 * loadData stores the page number and the request kind in pageNo and isRefresh. showInterviewList
 * reads isRefresh when the presenter answers, to decide between replacing and appending rows. The
 * presenter is injected and attached in initViews and must be in place before any loadData call.
 */
package com.vellevex.project.ui.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ajguan.library.EasyRefreshLayout
import com.ajguan.library.LoadModel
import com.vellevex.base.ui.fragment.BaseMvpFragment
import com.vellevex.project.R
import com.vellevex.project.bean.InterviewListReq
import com.vellevex.project.bean.InterviewListRsp
import com.vellevex.project.injection.component.DaggerInterviewListComponent
import com.vellevex.project.injection.module.InterviewListModule
import com.vellevex.project.mvp.contract.InterviewListContract
import com.vellevex.project.mvp.presenter.InterviewListPresenter
import com.vellevex.project.ui.activity.InterviewDetailActivity
import com.vellevex.project.ui.adapter.InterviewListAdapter
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.android.synthetic.main.fragment_interview_list.*

class InterviewListFragment : BaseMvpFragment<InterviewListPresenter>(), InterviewListContract.View {
    // Created in setupRecyclerView and null until then, so calls on it go through ?.
    var adapter: InterviewListAdapter? = null
        private set
    // Zero-based page sent with each request; reset to 0 on refresh and increased by one per
    // load-more.
    private var pageNo = 0
    // Written by loadData and read by showInterviewList: true means the pending response replaces
    // the rows, false means it is appended.
    private var isRefresh = true
    private var type: String = "1"
    // Request code for the detail screen; onActivityResult does not compare against it.
    private val requestCode = 11222

    private fun setupRefreshLayout() {
        mEasylayout.addEasyEvent(object : EasyRefreshLayout.EasyEvent {
            override fun onLoadMore() {
                //加载更多
                loadData(true, false)
            }

            override fun onRefreshing() {
                loadData(false, false)
            }
        })
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        mRecycler.layoutManager = layoutManager
        mRecycler.addItemDecoration(HorizontalDividerItemDecoration.Builder(context)
                .color(Color.parseColor("#D8D8D8"))
                .build())

        adapter = InterviewListAdapter()
        mRecycler.adapter = adapter
        // Opening the detail screen for a result lets onActivityResult reload the list when it
        // returns RESULT_OK.
        adapter?.setOnItemClickListener { adapter, view, position ->
            val item = this.adapter?.getItem(position)

            val intent = Intent(context, InterviewDetailActivity::class.java)
            // An item without an id throws here instead of opening the detail screen; a missing
            // applyState is sent as "0".
            intent.putExtra("id", item?.id ?: throw NullPointerException())
            intent.putExtra("applyState", item.applyState ?: "0")
            startActivityForResult(intent, requestCode)
        }
    }

    private fun initView() {
        setupRecyclerView()
        setupRefreshLayout()
        loadData(false, true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any OK result reloads page 0 without a loading indicator.
        if (resultCode == Activity.RESULT_OK) loadData(false, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_interview_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments throw; a missing "type" key falls back to "1", matching the field
        // default.
        type = (arguments ?: throw NullPointerException()).getString("type", "1")
        initView()
    }


    override fun initViews() {
        DaggerInterviewListComponent.builder()
                .activityComponent(activityComponent)
                .interviewListModule(InterviewListModule())
                .build()
                .inject(this)
        presenter.attachView(this)
    }

    // Passing true asks for the next page and false for page 0. For example, with pageNo at 2,
    // loadData(true, false) sends page "3" and sets isRefresh to false, while loadData(false,
    // false) sends "0" and sets it to true.
    fun loadData(refresh: Boolean, showLoading: Boolean) {
        val req = InterviewListReq()
        pageNo = if (refresh) {
            pageNo + 1
        } else 0
        isRefresh = !refresh
        req.pageNo = pageNo.toString()
        req.type = type
        presenter.loadList(req, showLoading)
    }

    override fun showInterviewList(rsp: InterviewListRsp?) {
        // A null response or an empty outer list only stops the running refresh or load-more
        // indicator and leaves the rows unchanged.
        if (rsp?.data.isNullOrEmpty()) {
            if (isRefresh) {
                mEasylayout?.refreshComplete()
            } else {
                mEasylayout?.loadMoreComplete()
            }
        } else {
            if (isRefresh) {
                mEasylayout?.refreshComplete()
                // Only the first outer element's item list is shown; if it is empty on refresh,
                // the no-data text replaces the list.
                if (rsp?.data?.firstOrNull()?.data.isNullOrEmpty()) {
                    tv_no_data.visibility = View.VISIBLE
                    mEasylayout?.visibility = View.GONE
                    return
                } else {
                    tv_no_data.visibility = View.GONE
                    mEasylayout?.visibility = View.VISIBLE
                }
                // Load-more stays enabled only when the first element's item list has at least 20 entries.
                if ((rsp?.data?.firstOrNull()?.data?.size ?: throw NullPointerException()) >= 20) {
                    mEasylayout?.setLoadMoreModel(LoadModel.COMMON_MODEL)
                } else {
                    mEasylayout?.setLoadMoreModel(LoadModel.NONE)
                }
                // setNewData replaces all rows, which matches the reset of pageNo to 0.
                adapter?.setNewData(rsp?.data?.firstOrNull()?.data ?: throw NullPointerException())
            } else {
                // An empty page during load-more tells the layout nothing more was loaded;
                // otherwise the rows are appended.
                if (rsp?.data?.firstOrNull()?.data.isNullOrEmpty()) {
                    mEasylayout?.loadNothing()
                } else {
                    mEasylayout?.loadMoreComplete()
                    adapter?.addData(rsp?.data?.firstOrNull()?.data ?: throw NullPointerException())
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
