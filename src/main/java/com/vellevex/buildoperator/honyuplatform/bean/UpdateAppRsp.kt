/*
 * Models an app update reply: a numeric code and a message, plus a result that may wrap apk
 * details.
 */
package com.vellevex.buildoperator.honyuplatform.bean

data class UpdateAppRsp(
        val code: Int? = 0,
        val message: String = "",
        val result: ApkRspModel?
) {
    data class ApkRspModel(
            val apk: ApkInfo?
    ) {
        /**
         * Every field is a nullable var with a zero or empty default.
         */
        data class ApkInfo(
                var force_update: Int? = 0,
                var version_code: Int? = 0,
                var version_name: String? = "",
                var contents: String? = "",
                var md5Value: String? = "",
                var apkFilePath: String? = ""
        )
    }
}
