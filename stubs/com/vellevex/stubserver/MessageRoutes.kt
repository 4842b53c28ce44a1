// Stand-in server: messages J12, J13, J82.
package com.vellevex.stubserver

import com.google.gson.JsonObject

val messageRoutes = listOf(
        // MessageApi.saveMessage, ServiceApi.saveMessageSync: one of the user's messages marked read
        get("/app/push/message/save/{messageId}", "tool") { req ->
            val message = myMessages(req).firstOrNull { it.str("id") == req.path("messageId") }
                    ?: throw ApiError("消息不存在")
            message.addProperty("isRead", 1)
            marked()
        },
        // MessageApi.markAllMessagesRead: every message of the user marked read
        get("/app/push/message/readAllMsg", "tool") { req ->
            myMessages(req).forEach { it.addProperty("isRead", 1) }
            marked()
        }
)

private fun myMessages(req: Req): List<JsonObject> = req.state.rows("messages").filter { it.str("userId") == req.me.str("userId") }

/** SimpleBeanRsp of a write that went through. */
private fun marked() = mapOf("code" to "200", "msg" to "", "success" to true, "status" to 200)
