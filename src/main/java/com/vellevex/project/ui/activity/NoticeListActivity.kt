/*
 * Shows a paged list of notices, with status layouts for loading, failure and retry, and
 * pull-to-refresh. Every load goes through loadPage. loadPage sets the page index and the
 * refreshing flag, then asks the presenter for one page of 20. The presenter answers through
 * showNoticeList, which reads the shared refreshing flag to decide how to report a failure. Page 0
 * replaces the accumulated list and later pages append to it, and showList pushes the whole list
 * to the adapter.
 */
package com.vellevex.project.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.ajguan.library.EasyRefreshLayout
import com.ajguan.library.LoadModel
import com.alibaba.android.arouter.launcher.ARouter
import com.vellevex.base.ext.onClick
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.project.R
import com.vellevex.project.bean.NoticeListReq
import com.vellevex.project.bean.NoticeListRsp
import com.vellevex.project.injection.component.DaggerNoticeListComponent
import com.vellevex.project.injection.module.NoticeListModule
import com.vellevex.project.mvp.contract.NoticeListContract
import com.vellevex.project.mvp.presenter.NoticeListPresenter
import com.vellevex.project.ui.adapter.NoticeListAdapter
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.android.synthetic.main.activity_notice_list.*

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

/**
 * 奖惩公示栏
 */
class NoticeListActivity : BaseMvpActivity<NoticeListPresenter>(), NoticeListContract.View, View.OnClickListener {

    /**
     * Wraps ll_rc_root and is built in initView, so the non-null assertions in loadPage and
     * showNoticeList depend on initView having run first.
     */
    private var statusLayoutManager: StatusLayoutManager? = null

    var adapter: NoticeListAdapter? = null

    // true while a pull-to-refresh is running, so no loading/failed layout is shown
    private var refreshing = false

    /**
     * Zero-based page sent to the presenter: fresh loads and refreshes reset it to 0, and
     * load-more increments it, so page 2 becomes 3.
     */
    private var page = 0

    /**
     * Items gathered across pages; it is cleared only when page 0 arrives, so appended pages build
     * on earlier ones.
     */
    private val noticeList = ArrayList<NoticeListRsp.NoticeListBean>()

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mBackIv -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notice_list)
        initView()
    }

    /**
     * Injects the presenter and attaches this view; this has to happen before loadPage, which
     * calls mPresenter.
     */
    override fun initViews() {
        DaggerNoticeListComponent.builder().activityComponent(activityComponent).noticeListModule(NoticeListModule()).build().inject(this)
        mPresenter.attachView(this)
    }

    fun initView() {
        setupTitleBar()

        setupRefreshLayout()

        // Both the retry area of the failed layout (mBgRCRL) and the empty layout reload the first
        // page with the loading layout shown.
        statusLayoutManager = StatusLayoutManager.Builder(ll_rc_root).setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
            override fun onCustomerChildClick(view: View) {
                when (view.id) {
                    R.id.mBgRCRL -> loadPage(refreshing = false, loadMore = false)
                }
            }

            override fun onEmptyChildClick(view: View) {
                loadPage(refreshing = false, loadMore = false)
            }
        }).build()


        rc_list.layoutManager = LinearLayoutManager(this)
        rc_list.addItemDecoration(HorizontalDividerItemDecoration.Builder(this).color(Color.parseColor("#D8D8D8")).build())
        adapter = NoticeListAdapter()
        rc_list.adapter = adapter

        loadPage(refreshing = false, loadMore = false)
    }

    /**
     * loadPage(false, true) from page 2 requests page 3 behind the loading layout, while
     * loadPage(true, false) requests page 0 and shows no loading layout, since the refresh
     * indicator already shows progress. The refreshing branch also forces page 0 whatever loadMore
     * says.
     */
    private fun loadPage(refreshing: Boolean, loadMore: Boolean) {
        this.refreshing = refreshing
        if (loadMore) {
            page++
        } else {
            page = 0
        }

        if (!this.refreshing) {
            statusLayoutManager!!.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
        } else {
            page = 0
        }

        // Page number and page size are both sent as strings.
        mPresenter.loadNoticeList(NoticeListReq(page.toString(), "20"))
    }

    private fun setupRefreshLayout() {
        mEasylayout.setLoadMoreModel(LoadModel.NONE)
        mEasylayout.addEasyEvent(object : EasyRefreshLayout.EasyEvent {
            override fun onRefreshing() {
                loadPage(true, false)
            }

            override fun onLoadMore() {
                loadPage(false, true)
            }
        })

    }

    private fun setupTitleBar() {
        (findViewById(R.id.mTitleTv) as TextView).text = "奖惩公示栏"
        val backIv = findViewById(R.id.mBackIv) as ImageView
        backIv.setVisible(true)
        backIv.onClick(this)
    }

    /**
     * A null rsp is treated as failure; otherwise only the first element of rsp.data is read, and
     * its own data list holds the notices.
     */
    override fun showNoticeList(rsp: NoticeListRsp?, pageIndex: Int) {
        if (rsp != null) {
            statusLayoutManager?.showSuccessLayout()
            mEasylayout.refreshComplete()

            val data = if (rsp.data!!.isEmpty()) null else rsp.data!!.first()
            // The first page replaces everything: an empty result hides the list container and
            // shows tv_no_data instead.
            if (pageIndex == 0) {
                noticeList.clear()
                if (data?.data.isNullOrEmpty()) {
                    tv_no_data.visibility = View.VISIBLE
                    ll_rc_root.visibility = View.GONE
                } else {
                    tv_no_data.visibility = View.GONE
                    ll_rc_root.visibility = View.VISIBLE

                    noticeList.addAll(data?.data!!)
                    showList(noticeList)
                }
            } else if (!data?.data.isNullOrEmpty()) {
                noticeList.addAll(data?.data!!)
                showList(noticeList)
            }
        } else if (!refreshing) {
            statusLayoutManager!!.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
        } else {
            mEasylayout.refreshComplete()
        }
    }

    /**
     * Hands the whole accumulated list to the adapter and installs the click listener again on
     * each call. A tap opens the web route only when the item's url and title are both non-empty.
     */
    private fun showList(list: List<NoticeListRsp.NoticeListBean>?) {
        if (list.isNullOrEmpty()) {
            tv_no_data.visibility = View.VISIBLE
            ll_rc_root.visibility = View.GONE
        } else {
            tv_no_data.visibility = View.GONE
            ll_rc_root.visibility = View.VISIBLE

            adapter!!.setNewData(list)
            adapter!!.setOnItemClickListener { _, _, position ->
                val bean = adapter!!.data[position]
                if (!TextUtils.isEmpty(bean.url) && !TextUtils.isEmpty(bean.title)) {
                    ARouter.getInstance()
                            .build("/appcenter/web")
                            .withString("title", bean.title!!)
                            .withString("url", bean.url!!)
                            .navigation()
                }
            }
        }
    }
}
