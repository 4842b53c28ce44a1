/*
 * Shows a yearly list of technology pay records that can be filtered by year, category and
 * department, and searched by project name. onCreate stores the current year in the presenter's
 * shared request object, builds the views and starts the first load. The presenter answers through
 * showList, showDeptFilter and showCategoryFilter. Each filter change writes into mPresenter.req
 * and reloads the whole list, because paging is turned off. The search box filters the presenter's
 * cached listItems in memory and sends no request.
 */
package com.vellevex.project.ui.activity.Oversee.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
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
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.ApprovalChoiceBean
import com.vellevex.project.tools.KPITool
import com.vellevex.project.ui.activity.Oversee.bean.TechnologyFilterCategoryRsp
import com.vellevex.project.ui.activity.Oversee.bean.TechnologyFilterDeptRsp
import com.vellevex.project.ui.activity.Oversee.bean.TechnologyPayListRsp
import com.vellevex.project.ui.activity.Oversee.injection.DaggerTechnologyPayListComponent
import com.vellevex.project.ui.activity.Oversee.injection.TechnologyPayListModule
import com.vellevex.project.ui.activity.Oversee.mvp.TechnologyPayListContract
import com.vellevex.project.ui.activity.Oversee.mvp.TechnologyPayListPresenter
import com.vellevex.project.ui.fragment.bottom_fragment.SelectFragment
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import kotlinx.android.synthetic.main.activity_technology_pay_list.*

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

import net.qiujuer.genius.kit.handler.Run
import net.qiujuer.genius.kit.handler.runable.Action

import org.jetbrains.anko.startActivity

/**
 * Acts as the presenter's view and as the single click listener for the back button and the three
 * filter rows.
 */
class TechnologyPayListActivity : BaseMvpActivity<TechnologyPayListPresenter>(), TechnologyPayListContract.View, View.OnClickListener {
    private var statusLayoutManager: StatusLayoutManager? = null
    private var adapter: TechnologyPayListAdapter? = null
    // Ten years in milliseconds, the range offered by the year picker around now
    private var payTimeRange = 10 * 365 * 24 * 60 * 60 * 1000L

    /**
     * Injects mPresenter and attaches this activity as its view; everything else here reads
     * mPresenter.req or the presenter's cached choices, so it depends on this having run.
     */
    override fun initViews() {
        DaggerTechnologyPayListComponent
                .builder()
                .activityComponent(activityComponent)
                .technologyPayListModule(TechnologyPayListModule())
                .build()
                .inject(this)
        mPresenter.attachView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_technology_pay_list)
        // The year must be set before setupViews, which shows it, and before showYearPicker, which
        // parses it back with the "yyyy" pattern.
        mPresenter.req.payTime = KPITool.getCurrentYear()
        setupViews()
        // An initial load covers the page with the loading layout, so a failed first response can
        // switch to the error layout instead of leaving a spinner running.
        loadData(true)
    }

    /**
     * Three outcomes: data arrives and the pull spinner stops; the first load fails and the error
     * page replaces the loading page; a later reload fails and only the spinner stops, so the
     * current list stays visible.
     */
    override fun showList(rsp: TechnologyPayListRsp?, isInitRefresh: Boolean) {
        if (rsp != null) {
            mEasylayout.refreshComplete()
            // An empty data list ends on the empty layout through displayList.
            displayList(rsp.data)
        } else if (isInitRefresh) {
            statusLayoutManager?.showErrorLayout()
        } else {
            mEasylayout.refreshComplete()
        }
    }

    /**
     * The response is only a signal; the selector reads its entries from mPresenter.deptChoices,
     * and a null response opens nothing.
     */
    override fun showDeptFilter(rsp: TechnologyFilterDeptRsp?) {
        if (rsp != null) {
            showDeptSelector()
        }
    }

    /**
     * Like showDeptFilter, this uses rsp only as a signal and reads the entries from
     * mPresenter.categoryChoices.
     */
    override fun showCategoryFilter(rsp: TechnologyFilterCategoryRsp?) {
        if (rsp != null) {
            showCategorySelector()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mBackIv -> finish()
            R.id.ll_filter_year -> showYearPicker()
            R.id.ll_filter_category -> {
                // The first tap fetches the choices and the response opens the selector; later
                // taps reuse the cached list. A fetch that yields no choices ends in a toast
                // inside showSelectFragment.
                if (mPresenter.categoryChoices.isNullOrEmpty()) {
                    mPresenter.loadCategoryFilter()
                } else {
                    showCategorySelector()
                }
            }
            R.id.ll_filter_dept -> {
                if (mPresenter.deptChoices.isNullOrEmpty()) {
                    mPresenter.loadDeptFilter()
                } else {
                    showDeptSelector()
                }
            }
        }
    }

    private fun setupViews() {
        ll_filter_year.setOnClickListener(this)
        ll_filter_category.setOnClickListener(this)
        ll_filter_dept.setOnClickListener(this)
        // Shows the year string exactly as it is stored in the request, so the label and the query
        // always start out matching.
        tv_filter_year.text = mPresenter.req.payTime
        initTitleBar()
        initRecyclerView()
        initRefresh()
        val layoutBuilder = StatusLayoutManager.Builder(mEasylayout)
        layoutBuilder.setDefaultEmptyClickViewVisible(false)
        // A tap on the retry areas of the error, empty or loading layouts restarts a full initial
        // load, loading overlay included.
        layoutBuilder.setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
            override fun onErrorChildClick(v: View?) {
                loadData(true)
            }

            override fun onEmptyChildClick(v: View?) {
                loadData(true)
            }

            override fun onCustomerChildClick(v: View) {
                when (v.id) {
                    R.id.mBgRCRL -> {
                        loadData(true)
                    }
                }
            }
        })
        statusLayoutManager = layoutBuilder.build()
        mSearchWordEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // The filtering runs on every keystroke against the full cached list, not against the
            // previous result, so deleting characters widens the matches again.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val key = s.toString()
                // The match is a case-sensitive substring test, so the key "A" matches "Block A"
                // but not "block a". Items with a null projectName never match, and a null
                // listItems gives an empty result and the empty layout.
                if (!TextUtils.isEmpty(key)) {
                    val result = arrayListOf<TechnologyPayListRsp.ListItem>()
                    mPresenter.listItems?.forEach {
                        val projectName = it.projectName
                        if (projectName != null && projectName.contains(key)) {
                            result.add(it)
                        }
                    }
                    displayList(result)
                } else {
                    // Clearing the box restores the presenter's full list without a new request.
                    displayList(mPresenter.listItems)
                }
            }
        })
    }

    fun initRecyclerView() {
        val manager = LinearLayoutManager(this)
        rc_list?.layoutManager = manager
        // Draws a light grey line between rows.
        rc_list.addItemDecoration(HorizontalDividerItemDecoration.Builder(this).color(Color.parseColor("#D8D8D8")).build())
        adapter = TechnologyPayListAdapter()
        rc_list?.adapter = adapter
        // Skips the tap if the position is already past the end of the adapter's data. Otherwise
        // it opens the detail screen with the item's id under the key "id", sending an empty
        // string when the id is null.
        adapter?.setOnItemClickListener { adapter, _, position ->
            if (adapter == null || adapter.data.size <= position) {
                return@setOnItemClickListener
            }
            val bean = adapter.getItem(position) as TechnologyPayListRsp.ListItem

            startActivity<TechnologyPayDetailActivity>("id" to (bean.id ?: ""))
        }
    }

    /**
     * Every load sends the same shared request, so the year, category and department picked
     * earlier stay in effect. Only the first load and the retry taps pass true.
     */
    fun loadData(isInitRefresh: Boolean) {
        if (isInitRefresh) {
            statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, *intArrayOf(R.id.mBgRCRL))
        }
        mPresenter.loadList(mPresenter.req, isInitRefresh)
    }

    private fun initRefresh() {
        // Load-more is off because the list arrives in one response; only pull-to-refresh calls
        // loadData, with false so a failure keeps the current rows.
        mEasylayout.setLoadMoreModel(LoadModel.NONE)
        mEasylayout.addEasyEvent(object : EasyRefreshLayout.EasyEvent {
            override fun onRefreshing() {
                loadData(false)
            }

            override fun onLoadMore() {
            }
        })
    }

    /**
     * Binds four text fields for each row; a null field on the item is passed straight to setText.
     */
    class TechnologyPayListAdapter : BaseQuickAdapter<TechnologyPayListRsp.ListItem, BaseViewHolder>(R.layout.item_technology_pay_list, null) {
        override fun convert(helper: BaseViewHolder?, item: TechnologyPayListRsp.ListItem?) {
            helper?.setText(R.id.tv_project_name, item?.projectName)
                    ?.setText(R.id.tv_category, item?.projectTypeName)
                    ?.setText(R.id.tv_dept, item?.deptName)
                    ?.setText(R.id.tv_pay_time, item?.payTime)
        }
    }

    private fun initTitleBar() {
        val backIv = findViewById<View>(R.id.mBackIv) as ImageView
        backIv.setVisible(true)
        backIv.onClick2(this)
        (findViewById<View>(R.id.mTitleTv) as TextView).text = "技术交底台账"
    }

    private fun showYearPicker() {
        // Parses the stored year back into milliseconds so the picker opens on the chosen year
        // rather than on today.
        val currentTime = KPITool.StrToDate(mPresenter.req.payTime, "yyyy").time
        val timePickerDialog = TimePickerDialog.Builder()
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setYearText("年")
                .setCyclic(true)
                .setMinMillseconds(System.currentTimeMillis() - payTimeRange)
                .setMaxMillseconds(System.currentTimeMillis() + payTimeRange)
                .setCurrentMillseconds(currentTime)
                .setThemeColor(resources.getColor(R.color.common_red))
                .setType(Type.YEAR)
                .setTitleStringId("")
                .setWheelItemTextNormalColor(resources.getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(resources.getColor(R.color.common_red))
                .setWheelItemTextSize(12)
                .setCallBack(object : OnDateSetListener {
                    override fun onDateSet(timePickerView: com.jzxiang.pickerview.TimePickerDialog?, millseconds: Long) {
                        // Stores the formatted year in the request so the next call to
                        // showYearPicker can parse it again; the !! throws if formatTime returns
                        // null.
                        val text = TimeUtils.formatTime(millseconds, TimeUtils.yearPattern())
                        tv_filter_year.text = text
                        mPresenter.req.payTime = text!!
                        loadData(false)
                    }
                })
                .build()
        // The fragment tag is a fixed string and is not looked up anywhere in this class.
        timePickerDialog.show(supportFragmentManager, "YEAR_MONTH")
    }

    private fun showCategorySelector() {
        showSelectFragment(mPresenter.categoryChoices, object : SelectFragment.OnSureLinstener<ApprovalChoiceBean> {
            override fun onSure(dataSet: Set<ApprovalChoiceBean>) {
                // Takes the first entry of the confirmed set, and first() throws if the set is
                // empty. The choice's id becomes the query filter and its name becomes the label,
                // then the list reloads.
                val result = dataSet.first()
                mPresenter.req.projectType = result.id
                tv_filter_category.text = result.name()
                loadData(false)
            }
        })
    }

    private fun showDeptSelector() {
        showSelectFragment(mPresenter.deptChoices, object : SelectFragment.OnSureLinstener<ApprovalChoiceBean> {
            override fun onSure(dataSet: Set<ApprovalChoiceBean>) {
                // Same flow as the category selector, but it writes the department filter.
                val result = dataSet.first()
                mPresenter.req.deptId = result.id
                tv_filter_dept.text = result.name()
                loadData(false)
            }
        })
    }

    /**
     * Copies the choices into a new ArrayList, so the dialog works on its own copy and not on the
     * presenter's list. A null or empty list shows a toast instead of the dialog.
     */
    private fun showSelectFragment(choices: List<ApprovalChoiceBean>?, linstener: SelectFragment.OnSureLinstener<ApprovalChoiceBean>) {
        if (choices != null && choices.size > 0) {
            val items: ArrayList<ApprovalChoiceBean> = ArrayList()
            items.addAll(choices)
            val dialog = SelectFragment<ApprovalChoiceBean>()
            // SINGLE mode is used because both callers read only one selected entry.
            dialog.setType(SelectFragment.TYPE.SINGLE)
            dialog.show(supportFragmentManager, SelectFragment::class.java.simpleName)
            dialog.setOnSureListener(linstener)
            // The hop to a background thread and back posts addItems as a later UI-thread message.
            // That way it runs after show() has queued the dialog's fragment transaction, not
            // inside the same call.
            Run.onBackground(object : Action {
                override fun call() {
                    Run.onUiAsync(object : Action {
                        override fun call() {
                            dialog.addItems(items)
                        }
                    })
                }
            })
        } else {
            RxToast.showToast("暂无数据")
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun displayList(list: List<TechnologyPayListRsp.ListItem>?) {
        if (list != null && list.isNotEmpty()) {
            statusLayoutManager?.showSuccessLayout()
            adapter?.setNewData(list)
            adapter?.notifyDataSetChanged()
        } else {
            statusLayoutManager?.showEmptyLayout()
        }
    }
}
