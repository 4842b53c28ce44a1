/*
 * Shows one month's performance list in a fragment and reloads it when the month, a refresh or a
 * returned edit screen asks. onViewCreated builds the list, pull-to-refresh and status layouts,
 * then calls loadData(true), which sends a month and type request to the presenter. The presenter
 * answers through showList, which takes the month from the response, tells the listener, and fills
 * the list or shows the empty or failed layout. Tapping a row opens the edit screen for a result.
 * The month picker sets month and reloads. The shared month field drives every request and the
 * time label.
 */
package com.vellevex.project.ui.activity.NewPerformance.activity

import android.annotation.SuppressLint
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
import com.vellevex.base.utils.TimeUtils
import com.vellevex.project.R
import com.vellevex.project.bean.LogPrintExportRsp
import com.vellevex.project.tools.KPITool
import com.vellevex.project.ui.activity.NewPerformance.bean.PerformanceTipManager
import com.vellevex.project.ui.activity.NewPerformance.bean.ProjectPerformanceListReq
import com.vellevex.project.ui.activity.NewPerformance.bean.ProjectPerformanceListRsp
import com.vellevex.project.ui.activity.NewPerformance.injection.DaggerPerformanceDeptAdjustListComponent
import com.vellevex.project.ui.activity.NewPerformance.injection.ProjectPerformanceListModule
import com.vellevex.project.ui.activity.NewPerformance.mvp.ProjectPerformanceListContract
import com.vellevex.project.ui.activity.NewPerformance.mvp.ProjectPerformanceListPresenter
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.android.synthetic.main.activity_project_performance_list.*
import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager
import org.jetbrains.anko.support.v4.startActivityForResult
import java.io.Serializable

class PerformanceDeptAdjustListFragment : BaseMvpFragment<ProjectPerformanceListPresenter>(),
  ProjectPerformanceListContract.View, View.OnClickListener {

  /**
   * Created in initRecyclerView and null before that, so the calls on it are null-safe.
   */
  private var adapter: ProjectPerformanceListAdapter? = null
  private var statusLayoutManager: StatusLayoutManager? = null
  private var listener: PerformanceDeptAdjustListFragmentLinstener? = null
  /**
   * Sent as checkMonth on each load and then replaced by the month in each non-null response. A
   * value set before onViewCreated picks the first month loaded and is shown in tv_time by
   * setupViews.
   */
  var month : String? = null

  /**
   * Used both when opening the edit screen and in onActivityResult, so only returns from that
   * screen trigger a reload.
   */
  private val requestCode = 21212

  /**
   * Receives the month reported by each non-null list response.
   */
  interface PerformanceDeptAdjustListFragmentLinstener : Serializable {
    fun onMonthChange(month: String?)
  }


  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Reloads on any result code, including cancel, and keeps the current content instead of
    // showing the loading layout.
    if (requestCode == this.requestCode) {
      loadData(false)
    }
  }

  override fun onClick(v: View?) {
    if (v?.id == R.id.ll_time) {
      showMonthPicker()
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // The base class result is discarded; this fragment's view is always the inflated list layout.
    super.onCreateView(inflater, container, savedInstanceState)
    return inflater.inflate(R.layout.activity_project_performance_list, container, false)
  }

  @SuppressLint("NotifyDataSetChanged")
  private fun showUserList(list: List<ProjectPerformanceListRsp.ListItem>?) {
    // A null or empty list shows the empty layout. Otherwise every item is flagged to show its
    // edit control and project name before the adapter gets the list, so the items are changed in
    // place.
    if (list?.isNotEmpty() == true) {
      statusLayoutManager?.showSuccessLayout()
      list.forEach {
        it.showEdit = true
        it.showProjectName = true
      }
      adapter?.setNewData(list)
      adapter?.notifyDataSetChanged()
    } else {
      statusLayoutManager?.showEmptyLayout()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Views must be set up first, because loadData relies on statusLayoutManager, which is created
    // in setupViews.
    setupViews()
    loadData(true)
  }

  private fun initRefreshLayout() {
    // Load-more is off and onLoadMore is empty, so pull-to-refresh is the only gesture that loads
    // data.
    mEasylayout.setLoadMoreModel(LoadModel.NONE)
    mEasylayout.addEasyEvent(object : EasyRefreshLayout.EasyEvent {
      override fun onLoadMore() {

      }

      override fun onRefreshing() {
        // The spinner is stopped by refreshComplete in showList.
        loadData(false)
      }

    })
  }

  override fun initViews() {
    // Injects the presenter and attaches this view. loadData calls presenter, so this must run
    // before the first load.
    DaggerPerformanceDeptAdjustListComponent.builder()
      .setActivityComponent(activityComponent)
      .setModule(ProjectPerformanceListModule())
      .build()
      .inject(this)


    presenter.attachView(this)
  }

  private fun setupViews() {
    initRecyclerView()
    initRefreshLayout()
    // The header of the shared layout is hidden in this fragment.
    title_bar.visibility = View.GONE
    ll_time.setOnClickListener(this)
    tv_time.text = month
    val tipData = PerformanceTipManager.getInstance().getTipData()
    // Null tip data leaves the tip text empty.
    tv_tip.text = tipData?.HINT_DIRECTOR_ASSESSMENT

    // Wraps mEasylayout so the loading, failed and empty layouts replace the list area. Tapping
    // mBgRCRL on a custom layout, or tapping the error or empty view, retries without the loading
    // layout.
    val statusLayoutManagerBuilder = StatusLayoutManager.Builder(mEasylayout)
    statusLayoutManagerBuilder.setDefaultEmptyClickViewVisible(false)
    statusLayoutManagerBuilder.setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
      override fun onCustomerChildClick(v: View) {
        when (v.id) {
          R.id.mBgRCRL -> {
            loadData(false)
          }
        }
      }

      override fun onErrorChildClick(v: View) {
        loadData(false)
      }

      override fun onEmptyChildClick(v: View) {
        loadData(false)
      }
    })
    statusLayoutManager = statusLayoutManagerBuilder.build()
  }

  fun loadData(showLoading: Boolean) {
    if (showLoading) {
      // Only the first load shows the loading layout. Refreshes, retries, picker changes and
      // returns from editing keep the current content until the response arrives.
      statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, *intArrayOf(R.id.mBgRCRL))
    }
    // The type is fixed at 2. month may still be null on the first load.
    val req = ProjectPerformanceListReq(checkMonth = month, type = 2)
    presenter.load(req, showLoading)
  }

  fun initRecyclerView() {
    val mLayoutManager = LinearLayoutManager(context)
    rc_list?.layoutManager = mLayoutManager
    rc_list.addItemDecoration(
      HorizontalDividerItemDecoration.Builder(context)
        .color(Color.parseColor("#D8D8D8"))
        .build()
    )
    adapter = ProjectPerformanceListAdapter()
    rc_list?.adapter = adapter
    adapter?.setOnItemClickListener { adapter, view, position ->
      if (adapter != null && adapter.data.size > position) {
        val item = adapter.getItem(position) as ProjectPerformanceListRsp.ListItem
        startActivityForResult<ProjectPerformanceEditActivity>(
          requestCode, "id" to (item.performanceId ?: "")
        )
      }
    }
  }

  override fun showList(rsp: ProjectPerformanceListRsp?, isRefresh: Boolean) {
    // Ends any pull-to-refresh, whether or not the load succeeded.
    mEasylayout.refreshComplete()
    if (rsp != null) {
      // The month is taken from the response even when it is null, and the listener and label
      // follow it.
      month = rsp.data?.checkMonth
      listener?.onMonthChange(month)
      tv_time.text = month
      showUserList(rsp.data?.userList)
    } else {
      // A null response shows the failed layout only when isRefresh is true; otherwise the current
      // view stays as it is.
      if (isRefresh) {
        statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout, *intArrayOf(R.id.mBgRCRL))
      }
    }
  }

  override fun showExport(rsp: LogPrintExportRsp?) {
  }


  // ten years in milliseconds
  private val timeSpan: Long = 365L * 24 * 60 * 60 * 1000 * 10

  private fun showMonthPicker() {
    // month should parse as yyyy-MM. If parsing yields null, the picker opens on the current time.
    val selectDate = KPITool.StrToDate(month, "yyyy-MM")
    val time = selectDate?.time ?: System.currentTimeMillis()
    // The selectable range is ten years on either side of now, not of the current month. The
    // wheels show only year and month and wrap around.
    val timePickerDialog = TimePickerDialog.Builder()
      .setCancelStringId("取消")
      .setSureStringId("确定")
      .setYearText("年")
      .setMonthText("月")
      .setCyclic(true)
      .setMinMillseconds(System.currentTimeMillis() - timeSpan)
      .setMaxMillseconds(System.currentTimeMillis() + timeSpan)
      .setCurrentMillseconds(time)
      .setThemeColor(resources.getColor(R.color.common_red))
      .setType(Type.YEAR_MONTH)
      .setTitleStringId("")
      .setWheelItemTextNormalColor(resources.getColor(R.color.timetimepicker_default_text_color))
      .setWheelItemTextSelectorColor(resources.getColor(R.color.common_red))
      .setWheelItemTextSize(12)
      .setCallBack(OnDateSetListener { timePickerView, millseconds ->
        val dateStr = TimeUtils.dateToString(millseconds, TimeUtils.adjustMonthFormat)
        // A picked date is formatted with adjustMonthFormat, shown at once and reloaded. The
        // listener hears of it only after showList receives the response.
        month = dateStr!!
        tv_time.text = month;
        loadData(false)
      }).build()
    timePickerDialog.show(childFragmentManager, "YEAR_MONTH")
  }

  /**
   * Can be null, which turns off month notifications.
   */
  fun setListener(lis: PerformanceDeptAdjustListFragmentLinstener?) {
      this.listener = lis
  }


}
