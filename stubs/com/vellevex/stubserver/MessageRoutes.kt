// Stand-in server: messages J12, J13, J82, and the files kept for the app: uploads and documents it fetches (J24, J50, J61).
package com.vellevex.stubserver

import com.google.gson.JsonObject
import java.util.Base64
import java.util.UUID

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
        },
        // ProjectApi.downloadFileByUrl on a knowledge document's url (app/file?id=): its text, for a user the loginName names
        get("/app/file", "manager") { req ->
            if (req.state.find("users", "phone", req.query("loginName").orEmpty()) == null) throw ApiError("没有权限", 403)
            document(req, req.query("id").orEmpty()).run { "${str("symbol")} ${str("name")}\n${str("keyWord")}" }.toByteArray()
        },
        // J50 a rules document's url (app/file/rules/<id>), as the preview fetches it: its folder and name as its text
        get("/app/file/rules/{id}", "manager") { req ->
            val rule = req.state.rows("rules").firstOrNull { it.str("id") == req.path("id") && it.get("isFile").asBoolean } ?: throw ApiError("文件不存在", 404)
            "${req.state.find("rules", "id", rule.str("parentId"))?.str("name").orEmpty()} ${rule.str("name")}".toByteArray()
        },
        // A picture's url (upload/<id>/<name>, under fileUrl as ImageHostUtils puts it): the stored file's bytes, open to the image loader
        get("/app/file/upload/{id}/{name}", "manager", open = true) { req ->
            val file = req.state.find("files", "id", req.path("id"))?.takeIf { it.str("fileName") == req.path("name") && it.has("bytes") }
                    ?: throw ApiError("文件不存在", 404)
            download(file)
        },
        // ImageUploadTool (user and project) at workflowUploadUrl (www): each file part is kept; the ids and names come back comma-joined
        post("/Platform/WorkFow/UploadFile", "www") { req ->
            if (req.files.isEmpty()) throw ApiError("没有上传文件")
            val kept = req.files.map { file ->
                JsonObject().apply {
                    addProperty("id", UUID.randomUUID().toString()); addProperty("fileName", file.name)
                    addProperty("userId", req.me.str("userId")); addProperty("bytes", Base64.getEncoder().encodeToString(file.bytes))
                }.also { req.state.list("files").add(it) }
            }
            mapOf("msg" to "上传成功", "fileIds" to kept.joinToString(",") { it.str("id") }, "fileNames" to kept.joinToString(",") { it.str("fileName") })
        },
        // A workflow upload by its id (FeedbackTool.fileUrl?id=, the feedback detail's fileUrl): the stored file's bytes, open to the image loader
        get("/Platform/Sys/Attachment/Download", "www", open = true) { req ->
            val file = req.state.find("files", "id", req.query("id").orEmpty())?.takeIf { it.has("bytes") } ?: throw ApiError("文件不存在", 404)
            download(file)
        },
        // ProjectApi.isBooKOverdue: the document's status (现行 until it is marked expired)
        post("/Platform/HY/KnowledgeBase/IsOverdue", "www") { req ->
            mapOf("Data" to document(req, req.field("id")).str("status").ifEmpty { "现行" })
        },
        // ProjectApi.submitKnowledgeRecord: the document marked expired by the user of that phone
        post("/Platform/KB/Document/UpdateStatue", "www") { req ->
            if (req.field("phone") != req.me.str("phone")) throw ApiError("手机号不符")
            document(req, req.field("id")).run { addProperty("status", "已过期"); addProperty("expiredBy", req.field("phone")) }
            marked()
        }
)

private fun document(req: Req, id: String): JsonObject =
        req.state.rows("knowledge").firstOrNull { it.str("id") == id && it.get("isFile").asBoolean } ?: throw ApiError("文件不存在", 404)

private fun myMessages(req: Req): List<JsonObject> = req.state.rows("messages").filter { it.str("userId") == req.me.str("userId") }

/** SimpleBeanRsp of a write that went through. */
private fun marked() = mapOf("code" to "200", "msg" to "", "success" to true, "status" to 200)
