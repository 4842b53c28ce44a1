/*
 * Calls BaseSubscriber.onError directly with built exceptions and records the texts it asks its
 * view to toast. A JSON body gives its msg field and a plain body is shown as it is. An empty 502
 * gives a generic network failure and a timeout gives its own text, while an IllegalStateException
 * adds nothing. A 401 clears the stored token and phone and starts the login screen without a
 * toast.
 */
package com.vellevex.base.rx

import com.alibaba.android.arouter.launcher.ARouter
import com.vellevex.base.common.BaseApplication
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.testing.RouterRule
import com.vellevex.user.ui.activity.LoginActivity
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Response
import retrofit2.adapter.rxjava.HttpException
import java.net.SocketTimeoutException

/** How a failed request reaches the user: a message, or a logout on 401. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class BaseSubscriberTest {
    @get:Rule
    val router = RouterRule()

    /**
     * Holds every toasted text in order, so one list assertion covers all the failures.
     */
    private val toasts = mutableListOf<String>()
    private val view = object : BaseView {
        override fun showToast(text: String) {
            toasts.add(text)
        }
    }

    /**
     * A fresh subscriber is built for each error, with loading off so no progress UI is involved;
     * onNext is never reached.
     */
    private fun fail(e: Throwable) =
        object : BaseSubscriber<Any>(view, RuntimeEnvironment.getApplication(), showLoading = false) {
            override fun onNext(t: Any) {}
        }.onError(e)

    /**
     * Every body is labelled as JSON, whatever it actually holds.
     */
    private fun http(code: Int, body: String) =
        HttpException(Response.error<Any>(code, body.toResponseBody("application/json".toMediaTypeOrNull())))

    @Test
    fun showsTheServersMessageOrTheTimeout() {
        fail(http(500, """{"code":500,"msg":"手机号或密码错误"}"""))
        fail(http(500, "plain text"))
        fail(http(502, ""))
        fail(SocketTimeoutException())
        // This failure adds no toast, which is why five failures give four texts.
        fail(IllegalStateException())
        assertEquals(listOf("手机号或密码错误", "plain text", "网络访问失败，请稍后重试", "请求超时"), toasts)
    }

    @Test
    fun unauthorisedLogsOutAndOpensTheLogin() {
        // ARouter is initialised because the 401 handling navigates to the login.
        ARouter.init(RuntimeEnvironment.getApplication())
        AppPrefsUtils.putString("token", "expired")
        AppPrefsUtils.putString("phone", "13800000001")
        fail(http(401, ""))
        // Both stored values read empty after the logout, and the 401 shows no toast.
        assertEquals("", AppPrefsUtils.getString("token"))
        assertEquals("", AppPrefsUtils.getString("phone"))
        assertEquals(emptyList<String>(), toasts)
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
    }
}
