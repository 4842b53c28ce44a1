// Stand-in server: logs, ledgers, reports, data cabinet, licences, receivables, collections, special operations (J30-J37).
package com.vellevex.stubserver

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import java.util.UUID

val ledgerRoutes = listOf<Route>(
        // ProjectApi.getddLogList: the project's logs of a category (3 = the user's own), newest first, by page from 0
        post("/findByProjectIdAndCategory:search", "tool") { req ->
            val body = req.json()
            val page = body.get("page")?.asInt ?: 0
            val size = body.get("size")?.asInt ?: 20
            val logs = logsOf(req, body.str("projectId"), body.get("logCategory")?.asInt ?: 1, "", body.str("startTime"), body.str("endTime"))
            val content = logs.drop(page * size).take(size).map { log ->
                mapOf("logId" to log.str("logId"), "logTitle" to log.str("date"), "areaId" to log.str("areaId"),
                        "reportId" to log.str("userId"), "category" to log.get("category").asInt,
                        "varName" to "${areaName(req.state, log)} ${userName(req.state, log.str("userId"))}".trim())
            }
            mapOf("content" to content, "number" to page, "size" to size, "totalElements" to logs.size,
                    "first" to (page == 0), "last" to ((page + 1) * size >= logs.size))
        },
        // ProjectApi.getProjectLogDetail: the log with its entries grouped into the printed sections
        post("/background/findProjectLogDetail", "tool") { req ->
            val log = req.state.find("logs", "logId", req.json().str("logId")) ?: throw ApiError("日志不存在")
            val project = req.state.find("projects", "id", log.str("projectId")) ?: JsonObject()
            fun section(vararg types: String) = log.getAsJsonArray("entries").map { it.asJsonObject }
                    .filter { it.str("workType") in types }.map { e ->
                        mapOf("areaName" to areaName(req.state, log), "workType" to e.str("workType"), "content" to e.str("content"),
                                "reportName" to userName(req.state, log.str("userId")))
                    }
            mapOf("projectLog" to mapOf("projectName" to project.str("fullName"), "today" to log.str("date"), "week" to log.str("week"),
                    "areaName" to areaName(req.state, log), "reportName" to userName(req.state, log.str("userId")),
                    "weatherInfo" to log.str("weather"), "temperature" to log.str("temperature"), "humidity" to log.str("humidity"),
                    "windDirection" to log.str("windDirection"), "windStrength" to log.str("windStrength")),
                    "shiGongGinZhan" to section("5"), "jianLiGongZuo" to section("1", "2", "3", "4", "6"),
                    "cunZaiWenTi" to section("0"), "qiTaShiXiang" to section("7"))
        },
        // ProjectApi.exportLogFile: one log (logId) or the logs of a range (at most 31 days) made into a file to download
        post("/project/log/spanned/file", "tool") { req ->
            val body = req.json()
            val logs = if (body.str("logId").isNotEmpty()) listOfNotNull(req.state.find("logs", "logId", body.str("logId")))
            else logsOf(req, body.str("projectId"), body.get("logCategory")?.asInt ?: 1, body.str("reportId"), body.str("startTime"), body.str("endTime"))
            if (logs.isEmpty()) throw ApiError("所选时间段内没有日志")
            val rows = logs.map { log ->
                mapOf("日期" to log.str("date"), "区域" to areaName(req.state, log), "报告人" to userName(req.state, log.str("userId")),
                        "天气" to log.str("weather"), "内容" to log.getAsJsonArray("entries").joinToString("；") { it.asJsonObject.str("content") })
            }
            val dates = logs.map { it.str("date") }.sorted()
            mapOf("code" to "200", "msg" to "导出成功", "status" to 200, "data" to keepFile(req, "日志${dates.first()}至${dates.last()}.json", rows))
        },
        // ProjectApi.getMachineAccount: a page of the project's records of one work type, newest first
        post("/MachineAccount:search", "tool") { req ->
            val body = req.json()
            val page = body.get("page")?.asInt ?: 0
            val size = body.get("size")?.asInt ?: 15
            val works = ledgerWorks(req.state, body.str("projectId"), body.str("workType"))
            val content = works.drop(page * size).take(size).map { w ->
                mapOf("workType" to w.str("workType"), "categoryName" to w.str("categoryName"), "jobName" to w.str("jobName").ifEmpty { w.str("content") },
                        "areaName" to w.str("areaName"), "reportName" to userName(req.state, w.str("reportId")),
                        "startTime" to (w.get("startTime")?.asLong ?: 0), "auditState" to w.str("auditState"), "acceptanceState" to w.str("state"))
            }
            mapOf("content" to content, "number" to page, "size" to size, "numberOfElements" to content.size, "totalElements" to works.size,
                    "totalPages" to (works.size + size - 1) / size, "first" to (page == 0), "last" to ((page + 1) * size >= works.size))
        },
        // ProjectApi.getMachineAccountSum: the records of the type per reporter, with passed/failed and hours spent
        get("/project/MachineAccount/{projectId}/{workType}", "tool") { req ->
            ledgerWorks(req.state, req.path("projectId"), req.path("workType")).groupBy { it.str("reportId") }.map { (userId, works) ->
                val hours = works.sumOf { ((it.get("endTime")?.asLong ?: 0) - (it.get("startTime")?.asLong ?: 0)).coerceAtLeast(0) } / 3_600_000
                mapOf("name" to userName(req.state, userId).ifEmpty { "未知" }, "count" to works.size, "time" to "${hours}小时",
                        "pass" to works.count { it.str("state") == "1" }, "noPass" to works.count { it.str("state") == "2" })
            }
        },
        // ProjectApi.sycnAndroidToEmail: the ledger of one work type made into a file to download (DownloadInfoRsp)
        post("/background/excel/SideStation", "tool") { req ->
            val body = req.json()
            val type = req.state.dictionary("workType").firstOrNull { it.str("code") == body.str("workType") }?.str("name") ?: "台账"
            val rows = ledgerWorks(req.state, body.str("projectId"), body.str("workType")).map { w ->
                mapOf("内容" to w.str("jobName").ifEmpty { w.str("content") }, "区域" to w.str("areaName"), "上报人" to userName(req.state, w.str("reportId")))
            }
            keepFile(req, "${type}台账.json", rows)
        },
        // ProjectApi.getUsedReportList: the months of a year with a usage report of the person (type 1) or project (type 2)
        post("/userReport/findReportRecordList", "tool") { req ->
            val months = req.state.rows("usageReports").filter {
                it.str("type") == req.field("type") && it.str("targetId") == req.field("id") && it.str("month").startsWith(req.field("queryDate"))
            }.map { it.str("month") }.sortedDescending()
            mapOf("data" to mapOf("reportRecordList" to months.map { mapOf("pushMonth" to it) }, "url" to "${req.origin}/www/userReport/${req.field("type")}"))
        },
        // ProjectApi.getBillMenu: the data cabinet's tiles (menu 2) of the project
        get("/bill/subMenu/v3/{projectId}/{type}", "tool") { req -> cabinetMenu(req.state, req.path("type")) },
        get("/bill/subMenu/v4/{projectId}/{type}/{versionCode}", "tool") { req -> cabinetMenu(req.state, req.path("type")) },
        // ProjectApi.getManagementTool: the tools menu (menu 3)
        get("/management/tool/v2", "tool") { req -> cabinetMenu(req.state, "3") },
        // ProjectApi.downloadFileByUrl: a file an export made
        get("/files/{id}", "tool") { req ->
            req.state.find("files", "id", req.path("id"))?.get("content") ?: throw ApiError("文件不存在", 404)
        }
) + cabinetRecord("v2/letter/acceptance", "notice") + cabinetRecord("v2/engineering/construction", "start") +
        cabinetRecord("v2/completion/inspection/acceptance", "completed") + cabinetRecord("v2/project/record", "projectRecord") +
        cabinetRecord("v2/contract", "contract")

/**
 * A data-cabinet record kept one per project and kind: GET {path}/{projectId} gives the stored one (or an
 * empty one of the project), POST {path} saves the body as the project's record.
 */
private fun cabinetRecord(path: String, kind: String) = listOf(
        get("$path/{projectId}", "tool") { req ->
            val projectId = req.path("projectId")
            req.state.rows("cabinetRecords").firstOrNull { it.str("kind") == kind && it.str("projectId") == projectId }
                    ?.deepCopy()?.apply { remove("kind") } ?: mapOf("projectId" to projectId)
        },
        post(path, "tool") { req ->
            val body = req.json()
            if (body.str("projectId").isEmpty()) throw ApiError("项目不能为空")
            val list = req.state.list("cabinetRecords")
            val old = req.state.rows("cabinetRecords").firstOrNull { it.str("kind") == kind && it.str("projectId") == body.str("projectId") }
            body.addProperty("id", old?.str("id")?.ifEmpty { null } ?: UUID.randomUUID().toString())
            body.addProperty("kind", kind)
            if (old != null) list.remove(old)
            list.add(body)
            mapOf("code" to "200", "data" to body.str("id"), "msg" to "保存成功", "success" to true, "status" to 200)
        })

private fun cabinetMenu(state: State, menu: String) = mapOf("code" to "200", "status" to 200, "msg" to "",
        "data" to state.rows("cabinetMenus").filter { it.str("menu") == menu }.sortedBy { it.get("sort").asInt }
                .map { mapOf("id" to it.str("type"), "type" to it.str("type"), "name" to it.str("name"), "sort" to it.str("sort"), "pic" to "") })

/** The project's logs of the category, within the dates when given; category 3 (or a reportId) keeps one person's. */
private fun logsOf(req: Req, projectId: String, category: Int, userId: String, start: String, end: String): List<JsonObject> {
    val person = userId.ifEmpty { if (category == 3) req.me.str("userId") else "" }
    return req.state.rows("logs").filter {
        it.str("projectId") == projectId && it.get("category").asInt == category && (person.isEmpty() || it.str("userId") == person) &&
                (start.isEmpty() || it.str("date") >= start.take(10)) && (end.isEmpty() || it.str("date") <= end.take(10))
    }.sortedByDescending { it.str("date") }
}

private fun areaName(state: State, row: JsonObject) = state.find("areas", "id", row.str("areaId"))?.str("areaName") ?: ""

private fun userName(state: State, userId: String) = state.find("users", "userId", userId)?.str("nickname") ?: ""

private val exportGson = GsonBuilder().disableHtmlEscaping().create()

private fun ledgerWorks(state: State, projectId: String, workType: String) = state.rows("works")
        .filter { it.str("projectId") == projectId && it.str("workType") == workType }.sortedByDescending { it.get("startTime")?.asLong ?: 0 }

/** Keeps the rows as a file of the server and answers where to download it (DownloadInfoRsp). */
private fun keepFile(req: Req, name: String, rows: List<Any>): Map<String, String> {
    val content = exportGson.toJsonTree(rows)
    val id = UUID.randomUUID().toString()
    req.state.list("files").add(JsonObject().apply { addProperty("id", id); addProperty("name", name); add("content", content) })
    return mapOf("fileId" to id, "fileName" to name, "fileLength" to "${exportGson.toJson(content).toByteArray().size}",
            "path" to "files/$id", "host" to "${req.origin}/tool")
}
