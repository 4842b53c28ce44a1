/*
 * Shows a project's quality-control records in a list the user can refresh, filter by category,
 * open for editing, add to, or delete from after confirming. onCreate builds the views and asks
 * the presenter for the list. The presenter answers through showList, showFilter and
 * showDeleteResult, and each of these either redraws the screen or starts another load. The
 * presenter's listReq holds the shared state: onCreate sets its projectId, the category picker
 * sets its qcType, and every load sends it as it stands at that moment. The status layout switches
 * between loading, content, empty and error as responses arrive.
 */
package com.vellevex.project.ui.activity.Oversee.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.ajguan.library.EasyRefreshLayout
import com.ajguan.library.LoadModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.onClick
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.AppDialogUtil
import com.vellevex.base.widgets.BaseDialog
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.ApprovalChoiceBean
import com.vellevex.project.ui.activity.Oversee.bean.QCManagementListRsp
import com.vellevex.project.ui.activity.Oversee.injection.DaggerQCManagementListComponent
import com.vellevex.project.ui.activity.Oversee.injection.QCManagementListModule
import com.vellevex.project.ui.activity.Oversee.mvp.QCManagementListContract
import com.vellevex.project.ui.activity.Oversee.mvp.QCManagementListPresenter
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckFilterRsp
import com.vellevex.project.ui.fragment.bottom_fragment.SelectFragment
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

import net.qiujuer.genius.kit.handler.Run
import net.qiujuer.genius.kit.handler.runable.Action

import org.jetbrains.anko.startActivityForResult

/**
 * Implements View.OnClickListener so the title bar's back and add buttons can pass this activity
 * as their listener.
 */
class QCManagementListActivity : BaseMvpActivity<QCManagementListPresenter>(), QCManagementListContract.View, View.OnClickListener {

    /**
     * Set only at the end of setupViews, so every use goes through a safe call.
     */
    private var statusLayoutManager: StatusLayoutManager? = null
    private var adapter: QCManagementListAdapter? = null
    // Request code for the add/edit page; a successful result reloads the list
    private val requestCode = 12012

    /**
     * The score is turned into a Float before it is printed, so a score of 85 shows as "85.0". A
     * missing score shows as an empty string.
     */
    class QCManagementListAdapter : BaseQuickAdapter<QCManagementListRsp.ListItem,BaseViewHolder>(R.layout.item_qc_management_list,null){
        override fun convert(helper: BaseViewHolder?, item: QCManagementListRsp.ListItem?) {
            helper?.setText(R.id.tv_category,item?.qcTypeName)?.setText(R.id.tv_score,item?.score?.toFloat()?.toString()?:"")?.setText(R.id.tv_time,item?.checkTime)
            // The delete icon is shown and clickable only when canDelete is true. showList sets
            // that flag on every row from the response's operateType.
            if (item?.canDelete == true){
                helper?.setVisible(R.id.iv_delete,true)
                helper?.addOnClickListener(R.id.iv_delete)
            }
        }
    }
    /**
     * mShareIV gets this listener only after setupShareButton runs. Passing a null id opens the
     * add page for a new record.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.mBackIv -> {
                finish()
            }
            R.id.mShareIV->{
                startQcAddActivity(null)
            }
        }
    }






    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qc_management_list)
        // A missing extra becomes an empty string. It must be set before the first load, because
        // loadList sends listReq as it is.
        mPresenter.listReq.projectId = intent.getStringExtra("projectId")?:""
        setupViews()
        loadList(true)
    }
    private fun setupTitleBar() {
        val mBackIv=findViewById<ImageView>(R.id.mBackIv)
        mBackIv.setVisible(true)
        mBackIv.onClick(this)
        findViewById<TextView>(R.id.mTitleTv).text = "品控管理"
    }

    fun setupRecyclerView() {
        val revmanager = LinearLayoutManager(this)

        findViewById<RecyclerView>(R.id.rc_list)?.layoutManager = revmanager
        findViewById<RecyclerView>(R.id.rc_list).addItemDecoration(HorizontalDividerItemDecoration.Builder(this).color(Color.parseColor("#D8D8D8")).build())
        adapter=QCManagementListAdapter()
        findViewById<RecyclerView>(R.id.rc_list)?.adapter=adapter
        adapter?.setOnItemClickListener(object :BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                adapter?.let {
                    // Ignores a click whose position lies beyond the adapter's current data.
                    if (it.data.size > position){
                        val item=it.getItem(position) as QCManagementListRsp.ListItem
                        startQcAddActivity(item.id)
                    }
                }
            }
        })
        adapter?.setOnItemChildClickListener(object :BaseQuickAdapter.OnItemChildClickListener{
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item=adapter.getItem(position) as QCManagementListRsp.ListItem
                // Rows without an id are ignored. Rows with an id are deleted only after the
                // confirmation dialog.
                if (!TextUtils.isEmpty(item.id))
                    showDeleteDialog(item.id!!)
            }
        })
    }



    private fun setupRefresh() {
        // Load-more is turned off because each load returns the whole list. Pull-to-refresh is the
        // only gesture, and onLoadMore does nothing.
        findViewById<EasyRefreshLayout>(R.id.mEasylayout).setLoadMoreModel(LoadModel.NONE)
        findViewById<EasyRefreshLayout>(R.id.mEasylayout).addEasyEvent(object : EasyRefreshLayout.EasyEvent {
            override fun onRefreshing() {
                // Passes false so the current rows stay on screen under the refresh spinner
                // instead of being replaced by the loading layout.
                loadList(false)
            }

            override fun onLoadMore() {
            }
        })
    }

    private fun setupViews() {
        findViewById<LinearLayout>(R.id.ll_category).onClick(object :View.OnClickListener{
            override fun onClick(v: View?) {
                checkCategoryAndShow()
            }
        })
        setupTitleBar()
        setupRecyclerView()
        setupRefresh()
        // Wraps the refresh layout. Tapping the loading view's mBgRCRL, the error view or the
        // empty view each reloads with the full loading layout.
        val builder = StatusLayoutManager.Builder(findViewById(R.id.mEasylayout))
        builder.setDefaultEmptyClickViewVisible(false)
        builder.setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
            override fun onCustomerChildClick(view: View) {
                if (view.id == R.id.mBgRCRL) {
                    loadList(true)
                }
            }

            override fun onErrorChildClick(view: View) {
                loadList(true)
            }

            override fun onEmptyChildClick(view: View) {
                loadList(true)
            }
        })
        statusLayoutManager = builder.build()
    }


    /**
     * With refresh true the content is swapped for the loading layout. With false the screen is
     * left as it is until showList answers.
     */
    fun loadList(refresh: Boolean) {
        if (refresh) {
            statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.mBgRCRL)
        }
        mPresenter.loadList(mPresenter.listReq,refresh)
    }

    /**
     * A null rsp is treated as a failed request. The error layout appears only for a refresh load,
     * so a failed pull-to-refresh or reload keeps the rows already shown. A response with no rows
     * shows the empty layout.
     */
    override fun showList(rsp: QCManagementListRsp?, refresh: Boolean) {
        rsp?.let {
            findViewById<EasyRefreshLayout>(R.id.mEasylayout).refreshComplete()
            val content = it.data?.lists
            if (it.data != null && content != null && content.isNotEmpty()) {
                statusLayoutManager?.showSuccessLayout()
                content.forEach {
                    // operateType 1 allows deleting every row. Any other value, or a missing one,
                    // sets canDelete false.
                    item->
                    item.canDelete=rsp.data?.operateType==1
                }
                adapter?.setNewData(content)
            } else {
                statusLayoutManager?.showEmptyLayout()
            }
            // This is the only place the add button is turned on. A later response with another
            // operateType does not hide it again.
            if (rsp.data?.operateType ==1){
                setupShareButton()
            }
        } ?: kotlin.run {
            findViewById<EasyRefreshLayout>(R.id.mEasylayout).refreshComplete()
            if (refresh) {
                statusLayoutManager?.showErrorLayout()
            }
        }
    }

    /**
     * The picker opens for any non-null response. It reads its choices from
     * mPresenter.approvalChoices, not from rsp.
     */
    override fun showFilter(rsp: PointCheckFilterRsp?) {
        rsp?.let {
            showCategoryPicker()
        }
    }

    /**
     * Any non-null result reloads the list without the loading layout. A null result leaves the
     * list as it was.
     */
    override fun showDeleteResult(rsp: SimpleBeanRsp?) {
        rsp?.let {
            loadList(false)
        }
    }

    override fun initViews() {
        // Dagger supplies mPresenter. Setting mView then lets the presenter's callbacks reach this
        // activity.
        DaggerQCManagementListComponent.builder()
                .activityComponent(activityComponent)
                .qCManagementListModule(QCManagementListModule())
                .build()
                .inject(this)
        mPresenter.mView = this@QCManagementListActivity
    }

    private fun showCategoryPicker() {
        showSelectFragment(mPresenter.approvalChoices,object :SelectFragment.OnSureLinstener<ApprovalChoiceBean>{
            override fun onSure(dataSet: Set<ApprovalChoiceBean>) {
                // The picker is single-choice, so first() is the chosen item. first() throws on an
                // empty set.
                dataSet.first().let {
                    // The choice's id becomes the list filter and its name replaces the category
                    // label. The list is then reloaded in place.
                    mPresenter.listReq.qcType=it.id
                    findViewById<AppCompatTextView>(R.id.tv_category).setText(it.name())
                    loadList(false)
                }
            }
        })
    }



    private fun checkCategoryAndShow() {
        // The first tap fetches the "gxz_qc_type" choices, and showFilter opens the picker when
        // they arrive. Later taps reuse the stored choices.
        if (mPresenter.approvalChoices.isNullOrEmpty()){
            mPresenter.loadFilter("gxz_qc_type")
        }else{
            showCategoryPicker()
        }
    }


    /**
     * Both buttons close the dialog through AppDialogUtil. Only the confirm button calls
     * deleteItem, whose answer arrives in showDeleteResult.
     */
    private fun showDeleteDialog(id:String) {
        val builder = BaseDialog.Builder()
        builder.setTitle("")
        builder.setContent("确定删除此记录吗？")
        builder.setCancelText(getString(R.string.str_cancel))
        builder.setCancelListener(View.OnClickListener { AppDialogUtil.dismissDialog() })
        builder.setSureText(getString(R.string.str_sure))
        builder.setSureListener(View.OnClickListener {
            AppDialogUtil.dismissDialog()
            mPresenter.deleteItem(id)
        })
        AppDialogUtil.showDialog(this, builder.create())
    }

    /**
     * Reuses the title bar's share ImageView as an add button by swapping its icon.
     */
    private  fun setupShareButton() {
        findViewById<ImageView>(R.id.mShareIV).setVisible(true)
        findViewById<ImageView>(R.id.mShareIV).onClick(this)
        findViewById<ImageView>(R.id.mShareIV).setImageResource(R.drawable.ic_tittle_add)
    }

    private fun startQcAddActivity(id: String?){
        // A null id is sent as an empty string. The projectId is passed on so the add page works
        // in the same project.
        startActivityForResult<QCManagementAddActivity>(requestCode,"id" to (id?:""),"projectId" to (mPresenter.listReq.projectId?:""))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results from other request codes, or cancelled results, leave the list unchanged.
        if (resultCode == Activity.RESULT_OK&&requestCode==this.requestCode){
            loadList(false)
        }
    }

    private fun showSelectFragment(list: List<ApprovalChoiceBean>?, listener: SelectFragment.OnSureLinstener<ApprovalChoiceBean>) {
        // A null or empty choice list shows a "no data" toast instead of the picker. Otherwise the
        // choices are copied into a new ArrayList for setItems.
        if (list != null && list.size > 0) {
            val list:ArrayList<ApprovalChoiceBean> = arrayListOf<ApprovalChoiceBean>().apply {
                addAll(list)
            }
            val selectFragment = SelectFragment<ApprovalChoiceBean>()
            selectFragment.type=SelectFragment.TYPE.SINGLE
            selectFragment.show(supportFragmentManager, SelectFragment::class.java.simpleName)
            selectFragment.setOnSureListener(listener)
            // The hop to a background thread and back posts setItems to the UI thread later, after
            // show() has been queued, instead of filling the fragment before it is shown.
            Run.onBackground(object : Action {
                override fun call() {
                    Run.onUiAsync(object : Action {
                        override fun call() {
                            selectFragment.setItems(list)
                        }
                    })
                }
            })
        } else {
            RxToast.info("暂无数据")
        }
    }



}
