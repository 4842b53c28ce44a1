/*
 * Shows the about screen: the installed version, a check of it against the server's latest
 * version, the update history page and the contact page. The presenter is injected and attached in
 * initViews. On creation the screen checks for updates silently, and a tap on the update row
 * repeats the check with isConfirm true so the result is also shown in a dialog. When the server
 * has a newer version, the download dialog first passes through the storage permission check in
 * AboutActivityPermissionsDispatcher, whose rationale and denial callbacks come back to this
 * class.
 */
package com.vellevex.buildoperator.honyuplatform.ui.activity

import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.AppDialogUtil
import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.base.utils.SystemUtils
import com.vellevex.base.widgets.BaseDialog
import com.vellevex.base.widgets.RxToast
import com.vellevex.buildoperator.honyuplatform.R
import com.vellevex.buildoperator.honyuplatform.bean.HistoryVersionRsp
import com.vellevex.buildoperator.honyuplatform.bean.UpdateAppReq
import com.vellevex.buildoperator.honyuplatform.bean.UpdateAppRsp
import com.vellevex.buildoperator.honyuplatform.injection.component.DaggerAboutComponent
import com.vellevex.buildoperator.honyuplatform.injection.module.AboutModule
import com.vellevex.buildoperator.honyuplatform.mvp.contract.AboutContract
import com.vellevex.buildoperator.honyuplatform.mvp.presenter.AboutPresenter
import com.vellevex.buildoperator.honyuplatform.util.UpdateManager
import org.jetbrains.anko.startActivity
import permissions.dispatcher.PermissionRequest

/**
 * 关于页面
 */
class AboutActivity : BaseMvpActivity<AboutPresenter>(), AboutContract.View, View.OnClickListener {

    /**
     * Builds the dialog shown when a confirmed check finds no newer version; its only button
     * closes it through AppDialogUtil.
     */
    private fun createDialogInfo(): BaseDialog {
        val dialogBuilder = BaseDialog.Builder()
        dialogBuilder.setUrl("")
        dialogBuilder.setContent("当前为最新版本")
        dialogBuilder.setBtn2Str("关闭")
        dialogBuilder.setBtn2Listener(View.OnClickListener { AppDialogUtil.closeDialogSafe() })
        return dialogBuilder.build()
    }

    /**
     * The back arrow's clicks go to onClick, which finishes the activity.
     */
    private fun initTitleBar() {
        findViewById<TextView>(R.id.tv_center_title)
                .text = "关于"
        val backView = findViewById<ImageView>(R.id.iv_left_back)
        backView.setVisible(true)
        backView.onClick2(this)
    }

    private fun setupViews(){
        initTitleBar()
        // The version name is read from the installed package, not from the server.
        findViewById<TextView>(R.id.tv_current_num).text=
                    "当前版本 V ${SystemUtils.getVersionName(this)}"
        findViewById<LinearLayout>(R.id.ll_version_update)
                .onClick2(this)
        findViewById<LinearLayout>(R.id.ll_update_history)
                .onClick2(this)
        findViewById<LinearLayout>(R.id.ll_contact_us)
                .onClick2(this)
    }

    /**
     * Only a strictly larger server version_code counts as an update: for example, server 12
     * against local 11 offers the update, but 11 against 11 reports the latest version. isConfirm
     * decides only whether a dialog appears, and the status text changes either way. A null result
     * or apk leaves the screen unchanged.
     */
    override fun showUpdateApp(updateAppRsp: UpdateAppRsp, isConfirm: Boolean) {
        val apkRspModel: UpdateAppRsp.ApkRspModel? = updateAppRsp.result
        if (apkRspModel?.apk != null) {
            val versionCode = SystemUtils.getVersionCode(this)
            val apkInfo: UpdateAppRsp.ApkRspModel.ApkInfo = apkRspModel.apk!!
            if (apkInfo.version_code!! > versionCode) {//判断服务版本是否大于本地版本
                if (isConfirm) {
                    // The update dialog is opened only through the permission check, which may
                    // first show a rationale or ask the system.
                    showUpdateAPKDialogWithPermissionCheck(this,apkInfo)
                }
                findViewById<TextView>(R.id.tv_update_status)
                    .text = "最新版本 V ${apkInfo.version_name}"
                findViewById<TextView>(R.id.tv_new_version).visibility = View.VISIBLE
            } else {
                if (isConfirm) {
                    AppDialogUtil.showDialog(
                        this,
                        createDialogInfo()
                    )
                }
                findViewById<TextView>(R.id.tv_update_status).text = "已是最新版本"
            }
        }
    }

    /**
     * Runs once the presenter has loaded the history. It opens presenter.dataValue when that has
     * text and otherwise the fixed page; a null response opens nothing.
     */
    override fun showHistoryVersions(historyVersioRsp: HistoryVersionRsp?) {
        if (null != historyVersioRsp) {
            if(!TextUtils.isEmpty(presenter.dataValue)){
                openHistoryPage(presenter.dataValue!!)
            }else{
                openHistoryPage("http://lps.eqxiul.com/ls/scMrsTE8")
            }
        }
    }

    /**
     * Routes through ARouter to the page registered at /appcenter/web, passing the title and url
     * as string extras.
     */
    fun openHistoryPage(url :String){
        ARouter.getInstance().build("/appcenter/web")
                    .withString("title", "更新历史")
                    .withString("url", url)
                    .navigation()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_left_back -> this@AboutActivity.finish()
            R.id.ll_version_update -> checkUpdate(true)
            // The cached dataValue is reused when present, so the history is requested from the
            // presenter only while it is empty.
            R.id.ll_update_history -> {
                if(!TextUtils.isEmpty(presenter.dataValue)){
                    openHistoryPage(presenter.dataValue!!)
                }else{
                    presenter.loadHistoryVersion()
                }
            }
            R.id.ll_contact_us -> startActivity<ContactUsActivity>()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        setupViews()
        // The check on open passes false, so only the status text changes and no dialog pops up.
        checkUpdate(false)

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The argument types match the top-level function in AboutActivityPermissionsDispatcher
        // rather than this method, so this forwards the result instead of recursing.
        onRequestPermissionsResult(this,requestCode, grantResults)
    }

    /**
     * attachView must follow inject, because the presenter is only set by the Dagger component
     * built here.
     */
    override fun initViews() {
        DaggerAboutComponent.builder()
            .activityComponent(activityComponent)
            .aboutModule(AboutModule())
            .build()
            .inject(this)
        presenter.attachView(this)
    }

    /**
     * Reads the token from AppPrefsUtils on every call and hands it to the presenter along with
     * isConfirm.
     */
    fun checkUpdate(isConfirm: Boolean) {
        presenter.checkUpdate(UpdateAppReq(
            AppPrefsUtils.getString("token")), isConfirm)
    }

    /**
     * A missing apkFilePath is passed on as an empty string, and the last argument is true only
     * when force_update equals 1.
     */
    fun showUpdateAPKDialog(apk: UpdateAppRsp.ApkRspModel.ApkInfo) {
        val updateManager = UpdateManager(this)
        updateManager.showUpdateDialog(
            apk.version_name,
            apk.contents,
            apk.apkFilePath ?: "",
            apk.force_update == 1
        )
    }

    /**
     * Called when the system says a rationale should be shown before asking again for storage.
     */
    fun showStorageRationale(request: PermissionRequest) {
        val permissionMessage = getString(R.string.str_permissions_storage)
        showDialog(permissionMessage, request)
    }

    /**
     * Not cancelable, so the user must pick a button: allow asks for the permissions again, deny
     * ends the request through showPermissionDenied.
     */
    fun showDialog(message: String, request: PermissionRequest) {
        val builder = AlertDialog.Builder(this)
        builder.setPositiveButton(R.string.str_permission_allow) { _, _ ->
            request.proceed()
        }
        builder.setNegativeButton(R.string.str_permission_deny) { _, _ ->
            request.cancel()
        }
        builder.setCancelable(false)
        builder.setMessage(message)
        builder.show()
    }

    /**
     * Shown after a denial that can still be asked again, and on the rationale dialog's deny
     * button.
     */
    fun showPermissionDenied() {
        RxToast.showToast("读写权限已被拒绝，请到系统设置-应用里开启")
    }

    /**
     * Shown when the denial leaves no rationale to show, meaning the system will not ask again.
     */
    fun showPermissionDeniedForever() {
        RxToast.showToast("读写权限已被拒绝，下次不在询问")
    }

}
