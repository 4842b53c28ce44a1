/*
 * Shows a paged list of training-course statistics: an injected presenter does the fetching and
 * hands results back through showCourseList. initViews injects dependencies and points the
 * presenter at this view. onViewCreated builds the list and status overlay and then starts the
 * first load. Every load goes through loadCourses, which edits the presenter's shared request
 * (criteria, page number) before calling it. The criteria can come from the search screen via
 * onActivityResult. The presenter's accumulated statisticsItems and hasMore flag then drive the
 * adapter contents and the load-more footer.
 */
package com.vellevex.project.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.vellevex.base.ui.fragment.BaseMvpFragment
import com.vellevex.project.R
import com.vellevex.project.bean.TrainCourseListRsp
import com.vellevex.project.injection.component.DaggerTrainStatisticsCourseComponent
import com.vellevex.project.injection.module.TrainStatisticsCourseModule
import com.vellevex.project.mvp.contract.TrainCourseListContract
import com.vellevex.project.mvp.presenter.TrainCourseListPresenter
import com.vellevex.project.ui.activity.TrainCourseDetailActivity
import com.vellevex.project.ui.activity.TrainStatisticsCourseSearchActivity
import com.vellevex.project.ui.adapter.TrainStatisticsCourseAdapter
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.android.synthetic.main.fragment_train_statistics_course.*
import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager
import org.jetbrains.anko.startActivity

class TrainStatisticsCourseFragment : BaseMvpFragment<TrainCourseListPresenter>(), TrainCourseListContract.View, View.OnClickListener {

    /**
     * Switches mRecycler between loading, failed and success views. It is null until
     * setupStatusLayout runs, and first-page loads assert it with !!.
     */
    private var statusLayoutManager: StatusLayoutManager? = null
    /**
     * Can be read from outside but is assigned only in setupRecyclerView.
     */
    var adapter: TrainStatisticsCourseAdapter? = null
        private set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the container attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_train_statistics_course, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before loadCourses, since a first-page load dereferences statusLayoutManager
        // with !!.
        setupStatusLayout()
        // The first load uses "" criteria and pageNo 0.
        loadCourses(isLoadMore = false)
    }

    override fun initViews() {
        DaggerTrainStatisticsCourseComponent.builder()
            .activityComponent(activityComponent)
            .trainStatisticsCourseModule(TrainStatisticsCourseModule())
            .build()
            .inject(this)
        // The presenter reports results back through this view's showCourseList.
        presenter.mView = this
        presenter.statisticsMode = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Search criteria returned from the search screen
            20 -> {
                // A cancelled search returns no Intent, so the current list stays as it is.
                if (data == null) return
                // A missing extra comes back as null and is stored as null, unlike the "" defaults
                // of loadCourses.
                val name = data.getStringExtra("name")
                val startTime = data.getStringExtra("start_time")
                val endTime = data.getStringExtra("end_time")
                loadCourses(name, startTime, endTime, isLoadMore = false)
            }
        }
    }

    private fun setupStatusLayout() {
        setupRecyclerView()
        // Clicks on tv_search are routed to onClick.
        tv_search.setOnClickListener(this)
        val builder = StatusLayoutManager.Builder(mRecycler)
        builder.setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
            override fun onCustomerChildClick(view: View) {
                when (view.id) {
                    // mBgRCRL is the child id given to the failed layout in showCourseList, so
                    // tapping it retries. The retry uses default arguments, so earlier search
                    // criteria become "".
                    R.id.mBgRCRL -> loadCourses()
                }
            }

            override fun onEmptyChildClick(view: View) {
            }
        })
        statusLayoutManager = builder.build()
    }

    private fun setupRecyclerView() {
        val pLayoutManager = LinearLayoutManager(context)
        mRecycler.layoutManager = pLayoutManager
        val dividerItemDecoration =
            HorizontalDividerItemDecoration.Builder(context).color(Color.parseColor("#D8D8D8")).build()
        mRecycler.addItemDecoration(dividerItemDecoration)
        adapter = TrainStatisticsCourseAdapter()
        adapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // Ignores a position beyond the loaded data.
                if (adapter == null || adapter.data.size <= position) return
                // Opens the detail screen with the item's extra as "id", read through the
                // fragment's adapter field rather than the callback parameter.
                activity!!.startActivity<TrainCourseDetailActivity>("id" to this@TrainStatisticsCourseFragment.adapter?.getItem(position)?.extra!!)
            }
        })
        // Bound to mRecycler so that scrolling to the end asks for the next page.
        adapter?.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                loadCourses(isLoadMore = true)
            }

        }, mRecycler)
        mRecycler.adapter = adapter
    }

    /**
     * Every call but load-more overwrites all criteria on the shared request and returns to the
     * first page, and year is always cleared. The defaults are "", not null.
     */
    private fun loadCourses(name: String? = "", startTime: String? = "", endTime: String? = "", isLoadMore: Boolean = false) {
        // Load-more keeps the criteria of the last fresh load, so later pages match page 0.
        if (!isLoadMore) {
            presenter.request.startTime = startTime
            presenter.request.name = name
            presenter.request.endTime = endTime
        }
        presenter.request.year = ""
        if (!isLoadMore) {
            // The first load sends pageNo 0 and each load-more sends 1, 2 and so on; any fresh
            // load or search starts again at 0.
            presenter.request.pageNo = 0
            // The loading overlay is shown only for fresh loads; load-more relies on the adapter's
            // footer.
            statusLayoutManager!!.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
        } else {
            presenter.request.pageNo++
        }
        presenter.loadCourses(presenter.request)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun showCourseList(clp: TrainCourseListRsp?) {
        // A null response counts as a failure and shows the retry layout.
        if (clp == null) {
            statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
            return
        }
        statusLayoutManager?.showSuccessLayout()
        // A missing data or list counts as 0. count is this response's list size only.
        val count = clp.data?.list?.size ?: 0
        // An empty later page keeps the list visible. For example, pageNo 2 returning 0 items
        // keeps the earlier rows and ends loading; only an empty page 0 shows tv_no_data.
        if (count > 0 || presenter.request.pageNo > 0) {
            tv_no_data.visibility = View.GONE
            mRecycler.visibility = View.VISIBLE
            // Replaces the rows with the presenter's whole accumulated list instead of appending
            // this response.
            adapter?.setNewData(presenter.statisticsItems)
            adapter?.notifyDataSetChanged()
            // hasMore decides whether the footer stays ready for another page or shows the end.
            if (presenter.hasMore) {
                adapter?.loadMoreComplete()
            } else {
                adapter?.loadMoreEnd()
            }
        } else {
            tv_no_data.visibility = View.VISIBLE
            mRecycler.visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        if (v == null) return
        when (v.id) {
            // Request code 20 matches the branch in onActivityResult.
            R.id.tv_search -> startActivityForResult(Intent(context, TrainStatisticsCourseSearchActivity::class.java), 20)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
