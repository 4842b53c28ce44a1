// Stand-in server: site problems and work records J24–J29.
package com.vellevex.stubserver

import com.google.gson.JsonObject
import java.util.Base64

val problemRoutes = listOf<Route>(
        // ProjectApi.getWageStatementDetail: the notice shown above an evaluation (type 13) or a re-evaluation (14)
        get("/Platform/HY/WageStatement/GetDetail", "www") { req ->
            val notice = req.state.find("evaluateNotices", "type", req.query("type").orEmpty())
            mapOf("code" to "200", "data" to notice?.str("content"), "msg" to "", "success" to true, "status" to 200)
        },
        // ProjectApi.sendReplayEvaluate: the re-evaluation of an evaluation (by its id, or by the record's id), once
        post("/evaluateReply/save", "tool") { req ->
            val body = req.json()
            val e = (if (body.str("evaluateId").isNotEmpty()) req.state.find("evaluates", "id", body.str("evaluateId"))
                    else req.state.find("evaluates", "workParentId", body.str("workParentId"))) ?: throw ApiError("还没有评价")
            val record = req.state.find("works", "id", e.str("workParentId")) ?: req.state.find("problems", "id", e.str("workParentId"))!!
            project(req, record.str("projectId"))
            if (!replyValid(req.state, record, req.me.str("userId"))) throw ApiError("不能复评此评价")
            if (body.str("content").isBlank()) throw ApiError("请输入内容")
            val id = nextId(req.state, "evaluateReplies", "er")
            req.state.list("evaluateReplies").add(row("id" to id, "evaluateParentId" to e.str("id"), "workParentId" to record.str("id"),
                    "content" to body.str("content"), "num" to body.str("num"), "replyId" to req.me.str("userId"),
                    "imageList" to listOf(body.str("picUrlSt"), body.str("picUrlNd")).filter { it.isNotEmpty() }.joinToString(","))
                    .apply { addProperty("updateTime", System.currentTimeMillis()) })
            mapOf("code" to "200", "data" to id, "msg" to "复评成功", "success" to true, "status" to 200)
        },
        // ProjectApi.getWorkTemplates: the work type's templates of one version, grouped as the picker shows them
        get("/workTemplates/workTemplates/{workType}/{moduleVersion}", "tool") { req ->
            val all = req.state.rows("workTemplates").filter { it.str("workType") == req.path("workType") && it.str("moduleVersion") == req.path("moduleVersion") }
            mapOf("data" to all.groupBy { it.str("itemName") }.map { (group, list) ->
                mapOf("itemName" to group, "itemValue" to list.map { mapOf("id" to it.str("id"), "workCategoryName" to it.str("workCategoryName"),
                        "afillingMethod" to it.str("afillingMethod")) }) })
        },
        // ProjectApi.getWorkTemplateDetail: a template's fields, the builder's (SG) and the supervisor's (JL)
        get("/workTemplates/selectTempById/{categoryId}", "tool") { req ->
            val t = req.state.find("workTemplates", "id", req.path("categoryId")) ?: throw ApiError("模版不存在")
            mapOf("data" to mapOf("SG" to t.get("SG"), "JL" to t.get("JL")))
        },
        // ProjectApi.updateProblem: a problem changed by its reporter while no reply has reviewed it
        put("/v2/problem", "tool") { req ->
            val body = req.json()
            val p = req.state.find("problems", "id", body.str("id")) ?: throw ApiError("问题不存在")
            project(req, p.str("projectId"))
            if (p.str("reportId") != req.me.str("userId")) throw ApiError("只能修改自己上报的问题")
            if (replies(req.state, p.str("id")).isNotEmpty()) throw ApiError("问题已有回复，不能修改")
            for ((key, msg) in listOf("category" to "缺少现场问题类别", "areaId" to "缺少现场问题区域", "unitsId" to "缺少现场问题整改单位",
                    "personLiableId" to "缺少现场问题责任人", "content" to "请输入现场问题内容"))
                if (body.str(key).isBlank()) throw ApiError(msg)
            for (key in listOf("category", "areaId", "unitsId", "personLiableId", "adviceId", "adviceName", "content", "imageList"))
                p.addProperty(key, body.str(key))
            p.addProperty("title", body.str("content"))
            for (key in listOf("startTime", "endTime")) p.addProperty(key, body.get(key)?.asLong ?: 0)
            mapOf("code" to "200", "data" to p.str("id"), "msg" to "修改成功", "success" to true, "status" to 200)
        },
        // ProjectApi.saveProBlemReply: the last review of a problem changed by its writer while the problem is open
        put("/v2/response", "tool") { req ->
            val body = req.json()
            val r = req.state.find("responses", "id", body.str("id")) ?: throw ApiError("回复不存在")
            val p = req.state.find("problems", "id", r.str("workParentId"))!!
            project(req, p.str("projectId"))
            if (r.str("reportId") != req.me.str("userId")) throw ApiError("只能修改自己的回复")
            if (p.str("status") !in setOf("unfinish", "redo") || replies(req.state, p.str("id")).last() !== r) throw ApiError("只能修改最后一条回复")
            if (body.str("content").isBlank()) throw ApiError("请输入复查内容")
            r.addProperty("content", body.str("content"))
            r.addProperty("imageList", body.str("imageList"))
            mapOf("code" to "200", "data" to r.str("id"), "msg" to "修改成功", "success" to true, "status" to 200)
        },
        // ProjectApi.proBlemdetail: the cooperation a problem asks of the people @-ed on it, with their replies
        post("/problemflow/find/{id}", "tool") { req ->
            val p = req.state.find("problems", "id", req.path("id")) ?: throw ApiError("问题不存在")
            project(req, p.str("projectId"))
            val users = p.str("flowUsers").split(",").filter { it.isNotEmpty() }
            val name = { id: String -> req.state.find("users", "userId", id)?.str("nickname") ?: "" }
            mapOf("data" to mapOf("isCanReply" to if (req.me.str("userId") in users) "1" else "0",
                    "problemFlow" to if (users.isEmpty()) null else mapOf("id" to p.str("id"), "reportName" to name(p.str("reportId")),
                            "content" to p.str("flowContent"), "flowUserNames" to users.joinToString(",") { name(it) },
                            "createTime" to minute(p.get("createTime")?.asLong ?: 0), "appointTime" to p.str("appointTime"),
                            "pfReplyList" to req.state.rows("flowReplies").filter { it.str("flowId") == p.str("id") }.map {
                                mapOf("id" to it.str("id"), "content" to it.str("content"), "userName" to name(it.str("userId")),
                                        "createTime" to minute(it.get("createTime").asLong)) })))
        },
        // ProjectApi.addQuestionReplay: a reply of one of the @-ed people to a problem's cooperation
        post("/problemflowreply/save", "tool") { req ->
            val body = req.json()
            val p = req.state.find("problems", "id", body.str("flowId")) ?: throw ApiError("协作不存在")
            project(req, p.str("projectId"))
            if (req.me.str("userId") !in p.str("flowUsers").split(",")) throw ApiError("您不是该问题的协作人")
            if (body.str("content").isBlank()) throw ApiError("请输入回复内容")
            val id = nextId(req.state, "flowReplies", "fr")
            req.state.list("flowReplies").add(row("id" to id, "flowId" to p.str("id"), "content" to body.str("content"),
                    "userId" to req.me.str("userId")).apply { addProperty("createTime", System.currentTimeMillis()) })
            mapOf("code" to "200", "data" to id, "msg" to "回复成功", "success" to true, "status" to 200)
        },
        // ProjectApi.getAuditCategory: a plan category's kinds; a kind with rows under it (parent) lists them
        get("/meta/data/value/audit/{metavalue}", "tool") { req ->
            val rows = req.state.dictionary(req.path("metavalue"))
            val dto = { r: JsonObject -> mapOf("id" to r.str("code"), "name" to r.str("name"), "metadataValue" to r.str("code"), "parentId" to r.str("parent")) }
            rows.filter { it.str("parent").isEmpty() }.map { k ->
                dto(k) + ("metadataAuditDto" to rows.filter { it.str("parent") == k.str("code") }.map(dto))
            }
        },
        // ProjectApi.FileUpload / ServiceApi.uploadFile (manager): keeps the part's file; data is the file's url
        post("/app/file/upload", "manager") { req ->
            val file = req.files.firstOrNull() ?: throw ApiError("没有上传文件")
            val name = file.name
            val id = nextId(req.state, "files", "f")
            val url = "upload/$id/$name"
            req.state.list("files").add(row("id" to id, "fileName" to name, "url" to url, "userId" to req.me.str("userId"),
                    "bytes" to Base64.getEncoder().encodeToString(file.bytes)))
            mapOf("code" to "200", "data" to url, "msg" to "上传成功", "success" to true, "status" to 200,
                    "fileIds" to id, "fileNames" to name)
        },
        // ProjectApi.findByMetaValue: a dictionary's rows as id and name (XCWTLB: the problem categories)
        get("/meta/data/findByMetaValue/{metaValue}", "tool") { req ->
            val key = req.path("metaValue").let { if (it == "XCWTLB") "problemCategory" else it }
            req.state.dictionary(key).map { mapOf("id" to it.str("code"), "name" to it.str("name"), "metadataValue" to it.str("value").ifEmpty { req.path("metaValue") }) }
        },
        // ProjectApi.getIsAppoint: whether the project's problems may name a deadline and cooperators
        post("/problemflow/getIsAppoint/{projectId}", "tool") { req ->
            mapOf("data" to mapOf("isAppoint" to if (project(req, req.path("projectId")).str("appoint") == "1") "1" else "0"))
        },
        // ProjectApi.getProjectPeopleOther: the project's other members, to be @-ed on a problem
        post("/problemflow/getProjectPeopleOther/{projectId}", "tool") { req ->
            val id = project(req, req.path("projectId")).str("id")
            mapOf("data" to req.state.rows("members").filter { it.str("projectId") == id && it.str("userId") != req.me.str("userId") }
                    .map { m -> val u = req.state.find("users", "userId", m.str("userId"))!!
                        mapOf("id" to u.str("userId"), "name" to u.str("nickname"), "tel" to u.str("phone"), "titleName" to m.str("post")) })
        },
        // ProjectApi.getByIdIntroduction: the project's units grouped by their type
        get("/project/introduction/list/{projectId}", "tool") { req ->
            val id = project(req, req.path("projectId")).str("id")
            val units = req.state.rows("units").filter { it.str("projectId") == id }
            req.state.dictionary("unitType").mapNotNull { t ->
                val list = units.filter { it.str("type") == t.str("code") }
                if (list.isEmpty()) null else mapOf("unitsTypeName" to t.str("name"), "unitsCount" to list.size,
                        "unitsList" to list.map { mapOf("id" to it.str("id"), "unitsName" to it.str("unitsName"), "type" to it.str("type"),
                                "metadataName" to t.str("name"), "defaultUnit" to 0) })
            }
        },
        // ProjectApi.getCompanyParticipant: the people of one unit
        get("/unitsPerson/list/units/{id}", "tool") { req ->
            req.state.rows("unitPeople").filter { it.str("unitId") == req.path("id") }.map { mapOf("id" to it.str("id"), "name" to it.str("name")) }
        },
        // ProjectApi.getProjectArea: the project's areas as a tree of parentId links
        get("/projectAreas/{projectId}", "tool") { req ->
            val id = project(req, req.path("projectId")).str("id")
            req.state.rows("areas").filter { it.str("projectId") == id }
                    .map { mapOf("id" to it.str("id"), "areaName" to it.str("areaName"), "parentId" to it.str("parentId"), "sort" to it.str("sort")) }
        },
        // ProjectApi.saveProblem: a new problem, to be rectified
        post("/v2/save/problem", "tool") { req ->
            val body = req.json()
            val p = project(req, body.str("projectId"))
            for ((key, msg) in listOf("category" to "缺少现场问题类别", "areaId" to "缺少现场问题区域", "unitsId" to "缺少现场问题整改单位",
                    "personLiableId" to "缺少现场问题责任人", "content" to "请输入现场问题内容"))
                if (body.str(key).isBlank()) throw ApiError(msg)
            val id = nextId(req.state, "problems", "q")
            body.addProperty("id", id)
            body.addProperty("projectId", p.str("id"))
            body.addProperty("status", "unfinish")
            body.addProperty("title", body.str("content"))
            body.addProperty("reportId", req.me.str("userId"))
            body.addProperty("createTime", System.currentTimeMillis())
            req.state.list("problems").add(body)
            mapOf("code" to "200", "data" to id, "msg" to "问题上报成功", "success" to true, "status" to 200)
        },
        // ProjectApi.getProblemList: a page of the project's problems, newest first; state 0 = being rectified, 1 = done
        post("/v2/problem:search", "tool") { req ->
            val q = req.json()
            val id = project(req, q.str("projectId")).str("id")
            val statuses = when (q.str("state")) { "0" -> setOf("unfinish", "redo"); "1" -> setOf("pass", "nopass"); else -> null }
            val all = req.state.rows("problems").filter { it.str("projectId") == id && (statuses == null || it.str("status") in statuses) }
                    .sortedByDescending { it.get("createTime")?.asLong ?: 0 }
            page(all.map { problemRow(req.state, it) }, q.get("page")?.asInt ?: 0, q.get("size")?.asInt ?: 20)
        },
        // ProjectApi.getQuestionDtailById: one problem with its replies; edit "0" while it is still being rectified
        get("/v2/problem/{id}", "tool") { req ->
            val p = req.state.find("problems", "id", req.path("id")) ?: throw ApiError("问题不存在")
            val pr = project(req, p.str("projectId"))
            val names = { list: String, key: String, id: String, field: String -> req.state.find(list, key, id)?.str(field) ?: "" }
            mapOf("id" to p.str("id"), "category" to p.str("category"), "content" to p.str("content").ifEmpty { p.str("title") },
                    "categoryName" to (req.state.dictionary("problemCategory").firstOrNull { it.str("code") == p.str("category") }?.str("name") ?: ""),
                    "areaId" to p.str("areaId"), "areaName" to names("areas", "id", p.str("areaId"), "areaName"), "projectName" to pr.str("shortName"),
                    "unitsId" to p.str("unitsId"), "unitsName" to names("units", "id", p.str("unitsId"), "unitsName"),
                    "personLiableId" to p.str("personLiableId"), "personLiable" to names("unitPeople", "id", p.str("personLiableId"), "name"),
                    "adviceId" to p.str("adviceId"), "adviceName" to p.str("adviceName"),
                    "reportId" to p.str("reportId"), "reportName" to names("users", "userId", p.str("reportId"), "nickname"), "imageList" to p.str("imageList"),
                    "startTime" to (p.get("startTime")?.asLong ?: 0), "endTime" to (p.get("endTime")?.asLong ?: 0), "createTime" to (p.get("createTime")?.asLong ?: 0),
                    "edit" to if (p.str("status") in setOf("unfinish", "redo")) "0" else "1",
                    "evaluate" to req.state.find("evaluates", "workParentId", p.str("id"))?.let { evaluation(req.state, it) },
                    "evaluateReply" to evaluateReply(req.state, p.str("id")),
                    "problemResponseDto" to replies(req.state, p.str("id")).map { r ->
                        mapOf("id" to r.str("id"), "auditTime" to r.get("auditTime").asLong, "createTime" to r.get("createTime").asLong,
                                "content" to r.str("content"), "imageList" to r.str("imageList"), "state" to r.str("state"), "workParentId" to p.str("id"),
                                "reportId" to r.str("reportId"), "reportName" to names("users", "userId", r.str("reportId"), "nickname"), "projectId" to pr.str("id"))
                    })
        },
        // ProjectApi.saveResponse: a review of a problem being rectified: 2 go on, 3 ended (failed), 4 done
        post("/v2/save/response", "tool") { req ->
            val body = req.json()
            val p = req.state.find("problems", "id", body.str("workParentId")) ?: throw ApiError("问题不存在")
            project(req, p.str("projectId"))
            if (p.str("status") !in setOf("unfinish", "redo")) throw ApiError("问题已结束整改")
            if (body.str("content").isBlank()) throw ApiError("请输入复查内容")
            val status = mapOf("2" to "redo", "3" to "nopass", "4" to "pass")[body.str("state")] ?: throw ApiError("缺少整改状态")
            val audit = body.get("auditTime")?.asLong ?: 0
            if (audit <= (replies(req.state, p.str("id")).lastOrNull()?.get("auditTime")?.asLong ?: 0)) throw ApiError("复查时间要大于上次复查时间")
            val id = nextId(req.state, "responses", "r")
            req.state.list("responses").add(row("id" to id, "workParentId" to p.str("id"), "content" to body.str("content"), "imageList" to body.str("imageList"),
                    "state" to body.str("state"), "reportId" to req.me.str("userId")).apply {
                addProperty("auditTime", audit); addProperty("createTime", System.currentTimeMillis()) })
            p.addProperty("status", status)
            mapOf("code" to "200", "data" to id, "msg" to "回复成功", "success" to true, "status" to 200)
        },
        // ProjectApi.saveSideStation: a new work record, or a change to one (with its id)
        post("/side/station", "tool") { req ->
            val body = req.json()
            val p = project(req, body.str("projectId"))
            if (body.str("workType").isEmpty()) throw ApiError("没有工作类型")
            val old = body.str("id").takeIf { it.isNotEmpty() }?.let { req.state.find("works", "id", it) }
            val id = old?.str("id") ?: nextId(req.state, "works", "w")
            body.addProperty("id", id)
            body.addProperty("projectId", p.str("id"))
            body.addProperty("reportId", old?.str("reportId") ?: req.me.str("userId"))
            body.addProperty("areaName", req.state.find("areas", "id", body.str("areaId"))?.str("areaName") ?: body.str("areaName"))
            if (old != null) req.state.list("works").remove(old)
            req.state.list("works").add(body)
            mapOf("code" to "200", "data" to id, "msg" to "提交成功", "success" to true, "status" to 200)
        },
        // ProjectApi.getWorkList: a page of the project's records of one work type, newest first
        post("/side/stations:search", "tool") { req ->
            val q = req.json()
            val id = project(req, q.str("projectId")).str("id")
            val all = req.state.rows("works").filter { w -> w.str("projectId") == id &&
                    (q.str("workType").isEmpty() || w.str("workType") == q.str("workType")) &&
                    (q.str("content").isEmpty() || w.str("content").contains(q.str("content"))) &&
                    listOf("reportIds" to "reportId", "areaIds" to "areaId", "category" to "category", "jobType" to "jobType")
                            .all { (key, field) -> q.str(key).isEmpty() || w.str(field) in q.str(key).split(",") } &&
                    (w.get("startTime")?.asLong ?: 0) in (q.str("startTime").toLongOrNull() ?: Long.MIN_VALUE)..(q.str("endTime").toLongOrNull() ?: Long.MAX_VALUE) }
                    .sortedByDescending { it.get("startTime")?.asLong ?: 0 }
            page(all.map { workRow(req.state, it) }, q.get("page")?.asInt ?: 0, q.get("size")?.asInt ?: 10) + ("hasContent" to all.isNotEmpty())
        },
        // ProjectApi.getReportPeople: who has reported work records on the project
        get("/side/report/people/list/{projectId}", "tool") { req ->
            val id = project(req, req.path("projectId")).str("id")
            req.state.rows("works").filter { it.str("projectId") == id }.map { it.str("reportId") }.distinct()
                    .mapNotNull { u -> req.state.find("users", "userId", u)?.let { mapOf("reportId" to u, "reportName" to it.str("nickname")) } }
        },
        // ProjectApi.getDoorDetail: one work record with its evaluation
        get("/side/station/{id}", "tool") { req ->
            val w = req.state.find("works", "id", req.path("id")) ?: throw ApiError("记录不存在")
            val p = project(req, w.str("projectId"))
            workRow(req.state, w) + mapOf("content" to w.str("content"), "imageList" to w.str("imageList"), "projectName" to p.str("shortName"),
                    "reportId" to w.str("reportId"), "createTime" to (w.get("startTime")?.asLong ?: 0), "edit" to 0,
                    "evaluateReply" to evaluateReply(req.state, w.str("id")),
                    "evaluate" to req.state.find("evaluates", "workParentId", w.str("id"))?.let { e ->
                        mapOf("id" to e.str("id"), "content" to e.str("content"), "num" to e.str("num"), "imageList" to e.str("imageList"),
                                "evaluateId" to e.str("evaluateId"), "updateTime" to (e.get("updateTime")?.asLong ?: 0),
                                "evaluateName" to (req.state.find("users", "userId", e.str("evaluateId"))?.str("nickname") ?: ""))
                    })
        },
        // ProjectApi.sendEvaluate: whether the signed-in user may evaluate the record: not their own, and within its month
        post("/evaluate/status/new", "tool") { req ->
            val id = req.json().str("workParentId")
            val w = req.state.find("works", "id", id) ?: req.state.find("problems", "id", id) ?: throw ApiError("记录不存在")
            val month = { t: Long -> java.util.Calendar.getInstance().apply { timeInMillis = t }.let { it.get(java.util.Calendar.YEAR) * 12 + it.get(java.util.Calendar.MONTH) } }
            mapOf("code" to "200", "msg" to "", "data" to mapOf("authValid" to (w.str("reportId") != req.me.str("userId")),
                    "dateValid" to (month((w.get("startTime") ?: w.get("createTime"))?.asLong ?: 0) == month(System.currentTimeMillis())), "replyValid" to replyValid(req.state, w, req.me.str("userId"))))
        },
        // ProjectApi.saveEvaluate: the evaluation of a work record or a problem, once
        post("/evaluate/save", "tool") { req ->
            val body = req.json()
            val w = req.state.find("works", "id", body.str("workParentId")) ?: req.state.find("problems", "id", body.str("workParentId")) ?: throw ApiError("记录不存在")
            if (body.str("content").isBlank()) throw ApiError("请输入内容")
            if (req.state.find("evaluates", "workParentId", w.str("id")) != null) throw ApiError("已评价")
            val id = nextId(req.state, "evaluates", "e")
            req.state.list("evaluates").add(row("id" to id, "workParentId" to w.str("id"), "content" to body.str("content"), "num" to body.str("num"),
                    "imageList" to body.str("imageList"), "evaluateId" to req.me.str("userId")).apply { addProperty("updateTime", System.currentTimeMillis()) })
            mapOf("code" to "200", "data" to id, "msg" to "评价成功", "success" to true, "status" to 200)
        },
        // ProjectApi.getUserMedalInfo: a user's name, post, whole years since joining, grade (headType) and medals
        post("/medal/userMedalInfo/{userId}", "tool") { req ->
            val u = req.state.find("users", "userId", req.path("userId")) ?: throw ApiError("用户不存在")
            val staff = req.state.find("staff", "userId", u.str("userId")) ?: JsonObject()
            val years = staff.str("entryTime").takeIf { it.isNotEmpty() }
                    ?.let { java.time.Period.between(java.time.LocalDate.parse(it), java.time.LocalDate.now()).years } ?: 0
            mapOf("data" to mapOf("user" to mapOf("userName" to u.str("nickname"), "phone" to u.str("phone"), "title" to staff.str("post"),
                    "joinDate" to staff.str("entryTime"), "joinYear" to years, "headType" to staff.str("headType")), "userMedal" to emptyList<Any>()))
        },
        // ProjectApi.deleteSideStation: a work record or a problem goes
        delete("/side/station/id/{id}", "tool") { req ->
            val row = listOf("works", "problems").firstNotNullOfOrNull { name -> req.state.find(name, "id", req.path("id"))?.let { name to it } }
                    ?: throw ApiError("记录不存在")
            project(req, row.second.str("projectId"))
            req.state.list(row.first).remove(row.second)
            mapOf("code" to "200", "data" to req.path("id"), "msg" to "删除成功", "success" to true, "status" to 200)
        }
)

/** The project by id, when the signed-in user works on it. */
private fun project(req: Req, id: String): JsonObject =
        req.state.find("projects", "id", id)?.takeIf { p ->
            req.state.rows("members").any { it.str("projectId") == p.str("id") && it.str("userId") == req.me.str("userId") }
        } ?: throw ApiError("项目不存在或您不是该项目成员")

private fun nextId(state: State, list: String, prefix: String): String =
        prefix + ((state.rows(list).mapNotNull { it.str("id").removePrefix(prefix).toIntOrNull() }.maxOrNull() ?: 0) + 1)

private fun row(vararg fields: Pair<String, String>) = JsonObject().apply { fields.forEach { (k, v) -> addProperty(k, v) } }

/** A Spring-style page of rows. */
private fun page(rows: List<Any>, number: Int, size: Int): Map<String, Any> {
    val content = rows.drop(number * size).take(size)
    // Unlike a page that Spring Data serializes from its Page type, this map carries no empty,
    // sort or pageable entries, only the content and the counts built here.
    return mapOf("content" to content, "first" to (number == 0), "last" to ((number + 1) * size >= rows.size), "number" to number,
            "numberOfElements" to content.size, "size" to size, "totalElements" to rows.size,
            "totalPages" to (rows.size + size - 1) / size)
}

/** A problem as the list shows it: state 1 being rectified, 2 again, 3 failed, 4 passed. */
private fun problemRow(state: State, p: JsonObject) = mapOf(
        "id" to p.str("id"), "categoryType" to p.str("category"),
        "category" to (state.dictionary("problemCategory").firstOrNull { it.str("code") == p.str("category") }?.str("name") ?: ""),
        "areaName" to (state.find("areas", "id", p.str("areaId"))?.str("areaName") ?: ""),
        "reportName" to (state.find("users", "userId", p.str("reportId"))?.str("nickname") ?: ""),
        "createTime" to (p.get("createTime")?.asLong ?: 0), "endTime" to (p.get("endTime")?.asLong ?: 0), "workType" to "0",
        "state" to when (p.str("status")) { "pass" -> "4"; "nopass" -> "3"; "redo" -> "2"; else -> "1" })

/** A work record as the list shows it. */
private fun workRow(state: State, w: JsonObject) = mapOf(
        "id" to w.str("id"), "workType" to w.str("workType"), "category" to w.str("category"), "categoryName" to w.str("categoryName"),
        "jobType" to w.str("jobType"), "jobName" to w.str("jobName"), "areaId" to w.str("areaId"), "areaName" to w.str("areaName"),
        "startTime" to (w.get("startTime")?.asLong ?: 0), "endTime" to (w.get("endTime")?.asLong ?: 0),
        "reportName" to (state.find("users", "userId", w.str("reportId"))?.str("nickname") ?: ""), "projectId" to w.str("projectId"),
        "auditState" to w.str("auditState"), "title" to w.str("title").ifEmpty { w.str("content") }, "state" to w.str("state"))

/** A problem's replies, oldest review first. */
private fun replies(state: State, problemId: String) =
        state.rows("responses").filter { it.str("workParentId") == problemId }.sortedBy { it.get("auditTime").asLong }

/** A time as the cooperation rows show it. */
private fun minute(t: Long) = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(java.util.Date(t))

/** Whether the user may re-evaluate the record: it has an evaluation, not yet re-evaluated, by someone else, of someone else's record. */
private fun replyValid(state: State, record: JsonObject, userId: String): Boolean {
    val e = state.find("evaluates", "workParentId", record.str("id")) ?: return false
    return state.find("evaluateReplies", "evaluateParentId", e.str("id")) == null && userId != e.str("evaluateId") && userId != record.str("reportId")
}

/** The re-evaluation of a record's evaluation, as the detail shows it. */
private fun evaluateReply(state: State, recordId: String) = state.find("evaluateReplies", "workParentId", recordId)?.let { r ->
    val name = { id: String -> state.find("users", "userId", id)?.str("nickname") ?: "" }
    mapOf("id" to r.str("id"), "content" to r.str("content"), "num" to r.str("num"), "imageList" to r.str("imageList"),
            "updateTime" to (r.get("updateTime")?.asLong ?: 0), "replyName" to name(r.str("replyId")),
            "evaluateName" to name(state.find("evaluates", "id", r.str("evaluateParentId"))!!.str("evaluateId")))
}

/** A record's evaluation, as the problem detail shows it. */
private fun evaluation(state: State, e: JsonObject) = mapOf("id" to e.str("id"), "content" to e.str("content"), "num" to e.str("num"),
        "imageList" to e.str("imageList"), "evaluateId" to e.str("evaluateId"), "updateTime" to (e.get("updateTime")?.asLong ?: 0),
        "evaluateName" to (state.find("users", "userId", e.str("evaluateId"))?.str("nickname") ?: ""))
