/*
 * Lists quarterly review summaries for one year, which starts at the current year and changes
 * through a year picker. loadData asks the injected presenter for the year's list, and showList
 * fills the adapter or shows the empty or error layout. Pull-to-refresh and picker changes reload
 * with isRefreshing false, so no loading layout covers the list. Tapping a row opens
 * CompanyReviewDetailActiity with that row's year and quarter as extras.
 */
package com.vellevex.project.ui.activity.Oversee.activity

import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ajguan.library.EasyRefreshLayout
import com.ajguan.library.LoadModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.vellevex.base.ext.onClick
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.TimeUtils
import com.vellevex.project.R
import com.vellevex.project.tools.KPITool
import com.vellevex.project.ui.activity.Oversee.bean.CompanyReviewListRsp
import com.vellevex.project.ui.activity.Oversee.injection.CompanyReviewListModule
import com.vellevex.project.ui.activity.Oversee.injection.DaggerCompanyReviewListComponent
import com.vellevex.project.ui.activity.Oversee.mvp.CompanyReviewListContract
import com.vellevex.project.ui.activity.Oversee.mvp.CompanyReviewListPresenter
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.android.synthetic.main.activity_company_review_list.*
import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager
import org.jetbrains.anko.startActivity

/**
 * 项目季度考评列表，按年份查询
 */
class CompanyReviewListActivity : BaseMvpActivity<CompanyReviewListPresenter>(), CompanyReviewListContract.View,
        View.OnClickListener {
    /**
     * Stays null until initContentViews builds it, and calls before that are skipped by ?.
     */
    private var statusLayoutManager : StatusLayoutManager? = null
    /**
     * Created in initRecyclerView, and showList fills it on success.
     */
    private var adapter : CompanyReviewListAdapter? = null
    /**
     * A four-digit year string, because showYearPicker parses it with the "yyyy" pattern. It is
     * sent to the presenter and replaced after each picker choice.
     */
    var year: String = KPITool.getCurrentYear()
    override fun initViews() {

        // Injects the presenter, then attaches this activity so the presenter can call showList.
        DaggerCompanyReviewListComponent.builder()
                .activityComponent(activityComponent)
                .companyReviewListModule(CompanyReviewListModule())
                .build()
                .inject(this)
        presenter.attachView(this)
    }

    /**
     * The back icon closes the screen, and the ll_time row opens the year picker.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.mBackIv->{
                finish()
            }
            R.id.ll_time->{
                showYearPicker()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_company_review_list)
        // Must run before loadData(true) so the status layout manager exists to show the loading
        // layout.
        initContentViews()
        loadData(true)
    }

    private fun initTitleBar() {
        val backIv = findViewById<View>(R.id.mBackIv) as ImageView
        backIv.setVisible(true)
        backIv.onClick(this)
        (findViewById<View>(R.id.mTitleTv) as TextView).text = "项目季度考评台账"
    }

    private fun initContentViews() {
        ll_time.setOnClickListener(this)
        tv_time.text = year
        initTitleBar()
        initRecyclerView()
        initRefreshLayout()
        // Wraps mEasylayout, so the empty, error and loading layouts replace the refreshable list
        // area. Empty and error clicks, or a click on mBgRCRL in the loading layout, reload with
        // the loading layout shown.
        statusLayoutManager = StatusLayoutManager.Builder(mEasylayout)
                .setDefaultEmptyClickViewVisible(false)
                .setOnStatusChildClickListener(object :DefaultOnStatusChildClickListener(){
                    override fun onEmptyChildClick(v: View?) {
                        loadData(true)
                    }

                    override fun onCustomerChildClick(view: View) {
                        if(view.id == R.id.mBgRCRL){
                            loadData(true)
                        }
                    }

                    override fun onErrorChildClick(v: View?) {
                        loadData(true)
                    }

                }).build()
    }



    private fun initRefreshLayout() {
        // Load-more is turned off, and onLoadMore is left empty to match.
        mEasylayout.setLoadMoreModel(LoadModel.NONE)
        mEasylayout.addEasyEvent(object : EasyRefreshLayout.EasyEvent {
            override fun onLoadMore() {

            }

            override fun onRefreshing() {
                // Passes false so the pull indicator, not the loading layout, shows progress. A
                // failed refresh then keeps the list already on screen.
                loadData(false)
            }
        })
    }

    /**
     * Opens on the current year value. The allowed range is now ± 10*365*24*3600*1000L =
     * 315,360,000,000 ms, about ten years. The Int part (315,360,000) is below Int.MAX_VALUE
     * before the Long factor widens it, so the product does not overflow.
     */
    private fun showYearPicker(){
        val date = KPITool.StrToDate(year, "yyyy")
        val millSeconds = date.time
        //时间选择后回调
        val listener = OnDateSetListener { timePickerView, millSeconds ->
            val yearStr = TimeUtils.getStrTime(millSeconds, TimeUtils.YEAR)
            // The label and year are updated before reloading, because loadData reads year for the
            // request.
            tv_time.text = yearStr
            year = yearStr!!
            loadData(false)
        }
        TimePickerDialog.Builder()
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setYearText("年")
                .setCyclic(true)
                .setMinMillseconds(System.currentTimeMillis() - 10 * 365 * 24 * 3600 * 1000L)
                .setMaxMillseconds(System.currentTimeMillis() + 10 * 365 * 24 * 3600 * 1000L)
                .setCurrentMillseconds(millSeconds)
                .setThemeColor(resources.getColor(R.color.common_red))
                .setType(Type.YEAR)
                .setTitleStringId("")
                .setWheelItemTextNormalColor(resources.getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(resources.getColor(R.color.common_red))
                .setWheelItemTextSize(12)
                .setCallBack(listener)
                .build()
                .show(supportFragmentManager, "YEAR_MONTH")
    }

    /**
     * With isRefreshing true, the loading layout is shown first. Either way the presenter gets the
     * current year and hands the flag back to showList.
     */
    fun loadData(isRefreshing: Boolean){
        if(isRefreshing){
            statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.mBgRCRL)
        }
        presenter.loadList(year,isRefreshing)
    }

    /**
     * Rows are separated by a light gray line. A row click passes checkYear and checkQuarter,
     * using "" for null, to the detail screen.
     */
    fun initRecyclerView(){
        rc_list?.layoutManager = LinearLayoutManager(this)
        rc_list.addItemDecoration(HorizontalDividerItemDecoration.Builder(this).color(Color.parseColor("#D8D8D8")).build())
        adapter = CompanyReviewListAdapter()
        rc_list?.adapter = adapter

        adapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
                // Ignores positions beyond the current data.
                if(adapter == null || adapter.data.size <= i) return
                val item = adapter.getItem(i) as CompanyReviewListRsp.ContentItem
                this@CompanyReviewListActivity.startActivity<CompanyReviewDetailActiity>(
                        "checkYear" to (item.checkYear ?: ""),"checkQuarter" to (item.checkQuarter ?: ""))
            }
        })
    }

    override fun showList(rsp: CompanyReviewListRsp? , isRefreshing : Boolean){
        if(rsp != null){
            // refreshComplete runs on both branches, so the pull indicator stops whether the load
            // worked or failed.
            mEasylayout.refreshComplete()
            if (rsp.data?.eaQuarterPage?.content.isNullOrEmpty()){
               //空状态
                statusLayoutManager?.showEmptyLayout()
            }else{
                statusLayoutManager?.showSuccessLayout()
                // The !! cannot fail, because non-empty content means data is non-null.
                adapter?.setNewData(rsp.data!!.eaQuarterPage?.content)
            }
        }else{
            mEasylayout.refreshComplete()
            //错误状态只在 isRefreshing 时显示
            if(isRefreshing){
                // Only a refreshing load switches to the error layout. A failed pull or picker
                // reload leaves the current list visible.
                statusLayoutManager?.showErrorLayout()
            }
        }
    }

}
