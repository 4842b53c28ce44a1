/*
 * Serializable holder for a single nullable id that can be changed.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class CertificateReq(
    var id: String?,
):Serializable
