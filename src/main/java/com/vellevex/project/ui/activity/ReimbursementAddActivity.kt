/*
 * Edits the expense items of one kind, chosen by the "type" extra, for one workflow record,
 * showing each item as a ReimbursementSubFragment stacked in ll_weidgts_layout. Loading first
 * fetches the saved list. For two types it then fetches categories or transport tools, and only
 * after that builds the fragments, so each item's bean already holds its pick list. mFragments and
 * fragmentBeans grow together in addFragment and shrink together in removeFragment. Saving
 * validates every item, uploads new photos, merges the returned file ids, sends the whole list and
 * finishes with type, total and items as the result.
 */
package com.vellevex.project.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.AppDialogUtil
import com.vellevex.base.widgets.BaseDialog
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.ApprovalWidgetType
import com.vellevex.project.bean.ReimbursementCategoryRsp
import com.vellevex.project.bean.ReimbursementListReq
import com.vellevex.project.bean.ReimbursementListRsp
import com.vellevex.project.bean.ReimbursementListSaveReq
import com.vellevex.project.bean.ReimbursementSubFragmentBean
import com.vellevex.project.bean.ReimbursementTravelDeleteReq
import com.vellevex.project.bean.TransportToolRsp
import com.vellevex.project.bean.UploadBean
import com.vellevex.project.injection.component.DaggerReimbursementComponent
import com.vellevex.project.injection.module.ReimbursementModule
import com.vellevex.project.mvp.contract.ReimbursementContract
import com.vellevex.project.mvp.presenter.ReimbursementPresenter
import com.vellevex.project.tools.ImageUpload.ImageUploadBean
import com.vellevex.project.tools.ImageUpload.ImageUploadTool
import com.vellevex.project.tools.ReimbursementTool
import com.vellevex.project.ui.fra.ReimbursementSubFragment
import com.trello.rxlifecycle.LifecycleProvider
import com.trello.rxlifecycle.android.ActivityEvent
import kotlinx.android.synthetic.main.activity_reimbursement.*
import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

class ReimbursementAddActivity : BaseMvpActivity<ReimbursementPresenter>(), ReimbursementContract.View, View.OnClickListener, ImageUploadTool.ImageUploadView, LifecycleProvider<ActivityEvent>, ReimbursementSubFragment.ReimbursementSubFragmentDeleteCallBack {
    /**
     * Built at the end of initView over ll_reimbursement and null before that, which is why every
     * call on it uses a safe call.
     */
    private var statusLayoutManager: StatusLayoutManager? = null
    /**
     * addFragment appends a fragment here and its bean to fragmentBeans in the same call, so
     * position i in both lists describes the same item.
     */
    private val mFragments = ArrayList<ReimbursementSubFragment>()
    private val fragmentBeans = ArrayList<ReimbursementSubFragmentBean>()
    /**
     * Read from the intent. Each mapping branch and each title compares against this value.
     */
    private var type = ""
    /**
     * When false, initView hides the add and save controls and never attaches their click
     * listeners.
     */
    private var editable = true
    /**
     * Falls back to "" when the "id" extra is missing. It is sent with the list request and copied
     * to every item as workFlowId.
     */
    private var recordId = ""
    /**
     * Items from the last successful list load, held until any pick list they depend on has
     * arrived.
     */
    private var reimbursementBeans: List<ReimbursementListSaveReq.ReimbursementListBean>? = null
    private var categories: List<ReimbursementCategoryRsp.CagegoryBean>? = null
    private var transportTools: List<TransportToolRsp.TransportToolBean>? = null
    /**
     * Set only by a successful server delete and cleared only by a successful save. While set it
     * blocks the back icon and lets saveReimbursements go on with no items left.
     */
    private var pendingDelete = false
    /**
     * The fragment of a saved item that is waiting for the delete dialog or for the server's
     * delete result.
     */
    private var pendingFragment: ReimbursementSubFragment? = null
    override fun onClick(v: View) {
        when (v.id) {
            R.id.mBackIv -> {
                // After a server delete, the back icon only shows a toast. Leaving is possible
                // once showSaveResult clears the flag and finishes the activity.
                if (pendingDelete) {
                    RxToast.normal("删除科目后需保存才可以退出！")
                } else {
                    finish()
                }
            }
            R.id.tv_add -> {
                // The cap counts live fragments, so removing an item frees a slot for a new one.
                if (mFragments.size >= 4) {
                    RxToast.normal("最多只能添加4条" + ReimbursementTool.getExpenseTypeFullName(type))
                } else {
                    addFragment(null)
                }
            }
            R.id.tv_save -> {
                submit()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reimbursement)
        // All three extras are read before initView, because the title, the controls and the first
        // request all use them.
        type = intent.getStringExtra("type")
        editable = intent.getBooleanExtra("editable", true)
        recordId = intent.getStringExtra("id") ?: ""
        initView()
    }

    /**
     * Injects the presenter through the Dagger component and attaches this activity as its view,
     * so the presenter's show callbacks arrive in the methods below.
     */
    override fun initViews() {
        val module = ReimbursementModule()
        DaggerReimbursementComponent.builder().activityComponent(activityComponent).reimbursementModule(module).build().inject(this)
        presenter.attachView(this)
    }

    private fun initView() {
        initTitleBar()
        // Read-only mode only hides the controls. Any loaded items are still shown, and their
        // beans are built with editable = false.
        if (editable) {
            tv_add.onClick2(this)
            tv_add.text = "+ 新增" + ReimbursementTool.getExpenseTypeShortName(type)
            tv_save.onClick2(this)
        } else {
            rl_bottom_layout.visibility = View.GONE
            ll_add_layout.visibility = View.GONE
        }
        val builder = StatusLayoutManager.Builder(ll_reimbursement)
        // Both retry hooks, the empty view and mBgRCRL in the failed layout, show the spinner
        // again and repeat the whole load chain.
        builder.setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
            override fun onEmptyChildClick(view: View?) {
                this@ReimbursementAddActivity.statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
                loadData()
            }

            override fun onCustomerChildClick(view: View) {
                if (view.id == R.id.mBgRCRL) {
                    this@ReimbursementAddActivity.statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
                    loadData()
                }
            }
        })
        statusLayoutManager = builder.build()
        loadData()
    }

    /**
     * Shows the spinner and asks for the saved items. The answer arrives in showReimbursementList.
     */
    fun loadData(): Unit {
        statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
        presenter.loadReimbursementList(ReimbursementListReq(type, recordId))
    }

    private fun initTitleBar() {
        (findViewById<View>(R.id.mTitleTv) as TextView).text = ReimbursementTool.getExpenseTypeFullName(type)
        (findViewById<View>(R.id.mBackIv) as ImageView)?.let {
            it.setVisible(true)
            it.onClick2(this)
        }
    }

    /**
     * A null response or null data shows the failed layout. For reimbursementChild and travelTable
     * the list is only stored and a second request is chained, and fragments are built in that
     * request's callback. Any other type builds right away: one fragment per saved item, or a
     * single blank item when the list is empty.
     */
    override fun showReimbursementList(rsp: ReimbursementListRsp?) {
        if (rsp?.data != null) {
            reimbursementBeans = rsp.data
            if (type.equals(ApprovalWidgetType.reimbursementChild)) {
                presenter.loadCategories()
            } else if (type.equals(ApprovalWidgetType.travelTable)) {
                presenter.loadTransportTools()
            } else {
                statusLayoutManager?.showSuccessLayout()
                if (reimbursementBeans!!.size > 0) {
                    addBeans(reimbursementBeans)
                } else {
                    addFragment(null)
                }
            }

        } else {
            statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
        }
    }

    /**
     * The tools are stored before addBeans, because addFragment copies transportTools into each
     * new bean.
     */
    override fun showTransportTools(rsp: TransportToolRsp?) {
        if (rsp != null) {
            statusLayoutManager?.showSuccessLayout()
            transportTools = rsp.data
            if (reimbursementBeans!!.size > 0) {
                addBeans(reimbursementBeans)
            } else {
                addFragment(null)
            }
        } else {
            statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
        }
    }

    /**
     * The categories are stored first, because addFragment needs them both for each bean's list
     * and to look up the category name of a saved item.
     */
    override fun showReimbursementCategories(rsp: ReimbursementCategoryRsp?) {
        if (rsp != null) {
            statusLayoutManager?.showSuccessLayout()
            categories = rsp.data
            if (reimbursementBeans!!.size > 0) {
                addBeans(reimbursementBeans)
            } else {
                addFragment(null)
            }
        } else {
            statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
        }
    }

    /**
     * Adds one fragment per saved item in server order, so titles and sorts count up in that
     * order.
     */
    private fun addBeans(beans: List<ReimbursementListSaveReq.ReimbursementListBean>?) {
        beans?.let {
            if (it.size > 0)
                it.forEach {
                    addFragment(it)
                }
        }
    }

    /**
     * An item without an id has never been saved, so it is dropped locally at once. A saved item
     * is parked in pendingFragment and must be confirmed and deleted on the server first.
     */
    override fun onDeleteRequested(fragment: ReimbursementSubFragment, bean: ReimbursementSubFragmentBean) {
        if (TextUtils.isEmpty(bean.id)) {
            removeFragment(fragment)
        } else {
            pendingFragment = fragment
            showDeleteDialog()
        }
    }

    /**
     * Commits the removal, drops the item from both lists, then renumbers the headers. Sort values
     * are left unchanged.
     */
    private fun removeFragment(fragment: ReimbursementSubFragment) {
        val manager = supportFragmentManager.beginTransaction()
        manager.remove(fragment)
        manager.commit()
        mFragments.remove(fragment)
        fragmentBeans.remove(fragment.fragmentBean)
        renumberFragments()
    }

    /**
     * Builds the bean for one item, fills it from a saved item when one is given, and passes it to
     * a new fragment as the "bean" argument. Both lists are updated before the transaction is
     * committed.
     */
    private fun addFragment(bean: ReimbursementListSaveReq.ReimbursementListBean?): ReimbursementSubFragment {
        val manager = supportFragmentManager.beginTransaction()
        val fragment = ReimbursementSubFragment()
        fragment.setDeleteCallBack(this)
        val fragmentBean = ReimbursementSubFragmentBean()
        // The title is 1-based from the count before adding, as renumberFragments numbers the
        // headers. The sort is one past the highest sort present; for example, with sorts "2" and
        // "3" left the new one gets sort "4".
        fragmentBean.title = ReimbursementTool.getExpenseTypeShortName(type) + (mFragments.size + 1).toString()
        fragmentBean.type = type
        fragmentBean.editable = editable
        fragmentBean.transportToolList = transportTools
        fragmentBean.categoryList = categories
        fragmentBean.workFlowId = recordId
        fragmentBean.sort = nextItemNumber().toString()
        // Each branch reads the fields that the same type's branch in saveReimbursements writes
        // back, so changing one side needs the same change on the other.
        if (bean != null) {
            if (type.equals(ApprovalWidgetType.travelTable)) {
                fragmentBean.startAddress = bean.departurePlace// 出发地
                fragmentBean.endAddress = bean.destination// 目的地
                fragmentBean.startTime = bean.departureTime// 出发时间
                fragmentBean.endTime = bean.arrivalTime// 到达时间
                fragmentBean.transportToolSelectIds = bean.remark// 交通工具ids 多选 逗号分隔
                fragmentBean.transportToolSelectNames = bean.trafficGonj// 交通工具name 多选 逗号分隔
                fragmentBean.peopleNum = bean.peersNumber// 同行人数
                fragmentBean.money = bean.amount// 金额
            } else if (type.equals(ApprovalWidgetType.foodTable)) {
                fragmentBean.startAddress = bean.consumptionLocation// 发生地点
                fragmentBean.peopleNum = bean.consumptionFigures// 消费人数
                fragmentBean.money = bean.reimAmount// 金额
            } else if (type.equals(ApprovalWidgetType.accoTable)) {
                fragmentBean.startAddress = bean.accoPlace// 住宿地点
                fragmentBean.startTime = bean.checkInDate// 入住时间
                fragmentBean.endTime = bean.checkOutDate// 离开时间
                fragmentBean.peopleNum = bean.checkInNumber// 入住人数
                fragmentBean.money = bean.reimAmount// 金额
            } else if (type.equals(ApprovalWidgetType.reimbursementChild)) {
                // The name stays "" when the item has no category or the categories are not
                // loaded. If several categories match the id, the last match wins.
                var categoryName = ""
                if (!TextUtils.isEmpty(bean.exCategory) && categories != null) {
                    for (category in categories!!) {
                        if (category.id!! == bean.exCategory) {
                            categoryName = category.dataName
                        }
                    }
                }
                fragmentBean.categorySelectName = categoryName// 费用科目 单选 字段——name
                fragmentBean.categorySelectId = bean.exCategory// 费用科目 单选 字段——id
                fragmentBean.desc = bean.exAbstract// 内容摘要
                fragmentBean.money = bean.reimAmount// 金额
            }
            fragmentBean.id = bean.id
            // Attachments are copied only when ids, names and urls are all non-empty. The three
            // lists are then paired by position, so "a,b" with "n1,n2" gives photo a the name n1.
            if (!TextUtils.isEmpty(bean.attachmentIds) && !TextUtils.isEmpty(bean.attachmentNames) && !TextUtils.isEmpty(bean.attachmentUrls)) {
                fragmentBean.networkPhotoIds = bean.attachmentIds!!.split(",")// 网络图片id ,号分割
                fragmentBean.networkPhotoNames = bean.attachmentNames!!.split(",")// 网络图片name ,号分割
                fragmentBean.networkPhotoPaths = bean.attachmentUrls!!.split(",")// 网络图片path ,号分割
            }
        }

        val bundle = Bundle()
        bundle.putSerializable("bean", fragmentBean)

        mFragments.add(fragment)
        fragmentBeans.add(fragmentBean)
        fragment.arguments = bundle
        manager.add(R.id.ll_weidgts_layout, fragment)
        manager.commit()

        return fragment
    }

    /**
     * Takes the largest numeric sort among current beans and adds one. A null or non-numeric sort
     * counts as 0, so an empty list yields 1.
     */
    private fun nextItemNumber(): Int {
        var max = 0
        for (b in fragmentBeans) {
            val n = b.sort?.toIntOrNull() ?: 0
            if (n > max) max = n
        }
        return max + 1
    }

    /**
     * Titles follow list order. For example, after the first of three items is removed, the other
     * two are titled 1 and 2.
     */
    private fun renumberFragments() {
        for (i in 0..(mFragments.size - 1)) {
            val fragment = mFragments[i]
            fragment.setHeaderTitle(ReimbursementTool.getExpenseTypeShortName(type) + (i + 1))
        }
    }

    /**
     * Makes one upload entry for each bean whose needUploadFile() is non-null, with the entry's id
     * set to the bean's index in fragmentBeans. Returns null when nothing needs uploading, which
     * tells submit to save directly.
     */
    private fun buildUploadList(): List<ImageUploadBean>? {
        val uploadList = ArrayList<ImageUploadBean>()
        fragmentBeans.forEach {
            it.needUploadFile()?.let { _ ->
                val bean = ImageUploadBean()
                bean.uploadList = it.selectList
                bean.id = fragmentBeans.indexOf(it).toString()
                uploadList.add(bean)
            }
        }
        return if (uploadList.size > 0) uploadList else null
    }

    /**
     * Each result's id is turned back into an index into fragmentBeans, so that list must not
     * change while an upload runs. New file ids and names replace empty lists or are appended
     * after existing ones. For example, existing ids ["1"] and fileIds "2,3" give ["1","2","3"].
     * The save only starts when the result is non-null.
     */
    override fun showUploadResult(result: List<ImageUploadBean>?) {
        result?.let {
            it.forEach {
                val res = (it.extra as UploadBean?)!!
                val id = it.id!!.toInt()
                val fbean = fragmentBeans[id]
                if (fbean.networkPhotoIds == null || (fbean.networkPhotoIds?.size ?: 0) <= 0 || fbean.networkPhotoNames == null || (fbean.networkPhotoNames?.size ?: 0) <= 0) {
                    fbean.networkPhotoIds = res.fileIds.split(",")// 网络图片id ,号分割
                    fbean.networkPhotoNames = res.fileNames.split(",")// 网络图片name ,号分割
                } else {
                    val ids = ArrayList<String>()
                    val names = ArrayList<String>()
                    ids.addAll(fbean.networkPhotoIds!!)
                    ids.addAll(res.fileIds.split(","))
                    names.addAll(fbean.networkPhotoNames!!)
                    names.addAll(res.fileNames.split(","))
                    fbean.networkPhotoIds = ids// 网络图片id ,号分割
                    fbean.networkPhotoNames = names// 网络图片name ,号分割
                }
            }
            saveReimbursements()
        }
    }

    /**
     * Checks fragments from top to bottom and stops at the first validation message, so only one
     * message is shown and nothing is uploaded or saved.
     */
    private fun submit() {
        mFragments.forEach {
            val message = it.validateFields()
            if (message != null) {
                RxToast.info(message)
                return
            }
        }
        val uploadList = buildUploadList()
        if (uploadList == null) {
            // Without uploads the save starts here. Otherwise it starts from showUploadResult once
            // the upload tool reports back.
            saveReimbursements()
        } else {
            val tool = ImageUploadTool()
            tool.start(uploadList, this@ReimbursementAddActivity, this@ReimbursementAddActivity)
        }
    }

    /**
     * With no items and no pending delete there is nothing to send, so only a toast is shown. When
     * every item was deleted on the server, the list is empty and the activity finishes straight
     * away, so the caller still receives the new state.
     */
    fun saveReimbursements() {
        if (mFragments.size == 0 && !pendingDelete) {
            RxToast.info("没有需要上传的数据！")
        } else {
            val beans = ArrayList<ReimbursementListSaveReq.ReimbursementListBean>()
            for (it in fragmentBeans) {
                val bean = ReimbursementListSaveReq.ReimbursementListBean()
                if (type.equals(ApprovalWidgetType.travelTable)) {
                    //差旅费用
                    bean.departurePlace = it.startAddress
                    bean.destination = it.endAddress
                    bean.departureTime = it.startTime
                    bean.arrivalTime = it.endTime
                    bean.remark = it.transportToolSelectIds//remark：存交通工具id
                    bean.trafficGonj = it.transportToolSelectNames//trafficGonj：存交通工具name
                    bean.peersNumber = it.peopleNum
                    bean.amount = it.money
                } else if (type.equals(ApprovalWidgetType.foodTable)) {
                    //餐费
                    bean.consumptionLocation = it.startAddress
                    bean.consumptionFigures = it.peopleNum
                    bean.reimAmount = it.money
                } else if (type.equals(ApprovalWidgetType.accoTable)) {
                    //住宿费
                    bean.accoPlace = it.startAddress
                    bean.checkInDate = it.startTime
                    bean.checkOutDate = it.endTime
                    bean.checkInNumber = it.peopleNum
                    bean.reimAmount = it.money
                } else if (type.equals(ApprovalWidgetType.reimbursementChild)) {
                    //报销费用
                    bean.exCategory = it.categorySelectId
                    bean.exAbstract = it.desc
                    bean.reimAmount = it.money
                    // Only reimbursementChild sends the item title, which is the renumbered header
                    // text and not the sort value.
                    bean.reName = it.title
                }
                bean.id = it.id
                bean.workFlowId = it.workFlowId// 关联工作流id
                // Attachments are joined back into comma strings only when both ids and names are
                // present. attachmentUrls is not filled on save.
                if (it.networkPhotoIds != null && it.networkPhotoIds!!.size > 0 && it.networkPhotoNames != null && it.networkPhotoNames!!.size > 0) {
                    bean.attachmentIds = ReimbursementTool.joinWithSeparator(it.networkPhotoIds, ",")// 网络图片id ,号分割
                    bean.attachmentNames = ReimbursementTool.joinWithSeparator(it.networkPhotoNames, ",")// 网络图片name ,号分割

                }
                beans.add(bean)
            }
            if (!beans.isEmpty()) {
                //save
                presenter.saveReimbursementList(ReimbursementListSaveReq(type, beans))
            } else {
                finishWithResult()
            }
        }
    }

    /**
     * A null response leaves the activity open and pendingDelete unchanged, so the user can save
     * again.
     */
    override fun showSaveResult(rsp: SimpleBeanRsp?) {
        if (rsp != null) {
            pendingDelete = false
            finishWithResult()
        }
    }

    override fun showDeleteResult(rsp: SimpleBeanRsp?) {
        if (rsp != null) {
            // A successful delete removes the parked item's fragment. pendingDelete then stays
            // true until showSaveResult clears it.
            pendingFragment?.let {
                pendingDelete = true
                removeFragment(it)
                pendingFragment = null
            }
        }
    }

    /**
     * Cancel only closes the dialog, so pendingFragment stays set until the next delete request
     * replaces it. Confirm sends the parked bean's type and id, and the answer arrives in
     * showDeleteResult.
     */
    private fun showDeleteDialog() {
        val builder = BaseDialog.Builder()
        builder.setUrl("")
        builder.setContent("确定删除此纪录？")
        builder.setBtn1Str(getString(R.string.str_cancel))
        builder.setBtn1Listener(View.OnClickListener { AppDialogUtil.closeDialogSafe() })
        builder.setBtn2Str(getString(R.string.str_sure))
        builder.setBtn2Listener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                AppDialogUtil.closeDialogSafe()
                presenter.deleteTravel(ReimbursementTravelDeleteReq(pendingFragment?.fragmentBean?.type, pendingFragment?.fragmentBean?.id))
            }
        })
        AppDialogUtil.showDialog(this@ReimbursementAddActivity, builder.build())
    }

    /**
     * Returns the type, the total from calculateTotalMoney and one reimburItem() per bean, in list
     * order, as RESULT_OK.
     */
    fun finishWithResult() {
        val result = Intent()
        result.putExtra("type", type)
        result.putExtra("money", calculateTotalMoney())
        val items = ArrayList<Any?>()
        fragmentBeans.forEach { items.add(it.reimburItem()) }
        result.putExtra("items", items)
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    /**
     * Adds up every non-empty money string as a Double and formats the sum with two decimals. For
     * example, "12.5" and "3" give "15.50", and no items gives "0.00".
     */
    fun calculateTotalMoney(): String {
        if (mFragments.size == 0) {
            return "0.00"
        } else {
            var total = 0.00
            fragmentBeans.forEach {
                if (!TextUtils.isEmpty(it.money)) {
                    total += it.money!!.toDouble()
                }
            }
            return String.format("%.2f", total)
        }
    }
}
