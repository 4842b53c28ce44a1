/*
 * Shows a paged list of questions for the type given in the fragment arguments, with a status
 * layout covering loading, empty and failed states. loadFirstPage and onLoadMoreRequested both
 * send a request through the presenter, and showQuestionList later reads the shared pageIndex and
 * isRefresh fields to decide whether to replace the list, append to it, or roll back a failed
 * page. Tapping a row opens its detail screen, and an OK activity result reloads from page 0; a
 * long press asks for confirmation and removes the row when the presenter reports the deletion.
 * The presenter comes from initViews, which has to have run before the first load in
 * onViewCreated.
 */
package com.vellevex.project.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.common.BaseConstant
import com.vellevex.base.ui.fragment.BaseMvpFragment
import com.vellevex.base.utils.AppDialogUtil
import com.vellevex.base.widgets.BaseDialog
import com.vellevex.project.R
import com.vellevex.project.bean.QuestionListReq
import com.vellevex.project.bean.QuestionListRsp
import com.vellevex.project.injection.component.DaggerQuestionListComponent
import com.vellevex.project.injection.module.QuestionListModule
import com.vellevex.project.mvp.contract.QuestionListContract
import com.vellevex.project.mvp.presenter.QuestionListPresenter
import com.vellevex.project.ui.adapter.QuestionAdapter
import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

class QuestionListFragment : BaseMvpFragment<QuestionListPresenter>(), QuestionListContract.View,
    BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Sent as the last request field; becomes "all" only when arguments exist but lack the key,
     * and stays null when there are no arguments.
     */
    private var fragmentType: String? = null
    private var layoutManager: RecyclerView.LayoutManager? = null
    private var adapter: QuestionAdapter? = null
    private var statusLayoutManager: StatusLayoutManager? = null
    /**
     * Zero-based page of the latest request; load-more advances it before sending and a failed
     * load-more steps it back.
     */
    private var pageIndex: Int = 0
    /**
     * Set just before each request so showQuestionList knows whether the pending response replaces
     * the list (true) or extends it (false).
     */
    private var isRefresh: Boolean = true
    private var pageSize = 20

    /**
     * Resets paging to page 0 before requesting, so the response is handled as a full replacement;
     * the spinner is skipped if statusLayoutManager is not built yet.
     */
    private fun loadFirstPage() {
        statusLayoutManager?.showCustomLayout(
            R.layout.status_loading_layout, *intArrayOf(
                R.id.spin_kit
            )
        )
        pageIndex = 0
        isRefresh = true
        presenter.loadQuestionList(
            QuestionListReq(
                "",
                "",
                "",
                pageIndex,
                BaseConstant.textSix,
                "",
                pageSize,
                "",
                fragmentType
            )
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode is not checked, so any OK result reloads the list from the first page.
        if (Activity.RESULT_OK == resultCode) {
            loadFirstPage()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_question_layout, container, false)
    }

    override fun onLoadMoreRequested() {
        // Advanced before the request so it asks for the next page; showQuestionList undoes this
        // if that page fails.
        pageIndex++
        isRefresh = false
        presenter.loadQuestionList(
            QuestionListReq(
                "",
                "",
                "",
                pageIndex,
                BaseConstant.textSix,
                "",
                pageSize,
                "",
                fragmentType
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            fragmentType = arguments?.getString("fragmentType")
            if (fragmentType == null) {
                fragmentType = "all"
            }
        }
        layoutManager = LinearLayoutManager(context)
        view.findViewById<RecyclerView>(R.id.mRecyclerview)?.layoutManager =
            layoutManager
        adapter = QuestionAdapter()
        view.findViewById<RecyclerView>(R.id.mRecyclerview)?.adapter = adapter
        adapter?.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // The size check ignores clicks on positions beyond the loaded rows; the row's id
                // is passed to the detail route.
                if (this@QuestionListFragment.adapter != null && this@QuestionListFragment.adapter?.data!!.size > position) {
                    ARouter.getInstance()
                        .build("/projectCenter/projectQuestionDetail")
                        .withString("id", this@QuestionListFragment.adapter!!.data[position].id)
                        .navigation(
                            this@QuestionListFragment.activity,
                            34578
                        )
                }
            }
        }
        adapter?.onItemLongClickListener = object : BaseQuickAdapter.OnItemLongClickListener {
            override fun onItemLongClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ): Boolean {
                if (this@QuestionListFragment.adapter?.data != null && this@QuestionListFragment.adapter!!.data.size > position) {
                    // A missing id falls back to an empty string, which is still passed on to the
                    // delete dialog.
                    val id = this@QuestionListFragment.adapter?.data?.get(position)?.id ?: ""
                    val dialog = buildDeleteDialog(id, position)
                    AppDialogUtil.showDialog(activity!!, dialog)
                }
                // Returning true consumes the long press so it does not also count as a click.
                return true
            }
        }
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end.
        adapter?.setOnLoadMoreListener(
            this,
            view.findViewById<RecyclerView>(R.id.mRecyclerview)
        )
        val builder = StatusLayoutManager.Builder(
            view.findViewById<RecyclerView>(
                R.id.mRecyclerview
            )
        )
        builder.setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
            override fun onCustomerChildClick(childView: View) {
                // Only the retry area of the failed layout, registered as clickable in
                // showQuestionList, starts a reload.
                if (childView.id == R.id.mBgRCRL) {
                    statusLayoutManager?.showCustomLayout(
                        R.layout.status_loading_layout,
                        *intArrayOf(
                            R.id.spin_kit
                        )
                    )
                    loadFirstPage()
                }
            }

            // Any tap on the empty view starts a fresh first-page load.
            override fun onEmptyChildClick(childView: View?) {
                statusLayoutManager?.showCustomLayout(
                    R.layout.status_loading_layout,
                    *intArrayOf(
                        R.id.spin_kit
                    )
                )
                loadFirstPage()
            }

        })
        // Built before the first load so the loading layout can be shown; every call on
        // statusLayoutManager before this line is skipped.
        statusLayoutManager = builder.build()
        loadFirstPage()
    }

    override fun initViews() {
        DaggerQuestionListComponent
            .builder()
            .setActivityComponent(activityComponent)
            .setModule(QuestionListModule())
            .build()
            .inject(this)
        presenter.attachView(this)
    }

    /**
     * Carries both id and position so the presenter can report back which row to remove.
     */
    private fun buildDeleteDialog(id: String, position: Int): BaseDialog {
        val builder = BaseDialog.Builder()
        builder.setUrl("")
        builder.setContent("是否删除该条目")
        builder.setBtn1Str(getString(R.string.str_cancel))
        builder.setBtn1Listener(View.OnClickListener { AppDialogUtil.closeDialogSafe() })
        builder.setBtn2Str(getString(R.string.str_sure))
        builder.setBtn2Listener(View.OnClickListener {
            AppDialogUtil.closeDialogSafe()
            // The dialog is closed first; the row stays until showDeleteResult is called.
            presenter.loadQuestionState(id, position)
        })
        return builder.build()
    }

    /**
     * A null response is handled as a failed request. A first page replaces the rows, but null
     * content leaves the old rows; a later page appends its rows, or ends paging when empty.
     */
    override fun showQuestionList(rsp: QuestionListRsp?) {
        if (rsp != null) {
            if (isRefresh) {
                statusLayoutManager?.showSuccessLayout()
                if (rsp.content != null) {
                    adapter?.setNewData(rsp.content!!)
                }
            } else {
                if (rsp.content == null || rsp.content!!.isEmpty()) {
                    adapter?.loadMoreEnd()
                } else {
                    adapter?.loadMoreComplete()
                    adapter?.addData(rsp.content!!)
                }
            }
            // Checked after both branches, so an empty first page, or a null first page while no
            // rows are loaded, shows the empty layout.
            if (adapter != null && adapter!!.data.isEmpty()) {
                statusLayoutManager?.showEmptyLayout()
            }
        } else {
            if (isRefresh) {
                statusLayoutManager?.showCustomLayout(
                    R.layout.status_failed_layout, *intArrayOf(
                        R.id.mBgRCRL
                    )
                )
            } else {
                // Rolled back so a retry asks for the same page; if page 3 fails, pageIndex drops
                // to 2 and the next load-more sends 3 again.
                pageIndex--
                adapter?.loadMoreFail()
            }
        }
    }

    override fun showDeleteResult(result: SimpleBeanRsp, position: Int) {
        // Removes by the position captured when the dialog was built; the result's contents are
        // not checked.
        adapter?.remove(position)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
