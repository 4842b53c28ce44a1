// Stand-in server: logs, ledgers, reports, data cabinet, licences, receivables, collections, special operations (J30-J37); node acceptance, appraisal ranking, company reviews, disclosure payments and the exports of J38-J43, J62.
package com.vellevex.stubserver

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import java.util.Base64
import java.util.UUID

val ledgerRoutes = listOf<Route>(
        // J40 ProjectApi.getDictionaryByType: the node check filters (node types, results, departments)
        get("/sysDictionary/selectByCategoryDatakey/node_type", "manager") { req -> dataChoices(req.state.rows("nodeTypes")) },
        get("/sysDictionary/selectByCategoryDatakey/node_check_type", "manager") { req -> dataChoices(req.state.rows("nodeCheckResults")) },
        get("/sysDictionary/selectByCategoryDatakey/execute_org_id", "manager") { req ->
            mapOf("data" to companyOrgs(req).map { mapOf("dataName" to it.str("orgName"), "dataValue" to it.str("orgName")) })
        },
        // J40 ProjectApi.getAllNodeType: the node types with a check template of the version, by category
        get("/jdCheckLedger/getAllNodeType/{moduleVersion}", "tool") { req ->
            mapOf("data" to req.state.rows("nodeStandards").filter { it.str("version") == req.path("moduleVersion") }
                    .groupBy { it.str("categoryName") }.map { (category, standards) ->
                        mapOf("itemName" to category, "itemValue" to standards.map { s ->
                            mapOf("nodeCheckId" to s.str("nodeCheckId"), "nodeType" to s.str("nodeType"), "categoryName" to category,
                                    "nodeTypeName" to req.state.find("nodeTypes", "code", s.str("nodeType"))?.str("name"), "version" to s.str("version"))
                        })
                    })
        },
        // J40 ProjectApi.getJdNodeStandardeByNodeCheckId: the template's rows to fill in, by group
        get("/jdCheckLedger/getJdNodeStandardeByNodeCheckId/{categoryId}", "tool") { req ->
            val standard = req.state.find("nodeStandards", "nodeCheckId", req.path("categoryId")) ?: throw ApiError("验收模板不存在")
            mapOf("data" to standard.getAsJsonArray("items").map { it.asJsonObject }.groupBy { it.str("groupName") }.map { (group, rows) ->
                mapOf("itemName" to group, "itemValue" to rows.map { r ->
                    mapOf("type" to r.str("type"), "title" to r.str("title"), "sort" to r.str("sort"), "isRequired" to r.get("isRequired").asInt,
                            "defaultValue" to r.str("defaultValue"), "checkStandardId" to r.str("id"))
                })
            })
        },
        // J40 ProjectApi.insertJdCheckResult: the applicant's result for each template row, kept as a draft until the application
        post("/jdCheckLedger/insertJdCheckResult", "tool") { req ->
            val rows = com.google.gson.JsonParser.parseString(req.body).asJsonArray.map { it.asJsonObject }
            val standard = req.state.rows("nodeStandards").firstOrNull { s -> s.getAsJsonArray("items").any { it.asJsonObject.str("id") == rows.firstOrNull()?.str("checkStandardId") } }
                    ?: throw ApiError("验收项不存在")
            val id = "nc" + ((req.state.rows("nodeChecks") + req.state.rows("nodeCheckDrafts")).mapNotNull { it.str("id").removePrefix("nc").toIntOrNull() }.maxOrNull() ?: 0).plus(1)
            val results = com.google.gson.JsonArray()
            for (item in standard.getAsJsonArray("items").map { it.asJsonObject }) {
                val result = rows.firstOrNull { it.str("checkStandardId") == item.str("id") }?.str("zjResult").orEmpty()
                if (result.isEmpty() && item.get("isRequired").asInt == 1) throw ApiError("${item.str("title")}为必选项")
                results.add(item.deepCopy().apply {
                    addProperty("id", "$id-${item.str("id")}"); addProperty("zjResult", result)
                    addProperty("zjResultName", nodeOptions(item.str("defaultValue"))[result].orEmpty()); addProperty("ysResult", ""); addProperty("ysResultName", "")
                })
            }
            req.state.list("nodeCheckDrafts").add(JsonObject().apply { addProperty("id", id); addProperty("nodeType", standard.str("nodeType")); add("results", results) })
            mapOf("data" to mapOf("chekeLedgerId" to id))
        },
        // J40 ProjectApi.insertJdCheckLedger: the signed application of a filled-in draft, for the project's chief to accept
        post("/jdCheckLedger/insertJdCheckLedger", "tool") { req ->
            val body = req.json()
            val draft = req.state.find("nodeCheckDrafts", "id", body.str("id")) ?: throw ApiError("请填写验收内容")
            for ((key, message) in listOf("orgId" to "请选择验收部门", "assignCheckDate" to "请选择申请验收时间", "sqSignatureId" to "请签名"))
                if (body.str(key).isEmpty()) throw ApiError(message)
            val chief = req.state.rows("members").firstOrNull { it.str("projectId") == body.str("projectId") && it.str("post") == "总监理工程师" }
                    ?: throw ApiError("项目没有总监理工程师")
            req.state.list("nodeCheckDrafts").remove(draft)
            req.state.list("nodeChecks").add(JsonObject().apply {
                addProperty("id", draft.str("id")); addProperty("projectId", body.str("projectId")); addProperty("nodeType", draft.str("nodeType"))
                addProperty("orgId", body.str("orgId")); addProperty("applicantId", req.me.str("userId")); addProperty("handlerId", chief.str("userId"))
                addProperty("state", "todo"); addProperty("status", "0"); addProperty("assignCheckDate", body.str("assignCheckDate"))
                addProperty("sqSignatureId", body.str("sqSignatureId")); addProperty("ysSignatureId", ""); addProperty("ysRemark", "")
                add("results", draft.get("results"))
            })
            mapOf("code" to "200", "data" to draft.str("id"), "msg" to "提交成功", "success" to true, "status" to 200)
        },
        // J40 ProjectApi.downloadPointCheckList: the node checks the user accepts (or a project's), with the list's filters, as a file
        post("/jdCheckLedger/export", "tool") { req ->
            val body = req.json()
            val rows = req.state.rows("nodeChecks").filter { n ->
                (if (body.str("projectId").isNotEmpty()) n.str("projectId") == body.str("projectId") else n.str("handlerId") == req.me.str("userId")) &&
                        listOf("nodeType", "status", "orgId").all { body.str(it).isEmpty() || n.str(it) == body.str(it) }
            }.sortedByDescending { it.str("assignCheckDate") }.map { n ->
                mapOf("项目" to req.state.find("projects", "id", n.str("projectId"))?.str("shortName").orEmpty(),
                        "节点" to req.state.find("nodeTypes", "code", n.str("nodeType"))?.str("name").orEmpty(), "验收部门" to n.str("orgId"),
                        "申请时间" to n.str("assignCheckDate"), "申请人" to userName(req.state, n.str("applicantId")),
                        "状态" to (req.state.find("nodeCheckResults", "code", n.str("status"))?.str("name") ?: "待验收"))
            }
            exported(req, "节点验收台账.json", rows)
        },
        // J41 ProjectApi.getPerformanceHint: the hints the appraisal screens show
        get("/userPerformanceTwo/getPerformanceHint", "tool") { req -> mapOf("data" to req.state.root.getAsJsonObject("performanceHints")) },
        // J41 ProjectApi.getPerformanceDeptAndPost: the posts of the people the user appraises
        get("/userPerformanceTwo/findDeotAndPost", "tool") { req ->
            val posts = req.state.rows("performances").filter { it.str("evaluatorId") == req.me.str("userId") }
                    .mapNotNull { req.state.find("staff", "userId", it.str("userId"))?.str("post") }.distinct()
            mapOf("data" to mapOf("jobTitileList" to posts.map { mapOf("shortName" to it, "id" to it) }))
        },
        // J41 ProjectApi.getPerformanceRanking: the latest month's appraisals the user makes (of a post), ranked by
        // total score among those kept in the ranking; descData the best three, ascData the last three
        post("/userPerformanceTwo/getPerformanceRanking", "tool") { req ->
            val body = req.json()
            val mine = req.state.rows("performances").filter { it.str("evaluatorId") == body.str("userId").ifEmpty { req.me.str("userId") } }
            val month = mine.maxOfOrNull { it.str("checkMonth") }.orEmpty()
            val rows = mine.filter { p -> p.str("checkMonth") == month && (body.str("postId").isEmpty() || postOf(req.state, p) == body.str("postId")) }
                    .map { it to appraisalScore(it) }.sortedByDescending { it.second }
            var rank = 0
            val all = rows.map { (p, score) ->
                val inRank = p.get("isRank")?.asInt ?: 0
                mapOf("id" to p.str("id"), "userName" to userName(req.state, p.str("userId")), "postName" to postOf(req.state, p),
                        "ranking" to if (inRank == 0) "${++rank}" else "-", "sumScore" to score, "isRank" to inRank,
                        "rankDesc" to p.str("rankDesc"), "sybAdjust" to 0, "isCanEdit" to if (p.str("checkState") == "1") 1 else 0)
            }
            mapOf("data" to mapOf("checkMonth" to month, "postName" to body.str("postId").ifEmpty { "全部岗位" },
                    "descData" to all.take(3), "ascData" to all.reversed().take(3), "allData" to all))
        },
        // J41 ProjectApi.PerformanceeSubmit: the evaluator keeps an appraisal in the ranking or, with a reason, out of it
        post("/userPerformance/saveUserPerformance", "tool") { req ->
            val body = req.json()
            val p = req.state.find("performances", "id", body.str("id")) ?: throw ApiError("绩效不存在")
            if (p.str("evaluatorId") != req.me.str("userId")) throw ApiError("不能调整此绩效")
            val isRank = body.get("isRank")?.asInt ?: 0
            if (isRank == 1 && body.str("rankDesc").isBlank()) throw ApiError("请输入不纳入排名原因")
            p.addProperty("isRank", isRank); p.addProperty("rankDesc", if (isRank == 1) body.str("rankDesc") else "")
            mapOf("code" to "200", "data" to null, "msg" to "操作成功", "success" to true, "status" to 200)
        },
        // J41 ProjectApi.PerformanceDeptExcel: the month's appraisals the user makes (of the project, when named) as a file
        post("/userPerformance/export", "tool") { req ->
            val body = req.json()
            val mine = req.state.rows("performances").filter { it.str("evaluatorId") == req.me.str("userId") &&
                    (body.str("projectId").isEmpty() || it.str("projectId") == body.str("projectId")) }
            val month = body.str("checkMonth").ifEmpty { mine.maxOfOrNull { it.str("checkMonth") }.orEmpty() }
            val rows = mine.filter { it.str("checkMonth") == month }.map { p ->
                mapOf("姓名" to userName(req.state, p.str("userId")), "岗位" to postOf(req.state, p),
                        "项目" to req.state.find("projects", "id", p.str("projectId"))?.str("shortName").orEmpty(), "总分" to "%.1f".format(appraisalScore(p)))
            }
            if (rows.isEmpty()) mapOf("code" to "fail", "msg" to "${month}没有绩效记录") else exported(req, "绩效评定$month.json", rows)
        },
        // J41 ProjectApi.getDefaultSubmitList: per project, the month's appraisals the user makes and those still unscored,
        // which the system submits by default
        post("/userPerformance/defaultSubmitList", "tool") { req ->
            val mine = req.state.rows("performances").filter { it.str("evaluatorId") == req.me.str("userId") }
            val month = req.json().str("checkMonth").ifEmpty { mine.maxOfOrNull { it.str("checkMonth") }.orEmpty() }
            mapOf("data" to mapOf("checkMonth" to month, "projectDefaultList" to mine.filter { it.str("checkMonth") == month }
                    .groupBy { it.str("projectId") }.map { (projectId, rows) ->
                        val chief = req.state.rows("members").firstOrNull { it.str("projectId") == projectId && it.str("post") == "总监理工程师" }
                        mapOf("projectId" to projectId, "projectName" to req.state.find("projects", "id", projectId)?.str("shortName"),
                                "fzrName" to userName(req.state, chief?.str("userId").orEmpty()), "projectAllCount" to rows.size,
                                "defaultSubmitCount" to rows.count { it.str("checkState") == "1" })
                    }))
        },
        // J41 ProjectApi.doQuarterEvaluate: the division's adjustment of an appraisal's score
        post("/userPerformance/evalSybScore", "tool") { req ->
            val body = req.json()
            val p = req.state.find("performances", "id", body.str("performanceId").ifEmpty { body.str("id") }) ?: throw ApiError("绩效不存在")
            p.addProperty("sybScore", body.get("score")?.takeUnless { it.isJsonNull }?.asDouble ?: 0.0); p.addProperty("sybRemark", body.str("remark"))
            mapOf("code" to "200", "data" to null, "msg" to "操作成功", "success" to true, "status" to 200)
        },
        // J43 ProjectApi.getCompanyReviewList: the quarters of a year with reviews, with how many projects each reviewed
        post("/eaQuarter/findEaQuarterList", "tool") { req ->
            val body = req.json()
            val size = body.get("pageSize")?.asInt ?: 20
            val quarters = req.state.rows("quarterReviews").filter { it.str("checkYear") == body.str("checkYear") }.groupBy { it.str("checkQuarter") }
                    .toSortedMap().map { (quarter, reviews) ->
                        mapOf("id" to "${body.str("checkYear")}-$quarter", "checkYear" to body.str("checkYear"), "checkQuarter" to quarter,
                                "checkQuarterStr" to req.state.find("quarters", "code", quarter)?.str("name"),
                                "projectCount" to reviews.map { it.str("projectId") }.distinct().size.toString())
                    }
            mapOf("data" to mapOf("eaQuarterPage" to mapOf("content" to quarters.drop((body.get("pageNo")?.asInt ?: 0) * size).take(size))))
        },
        // J43 ProjectApi.getCompanyReviewDetail: a quarter's reviews by project type
        post("/eaQuarterToken/findEaQuarterProjectCheckByTypeList", "tool") { req ->
            val body = req.json()
            val reviews = req.state.rows("quarterReviews").filter { it.str("checkYear") == body.str("checkYear") && it.str("checkQuarter") == body.str("checkQuarter") }
            fun project(r: JsonObject) = req.state.find("projects", "id", r.str("projectId")) ?: JsonObject()
            mapOf("data" to mapOf("checkQuarterStr" to req.state.find("quarters", "code", body.str("checkQuarter"))?.str("name"),
                    "projectCount" to reviews.map { it.str("projectId") }.distinct().size,
                    "projectList" to reviews.groupBy { project(it).str("projectType") }.map { (type, rows) ->
                        mapOf("projectTypeName" to req.state.find("eaProjectTypes", "code", type)?.str("name"), "childList" to rows.map { r ->
                            mapOf("projectName" to project(r).str("shortName"), "id" to r.str("id"), "score" to r.get("score")?.takeUnless { it.isJsonNull }?.asDouble?.let(::amount))
                        })
                    }))
        },
        // J43 ProjectApi.getthreeLevelCategoryList / getthreeLevelDeptList: the project types and paying departments to filter by
        get("/sysDictionary/selectByCategoryDatakey/eaProjectType", "manager") { req -> dataChoices(req.state.rows("eaProjectTypes")) },
        get("/technology/getDeptName", "tool") { req -> mapOf("data" to companyOrgs(req).map { mapOf("deptName" to it.str("orgName"), "deptId" to it.str("orgId")) }) },
        // J43 ProjectApi.getthreeLevelPerformanceList: the technical-disclosure payments by month, project type, department and name
        post("/technology/pageCondition", "tool") { req ->
            val body = req.json()
            mapOf("data" to req.state.rows("technologyPayments").map { technologyPayment(req.state, it) }.filter { t ->
                t["payTime"].toString().startsWith(body.str("payTime")) && (body.str("deptId").isEmpty() || t["deptId"] == body.str("deptId")) &&
                        (body.str("projectType").isEmpty() || t["projectType"] == body.str("projectType")) && t["projectName"].toString().contains(body.str("projectName"))
            }.sortedByDescending { it["payTime"].toString() })
        },
        // J43 ProjectApi.getthreeLevelPerformancedetail: one payment (type 1) or a project's payments (type 0)
        get("/technology/detail", "tool") { req ->
            val id = req.query("id").orEmpty()
            mapOf("data" to req.state.rows("technologyPayments").filter { if (req.query("type") == "1") it.str("id") == id else it.str("projectId") == id }
                    .map { technologyPayment(req.state, it) })
        },
        // J62 ProjectApi.saveCert: a look at a registered person's certificate, recorded
        post("/ealookup/saveEaLookup", "tool") { req ->
            val body = req.json()
            req.state.find("certificates", "id", body.str("eaId")) ?: throw ApiError("证书不存在")
            req.state.list("eaLookups").add(body.apply { addProperty("userId", req.me.str("userId")); addProperty("time", System.currentTimeMillis()) })
            mapOf("code" to "200", "data" to null, "msg" to "操作成功", "success" to true, "status" to 200)
        },
        // J62 ProjectApi.exportUserCertList: the registered people of the list's kind and name as a file
        post("/platform/Certificates/exportUserCertList", "www") { req ->
            val body = req.json()
            exported(req, "注册人员台账.json", req.state.rows("certificates").filter {
                (body.str("registerType").isEmpty() || it.str("registerType") == body.str("registerType")) && it.str("nickName").contains(body.str("nickName"))
            }.map { mapOf("姓名" to it.str("nickName"), "注册类别" to it.str("registerType"), "注册号" to it.str("registeNO"), "专业" to it.str("zy"), "有效期" to it.str("endDate")) })
        },
        // J39 ProjectApi.exportMaterialReportList: the reports of a kind filed for the project as a file
        post("/Platform/sys/ConcreteCompression/ExportSalary", "www") { req ->
            val body = req.json()
            val kind = req.state.rows("cabinetMenus").firstOrNull { it.str("type") == body.str("reportType") }?.str("name").orEmpty()
            exported(req, "${body.str("projectName")}$kind.json", req.state.rows("testReports")
                    .filter { it.str("projectId") == body.str("projectId") && it.str("type") == body.str("reportType") && it.str("reportDate").isNotEmpty() }
                    .sortedByDescending { it.str("reportDate") }
                    .map { mapOf("样品编号" to it.str("sampleNo"), "送检单位" to it.str("inspectionUnit"), "使用部位" to it.str("applicationSite"), "报告日期" to it.str("reportDate"), "结论" to it.str("result")) })
        },
        // J38 ProjectApi.downloadPersonnelFile: the demands of a year (or month) in the person's projects as a file
        get("/project/people/export/{year}/{userId}", "tool") { req ->
            val projects = req.state.rows("members").filter { it.str("userId") == req.path("userId") }.map { it.str("projectId") }
            val rows = req.state.rows("personnelDemands").filter { it.str("projectId") in projects && it.str("day").startsWith(req.path("year")) }
                    .sortedBy { it.str("day") }.flatMap { d ->
                        d.getAsJsonArray("peopleInfo").map { it.asJsonObject }.map { p ->
                            mapOf("项目" to req.state.find("projects", "id", d.str("projectId"))?.str("shortName").orEmpty(), "月份" to d.str("day"),
                                    "岗位" to p.str("postName"), "专业" to p.str("specialty"), "人数" to p.str("number"), "到岗时间" to p.str("time"))
                        }
                    }
            if (rows.isEmpty()) throw ApiError("${req.path("year")}没有人员需求")
            exported(req, "人员需求${req.path("year")}.json", rows)
        },
        // FileBrowserActivity.downWord: an exported file by its id, when the export gave no path
        get("/background/excel/download/{fileId}", "tool") { req ->
            req.state.find("files", "id", req.path("fileId"))?.get("content") ?: throw ApiError("文件不存在", 404)
        },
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
        // ProjectApi.getAdminLicenseList: the licence catalogue as the project's tree (ids <projectId>-<kind>), each with its state
        get("/administrative/licensing/list/{projectId}", "tool") { req ->
            val projectId = req.path("projectId")
            req.state.rows("licenceKinds").map { kind ->
                val record = licence(req.state, projectId, kind.str("id"))
                mapOf("administrativeId" to kind.str("id"), "id" to "$projectId-${kind.str("id")}", "name" to kind.str("name"),
                        "parentId" to kind.str("parentId").ifEmpty { null }?.let { "$projectId-$it" }, "isNumber" to (kind.get("sort")?.asInt ?: 0),
                        "state" to (record?.str("state") ?: "0"))
            }
        },
        // ProjectApi.getManageLicenseDetail: the project's record of the kind, or an empty one
        get("/administrative/licensing/id/{id}", "tool") { req ->
            val kindId = req.query("administrativeId").orEmpty()
            val kind = req.state.find("licenceKinds", "id", kindId) ?: throw ApiError("许可类型不存在")
            val record = req.state.find("licences", "id", req.path("id"))
            (record?.deepCopy() ?: JsonObject().apply { addProperty("state", "0"); addProperty("startTime", 0) }).apply {
                addProperty("administrativeId", kindId)
                addProperty("administrativeName", kind.str("name"))
                addProperty("edit", 1)
            }
        },
        // ProjectApi.saveAdminLicenseInfo: keeps the project's record of the kind; data is its id
        post("/administrative/licensing", "tool") { req ->
            val body = req.json()
            if (body.str("state") !in listOf("1", "2")) throw ApiError("请选择办理情况")
            val old = licence(req.state, body.str("projectId"), body.str("administrativeId"))
            body.addProperty("id", "${body.str("projectId")}-${body.str("administrativeId")}")
            body.remove("administrativeName")
            if (old != null) req.state.list("licences").remove(old)
            req.state.list("licences").add(body)
            mapOf("code" to "200", "data" to body.str("id"), "msg" to "保存成功", "success" to true, "status" to 200)
        },
        // ProjectApi.getInvoicingDetail: the project's contract sum, the payments received and what is still due (万元)
        get("/bill/receivables/info/{id}", "tool") { req ->
            val projectId = req.path("id")
            val project = req.state.find("projects", "id", projectId) ?: throw ApiError("项目不存在")
            val total = req.state.rows("contracts").filter { it.str("projectId") == projectId }.sumOf { it.str("agreementAmount").toDoubleOrNull() ?: 0.0 }
            val receipts = req.state.rows("receipts").filter { it.str("projectId") == projectId }
            val received = receipts.sumOf { it.get("receivableMoney").asDouble }
            mapOf("code" to "200", "status" to 200, "msg" to "", "data" to mapOf("projectId" to projectId, "projectName" to project.str("fullName"),
                    "total" to amount(total), "receivable" to amount(received), "pending" to amount(total - received), "info" to receipts))
        },
        // ProjectApi.getProjectSaveModel (manager): the project's contracts, the main one first
        get("/agreement/info/{projectId}", "manager") { req ->
            mapOf("data" to req.state.rows("contracts").filter { it.str("projectId") == req.path("projectId") }.sortedBy { it.get("sort").asInt })
        },
        // ProjectApi.senProjectDeclara (manager): a contract's payment explanation
        post("/agreement/edit", "manager") { req ->
            val body = req.json()
            val contract = req.state.find("contracts", "id", body.str("id")) ?: throw ApiError("合同不存在")
            contract.addProperty("payExplain", body.str("payExplain"))
            mapOf("code" to "200", "data" to contract.str("id"), "msg" to "保存成功", "success" to true, "status" to 200)
        },
        // ProjectApi.getCollectMoneyDetail: the project's collection plan of a year, with its contracts and receipts
        post("/project/receipt/year", "tool") { req ->
            val body = req.json()
            val project = req.state.find("projects", "id", body.str("projectId")) ?: throw ApiError("项目不存在")
            val plan = receiptPlan(req.state, project.str("id"), body.str("year"))
            val contracted = req.state.rows("contracts").filter { it.str("projectId") == project.str("id") }.sumOf { it.str("agreementAmount").toDoubleOrNull() ?: 0.0 }
            val received = req.state.rows("receipts").filter { it.str("projectId") == project.str("id") }.sumOf { it.get("receivableMoney").asDouble }
            val data = JsonObject()
            months.forEach { data.addProperty(it, plan?.str(it).orEmpty()) }
            data.addProperty("id", plan?.str("id").orEmpty())
            data.addProperty("projectName", project.str("fullName"))
            data.addProperty("receivable", plan?.str("receivable").orEmpty())
            data.addProperty("total", amount(months.sumOf { plan?.str(it)?.toDoubleOrNull() ?: 0.0 }))
            data.addProperty("monthAmount", plan?.str(months[java.util.Calendar.getInstance().get(java.util.Calendar.MONTH)]).orEmpty())
            data.addProperty("contractAmount", amount(contracted))
            data.addProperty("receivableAmount", amount(received))
            mapOf("data" to data)
        },
        // ProjectApi.saveCollectMoneyDetail: keeps the project's plan of the year (code "success")
        post("/project/receipt/save", "tool") { req ->
            val body = req.json()
            if (months.any { (body.str(it).ifEmpty { "0" }).toDoubleOrNull() == null }) throw ApiError("金额格式不正确")
            val old = receiptPlan(req.state, body.str("projectId"), body.str("year"))
            body.addProperty("id", old?.str("id") ?: UUID.randomUUID().toString())
            if (old != null) req.state.list("receiptPlans").remove(old)
            req.state.list("receiptPlans").add(body)
            mapOf("code" to "success", "data" to body.str("id"), "msg" to "保存成功", "success" to true, "status" to 200)
        },
        // ProjectApi.getCollectMoneyList: the user's department's plans of a year, month by month
        get("/project/receipt/dept/{year}/{userId}", "tool") { req ->
            val dept = req.state.rows("depts").firstOrNull { req.path("userId") in it.strings("userIds") } ?: throw ApiError("您不属于任何部门")
            val plans = deptPlans(req.state, dept, req.path("year"))
            mapOf("data" to mapOf("orgId" to dept.str("id"), "orgName" to dept.str("name"),
                    "receivable" to amount(plans.sumOf { it.str("receivable").toDoubleOrNull() ?: 0.0 }),
                    "data" to months.mapIndexed { i, m ->
                        val due = plans.filter { (it.str(m).toDoubleOrNull() ?: 0.0) > 0 }
                        mapOf("month" to "${i + 1}月", "projects" to "${due.size}", "returned" to amount(due.sumOf { it.str(m).toDouble() }))
                    }))
        },
        // ProjectApi.getCollectMoneySubList: the department's projects due in a month (time = year-month)
        get("/project/receipt/project/{time}/{deptId}", "tool") { req ->
            val dept = req.state.find("depts", "id", req.path("deptId")) ?: throw ApiError("部门不存在")
            val rows = monthRows(req.state, dept, req.path("time").substringBefore('-'), req.path("time").substringAfter('-'))
            mapOf("data" to mapOf("count" to "${rows.size}", "sum" to amount(rows.sumOf { it.second }),
                    "list" to rows.map { (name, due) -> mapOf("projectName" to name, "receivable" to amount(due)) }))
        },
        // ProjectApi.downworkloadCollectMoneyExcel: that month's list made into a file to download
        post("/project/receipt/export", "tool") { req ->
            val body = req.json()
            val dept = req.state.find("depts", "id", body.str("orgId")) ?: throw ApiError("部门不存在")
            val rows = monthRows(req.state, dept, body.str("year"), body.str("month")).map { (name, due) -> mapOf("项目" to name, "计划收款(万元)" to amount(due)) }
            mapOf("code" to "200", "msg" to "导出成功", "status" to 200,
                    "data" to keepFile(req, "${dept.str("name")}${body.str("year")}年${body.str("month")}月收款计划.json", rows))
        },
        // ProjectApi.getZxzylist (wwwport): a page (from 0) of the project's special-operations people, by name, craft and duty
        post("/hyoa/special/list/page", "wwwport") { req ->
            val body = req.json()
            val size = body.get("size")?.asInt ?: 20
            val page = body.get("page")?.asInt ?: 0
            val rows = specialPeople(req.state, body.str("projectId")).filter {
                it.str("name").contains(body.str("name")) && (body.str("craft").isEmpty() || it.str("craftId") == body.str("craft")) &&
                        (body.str("onDutyInfo").isEmpty() || it.str("onDutyInfo") == body.str("onDutyInfo"))
            }
            mapOf("total" to "${rows.size}", "pageCount" to (rows.size + size - 1) / size, "data" to rows.drop(page * size).take(size).map {
                mapOf("id" to it.str("id"), "name" to it.str("name"), "craft" to it.str("craft"), "operateNumber" to it.str("operateNumber"),
                        "validity" to it.str("validity"), "status" to it.str("status"), "onDutyInfo" to it.str("onDutyInfo"))
            })
        },
        // ProjectApi.getSpecialOperationType (wwwport): the crafts of the people registered on the project
        get("/hyoa/special/craft", "wwwport") { req ->
            specialPeople(req.state, req.query("projectId").orEmpty()).distinctBy { it.str("craftId") }
                    .map { mapOf("id" to it.str("craftId"), "dataValue" to it.str("craftId"), "dataName" to it.str("craft")) }
        },
        // ProjectApi.getZxzyDetail (wwwport): one person by id, else by certificate number
        post("/hyoa/special/info", "wwwport") { req ->
            val body = req.json()
            val person = req.state.rows("specialPeople").firstOrNull { body.str("id").isNotEmpty() && it.str("id") == body.str("id") }
                    ?: req.state.rows("specialPeople").firstOrNull { body.str("operateNumber").isNotEmpty() && it.str("operateNumber") == body.str("operateNumber") }
            mapOf("special" to (person ?: mapOf("projectId" to body.str("projectId"), "operateNumber" to body.str("operateNumber"))))
        },
        // ProjectApi.saveZxzy (wwwport): adds or changes a person (code "0" is success)
        post("/hyoa/special/addEdit", "wwwport") { req ->
            val body = req.json()
            if (body.str("issueUnit").isEmpty()) throw ApiError("请输入发证单位")
            val old = req.state.find("specialPeople", "id", body.str("id"))
            val person = old ?: JsonObject().also { req.state.list("specialPeople").add(it); it.addProperty("id", UUID.randomUUID().toString()) }
            body.entrySet().filter { it.key != "id" }.forEach { (k, v) -> person.add(k, v) }
            person.addProperty("status", person.str("state"))
            mapOf("code" to "0", "data" to person.str("id"), "msg" to "提交成功", "success" to true)
        },
        // ProjectApi.getXzzyZip (wwwport): the project's register made into a file to download
        get("/hyoa/special/export/app", "wwwport") { req ->
            val rows = specialPeople(req.state, req.query("projectId").orEmpty()).map {
                mapOf("姓名" to it.str("name"), "工种" to it.str("craft"), "证书编号" to it.str("operateNumber"), "有效期" to it.str("validity"))
            }
            if (rows.isEmpty()) throw ApiError("暂无可导出的人员")
            mapOf("code" to "200", "msg" to "导出成功", "status" to 200, "data" to keepFile(req, "特种人员登记台账.json", rows))
        },
        // ProjectApi.getAwardList: the project's awards grouped by the award levels (ZLG_GCHJ), each group with its count
        get("/awards/list/{projectId}", "tool") { req ->
            val awards = req.state.rows("awards").filter { it.str("projectId") == req.path("projectId") }.sortedByDescending { it.get("awardsTime")?.asLong ?: 0 }
            req.state.dictionary("ZLG_GCHJ").map { level ->
                val list = awards.filter { it.str("awardsLevelValue") == level.str("value") }
                mapOf("typeValue" to level.str("value"), "typeName" to level.str("name"), "count" to list.size, "awarsList" to list.map {
                    mapOf("id" to it.str("id"), "credentialName" to it.str("credentialName"), "awardsTime" to (it.get("awardsTime")?.asLong ?: 0),
                            "parentId" to it.str("awardsLevelValue"), "projectId" to it.str("projectId"))
                })
            }
        },
        // ProjectApi.getAwardDetail: one award as it was saved
        get("/awards/{id}", "tool") { req ->
            req.state.find("awards", "id", req.path("id")) ?: throw ApiError("奖项不存在")
        },
        // ProjectApi.saveAward: a new award of the project
        post("/awards/save", "tool") { req ->
            val body = checkedAward(req)
            body.addProperty("id", UUID.randomUUID().toString())
            req.state.list("awards").add(body)
            mapOf("code" to "200", "data" to body.str("id"), "msg" to "保存成功", "success" to true, "status" to 200)
        },
        // ProjectApi.editAward: the award with that id changed
        put("/awards/edit", "tool") { req ->
            val body = checkedAward(req)
            val old = req.state.find("awards", "id", body.str("id")) ?: throw ApiError("奖项不存在")
            body.entrySet().forEach { (k, v) -> old.add(k, v) }
            mapOf("code" to "200", "data" to old.str("id"), "msg" to "保存成功", "success" to true, "status" to 200)
        },
        // ProjectApi.getDataCabinetPictures: per work type the newest site photo of the project
        get("/liveScene/mainList/{projectId}", "tool") { req ->
            scenePhotos(req.state, req.path("projectId")).groupBy { it.str("type") }.map { (type, photos) -> mapOf("workType" to type, "imagePath" to photos.first().str("path")) }
        },
        // ProjectApi.getDataCabinetPictureList: a page (from 0) of the project's site photos of one work type, newest first
        post("/liveScene/imageList", "tool") { req ->
            val body = req.json()
            val page = body.get("page")?.asInt ?: 0
            val size = body.get("size")?.asInt ?: 10
            val photos = scenePhotos(req.state, body.str("projectId")).filter { it.str("type") == body.str("workType") }
            val content = photos.drop(page * size).take(size)
            mapOf("content" to content, "number" to page, "size" to size, "numberOfElements" to content.size, "totalElements" to photos.size,
                    "totalPages" to (photos.size + size - 1) / size, "first" to (page == 0), "last" to ((page + 1) * size >= photos.size))
        },
        // ProjectApi.getSpecialCodeInfo (e特种, no login): a certificate of the register by its number
        get("prod-api/GetCertificateForVerify", "etezhong", open = true) { req ->
            val no = req.query("certificateNo").orEmpty()
            mapOf("data" to req.state.find("etezhongCertificates", "certificateNo", no), "msg" to if (no.isEmpty()) "证书编号为空" else "")
        },
        // ProjectApi.FilesUpload (wwwport): keeps each part's file; files are its id, name and url
        post("/hyoa/attachment/version/flashUpload", "wwwport") { req ->
            if (req.files.isEmpty()) throw ApiError("没有上传文件")
            mapOf("files" to req.files.map { file ->
                val id = UUID.randomUUID().toString()
                val url = "upload/$id/${file.name}"
                req.state.list("files").add(JsonObject().apply {
                    addProperty("id", id); addProperty("fileName", file.name); addProperty("url", url)
                    addProperty("bytes", Base64.getEncoder().encodeToString(file.bytes))
                })
                mapOf("id" to id, "name" to file.name, "url" to url)
            })
        },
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

private val months = listOf("jan", "feb", "mar", "apr", "may", "jun", "jul", "aug", "sep", "oct", "nov", "dec")

private fun amount(v: Double): String = java.math.BigDecimal.valueOf(v).stripTrailingZeros().toPlainString()

private fun receiptPlan(state: State, projectId: String, year: String) =
        state.rows("receiptPlans").firstOrNull { it.str("projectId") == projectId && it.str("year") == year }

private fun deptPlans(state: State, dept: JsonObject, year: String) = dept.strings("projectIds").mapNotNull { receiptPlan(state, it, year) }

/** The department's projects with an amount planned in the month (1-12), by project name. */
private fun monthRows(state: State, dept: JsonObject, year: String, month: String): List<Pair<String, Double>> {
    val key = months.getOrNull((month.toIntOrNull() ?: 0) - 1) ?: throw ApiError("月份不正确")
    return deptPlans(state, dept, year).filter { (it.str(key).toDoubleOrNull() ?: 0.0) > 0 }
            .map { (state.find("projects", "id", it.str("projectId"))?.str("fullName") ?: "") to it.str(key).toDouble() }
}

private fun specialPeople(state: State, projectId: String) = state.rows("specialPeople").filter { it.str("projectId") == projectId }

private fun licence(state: State, projectId: String, kindId: String) =
        state.rows("licences").firstOrNull { it.str("projectId") == projectId && it.str("administrativeId") == kindId }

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

/** The award of the body, refused when a required field is missing; its level must be one of ZLG_GCHJ. */
private fun checkedAward(req: Req): JsonObject {
    val body = req.json()
    if (body.str("projectId").isEmpty()) throw ApiError("项目不能为空")
    if (req.state.dictionary("ZLG_GCHJ").none { it.str("value") == body.str("awardsLevelValue") }) throw ApiError("请选择奖项级别")
    if (body.str("credentialName").isEmpty()) throw ApiError("请选择证书名称")
    if ((body.get("awardsStartTime")?.asLong ?: 0) <= 0) throw ApiError("请选择开始日期")
    return body
}

/**
 * The project's site photos, newest first: those the data file keeps and the pictures of its work
 * records (by work type) and problems (type 0).
 */
private fun scenePhotos(state: State, projectId: String): List<JsonObject> {
    fun photos(list: String, type: (JsonObject) -> String, time: String) = state.rows(list).filter { it.str("projectId") == projectId }.flatMap { r ->
        r.str("imageList").split(',').filter { it.isNotBlank() }.mapIndexed { i, path ->
            JsonObject().apply {
                addProperty("id", "${r.str("id")}-$i"); addProperty("path", path); addProperty("type", type(r)); addProperty("workParentId", r.str("id"))
                addProperty("createTime", r.get(time)?.asLong ?: 0); addProperty("updateTime", r.get(time)?.asLong ?: 0)
            }
        }
    }
    return (state.rows("scenePhotos").filter { it.str("projectId") == projectId } + photos("works", { it.str("workType") }, "startTime") +
            photos("problems", { "0" }, "createTime")).sortedByDescending { it.get("createTime")?.asLong ?: 0 }
}

/** An export's answer (LogPrintExportRsp): code "success" and where to download the kept file. */
private fun exported(req: Req, name: String, rows: List<Any>) = mapOf("code" to "success", "msg" to "导出成功", "status" to 200, "data" to keepFile(req, name, rows))

/** Rows of code and name as the dictionary endpoint gives them. */
private fun dataChoices(rows: List<JsonObject>) = mapOf("data" to rows.map { mapOf("dataName" to it.str("name"), "dataValue" to it.str("code")) })

private fun companyOrgs(req: Req) = req.state.rows("orgs").filter { it.str("companyCode") == req.me.str("companyCode") }

/** The options of a template row, "ids;titles", by id. */
private fun nodeOptions(defaultValue: String): Map<String, String> = defaultValue.split(";").let { parts ->
    if (parts.size == 2) parts[0].split(",").zip(parts[1].split(",")).toMap() else emptyMap()
}

private fun postOf(state: State, p: JsonObject) = state.find("staff", "userId", p.str("userId"))?.str("post").orEmpty()

/** An appraisal's total: the other items by their weight plus the contribution score as it is. */
private fun appraisalScore(p: JsonObject): Double {
    val other = p.getAsJsonArray("items").sumOf { it.asJsonObject.get("score")?.takeUnless { s -> s.isJsonNull }?.asDouble ?: 0.0 }
    return other * p.get("qtWeight").asDouble / 100 + p.get("gxzScore").asDouble
}

/** A technical-disclosure payment with its project's name, type, department and chief, and the paying department. */
private fun technologyPayment(state: State, t: JsonObject): Map<String, String> {
    val project = state.find("projects", "id", t.str("projectId")) ?: JsonObject()
    val orgName = { id: String -> state.find("orgs", "orgId", id)?.str("orgName").orEmpty() }
    val chief = state.rows("members").firstOrNull { it.str("projectId") == t.str("projectId") && it.str("post") == "总监理工程师" }
    return mapOf("id" to t.str("id"), "projectName" to project.str("shortName"), "projectType" to project.str("projectType"),
            "projectTypeName" to state.find("eaProjectTypes", "code", project.str("projectType"))?.str("name").orEmpty(),
            "projectDept" to orgName(state.find("orgProjects", "projectId", t.str("projectId"))?.str("orgId").orEmpty()),
            "projectPerson" to userName(state, chief?.str("userId").orEmpty()), "deptId" to t.str("orgId"), "deptName" to orgName(t.str("orgId")),
            "payTime" to t.str("payTime"), "files" to t.str("files"))
}
