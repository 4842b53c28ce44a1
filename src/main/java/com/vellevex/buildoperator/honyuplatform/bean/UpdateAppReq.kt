/*
 * Carries the single token that an app update request needs.
 */
package com.vellevex.buildoperator.honyuplatform.bean

data class UpdateAppReq(
        val token: String
)
