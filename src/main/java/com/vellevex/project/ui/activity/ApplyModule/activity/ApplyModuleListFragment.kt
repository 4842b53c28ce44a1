/*
 * Shows a paged, searchable and filterable list of records that the presenter loads, with rows
 * that open a detail screen and can be deleted. onViewCreated copies the fragment arguments into
 * presenter.listRequest, and setupViews then wires up the list, refresh, filter bar, sort grid,
 * status layout and search box before the first load. Search text, sort taps, filter picks,
 * refresh, paging, a confirmed delete and a return from a detail screen each change
 * presenter.listRequest and call loadData, which sets pageNo and calls presenter.loadList. The
 * presenter answers through showList, showFilter and showDeleteResult. Both presenter.listRequest
 * and presenter.filterData are shared with the presenter.
 */
package com.vellevex.project.ui.activity.ApplyModule.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ajguan.library.EasyRefreshLayout
import com.ajguan.library.LoadModel
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ui.fragment.BaseMvpFragment
import com.vellevex.base.utils.AppDialogUtil
import com.vellevex.base.utils.DisplayUtil
import com.vellevex.base.widgets.BaseDialog
import com.vellevex.base.widgets.RxToast
import com.vellevex.base.widgets.recyclerview.SpaceItemDecoration
import com.vellevex.project.R
import com.vellevex.project.bean.ApprovalChoiceBean
import com.vellevex.project.bean.ApprovalTypeRsp
import com.vellevex.project.ui.activity.ApplyModule.bean.ApplyModuleFilterReq
import com.vellevex.project.ui.activity.ApplyModule.bean.ApplyModuleFilterRsp
import com.vellevex.project.ui.activity.ApplyModule.bean.ApplyModuleListRsp
import com.vellevex.project.ui.activity.ApplyModule.injection.ApplyModuleListModule
import com.vellevex.project.ui.activity.ApplyModule.injection.DaggerApplyModuleListComponent
import com.vellevex.project.ui.activity.ApplyModule.mvp.ApplyModuleListContract
import com.vellevex.project.ui.activity.ApplyModule.mvp.ApplyModuleListPresenter
import com.vellevex.project.ui.adapter.ApprovalQuerysAdapter
import com.vellevex.project.ui.fragment.bottom_fragment.SelectFragment
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import java.util.ArrayList

import kotlinx.android.synthetic.main.fragment_apply_module_list.*

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

import net.qiujuer.genius.kit.handler.Run
import net.qiujuer.genius.kit.handler.runable.Action

class ApplyModuleListFragment : BaseMvpFragment<ApplyModuleListPresenter>(),
        ApplyModuleListContract.View, View.OnClickListener {

    /**
     * Created in setupListView. It receives each decorated page of items through setNewData in
     * showListData.
     */
    private var listAdapter: ApplyModuleListAdapter? = null
    /**
     * Holds the two sort options shown in rc_sort. Other classes can read it, but only this
     * fragment assigns it.
     */
    var sortAdapter: ApprovalQuerysAdapter? = null
        private set
    /**
     * Stays null until the builder in setupViews finishes, so the ?. calls made before then do
     * nothing.
     */
    var statusLayoutManager: StatusLayoutManager? = null
        private set
    private var evaluteType: Int = 0
    /**
     * A non-empty value pins the request to one work type and hides the work-type filter row when
     * the list type is "2".
     */
    private var workType: String = ""
    /**
     * Sent with every detail navigation. onActivityResult does not compare it and reloads for any
     * result.
     */
    private val requestCode: Int = 22112

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_apply_module_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These request fields must be filled before setupViews(), because setupFilterViews()
        // reads type and workType and the first loadData() sends the request. A missing "type"
        // argument falls back to the company list "2".
        presenter.listRequest.type = arguments!!.getString("type", "2")
        workType = arguments!!.getString("workType", "")
        presenter.listRequest.workType = workType
        evaluteType = arguments!!.getInt("evaluteType", 0)
        presenter.listRequest.orgId = arguments!!.getString("orgId")
        setupViews()
    }

    /**
     * The Dagger injection fills the presenter field that every method below uses. Setting mView
     * lets the presenter's callbacks reach this fragment.
     */
    override fun initViews() {
        DaggerApplyModuleListComponent.builder()
                .applicationComponent(activityComponent)
                .applyModuleListModule(ApplyModuleListModule())
                .build().inject(this)
        presenter.mView = this
    }

    /**
     * The list, refresh and filter views are set up before the status layout is built around
     * mEasylayout. The initial load with the loading layout runs last, once statusLayoutManager
     * exists.
     */
    private fun setupViews() {
        setupListView()
        setupRefresh()
        setupFilterViews()
        setupSortList()
        //多状态布局设置
        val statusLayoutManagerBuild = StatusLayoutManager.Builder(mEasylayout)
        // Hides the clickable view on the default empty layout. The custom empty and failed
        // layouts shown later use mBgRCRL as their clickable child instead.
        statusLayoutManagerBuild.setDefaultEmptyClickViewVisible(false)
        statusLayoutManagerBuild.setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
            override fun onCustomerChildClick(view: View) {
                when (view.id) {
                    // mBgRCRL is the child id that loadData and showList pass to the loading,
                    // failed and empty layouts, so tapping it retries from page 0 behind the
                    // loading layout.
                    R.id.mBgRCRL -> {
                        statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
                        loadData(false, true)
                    }
                }
            }

            override fun onEmptyChildClick(view: View?) {
                statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
                loadData(false, true)
            }
        })
        statusLayoutManager = statusLayoutManagerBuild.build()

        mSearchWordEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Each text change writes the search name and reloads page 0 without the loading
            // layout. Nothing delays the reload, so every typed character sends a request.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.listRequest.name = s.toString()
                loadData(false, false)
            }
        })
        loadData(false, true)
    }

    private fun setupRefresh() {
        // The layout's own load-more model is set to NONE. Paging is also reachable through the
        // adapter's load-more listener set in setupListView.
        mEasylayout.setLoadMoreModel(LoadModel.NONE)
        mEasylayout.addEasyEvent(object : EasyRefreshLayout.EasyEvent {
            override fun onLoadMore() {
                loadData(true, false)
            }

            // Pull-to-refresh restarts at page 0 and leaves the visible list in place instead of
            // showing the loading layout.
            override fun onRefreshing() {
                loadData(false, false)
            }
        })
    }

    fun setupListView() {
        val layoutManager = LinearLayoutManager(context)
        rc_list?.layoutManager = layoutManager
        rc_list.addItemDecoration(HorizontalDividerItemDecoration.Builder(context).color(Color.parseColor("#D8D8D8")).build())
        listAdapter = ApplyModuleListAdapter()
        rc_list?.adapter = listAdapter
        // The position must lie inside adapter.data before the item is read. A workType of 0 opens
        // the question detail screen, and any other value opens the work detail screen with
        // workType passed as a string. Both pass workId as "id" and the record id as "simpleId",
        // and both start for a result so that returning reloads the list.
        listAdapter?.setOnItemClickListener { adapter, _, position ->
            if (adapter != null && adapter.data.size > position) {
                val item: ApplyModuleListRsp.ListItem = adapter.getItem(position) as ApplyModuleListRsp.ListItem
                if (item.workType == 0) {
                    val postcard: Postcard = ARouter.getInstance().build("/projectCenter/projectQuestionDetail")
                            .withString("id", item.workId)
                            .withString("simpleId", item.id)
                            .withBoolean("isApplyModule", true)
                    ARouter.getInstance().navigation(context, postcard, requestCode, null)
                } else {
                    val postcard: Postcard = ARouter.getInstance().build("/projectCenter/projectWorkDetail")
                            .withString("id", item.workId)
                            .withString("simpleId", item.id)
                            .withString("workType", item.workType.toString())
                            .withBoolean("isApplyModule", true)
                    ARouter.getInstance().navigation(context, postcard, requestCode, null)
                }
            }
        }

        // Only the iv_delete child is handled. A row whose id is null or empty opens no dialog.
        listAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val item: ApplyModuleListRsp.ListItem = adapter.getItem(position) as ApplyModuleListRsp.ListItem
            when (view.id) {
                R.id.iv_delete -> {
                    if (!TextUtils.isEmpty(item.id)) {
                        showDeleteDialog(item.id!!)
                    }
                }
            }
        }
        listAdapter?.setOnLoadMoreListener({
            loadData(true, false)
        }, rc_list)
    }

    /**
     * On confirm the dialog is closed before the presenter is asked to delete. The outcome arrives
     * later in showDeleteResult.
     */
    private fun showDeleteDialog(moduleId: String) {
        val builder = BaseDialog.Builder()
        builder.setTitle("")
        builder.setMessage("确定删除此记录吗？")
        builder.setCancelText(getString(R.string.str_cancel))
        builder.setCancelListener(View.OnClickListener { AppDialogUtil.closeDialogSafe() })
        builder.setSureText(getString(R.string.str_sure))
        builder.setSureListener(View.OnClickListener {
            AppDialogUtil.closeDialogSafe()
            presenter.deleteModule(moduleId)
        })
        AppDialogUtil.showDialog(context!!, builder.build())
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupSortList() {
        // Lays the sort options out as a two-column grid with 5dp spacing.
        val layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
        rc_sort.layoutManager = layoutManager
        rc_sort.addItemDecoration(SpaceItemDecoration(DisplayUtil.dp2px(5F)))
        sortAdapter = ApprovalQuerysAdapter()
        rc_sort.adapter = sortAdapter
        // Tapping the option that is already checked does nothing. Any other tap checks it,
        // unchecks the rest, stores its value in listRequest.sort and reloads page 0. For example,
        // tapping "按时间排序" while "1" is checked leaves index 1 checked and index 0 unchecked, and
        // sort becomes "2".
        sortAdapter?.setOnItemClickListener { _, _, i ->
            if (sortAdapter != null && sortAdapter?.data != null) {
                val item: ApprovalTypeRsp.WorkFlowType? = if (sortAdapter != null)
                    sortAdapter?.getItem(i) else null
                if (item != null && item.isCheck) {
                } else {
                    item?.isCheck = true
                    for (index in 0 until sortAdapter?.data?.size!!) {
                        if (index != i) {
                            (sortAdapter?.data?.get(index)!!).isCheck = false
                        }
                    }
                    sortAdapter?.notifyDataSetChanged()
                    presenter.listRequest.sort = item?.value
                    loadData(false, false)
                }
            }
        }
        // Option "1" starts checked, but listRequest.sort is not assigned here. Until the first
        // tap, the request carries whatever sort value it already held.
        val list = ArrayList<ApprovalTypeRsp.WorkFlowType>()
        list.add(ApprovalTypeRsp.WorkFlowType("按星级排序", "1", true))
        list.add(ApprovalTypeRsp.WorkFlowType("按时间排序", "2", false))
        sortAdapter?.setNewData(list)
        sortAdapter?.notifyDataSetChanged()
    }

    /**
     * Each filter row opens a single-choice SelectFragment built from presenter.filterData. onSure
     * takes the one selection with single(), which throws if the set is empty or holds more than
     * one item. The chosen id goes into one request field and the chosen name into the row's
     * label, and then page 0 is reloaded. Category options depend on the current workType, and
     * both star rows write the same evalScore field.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_work_type -> {
                showSelectFragment(presenter.filterData?.workTypeOptions(), object : SelectFragment.OnSureLinstener<ApprovalChoiceBean> {
                    override fun onSure(selectList: Set<ApprovalChoiceBean>) {
                        val approvalChoiceBean: ApprovalChoiceBean = selectList.single()
                        presenter.listRequest.workType = approvalChoiceBean.id
                        tv_work_type.text = approvalChoiceBean.name
                        loadData(false, false)
                    }
                })
            }
            R.id.ll_category -> {
                showSelectFragment(presenter.filterData?.categoryOptions(presenter.listRequest.workType), object : SelectFragment.OnSureLinstener<ApprovalChoiceBean> {
                    override fun onSure(selectList: Set<ApprovalChoiceBean>) {
                        val approvalChoiceBean: ApprovalChoiceBean = selectList.single()
                        presenter.listRequest.workCategory = approvalChoiceBean.id
                        tv_category.text = approvalChoiceBean.name
                        loadData(false, false)
                    }
                })
            }
            R.id.ll_company_evalute_star -> {
                showSelectFragment(presenter.filterData?.evaluteStarOptions(), object : SelectFragment.OnSureLinstener<ApprovalChoiceBean> {
                    override fun onSure(selectList: Set<ApprovalChoiceBean>) {
                        val approvalChoiceBean: ApprovalChoiceBean = selectList.single()
                        presenter.listRequest.evalScore = approvalChoiceBean.id
                        tv_company_evalute_star.text = approvalChoiceBean.name
                        loadData(false, false)
                    }
                })
            }
            R.id.ll_evalute_state -> {
                showSelectFragment(presenter.filterData?.evaluteStateOptions(), object : SelectFragment.OnSureLinstener<ApprovalChoiceBean> {
                    override fun onSure(selectList: Set<ApprovalChoiceBean>) {
                        val approvalChoiceBean: ApprovalChoiceBean = selectList.single()
                        presenter.listRequest.evalStatus = approvalChoiceBean.id
                        tv_evaluate_state.text = approvalChoiceBean.name
                        loadData(false, false)
                    }
                })
            }
            R.id.ll_apply_evalute_star -> {
                showSelectFragment(presenter.filterData?.evaluteStarOptions(), object : SelectFragment.OnSureLinstener<ApprovalChoiceBean> {
                    override fun onSure(selectList: Set<ApprovalChoiceBean>) {
                        val approvalChoiceBean: ApprovalChoiceBean = selectList.single()
                        presenter.listRequest.evalScore = approvalChoiceBean.id
                        tv_apply_evalute_star.text = approvalChoiceBean.name
                        loadData(false, false)
                    }
                })
            }
        }
    }

    /**
     * Load-more raises pageNo before the request, while any other load resets it to 0 and can show
     * the loading layout first. For example, after pages 0 and 1 have loaded, the next load-more
     * sends pageNo 2, and a failure in showList puts it back to 1.
     */
    fun loadData(loadMore: Boolean, needLoading: Boolean) {
        if (loadMore) {
            presenter.listRequest.pageNo = presenter.listRequest.pageNo.plus(1)
            presenter.loadList(presenter.listRequest, loadMore)
        } else {
            if (needLoading) {
                statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.mBgRCRL)
            }
            presenter.listRequest.pageNo = 0
            presenter.loadList(presenter.listRequest, loadMore)
        }
    }

    /**
     * A non-null response renders presenter.getItems() rather than data itself. It then ends the
     * refresh or load-more indicator, and it marks the end of paging when the presenter reports
     * nothing more to load.
     */
    override fun showList(data: ApplyModuleListRsp?, loadMore: Boolean) {
        if (data != null) {
            showListData(presenter.getItems(), presenter.isWorkSample())
            if (!loadMore) {
                mEasylayout.refreshComplete()
            } else {
                listAdapter?.loadMoreComplete()
            }
            if (!presenter.isHasMore()) {
                listAdapter?.loadMoreEnd()
            }
        } else {
            // A null response fails the load-more footer. For a page request it rolls pageNo back;
            // for a first-page request it shows the failed layout, whose mBgRCRL child retries.
            listAdapter?.loadMoreFail()
            if (loadMore) {
                presenter.listRequest.pageNo = presenter.listRequest.pageNo.minus(1)
            }
            if (!loadMore) {
                statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
            }
        }
    }

    /**
     * Renders the current items again so that names looked up in the newly arrived filterData fill
     * in items that were decorated before it existed.
     */
    override fun showFilter(data: ApplyModuleFilterRsp?) {
        if (data != null) {
            showListData(presenter.getItems(), presenter.isWorkSample())
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showListData(list: List<ApplyModuleListRsp.ListItem>?, isWorkSample: Boolean) {
        if (list != null) {
            if (list.isEmpty()) {
                statusLayoutManager?.showCustomLayout(R.layout.layout_status_layout_manager_empty, R.id.mBgRCRL)
            } else {
                statusLayoutManager?.showSuccessLayout()
                for (item: ApplyModuleListRsp.ListItem in list) {
                    item.itemType = ApplyModuleListRsp.fromValue(presenter.listRequest.type)
                    item.canDelete = isWorkSample
                    item.workTypeName = presenter.filterData?.workTypeName(item.workType.toString())
                    item.evalStatusName = presenter.filterData?.evaluteStateName(item.evalStatus)
                }
                listAdapter?.setNewData(list)
                listAdapter?.notifyDataSetChanged()
            }
        } else {
            statusLayoutManager?.showCustomLayout(R.layout.layout_status_layout_manager_empty, R.id.mBgRCRL)
        }
    }

    /**
     * Options are copied into a new list. The dialog is shown and its listener set first, and the
     * items are added afterwards through a background-to-UI hop, so they arrive after the show
     * call has been queued.
     */
    private fun showSelectFragment(options: List<ApprovalChoiceBean>?, linstener: SelectFragment.OnSureLinstener<ApprovalChoiceBean>) {
        options?.let {
            if (options.size > 0) {
                val temp = java.util.ArrayList<ApprovalChoiceBean>()
                temp.addAll(options)
                SelectFragment<ApprovalChoiceBean>().let {
                    it.type = SelectFragment.TYPE.SINGLE
                    it.show(fragmentManager, SelectFragment::class.java.simpleName)
                    it.onSureListener = linstener
                    Run.onBackground(Action {
                        Run.onUiAsync(Action {
                            it.addItems(temp)
                        })
                    })
                }
            } else {
                RxToast.info("暂无数据")
            }
        }
        // A null options list skips the let block above entirely, so this separate check shows the
        // same no-data toast.
        if (options == null) {
            RxToast.info("暂无数据")
        }
    }

    /**
     * Type "2" shows the company filter row and sort grid and hides the apply filter row. Type "1"
     * shows the apply filter row and sort grid and hides the company filter row. Any other type
     * changes no visibility and registers no click listeners, and every type then goes on to
     * loadFilter.
     */
    private fun setupFilterViews() {
        if (presenter.listRequest.type == "2") {
            if (!TextUtils.isEmpty(workType)) {
                ll_work_type.visibility = View.GONE
            }
            ll_company_filter.visibility = View.VISIBLE
            rc_sort.visibility = View.VISIBLE
            ll_apply_filter.visibility = View.GONE
            ll_work_type.setOnClickListener(this@ApplyModuleListFragment)
            ll_category.setOnClickListener(this@ApplyModuleListFragment)
            ll_company_evalute_star.setOnClickListener(this@ApplyModuleListFragment)
        } else if (presenter.listRequest.type == "1") {
            ll_company_filter.visibility = View.GONE
            ll_apply_filter.visibility = View.VISIBLE
            rc_sort.visibility = View.VISIBLE
            ll_evalute_state.setOnClickListener(this@ApplyModuleListFragment)
            ll_apply_evalute_star.setOnClickListener(this@ApplyModuleListFragment)
        }
        loadFilter()
    }

    // List types "1", "3" and "4" use filter set "2"; type "2" uses filter set "1"
    private fun loadFilter() {
        val type = presenter.listRequest.type
        // A type outside "1" through "4" requests no filter data, so filterData and the names
        // derived from it stay unset.
        if (type != "1" && type != "3" && type != "4") {
            if (type == "2") {
                presenter.loadFilterData(ApplyModuleFilterReq("1"))
            }
        } else {
            presenter.loadFilterData(ApplyModuleFilterReq("2"))
        }
    }

    /**
     * A non-null response reloads page 0 without the loading layout. A null response leaves the
     * shown list as it is.
     */
    override fun showDeleteResult(rsp: SimpleBeanRsp?) {
        if (rsp != null) {
            loadData(false, false)
        }
    }

    /**
     * Reloads page 0 for every request code and result code, including a cancelled return.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        loadData(false, false)
    }

}
