/*
 * Shows one project's work tasks as a paged, filterable list and hands all loading to an injected
 * presenter, which holds the request filters, the accumulated items, the paging flag and the total
 * count. onCreate stores the projectId extra on the presenter's request, wires the views, then
 * calls loadData. The presenter answers through onWorkTaskListLoaded, onTechnologyFilterLoaded and
 * onUrgeResult. Search typing, filter picks, pull-to-refresh, load-more, retry taps and a
 * successful return from the task screen all change that same request and reload through loadData.
 */
package com.vellevex.project.ui.activity.WorkTask.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.ajguan.library.EasyRefreshLayout
import com.ajguan.library.LoadModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.flyco.roundview.RoundTextView
import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.onClick
import com.vellevex.base.ext.visibility
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.AppDialogUtil
import com.vellevex.base.widgets.BaseDialog
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.ApprovalChoiceBean
import com.vellevex.project.ui.activity.Oversee.bean.TechnologyFilterCategoryRsp
import com.vellevex.project.ui.activity.WorkTask.bean.WorkTaskListRsp
import com.vellevex.project.ui.activity.WorkTask.injection.DaggerWorkTaskListComponent
import com.vellevex.project.ui.activity.WorkTask.injection.WorkTaskListModule
import com.vellevex.project.ui.activity.WorkTask.mvp.WorkTaskListContract
import com.vellevex.project.ui.activity.WorkTask.mvp.WorkTaskListPresenter
import com.vellevex.project.ui.fragment.bottom_fragment.SelectFragment
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import kotlinx.android.synthetic.main.activity_work_task_list.*

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

import net.qiujuer.genius.kit.handler.Run
import net.qiujuer.genius.kit.handler.runable.Action

import org.jetbrains.anko.startActivityForResult

/**
 * Receives the presenter's callbacks through WorkTaskListContract.View and handles its own clicks.
 * When the presenter's total count is 1, the title changes, the add button appears and rows show
 * receiver and urge details.
 */
class WorkTaskListActivity : BaseMvpActivity<WorkTaskListPresenter>(), WorkTaskListContract.View, View.OnClickListener {

    /**
     * Wraps mEasylayout to switch between the loading, empty, error and success views. It stays
     * null until setupViews runs, which is why every use goes through ?.
     */
    private var statusLayoutManager: StatusLayoutManager? = null
    private var adapter: WorkTaskListAdapter? = null
    /**
     * Passed to WorkTaskStartActivity and checked again in onActivityResult, so only results from
     * that screen trigger a reload.
     */
    private val requestCode = 11121

    /**
     * Renders one task row. The layout depends on item.isPrincipal, which refreshList copies from
     * the presenter's total count before handing the list over.
     */
    class WorkTaskListAdapter : BaseQuickAdapter<WorkTaskListRsp.ListItem, BaseViewHolder>(R.layout.item_work_task_list, null) {

        override fun convert(helper: BaseViewHolder?, item: WorkTaskListRsp.ListItem?) {
            helper?.setText(R.id.tv_category_name, item?.assignTypeName)?.setText(R.id.tv_end_time, item?.endTime)?.setText(R.id.tv_receiver_right, item?.beAssignedUserName)?.setText(R.id.tv_status, item?.statusName)?.setText(R.id.tv_urged, item?.isHastenName)
            // The isPrincipal == 1 branch keeps the receiver name and styles the urge button.
            // Every other value replaces the receiver with the priority and hides the urge button.
            if (item != null && item.isPrincipal==1) {
                val tv_urged = helper?.getView<RoundTextView>(R.id.tv_urged)
                // The urge button looks active and takes taps only when status is 2 and isHasten
                // is 1. For example, status 2 with isHasten 0 gets the second colour pair and no
                // listener.
                if(item?.status == 2&&item?.isHasten==1) {
                    tv_urged?.setTextColor(Color.parseColor("#0288d1"))
                    val delegate = tv_urged?.delegate
                    delegate?.setStrokeColor(Color.parseColor("#0288d1"))
                    // Sends taps on this child to the setOnItemChildClickListener registered in
                    // initRecyclerView, which opens the urge dialog.
                    helper?.addOnClickListener(R.id.tv_urged)
                }else{
                    tv_urged?.setTextColor(Color.parseColor("#e0e0e0"))
                    val delegate = tv_urged?.delegate
                    delegate?.setStrokeColor(Color.parseColor("#e0e0e0"))
                    tv_urged?.setOnClickListener(null)
                }
                // In this branch status 1 gets the emphasis colour. The other branch below
                // emphasises status 2 instead.
                if(item?.status == 1) {
                    helper?.setTextColor(R.id.tv_status, Color.parseColor("#e51c23"))
                    helper?.setTextColor(R.id.tv_status_left, Color.parseColor("#e51c23"))
                }else{
                    helper?.setTextColor(R.id.tv_status, Color.parseColor("#666666"))
                    helper?.setTextColor(R.id.tv_status_left, Color.parseColor("#666666"))
                }
            }else{
                // Overwrites the receiver label and value that were set on the first line of
                // convert.
                helper?.setText(R.id.tv_receiver_left,"优先级：");
                helper?.setText(R.id.tv_receiver_right,item?.priorityName)
                helper?.setGone(R.id.tv_urged,false)
                if(item?.status == 2) {
                    helper?.setTextColor(R.id.tv_status, Color.parseColor("#e51c23"))
                    helper?.setTextColor(R.id.tv_status_left, Color.parseColor("#e51c23"))
                }else{
                    helper?.setTextColor(R.id.tv_status, Color.parseColor("#666666"))
                    helper?.setTextColor(R.id.tv_status_left, Color.parseColor("#666666"))
                }
            }
        }
    }

    override fun initViews() {
        // Injection has to run before attachView, because inject is what fills the presenter field
        // that presenter() returns.
        DaggerWorkTaskListComponent.builder().activityComponent(activityComponent()).workTaskListModule(WorkTaskListModule()).build().inject(this)
        presenter().attachView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_work_task_list)
        // Must be set before the first load. openTaskStart later reads it with !!, so a missing
        // extra fails when a task is opened.
        presenter().request.projectId = intent.getStringExtra("projectId")
        setupViews()
        // refresh = true makes loadData show the loading layout before the first request.
        loadData(true, false)
    }

    private fun setupViews() {
        ll_filter_status.setOnClickListener(this)
        ll_filter_category.setOnClickListener(this)
        initBackButton()
        initRecyclerView()
        initRefreshLayout()
        // Every status-view tap, whether retry, error or empty, reloads with refresh = true, so
        // the loading layout comes back.
        statusLayoutManager = StatusLayoutManager.Builder(mEasylayout).setDefaultEmptyClickViewVisible(false).setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
            override fun onCustomerChildClick(view: View) {
                when (view.id) {
                    R.id.mBgRCRL -> loadData(true, false)
                }
            }

            override fun onErrorChildClick(view: View?) {
                loadData(true, false)
            }

            override fun onEmptyChildClick(view: View?) {
                loadData(true, false)
            }
        }).build()
        mSearchWordEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Reloads on each keystroke without the loading overlay. Clearing the text sets
            // userName to null, which removes the name filter from the next request.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val keyWord = s.toString()
                if (!TextUtils.isEmpty(keyWord)) {
                    presenter().request.userName = keyWord
                } else {
                    presenter().request.userName = null
                }
                loadData(false, false)
            }
        })
    }

    private fun updateTitle() {
        // Runs after every successful load. A total count of 1 sets the first title and shows the
        // add button. Any other count hides the search bar and sets the second title.
        if (presenter().getTotalCount() == 1) {
            (findViewById<View>(R.id.mTitleTv) as TextView).text = "我的指派"
            initShareButton()
        } else {
            ll_search.visibility = View.GONE
            (findViewById<View>(R.id.mTitleTv) as TextView).text = "我的任务"
        }
    }

    private fun initBackButton() {
        val backIv = findViewById<View>(R.id.mBackIv) as ImageView
        backIv.visibility(true)
        backIv.onClick(this)
    }

    /**
     * The add button reuses the title bar's share icon slot. Tapping it goes through onClick to
     * openTaskStart(null).
     */
    private fun initShareButton() {
        val shareIv = findViewById<View>(R.id.mShareIV) as ImageView
        shareIv.visibility(true)
        shareIv.onClick(this)
        (findViewById<View>(R.id.mShareIV) as ImageView).setImageResource(R.drawable.ic_tittle_add)
    }

    /**
     * Only an OK result for this screen's own request code reloads the list, and it does so
     * without the loading overlay.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {
            loadData(false, false)
        }
    }

    /**
     * Confirming closes the dialog first and then asks the presenter to urge the task. The reply
     * arrives in onUrgeResult, which reloads the list when it gets data.
     */
    private fun showUrgeDialog(taskId: String, userName: String) {
        val builder = BaseDialog.Builder()
        builder.setTitle("")
        builder.setContent("是否催促 $userName 尽快处理任务?")
        builder.setCancelText(getString(R.string.str_cancel))
        builder.setCancelListener(View.OnClickListener {
            AppDialogUtil.dismissDialog()
        })
        builder.setSureText(getString(R.string.str_sure))
        builder.setSureListener(View.OnClickListener {
            AppDialogUtil.dismissDialog()
            presenter().urgeWorkTask(taskId)
        })
        AppDialogUtil.showDialog(this, builder.build())
    }

    private fun initRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this)
        rc_list?.layoutManager = linearLayoutManager
        rc_list.addItemDecoration(HorizontalDividerItemDecoration.Builder(this).color(Color.parseColor("#D8D8D8")).build())
        adapter = WorkTaskListAdapter()
        rc_list?.adapter = adapter
        // The size check keeps getItem from reading a position outside the current data, for
        // example after the list was replaced.
        adapter?.setOnItemClickListener { adapter, view, position ->
            if (adapter != null && adapter.data.size > position) {
                val item: WorkTaskListRsp.ListItem = adapter.getItem(position) as WorkTaskListRsp.ListItem
                if (!TextUtils.isEmpty(item.id)) {
                    // Rows with an empty id do not open anything.
                    openTaskStart(item.id)
                }
            }
        }
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            if (adapter != null && adapter.data.size > position) {
                val item: WorkTaskListRsp.ListItem = adapter.getItem(position) as WorkTaskListRsp.ListItem
                showUrgeDialog(item.id!!, item.beAssignedUserName!!)
            }
        }
        adapter?.setEnableLoadMore(true)
        // Load-more asks for the next page with loadMore = true. onWorkTaskListLoaded then marks
        // the adapter as complete, ended or failed.
        adapter?.setOnLoadMoreListener({ loadData(false, true) }, rc_list)
    }

    private fun initRefreshLayout() {
        // The adapter handles paging, so the refresh layout's own load-more is turned off and its
        // onLoadMore stays empty.
        mEasylayout.setLoadMoreModel(LoadModel.NONE)
        mEasylayout.addEasyEvent(object : EasyRefreshLayout.EasyEvent {
            override fun onLoadMore() {

            }

            override fun onRefreshing() {
                loadData(false, false)
            }
        })
    }

    private fun openTaskStart(id: String?) {
        val projectId = presenter().request.projectId
        val id = id ?: ""
        // A null id, as sent by the add button, becomes an empty string for the started screen.
        startActivityForResult<WorkTaskStartActivity>(requestCode, "projectId" to projectId!!, "id" to id)
    }

    /**
     * refresh only controls the loading overlay. loadMore tells the presenter whether to fetch the
     * next page. The presenter's own request object, with its current filters, is passed back to
     * it.
     */
    fun loadData(refresh: Boolean, loadMore: Boolean) {
        if (refresh) { //显示加载中页面
            statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.mBgRCRL)
        }
        presenter().loadWorkTaskList(presenter().request, refresh, loadMore)
    }

    /**
     * A null data value is treated as failure. During load-more the adapter shows the failure, and
     * otherwise the error layout appears. On success the list is redrawn from the presenter's full
     * items, not just the page that arrived.
     */
    override fun onWorkTaskListLoaded(data: WorkTaskListRsp?, refresh: Boolean, loadMore: Boolean) {
        if (data != null) {
            statusLayoutManager?.showSuccessLayout()
            refreshList(presenter().items)
            if (loadMore) {
                if (!presenter().hasMore) {
                    adapter?.loadMoreEnd()
                } else {
                    adapter?.loadMoreComplete()
                }
            } else {
                // Any load that is not load-more finishes the pull-to-refresh indicator.
                mEasylayout.refreshComplete()
            }
            updateTitle()
        } else {
            if (loadMore) {
                adapter?.loadMoreFail()
            } else {
                statusLayoutManager?.showErrorLayout()
            }
        }
    }


    /**
     * An empty list shows the empty layout. A null list shows a custom empty layout instead. A
     * non-empty list has each item stamped with the total count before setNewData, because convert
     * reads that stamp to choose its branch.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun refreshList(list: List<WorkTaskListRsp.ListItem>?) {
        if (list != null) {
            if (list.isNotEmpty()) {
                for (item in list) {
                    item.isPrincipal = presenter().getTotalCount()
                }
                statusLayoutManager?.showSuccessLayout()
                adapter?.setNewData(list)
                adapter?.notifyDataSetChanged()
            } else {
                statusLayoutManager?.showEmptyLayout()
            }
        } else {
            statusLayoutManager?.showCustomLayout(R.layout.status_empty_layout, R.id.spin_kit)
        }
    }

    /**
     * The key says which filter's choices the presenter just loaded, so the matching picker opens.
     * A null data value opens nothing.
     */
    override fun onTechnologyFilterLoaded(data: TechnologyFilterCategoryRsp?, key: String) {
        if (data != null) {
            when (key) {
                "GXZ_ASSIGN_TYPE" -> {
                    showAssignTypeFilter()
                }
                "GXZ_ASSIGN_WORK_STATUS" -> {
                    showStatusFilter()
                }
            }
        }
    }

    private fun showAssignTypeFilter() {
        showSelectFragment(presenter().getApprovalTypes(), object : SelectFragment.OnSureLinstener<ApprovalChoiceBean> {
            override fun onSure(dataList: Set<ApprovalChoiceBean>) {
                // The picker runs in single-selection mode, so the first element is the one
                // choice. An empty set would make first() throw.
                val bean = dataList.first()
                presenter().request.assignType = bean.id
                tv_filter_category.text = bean.name()
                // Reloads with the loading overlay so the newly filtered list replaces the old
                // one.
                loadData(true, false)
            }
        })
    }

    private fun showStatusFilter() {
        showSelectFragment(presenter().getApprovalStatuses(), object : SelectFragment.OnSureLinstener<ApprovalChoiceBean> {
            override fun onSure(dataList: Set<ApprovalChoiceBean>) {
                val bean = dataList.first()
                presenter().request.status = bean.id
                tv_filter_status.text = bean.name()
                loadData(true, false)
            }
        })
    }

    /**
     * An empty or null list shows a toast instead of the dialog. The list is copied, and setData
     * is posted to the UI thread from a background hop, so it runs after showDialog has been
     * called.
     */
    private fun showSelectFragment(dataList: List<ApprovalChoiceBean>?, listener: SelectFragment.OnSureLinstener<ApprovalChoiceBean>?) {
        if (dataList != null && dataList.size > 0) {
            val list = ArrayList<ApprovalChoiceBean>()
            list.addAll(dataList)
            val selectFragment = SelectFragment<ApprovalChoiceBean>()
            selectFragment.setType(SelectFragment.TYPE.SINGLE)
            selectFragment.showDialog(supportFragmentManager, SelectFragment::class.java.simpleName)
            selectFragment.setOnSureListener(listener)
            Run.onBackground(object : Action {
                override fun call() {
                    Run.onUiAsync(object : Action {
                        override fun call() {
                            selectFragment.setData(list)
                        }
                    })
                }
            })
        } else {
            RxToast.show("暂无数据")
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mBackIv -> finish()
            R.id.mShareIV -> openTaskStart(null)
            R.id.ll_filter_category -> {
                // On the first tap the choices are fetched through the presenter, and
                // onTechnologyFilterLoaded then opens the picker. Later taps reuse the choices the
                // presenter already holds.
                if (presenter().getApprovalTypes().isNullOrEmpty()) {
                    presenter().loadTechnologyFilter("GXZ_ASSIGN_TYPE", "0")
                } else {
                    showAssignTypeFilter()
                }
            }
            R.id.ll_filter_status -> {
                // Same lazy loading as the category filter, but for the status choices.
                if (presenter().getApprovalStatuses().isNullOrEmpty()) {
                    presenter().loadTechnologyFilter("GXZ_ASSIGN_WORK_STATUS", "0")
                } else {
                    showStatusFilter()
                }
            }
        }
    }

    /**
     * A null reply is ignored. Any non-null reply reloads the list with the loading overlay so the
     * new urge state is shown.
     */
    override fun onUrgeResult(data: SimpleBeanRsp?) {
        if (data != null) {
            loadData(true, false)
        }
    }

    /** The presenter and the activity component, read through calls here. */
    private fun presenter() = presenter

    private fun activityComponent() = activityComponent

    /** The presenter's list state, read through getters here. */
    private fun WorkTaskListPresenter.getTotalCount() = totalCount

    private fun WorkTaskListPresenter.getApprovalTypes() = approvalTypes

    private fun WorkTaskListPresenter.getApprovalStatuses() = approvalStatuses
}
