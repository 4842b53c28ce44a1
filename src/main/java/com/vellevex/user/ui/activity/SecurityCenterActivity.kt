/*
 * Shows the account and security screen, with rows for WeChat binding, password change, the two
 * agreement pages and account deletion. On start it asks the presenter for security info, whose
 * status sets both the bind label and the wxBound flag. Tapping the WeChat row opens a confirm
 * dialog whose status, 4 to bind or 5 to unbind, starts either WeChat authorisation or the SMS
 * login screen. An auth code comes back through requestWxLogin; the network callback signals
 * WXAuthHandler, which calls handleWeChatAuthResult on the main thread. The SMS screen replies
 * through onActivityResult, which stores the token and updates the bind label.
 */
package com.vellevex.user.ui.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.common.AppManager
import com.vellevex.base.db.model.QuestionModel
import com.vellevex.base.db.model.ReplyModel
import com.vellevex.base.db.model.WorkModel
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.AppDialogUtil
import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.base.widgets.BaseDialog
import com.vellevex.base.widgets.LoadingDialog
import com.vellevex.base.widgets.RxToast
import com.vellevex.user.R
import com.vellevex.user.Tools.WXLoginInterface
import com.vellevex.user.Tools.WXLoginManager
import com.vellevex.user.bean.LoginRsp
import com.vellevex.user.injection.component.DaggerSecurityCenterComponent
import com.vellevex.user.injection.module.SecurityCenterModule
import com.vellevex.user.mvp.contract.SecurityCenterContract
import com.vellevex.user.mvp.presenter.SecurityCenterPresenter
import com.raizlabs.android.dbflow.sql.language.SQLite
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.jetbrains.anko.startActivity
import java.io.IOException
import java.lang.ref.WeakReference

@Route(path = "/userCenter/accountSecurity")
class SecurityCenterActivity : BaseMvpActivity<SecurityCenterPresenter>(),
    SecurityCenterContract.View, WXLoginInterface, View.OnClickListener {

    /**
     * Set by requestWxLogin and dismissed later by the failure callback or by
     * handleWeChatAuthResult; null until the first auth code arrives.
     */
    private var loadingDialog: Dialog? = null
    /**
     * Mirrors the bind label; onClick reads it to choose between the bind dialog (status 4) and
     * the unbind dialog (status 5).
     */
    private var wxBound = false
    /**
     * Request code that links startLoginSmsActivity to the branch in onActivityResult.
     */
    private val LOGIN_SMS_REQUEST_CODE = 12111
    /**
     * Created during construction on the main thread, so the no-argument Handler binds to the main
     * looper and its messages run there.
     */
    private val mWxHandler = WXAuthHandler(this)

    /**
     * messageCode is the what value shared by requestWxLogin and WXAuthHandler; its setter is
     * private, so outside code can only read it.
     */
    companion object {
        var messageCode = 101023
            private set
    }

    /**
     * Status 1 in the security-info response marks WeChat as bound; any other status as not bound.
     */
    override fun onCheckSecurity(t: SimpleBeanRsp) {
        setWeChatBindStatus(t.status == 1)
    }

    /**
     * Builds the confirm dialog for the WeChat row. Cancel only closes it. Confirm closes it and
     * deletes every row of the three local tables; then status 5 opens the SMS screen and status 4
     * starts WeChat authorisation, while any other status only clears the tables.
     */
    private fun createQuitDialogInfo(content:String, status: Int): BaseDialog {
        val builder = BaseDialog.Builder()
        builder.setUrl("")
        builder.setContent(content)
        builder.setBtn1Str(getString(R.string.str_cancel))
        builder.setBtn1Listener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                AppDialogUtil.closeDialogSafe()
            }
        })
        builder.setBtn2Str(getString(R.string.str_sure))
        builder.setBtn2Listener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                AppDialogUtil.closeDialogSafe()
                // 清空数据库
                SQLite.delete().from(QuestionModel::class.java).execute()
                SQLite.delete().from(ReplyModel::class.java).execute()
                SQLite.delete().from(WorkModel::class.java).execute()

                if(status==5){
                    startLoginSmsActivity(status)
                }else if(status==4){
                    WXLoginManager.requestAuth(this@SecurityCenterActivity)
                }
            }
        })
        return builder.build()
    }

    override fun requestWxLogin(wxCode: String?) {
        loadingDialog = LoadingDialog.show(this, true)
        val wxLoginManager = WXLoginManager.getManager()
        // The callback runs on an OkHttp worker thread, so both paths go through mWxHandler to
        // reach the main thread before touching UI. onResponse only sends the signal; the outcome
        // is read from the manager's result in handleWeChatAuthResult.
        wxLoginManager.loginByCode(wxCode, object : Callback {
            override fun onResponse(call: Call, response: Response) {
                    val msg = Message.obtain()
                    msg.what = messageCode
                mWxHandler.sendMessage(msg)
            }

            override fun onFailure(call: Call, e: IOException) {
                mWxHandler.post {
                    LoadingDialog.dismiss(loadingDialog)
                    RxToast.normal("微信授权失败")
                }
            }
        })
    }


    /**
     * Only a RESULT_OK reply to the SMS request counts. A missing status extra defaults to 4.
     * Status 4 stores the returned token, or an empty string if it is null, marks WeChat bound and
     * resets the manager; status 5 marks it unbound. A null intent leaves status null, so nothing
     * changes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == LOGIN_SMS_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val status = data?.getIntExtra("status", 4)
            if (status == 4) {
                val loginResult = data?.getParcelableExtra<Parcelable>("result") as LoginRsp
                AppPrefsUtils.putString("token", loginResult.token ?: "")
                setWeChatBindStatus(true)
                WXLoginManager.getManager().reset()
            }
            if (status == 5) {
                setWeChatBindStatus(false)
            }
        }
    }

    /**
     * The back icon is routed to onClick, which finishes the screen.
     */
    private fun initTitleBar() {
        findViewById<TextView>(R.id.mTitleTv).text = "账号与安全"
        findViewById<ImageView>(R.id.mBackIv).also {
            setVisible(it, true)
            it.onClick2(this)
        }
    }

    /**
     * These three rows are made visible whatever their layout default is.
     */
    private fun showAccountItems() {
        findViewById<LinearLayout>(R.id.ll_delete_account).setVisibility(View.VISIBLE)
        findViewById<LinearLayout>(R.id.ll_user_protocal).setVisibility(View.VISIBLE)
        findViewById<LinearLayout>(R.id.ll_policy_protocal).setVisibility(View.VISIBLE)
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.mBackIv -> {
                finish()
            }
            // Opens the /userCenter/forgetPwd route with status 1 and the change-password title.
            R.id.ll_modify_pwd -> {
                ARouter.getInstance().build("/userCenter/forgetPwd")
                    .withString("title", "修改密码").withInt("status", 1).navigation()
            }
            R.id.ll_we_chat -> {
                val content: String
                val status: Int
                // Example: when wxBound is true this picks the unbind text with status 5; when
                // false, the bind prompt with status 4.
                if (wxBound) {
                    content = "解绑微信后您将无法使用微信登陆工匠兔，您确定要解绑吗？"
                    status = 5
                } else {
                    content = "您当前未绑定微信，是否前往绑定？"
                    status = 4
                }
                var dialog = createQuitDialogInfo(content, status)
                AppDialogUtil.showDialog(this@SecurityCenterActivity, dialog)

            }
            R.id.ll_user_protocal -> {  // 用户协议
                ARouter.getInstance().build("/appcenter/web").withString("title", "用户协议")
                    .withString("url", AppManager.getUserProtocolUrl()).navigation()
            }
            R.id.ll_policy_protocal -> { // 隐私协议
                ARouter.getInstance().build("/appcenter/web").withString("title", "隐私协议")
                    .withString("url", AppManager.getPrivacyUrl()).navigation()
            }
            R.id.ll_delete_account -> { // 注销账户
                startActivity<UnregisterActivity>()
            }
        }
    }


    /**
     * The presenter must already be injected (see initViews) before loadSecurityInfo runs; its
     * reply arrives in onCheckSecurity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_security)
        findViewById<LinearLayout>(R.id.ll_we_chat).onClick2(this)
        findViewById<LinearLayout>(R.id.ll_modify_pwd).onClick2(this)
        findViewById<LinearLayout>(R.id.ll_user_protocal).onClick2(this)
        findViewById<LinearLayout>(R.id.ll_policy_protocal).onClick2(this)
        findViewById<LinearLayout>(R.id.ll_delete_account).onClick2(this)
        initTitleBar()
        showAccountItems()
        presenter.loadSecurityInfo()
        // Registers this screen so requestWxLogin receives the WeChat auth code.
        WXLoginManager.getManager().listener = this
    }

    /**
     * Clears the listener only if it still points here, so a screen that registered later keeps
     * its registration.
     */
    override fun onDestroy() {
        if (WXLoginManager.getManager().listener === this) {
            WXLoginManager.getManager().listener = null
        }
        super.onDestroy()
    }

    override fun initViews() {
        DaggerSecurityCenterComponent.builder().activityComponent(activityComponent)
            .securityCenterModule(SecurityCenterModule()).build().run {
                inject(this@SecurityCenterActivity)
            }
        presenter.attachView(this)
    }

    /**
     * Holds the activity weakly so a pending message does not keep a finished screen alive. If the
     * activity is gone, get returns null and the message is dropped; messages with any other what
     * value are ignored.
     */
    private class WXAuthHandler(activity: SecurityCenterActivity) : Handler() {

        private val activityRef: WeakReference<SecurityCenterActivity> = WeakReference(activity)

        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            val activity = activityRef.get()
            if (msg?.what == messageCode){
                run {
                    activity?.handleWeChatAuthResult()
                }
            }
        }
    }

    /**
     * Runs on the main thread after a WeChat login response and always dismisses the loading
     * dialog first. On success nothing more happens here. On failure, code 205 opens the SMS
     * screen with status 4; any other code toasts the server message, or a fallback text when that
     * message is empty.
     */
    fun handleWeChatAuthResult() {
        LoadingDialog.dismiss(loadingDialog)
        val wxLoginManager = WXLoginManager.getManager()
        if (!wxLoginManager.result.isSuccess) {
            if (wxLoginManager.result.code == 205) {
                // 返回 205 时转到短信登录页
                startLoginSmsActivity(4)
            } else {
                //展示错误信息
                if (!TextUtils.isEmpty(wxLoginManager.result.message)) {
                    RxToast.normal(wxLoginManager.result.message?.toString() ?: "")
                } else {
                    RxToast.normal("微信授权失败")
                }
            }
        }
    }

    /**
     * Keeps the label and wxBound in step, so the dialog chosen in onClick matches what the screen
     * shows.
     */
    private fun setWeChatBindStatus(bind: Boolean) {
        if (bind) {
            findViewById<TextView>(R.id.tv_we_chat_bind_status).setText("已绑定")

        } else {
            findViewById<TextView>(R.id.tv_we_chat_bind_status).setText("未绑定")

        }
        wxBound = bind
    }

    /**
     * The reply comes back to onActivityResult under LOGIN_SMS_REQUEST_CODE, and the status it
     * carries decides the bind label.
     */
    private fun startLoginSmsActivity(status: Int) {
        val intent = Intent(this, LoginSMSActivity::class.java)
        intent.putExtra("status", status)
        intent.putExtra("wx_bind_status", 2)
        startActivityForResult(intent, LOGIN_SMS_REQUEST_CODE)
    }
}
