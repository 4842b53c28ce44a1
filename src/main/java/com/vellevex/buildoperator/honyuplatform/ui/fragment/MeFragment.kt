/*
 * Builds the user's profile tab. Name and phone come from saved preferences, the portrait is
 * fetched through the presenter, and a badge counts rows stored locally in the question, reply and
 * work tables. A set of rows each open another screen or action. Dagger injection in initViews
 * supplies mPresenter and attaches this view; onResume asks the presenter for the portrait path,
 * and the answer comes back through showHeaderPath. The scan row passes a camera permission check
 * before the scanner is started for a result, and onActivityResult turns that result into a
 * preview page.
 */
package com.vellevex.buildoperator.honyuplatform.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.annotation.StringRes
import android.support.v7.app.AlertDialog
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import com.alibaba.android.arouter.launcher.ARouter
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.vellevex.base.bean.Event
import com.vellevex.base.common.AppManager
import com.vellevex.base.db.model.QuestionModel
import com.vellevex.base.db.model.ReplyModel
import com.vellevex.base.db.model.WorkModel
import com.vellevex.base.ext.onClick
import com.vellevex.base.provider.common.executeIfLoggedIn
import com.vellevex.base.provider.common.logout
import com.vellevex.base.ui.fragment.BaseMvpFragment
import com.vellevex.base.utils.AppDialogUtil
import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.base.utils.ImageHostUtils
import com.vellevex.base.widgets.BaseDialog
import com.vellevex.base.widgets.RxToast
import com.vellevex.buildoperator.honyuplatform.R
import com.vellevex.buildoperator.honyuplatform.bean.MyHeaderPathRsp
import com.vellevex.buildoperator.honyuplatform.injection.component.DaggerMyFragmentComponent
import com.vellevex.buildoperator.honyuplatform.injection.module.MyFragmentModule
import com.vellevex.buildoperator.honyuplatform.mvp.contract.MyFragmentContract
import com.vellevex.buildoperator.honyuplatform.mvp.presenter.MyFragmentPresenter
import com.vellevex.buildoperator.honyuplatform.ui.activity.AboutActivity
import com.vellevex.buildoperator.honyuplatform.ui.activity.AidActivity
import com.vellevex.buildoperator.honyuplatform.ui.activity.ScanCaptureActivity
import com.vellevex.buildoperator.honyuplatform.ui.activity.SignatureListActivity
import com.vellevex.buildoperator.honyuplatform.util.AppConfigManager
import com.vellevex.project.tools.UMShareManager
import com.vellevex.project.ui.activity.FunctionVideo.activity.FunctionVideoListActivity
import com.vellevex.project.ui.activity.PreviewFileActivity
import com.vellevex.project.utils.ShowImageUtils
import com.jwsd.libzxing.QRCodeManager
import com.raizlabs.android.dbflow.sql.language.SQLite

import kotlinx.android.synthetic.main.fragment_me.*

import org.jetbrains.anko.support.v4.startActivity
import org.jetbrains.anko.support.v4.startActivityForResult

import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions

/**
 * The annotation makes PermissionsDispatcher supply scanQRWithPermissionCheck and the two-argument
 * onRequestPermissionsResult used below; both route to the methods annotated for the camera
 * permission.
 */
@RuntimePermissions
class MeFragment : BaseMvpFragment<MyFragmentPresenter>(), MyFragmentContract.View, View.OnClickListener {
    /**
     * Marks scanner results in onActivityResult; results with any other request code are handed to
     * QRCodeManager instead.
     */
    private val scanRequestCode = 12231
    /**
     * Runs on every return to this tab, so the portrait is reloaded each time. Both visibility
     * branches are set explicitly, so a change of admin status between resumes is reflected.
     */
    override fun onResume() {
        super.onResume()
        // The stored phone is the key the presenter uses to look up the portrait path.
        mPresenter.loadHeaderPath(AppPrefsUtils.getString("phone"))
        if (AppManager.isAdmin()) {
            ll_invite.visibility = View.GONE
            ll_my_info.visibility = View.GONE
        } else {
            ll_invite.visibility = View.VISIBLE
            ll_my_info.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * The suppression covers the badge text, which is built directly from a number rather than
     * from a resource.
     */
    @SuppressLint("SetTextI18n")
    private fun setupViews() {
        initTitle()
        tv_name.text = AppPrefsUtils.getString("nickname")
        tv_phone.text = AppPrefsUtils.getString("phone")
        im_portrait.onClick(this)
        ll_my_info.onClick(this)
        ll_aid.onClick(this)
        ll_autograph.onClick(this)
        ll_about.onClick(this)
        ll_quit.onClick(this)
        ll_scan.onClick(this)
        ll_work_buffer.onClick(this)
        ll_my_folder.onClick(this)
        ll_account_security.onClick(this)
        ll_invite.onClick(this)
        ll_function_video.onClick(this)
        // The badge shows the sum of the three table counts. For example, 2 questions, 1 reply and
        // 0 work rows display "3".
        val questionCount = SQLite.selectCountOf().from(QuestionModel::class.java).count()
        val replyCount = SQLite.selectCountOf().from(ReplyModel::class.java).count()
        val jobCount = SQLite.selectCountOf().from(WorkModel::class.java).count()
        mCountTv.text = "${questionCount+replyCount+jobCount}"
        // Refresh the pending count whenever the local database changes
        Bus.observe<Event.Db>().subscribe {
            // All three tables are recounted rather than adjusted, so an Event.Db from a change to
            // any one of them still yields a correct total.
            val questionCount = SQLite.selectCountOf().from(QuestionModel::class.java).count()
            val replyCount = SQLite.selectCountOf().from(ReplyModel::class.java).count()
            val jobCount = SQLite.selectCountOf().from(WorkModel::class.java).count()
            mCountTv.text = "${questionCount+replyCount+jobCount}"
        }.registerInBus(this)
    }

    /**
     * One dispatcher serves every row registered in setupViews; any other view id is ignored.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.im_portrait -> executeIfLoggedIn { }
            R.id.ll_about -> startActivity<AboutActivity>()
            R.id.ll_account_security -> ARouter.getInstance().build("/userCenter/accountSecurity").navigation()
            R.id.ll_aid -> startActivity<AidActivity>()
            R.id.ll_autograph -> startActivity<SignatureListActivity>()
            // The enum value travels as a serializable extra under the key "type", so the video
            // list opens with its "all" filter.
            R.id.ll_function_video -> ARouter.getInstance().build("/projectCenter/functionVideo").withSerializable("type", FunctionVideoListActivity.Companion.FunctionVideoType.all).navigation()
            R.id.ll_invite -> {
                // If the app checked by isWeChatInstalled is present, a web page is shared whose
                // text begins with the user's nickname. Otherwise a dialog offers to download that
                // app.
                if (AppConfigManager.isWeChatInstalled(context!!)) {
                    val title = "工匠兔下载"
                    val content = AppPrefsUtils.getString("nickname") + "邀请您加入工匠兔，请您下载并安装\"工匠兔\"app"
                    val url = "http://www.app.example/weixin/#/loadTool"
                    UMShareManager.getInstance().shareWebPage(activity, title, content, null, url)
                } else {
                    val dialog = createInstallWeiXinDialog()
                    AppDialogUtil.showDialog(context!!, dialog)
                }
            }
            R.id.ll_my_folder -> ARouter.getInstance().build("/appcenter/myFolder").navigation()
            R.id.ll_my_info -> ARouter.getInstance().build("/userCenter/myInfo").navigation()
            // Logging out is never immediate; it waits for confirmation in the dialog.
            R.id.ll_quit -> {
                val dialog = createQuitDialog()
                AppDialogUtil.showDialog(context!!, dialog)
            }
            R.id.ll_scan -> scanQRWithPermissionCheck()
            R.id.ll_work_buffer -> ARouter.getInstance().build("/projectCenter/worklist").navigation()
        }
    }

    /**
     * Cancel only closes the dialog. Confirm closes it, deletes every row of the three tables, and
     * only then calls logout, so the next account starts with an empty badge.
     */
    private fun createQuitDialog() = BaseDialog.Builder().run {
        setUrl("")
        setContent(getString(R.string.str_quit_current_account))
        setBtn1Str(getString(R.string.str_cancel))
        setBtn1Listener {
            AppDialogUtil.closeDialogSafe()
        }
        setBtn2Str(getString(R.string.str_sure))
        setBtn2Listener {
            AppDialogUtil.closeDialogSafe()
            SQLite.delete().from(QuestionModel::class.java).execute()
            SQLite.delete().from(ReplyModel::class.java).execute()
            SQLite.delete().from(WorkModel::class.java).execute()
            logout()
        }
        build()
    }

    /**
     * Cancel only closes the dialog; the second button closes it and then opens the store search.
     */
    private fun createInstallWeiXinDialog() = BaseDialog.Builder().run {
        setUrl("")
        setContent(getString(R.string.str_install_wei_xin))
        setBtn1Str(getString(R.string.str_cancel))
        setBtn1Listener {
            AppDialogUtil.closeDialogSafe()
        }
        setBtn2Str(getString(R.string.str_to_download))
        setBtn2Listener {
            AppDialogUtil.closeDialogSafe()
            openAppMarket()
        }
        build()
    }

    /**
     * resolveActivity checks that some installed app can handle the store URI before starting it.
     * This avoids an ActivityNotFoundException on devices without a store and shows a toast
     * instead.
     */
    private fun openAppMarket() {
        val uri = Uri.parse("market://search?q=微信")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (intent.resolveActivity(context!!.packageManager) != null) {
            startActivity(intent)
        } else {
            RxToast.normal("无法跳转应用市场")
        }
    }

    /**
     * Looks up the title inside the inflated layout, so it must run after the view exists, which
     * calling it from onViewCreated provides.
     */
    private fun initTitle() {
        (getView()?.findViewById<View>(R.id.txtViewTitle) as TextView).text = "我的"
    }

    /**
     * inject must come before attachView, because mPresenter is only assigned by the injection.
     */
    override fun initViews() {
        val component = DaggerMyFragmentComponent.builder()
                .activityComponent(activityComponent)
                .myFragmentModule(MyFragmentModule())
                .build()
        component.inject(this)
        mPresenter.attachView(this)
    }

    /**
     * super is called for its side effects; its returned view is discarded in favour of this
     * fragment's own layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_me, container, false)
    }

    /**
     * Shown when the camera permission was denied before, so the user is told why before being
     * asked again.
     */
    @OnShowRationale(Manifest.permission.CAMERA)
    fun showRationale(request: PermissionRequest) {
        showRationaleDialog(R.string.dialog_tips_permission_read_phone_status, request)
    }

    /**
     * The dialog cannot be cancelled, so the request always ends in proceed, which asks the system
     * again, or cancel, which leads to showPermissionDenied.
     */
    fun showRationaleDialog(@StringRes messageResId: Int, request: PermissionRequest) {
        AlertDialog.Builder(activity!!)
                .setPositiveButton(R.string.button_allow) { _, _ -> request.proceed() }
                .setNegativeButton(R.string.button_deny) { _, _ -> request.cancel() }
                .setCancelable(false)
                .setMessage(messageResId)
                .show()
    }

    /**
     * Only reached once the camera permission is granted. The scanner's result returns under
     * scanRequestCode.
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    fun scanQR() {
        startActivityForResult<ScanCaptureActivity>(scanRequestCode, "type" to 1)
    }

    /**
     * Runs when the user refuses the permission this time.
     */
    @OnPermissionDenied(Manifest.permission.CAMERA)
    fun showPermissionDenied() {
        Toast.makeText(activity, "不被允许", Toast.LENGTH_SHORT).show()
    }

    /**
     * Runs when the user has chosen never to be asked again, so later scan taps land here without
     * a prompt.
     */
    @OnNeverAskAgain(Manifest.permission.CAMERA)
    fun showPermissionDeniedNeverAsk() {
        Toast.makeText(activity, "不被允许，下次不再询问", Toast.LENGTH_SHORT).show()
    }

    /**
     * The forward is needed for the annotated permission methods to run after the system prompt
     * closes.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * A null intent returns early, so a cancelled scan does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) return
        if (requestCode == scanRequestCode) {
            var contents = data.getStringExtra("result") ?: ""
            if (TextUtils.isEmpty(contents) || (!contents.contains("http://") && !contents.contains("https://"))) {
                RxToast.error("无法解析扫描结果，请重试！")
            } else {
                val phone = AppPrefsUtils.getString("phone")
                val userId = AppPrefsUtils.getString("userId")
                val param = "phone=$phone&userId=$userId"
                // Only links to the host named here get the user parameters. For example,
                // ".../page" becomes ".../page?phone=P&userId=U", while ".../page?a=1" becomes
                // ".../page?a=1&phone=P&userId=U". Links to other hosts open unchanged.
                if (Uri.parse(contents).host == "www.app.example") {
                    contents = if (contents.contains("?")) "$contents&$param" else "$contents?$param"
                }
                PreviewFileActivity.startPreview(
                        context!!,
                        contents,
                        ""
                )
            }
        } else {
            // Results that are not from the scan are passed to QRCodeManager after binding it to
            // the current activity.
            QRCodeManager.getInstance().run {
                with(activity)
                onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * A null response or empty data returns without touching the portrait, so the current image
     * stays. Otherwise the path is turned into a full image URL and loaded as a circle, with
     * default_portrait as the placeholder.
     */
    override fun showHeaderPath(rsp: MyHeaderPathRsp?) {
        if (rsp == null || TextUtils.isEmpty(rsp.data)) {
            return
        }
        val url = ImageHostUtils.resolveImageUrl(rsp.data!!)
        ShowImageUtils.loadCircleImage(context!!, im_portrait, url, R.drawable.default_portrait)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
