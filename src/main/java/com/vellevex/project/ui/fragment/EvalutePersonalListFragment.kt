/*
 * Shows one user's evaluations for a selected month as a paged list, with a header of month and
 * counts above it. Arguments supply the type and user id, and setupViews builds the list and
 * refresh layout, fills the header with the current month and zero counts, and requests the first
 * page. requestList builds each request from pageNo, type, userId and mPresenter.month, and the
 * presenter answers through showPersonalEvaluateList. That callback uses the refresh flag left by
 * the last request to either replace or append rows. The month is kept in mPresenter.month, which
 * the header, the month picker and each request all read or write, so initViews must inject the
 * presenter before setupViews runs.
 */
package com.vellevex.project.ui.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ajguan.library.EasyRefreshLayout
import com.ajguan.library.LoadModel
import com.alibaba.android.arouter.launcher.ARouter
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ui.fragment.BaseMvpFragment
import com.vellevex.base.utils.TimeUtils
import com.vellevex.project.R
import com.vellevex.project.bean.EvaluteListReq
import com.vellevex.project.bean.EvaluteListRsp
import com.vellevex.project.injection.component.DaggerEvalutePersonalListComponent
import com.vellevex.project.injection.module.EvalutePersonalListMoudel
import com.vellevex.project.mvp.contract.EvalutePersonalListContract
import com.vellevex.project.mvp.presenter.EvalutePersonalListPresenter
import com.vellevex.project.tools.KPITool
import com.vellevex.project.ui.adapter.EvaluteListAdapter
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.android.synthetic.main.fragment_evalute_personal_list.*
import java.util.concurrent.TimeUnit

class EvalutePersonalListFragment : BaseMvpFragment<EvalutePersonalListPresenter>(), EvalutePersonalListContract.View, View.OnClickListener {

    /**
     * Stays null until setupRecyclerView creates it, and item clicks look up rows in its data.
     */
    var adapter: EvaluteListAdapter? = null
        private set
    /**
     * Zero-based page index. A refresh resets it to 0, a load-more raises it by one, and a
     * load-more with no response data lowers it again. For example, 0 goes to 1, the request
     * fails, it drops back to 0, and the next load-more asks for page 1 again.
     */
    private var pageNo = 0
    /**
     * The only record of which kind of request is pending, so a response is always handled as the
     * most recently started request.
     */
    private var refresh = true
    private var type: String? = "1" // 1、评价列表，否则被评价列表
    private var userId: String? = ""

    // 可选月份范围：当前时间前后十年
    private val timeRange = TimeUnit.DAYS.toMillis(365L * 10)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_evalute_personal_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // arguments!! throws if the fragment was created without a Bundle, while missing keys fall
        // back to "1" and "".
        type = arguments!!.getString("type", "1")
        userId = arguments!!.getString("userId", "")
        setupViews()
    }

    override fun initViews() {
        DaggerEvalutePersonalListComponent.builder()
                .activityComponent(activityComponent)
                .evalutePersonalListMoudel(EvalutePersonalListMoudel())
                .build()
                .inject(this)

        mPresenter.mView = this
    }

    private fun setupViews() {
        setupRecyclerView()
        setupRefreshLayout()

        // This also seeds mPresenter.month through updateHeader, and requestList reads that value,
        // so this line must come before the first request.
        updateHeader(getCurrentMonth(), "0", "0", "0")

        val timeSelectTv = tv_evalute_month
        timeSelectTv.onClick2(this)

        requestList(false, true)
    }

    override fun showPersonalEvaluateList(rsp: EvaluteListRsp?) {
        rsp?.data?.let {
            if (refresh) {
                mEasylayout?.refreshComplete()
                val dataList = it.dataList
                // An empty first page hides the list entirely and shows the no-data text instead.
                if (dataList.isNullOrEmpty()) {
                    tv_no_data.visibility = View.VISIBLE
                    mEasylayout.visibility = View.GONE
                } else {
                    tv_no_data.visibility = View.GONE
                    mEasylayout.visibility = View.VISIBLE
                    // A full page of 20 means more pages may exist. For example, 20 rows enable
                    // load-more, while 7 rows mark this page as the last one.
                    if (dataList.size >= 20) {
                        mEasylayout.setLoadMoreModel(LoadModel.COMMON_MODEL)
                    } else {
                        mEasylayout.setLoadMoreModel(LoadModel.NONE)
                    }
                    // Rows are flagged before the adapter receives them.
                    dataList.forEach { it.forPersonal = true }
                    adapter?.setNewData(dataList)
                }

            } else {
                val dataList = it.dataList
                if (dataList.isNullOrEmpty()) {
                    // An empty later page ends paging, and pageNo stays advanced.
                    mEasylayout?.loadNothing()
                } else {
                    mEasylayout.loadMoreComplete()
                    dataList.forEach { it.forPersonal = true }
                    adapter?.addData(dataList)
                }
            }

            // Runs after every non-null response, so the header and mPresenter.month follow the
            // month the response returns. A null month becomes "" and missing counts show as "0".
            updateHeader(it.month.orEmpty(), it.evaluateCount ?: "0", it.evaluateReplyCount ?: "0", it.count
                    ?: "0")

        } ?: run {
            // Reached when rsp or its data is null, and only the spinner of the matching request
            // is stopped.
            if (refresh) {
                mEasylayout?.refreshComplete()
            } else {
                mEasylayout?.loadMoreComplete()
                // The failed page is asked for again by the next load-more.
                pageNo -= 1
            }
        }
    }

    private fun updateHeader(month: String, evaluateCount: String, replyCount: String, count: String) {

        // Writing the presenter's month here means the next requestList uses whatever month the
        // header shows.
        mPresenter.month = month
        tv_evalute_month.text = month
        tv_evalute_value.text = evaluateCount
        tv_reEvalute_value.text = replyCount
        tv_total_value.text = count

        if (type?.toInt() == 1) {
            tv_evalute.text = "评价:"
            tv_reEvalute.text = "复评:"
        } else {
            tv_evalute.text = "被评价:"
            tv_reEvalute.text = "被复评:"
        }
    }

    private fun getCurrentMonth(): String {
        return TimeUtils.format("yyyy-MM")
    }

    private fun requestList(loadMore: Boolean, withDialog: Boolean) {
        val req = EvaluteListReq()
        // On load-more, ++pageNo increments the field and the result is assigned back to it, so 2
        // becomes 3. Otherwise it is reset to 0.
        pageNo = if (loadMore) ++pageNo else 0
        // Must be set before the presenter is called, because showPersonalEvaluateList reads it.
        refresh = !loadMore
        req.pageNo = pageNo.toString()
        req.type = type
        req.month = mPresenter.month
        req.userId = userId
        mPresenter.loadPersonalList(req, withDialog)
    }

    private fun setupRecyclerView() {
        val mLayout = LinearLayoutManager(context)
        mRecycler?.layoutManager = mLayout
        mRecycler.addItemDecoration(HorizontalDividerItemDecoration.Builder(context).color(Color.parseColor("#D8D8D8")).build())
        adapter = EvaluteListAdapter()
        mRecycler?.adapter = adapter
        adapter?.setOnItemClickListener { _, _, position ->
            val bean = adapter?.data?.get(position)

            // A workType of 0 opens question detail with request code 34578. Every other case,
            // including a null bean or a null workType, opens work detail with code 3.
            if (bean != null && bean.workType?.toInt() == 0) {
                val evaluteIntent = ARouter.getInstance().build("/projectCenter/projectQuestionDetail")
                        .withString("id", bean.id)
                evaluteIntent.navigation(activity, 34578)
            } else {
                val evaluteIntent = ARouter.getInstance().build("/projectCenter/projectWorkDetail")
                        .withString("id", bean?.id)
                        .withString("workType", bean?.workType)
                evaluteIntent.navigation(activity, 3)
            }
        }
    }

    private fun setupRefreshLayout() {
        mEasylayout.addEasyEvent(object : EasyRefreshLayout.EasyEvent {
            override fun onLoadMore() {
                requestList(true, false)
            }

            override fun onRefreshing() {
                requestList(false, false)
            }
        })
    }

    /**
     * Any request code with RESULT_OK reloads page 0 without a dialog, so both detail screens
     * above refresh the list this way.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode) {
            requestList(false, false)
        }
    }

    override fun onClick(v: View?) {

        val id = v?.id

        when (id) {

            R.id.tv_evalute_month -> {
                // The picker opens on the month currently held by the presenter, parsed with the
                // same yyyy-MM pattern that getCurrentMonth formats with.
                val currentDate = KPITool.StrToDate(mPresenter.month, "yyyy-MM").time

                val dialog = TimePickerDialog.Builder()
                        .setCancelStringId("取消")
                        .setSureStringId("确定")
                        .setTitleStringId("")
                        .setYearText("年")
                        .setCyclic(true)
                        .setMinMillseconds(System.currentTimeMillis() - timeRange)
                        .setMaxMillseconds(System.currentTimeMillis() + timeRange)
                        .setCurrentMillseconds(currentDate)
                        .setThemeColor(resources.getColor(R.color.common_red))
                        .setType(Type.YEAR_MONTH)
                        .setWheelItemTextNormalColor(resources.getColor(R.color.timetimepicker_default_text_color))
                        .setWheelItemTextSelectorColor(resources.getColor(R.color.common_red))
                        .setWheelItemTextSize(12)
                        .setCallBack { _, millseconds ->
                            val yearMonth = TimeUtils.timeStamp2Date(millseconds, TimeUtils.defaultSimpleDataFormat())
                            // The chosen month updates the label and the presenter, and then page
                            // 0 is reloaded with a dialog.
                            tv_evalute_month.text = yearMonth
                            mPresenter.month = yearMonth!!
                            requestList(false, true)
                        }.build()
                // activity!! throws if the fragment is no longer attached when the click arrives.
                dialog.show(activity!!.supportFragmentManager, "YEAR")
            }
        }
    }
}
