/*
 * Shows one month of a collection plan: a count, a sum and its rows. The month comes from the
 * "deptId", "year" and "month" extras. requestData calls presenter.loadSubList, and the result
 * arrives in showSubList. The title bar's share icon calls presenter.download, and
 * showDownloadResult then opens FileBrowserActivity. Both requests go out only when all three
 * extras are non-empty, and the "月" suffix is stripped from the month before it is sent.
 */
package com.vellevex.project.ui.activity.CollectMoney.activity

import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.TimeUtils
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.DownloadInfoRsp
import com.vellevex.project.bean.LogPrintExportRsp
import com.vellevex.project.ui.activity.CollectMoney.adapter.CollectMoneySubListAdapter
import com.vellevex.project.ui.activity.CollectMoney.bean.CollectMoneyDownloadReq
import com.vellevex.project.ui.activity.CollectMoney.bean.CollectMoneySubListRsp
import com.vellevex.project.ui.activity.CollectMoney.injection.component.DaggerCollectMoneySubListComponent
import com.vellevex.project.ui.activity.CollectMoney.injection.module.CollectMoneySubListModule
import com.vellevex.project.ui.activity.CollectMoney.mvp.contract.CollectMoneySubListContract
import com.vellevex.project.ui.activity.CollectMoney.mvp.presenter.CollectMoneySubListPresenter
import com.vellevex.project.ui.activity.FileBrowserActivity
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import java.util.UUID

import kotlinx.android.synthetic.main.activity_collect_money_sub_list.*

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

import org.jetbrains.anko.startActivity

class CollectMoneySubListActivity : BaseMvpActivity<CollectMoneySubListPresenter>() ,
        CollectMoneySubListContract.View,View.OnClickListener{

    private var deptId : String? =  null
    private var year : String? = null
    private var month : String? = null
    private var statusLayoutManager: StatusLayoutManager? = null
    private var adapter: CollectMoneySubListAdapter? = null

    /**
     * A null result shows the failure layout, whose mBgRCRL view retries through requestData. This
     * screen has no refresh mode.
     */
    override fun showSubList(rsp: CollectMoneySubListRsp?) {
        if(rsp != null){
            statusLayoutManager?.showSuccessLayout()
            tv_count.text = rsp.data?.count
            tv_money.text = "¥${rsp.data?.sum}"
            val list = rsp.data?.list

            // An empty list hides only rc_list, so the count and sum above it stay visible.
            if(list == null || list.isEmpty()){
                rc_list.visibility = View.GONE
                tv_no_data.visibility = View.VISIBLE
            }else{
                rc_list.visibility = View.VISIBLE
                tv_no_data.visibility = View.GONE

                adapter?.setNewData(rsp.data?.list)
                adapter?.notifyDataSetChanged()
            }
        }else{
            statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout, *intArrayOf(R.id.mBgRCRL))
        }
    }

    override fun showDownloadResult(rsp: LogPrintExportRsp?) {
        if(rsp != null){
            // The download record gets the current time, a random UUID as its id, and the file
            // length, name, path and host from the export response. Missing response fields stay
            // null.
            val data = DownloadInfoRsp(TimeUtils.formatMillis(TimeUtils.currentMillis()),
                    UUID.randomUUID().toString(),rsp.data?.fileLength,rsp.data?.fileName,rsp.data?.path,rsp.data?.host)
            startActivity<FileBrowserActivity>(Pair("DownloadInfoRsp",data))
        }else{
            RxToast.error("导出失败！")
        }
    }

    private fun initTitleBar(){
        val backIv = findViewById<View>(R.id.mBackIv) as ImageView
        backIv.setVisible(true)
        backIv.onClick2(this)
        (findViewById<View>(R.id.mTitleTv) as TextView).text = "项目详情"
        // The share icon is reused as the download button; onClick handles it.
        val shareIv = findViewById<View>(R.id.mShareIV) as ImageView
        shareIv.setVisible(true)
        shareIv.onClick2(this)
        shareIv.setImageResource(R.drawable.ic_special_oparetion_download)
    }

    private fun setupViews() {
        initTitleBar()
        initRecyclerView()
        // An empty month would show only the "汇总" suffix, but requestData then loads nothing.
        tv_month.text = month + "汇总"
        // The status layouts wrap ll_list, so the header views outside it stay visible while
        // loading or after a failure.
        val builder = StatusLayoutManager.Builder(ll_list)
        builder.setDefaultEmptyClickViewVisible(false)
        builder.setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
            override fun onCustomerChildClick(view: View) {
                if (view.id == R.id.mBgRCRL) {
                    requestData()
                }
            }

            override fun onEmptyChildClick(view: View) {
                requestData()
            }
        })
        statusLayoutManager = builder.build()
    }

    override fun onClick(v: View?) {
        if(v?.id == R.id.mBackIv){
            finish()
        }else if(v?.id == R.id.mShareIV){
            if (!TextUtils.isEmpty(deptId) && !TextUtils.isEmpty(year) && !TextUtils.isEmpty(month)) {
                // The month must be non-empty for the export, the same as for loading. For
                // example, "3月" is sent as "3".
                presenter.download(CollectMoneyDownloadReq(deptId,year,month?.replace("月","")))
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_collect_money_sub_list)
        // Missing extras become "", which fails the emptiness checks in requestData and onClick,
        // so the screen stays idle.
        deptId = intent.getStringExtra("deptId") ?: ""
        year = intent.getStringExtra("year") ?: ""
        month = intent.getStringExtra("month") ?: ""
        setupViews()
        requestData()
    }

    override fun initViews() {
        DaggerCollectMoneySubListComponent
                .builder()
                .setActivityComponent(activityComponent)
                .setModule(CollectMoneySubListModule())
                .build()
                .inject(this)
        presenter.attachView(this)
    }

    fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(this)
        rc_list?.layoutManager = layoutManager
        rc_list.addItemDecoration(HorizontalDividerItemDecoration.Builder(this).
                color(Color.parseColor("#D8D8D8")).build())
        adapter = CollectMoneySubListAdapter()
        rc_list?.adapter = adapter
    }

    /**
     * Shows the loading layout only when a request is actually sent. The month is sent without
     * "月": year "Y" with month "3月" becomes "Y-3", and deptId is sent alongside.
     */
    fun requestData(){
        if (!TextUtils.isEmpty(deptId) && !TextUtils.isEmpty(year) && !TextUtils.isEmpty(month)) {
            statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, *intArrayOf(R.id.mBgRCRL))
            presenter.loadSubList(year + "-" + month!!.replace("月",""), deptId!!)
        }
    }
}
