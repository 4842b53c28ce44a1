/*
 * Shows a list of interview plans filtered by a time code. The presenter's timeType holds the
 * current filter, and loadPlanList fetches with it; results come back through
 * showInterviewPlanList, which switches between the list and the empty text and updates the count.
 * Tapping ll_time opens a single-choice SelectFragment with the three time options, and confirming
 * stores the chosen id in the presenter, updates the label and reloads. Pull-to-refresh reloads
 * with the same filter, and tapping a row opens InterviewPlanDetailActivity with that row's id.
 */
package com.vellevex.project.ui.fragment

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
import com.vellevex.project.R
import com.vellevex.project.bean.ApprovalChoiceBean
import com.vellevex.project.bean.InterviewPlanListRsp
import com.vellevex.project.injection.component.DaggerInterviewPlanListComponent
import com.vellevex.project.injection.module.InterviewPlanListModule
import com.vellevex.project.mvp.contract.InterviewPlanListContract
import com.vellevex.project.mvp.presenter.InterviewPlanListPresenter
import com.vellevex.project.ui.activity.InterviewPlanDetailActivity
import com.vellevex.project.ui.adapter.InterviewListAdapter
import com.vellevex.project.ui.fragment.bottom_fragment.SelectFragment
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.android.synthetic.main.fragment_interview_plan_list.*

class InterviewPlanListFragment : BaseMvpFragment<InterviewPlanListPresenter>(), InterviewPlanListContract.View, View.OnClickListener {

    private var adapter: InterviewListAdapter? = null

    companion object {

        /**
         * Builds a new list on each call, in the fixed order "3", "5", "0". Each bean carries its
         * label and uses the code as its id, so the caller owns the list and may change it.
         */
        fun getTypeList(): MutableList<ApprovalChoiceBean> {
            val list = mutableListOf<ApprovalChoiceBean>()
            listOf("3", "5", "0").forEach {
                list.add(ApprovalChoiceBean(typeName(it), it))
            }
            return list
        }

        /**
         * Maps a time code to its display label. Any other code, including null, gives an empty
         * string, and tv_time then shows nothing.
         */
        private fun typeName(type:String?) : String {
            return when (type) {
                "3" -> "近三日"
                "5" -> "近五日"
                "0" -> "全部"
                else -> ""
            }
        }

    }

    private fun showSelectFragment(list: List<ApprovalChoiceBean>) {

        // An empty list opens no dialog.
        if (list.isNullOrEmpty()) {
            return
        }
        // Copies the caller's list so the dialog receives its own list when the items are added
        // later.
        val selectList = mutableListOf<ApprovalChoiceBean>()
        selectList.addAll(list)

        val fragment = SelectFragment<ApprovalChoiceBean>()
        // Single-choice mode is set because onSure calls single(), which throws unless the set
        // holds exactly one item.
        fragment.setType(SelectFragment.TYPE.SINGLE)
        fragment.show(childFragmentManager, SelectFragment::class.java.simpleName)

        fragment.setOnSureListener(object : SelectFragment.OnSureLinstener<ApprovalChoiceBean> {
            override fun onSure(dataSet: Set<ApprovalChoiceBean>) {

                val selectItem = dataSet.single()
                // A null id is stored as "", which typeName turns into an empty label.
                presenter.timeType = selectItem.id ?: ""
                tv_time.text = typeName(presenter.timeType)
                // Reloads with refresh true, using the timeType just stored.
                loadData(true)
            }
        })
        // The items are added after a round trip through a background thread, so addItems runs on
        // the UI thread after show() has been called.
        net.qiujuer.genius.kit.handler.Run.onBackground {
            net.qiujuer.genius.kit.handler.Run.onUiAsync {
                fragment.addItems(selectList)
            }
        }
    }

    private fun initRefreshLayout() {
        // Load-more is turned off. Only pull-to-refresh loads here, and it passes refresh false.
        mEasylayout.setLoadMoreModel(LoadModel.NONE)
        mEasylayout.addEasyEvent(object : EasyRefreshLayout.EasyEvent {
            override fun onRefreshing() {
                loadData(false)
            }

            override fun onLoadMore() {
            }
        })

    }

    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        mRecycler.layoutManager = layoutManager
        val linearItemDecoration = HorizontalDividerItemDecoration.Builder(context).color(Color.parseColor("#D8D8D8")).build()
        mRecycler.addItemDecoration(linearItemDecoration)
        adapter = InterviewListAdapter()
        mRecycler.adapter = adapter
        // Looks up the item at the clicked position through currentAdapter and passes its id as
        // the "id" extra.
        adapter?.setOnItemClickListener { adapter, view, i ->
            val data = currentAdapter()?.getItem(i)
            startActivity(Intent(context, InterviewPlanDetailActivity::class.java).putExtra("id", data?.id!!))
        }
    }

    fun currentAdapter(): InterviewListAdapter? {
        return adapter
    }

    private fun initView() {

        initRecyclerView()
        initRefreshLayout()
        ll_time.setOnClickListener(this)
        // The first load passes refresh true, with whatever timeType the presenter already holds.
        loadData(true)
    }

    fun loadData(refresh: Boolean) {

        // The filter is read from the presenter, so every load, whether from a refresh or a
        // selection, uses the last chosen code.
        presenter.loadPlanList(presenter.timeType, refresh)
    }

    override fun showInterviewPlanList(interviewListRsp: InterviewPlanListRsp?) {
        // The refresh indicator is stopped before any check, so a null response still ends it. A
        // null response leaves the list and the count unchanged.
        mEasylayout.refreshComplete()
        if (interviewListRsp == null) {
            return
        }
        // Null or empty data hides the refresh layout and the list inside it, shows tv_no_data and
        // sets the count to "0".
        if (interviewListRsp.data.isNullOrEmpty()) {
            tv_no_data.visibility = View.VISIBLE
            mEasylayout.visibility = View.GONE
            tv_list_count.text = "0"
        } else {
            tv_no_data.visibility = View.GONE
            mEasylayout.visibility = View.VISIBLE

            // Every item is flagged isPlan before it is handed to the adapter.
            for (item in interviewListRsp.data) {
                item.isPlan = true
            }
            adapter?.setNewData(interviewListRsp.data)
            adapter?.notifyDataSetChanged()

            // Shows the size of this response only; for example, 4 items display as "4".
            tv_list_count.text = interviewListRsp.data.size.toString()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_time -> {
                showSelectFragment(getTypeList())
            }
            else -> {

            }
        }
    }

    override fun initViews() {
        // Injection has to run before attachView, because the presenter field is filled by inject.
        DaggerInterviewPlanListComponent.builder().withActivityComponent(activityComponent).withModule(InterviewPlanListModule()).build().inject(this)
        presenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_interview_plan_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
