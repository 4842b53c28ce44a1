/*
 * Shows one quarter's review ledger, using the year and quarter passed in as intent extras.
 * onCreate reads both extras, builds the title bar and status layouts, then calls loadData(true),
 * which shows a loading layout and asks the injected presenter for details. The presenter answers
 * through showDetail, which picks the empty, success or error layout and fills the summary rows.
 * showProjects then builds one section per project type, and each section has its own adapter. The
 * presenter must be injected and attached before loadData runs.
 */
package com.vellevex.project.ui.activity.Oversee.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.vellevex.base.ext.onClick
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.project.R
import com.vellevex.project.ui.activity.Oversee.bean.CompanyReviewDetailReq
import com.vellevex.project.ui.activity.Oversee.bean.CompanyReviewDetailRsp
import com.vellevex.project.ui.activity.Oversee.injection.CompanyReviewDetailModule
import com.vellevex.project.ui.activity.Oversee.injection.DaggerCompanyReviewDetailComponent
import com.vellevex.project.ui.activity.Oversee.mvp.CompanyReviewDetailContract
import com.vellevex.project.ui.activity.Oversee.mvp.CompanyReviewDetailPresenter
import kotlinx.android.synthetic.main.activity_company_review_detail.*
import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager
import org.jetbrains.anko.startActivity

/**
 * 项目季度考评台账
 */
class CompanyReviewDetailActiity : BaseMvpActivity<CompanyReviewDetailPresenter>(), CompanyReviewDetailContract.View,
        View.OnClickListener {
    /**
     * Stays null until initStatusLayout runs, so the ?. calls before that do nothing.
     */
    private var statusLayoutManager : StatusLayoutManager? = null
    /**
     * Comes from the intent and may be null if the extra is missing; it is sent in the request and
     * shown as the year line.
     */
    private var checkYear : String? = null         //年
    private var checkQuarter : String? = null     //季度

    override fun initViews() {

        // Injects the presenter, then attaches this activity as the view that receives showDetail
        // callbacks.
        DaggerCompanyReviewDetailComponent.builder()
                .activityComponent(activityComponent)
                .companyReviewDetailModule(CompanyReviewDetailModule())
                .build()
                .inject(this)
        presenter.attachView(this)
    }

    /**
     * Only the back icon is handled, because initTitleBar is the only place that registers this
     * listener.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.mBackIv->{
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_company_review_detail)
        // The list screen passes "" in place of a null year or quarter, so these are normally
        // non-null strings.
        checkYear = intent.getStringExtra("checkYear")
        checkQuarter = intent.getStringExtra("checkQuarter")
        // Must run before loadData(true), otherwise statusLayoutManager is still null and no
        // loading layout is shown.
        initStatusLayout()
        loadData(true)
    }

    private fun initTitleBar() {
        val backIv = findViewById<View>(R.id.mBackIv) as ImageView
        backIv.setVisible(true)
        backIv.onClick(this)
        (findViewById<View>(R.id.mTitleTv) as TextView).text = "项目季度考评台账"
    }


    private fun initStatusLayout(){
        initTitleBar()
        // Wraps ns_root. An empty click, an error click, or a click on mBgRCRL inside the loading
        // layout each reload with isRefreshing true, which shows the loading layout again.
        statusLayoutManager = StatusLayoutManager.Builder(ns_root)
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

    /**
     * A null or empty list returns early and leaves the old sections in place. Otherwise
     * ll_content is cleared and one section is added for each root item that has children. For
     * example, with two root items holding 3 and 0 children, one section appears with a header
     * plus rows numbered "1" to "3".
     */
    private fun showProjects(list : List<CompanyReviewDetailRsp.RootItem>?){
        if(list.isNullOrEmpty()) return
        ll_content.removeAllViews()
        list?.forEach {
            it.run {
                // return@forEach skips only this root item, and the loop goes on to the next one.
                if(childList.isNullOrEmpty()) return@forEach
                val contentView = ReviewDetailContentView(this@CompanyReviewDetailActiity)
                contentView.title = this.projectTypeName

                // Each section has its own adapter, so click positions index that section's list
                // only.
                val adapter = CompanyReviewDetailAdapter()
                contentView.rc_list?.adapter = adapter
                adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
                    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
                        // Ignores positions beyond the current data, such as a click arriving
                        // after the data changed.
                        if(adapter == null || adapter.data.size <= i) return
                        val item = adapter.getItem(i) as CompanyReviewDetailRsp.ListItem
                        // Position 0 is the header and is not clickable. Other rows open
                        // ProjectReviewAddActivity in detail mode, with the item id or "" when the
                        // id is null.
                        if(item.isHeader) return
                        this@CompanyReviewDetailActiity.startActivity<ProjectReviewAddActivity>(
                                "id" to (item.id ?: ""),"type" to ProjectReviewAddType.detail)
                    }
                })
                val dataList = arrayListOf<CompanyReviewDetailRsp.ListItem>()
                // The header goes first, so child index k lands at adapter position k+1. That
                // matches its sort number, which is why the first child shows "1".
                dataList.add(CompanyReviewDetailRsp.ListItem(isHeader = true))
                childList.forEachIndexed { index, listItem ->
                    listItem.sort = (index + 1).toString()
                    dataList.add(listItem)
                }
                adapter.setNewData(dataList)

                ll_content.addView(contentView)
            }
        }
    }



    /**
     * With isRefreshing true, the loading layout covers the content. With false, the current
     * layout stays. The flag goes to the presenter and comes back in showDetail.
     */
    fun loadData(isRefreshing : Boolean){

        if(isRefreshing){
            statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.mBgRCRL)
        }
        presenter.loadDetail(CompanyReviewDetailReq(checkYear,checkQuarter),isRefreshing)
    }

    /**
     * A null response is treated as a failed load.
     */
    override fun showDetail(rsp : CompanyReviewDetailRsp? , isRefreshing : Boolean){
        if(rsp != null){
            //数据返回正确
            if (rsp.data?.projectList.isNullOrEmpty()){
               //空状态
                statusLayoutManager?.showEmptyLayout()
            }else{
                statusLayoutManager?.showSuccessLayout()
                // The !! cannot fail, because a non-empty projectList means data is non-null.
                showProjects(rsp.data!!.projectList)

            }

            // The summary rows are set for any non-null response, including an empty one. The year
            // shown is the intent value, not one from the response.
            tv_year.right_text = checkYear
            tv_quarter.right_text = rsp.data?.checkQuarterStr
            tv_count.right_text = rsp.data?.projectCount.toString()
        }else{
            //错误状态只在 isRefreshing 时显示
            if(isRefreshing){
                // A failed load with isRefreshing false keeps the current screen. Every call in
                // this activity passes true.
                statusLayoutManager?.showErrorLayout()
            }
        }
    }

}
