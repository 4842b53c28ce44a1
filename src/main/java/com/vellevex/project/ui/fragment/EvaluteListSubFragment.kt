/*
 * Shows a paged list of evaluations with pull-to-refresh and load-more, and a month hint above it
 * whose visibility depends on the "type" argument. onViewCreated reads that argument, wires up the
 * list and refresh layout, then asks for page 0 through fetchPage. fetchPage sets pageNo and
 * isRefresh before calling the presenter, and showSubordinateEvaluateList reads isRefresh to
 * decide whether a response replaces the list or is appended to it. Tapping an item opens a detail
 * screen through ARouter, and a RESULT_OK coming back reloads the first page.
 */
package com.vellevex.project.ui.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ajguan.library.EasyRefreshLayout
import com.ajguan.library.LoadModel
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.vellevex.base.ui.fragment.BaseMvpFragment
import com.vellevex.project.R
import com.vellevex.project.bean.EvaluteListReq
import com.vellevex.project.bean.EvaluteListRsp
import com.vellevex.project.injection.component.DaggerEvaluteListComonent
import com.vellevex.project.injection.module.EvaluteListModule
import com.vellevex.project.mvp.contract.EvaluteListSubContract
import com.vellevex.project.mvp.presenter.EvaluteListPresenter
import com.vellevex.project.ui.adapter.EvaluteListAdapter
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.android.synthetic.main.fragment_evalute_list.*

class EvaluteListSubFragment : BaseMvpFragment<EvaluteListPresenter>(),EvaluteListSubContract.View, View.OnClickListener {

    private var adapter:EvaluteListAdapter? =null
    // Zero-based page index; fetchPage resets or increments it, and a failed extra page winds it
    // back.
    private var pageNo: Int = 0
    // True while the latest request was for page 0, so the response replaces the list instead of
    // appending to it.
    private var isRefresh: Boolean = true
    private var type: String? = "1"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needs an arguments bundle; a missing "type" key leaves type null, which updateMonthTip
        // treats like any type other than 1.
        type = arguments!!.getString("type")
        initPage()
    }

    private fun initPage() {
        initRecyclerView()
        initRefreshLayout()
        // With an empty month, types other than 1 show the hint with zero-length spans until a
        // response supplies the month.
        updateMonthTip("")
        // Only this first load asks for the dialog; refreshes and reloads pass false.
        fetchPage(false,true)
    }

    private fun initRefreshLayout() {
        // The layout's own load-more is off, so onLoadMore stays empty and paging is driven by the
        // adapter listener set in initRecyclerView.
        mEasylayout.setLoadMoreModel(LoadModel.NONE)
        mEasylayout.addEasyEvent(object : EasyRefreshLayout.EasyEvent {
            override fun onLoadMore() {
            }

            override fun onRefreshing() {
                fetchPage(false, false)
            }

        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any RESULT_OK, from either detail request code, reloads page 0; other results leave the
        // list as it is.
        if(resultCode == Activity.RESULT_OK){
            fetchPage(false,false)
        }
    }

    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        mRecycler.layoutManager = layoutManager
        mRecycler.addItemDecoration(HorizontalDividerItemDecoration.Builder(context).color(Color.parseColor("#D8D8D8")).build())
        adapter = EvaluteListAdapter()
        mRecycler.adapter = adapter
        adapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The adapter parameter shadows the field, so the list data is read through
                // currentAdapter().
                val bean = currentAdapter()?.data?.get(position)
                val workType = bean?.workType
                //跳转到详情界面
                if (bean != null && workType != null && Integer.parseInt(workType) == 0) {
                    ARouter.getInstance()
                            .build("/projectCenter/projectQuestionDetail")
                            .withString("id",bean.id)
                            .navigation(activity,34578)
                } else {
                    ARouter.getInstance()
                            .build("/projectCenter/projectWorkDetail")
                            .withString("id",bean?.id)
                            .withString("workType",bean?.workType)
                            .navigation(activity, 0x03)
                }
            }

        })
        // Scrolling to the end asks for the next page.
        adapter?.setOnLoadMoreListener({fetchPage(true,false)}, mRecycler)
    }

    fun currentAdapter(): EvaluteListAdapter? {
        return adapter
    }

    override fun showSubordinateEvaluateList(rsp: EvaluteListRsp?) {
        // Stops the refresh spinner for both successful and empty responses.
        mEasylayout?.refreshComplete()
        if (rsp?.data != null) {
            if (isRefresh) {
                if (rsp.data.data != null && !rsp.data.data.isEmpty()) {
                    tv_no_data.visibility = View.GONE
                    adapter?.setNewData(rsp.data.data)
                    // 20 acts as the page size: 13 items end load-more, while 20 items keep it
                    // open.
                    if (rsp.data.data.size < 20)
                        adapter?.loadMoreEnd()
                } else {
                    // An empty first page clears the list and shows the no-data text.
                    adapter?.setNewData(null)
                    adapter?.loadMoreEnd()
                    tv_no_data.visibility = View.VISIBLE
                }
            } else {
                if (rsp.data.data != null && !rsp.data.data.isEmpty()) {
                    adapter?.addData(rsp.data.data)
                    // Marks this page done so the adapter may ask for the next one.
                    adapter?.loadMoreComplete()
                    if (rsp.data.data.size < 20)
                        adapter?.loadMoreEnd()
                } else
                    adapter?.loadMoreEnd()
            }
            updateMonthTip(rsp.data.month)
        } else {
            // A response without data marks load-more as failed, so the adapter can retry instead
            // of ending; a failed extra page is asked for again.
            adapter?.loadMoreFail()
            // Lets the retry ask for the same page: if page 3 fails, pageNo drops to 2 and the
            // next fetchPage(true) asks for 3 again; a failed refresh leaves it at 0.
            if (!isRefresh) pageNo -= 1
        }
    }

    // Shows the month hint, with the month itself highlighted in blue bold
    private fun updateMonthTip(month: String?) {
        // type must be numeric when not null, or parseInt throws.
        if(type!=null&&Integer.parseInt(type)==1){
            tv_month.text = "当前为全部项目的复评动态"
            tv_month.visibility = View.GONE
        }else{
            tv_month.visibility = View.VISIBLE
            val monthTip = "当前为" + month + "月全部项目的复评动态"
            val str = SpannableStringBuilder(monthTip)
            // month must be non-null here; for month "5" the text is "当前为5月…", so start is 3 and
            // end is 4.
            val start = monthTip.indexOf(month!!)
            val end = start+month.length
            val colorSpan = ForegroundColorSpan(Color.parseColor("#4A9FFF"));
            val boldSpan = StyleSpan(Typeface.BOLD)

            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the month unstyled.
            str.setSpan(colorSpan,start,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            str.setSpan(boldSpan,start,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            tv_month.text = str
        }
    }

    override fun initViews() {
        // Injection has to run before attachView, since it is what fills presenter.
        DaggerEvaluteListComonent.builder().activityComponent(activityComponent).evaluteListModule(EvaluteListModule())
                .build().inject(this)
        presenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_evalute_list, container, false)
    }

    override fun onClick(v: View?) {
    }


    private fun fetchPage(isMore: Boolean,isShowDialog:Boolean) {
        val param = EvaluteListReq()
        if (isMore)
            pageNo += 1
        else
            pageNo = 0
        // Set before the request so the response handler knows whether to replace or append.
        isRefresh = !isMore
        param.pageNo = pageNo.toString()
        param.type = type
        presenter.loadEvaluteList(param,isShowDialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
