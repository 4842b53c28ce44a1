/*
 * Resolves base and full URLs for each HostType number. isTestMode picks one of two host sets, and
 * onServer may then move the result onto a configured server. The URL getters are computed on each
 * read and nothing is cached, so a change to isTestMode or to vellevex.server shows at the next
 * call. getFullUrl builds on getBaseUrl, and both pass hosts through onServer with the matching
 * hostKeys entry. getHostVariant maps the same type numbers and mode to a small integer instead of
 * a URL.
 */
package com.vellevex.base.data.net

object ApiConstants {

    /**
     * The stand-in server, e.g. "http://127.0.0.1:8765": system property vellevex.server, else
     * environment variable VELLEVEX_SERVER. Unset, every host here stays as it is.
     */
    val server: String?
        get() = (System.getProperty("vellevex.server") ?: System.getenv("VELLEVEX_SERVER"))?.trimEnd('/')?.takeIf { it.isNotEmpty() }

    /** Each HostType's key on the stand-in server, by type number. */
    val hostKeys = listOf("", "tool", "manager", "www", "library", "wwwport", "etezhong")

    /**
     * With the stand-in server set, moves url onto it under key, keeping the path:
     * "http://tu.platform.example:82/" becomes "<server>/tool/". Unset, url stays.
     */
    private fun onServer(url: String, key: String): String {
        // Without a configured server every URL, including an empty one, comes back untouched.
        val server = server ?: return url
        return if (url.isEmpty() || url.startsWith("$server/")) url else "$server/$key" + url.replace(Regex("^\\w+://[^/]*"), "")
    }

    /**
     * Moved under "tool", the same key getBaseUrl later passes for toolType, so the second
     * onServer pass leaves it alone.
     */
    val toolApiUrl get() = onServer("http://toolapi.company.example:8068/", "tool")
    val managerApiUrl get() = onServer("http://managerapi.company.example:8083/", "manager")
    /**
     * Raw constants like this one are moved onto the server only when getBaseUrl or getFullUrl
     * passes them through onServer.
     */
    private const val libraryApiUrl = "http://libaryapi.company-cn.example:8052/"//素材库
    /**
     * Used for etezhongType in both modes.
     */
    private const val etezhongUrl = "https://www.etezhong.com/"//e特种
    private const val webUrl = "http://www.company.example:82/"
    /**
     * Built from managerApiUrl at each read, so it follows the stand-in server setting.
     */
    private val managerFileUrl get() = managerApiUrl + "app/file/"

    /**
     * Both upload hosts reduce to the path "/Platform/WorkFow/UploadFile". With a server set, both
     * modes therefore give "<server>/www/Platform/WorkFow/UploadFile".
     */
    private const val wwwWorkflowUploadUrl = "http://www.company.example/Platform/WorkFow/UploadFile"
    private const val wwwHrUploadUrl = "http://www.company.example/Platform/HY/HumanResources/UploadFile"
    private const val configHrUploadUrl = "http://config.platform.example:8076/Platform/HY/HumanResources/UploadFile"

    val tuUrl get() = onServer("http://tu.platform.example:82/", "tool")
    private const val libraryUrl = "http://libary.platform.example:82/"//素材库
    val backgroundUrl get() = onServer("http://background.platform.example:82/", "manager")
    /**
     * Unlike managerFileUrl, this is not moved in advance. fileUrl moves it under "manager" to
     * "<server>/manager/app/file/", which is the same result test mode gives.
     */
    private const val backgroundFileUrl = "http://background.platform.example:82/app/file/"
    private const val configWorkflowUploadUrl = "http://config.platform.example:8076/Platform/WorkFow/UploadFile"
    private const val configUrl = "http://config.platform.example:8076/"
    private const val wwwHostUrl = "http://www.company.example"//工作质量
    private const val configHostUrl = "http://config.platform.example:8076"//工作质量
    val appUrl get() = onServer("http://www.company.example/hyoaapp/", "www")
    /**
     * A bare path with no host, never passed through onServer.
     */
    val wageDetailPath = "/platform/HY/WageStatement/Detail"

    val workflowUploadUrl: String
        get() {
            return onServer(if (isTestMode) {
                wwwWorkflowUploadUrl
            } else {
                configWorkflowUploadUrl
            }, "www")
        }
    val hrUploadUrl: String
        get() {
            return onServer(if (isTestMode) {
                wwwHrUploadUrl
            } else {
                configHrUploadUrl
            }, "www")
        }
    val fileUrl: String
        get() {
            return onServer(if (isTestMode) {
                managerFileUrl
            } else {
                backgroundFileUrl
            }, "manager")
        }

    //测试模式标志
    var isTestMode = true

    /**
     * HostType.defaultType is wwwType, 3, so this reads 6.
     */
    val doubledDefaultType: Int
        get() = HostType.defaultType * 2

    /*
    * hostType 对应的的host
    * */
    fun getBaseUrl(hostType: Int): String {
        // The result goes through onServer with hostKeys[hostType]. getOrElse gives "" for a type
        // outside 0..6, and the "" host of an unknown type stays "".
        return onServer(when {
            hostType == HostType.toolType -> {//小工具工作服地址
                if (isTestMode)
                    toolApiUrl
                else
                    tuUrl
            }
            hostType == HostType.managerType -> {//app管家工作服地址
                if (isTestMode)
                    managerApiUrl
                else
                    backgroundUrl
            }
            hostType == HostType.wwwType -> {//工作质量
                if (isTestMode)
                    wwwHostUrl
                else
                    configHostUrl
            }
            hostType == HostType.libraryType -> {//素材库
                if (isTestMode)
                    libraryApiUrl
                else
                    libraryUrl
            }
            hostType == HostType.wwwPortType -> {//www地址
                if (isTestMode)
                    webUrl
                else
                    configUrl
            }
            // The only branch that ignores isTestMode.
            hostType == HostType.etezhongType -> {//e特种
                etezhongUrl
            }
            else -> ""
        }, hostKeys.getOrElse(hostType) { "" })
    }

    //拼接总url
    fun getFullUrl(hostType: Int, path: String): String {
        var url = ""
        // For wwwPortType this picks the same host and key ("wwwport") that
        // getBaseUrl(wwwPortType) would.
        url = if (hostType == HostType.wwwPortType) {
            if (isTestMode)
                onServer(webUrl, "wwwport") + path
            else
                onServer(configUrl, "wwwport") + path
        } else {
            getBaseUrl(hostType) + path
        }
        return url
    }

    /**
     * Returns 1 or 2 for tool and 3 or 4 for manager, depending on isTestMode. www gives 5,
     * library 6 and etezhong 7. wwwPortType and any other number give 0. Unlike getBaseUrl, the
     * result never depends on the server setting.
     */
    fun getHostVariant(hostType: Int): Int {
        //产品风味标志
        return  when {
            hostType == HostType.toolType -> {//小工具工作服地址
                if (isTestMode)
                    1
                else
                    2
            }
            hostType == HostType.managerType -> {//app管家工作服地址
                if (isTestMode)
                    3
                else
                    4
            }
            hostType == HostType.wwwType -> {//工作质量
                5
            }
            hostType == HostType.libraryType -> {//素材库
                6
            }
            hostType == HostType.etezhongType -> {//e特种
                7
            }
            else -> {
                0
            }
        }
    }

}
