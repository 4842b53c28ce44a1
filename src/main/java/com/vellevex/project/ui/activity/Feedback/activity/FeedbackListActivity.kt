/*
 * Shows a paged, filterable list of feedback entries whose request parameters and loaded rows live
 * in the presenter. onCreate reads the "type" extra, builds the views, copies the type into
 * presenter.listRequest and starts the first load. Pull-to-refresh, status-view retries, filter
 * picks, an OK result from FeedbackStartActivity and a successful delete all call
 * requestList(false), which goes back to page 0. Load-more calls requestList(true), which moves to
 * the next page. The presenter answers through showFeedbackList, showFeedbackCategories and
 * showDeleteResult, and these switch the status layout between loading, empty, error and content.
 */
package com.vellevex.project.ui.activity.Feedback.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ajguan.library.EasyRefreshLayout
import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.AppDialogUtil
import com.vellevex.base.widgets.BaseDialog
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.ApprovalChoiceBean
import com.vellevex.project.ui.activity.Feedback.bean.FeedbackCategoryRsp
import com.vellevex.project.ui.activity.Feedback.bean.FeedbackListRsp
import com.vellevex.project.ui.activity.Feedback.bean.FeedbackTool
import com.vellevex.project.ui.activity.Feedback.injection.component.DaggerFeedbackListComponent
import com.vellevex.project.ui.activity.Feedback.injection.module.FeedbackListModule
import com.vellevex.project.ui.activity.Feedback.mvp.contract.FeedbackListContract
import com.vellevex.project.ui.activity.Feedback.mvp.presenter.FeedbackListPresenter
import com.vellevex.project.ui.fragment.bottom_fragment.SelectFragment
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.android.synthetic.main.activity_feedback_list_activity.*
import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager
import net.qiujuer.genius.kit.handler.Run
import net.qiujuer.genius.kit.handler.runable.Action
import org.jetbrains.anko.internals.AnkoInternals

class FeedbackListActivity : BaseMvpActivity<FeedbackListPresenter>(), View.OnClickListener, FeedbackListContract.View {
    /**
     * Both the add button and item clicks launch with this code, and onActivityResult reloads only
     * for this code with RESULT_OK.
     */
    val requestCode = 10120
    var statusLayoutManager: StatusLayoutManager? = null
        private set
    /**
     * Picks the title: "1" and "2" each have their own text, and any other value keeps the
     * layout's default title.
     */
    private var type = "1"

    private var adapter: FeedbackListAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback_list_activity)
        // A missing extra falls back to "1", the same as the field's default.
        type = intent.getStringExtra("type") ?:"1"
        initPage()
        // Set once, on the request object that every later page and filter request reuses, so the
        // type and any chosen filters stay in effect across refreshes and load-more.
        presenter.listRequest.type = type
        requestList(false)
    }

    override fun initViews() {
        val component = DaggerFeedbackListComponent.builder()
                .activityComponent(activityComponent)
                .feedbackListModule(FeedbackListModule()).build()
        component.inject(this)
        presenter.attachView(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {
            requestList(false)
        }
    }

    private fun initTitleBar() {
        when (type) {
            "1" -> (findViewById<View>(R.id.mTitleTv) as TextView).text = "我的反馈"
            "2" -> (findViewById<View>(R.id.mTitleTv) as TextView).text = "信息化反馈"
        }
        val backIv = findViewById<View>(R.id.mBackIv) as ImageView
        backIv.setVisible(true)
        backIv.onClick2(this@FeedbackListActivity)
        val addIv = findViewById<View>(R.id.mAddIv) as ImageView
        addIv.setVisible(true)
        addIv.onClick2(this@FeedbackListActivity)
    }


    private fun initPage() {
        initTitleBar()
        initRecyclerView()
        initRefreshLayout()
        ll_category.setOnClickListener(this)
        ll_progress.setOnClickListener(this)

        //自定义状态视图管理器
        val builder = StatusLayoutManager.Builder(mEasylayout)
        builder.setDefaultEmptyClickViewVisible(false)
        // A click on the custom view (the loading background) and the retry on the error view both
        // reload from page 0.
        builder.setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
            override fun onCustomerChildClick(view: View) {
                if (view.id == R.id.mBgRCRL) {
                    // Swaps to the loading layout keyed on spin_kit first; requestList(false) then
                    // shows it again keyed on mBgRCRL.
                    statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
                    requestList(false)
                }
            }

            override fun onErrorChildClick(view: View?) {
                super.onErrorChildClick(view)
                requestList(false)
            }
        })
        statusLayoutManager = builder.build()
    }

    private fun initRefreshLayout() {
        // Wires the refresh layout's two gestures to the two paging modes of requestList.
        mEasylayout.addEasyEvent(object : EasyRefreshLayout.EasyEvent {
            override fun onLoadMore() {
                requestList(true)
            }

            override fun onRefreshing() {
                requestList(false)
            }
        })
    }


    fun initRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this)
        rc_list?.layoutManager = linearLayoutManager
        rc_list.addItemDecoration(HorizontalDividerItemDecoration.Builder(this).color(Color.parseColor("#D8D8D8")).build())
        adapter = FeedbackListAdapter()
        rc_list?.adapter = adapter
        // Ignores positions past the current data. Otherwise it opens the entry with its id (a
        // null id becomes "") and isAdd=false, under the same request code, so an OK result
        // reloads the list.
        adapter?.setOnItemClickListener { adapter, view, position ->
            if (adapter == null || adapter.data.size <= position) return@setOnItemClickListener
            val item = adapter.getItem(position) as FeedbackListRsp.ListItem
            AnkoInternals.internalStartActivityForResult(this, FeedbackStartActivity::class.java, requestCode, arrayOf(Pair("id", item.id ?: ""), Pair("isAdd", false)))
        }

        // Returns true, consuming the long press, only when a row exists and the delete dialog is
        // shown.
        adapter?.setOnItemLongClickListener { adapter, view, position ->
            if (adapter?.data == null || adapter.data.size <= position)
                return@setOnItemLongClickListener false

            val item = adapter.getItem(position) as FeedbackListRsp.ListItem
            showDeleteDialog(item.id ?: "")
            return@setOnItemLongClickListener true
        }
    }

    /**
     * A null or empty list shows the empty view; the adapter is only given new data when the list
     * has rows.
     */
    private fun refreshList(list: List<FeedbackListRsp.ListItem>?) {
        if (list == null || list.isEmpty()) {
            statusLayoutManager?.showEmptyLayout()
        } else {
            statusLayoutManager?.showSuccessLayout()
            // Receives the whole presenter.feedbackList each time, for both refresh and load-more,
            // and replaces the adapter data with it.
            adapter?.setNewData(list)
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Refresh resets pageNo to 0 and shows the loading layout. Load-more increments pageNo with no
     * loading layout, so after a refresh and two load-mores the request asks for page 2.
     */
    fun requestList(loadMore: Boolean) {
        if (loadMore) {
            presenter.listRequest.pageNo += 1
            presenter.loadFeedbackList(presenter.listRequest, loadMore)
        } else {
            presenter.listRequest.pageNo = 0
            statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.mBgRCRL)
            presenter.loadFeedbackList(presenter.listRequest, loadMore)
        }
    }

    /**
     * Non-null data counts as success: the matching indicator is finished, rows are redrawn from
     * presenter.feedbackList, and the count comes from data.data.count, or "0" when that is null.
     * Null data counts as failure.
     */
    override fun showFeedbackList(data: FeedbackListRsp?, loadMore: Boolean) {
        data?.let {
            if (!loadMore) {
                mEasylayout.refreshComplete()
                refreshList(presenter.feedbackList)
            } else {
                refreshList(presenter.feedbackList)
                mEasylayout.loadMoreComplete()
            }
            tv_list_count.text = data.data?.let { it.count.toString() } ?: "0"
        } ?:run {
            //加载失败内容页面
            tv_list_count.text = "0"
            // A failed refresh completes the refresh; a failed load-more is signalled as failed.
            if (loadMore) mEasylayout.loadMoreFail() else mEasylayout.refreshComplete()
            // Only a failed refresh replaces the content with the error view, so a failed
            // load-more keeps the rows already shown.
            if (!loadMore) {
                statusLayoutManager?.showErrorLayout()
            }
        }
    }

    /**
     * The data argument is not read; the picker is built from presenter.approvalChoices, and a
     * toast is shown when it is null or empty.
     */
    override fun showFeedbackCategories(data: FeedbackCategoryRsp?) {
        if (!presenter.approvalChoices.isNullOrEmpty()) {
            showSelectFragment(presenter.approvalChoices!!, true)
        } else
            RxToast.info("暂无可选内容")

    }

    /**
     * A non-null result reloads from page 0; null leaves the list unchanged.
     */
    override fun showDeleteResult(data: SimpleBeanRsp?) {
        data?.let {
            requestList(false)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.mBackIv -> {
                finish()
            }
            R.id.mAddIv -> {
                AnkoInternals.internalStartActivityForResult(this, FeedbackStartActivity::class.java, requestCode, arrayOf())
            }
            // Categories cached in the presenter open the picker at once. Otherwise loadCategories
            // is called, and its answer arrives in showFeedbackCategories.
            R.id.ll_category -> {
                presenter.approvalChoices?.let {
                    showSelectFragment(presenter.approvalChoices, true)
                } ?: presenter.loadCategories()
            }
            // Progress choices come from FeedbackTool, and false routes the pick to busStatus.
            R.id.ll_progress -> {
                showSelectFragment(FeedbackTool.progressChoices(), false)
            }
        }
    }

    /**
     * Opens a single-select picker. On confirm, the first selected item's name goes to the
     * category or progress label and its id (null becomes "") goes to problemType or busStatus.
     * The list then reloads from page 0. A null or empty list opens nothing.
     */
    private fun showSelectFragment(choices: List<ApprovalChoiceBean>?, isCategory: Boolean) {
        choices?.let {
            if (it.size > 0) {
                // Copies the choices into an ArrayList before handing them to the picker.
                val list = ArrayList<ApprovalChoiceBean>()
                list.addAll(it)
                val fragment = SelectFragment<ApprovalChoiceBean>()
                fragment.setType(SelectFragment.TYPE.SINGLE)
                fragment.show(supportFragmentManager, SelectFragment::class.java.simpleName)
                fragment.setOnSureListener(object : SelectFragment.OnSureLinstener<ApprovalChoiceBean> {
                    override fun onSure(dataSet: Set<ApprovalChoiceBean>) {
                        val data = dataSet.first()
                        if (isCategory) {
                            tv_category.text = data.name
                            presenter.listRequest.problemType = data.id ?: ""
                        } else {
                            tv_progres.text = data.name
                            presenter.listRequest.busStatus = data.id ?: ""
                        }
                        requestList(false)
                    }
                })

                // The picker is shown first, and its items are added afterwards on the UI thread
                // after a hop through a background thread.
                Run.onBackground(object : Action {
                    override fun call() {
                        Run.onUiAsync {
                            fragment.addItems(list)
                        }
                    }
                })
            }
        }

    }

    /**
     * The cancel button only closes the dialog. Confirm closes it and asks the presenter to delete
     * this id; the outcome comes back through showDeleteResult.
     */
    private fun showDeleteDialog(id: String) {
        val builder = BaseDialog.Builder()
        builder.setUrl("")
        builder.setContent("是否删除该条目")
        builder.setBtn1Str(getString(R.string.str_cancel))
        builder.setBtn1Listener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                AppDialogUtil.cancelDialog()
            }
        })
        builder.setBtn2Str(getString(R.string.str_sure))
        builder.setBtn2Listener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                AppDialogUtil.cancelDialog()
                // 删除请求
                presenter.deleteFeedback(id)
            }
        })
        AppDialogUtil.showDialog(this@FeedbackListActivity, builder.build())
    }
}
