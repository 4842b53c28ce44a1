/*
 * Shows a monthly performance ranking as two lists: rc_list1 is filled from descData and rc_list2
 * from ascData, each with its own adapter and a header row added in front. initViews injects the
 * presenter and attaches this view. onViewCreated then builds the views and asks for the list, and
 * showRankList sets the month and post labels and switches the status layout to success, empty or
 * failure. Tapping a data row opens ProjectPerformanceEditActivity for a result, and a RESULT_OK
 * return reloads the lists. The iv_rank button opens a dialog whose confirm sends an in-rank
 * request, and a non-null reply also reloads.
 */
package com.vellevex.project.ui.activity.NewPerformance.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.flyco.roundview.RoundTextView
import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ui.fragment.BaseMvpFragment
import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.ui.activity.NewPerformance.bean.PerformanceInRankReq
import com.vellevex.project.ui.activity.NewPerformance.bean.PerformanceJobListRsp
import com.vellevex.project.ui.activity.NewPerformance.bean.PerformanceRankListReq
import com.vellevex.project.ui.activity.NewPerformance.bean.PerformanceRankListRsp
import com.vellevex.project.ui.activity.NewPerformance.bean.PerformanceTipManager
import com.vellevex.project.ui.activity.NewPerformance.bean.PerformanceTipRsp
import com.vellevex.project.ui.activity.NewPerformance.injection.DaggerPerformanceRankListComponent
import com.vellevex.project.ui.activity.NewPerformance.injection.PerformanceRankListModule
import com.vellevex.project.ui.activity.NewPerformance.mvp.PerformanceRankListContract
import com.vellevex.project.ui.activity.NewPerformance.mvp.PerformanceRankListPresenter
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

import org.jetbrains.anko.support.v4.intentFor
import org.jetbrains.anko.support.v4.startActivity

class PerformanceRankListFragment : BaseMvpFragment<PerformanceRankListPresenter>(), PerformanceRankListContract.View {
    /**
     * Both lists use this code for row taps, and onActivityResult checks it; a different code or a
     * result other than RESULT_OK causes no reload.
     */
    private val requestCode: Int = 21212
    private var statusLayoutManager: StatusLayoutManager? = null
    private var descAdapter: PerformanceRankListAdapter? = null
    private var ascAdapter: PerformanceRankListAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base class's return value is discarded; the view comes from this fragment's own
        // layout.
        super.onCreateView(inflater, container, savedInstanceState)

        return inflater.inflate(R.layout.fragment_performance_rank_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        // initView must run first, because loadData(true) uses the status layout it builds.
        loadData(true)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                this.requestCode -> loadData(false)
            }
        }

    }

    override fun showJobList(rsp: PerformanceJobListRsp?) {}

    /**
     * A null reply leaves the lists as they are; a non-null reply reloads without the loading
     * overlay.
     */
    override fun showInRankResult(rsp: SimpleBeanRsp?) {
        if (rsp != null) {
            loadData(false)
        }
    }

    override fun initViews() {
        DaggerPerformanceRankListComponent.builder()
                .setActivityComponent(activityComponent)
                .setModule(PerformanceRankListModule())
                .build()
                .inject(this)
        // Attaching routes presenter callbacks such as showRankList and showInRankResult to this
        // fragment.
        presenter.attachView(this)
    }

    private fun initView() {
        view?.findViewById<AppCompatTextView>(R.id.tv_tip)?.apply {
            // If no tip data is held, the tip text is set to null and the view shows nothing.
            val rootData: PerformanceTipRsp.RootData? = PerformanceTipManager.getInstance().getTipData()
            text = rootData?.HINT_PERFORMANCE_ADJUSTMENT
        }

        initRecyclerViews()

        val builder = StatusLayoutManager.Builder(view?.findViewById<NestedScrollView>(R.id.ns_root))
        builder.setDefaultEmptyClickViewVisible(false)
        builder.setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
            override fun onCustomerChildClick(view: View) {
                // mBgRCRL is the clickable id passed for both the loading and the failed custom
                // layouts, so tapping it in either one retries.
                if (view.id == R.id.mBgRCRL) {
                    loadData(false)
                }
            }

            override fun onErrorChildClick(view: View?) {
                loadData(false)
            }

            override fun onEmptyChildClick(view: View?) {
                loadData(false)
            }
        })
        statusLayoutManager = builder.build()

        view?.findViewById<RoundTextView>(R.id.tv_more)?.apply {
            this.setOnClickListener {
                // This is started without a result, so coming back does not refresh the lists.
                startActivity<PerformanceRankListActivity>()
            }
        }

    }

    fun initRecyclerViews() {
        // A LayoutManager can serve only one RecyclerView, which is why rc_list2 gets its own
        // below.
        val layoutManager = LinearLayoutManager(context)
        view?.findViewById<RecyclerView>(R.id.rc_list1)?.apply {
            this.layoutManager = layoutManager
        }
        val descDividerBuilder = HorizontalDividerItemDecoration.Builder(context)
        descDividerBuilder.color(Color.parseColor("#D8D8D8"))
        view?.findViewById<RecyclerView>(R.id.rc_list1)?.addItemDecoration(descDividerBuilder.build())
        descAdapter = PerformanceRankListAdapter()
        view?.findViewById<RecyclerView>(R.id.rc_list1)?.apply {
            this.adapter = descAdapter
        }

        // The size check guards against stale positions, header taps are ignored, and a null id is
        // sent as an empty string.
        descAdapter?.setOnItemClickListener { adapter, _, position ->
            if (adapter != null && adapter.data.size > position) {
                val item: PerformanceRankListRsp.ListItem = adapter.getItem(position) as PerformanceRankListRsp.ListItem
                if (!item.isHeader) {
                    startActivityForResult(intentFor<ProjectPerformanceEditActivity>("id" to (item.id ?: "")), this.requestCode)
                }
            }
        }

        // Only iv_rank is handled, and the position is not checked against the data size here.
        descAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val item: PerformanceRankListRsp.ListItem = adapter.getItem(position) as PerformanceRankListRsp.ListItem
            when (view.id) {
                R.id.iv_rank -> {
                    showInRankDialog(item)
                }
            }
        }

        // Sets up the ascending list with the same divider, row-tap and rank-button handling as
        // the descending one.
        val ascLayoutManager = LinearLayoutManager(context)
        view?.findViewById<RecyclerView>(R.id.rc_list2)?.apply {
            this.layoutManager = ascLayoutManager
        }
        val ascDividerBuilder = HorizontalDividerItemDecoration.Builder(context)
        ascDividerBuilder.color(Color.parseColor("#D8D8D8"))
        view?.findViewById<RecyclerView>(R.id.rc_list2)?.addItemDecoration(ascDividerBuilder.build())
        ascAdapter = PerformanceRankListAdapter()
        view?.findViewById<RecyclerView>(R.id.rc_list2)?.apply {
            this.adapter = ascAdapter
        }

        ascAdapter?.setOnItemClickListener { adapter, _, position ->
            if (adapter != null && adapter.data.size > position) {
                val item: PerformanceRankListRsp.ListItem = adapter.getItem(position) as PerformanceRankListRsp.ListItem
                if (!item.isHeader) {
                    startActivityForResult(intentFor<ProjectPerformanceEditActivity>("id" to (item.id ?: "")), this.requestCode)
                }
            }
        }

        ascAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val item: PerformanceRankListRsp.ListItem = adapter.getItem(position) as PerformanceRankListRsp.ListItem
            when (view.id) {
                R.id.iv_rank -> {
                    showInRankDialog(item)
                }
            }
        }

    }

    private fun showInRankDialog(item: PerformanceRankListRsp.ListItem) {
        // This throws if the fragment is not attached to a context when the button is tapped.
        val dialog = PerformanceInRankDialog(context!!)
        dialog.bindItem(item)
        dialog.setSureListener(View.OnClickListener {
            // isRank and rankDesc are read from item when confirm is pressed, not when the dialog
            // opens. With isRank 1 and no reason, a toast appears and the dialog stays open.
            if (item.isRank == 1 && TextUtils.isEmpty(item.rankDesc)) {
                RxToast.showToast("请输入不纳入排名原因")
                return@OnClickListener
            }
            dialog.dismiss()
            // A null isRank is sent as 0.
            presenter.loadInRank(PerformanceInRankReq(item.id, item.isRank ?: 0, item.rankDesc))
        })
        dialog.setCancelListener(View.OnClickListener {
            dialog.dismiss()
        })
        dialog.show()
    }

    fun loadData(isFirst: Boolean) {
        if (isFirst) {
            // The loading overlay is shown only on the first load; later reloads keep the current
            // layout until the reply arrives.
            statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, *intArrayOf(R.id.mBgRCRL))
        }
        // isFirst is passed on so showRankList knows whether a failed reply should show the failed
        // layout.
        presenter.loadRankList(PerformanceRankListReq("1", AppPrefsUtils.getString("userId")), isFirst)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun fillAdapter(list: List<PerformanceRankListRsp.ListItem>?, adapter: PerformanceRankListAdapter?) {
        // The header row is always added first, so a list with no data still shows its column
        // titles.
        val newData = ArrayList<PerformanceRankListRsp.ListItem>()
        // The first row shows the column titles
        val headItem = PerformanceRankListRsp.ListItem(isHeader = true)
        newData.add(headItem)
        if (list != null && list.isNotEmpty()) {
            newData.addAll(list)
        }
        // setNewData replaces the whole list rather than appending to it.
        adapter?.setNewData(newData)
        adapter?.notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun showRankList(rsp: PerformanceRankListRsp?, isFirst: Boolean) {
        if (rsp != null) {
            view?.findViewById<AppCompatTextView>(R.id.tv_month)?.apply {
                // If data or checkMonth is null, the label shows the text "null".
                this.text = "绩效月份：${rsp.data?.checkMonth}"
            }

            view?.findViewById<AppCompatTextView>(R.id.tv_dept_name)?.apply {
                this.text = rsp.data?.postName
            }

            // One non-empty list is enough for success. Example: descData empty and ascData with 3
            // items gives rc_list1 only its header and rc_list2 the header plus 3 rows. If both
            // are empty, the adapters keep their old rows under the empty layout.
            if (!rsp.data?.descData.isNullOrEmpty() || !rsp.data?.ascData.isNullOrEmpty()) {
                statusLayoutManager?.showSuccessLayout()

                fillAdapter(rsp.data?.descData, descAdapter)
                fillAdapter(rsp.data?.ascData, ascAdapter)
            } else {
                statusLayoutManager?.showEmptyLayout()
            }
        } else if (isFirst) {
            statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout, *intArrayOf(R.id.mBgRCRL))
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
