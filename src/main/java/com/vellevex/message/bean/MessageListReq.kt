package com.vellevex.message.bean

/**
 * page and size are passed as given, with no range checks here.
 */
data class MessageListReq(var page: Int, var size: Int)
