/*
 * Request body pairing a flow id with reply content; both may be null.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class CooperationReplayReq(val flowId: String?, val content: String?) : Serializable
