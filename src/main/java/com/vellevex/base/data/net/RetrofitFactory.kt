package com.vellevex.base.data.net

import android.os.Handler
import android.os.Looper
import com.vellevex.base.utils.AppPrefsUtils
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/**
 * The one place the app makes its Retrofit services: one Retrofit per base URL
 * (ApiConstants.getBaseUrl of the host type), RxJava 1 calls, JSON by the beans' field names
 * (Gson), and on every request the stored login token and cookies.
 */
class RetrofitFactory private constructor() {

    companion object {
        val instance by lazy { RetrofitFactory() }
    }

    private val retrofits = HashMap<String, Retrofit>()

    /** A Call's callbacks come on the main thread, as Retrofit gives them on Android, whatever VM runs the app. */
    private val mainThread = Executor { Handler(Looper.getMainLooper()).post(it) }

    /**
     * Sends the stored "token" as the token header and the stored cookies ("sp_cookies", which
     * WebActivity also hands to its pages); a cookie a response sets replaces the stored one of its
     * name. Only the app's own hosts (ApiConstants.getBaseUrl) get them or set cookies; a request
     * to another host goes out as it is.
     */
    private val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                if (!isOwnHost(chain.request().url.host)) return@addInterceptor chain.proceed(chain.request())
                val request = chain.request().newBuilder()
                val token = AppPrefsUtils.getString("token")
                if (token.isNotEmpty()) request.header("token", token)
                val cookies = AppPrefsUtils.getStringSet("sp_cookies")
                if (!cookies.isNullOrEmpty()) request.header("Cookie", cookies.joinToString("; "))
                val response = chain.proceed(request.build())
                val received = response.headers("Set-Cookie")
                if (received.isNotEmpty()) {
                    val byName = (cookies ?: emptySet()).associateBy { it.substringBefore('=') } +
                            received.map { it.substringBefore(';') }.associateBy { it.substringBefore('=') }
                    AppPrefsUtils.putStringSet("sp_cookies", byName.values.toSet())
                }
                response
            }
            .build()

    private fun isOwnHost(host: String) =
            (1 until ApiConstants.hostKeys.size).any { ApiConstants.getBaseUrl(it).toHttpUrlOrNull()?.host == host }

    /**
     * On the stand-in server each host is a first path segment ("<server>/tool/"); an API path
     * written from the root ("/app/x") drops it, so the segment of the base URL is put back.
     */
    private fun keepHostKey(baseUrl: String) = Interceptor { chain ->
        val request = chain.request()
        val server = ApiConstants.server
        val url = request.url
        if (server == null || !url.toString().startsWith("$server/") || url.pathSegments[0] in ApiConstants.hostKeys) {
            chain.proceed(request)
        } else {
            val key = baseUrl.removePrefix("$server/").substringBefore('/')
            chain.proceed(request.newBuilder().url(url.newBuilder().encodedPath("/$key${url.encodedPath}").build()).build())
        }
    }

    /**
     * The service for hostType; base URLs without a trailing slash (www) get one.
     */
    @Synchronized
    fun <T> create(service: Class<T>, hostType: Int): T {
        val baseUrl = ApiConstants.getBaseUrl(hostType).let { if (it.endsWith("/")) it else "$it/" }
        return retrofits.getOrPut(baseUrl) {
            Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client.newBuilder().addInterceptor(keepHostKey(baseUrl)).build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .callbackExecutor(mainThread)
                    .build()
        }.create(service)
    }

    /**
     * The service for a base URL the caller already holds (one a response or a screen names);
     * a missing trailing slash is added.
     */
    @Synchronized
    fun <T> create(service: Class<T>, url: String): T {
        val baseUrl = if (url.endsWith("/")) url else "$url/"
        return retrofits.getOrPut(baseUrl) {
            Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client.newBuilder().addInterceptor(keepHostKey(baseUrl)).build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .callbackExecutor(mainThread)
                    .build()
        }.create(service)
    }
}
