/*
 * Shows a paged, searchable list of registration records whose query lives in presenter.listReq.
 * The category filter, the search box, pull-to-refresh and the adapter's load-more each change
 * that request or call loadData, which hands it to the presenter. The presenter answers through
 * showList, showFilter and showExport. showList switches the status layout between loading, empty,
 * failed and success views, and finishes whichever refresh or load-more gesture started the
 * request. Tapping a row opens RCDetailActivity with the row's id, and the download button exports
 * using the current request.
 */
package com.vellevex.project.ui.activity.RegistrationCertificate.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.AppCompatEditText
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.ajguan.library.EasyRefreshLayout
import com.ajguan.library.LoadModel
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.TimeUtils
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.ApprovalChoiceBean
import com.vellevex.project.bean.DownloadInfoRsp
import com.vellevex.project.bean.LogPrintExportRsp
import com.vellevex.project.ui.activity.FileBrowserActivity
import com.vellevex.project.ui.activity.RegistrationCertificate.bean.RCFilterReq
import com.vellevex.project.ui.activity.RegistrationCertificate.bean.RCFilterRsp
import com.vellevex.project.ui.activity.RegistrationCertificate.bean.RCListRsp
import com.vellevex.project.ui.activity.RegistrationCertificate.injection.DaggerRCListComponent
import com.vellevex.project.ui.activity.RegistrationCertificate.injection.RCListModule
import com.vellevex.project.ui.activity.RegistrationCertificate.mvp.RCListContract
import com.vellevex.project.ui.activity.RegistrationCertificate.mvp.RCListPresenter
import com.vellevex.project.ui.fragment.bottom_fragment.SelectFragment
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import java.util.ArrayList
import java.util.UUID

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

import net.qiujuer.genius.kit.handler.Run

import org.jetbrains.anko.startActivity

/**
 * Description :注册人员电子台账-列表页
 */
class RCListActivity : BaseMvpActivity<RCListPresenter>(), RCListContract.View, View.OnClickListener {

    /**
     * Built in setupViews and null before that, which is why every use goes through a safe call.
     */
    private var statusLayoutManager: StatusLayoutManager? = null
    private var adapter: RCListAdapter? = null

    override fun initViews() {
        // Injection has to run first, because the presenter it supplies is used on the next line.
        DaggerRCListComponent.builder().withActivityComponent(activityComponent).withModule(RCListModule()).build().inject(this)
        presenter.view = this
    }

    /**
     * Renders the presenter's list. A null or empty list shows the empty layout, whose mBgRCRL
     * view reloads the list when tapped.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showList(listItems: List<RCListRsp.ListItem>?) {
        listItems?.let {
            if (it.isEmpty()) {
                statusLayoutManager?.showCustomLayout(R.layout.status_empty_layout,R.id.mBgRCRL)
            } else {
                statusLayoutManager?.showSuccessLayout()
                adapter?.setNewData(it)
                adapter?.notifyDataSetChanged()
            }
        } ?: run {
            statusLayoutManager?.showCustomLayout(R.layout.status_empty_layout,R.id.mBgRCRL)
        }
    }

    private fun showApprovalChoice(choices: List<ApprovalChoiceBean>?) {
        // The fragment is single-select, so the set holds one choice and only its first element is
        // read.
        showSelectFragment(choices, object : SelectFragment.OnSureLinstener<ApprovalChoiceBean> {
            override fun onSure(dataSet: Set<ApprovalChoiceBean>) {
                val choice = dataSet.first()
                // The chosen id becomes the category filter and the label shows its name. The list
                // then reloads in place, without the full-screen loading view.
                presenter.listReq.registerType = choice.id
                findViewById<AppCompatTextView>(R.id.tv_filter_category).text = choice.name
                loadData(false, false)
            }
        })
    }

    private fun initRefreshLayout() {
        // Load-more is off here because paging is driven by the adapter's load-more listener in
        // initRecyclerView.
        findViewById<EasyRefreshLayout>(R.id.mEasylayout).setLoadMoreModel(LoadModel.NONE)
        findViewById<EasyRefreshLayout>(R.id.mEasylayout).addEasyEvent(object : EasyRefreshLayout.EasyEvent {
            override fun onRefreshing() {
                // Reloads with isLoadMore false, so showList ends this pull with refreshComplete
                // instead of touching the adapter's load-more state.
                loadData(false, false)
            }

            override fun onLoadMore() {

            }
        })
    }

    private fun initTitleBar() {
        val backView = findViewById<ImageView>(R.id.mBackIv)
        backView.setVisible(true)
        backView.onClick2(this)
        findViewById<TextView>(R.id.mTitleTv).text = "注册人员电子台账"
        initShareButton()
    }

    /**
     * Must run after setContentView, because every step here looks views up by id.
     */
    private fun setupViews(){
        initTitleBar()
        initRecyclerView()
        initRefreshLayout()
        findViewById<LinearLayout>(R.id.ll_filter_category).onClick2(View.OnClickListener {
            // Choices are fetched only once. Later taps reuse presenter.approvalChoices, and the
            // first tap waits for showFilter to open the picker.
            if (presenter.approvalChoices != null) {
                showApprovalChoice(presenter.approvalChoices)
            } else {
                presenter.loadFilter(RCFilterReq())
            }
        })
        statusLayoutManager = StatusLayoutManager.Builder(findViewById<EasyRefreshLayout>(R.id.mEasylayout)).apply {
            setDefaultEmptyClickViewVisible(false)
            setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                override fun onCustomerChildClick(view: View) {
                    // The empty, loading and failed custom layouts all register mBgRCRL, so a tap
                    // on it reloads with the loading view shown.
                    if (view.id == R.id.mBgRCRL) {
                            loadData(true, false)
                    }
                }

                override fun onErrorChildClick(view: View) {
                    loadData(true, false)
                }

                override fun onEmptyChildClick(view: View) {
                    loadData(true, false)
                }
            })
        }.build()

        findViewById<AppCompatEditText>(R.id.mSearchWordEt).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Each keystroke starts a new request. Clearing the box sets nickName to null, which
            // drops the name filter from listReq.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s.toString().let {
                    if (it.isNotEmpty()) {
                        presenter.listReq.nickName = it
                    } else {
                        presenter.listReq.nickName = null
                    }
                    loadData(false, false)
                }
            }
        })
    }

    private fun initShareButton() {
        val shareView = findViewById<ImageView>(R.id.mShareIV)
        shareView.setVisible(true)
        shareView.onClick2(this)
        // The share slot is reused as a download button by swapping its icon. onClick routes its
        // taps to exportLog.
        findViewById<ImageView>(R.id.mShareIV).setImageResource(R.drawable.ic_special_oparetion_download)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mBackIv -> {
                finish()
            }
            R.id.mShareIV -> {
                // Exports with the same listReq the list uses, so the current category and name
                // filters apply to the export.
                presenter.exportLog(presenter.listReq)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before setupViews, which looks up views by id.
        setContentView(R.layout.activity_rclist_activity)
        setupViews()
        // First load shows the full-screen loading layout rather than the refresh spinner.
        loadData(true, false)
    }

    fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rc_list)?.layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.rc_list).run {
            val divider = HorizontalDividerItemDecoration.Builder(this@RCListActivity)
                    .color(Color.parseColor("#D8D8D8"))
                    .build()
            addItemDecoration(divider)
        }
        adapter = RCListAdapter()
        findViewById<RecyclerView>(R.id.rc_list)?.adapter = adapter
        adapter?.setOnItemClickListener { adapter, _, position ->
            if (adapter != null && adapter.data.size > position) {
                val item = adapter?.getItem(position) as RCListRsp.ListItem
                item.id?.let {
                    // Rows with a null or empty id are not clickable through to the detail screen.
                    if (!TextUtils.isEmpty(it)) {
                        startActivity<RCDetailActivity>("id" to it)
                    }
                }
            }
        }
        adapter?.setEnableLoadMore(true)
        adapter?.setOnLoadMoreListener({
            // Keeps the current filters and passes isLoadMore true, so the answer is routed to the
            // adapter's load-more callbacks.
            loadData(false, true)
        }, findViewById<RecyclerView>(R.id.rc_list))
    }

    /**
     * isLoadNew only controls whether the full-screen loading layout appears. isLoadMore is passed
     * on so the presenter and showList know which gesture started the request.
     */
    fun loadData(isLoadNew: Boolean, isLoadMore: Boolean) {
        if (isLoadNew) {
            statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout,R.id.mBgRCRL)
        }
        presenter.loadList(presenter.listReq, isLoadMore)
    }

    override fun showList(listRsp: RCListRsp?, isLoadMore: Boolean) {
        listRsp?.let {
            statusLayoutManager?.showSuccessLayout()
            // Renders presenter.listItems rather than listRsp itself, so the adapter shows
            // whatever list the presenter holds after this page.
            showList(presenter.listItems)
            if (!isLoadMore) {
                findViewById<EasyRefreshLayout>(R.id.mEasylayout).refreshComplete()
            } else {
                if (presenter.hasMore) {
                    adapter?.loadMoreEnd()
                } else {
                    adapter?.loadMoreComplete()
                }
            }
        } ?: let {
            // A null response means the request failed. A first page or refresh ends the pull and
            // shows the failed layout.
            if (!isLoadMore) {
                findViewById<EasyRefreshLayout>(R.id.mEasylayout).refreshComplete()
                statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout,R.id.mBgRCRL)
            } else {
                // Steps the page number back by one before marking load-more as failed.
                presenter.listReq.pageNo -= 1
                adapter?.loadMoreFail()
            }
        }
    }

    override fun showFilter(approvalChoiceRsp: RCFilterRsp?) {
        approvalChoiceRsp?.let {
            // The response only signals that loading finished. The choices themselves are read
            // from presenter.approvalChoices.
            showApprovalChoice(presenter.approvalChoices)
        }
    }

    override fun showExport(rsp: LogPrintExportRsp?) {
        rsp?.let {
            // Only a code of exactly "success" opens the file browser. For example, a null rsp or
            // any other code shows msg, or the fixed failure text when msg is null.
            if (it.code == "success") {
                // Wraps the returned file details with the current formatted time and a fresh
                // random UUID, so each export gets its own id.
                val infoRsp = DownloadInfoRsp(TimeUtils.format(TimeUtils.now()), UUID.randomUUID().toString(), it.data?.fileLength, it.data?.fileName, it.data?.path, it.data?.host)
                startActivity<FileBrowserActivity>("DownloadInfoRsp" to infoRsp)
            } else {
                RxToast.error(it.msg ?: "导出失败！")
            }
        } ?: run {
            RxToast.error("导出失败！")
        }
    }

    /**
     * Null or empty data shows the "no data" toast instead of opening the picker.
     */
    private fun showSelectFragment(data: List<ApprovalChoiceBean>?, linstener: SelectFragment.OnSureLinstener<ApprovalChoiceBean>) {
        data?.let {
            if (it.size > 0) {
                // Items go into a separate ArrayList, so the fragment receives its own list rather
                // than the presenter's.
                val dataSourceList = ArrayList<ApprovalChoiceBean>().apply {
                    addAll(it)
                }
                val selectFragment = SelectFragment<ApprovalChoiceBean>()
                selectFragment.setType(SelectFragment.TYPE.SINGLE)
                selectFragment.showFragment(supportFragmentManager, SelectFragment::class.java.simpleName)
                // The listener is set right after showing the fragment. Items arrive later: they
                // are posted from a background task back to the UI thread.
                selectFragment.setOnSureListener(linstener)
                Run.onBackground {
                    Run.onUiAsync { selectFragment.addItems(dataSourceList) }
                }
            } else {
                RxToast.info("暂无数据")
            }
        } ?: let {
            RxToast.info("暂无数据")
        }
    }
}
