/*
 * Shows one page of a log's detail records, chosen by the fragment arguments. onViewCreated reads
 * the arguments, then builds the recycler and the status layouts and requests data. The presenter
 * answers through showLogDetail, which sends a weather event on the bus when a project log is
 * present. It then fills the adapter from the problem list for page index 3, or from the
 * management list otherwise. StatusLayoutManager switches between the loading, success, empty and
 * failed layouts, and tapping the empty layout or the failed layout's retry view reloads.
 */
package com.vellevex.project.ui.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.eightbitlab.rxbus.Bus
import com.vellevex.base.bean.Event
import com.vellevex.base.common.BaseConstant
import com.vellevex.base.ui.fragment.BaseMvpFragment
import com.vellevex.project.R
import com.vellevex.project.bean.LogDetailBean
import com.vellevex.project.bean.LogDetailReq
import com.vellevex.project.bean.LogDetailRsp
import com.vellevex.project.injection.component.DaggerLogDetailComponent
import com.vellevex.project.injection.module.LogDetailModule
import com.vellevex.project.mvp.contract.LogDetailContract
import com.vellevex.project.mvp.presenter.LogDetailPresenter
import com.vellevex.project.ui.adapter.LogDetailAdapter
import kotlinx.android.synthetic.main.fragment_log_detail.*
import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

class LogDetailFragment : BaseMvpFragment<LogDetailPresenter>(), LogDetailContract.View, View.OnClickListener {

    private var statusLayoutManager: StatusLayoutManager? = null
    private var adapter: LogDetailAdapter? = null

    /**
     * These defaults stay in place when no arguments are supplied; values found in the arguments
     * replace them in onViewCreated.
     */
    private var pageIndex: Int = 1
    private var logId: String = ""
    private var areaId: String = ""
    private var reportId: String = ""
    private var logTime: String = ""
    private var logCategory: Int = 1
    private var logList: MutableList<LogDetailBean> = arrayListOf()

    private fun initRecycler() {
        recycler.layoutManager = LinearLayoutManager(context)
        // The adapter takes pageIndex as it is at construction time; a later change to the field
        // does not reach it.
        adapter = LogDetailAdapter(logList, pageIndex)
        recycler.adapter = adapter
        recycler.isNestedScrollingEnabled = false

        // The status layouts are placed over nsv_layout, not over the recycler itself.
        statusLayoutManager = StatusLayoutManager.Builder(nsv_layout)
                .setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                    override fun onCustomerChildClick(view: View) {
                        when (view.id) {
                            // mBgRCRL is the retry view of the failed layout that showLogDetail
                            // shows for a null response.
                            R.id.mBgRCRL -> {
                                statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
                                loadData()
                            }
                        }
                    }

                    override fun onEmptyChildClick(view: View?) {
                        statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
                        loadData()
                    }
                })
                .build()
    }

    private fun setupViews() {

        initRecycler()
        loadData()
    }

    private fun loadData() {

        // The loading layout is shown before every request, so each response has to replace it
        // with another layout.
        statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
        // pageIndex goes into the request as a string and is also passed on its own, so
        // showLogDetail knows which list to read.
        presenter.loadLogDetail(LogDetailReq(areaId,
                logCategory, logId, logTime, BaseConstant.textSix, reportId, pageIndex.toString()), pageIndex)
    }

    override fun onClick(v: View?) {
        when (v?.id) {

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_log_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments, the index and category stay at 1 and the ids and time stay empty.
        arguments?.apply {

            pageIndex = getInt("index", 1)
            logId = getString("logId")
            areaId = getString("areaId")
            reportId = getString("reportId")
            logTime = getString("logTime")
            logCategory = getInt("logCategory", 1)
        }

        // Arguments are read before setupViews, because initRecycler and loadData use them.
        setupViews()
    }

    override fun initViews() {

        DaggerLogDetailComponent.builder().setActivityComponent(activityComponent).setModule(LogDetailModule()).build().inject(this)
        presenter.attachView(this)
    }

    override fun showLogDetail(logDetailRsp: LogDetailRsp?, pageIndex: Int) {

        if (logDetailRsp != null) {


            //提供给天气事件
            val logBean = logDetailRsp.projectLog
            if (logBean != null) {
                // The direction and strength are joined with no separator, and "更新" is added to
                // the end of the time.
                Bus.send(Event.WeatherEvent(
                        logBean.city,
                        logBean.temp,
                        logBean.temperature,
                        logBean.weatherInfo,
                        logBean.windDirection + logBean.windStrength,
                        logBean.time + "更新"))
            }

            statusLayoutManager?.showSuccessLayout()
            // Index 3 selects the problem list and any other index selects the management list. A
            // null list leaves the adapter's previous data in place.
            if (pageIndex == 3) {
                if (logDetailRsp.logProjectProblemList != null) {
                    adapter?.setNewData(logDetailRsp.logProjectProblemList!!)
                }
            } else {
                if (logDetailRsp.logProjectManageList != null) {
                    adapter?.setNewData(logDetailRsp.logProjectManageList!!)
                }
            }

            // Checked after filling, so empty data switches to the empty layout and replaces the
            // success layout shown above. A null list with no earlier data does the same.
            if (adapter != null && adapter!!.data.isEmpty()) {
                statusLayoutManager?.showEmptyLayout()
            }
        } else {
            // A null response shows the failed layout, and its mBgRCRL view triggers a reload.
            statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
