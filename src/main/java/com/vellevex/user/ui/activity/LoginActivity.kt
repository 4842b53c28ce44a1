/*
 * Runs the login screen, which has three ways to sign in: a mobile and password form sent through
 * LoginPresenter, an SMS login screen opened for a result, and a WX authorization flow. The WX
 * network reply is passed back to the main thread through a Handler. Every successful path ends in
 * saveLoginResult, which writes the token and user fields to AppPrefsUtils, routes to the main
 * screen and finishes. After a password login, saveAccount also stores up to five recent name and
 * password pairs as JSON, and the drop-down popup reads them back to refill the form. onCreate
 * registers this activity as the WXLoginManager listener, and onDestroy clears pending handler
 * messages and releases the manager.
 */
package com.vellevex.user.ui.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.Parcelable
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.InputType
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.base.utils.SystemUtils
import com.vellevex.base.widgets.CustomPopWindow
import com.vellevex.base.widgets.LoadingDialog
import com.vellevex.base.widgets.RxToast
import com.vellevex.user.R
import com.vellevex.user.Tools.WXLoginInterface
import com.vellevex.user.Tools.WXLoginManager
import com.vellevex.user.bean.AccountBean
import com.vellevex.user.bean.LoginReq
import com.vellevex.user.bean.LoginRsp
import com.vellevex.user.injection.component.DaggerLoginComponent
import com.vellevex.user.injection.module.LoginModule
import com.vellevex.user.mvp.contract.LoginContract
import com.vellevex.user.mvp.presenter.LoginPresenter

import java.io.IOException
import java.lang.ref.WeakReference

import kotlinx.android.synthetic.main.activity_login.*

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.jetbrains.anko.startActivity

/**
 * Registered with ARouter under this path so other modules can navigate here by path alone.
 */
@Route(path = "/userCenter/login")
class LoginActivity: BaseMvpActivity<LoginPresenter>(), LoginContract.View, WXLoginInterface, View.OnClickListener {

    /**
     * Holds the account drop-down so the item click in setupAccountList can dismiss it. It is
     * replaced each time the popup is shown.
     */
    private var popWindow: CustomPopWindow? = null

    private fun showAccountPopup(list: MutableList<AccountBean>) {
        val contentView = LayoutInflater.from(this).inflate(R.layout.item_recycler_base, null)
        setupAccountList(contentView, list)
        // A new popup is built on every call, sized to the width of mMobileEt and anchored
        // directly below it. It is not focusable, so the text field keeps input focus.
        val popupWindowBuilder = CustomPopWindow.PopupWindowBuilder(this)
        popupWindowBuilder.setView(contentView)
        popupWindowBuilder.setFocusable(false)
        popupWindowBuilder.size(mMobileEt.width, ViewGroup.LayoutParams.WRAP_CONTENT)
        popWindow = popupWindowBuilder.create()
        popWindow!!.showAsDropDown(mMobileEt, 0, 0)
    }

    /**
     * Common end point of the password, SMS and WX logins. A null response returns at once and
     * nothing is stored.
     */
    private fun saveLoginResult(rsp: LoginRsp?) {
        rsp ?: return
        hideKeyboard()
        RxToast.success("登录成功")
        AppPrefsUtils.putString("token", rsp.token ?: "")
        AppPrefsUtils.putString("pushId", rsp.userInfo?.pushId ?: "")
        // isBinded is derived from pushId rather than read from the response. It is true only when
        // pushId is non-null and non-empty.
        AppPrefsUtils.putBoolean("isBinded", rsp.userInfo?.pushId.isNullOrEmpty().not())
        AppPrefsUtils.putString("nickname", rsp.userInfo?.nickname ?: "")
        //手机号
        AppPrefsUtils.putString("phone", rsp.userInfo?.phone ?: "")
        //用户ID
        AppPrefsUtils.putString("userId", rsp.userInfo?.userId ?: "")
        Log.e("SMSLogUserId:", rsp.userInfo?.userId ?: "")
        // Stores only the number of authority menu entries. When authorityMenu is null, the
        // previously stored value is left in place.
        rsp.authorityMenu?.let { AppPrefsUtils.putInt("bottom_menu", it.size) }
        ARouter.getInstance().build("/appcenter/main").navigation()
        // Removes the login screen so that pressing back on the main screen does not return here.
        finish()
    }

    /**
     * 获取本地保存的用户名列表
     */
    private fun getAccountPassword(): ArrayList<AccountBean> {
        // Reads the same "accout" key that saveAccount writes, so the spelling must match in both
        // places.
        val accountStr = AppPrefsUtils.getString("accout")
        var accountList: ArrayList<AccountBean> = arrayListOf()

        if (!TextUtils.isEmpty(accountStr)) {
            try {
                accountList = Gson()
                        .fromJson<Any>(accountStr,
                                object : TypeToken<List<AccountBean>>() {}.type) as ArrayList<AccountBean>
            } catch (e: Exception) {
                // Malformed stored JSON is treated as no saved accounts, so the popup shows an
                // empty list instead of failing.
                accountList = arrayListOf()
            }
        }
        return accountList
    }

    /**
     * 保存当前用户名密码到本地
     */
    private fun saveAccount() {
        val currentName = mMobileEt.text.trim().toString()
        val currentPwd = mPwdEt.text.trim().toString()

        // Removes any earlier entry with the same name, then inserts the current one at the front.
        // The list stays most-recent-first with no duplicate names: saving B over [A, B, C] gives
        // [B, A, C].
        val savedAccounts = getAccountPassword()
        savedAccounts.iterator().let {
            while (it.hasNext()) {
                if (it.next().name == currentName) {
                    it.remove()
                }
            }
        }
        savedAccounts.add(0, AccountBean(currentName, currentPwd))

        // Caps the stored list at five entries. With six entries after the insert, the one at
        // index 5 (the oldest) is dropped.
        val streakList = if (savedAccounts.size > 5) savedAccounts.subList(0, 5) else savedAccounts
        val json: String

        // Serialization failures are ignored, and the previously stored list stays unchanged.
        try {
            json = Gson().toJson(streakList)
            AppPrefsUtils.putString("accout", json)
        } catch (e: Exception) {
        }
    }

    private var passwordVisible = false
//  微信用的
    private var loadingDialog: Dialog? = null
    /**
     * Receives the authorization code through WXLoginInterface. The loading dialog shown here is
     * dismissed either in the failure branch or in onWxAuthResult.
     */
    override fun requestWxLogin(code: String) {
        loadingDialog = LoadingDialog.show(this, true)
        WXLoginManager.getManager().loginByCode(code, object : Callback {
            // OkHttp calls back off the main thread, so the toast and dismiss are posted with
            // runOnUiThread.
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread {
                    LoadingDialog.dismiss(loadingDialog)
                    RxToast.error("微信授权失败")
                }
            }

            // HTTP error statuses also arrive here rather than in onFailure. The body is not read
            // in this method; only a message is posted, and onWxAuthResult reads the outcome from
            // WXLoginManager.getResult().
            override fun onResponse(call: Call, response: Response) {
                val message = Message.obtain()
                message.what = authWhat
                authHandler.sendMessage(message)
            }
        })
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        hideKeyboard()
        // Only a RESULT_OK reply to the request made in openSmsLogin counts as a login, and its
        // LoginRsp comes from the "result" extra.
        if (requestCode == REQUEST_CODE_LOGIN && resultCode == Activity.RESULT_OK) {
            val result = data?.getParcelableExtra<Parcelable>("result") as LoginRsp
            saveLoginResult(result)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mLoginBtn->{
                // Inputs are trimmed before the empty checks, so whitespace-only entries are
                // rejected.
                val mobile = mMobileEt.text.trim().toString()
                if (TextUtils.isEmpty(mobile)) {
                    RxToast.error("手机号不能为空")
                    return
                }
                val password = mPwdEt.text.trim().toString()
                if (TextUtils.isEmpty(password)) {
                    RxToast.error("密码不能为空")
                    return
                }
                // The request carries a device id from SystemUtils.generateUuid plus the fixed
                // "android_tool" argument. Success comes back through onLogin.
                presenter.login(LoginReq(mobile, password, SystemUtils.generateUuid(this)), "android_tool")
            }
            R.id.ln_expand->{
                val userName = getAccountPassword()
                showAccountPopup(userName)
            }
            R.id.logo -> {
                // Ten logo taps open HostConfigActivity and reset the counter. Nothing else resets
                // the count, so the taps may be spread across any length of time.
                logoClickCount++
                if (logoClickCount >= 10) {
                    logoClickCount = 0
                    startActivity<HostConfigActivity>()
                }
            }
            R.id.tv_forget_pwd -> {
                startActivity<ForgetPwdActivity>("title" to "忘记密码")
            }

            R.id.ll_register -> {
                startActivity<RegisterActivity>()
            }
            R.id.btn_we_chat_login -> {
                Log.e("btn_we_chat_login","click")
                WXLoginManager.requestAuth(this)
            }
            R.id.ln_eye->{
                // Switches between the visible-password and password input types. setSelection
                // then keeps the cursor at the end of the text after the type change.
                passwordVisible = !passwordVisible
                if (passwordVisible) {
                    img_eye.setImageResource(R.drawable.eye_open)
                    mPwdEt.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                } else {
                    img_eye.setImageResource(R.drawable.eye_close)
                    mPwdEt.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
                mPwdEt.setSelection(mPwdEt.text.length)
            }
            R.id.tv_sms_login -> {
                // Opens the SMS screen with status 3. onWxAuthResult opens the same screen with
                // status 4.
                openSmsLogin(3)
            }
            else -> {
            }
        }
    }

    companion object {
        // 短信登录页面的请求码
        private const val REQUEST_CODE_LOGIN = 12431

        /**
         * Holds the activity only through a WeakReference, so queued messages do not keep a
         * destroyed activity alive. A message that arrives after the activity is collected is
         * dropped.
         */
        private class WXAuthHandler(loginActivity: LoginActivity) : Handler() {
            private var activityRef: WeakReference<LoginActivity>? = null

            init {
                activityRef = WeakReference<LoginActivity>(loginActivity)
            }

            override fun handleMessage(msg: Message?) {
                super.handleMessage(msg)
                when (msg?.what) {
                    authWhat -> {
                        val activity = activityRef?.get() ?: return
                        activity.onWxAuthResult()
                    }
                }
            }
        }

        /**
         * Message code shared by requestWxLogin and WXAuthHandler. getAuthWhat exposes it outside
         * this class.
         */
        private val authWhat = 101023
        fun getAuthWhat() = authWhat
    }

    private var logoClickCount: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        // 登录相关
        mLoginBtn.onClick2(this)
        // 主机配置
        logo.onClick2(this)
        // 忘记密码
        tv_forget_pwd.onClick2(this)
        // 注册
        ll_register.onClick2(this)
        // 微信登录
        btn_we_chat_login.onClick2(this)
        //眼睛
        ln_eye.onClick2(this)
        //展开用户名按钮
        ln_expand.onClick2(this)
        //短信登录
        tv_sms_login.onClick2(this)
        // Registers this activity for requestWxLogin callbacks. onDestroy releases the manager.
        WXLoginManager.getManager().listener = this
    }

    override fun onDestroy() {
        super.onDestroy()
        hideKeyboard()
        // Drops any pending auth message so onWxAuthResult does not run after destruction.
        authHandler.removeCallbacksAndMessages(null)
        WXLoginManager.getManager().release()
    }

    override fun initViews() {
        DaggerLoginComponent.builder()
                .setActivityComponent(activityComponent)
                .setModule(LoginModule())
                .build()
                .inject(this)

        // The presenter must be injected by the Dagger call above before attachView is called on
        // it.
        presenter.attachView(this)
    }


//    微信回调  授权
    private var authHandler = WXAuthHandler(this)

    /**
     * Checks the stored result in order. Success saves the login, with getData() asserted
     * non-null. Code 205 opens SMS login with status 4. Otherwise the server message is shown, or
     * a generic failure toast when that message is empty.
     */
    fun onWxAuthResult() {
        LoadingDialog.dismiss(loadingDialog)
        val wx = WXLoginManager.getManager()
        when {
            wx.getResult().isSuccess() -> {
                saveLoginResult(wx.getResult().getData()!!)
            }
            wx.getResult().getCode() == 205 -> {
                openSmsLogin(4)
            }
            !TextUtils.isEmpty(wx.getResult().getMessage()) -> {
                RxToast.error(wx.getResult().getMessage().toString())
            }
            else -> {
                RxToast.error("微信授权失败")
            }
        }
    }

    fun hideKeyboard() {
        // Does nothing when no view has focus or the focused view has no window token.
        if (currentFocus?.windowToken != null) {
            val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus!!.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }




    override fun onLogin(result: LoginRsp) {
        //成功后保存账户信息
        saveAccount()
        saveLoginResult(result)
    }

    fun openSmsLogin(status: Int) {
        hideKeyboard()
        val intent = Intent(this@LoginActivity, LoginSMSActivity::class.java)
        intent.putExtra("status", status)
        // The result returns through onActivityResult under REQUEST_CODE_LOGIN.
        startActivityForResult(intent, REQUEST_CODE_LOGIN)
    }

    private fun setupAccountList(contentView: View, list: MutableList<AccountBean>) {
        val recyclerView = contentView.findViewById(R.id.recycler) as RecyclerView
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = linearLayoutManager
        val b = MyAdapter(list)
        recyclerView.adapter = b
        // Selecting an entry closes the popup and fills both fields from the adapter's data at
        // that position.
        b.setOnItemClickListener { _, _, position ->
            popWindow?.dismiss()
            mMobileEt.setText(b.data[position].name)
            mPwdEt.setText(b.data[position].password)
        }
        b.notifyDataSetChanged()
    }

    /**
     * Each row shows only the name. The password stays in the item and is used by the click
     * listener in setupAccountList.
     */
    class MyAdapter(dataList: MutableList<AccountBean>) :
            BaseQuickAdapter<AccountBean, BaseViewHolder>(R.layout.item_login, dataList) {
        override fun convert(helper: BaseViewHolder, item: AccountBean) {
            helper.setText(R.id.name, item.name)
        }
    }

}
