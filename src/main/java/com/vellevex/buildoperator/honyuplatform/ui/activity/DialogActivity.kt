/*
 * Hosts a single dialog built from the launching intent's extras and closes itself when that
 * dialog is dismissed. The dialog has two buttons, and both close it. The second button also sends
 * a request through `saveMessageSync` with the message id. It then navigates to the approval-start
 * route, passing the id and title with `entranceStatus` set to 1.
 */
package com.vellevex.buildoperator.honyuplatform.ui.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.eightbitlab.rxbus.Bus
import com.vellevex.base.bean.Event
import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.base.ui.activity.BaseActivity
import com.vellevex.base.utils.AppDialogUtil
import com.vellevex.base.widgets.BaseDialog
import com.vellevex.buildoperator.honyuplatform.R
import com.vellevex.buildoperator.honyuplatform.api.ServiceApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Route(path = "/appcenter/dialogpage")
class DialogActivity : BaseActivity() {
    private fun createDialogInfo(content: String, id: String, title: String, messageId: String): BaseDialog {
        val builder = BaseDialog.Builder().apply {
            setUrl("")
            setCancelable(false)
            setContent(content)
            setBtn1Str(getString(R.string.str_cancel))
            // Closing the dialog triggers the dismiss listener below, which finishes this
            // activity.
            setBtn1Listener {
                AppDialogUtil.closeDialogSafe()
            }
            setBtn2Str(getString(R.string.str_see))
            setBtn2Listener {
                AppDialogUtil.closeDialogSafe()

                RetrofitFactory.instance.create(ServiceApi::class.java,
                        HostType.toolType).saveMessageSync(messageId).enqueue(object : Callback<SimpleBeanRsp> {
                    override fun onFailure(call: Call<SimpleBeanRsp>, t: Throwable) {
                    }

                    // Retrofit calls `onResponse` for any HTTP response, error codes included, so
                    // `UpdateMessage` is posted without checking the body; a network failure posts
                    // nothing.
                    override fun onResponse(call: Call<SimpleBeanRsp>, response: Response<SimpleBeanRsp>) {
                        Bus.send(Event.UpdateMessage())
                    }
                })
                // Navigation starts right after `enqueue` and does not wait for the request to
                // finish.
                ARouter.getInstance().build("/projectCenter/approvalStart").withString("id", id).withString("title",
                        title).withInt("entranceStatus", 1).navigation()
            }
            setDismissListener {
                finish()
            }
        }
        return builder.build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.app_activity_dialog)
        // Missing extras become empty strings, so the dialog is still shown and the request is
        // still sent.
        val id = intent?.getStringExtra("id") ?: ""
        val title = intent?.getStringExtra("title") ?: ""
        val content = intent?.getStringExtra("content") ?: ""
        val messageId = intent?.getStringExtra("message_id") ?: ""
        val dialog = createDialogInfo(content, id, title, messageId)
        AppDialogUtil.showDialog(this, dialog)
    }
}
