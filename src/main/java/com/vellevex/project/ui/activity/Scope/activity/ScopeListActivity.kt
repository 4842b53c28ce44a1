/*
 * Shows a searchable, paged list of scope records, with platform and result filters picked in a
 * single-choice bottom dialog. A search keystroke, a filter pick, a pull-to-refresh or a retry all
 * go through loadData. loadData updates the shared req (page number, comType, filters, name) and
 * asks the presenter to fetch. The presenter answers through showScopeList, and the rows shown are
 * read back from the presenter's accumulated list. Filter choices are fetched only when the
 * presenter holds none, and are cached there after a non-empty response. The presenter is injected
 * and attached in initViews.
 */
package com.vellevex.project.ui.activity.Scope.activity

import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.ajguan.library.EasyRefreshLayout
import com.ajguan.library.LoadModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.ApprovalChoiceBean
import com.vellevex.project.ui.activity.Scope.adapter.ScopeListAdapter
import com.vellevex.project.ui.activity.Scope.bean.ScopeListReq
import com.vellevex.project.ui.activity.Scope.bean.ScopeListRsp
import com.vellevex.project.ui.activity.Scope.bean.ScopePlatformRsp
import com.vellevex.project.ui.activity.Scope.injection.component.DaggerScopeListComponent
import com.vellevex.project.ui.activity.Scope.injection.module.ScopeListModule
import com.vellevex.project.ui.activity.Scope.mvp.contract.ScopeListContract
import com.vellevex.project.ui.activity.Scope.mvp.presenter.ScopeListPresenter
import com.vellevex.project.ui.fragment.bottom_fragment.SelectFragment
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import kotlinx.android.synthetic.main.activity_scope_list.*

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

import net.qiujuer.genius.kit.handler.Run
import net.qiujuer.genius.kit.handler.runable.Action

import org.jetbrains.anko.startActivity

class ScopeListActivity : BaseMvpActivity<ScopeListPresenter>(), ScopeListContract.View, View.OnClickListener {

    /**
     * Holds all criteria for every fetch, so search text, filters and page number carry over from
     * one load to the next.
     */
    val req = ScopeListReq()
    /**
     * Read from the launching intent; master sends an empty comType, and branch sends "2".
     */
    private var type = ScopeListType.master
    private var title: String? = ""
    var statusLayoutManager: StatusLayoutManager? = null
    private var adapter: ScopeListAdapter? = null

    /**
     * Answers loadAllPlatforms for the result filter. It puts an "all" entry with an empty id
     * first, so picking it clears req.type. It caches the list in the presenter and then opens the
     * dialog. A null or empty response only shows a toast and caches nothing, so the next
     * ll_result tap fetches again.
     */
    override fun showAllPlatforms(rsp: ScopePlatformRsp?) {
        if (rsp == null || rsp.data.isNullOrEmpty()) {
            RxToast.info("暂无可选内容")
            return
        }

        val scopePlatforms = ArrayList<ApprovalChoiceBean>().apply {
            add(ApprovalChoiceBean("全部", ""))
            rsp.data.forEach {
                add(ApprovalChoiceBean(it.dataName, it.dataValue))
            }
        }
        presenter.setPendingApprovalChoices(scopePlatforms)
        showSelectFragment(scopePlatforms, false)
    }

    /**
     * Twin of showAllPlatforms for the platform filter: the list is cached through
     * setApprovalChoices, and a pick sets req.platform instead of req.type.
     */
    override fun showPlatforms(rsp: ScopePlatformRsp?) {
        if (rsp == null || rsp.data.isNullOrEmpty()) {
            RxToast.info("暂无可选内容")
            return
        }

        val scopePlatforms = ArrayList<ApprovalChoiceBean>().apply {
            add(ApprovalChoiceBean("全部", ""))
            rsp.data.forEach {
                add(ApprovalChoiceBean(it.dataName, it.dataValue))
            }
        }
        presenter.setApprovalChoices(scopePlatforms)
        showSelectFragment(scopePlatforms, true)
    }

    /**
     * Each filter row requests its choices only while the presenter's cache is null; after that it
     * reopens the dialog from the cache.
     */
    override fun onClick(view: View?) {
        when {
            view?.id == R.id.mBackIv -> finish()
            view?.id == R.id.ll_platform -> {
                if (presenter.getApprovalChoices() == null) {
                    presenter.loadScopePlatforms()
                } else {
                    showSelectFragment(presenter.getApprovalChoices(), true)
                }
            }
            view?.id == R.id.ll_result -> {
                if (presenter.getPendingApprovalChoices() == null) {
                    presenter.loadAllPlatforms()
                } else {
                    showSelectFragment(presenter.getPendingApprovalChoices(), false)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scope_list)
        // The cast throws if the intent carries no "type" extra, so callers must pass a
        // ScopeListType.
        type = intent.getSerializableExtra("type") as ScopeListType
        title = intent.getStringExtra("title")
        setupViews()
        loadData(false)
    }

    /**
     * Injects the presenter through the Dagger component and attaches this view; every presenter
     * call in this class depends on it.
     */
    override fun initViews() {
        DaggerScopeListComponent
                .builder()
                .activityComponent(activityComponent)
                .scopeListModule(ScopeListModule())
                .build()
                .inject(this)
        presenter.attachView(this)
    }

    fun setupViews() {
        initTitleBar()
        initRecyclerView()
        initRefreshLayout()
        ll_platform.setOnClickListener(this)
        ll_result.setOnClickListener(this)
        // Status layouts overlay mEasylayout. The default empty retry button is hidden, so retries
        // come from the empty click or from mBgRCRL inside custom layouts.
        val builder = StatusLayoutManager.Builder(mEasylayout)
        builder.setDefaultEmptyClickViewVisible(false)
        builder.setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
            override fun onEmptyChildClick(view: View?) {
                statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
                loadData(false)
            }

            override fun onCustomerChildClick(view: View?) {
                if (view?.id == R.id.mBgRCRL) {
                    statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
                    loadData(false)
                }
            }

        })
        statusLayoutManager = builder.build()

        mSearchWordEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Every text change starts a fresh first-page query with the full current text, so
            // typing three characters sends three requests.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                req.projectName = s.toString()
                loadData(false)
            }
        })
    }

    /**
     * isLoadMore true bumps pageNo for the next page; false shows the loading layout and restarts
     * at page 0. For example, after two load-mores pageNo is 2, and a search or filter change
     * resets it to 0.
     */
    fun loadData(isLoadMore: Boolean) {
        if (isLoadMore) {
            req.pageNo++
        } else {
            statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.mBgRCRL)
            req.pageNo = 0
        }
        // Recomputed on every load, so comType always follows the type chosen at launch.
        req.comType = if (type == ScopeListType.master) "" else "2"
        presenter.loadScopeList(req, isLoadMore)
    }

    private fun initTitleBar() {
        (findViewById<View>(R.id.mTitleTv) as TextView).text = title
        val mBackIv = findViewById<View>(R.id.mBackIv) as ImageView
        mBackIv.setVisible(true)
        mBackIv.onClick2(this)
    }

    private fun initRefreshLayout() {
        // Pulling up on the refresh layout does nothing, because paging comes from the adapter's
        // load-more listener set in initRecyclerView.
        mEasylayout.setLoadMoreModel(LoadModel.NONE)
        mEasylayout.addEasyEvent(object : EasyRefreshLayout.EasyEvent {
            override fun onRefreshing() {
                loadData(false)
            }

            override fun onLoadMore() {}
        })
    }

    fun initRecyclerView() {
        val mLayoutManager = LinearLayoutManager(this)
        rc_list?.layoutManager = mLayoutManager
        rc_list.addItemDecoration(HorizontalDividerItemDecoration.Builder(this).color(Color.parseColor("#D8D8D8")).build())
        adapter = ScopeListAdapter()
        rc_list?.adapter = adapter
        adapter?.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // The size check skips positions beyond the adapter's current data. The detail
                // screen gets an empty id when the bean has none.
                if (adapter != null && adapter.data!!.size > position) {
                    var bean = adapter.getItem(position) as ScopeListRsp.ListBean
                    startActivity<ScopeDetailActivity>("id" to (bean.id ?: ""))
                }
            }

        }
        adapter?.setEnableLoadMore(true)
        // Scrolling to the end of rc_list triggers loadData(true), which fetches the next page.
        adapter?.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                loadData(true)
            }
        }, rc_list)
    }

    /**
     * Callback for loadScopeList, where a null rsp means the request failed. On success the rows
     * come from presenter.getScopeList(), which holds the accumulated pages, not from rsp.
     */
    override fun showScopeList(rsp: ScopeListRsp?, isLoadMore: Boolean) {
        if (rsp != null) {
            updateList(presenter.getScopeList())
            if (isLoadMore.not()) {
                mEasylayout.refreshComplete()
            } else {
                if (presenter.isHasMore()) {
                    adapter?.loadMoreEnd()
                } else {
                    adapter?.loadMoreComplete()
                }
            }
        } else {
            mEasylayout.refreshComplete()
            // A failed first page shows the failed layout, whose mBgRCRL click retries. A failed
            // extra page marks load-more as failed, steps pageNo back for the retry and keeps the
            // rows already shown.
            if (isLoadMore.not()) statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL) else adapter?.loadMoreFail()
            if (isLoadMore) req.pageNo--
        }
    }

    /**
     * A null or empty list shows the empty layout, whose mBgRCRL click reloads page 0. Otherwise
     * the adapter's data is replaced wholesale by the given list.
     */
    private fun updateList(list: List<ScopeListRsp.ListBean>?) {
        if (list == null)
            statusLayoutManager?.showCustomLayout(R.layout.status_empty_layout, R.id.mBgRCRL)
        else if (list.isNotEmpty()) {
            statusLayoutManager?.showSuccessLayout()
            adapter?.setNewData(list)
            adapter?.notifyDataSetChanged()
        } else {
            statusLayoutManager?.showCustomLayout(R.layout.status_empty_layout, R.id.mBgRCRL)
        }
    }

    /**
     * Opens a single-choice dialog on a copy of the list, and does nothing for a null or empty
     * list. On confirm it takes the one picked item and shows its name in the matching label. It
     * writes the item's id into req.platform or req.type, with a null id becoming empty, and
     * reloads from page 0.
     */
    private fun showSelectFragment(list: List<ApprovalChoiceBean>?, isPlatform: Boolean) {
        if (list == null || list.isEmpty()) {
            return
        }
        val newList = ArrayList<ApprovalChoiceBean>()
        newList.addAll(list)

        // A new dialog is built on each call, so no selection state is kept between openings.
        val fragment = SelectFragment<ApprovalChoiceBean>()
        fragment.setType(SelectFragment.TYPE.SINGLE)
        fragment.showFragment(supportFragmentManager, SelectFragment::class.java.simpleName)
        fragment.setOnSureLinstener(object : SelectFragment.OnSureLinstener<ApprovalChoiceBean> {
            override fun onSure(dataSet: Set<ApprovalChoiceBean>) {
                val approvaChoiceBean = dataSet.first()
                if (isPlatform) {
                    tv_platform.text = approvaChoiceBean.name
                    req.platform = approvaChoiceBean.id ?: ""
                } else {
                    tv_result.text = approvaChoiceBean.name
                    req.type = approvaChoiceBean.id ?: ""
                }
                loadData(false)
            }
        })
        // The list is handed to the dialog only after a hop through the handler threads
        Run.onBackground(object : Action {
            override fun call() {
                Run.onUiAsync(object : Action {
                    override fun call() {
                        fragment.setData(newList)
                    }
                })
            }
        })
    }

}
