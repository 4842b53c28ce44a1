/*
 * Loads one node acceptance entry and lets the user save its module results and, during review,
 * the review itself. onCreate reads the id, wires the views and calls loadDetail; the presenter
 * answers in onDetailLoaded, which fills the header, hands a ModuleItem to
 * PointCheckModuleFragment and uses presenter.editable and presenter.progress to decide which
 * submit parts show. presenter.checkReq is filled in across the screen: the result selector sets
 * status, the signature lookup sets the signature id, and onSubmitResult adds the remark and the
 * reviewer. A submit first saves the module results, and the review is sent only after that answer
 * arrives.
 */
package com.vellevex.project.ui.activity.PointCheck.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.ApprovalChoiceBean
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckDetailRsp
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckProgress
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckTool
import com.vellevex.project.ui.activity.PointCheck.bean.UserSignInfo
import com.vellevex.project.ui.activity.PointCheck.injection.DaggerPointCheckDetailComponent
import com.vellevex.project.ui.activity.PointCheck.injection.PointCheckDetailModule
import com.vellevex.project.ui.activity.PointCheck.mvp.PointCheckDetailContract
import com.vellevex.project.ui.activity.PointCheck.mvp.PointCheckDetailPresenter
import com.vellevex.project.ui.fragment.bottom_fragment.SelectFragment
import com.vellevex.project.utils.ShowImageUtils

import kotlinx.android.synthetic.main.activity_point_check_detail.*

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

import net.qiujuer.genius.kit.handler.Run
import net.qiujuer.genius.kit.handler.runable.Action

/**
 * 节点验收详情: shows one ledger entry with its module results. While the entry is editable the
 * module results can be filled in; in the two review stages the reviewer also picks a result,
 * writes a remark and signs. On success the caller gets RESULT_OK.
 */
class PointCheckDetailActivity : BaseMvpActivity<PointCheckDetailPresenter>(),
    PointCheckDetailContract.View, View.OnClickListener {

    /**
     * Identifies the signature screen's result in onActivityResult.
     */
    private val signRequestCode = 11213

    /**
     * Empty when the "id" extra is missing; used to load the entry and, during review, as
     * checkReq.id.
     */
    private var detailId = ""

    private var statusLayoutManager: StatusLayoutManager? = null

    /**
     * Rebuilt on every load and null until the first load succeeds; while it is null, submit does
     * nothing.
     */
    private var moduleItem: PointCheckModuleFragment.ModuleItem? = null

    /**
     * inject comes first so the presenter is set when attachView is called.
     */
    override fun initViews() {
        DaggerPointCheckDetailComponent.builder()
            .setActivityComponent(activityComponent)
            .setModule(PointCheckDetailModule())
            .build().inject(this)
        presenter.attachView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_point_check_detail)
        detailId = intent.getStringExtra("id") ?: ""
        setupViews()
        loadDetail()
    }

    private fun setupViews() {
        val backIv = findViewById<ImageView>(R.id.mBackIv)
        backIv.setVisible(true)
        backIv.onClick2(this)
        findViewById<TextView>(R.id.mTitleTv).text = "节点验收详情"
        tv_result.onClick2(this)
        mSignatrueIv.onClick2(this)
        tv_submit.onClick2(this)

        // Only the failed layout's mBgRCRL view triggers a reload.
        statusLayoutManager = StatusLayoutManager.Builder(ll_root).apply {
            setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                override fun onCustomerChildClick(view: View) {
                    if (view.id == R.id.mBgRCRL) {
                        loadDetail()
                    }
                }
            })
        }.build()
    }

    private fun loadDetail() {
        statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
        // The logged-in user's id, read from preferences, is sent with the request.
        presenter.loadDetail(detailId, AppPrefsUtils.getString("userId"))
    }

    /** The reviewer's part shows only while the entry is editable and waits for a review. */
    private fun isChecking(): Boolean {
        return presenter.editable && (presenter.progress == PointCheckProgress.wait ||
                presenter.progress == PointCheckProgress.continue_wait)
    }

    override fun onDetailLoaded(detail: PointCheckDetailRsp?) {
        val ledger = detail?.data?.nodeLedgerData
        // A null response, or one without ledger data, shows the failed layout.
        if (ledger == null) {
            statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
            return
        }
        statusLayoutManager?.showSuccessLayout()
        tv_project_name.text = ledger.projectName
        tv_category.text = ledger.nodeTypeName
        tv_dept.text = ledger.orgName
        tv_apply_name.text = ledger.sqUserName
        tv_apply_check_time.text = ledger.assignCheckDate
        tv_status.text = ledger.statusName
        tv_status.setTextColor(PointCheckTool.getProgressColor(presenter.progress, this))
        ledger.sqSignatureUrl?.let { ShowImageUtils.loadThumbnail(this, iv_apply_sign, it) }
        // The earlier review remark and the rectification reply are shown read-only.
        val remarks = listOfNotNull(ledger.ysRemark, ledger.rectifyReply).filter { it.isNotEmpty() }
        // Null and empty remarks are dropped, so ysRemark "" with reply "ok" shows just "ok"; when
        // none remain, the view is hidden.
        tv_remark.visibility = if (remarks.isEmpty()) View.GONE else View.VISIBLE
        tv_remark.text = remarks.joinToString("\n")

        // checkResultData is copied into a new mutable list, or passed as null when it is absent.
        moduleItem = PointCheckModuleFragment.ModuleItem.createModuleItem(
            detail?.data?.checkResultData?.toMutableList(),
            null,
            ledger.nodeTypeName,
            presenter.editable,
            presenter.progress
        )
        showModuleFragment(moduleItem!!)

        val checking = isChecking()
        // The result, remark and signature area shows only during review. The submit button also
        // shows at the start stage of an editable entry, where submit sends the module results
        // alone.
        ll_submit.visibility = if (checking) View.VISIBLE else View.GONE
        tv_submit.visibility = if (presenter.editable && (checking ||
                    presenter.progress == PointCheckProgress.start)) View.VISIBLE else View.GONE
        if (checking) {
            // Fetches the user's signatures so that a default one can fill checkReq before submit.
            presenter.loadUserSignInfos(false)
        }
    }

    private fun showModuleFragment(item: PointCheckModuleFragment.ModuleItem) {
        val fragment = PointCheckModuleFragment()
        val bundle = Bundle()
        bundle.putSerializable("item", item)
        fragment.arguments = bundle
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.ll_weidgts_layout, fragment)
        transaction.commit()
    }

    override fun onUserSignInfosLoaded(infos: List<UserSignInfo>?) {
        // The default signature ("0") is used; without one the reviewer signs first.
        infos?.forEach {
            if (it.isDefault == "0") {
                presenter.checkReq.ysSignatureId = it.id
                ShowImageUtils.loadThumbnail(this, mSignatrueIv, it.path)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mBackIv -> finish()
            R.id.tv_result -> showResultSelector()
            R.id.mSignatrueIv -> {
                // A tap opens the signing screen only while no signature id is set; once one is
                // set, the tap does nothing.
                if (TextUtils.isEmpty(presenter.checkReq.ysSignatureId)) {
                    ARouter.getInstance().build("/appcenter/sign_name").navigation(this, signRequestCode)
                }
            }
            R.id.tv_submit -> submit()
        }
    }

    /**
     * The choices come from the presenter; a pick stores its id in checkReq.status and shows its
     * name.
     */
    private fun showResultSelector() {
        val list = presenter.approvalChoices
        if (list.isNullOrEmpty()) {
            RxToast.warning("暂无数据")
            return
        }
        val tempList = ArrayList<ApprovalChoiceBean>()
        tempList.addAll(list)
        val fragment = SelectFragment<ApprovalChoiceBean>()
        fragment.setType(SelectFragment.TYPE.SINGLE)
        fragment.show(supportFragmentManager, SelectFragment::class.java.simpleName)
        fragment.setOnSureListener(object : SelectFragment.OnSureLinstener<ApprovalChoiceBean> {
            override fun onSure(selected: Set<ApprovalChoiceBean>) {
                val choice = selected.first()
                presenter.checkReq.status = choice.id
                tv_result.text = choice.name()
            }
        })
        // The list reaches the fragment through a hop to a background thread and back to the UI
        // thread, so addItems runs after show() has returned.
        Run.onBackground(Action {
            Run.onUiAsync(Action {
                fragment.addItems(tempList)
            })
        })
    }

    /**
     * The module results are checked and sent first; the review itself is sent once they are
     * saved (onSubmitResult).
     */
    private fun submit() {
        val item = moduleItem ?: return
        // A non-null tip means the module input is incomplete, and nothing is sent.
        val errorTip = item.checkResult()
        if (errorTip != null) {
            RxToast.warning(errorTip)
            return
        }
        // During review, a result and a signature are also required; without a signature, for
        // example, the "请签名" warning shows and nothing is sent.
        if (isChecking()) {
            if (presenter.checkReq.status.isNullOrEmpty()) {
                RxToast.warning("请选择验收结果")
                return
            }
            if (presenter.checkReq.ysSignatureId.isNullOrEmpty()) {
                RxToast.warning("请签名")
                return
            }
        }
        presenter.submitModules(item.results())
    }

    override fun onSubmitResult(result: SimpleBeanRsp?) {
        if (result == null) {
            RxToast.error("提交失败")
            return
        }
        // During review, the module save is followed by the review request, whose answer comes to
        // onCheckResult; otherwise the module save alone ends the screen. The remark is read at
        // this moment, not when submit was tapped.
        if (isChecking()) {
            presenter.checkReq.id = detailId
            presenter.checkReq.ysRemark = et_remark.text.toString()
            presenter.checkReq.ysUserId = AppPrefsUtils.getString("userId")
            presenter.checkReq.ysUserName = AppPrefsUtils.getString("nickname")
            presenter.checkPoint(presenter.checkReq)
        } else {
            onCheckResult(result)
        }
    }

    override fun onCheckResult(result: SimpleBeanRsp?) {
        if (result != null) {
            // The caller gets RESULT_OK with an empty Intent, and then the screen closes.
            setResult(Activity.RESULT_OK, Intent())
            RxToast.success("提交成功")
            finish()
        } else {
            RxToast.error("提交失败")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a completed signing reloads the signature list, which onUserSignInfosLoaded scans
        // again for the default.
        if (resultCode == Activity.RESULT_OK && requestCode == signRequestCode) {
            presenter.loadUserSignInfos(true)
        }
    }
}
