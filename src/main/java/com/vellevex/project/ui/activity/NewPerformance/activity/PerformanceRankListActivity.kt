/*
 * Displays a performance ranking list for the current user and lets them filter it, change job,
 * edit entries and toggle whether an entry counts in the ranking. Data flows from onCreate through
 * loadData to the presenter, which calls back showRankList, and setRankItems then rebuilds the
 * adapter. The presenter keeps the last loaded response, which the search box filters locally
 * without a new request. The job list is fetched only on the first tap, and showJobList then opens
 * the selector. Returning from the edit screen, a successful rank toggle and any retry all reload
 * without the loading animation.
 */
package com.vellevex.project.ui.activity.NewPerformance.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.AppCompatEditText
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.ui.activity.NewPerformance.bean.PerformanceInRankReq
import com.vellevex.project.ui.activity.NewPerformance.bean.PerformanceJobListRsp
import com.vellevex.project.ui.activity.NewPerformance.bean.PerformanceRankListReq
import com.vellevex.project.ui.activity.NewPerformance.bean.PerformanceRankListRsp
import com.vellevex.project.ui.activity.NewPerformance.bean.PerformanceTipManager
import com.vellevex.project.ui.activity.NewPerformance.injection.DaggerPerformanceRankListActivityComponent
import com.vellevex.project.ui.activity.NewPerformance.injection.PerformanceRankListModule
import com.vellevex.project.ui.activity.NewPerformance.mvp.PerformanceRankListContract
import com.vellevex.project.ui.activity.NewPerformance.mvp.PerformanceRankListPresenter
import com.vellevex.project.ui.fragment.bottom_fragment.SelectFragment
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

import net.qiujuer.genius.kit.handler.Run
import net.qiujuer.genius.kit.handler.runable.Action

import org.jetbrains.anko.startActivityForResult

class PerformanceRankListActivity : BaseMvpActivity<PerformanceRankListPresenter>(),
  PerformanceRankListContract.View, View.OnClickListener {

  /**
   * Built in initView; every later use goes through ?., so a call made before it is built does
   * nothing.
   */
  private var statusManager: StatusLayoutManager? = null
  private var rankAdapter: PerformanceRankListAdapter? = null
  /**
   * Stays null until a job is picked in the selector, and is sent into the rank request as is.
   */
  private var jobId: String? = null
  /**
   * Used when opening the edit screen, and checked in onActivityResult so that only that screen's
   * RESULT_OK triggers a reload.
   */
  private val requestCode = 21212

  private fun initTitleBar() {
    val mBackIv = findViewById<ImageView>(R.id.mBackIv)
    mBackIv.setVisible(true)
    mBackIv.onClick2(this)
    val mTitleTv = findViewById<TextView>(R.id.mTitleTv)
    mTitleTv.text = "绩效调整"
  }

  /**
   * initRecyclerView runs before the TextWatcher is attached, so rankAdapter already exists when
   * filtering calls setRankItems.
   */
  private fun initView() {
    val tv_job = findViewById<AppCompatTextView>(R.id.tv_job)
    tv_job.onClick2(this)
    initTitleBar()
    initRecyclerView()
    val tv_tip = findViewById<AppCompatTextView>(R.id.tv_tip)
    val tipData = PerformanceTipManager.getInstance().getTipData()
    tv_tip.text = tipData?.HINT_PERFORMANCE_ADJUSTMENT

    val mLoadingView = findViewById<NestedScrollView>(R.id.ns_root)
    val builder = StatusLayoutManager.Builder(mLoadingView)
    builder.setDefaultEmptyClickViewVisible(false)
    // Every retry path (empty, error, and the failed layout's mBgRCRL button) reloads with
    // animation false, so the loading layout is not shown again.
    builder.setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
      override fun onEmptyChildClick(btnView: View?) {
        loadData(false)
      }

      override fun onErrorChildClick(btnView: View?) {
        loadData(false)
      }

      override fun onCustomerChildClick(btnView: View) {
        if (btnView.id == R.id.mBgRCRL) {
          loadData(false)
        }
      }

    })
    statusManager = builder.build()

    val mSearchWordEt = findViewById<AppCompatEditText>(R.id.mSearchWordEt)
    mSearchWordEt.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {

      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

      }

      // Runs on every keystroke against the presenter's cached list, with no network call. The
      // match is a case-sensitive substring test: input "Li" keeps "Lina" but not "lina". Entries
      // with a null userName are dropped while filtering, and clearing the box restores the full
      // cached list.
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val input = s.toString()
        if (!input.isEmpty()) {
          // filter the loaded list by user name
          var newData = ArrayList<PerformanceRankListRsp.ListItem>()
          if (presenter.getRootData() != null) {
            presenter.getRootData()?.allData?.forEach {
              if (it.userName != null && it.userName!!.contains(input)) {
                newData.add(it)
              }
            }
          }
          // With no cached data, newData is empty, so only the header row is shown.
          setRankItems(newData, getRankAdapter())
        } else {
          setRankItems(presenter.getRootData()?.allData, getRankAdapter())
        }
      }

    })
  }

  private fun showJobSelector() {
    // The selector runs in single mode, so the first element of the set is the chosen job. Its id
    // becomes the filter, its name is shown, and the list reloads.
    showSelectFragment(presenter.getJobList(), object : SelectFragment.OnSureLinstener<PerformanceJobListRsp.ListItem> {
      override fun onSure(dataset: Set<PerformanceJobListRsp.ListItem>) {
        val item = dataset.first()
        setJobId(item.id)

        val tv_job = findViewById<AppCompatTextView>(R.id.tv_job)
        tv_job.text = item.name()
        loadData(false)
      }
    })
  }

  fun getRankAdapter(): PerformanceRankListAdapter? {
    return rankAdapter
  }

  /**
   * The presenter is injected here and is unusable until this runs. attachView lets it call back
   * showRankList, showJobList and showInRankResult.
   */
  override fun initViews() {
    DaggerPerformanceRankListActivityComponent.builder()
      .activityComponent(activityComponent)
      .performanceRankListModule(PerformanceRankListModule())
      .build()
      .inject(this)
    presenter.attachView(this)
  }

  fun initRecyclerView() {
    val layoutManager = LinearLayoutManager(this)
    findViewById<RecyclerView>(R.id.rc_list)?.layoutManager = layoutManager
    // rc_list is looked up again for each step; the divider colour is fixed.
    findViewById<RecyclerView>(R.id.rc_list).addItemDecoration(HorizontalDividerItemDecoration
    .Builder(this)
    .color(Color.parseColor("#D8D8D8"))
    .build())

    rankAdapter = PerformanceRankListAdapter()
    findViewById<RecyclerView>(R.id.rc_list)?.adapter = rankAdapter
    rankAdapter?.let { adapter ->
      adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, pos: Int) {
          adapter?.let {
            // The size check ignores clicks past the end of the data. The header row at index 0 is
            // skipped by isHeader, so only real entries open the edit screen, passing their id or
            // "" when it is null.
            if (it.data.size > pos) {
              val item: PerformanceRankListRsp.ListItem = it.getItem(pos) as PerformanceRankListRsp.ListItem
              if (!item.isHeader) {
                this@PerformanceRankListActivity.startActivityForResult<ProjectPerformanceEditActivity>(requestCode,
                  "id" to (item?.id ?: ""))
              }
            }
          }
        }
      })
    }
    rankAdapter?.let { adapter ->
      adapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
        override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, p1: View, pos: Int) {
          val item: PerformanceRankListRsp.ListItem = adapter.getItem(pos) as PerformanceRankListRsp.ListItem
          // Only the iv_rank child opens the dialog; other child clicks on the row are ignored.
          if (p1.id == R.id.iv_rank) {
            showInRankDialog(item)
          }
        }
      })
    }
  }

  private fun showInRankDialog(item: PerformanceRankListRsp.ListItem) {
    val dialog = PerformanceInRankDialog(this)
    dialog.bindItem(item)
    // When validation fails, the dialog stays open so a reason can still be entered.
    dialog.setSureListener(object : View.OnClickListener {
      override fun onClick(p0: View?) {
        // excluding from the ranking requires a reason
        if (item.isRank == 1 && TextUtils.isEmpty(item.rankDesc)) {
          RxToast.info("请输入不纳入排名原因")
        } else {
          dialog.dismiss()
          // A null isRank is sent as 0. The server's reply reaches showInRankResult, which reloads
          // the list.
          presenter.loadInRank(PerformanceInRankReq(item.id, item.isRank ?: 0, item.rankDesc))
        }
      }
    })

    dialog.setCancelListener(object : View.OnClickListener {
      override fun onClick(p0: View?) {
        dialog.dismiss()
      }
    })
    dialog.show()
  }

  /**
   * The animation flag is passed to the presenter and comes back in showRankList, where it decides
   * whether a failure shows the failed layout.
   */
  fun loadData(animation: Boolean) {
    if (animation) {
      statusManager?.showCustomLayout(R.layout.status_loading_layout, *intArrayOf(R.id.mBgRCRL))
    }
    presenter.loadRankList(PerformanceRankListReq("0", AppPrefsUtils.getString("userId"), jobId), animation)
  }

  @SuppressLint("NotifyDataSetChanged")
  private fun setRankItems(items: List<PerformanceRankListRsp.ListItem>?, adapter: PerformanceRankListAdapter?) {
    // A header row is always put at index 0, even for an empty list, so the adapter holds
    // items.size + 1 rows; for example, 3 entries give 4 rows.
    var data = ArrayList<PerformanceRankListRsp.ListItem>()
    // header row
    data.add(PerformanceRankListRsp.ListItem(null, null,
      null, null, null, null, null, null, null, 0, true, false))
    if (items != null && !items.isEmpty()) {
      data.addAll(items)
    }
    // This sets showIsRank on the passed items themselves, including the presenter's cached ones,
    // not on copies.
    data.forEach {
      it.showIsRank = true
    }
    adapter?.setNewData(data)
    adapter?.notifyDataSetChanged()
  }

  @SuppressLint("SetTextI18n")
  override fun showRankList(rsp: PerformanceRankListRsp?, animation: Boolean) {
    if (rsp != null) {
      val tv_month = findViewById<AppCompatTextView>(R.id.tv_month)
      tv_month.text = "绩效月份：" + rsp.data?.checkMonth
      val tv_dept_name = findViewById<AppCompatTextView>(R.id.tv_dept_name)
      tv_dept_name.text = rsp.data?.postName ?: ""
      // isEmpty() != false is true when data or allData is null as well as when the list is empty.
      // In that case the adapter is not refreshed, so earlier rows stay behind the empty layout.
      if (rsp.data?.allData?.isEmpty() != false) {
        statusManager?.showEmptyLayout()
      } else {
        statusManager?.showSuccessLayout()
        setRankItems(rsp.data?.allData, getRankAdapter())
      }
    } else {
      // A null response during a reload (animation false) leaves whatever layout is showing.
      if (animation) {
        statusManager?.showCustomLayout(R.layout.status_failed_layout, *intArrayOf(R.id.mBgRCRL))
      }
    }
  }

  override fun showInRankResult(rsp: SimpleBeanRsp?) {
    // A null response leaves the list as it is.
    if (rsp != null)
      loadData(false)
  }

  fun setJobId(i: String?) {
    jobId = i
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Results from any other request code, or a non-OK result, are ignored.
    if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {
      loadData(false)
    }
  }

  override fun onClick(v: View?) {
    when (v?.id) {
      R.id.mBackIv -> finish()
      R.id.tv_job -> {
        // A null or empty cache triggers a fetch, and showJobList opens the selector once the
        // response arrives. Later taps reuse the cached list directly.
        if (presenter.getJobList()?.isEmpty() != false) {
          presenter.loadJobList()
        } else {
          showJobSelector()
        }
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_performance_rank_list)
    initView()
    // The first load uses animation true, so the loading layout is shown and a failure shows the
    // failed layout.
    loadData(true)
  }

  override fun showJobList(rsp: PerformanceJobListRsp?) {
    if (rsp != null) {
      showJobSelector()
    }
  }

  private fun showSelectFragment(items: List<PerformanceJobListRsp.ListItem>?, linstener: SelectFragment.OnSureLinstener<PerformanceJobListRsp.ListItem>) {
    // With a null or empty list, a toast is shown instead of the selector.
    if (items != null && items.size > 0) {
      var list = ArrayList<PerformanceJobListRsp.ListItem>()
      list.addAll(items)
      SelectFragment<PerformanceJobListRsp.ListItem>().apply {
        type = SelectFragment.TYPE.SINGLE
        show(supportFragmentManager, SelectFragment::class.java.simpleName)
        setOnSureListener(linstener)
      }.run {
        // Items are handed over through a background hop and then queued back onto the UI thread,
        // so they are added after show() has already been called, on a copy of the list.
        Run.onBackground(Action {
          Run.onUiAsync(Action{
            addItems(list)
          })
        })
      }
    } else {
      RxToast.info("暂无数据")
    }
  }
}
