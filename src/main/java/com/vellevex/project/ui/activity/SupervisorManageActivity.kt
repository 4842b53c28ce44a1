/*
 * Shows a paged list of supervisors with the first page, load-more, and loading, empty and failure
 * states. Requests go out through the injected presenter, and results come back through the
 * `show*` callbacks. `pageIndex` and `refreshing` are set before each list request, and the
 * response handler reads them to decide whether to replace or append the data. The remove button
 * deletes a row by position after a confirm dialog. The stick button fetches meta values into a
 * single-choice bottom sheet, and the chosen post is then sent as an update.
 */
package com.vellevex.project.ui.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.common.BaseConstant
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.AppDialogUtil
import com.vellevex.base.widgets.BaseDialog
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.MetaValueRsp
import com.vellevex.project.bean.SupervisoManageReq
import com.vellevex.project.bean.SupervisoManageRsp
import com.vellevex.project.bean.SupervisoManageRsp.Content
import com.vellevex.project.injection.component.DaggerSupervisoManageComponent
import com.vellevex.project.injection.module.SupervisoManageModule
import com.vellevex.project.mvp.contract.SupervisorManageContract
import com.vellevex.project.mvp.presenter.SupervisoManagePresenter
import com.vellevex.project.ui.adapter.SupervisorAdapter
import com.vellevex.project.ui.fragment.bottom_fragment.SelectFragment
import kotlinx.android.synthetic.main.activity_supervisor_manage_layout.*
import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager
import net.qiujuer.genius.kit.handler.Run
import net.qiujuer.genius.kit.handler.runable.Action

class SupervisorManageActivity : BaseMvpActivity<SupervisoManagePresenter>(), SupervisorManageContract.View, View.OnClickListener
, BaseQuickAdapter.RequestLoadMoreListener {
    private var layoutManager: RecyclerView.LayoutManager?=null
    private var adapter: SupervisorAdapter? = null
    private var statusLayoutManager: StatusLayoutManager? = null
    // Zero-based page number for the next or current list request. On load-more it goes up, and on
    // a failed load-more it goes back down, so a retry asks for the same page again.
    private var pageIndex = 0
    private var items = ArrayList<Content>()
    // True while the pending list request is for the first page, false for load-more;
    // `showSupervisorManage` branches on it.
    private var refreshing = true
    private var pageSize = 10

    private fun initRecyclerView() {
            layoutManager = LinearLayoutManager(this)
        mRecyclerview.setLayoutManager(layoutManager)
        mRecyclerview.setHasFixedSize(true)
        adapter = SupervisorAdapter(items)
        mRecyclerview.setAdapter(adapter)
        adapter?.setOnItemChildClickListener(object :BaseQuickAdapter.OnItemChildClickListener{
            override fun onItemChildClick(adapter: BaseQuickAdapter<*,*>, view: View, position: Int) {
                when(view.id){
                     R.id.mRemove->{
                         var quitDialog = createQuitDialogInfo(this@SupervisorManageActivity.adapter?.data?.get(position), position)
                         AppDialogUtil.showDialog(this@SupervisorManageActivity, quitDialog)
                     }
                    R.id.mStick -> {
                        // Guards the `!!` in the `getItem` call below so that a stale position
                        // past the end of the data is ignored.
                        if (this@SupervisorManageActivity.adapter?.data != null && (this@SupervisorManageActivity.adapter?.data?.size)!!>position) {
                            // The item and its position travel through the presenter and come back
                            // in `showMetaValues`, and then in `showContentUpdateResult`.
                            presenter.loadSupervisorMetaValues(BaseConstant.textSix, this@SupervisorManageActivity.adapter?.getItem(position)!!, position)
                        }
                    }
                }
            }

        })
        adapter?.setOnLoadMoreListener(this, mRecyclerview)
        val builder = StatusLayoutManager.Builder(mRecyclerview)
        // Both retry paths restart from page zero: clicking `mBgRCRL` on the failure layout and
        // clicking anywhere on the empty layout.
        builder.setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener(){
            override fun onCustomerChildClick(view: View) {
                when(view.id){
                    R.id.mBgRCRL -> {
                        statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout,R.id.spin_kit)
                        loadFirstPage()
                    }
                }
            }

            override fun onEmptyChildClick(view: View?) {
                statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout,R.id.spin_kit)
                loadFirstPage()
            }
        })
        statusLayoutManager = builder.build()
    }

    private fun initTitleBar() {
        (findViewById(R.id.mTitleTv) as TextView).text = "人员管理"
        val backIv = findViewById(R.id.mBackIv) as ImageView
        backIv.setVisible(true)
        backIv.onClick2(this)
    }

    private fun initView() {
        initTitleBar()
        initRecyclerView()
        loadFirstPage()
    }
    // Shows the loading layout and resets paging state before the request, so the response
    // replaces the list instead of appending to it.
    private fun loadFirstPage(){
        statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout,R.id.spin_kit)
        pageIndex = 0
        refreshing = true
        presenter.loadSupervisorList(SupervisoManageReq(pageIndex, BaseConstant.textSix, pageSize))
    }
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.mBackIv->{
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_supervisor_manage_layout)
        initView()
    }

    override fun initViews() {
        DaggerSupervisoManageComponent.builder().activityComponent(activityComponent)
                .supervisoManageModule(SupervisoManageModule()).build().inject(this)
        presenter.attachView(this)
    }

    // Advances to the next page and marks the request as load-more, so the response is appended.
    override fun onLoadMoreRequested() {
        pageIndex++
        refreshing = false
        presenter.loadSupervisorList(SupervisoManageReq(pageIndex, BaseConstant.textSix, pageSize))
    }

    // `position` is the one captured when the remove dialog was built; the row at that index is
    // the one removed.
    override fun showSimpleBean(bean: SimpleBeanRsp,position : Int) {
        adapter?.remove(position)
    }

    // A null response means failure. For a first-page failure the retryable failure layout is
    // shown; for a load-more failure the page is rolled back and the adapter's load-more is marked
    // failed.
    override fun showSupervisorManage(rsp: SupervisoManageRsp?) {
            if (rsp != null ){
                if (refreshing){
                    statusLayoutManager?.showSuccessLayout()
                    // An empty first page leaves the adapter data as it was; the check below then
                    // shows the empty layout if nothing is listed.
                    if (!rsp!!.content!!.isEmpty()){
                        adapter?.setNewData(rsp.content)
                    }
                }else {
                    // For load-more, an empty page ends paging. For example, after 3 full pages of
                    // 10, an empty page 3 calls `loadMoreEnd`.
                    if (!rsp!!.content!!.isEmpty()){
                        adapter?.loadMoreComplete()
                        adapter?.addData(rsp.content!!)
                    }else{
                        adapter?.loadMoreEnd()
                    }
                }
                // Runs after both branches, so any successful response that leaves the adapter
                // with no rows shows the empty layout.
                if (adapter?.data!!.isEmpty()){
                    statusLayoutManager?.showEmptyLayout()
                }
            }else {
                if (refreshing){
                    statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout,R.id.mBgRCRL)
                }else{
                    pageIndex--
                    adapter?.loadMoreFail()
                }
            }
    }

    // `content` already carries the new post and `postName` set in the sheet's `onSure` handler.
    // Only the name is copied into the adapter row at `position`, and then the whole list redraws.
    override fun showContentUpdateResult(bean: SimpleBeanRsp,content:Content,position : Int) {
        RxToast.success("定岗成功")

        this.adapter?.data?.get(position)?.postName = content.postName
        adapter?.notifyDataSetChanged()
    }

    // With no meta values, only an info toast is shown. Otherwise a single-choice sheet opens, and
    // confirming it sends the update.
    override fun showMetaValues(metaValues: List<MetaValueRsp>,content:Content,position : Int) {
        if (metaValues.isNotEmpty()) {
            val bottomSheetDialog =  SelectFragment<MetaValueRsp>()
            bottomSheetDialog.setType(SelectFragment.TYPE.SINGLE)
            bottomSheetDialog.show(supportFragmentManager,SelectFragment::class.java.simpleName)
            bottomSheetDialog.setOnSureListener(object :SelectFragment.OnSureLinstener<MetaValueRsp>{
                override fun onSure(dataSet: Set<MetaValueRsp>) {
                    // Takes the first element of the selected set, relying on `SINGLE` mode to
                    // give one choice.
                    content.post = dataSet.toList()[0].id
                    content.postName = dataSet.toList()[0].name
                    presenter.updateSupervisor(content.id?:"",content,position)
                }

            })
            // The items reach the sheet by way of a background task that posts back to the UI
            // thread, so they are added after `show()` has been called.
            Run.onBackground(object : Action {
                override fun call() {
                    Run.onUiAsync(object :Action{
                        override fun call() {
                            bottomSheetDialog.addItems(metaValues as MutableList<MetaValueRsp>)
                        }

                    })

                }
            })

        } else {
            RxToast.info("暂无数据")
        }
    }

    // Builds the confirm dialog. Cancel only closes it. Confirm closes it and then asks the
    // presenter to remove the supervisor by id, falling back to an empty string, and by list
    // position.
    private fun createQuitDialogInfo(content: Content?, position: Int): BaseDialog {
        val builder = BaseDialog.Builder()
        builder.setUrl("")
        builder.setContent("是否将${content?.name}移除本项目")
        val str_cancel = getString(R.string.str_cancel)
        builder.setBtn1Str(str_cancel)
        builder.setBtn1Listener { AppDialogUtil.closeDialogSafe() }
        val str_sure = getString(R.string.str_sure)
        builder.setBtn2Str(str_sure)
        builder.setBtn2Listener {
            AppDialogUtil.closeDialogSafe()
            presenter.removeSupervisor(content?.id ?: "", position)
        }
        return builder.build()
    }
}
