package com.vellevex.message.bean

import java.io.Serializable

/**
 * Only type is required; the id and name fields may be null.
 */
data class OpenParm(
    var type: Int,
    var workItemId: String?,
    var workItemName: String?,
    var workId: String?,
): Serializable
