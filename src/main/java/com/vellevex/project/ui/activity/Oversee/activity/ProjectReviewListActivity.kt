/*
 * Lists the reviews for one project and year, and lets the user add, open, edit or delete them.
 * Loading goes through the injected presenter using its shared req object, whose projectId and
 * checkYear are set here and changed by the year picker; results come back through showList and
 * showDeleteResult. Initial loads and retries show a loading layout, while pull-to-refresh, year
 * changes, deletions and successful returns from the add screen reload quietly. An editType of 1
 * in the response marks every row deletable and reveals the add button.
 */
package com.vellevex.project.ui.activity.Oversee.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.ajguan.library.EasyRefreshLayout
import com.ajguan.library.LoadModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.AppDialogUtil
import com.vellevex.base.utils.TimeUtils
import com.vellevex.base.widgets.BaseDialog
import com.vellevex.project.R
import com.vellevex.project.tools.KPITool
import com.vellevex.project.ui.activity.Oversee.bean.ProjectReviewListRsp
import com.vellevex.project.ui.activity.Oversee.injection.DaggerProjectReviewListComponent
import com.vellevex.project.ui.activity.Oversee.injection.ProjectReviewListModule
import com.vellevex.project.ui.activity.Oversee.mvp.ProjectReviewListContract
import com.vellevex.project.ui.activity.Oversee.mvp.ProjectReviewListPresenter
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

import kotlinx.android.synthetic.main.activity_project_review_list.*

import org.jetbrains.anko.startActivityForResult

class ProjectReviewListActivity: BaseMvpActivity<ProjectReviewListPresenter>(), ProjectReviewListContract.View, View.OnClickListener {

    private var statusLayoutManager: StatusLayoutManager? = null

    private var adapter: ProjectReviewListAdapter? = null

    /**
     * Identifies the add screen's result in onActivityResult; only this code together with
     * RESULT_OK triggers a reload.
     */
    private val requestCode = 12012

    // ten years in milliseconds
    private var yearRangeMillis = 315360000000L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_project_review_list)
        // A missing extra becomes an empty string, so req never carries null here.
        mPresenter.req.projectId = intent.getStringExtra("projectId") ?:""
        mPresenter.req.checkYear = KPITool.getCurrentYear()
        // Must come before loadData: it builds statusLayoutManager, and without it the loading
        // layout call is skipped by the safe call.
        initStatusLayout()
        loadData(true)
    }

    override fun initViews() {
        DaggerProjectReviewListComponent
                .builder()
                .activityComponent(activityComponent)
                .projectReviewListModule(ProjectReviewListModule())
                .build()
                .inject(this)
        // Injection must happen before any mPresenter access, since the presenter and its req come
        // from the component.
        mPresenter.attachView(this)
    }

    fun loadData(showLoading: Boolean) {
        if (showLoading) {
            // loading layout whose background view reloads on click
            statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.mBgRCRL)
        }
        // Sends the presenter's own req, so the latest checkYear and projectId set on it are what
        // gets requested.
        mPresenter.loadList(mPresenter.req,showLoading)
    }

    /**
     * A null rsp is treated as a failed load; otherwise a missing or empty list shows the empty
     * layout.
     */
    override fun showList(rsp: ProjectReviewListRsp?, showStatus: Boolean) {

        if (rsp != null) {
            // Called in both branches so a pull-to-refresh spinner always stops.
            mEasylayout.refreshComplete()
            val d = rsp.data
            val items = d?.list
            if (d != null && items != null && items.isNotEmpty()) {
                // show the list content
                statusLayoutManager?.showSuccessLayout()
                items.forEach {
                    val editType = d.editType
                    // editType is response-wide, so all rows get the same flag: 1 means editable
                    // and deletable, and anything else means read-only.
                    it.canDelete = editType == 1
                }
                adapter?.setNewData(items)
            } else {
                // show the empty layout
                statusLayoutManager?.showEmptyLayout()
            }
            // Checked apart from the list so the add button appears even when no reviews exist
            // yet.
            if (d?.editType == 1) {
                initShareButton()
            }
        } else {
            mEasylayout.refreshComplete()
            // Quiet reloads (showStatus false) keep the current content on failure instead of
            // switching to the error layout.
            if (showStatus) {
                // show the error layout
                statusLayoutManager?.showErrorLayout()
            }
        }
    }

    private fun initStatusLayout() {
        ll_time.setOnClickListener(this)
        tv_time.text = mPresenter.req.checkYear
        initTitleBar()
        initRecyclerView()
        initRefreshLayout()
        val builder = StatusLayoutManager.Builder(mEasylayout)
        builder.setDefaultEmptyClickViewVisible(false)
        builder.setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {

            override fun onErrorChildClick(view: View?) {
                loadData(true)
            }

            override fun onEmptyChildClick(view: View?) {
                loadData(true)
            }

            // The custom layout here is the loading layout from loadData; tapping its background
            // retries.
            override fun onCustomerChildClick(view: View) {
                when(view.id) {
                    R.id.mBgRCRL ->{
                        loadData(true)
                    }
                }
            }
        })
        statusLayoutManager = builder.build()
    }

    fun initRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this)
        rc_list?.apply {
            layoutManager  = linearLayoutManager
        }
        rc_list.addItemDecoration(HorizontalDividerItemDecoration.Builder(this@ProjectReviewListActivity).color(Color.parseColor("#D8D8D8")).build())
        adapter = ProjectReviewListAdapter()
        rc_list?.adapter = adapter
        adapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                adapter?.apply {
                    // Guards against a stale position before reading the item.
                    if (adapter.data.size > position){
                        val item  = adapter.getItem(position) as ProjectReviewListRsp.ListItem
                        // Rows marked canDelete open in edit mode; all others open in read-only
                        // detail mode.
                        startAddActivity(item.id,if (item.canDelete) ProjectReviewAddType.edit else ProjectReviewAddType.detail)
                    }
                }
            }
        })
        adapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                val item  = adapter?.getItem(position) as ProjectReviewListRsp.ListItem
                item.id.apply {
                    // Rows without an id cannot be deleted, so no dialog is shown.
                    if (!TextUtils.isEmpty(item.id)){
                        showDeleteDialog(item.id!!)
                    }
                }
            }
        })

    }

    private fun startAddActivity(id:String?,type:ProjectReviewAddType) {
        // A null or empty id or projectId is sent as an empty string, so add mode always passes an
        // empty id.
        val id1 = if (id.isNullOrEmpty()) "" else id
        val projectId = mPresenter.req.projectId
        val projectId1 = if (projectId.isNullOrEmpty()) "" else projectId
        // type travels as a Serializable enum, and the result returns to onActivityResult under
        // requestCode.
        startActivityForResult<ProjectReviewAddActivity>(requestCode,"id" to id1,"type" to type,"projectId" to projectId1)
    }

    override fun showDeleteResult(rsp: SimpleBeanRsp?) {
        if (rsp != null) {
            // A null response leaves the list as it is; otherwise the list reloads without the
            // loading layout.
            loadData(false)
        }
    }

    private fun showYearPicker() {
        // Parses the current checkYear so the picker opens on the selected year.
        val yearMillis = KPITool.StrToDate(mPresenter.req.checkYear,"yyyy").time
        val listener = TimePickerDialog.Builder()
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setYearText("年")
                .setCyclic(true)
                .setMinMillseconds(System.currentTimeMillis() - yearRangeMillis)
                .setMaxMillseconds(System.currentTimeMillis() + yearRangeMillis)
                .setCurrentMillseconds(yearMillis)
                .setThemeColor(resources.getColor(R.color.common_red))
                .setType(Type.YEAR)
                .setTitleStringId("")
                .setWheelItemTextNormalColor(resources.getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(resources.getColor(R.color.common_red))
                .setWheelItemTextSize(12)
                .setCallBack  (object : OnDateSetListener {
                    override fun onDateSet(timePickerView: TimePickerDialog?, millseconds: Long) {
                        // Formats the picked time back to a year string, which becomes both the
                        // label and the request filter before a quiet reload.
                        val time = TimeUtils.getTime(millseconds, TimeUtils.FORMAT_YEAR)
                        tv_time.text = time
                        //获取输入年份后修改
                        mPresenter.req.checkYear = time!!
                        loadData(false)
                    }
                })
                .build()
        listener.show(supportFragmentManager, "YEAR_MONTH")
    }

    private fun initTitleBar() {
        (findViewById<View>(R.id.mBackIv) as ImageView).apply {
            setVisible(true)
            onClick2(this@ProjectReviewListActivity)
        }
        (findViewById<View>(R.id.mTitleTv) as TextView).text = "项目季度考评"
    }

    /**
     * Reuses the title bar's share icon as the add button, shown only when editType is 1.
     */
    private fun initShareButton() {
        (findViewById<View>(R.id.mShareIV) as ImageView).apply {
            setVisible(true)
            onClick2(this@ProjectReviewListActivity)
        }
        (findViewById<View>(R.id.mShareIV) as ImageView).setImageResource(R.drawable.ic_tittle_add)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.mBackIv -> {
                this.finish()
            }
            R.id.ll_time -> {
                showYearPicker()
            }
            R.id.mShareIV ->{
                // A null id opens the add screen empty in add mode.
                startAddActivity(null, ProjectReviewAddType.add)
            }
        }
    }

    private fun initRefreshLayout() {
        // Load-more is turned off, so only pull-to-refresh reloads the list.
        mEasylayout.setLoadMoreModel(LoadModel.NONE)
        mEasylayout.addEasyEvent(object : EasyRefreshLayout.EasyEvent {
            // load more is disabled
            override fun onLoadMore() {
            }

            // pull to refresh
            override fun onRefreshing() {
                loadData(false)
            }
        })
    }

    private fun showDeleteDialog(id:String) {
        val builder = BaseDialog.Builder()
        builder.setUrl("")
        builder.setContent("确定删除此记录吗？")
        builder.setBtn1Str(this.getString(R.string.str_cancel))
        builder.setBtn1Listener { AppDialogUtil.closeDialogSafe() }
        builder.setBtn2Str(this.getString(R.string.str_sure))
        // Closes the dialog before deleting; the outcome arrives in showDeleteResult.
        builder.setBtn2Listener {
            AppDialogUtil.closeDialogSafe()
            mPresenter.deleteReview(id)
        }
        AppDialogUtil.showDialog(this, builder.build())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or unrelated results are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode){
            loadData(false)
        }
    }
}
