/*
 * Base RxJava 1 subscriber that shows a loading dialog from onStart until onCompleted or onError.
 * Unless showError is false, it turns request failures into toasts through the BaseView.
 * Subclasses supply onNext. The dialog reference set in onStart is the only state the callbacks
 * share.
 */
package com.vellevex.base.rx

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.vellevex.base.common.BaseApplication
import com.vellevex.base.exception.BaseException
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.base.provider.common.logout
import com.vellevex.base.utils.NetWorkUtils
import com.vellevex.base.widgets.LoadingDialog
import retrofit2.adapter.rxjava.HttpException
import rx.Subscriber
import java.net.SocketTimeoutException

abstract class BaseSubscriber<T>(
        view: BaseView,
        context: Context,
        private val showLoading: Boolean = true,
        private val showError: Boolean = true
) : Subscriber<T>() {

    private val baseView = view
    private val mContext = context

    private var loadingDialog: Dialog? = null

    fun showMessage(message: String?) {
        if (showError) {
            if (message != null) baseView.showToast(message)
        }

    }

    override fun onCompleted() {
        if (showLoading) LoadingDialog.dismiss(loadingDialog)
    }

    override fun onError(e: Throwable) {
        if (showLoading) LoadingDialog.dismiss(loadingDialog)
        // Cases are checked in order, and no network wins over everything, so an HTTP 401 while
        // offline shows the network message and does not log out. Exception types other than
        // HttpException and SocketTimeoutException match no branch and show nothing.
        when {
            !NetWorkUtils.isNetworkAvailable(BaseApplication.appContext) -> showMessage("网络访问失败，请稍后重试")
            e is HttpException -> {
                when (e.code()) {
                    401 -> {
                        logout()
                    }
                    404 -> {
                    }
                    // The error body is parsed as BaseException JSON and its msg is shown when
                    // non-empty. If parsing throws, the raw body text is shown instead, while a
                    // 404 above shows nothing.
                    500 -> {
                        val responseBody = e.response()?.errorBody()
                        val message = responseBody?.string()
                        try {
                            val bodyBean = Gson().fromJson(message, BaseException::class.java)
                            if (!TextUtils.isEmpty(bodyBean.msg)) {
                                showMessage(bodyBean.msg)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            showMessage(message)
                        }

                    }
                    else -> {
                        showMessage("网络访问失败，请稍后重试")
                    }
                }
            }
            e is SocketTimeoutException -> {
                showMessage("请求超时")
            }
        }
    }

    override fun onStart() {
        super.onStart()

        if (showLoading) {
            try {
                // The cast throws when the context is not an Activity; the exception is caught, so
                // the request still starts, just without a dialog.
                loadingDialog = LoadingDialog.show(mContext as Activity,true)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    }
}
