/*
 * Shows a paged list of training courses for one year, filtered by a year picker and a separate
 * search screen. Every load goes through requestCourses, which writes the year, filters and page
 * onto the presenter's single shared request object and calls loadCourses. The presenter answers
 * through showCourseList, which reads the presenter's courseItems and hasMore to fill the adapter
 * and drive load-more. The selected year lives in the year field and is mirrored into tv_year with
 * a "年" suffix. Injection and attachView must happen before the first requestCourses call, because
 * every request path uses the presenter.
 */
package com.vellevex.project.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.TimeUtils
import com.vellevex.project.R
import com.vellevex.project.bean.TrainCourseListRsp
import com.vellevex.project.injection.component.DaggerTrainCourseListComponent
import com.vellevex.project.injection.module.TrainCourseListModule
import com.vellevex.project.mvp.contract.TrainCourseListContract
import com.vellevex.project.mvp.presenter.TrainCourseListPresenter
import com.vellevex.project.tools.KPITool
import com.vellevex.project.ui.adapter.TrainCourseListAdapter
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.android.synthetic.main.activity_train_course_list.*
import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager
import org.jetbrains.anko.startActivity

class TrainCourseListActivity : BaseMvpActivity<TrainCourseListPresenter>(), TrainCourseListContract.View, View.OnClickListener {

    private var statusLayoutManager: StatusLayoutManager? = null
    private var adapter: TrainCourseListAdapter? = null
    /**
     * Starts as KPITool.getCurrentYear() and is replaced by the picker or the search result; it is
     * always sent as the request's year.
     */
    private var year:String = KPITool.getCurrentYear()
    /**
     * Lazy, so it captures pageNo on its first read, which is the initial fresh request from
     * setupViews, before any load-more increment; later fresh requests reset the page to this
     * captured value.
     */
    private val firstPageNo by lazy { presenter.request.pageNo }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_train_course_list)
        setupViews()
    }

    override fun initViews() {
        // Fills the presenter field; attachView then lets the presenter call back showCourseList
        // on this view.
        DaggerTrainCourseListComponent
            .builder()
            .setActivityComponent(activityComponent)
            .setModule(TrainCourseListModule())
            .build()
            .inject(this)
        presenter.attachView(this)
    }

    @SuppressLint("SetTextI18n")
    private fun setupViews() {
        setupTitleBar()
        setupRecyclerView()
        tv_year?.text = year +"年"
        tv_year?.setOnClickListener(this)
        tv_search.setOnClickListener(this)
        // Wraps mRecycler so it can be swapped for loading or failed layouts; mBgRCRL is the
        // clickable child registered when the failed layout is shown.
        statusLayoutManager = StatusLayoutManager.Builder(mRecycler)
            .setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                override fun onCustomerChildClick(view: View) {
                    if (view.getId() == R.id.mBgRCRL) {
                        // Retry passes only the year, so the defaulted empty strings also
                        // overwrite any search filters and the page resets.
                        requestCourses(getYear())
                    }
                }

                override fun onEmptyChildClick(view: View?) {}
            })
            .build()

        // First load: current year, empty filters, first page. It runs after statusLayoutManager
        // is assigned, which requestCourses needs for the loading layout.
        requestCourses(year)
    }

    private fun setupTitleBar() {
        (findViewById<View>(R.id.mTitleTv) as TextView).text = "课程统计"
        val mBackIv = findViewById<View>(R.id.mBackIv) as ImageView
        onClick2(mBackIv, this)
        mBackIv.setVisible(true)
    }

    private fun setupRecyclerView() {
        mRecycler.layoutManager = LinearLayoutManager(this)
        mRecycler.addItemDecoration(HorizontalDividerItemDecoration.Builder(this)
            .color(Color.parseColor("#D8D8D8"))
            .build()
        )
        adapter = TrainCourseListAdapter()
        adapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // Checks position against the adapter's data size before getItem; the item's extra
                // must be non-null and is sent to the detail screen as "id".
                if (adapter != null && adapter.data.size > position) {
                    startActivity<TrainCourseDetailActivity>(
                        "id" to (getAdapter()?.getItem(position) as TrainCourseListAdapter.TrainCourseListBean?)?.extra!!)
                }
            }
        })
        adapter?.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                // Only the year is passed; the other filters already on the request are kept and
                // pageNo advances by one.
                requestCourses(getYear(), loadMore = true)
            }
        }, mRecycler)

        mRecycler.adapter = adapter
    }

    fun getAdapter(): TrainCourseListAdapter? = adapter
    fun getYear(): String = year
    fun setYear(h: String){
        year = h
    }

    /**
     * Request code 19 matches the one used when the search screen is started from onClick.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Result of the search screen started from onClick
        if (requestCode == 19 && data != null) {
            val year = data.getStringExtra("year")
            // An empty or missing year from the search screen falls back to the current year
            // rather than keeping the previous one.
            if(!TextUtils.isEmpty(year)){
                this.year = year
            }else{
                this.year = KPITool.getCurrentYear()
            }

            tv_year?.text = this.year+"年"

            val name = data.getStringExtra("name")
            val category = data.getStringExtra("category")
            val teacher = data.getStringExtra("teacher")
            val min_score = data.getStringExtra("min_score")
            val max_score = data.getStringExtra("max_score")

            // loadMore is false, so every returned filter replaces the old ones, the page returns
            // to firstPageNo, and the loading layout is shown.
            requestCourses(this.year, name, category, teacher, min_score, max_score, false)
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.mBackIv -> {
                finish()
            }
            R.id.tv_year -> {
                // Parses the held year so the picker opens on it.
                val date = KPITool.parseDate(year, "yyyy")
                var timeStamp = date.time;

                // The range is ten 365-day years either side of now: 10*365*24*60*60 is
                // 315,360,000, which fits in an Int, and the 1000L factor makes the product a Long
                // of 315,360,000,000 ms.
                val timePickerView = TimePickerDialog.Builder()
                    .setCancelStringId("取消")
                    .setSureStringId("确定")
                    .setYearText("年")
                    .setCyclic(true)
                    .setMinMillseconds(System.currentTimeMillis() - 10 * 365 * 24 * 60 * 60 * 1000L)
                    .setMaxMillseconds(System.currentTimeMillis() + 10 * 365 * 24 * 60 * 60 * 1000L)
                    .setCurrentMillseconds(timeStamp)
                    .setThemeColor(resources.getColor(R.color.common_red))
                    .setType(Type.YEAR)
                    .setWheelItemTextNormalColor(resources.getColor(R.color.timetimepicker_default_text_color))
                    .setWheelItemTextSelectorColor(resources.getColor(R.color.common_red))
                    .setWheelItemTextSize(12)
                    .setTitleStringId("")
                    .setCallBack(object : OnDateSetListener {
                        override fun onDateSet(timePickerView: TimePickerDialog?, millseconds: Long) {
                            // Turns the chosen millis back into a year string; the result must be
                            // non-null because of the !!.
                            val text = TimeUtils.formatMillis(millseconds, TimeUtils.yearPattern())
                            setYear(text!!)
                            tv_year?.text = this@TrainCourseListActivity.getYear() +"年"
                            // Only the year is passed, so a picker change also clears any search
                            // filters.
                            requestCourses(this@TrainCourseListActivity.getYear())
                        }
                    })
                    .build()
                timePickerView.show(supportFragmentManager,"YEAR")
            }
            R.id.tv_search -> {
                // The screen's result comes back to onActivityResult under code 19.
                startActivityForResult(
                    Intent(this@TrainCourseListActivity, TrainCourseSearchActivity::class.java),
                    19
                )
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun showCourseList(rsp: TrainCourseListRsp?) {
        // A null response is treated as failure and shows the failed layout with mBgRCRL as the
        // retry child.
        if (rsp != null) {
            statusLayoutManager?.showSuccessLayout()
            var size = rsp?.data?.list?.size
            if(size!! > 0) {
                tv_no_data.visibility = View.GONE
                mRecycler.visibility = View.VISIBLE

                // The adapter gets the presenter's whole courseItems list rather than only this
                // response's page.
                adapter?.setNewData(presenter.courseItems)
                adapter?.notifyDataSetChanged()

                // hasMore decides whether the adapter keeps offering load-more (loadMoreComplete)
                // or shows its end state (loadMoreEnd).
                if(presenter.hasMore){
                    adapter?.loadMoreComplete()
                }else{
                    adapter?.loadMoreEnd()
                }

                showCourseCounts(rsp?.data?.type0Count.toString(), rsp?.data?.type1Count.toString())
            }else{
                // This branch runs for any response whose list is empty, including a load-more
                // page: counts show zero and the list is hidden behind tv_no_data.
                showCourseCounts("0", "0")
                tv_no_data.visibility = View.VISIBLE
                mRecycler.visibility = View.GONE
            }
        } else {
            statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout, *intArrayOf(R.id.mBgRCRL))
        }
    }

    private fun requestCourses(
        year: String,
        name: String = "",
        category: String = "",
        teacher: String = "",
        minScore: String = "",
        maxScore: String = "",
        loadMore: Boolean = false
    ){
        // Every call sets the year; a fresh request also overwrites the other filters on the
        // presenter's single request object.
        presenter.request.year = year
        // Load-more keeps the filters already on the request, so later pages match the first one.
        if (!loadMore) {
            presenter.request.name = name
            presenter.request.type = category
            presenter.request.speakerName = teacher
            presenter.request.minScore = minScore
            presenter.request.maxScore = maxScore
        }

        // Load more advances pageNo; other requests return to the first page and show the
        // loading layout instead.
        if (loadMore) {
            // For example, with an initial pageNo of 1, two load-mores give 3; the next fresh
            // request sets it back to 1.
            presenter.request.pageNo += 1
        } else {
            presenter.request.pageNo = firstPageNo
            // Relies on setupViews having built statusLayoutManager; spin_kit is the child id
            // passed with the loading layout.
            statusLayoutManager!!.showCustomLayout(R.layout.status_loading_layout, *intArrayOf(R.id.spin_kit))
        }

        // The same mutable request object is passed each time, so the presenter sees every change
        // made above.
        presenter.loadCourses(presenter.request)
    }

    /**
     * Each count is appended with "门", and the count itself is passed as the substring
     * KPITool.boldSubstring marks; for example "5" yields the text "5门".
     */
    private fun showCourseCounts(szCount: String, jsCount: String){
        tv_sz_count.text = KPITool.boldSubstring(
            szCount+"门", szCount
        )
        tv_js_count.text = KPITool.boldSubstring(
            jsCount+"门", jsCount
        )
    }
}
