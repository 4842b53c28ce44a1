/*
 * Shows a yearly collection plan. The activity reads a "userId" extra and asks the presenter to
 * load data for the presenter's current year. It then shows the returned org name, the receivable
 * total and the per-month rows. StatusLayoutManager wraps the refresh layout: first loads and
 * retries show a loading layout, and a null result shows a failure layout, while pull-to-refresh
 * only stops the spinner. Picking a year stores it in the presenter and reloads. Tapping a row
 * opens CollectMoneySubListActivity for that month.
 */
package com.vellevex.project.ui.activity.CollectMoney.activity

import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.ajguan.library.EasyRefreshLayout
import com.ajguan.library.LoadModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.TimeUtils
import com.vellevex.project.R
import com.vellevex.project.tools.KPITool
import com.vellevex.project.ui.activity.CollectMoney.adapter.CollectMoneyListAdatpter
import com.vellevex.project.ui.activity.CollectMoney.bean.CollectMoneyListRsp
import com.vellevex.project.ui.activity.CollectMoney.injection.component.DaggerCollectMoneyListComponent
import com.vellevex.project.ui.activity.CollectMoney.injection.module.CollectMoneyListModule
import com.vellevex.project.ui.activity.CollectMoney.mvp.contract.CollectMoneyListContract
import com.vellevex.project.ui.activity.CollectMoney.mvp.presenter.CollectMoneyListPresenter
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import kotlinx.android.synthetic.main.activity_collect_money_list.*

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

import org.jetbrains.anko.startActivity

/**
 * Implements the contract's View so the presenter can deliver results through showList, and
 * handles clicks for the back icon and the year row.
 */
class CollectMoneyListActivity : BaseMvpActivity<CollectMoneyListPresenter>(),
        CollectMoneyListContract.View,View.OnClickListener{

    /**
     * Becomes "" when the extra is missing, and requestData then silently does nothing.
     */
    private var userId : String? = null
    private var statusLayoutManager: StatusLayoutManager? = null
    private var adapter: CollectMoneyListAdatpter? = null
    // Ten years in milliseconds
    private var timeRangeMillis = 315360000000L

    /**
     * refreshComplete runs first in every case, so a pull-to-refresh spinner always stops. A null
     * result shows the failure layout only for non-refresh loads; a failed refresh keeps the
     * content already on screen.
     */
    override fun showList(rsp: CollectMoneyListRsp?,isRefresh : Boolean) {
        mEasylayout.refreshComplete()
        if(rsp != null){
            statusLayoutManager?.showSuccessLayout()
            tv_dept_name.text = rsp.data.orgName
            tv_plan_year.text = "¥${rsp.data.receivable}"
            updateEmptyView(rsp.data.data)
        }else{
            if(!isRefresh){
                statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout, *intArrayOf(R.id.mBgRCRL))
            }
        }


    }

    /**
     * A null or empty list hides the whole refresh layout, not just the rows, so tv_no_data is the
     * only thing shown.
     */
    private fun updateEmptyView(list : List<CollectMoneyListRsp.ListItem>?){
        if(list == null || list.isEmpty()){
            mEasylayout.visibility = View.GONE
            tv_no_data.visibility = View.VISIBLE
        }else{
            mEasylayout.visibility = View.VISIBLE
            tv_no_data.visibility = View.GONE

            // setNewData replaces the adapter's rows instead of appending, which matches a full
            // reload for each year.
            adapter?.setNewData(list)
            adapter?.notifyDataSetChanged()
        }
    }

    private fun initRefreshLayout(){
        // Load-more is disabled because each request returns the whole year. Only pull-to-refresh
        // remains, and it calls requestData(true), so no loading layout covers the list.
        mEasylayout.setLoadMoreModel(LoadModel.NONE)
        mEasylayout.addEasyEvent(object : EasyRefreshLayout.EasyEvent {

            override fun onRefreshing() {
               requestData(true)
            }

            override fun onLoadMore() {

            }
        })
    }

    private fun initTitleBar(){
        val backIv = findViewById<View>(R.id.mBackIv) as ImageView
        backIv.setVisible(true)
        backIv.onClick2(this)
        (findViewById<View>(R.id.mTitleTv) as TextView).text = "收款计划"
    }

    private fun setupViews(){
        initTitleBar()
        initRecyclerView()
        initRefreshLayout()
        ll_time.setOnClickListener(this)
        // The initial year label comes from the presenter's own default, so the label and the
        // loaded data start out matching.
        tv_time.text = presenter.getYear()
        // The status layouts replace mEasylayout. The retry view mBgRCRL in the custom layouts,
        // and the empty view, trigger a full reload with the loading layout.
        val builder = StatusLayoutManager.Builder(mEasylayout)
        builder.setDefaultEmptyClickViewVisible(false)
        builder.setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
            override fun onCustomerChildClick(view: View) {
                if (view.id == R.id.mBgRCRL) {
                    requestData(false)
                }
            }

            override fun onEmptyChildClick(view: View) {
                requestData(false)
            }
        })
        statusLayoutManager = builder.build()
    }

    private fun showYearPicker(){
        // The presenter's year is parsed with "yyyy" so the wheel opens on the year currently
        // shown.
        val curDate = KPITool.parseDate(presenter.getYear(), "yyyy")
        val time = curDate.time

        // The selectable range is now ± timeRangeMillis. 10 × 365 days × 86,400,000 ms =
        // 315,360,000,000 ms, so about ten years each way, ignoring leap days. The year wheel is
        // cyclic.
        val dialog = TimePickerDialog.Builder()
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setYearText("年")
                .setCyclic(true)
                .setMinMillseconds(System.currentTimeMillis() - timeRangeMillis)
                .setMaxMillseconds(System.currentTimeMillis() + timeRangeMillis)
                .setCurrentMillseconds(time)
                .setThemeColor(resources.getColor(R.color.common_red))
                .setType(Type.YEAR)
                .setTitleStringId("")
                .setWheelItemTextNormalColor(resources.getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(resources.getColor(R.color.common_red))
                .setWheelItemTextSize(12)
                .setCallBack(object : OnDateSetListener {
                    override fun onDateSet(timePickerView: TimePickerDialog?, millis: Long) {
                        // The same formatted string is shown in tv_time and stored in the
                        // presenter. Later loads and the "year" extra for the sub-list therefore
                        // use exactly this text.
                        val time = TimeUtils.formatMillis(millis, TimeUtils.defaultPattern())
                        tv_time.text = time
                        presenter.setYear(time!!)
                        // This is treated as a refresh, so no loading layout appears, and a failed
                        // load keeps the previous year's content visible.
                        requestData(true)
                    }
                }).build()

        dialog.show(supportFragmentManager,"YEAR_MONTH")
    }
    /**
     * When isRefresh is false, the loading layout is shown first. The flag is forwarded to
     * presenter.loadList, and showList receives a flag with the same meaning.
     */
    fun requestData(isRefresh : Boolean){
        if(TextUtils.isEmpty(userId)){
            return
        }

        if(!isRefresh){
            statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, *intArrayOf(R.id.mBgRCRL))
        }

        presenter.loadList(presenter.getYear(),userId!!,isRefresh)

    }
    override fun onClick(v: View?) {
        if(v?.id == R.id.mBackIv){
            finish()
        }else if(v?.id == R.id.ll_time){
            showYearPicker()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_collect_money_list)
        userId = intent.getStringExtra("userId") ?: ""
        // setupViews must run before requestData because requestData and showList use
        // statusLayoutManager and the adapter that setupViews creates.
        setupViews()
        requestData(false)
    }

    /**
     * Builds the Dagger component and injects the presenter, then attaches this view. The
     * presenter cannot be used until this has run.
     */
    override fun initViews() {
        DaggerCollectMoneyListComponent
                .builder()
                .setActivityComponent(activityComponent)
                .setModule(CollectMoneyListModule())
                .build()
                .inject(this)
        presenter.attachView(this)
    }

    fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(this)
        rc_list?.layoutManager = layoutManager
        rc_list.addItemDecoration(HorizontalDividerItemDecoration.Builder(this).
                color(Color.parseColor("#D8D8D8")).build())
        adapter = CollectMoneyListAdatpter()
        rc_list?.adapter = adapter
        adapter?.setOnItemClickListener(object : com.chad.library.adapter.base.BaseQuickAdapter.
        OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                // Guards against a stale position that is past the adapter's data.
                if(adapter != null && adapter.data.size > position){
                    // The cast assumes every row in the adapter is a CollectMoneyListRsp.ListItem,
                    // as set by updateEmptyView.
                    val item = adapter.getItem(position) as CollectMoneyListRsp.ListItem
                    // presenter.getUserId() is passed as "deptId". Null values become "", which
                    // the sub-list's requestData treats as missing, so it then loads nothing.
                    startActivity<CollectMoneySubListActivity>(
                            Pair("deptId",presenter.getUserId() ?: "")
                            ,Pair("year",presenter.getYear() ?: ""),
                            Pair("month",item.month ?: "")
                            )
                }
            }
        })
    }
}
