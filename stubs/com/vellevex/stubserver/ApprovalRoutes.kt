// Stand-in server: personnel demand, material reports, node acceptance, performance, approvals, supervision, QC, work tasks (J38-J46).
package com.vellevex.stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject

val approvalRoutes = listOf<Route>(
        // J46 ProjectApi.getRoleByUser: a director sees the company's records too
        post("/Platform/HY/WorkFow/getRoleByUser", "tool") { req -> mapOf("isManager" to (req.me.str("role") == "director")) },
        // J42 ProjectApi.getApprovalList: the workflows a user may start
        post("/Platform/WorkFow/getWorkFowInfoListByAppVersion", "tool") { req ->
            mapOf("workFlowInfos" to req.state.rows("workflows").map { flow ->
                mapOf("workFlowPackage" to flow.str("workFlowPackage"), "workFlowName" to flow.str("workFlowName"),
                        "defaultVersion" to 1, "displayName" to flow.str("displayName"),
                        "packageDisplayName" to flow.str("packageDisplayName"), "icoUrl" to "")
            })
        },
        // J46 the approvals waiting for the user, those the user handled, those the user started (with the search's filters)
        post("/Platform/HY/WorkFow/getWorkToDo", "tool") { req ->
            approvalPage(req, req.state.rows("approvals").filter { it.str("handlerId") == req.me.str("userId") && it.str("state") == "todo" })
        },
        post("/Platform/HY/WorkFow/getWorkDone", "tool") { req ->
            approvalPage(req, req.state.rows("approvals").filter { req.me.str("userId") in it.strings("handled") })
        },
        post("/Platform/HY/WorkFow/getMyAllApprovals", "tool") { req ->
            approvalPage(req, req.state.rows("approvals").filter { it.str("applicantId") == req.me.str("userId") })
        },
        // J46 the company's records, for a director
        post("/Platform/HY/WorkFow/getAllworkFlows", "tool") { req ->
            if (req.me.str("role") != "director") throw ApiError("没有权限")
            approvalPage(req, req.state.rows("approvals"))
        },
        // J46 ProjectApi.getWorkFlowType: the kinds the search filters on
        post("/Platform/HY/WorkFow/getWorkFlowType", "tool") { req ->
            mapOf("workFlowTypes" to req.state.rows("workflows").map {
                mapOf("text" to it.str("displayName"), "value" to it.str("workFlowName"), "isCheck" to false)
            })
        },
        // J42 ProjectApi.startWorkFlow: the empty form of a workflow; the hidden WorkItemId says it is new
        post("/Platform/WorkFow/StartWorkFlow", "tool") { req ->
            val flow = workflow(req.state, req.json().str("workflowName"))
            mapOf("fields" to flow.getAsJsonArray("fields").map { field(it.asJsonObject, "", true) } +
                    hidden("WorkflowName", flow.str("workFlowName")) + hidden("WorkItemId", "") + choiceOfHandler(),
                    "workFlowStatus" to 0, "workFinishButton" to 1, "activityName" to "发起")
        },
        // J42 ProjectApi.StartInvoice / startITApplication (data cabinet k8 / k90): the empty form of the project's flow
        post("/Platform/HY/WorkFow/StartInvoicingApplication", "tool") { req -> projectFlow(req, "Invoicing") },
        post("/Platform/HY/WorkFow/StartITApplicantion", "tool") { req -> projectFlow(req, "ITApply") },
        // J42/J46 ProjectApi.getWorkItem: a started approval, its values read-only; its handler gets the opinion fields
        post("/Platform/HY/WorkFow/WorkItem", "tool") { req ->
            val item = req.state.find("approvals", "id", req.json().str("workItemId")) ?: throw ApiError("审批不存在")
            val flow = workflow(req.state, item.str("workflow"))
            val values = item.getAsJsonObject("values")
            val mine = item.str("state") == "todo" && item.str("handlerId") == req.me.str("userId")
            val opinion = if (!mine) emptyList() else listOf(
                    mapOf("dataFieldName" to "Opinion", "displayName" to "审批结果", "type" to "Radio", "dataFormatString" to "同意,驳回",
                            "defaultValue" to "同意", "value" to "", "visible" to true, "editable" to true, "required" to true),
                    mapOf("dataFieldName" to "Comment", "displayName" to "审批意见", "type" to "Discussion", "value" to "",
                            "visible" to true, "editable" to true, "required" to true))
            mapOf("fields" to flow.getAsJsonArray("fields").map { field(it.asJsonObject, values.str(it.asJsonObject.str("dataFieldName")), false) } +
                    opinion + hidden("WorkItemId", item.str("id")),
                    "workFlowStatus" to 1, "workFinishButton" to if (mine) 1 else 0, "activityName" to statusName(item),
                    "workHistory" to item.get("history"))
        },
        // J42 ProjectApi.finishWorkItem: a new approval goes, once its handler is picked, to that handler;
        // an opinion on a waiting one passes or rejects it
        post("/Platform/HY/WorkFow/FinshWorkItem", "tool") { req ->
            val fields = com.google.gson.JsonParser.parseString(req.body).asJsonArray.map { it.asJsonObject }
            fun value(name: String) = fields.firstOrNull { it.str("dataFieldName") == name }?.str("value").orEmpty()
            fields.firstOrNull { it.get("required")?.asBoolean == true && it.str("value").isEmpty() }
                    ?.let { throw ApiError("请填写${it.str("displayName")}") }
            val now = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(java.util.Date())
            val me = req.me
            if (value("WorkItemId").isEmpty()) {
                val flow = workflow(req.state, value("WorkflowName"))
                val handler = req.state.find("users", "userId", value("NextHandlerId"))
                if (handler == null) return@post mapOf("flowData" to fields, "selectUser" to flow.strings("handlers")
                        .filter { it != me.str("userId") }.mapNotNull { req.state.find("users", "userId", it) }.map { u ->
                            mapOf("Name" to u.str("nickname"), "UserId" to u.str("userId"),
                                    "Alias" to req.state.find("staff", "userId", u.str("userId"))?.str("post").orEmpty(),
                                    "Dept" to req.state.find("staff", "userId", u.str("userId"))?.str("orgName").orEmpty())
                        })
                req.state.list("approvals").add(JsonObject().apply {
                    addProperty("id", newId(req.state, "approvals", "ap"))
                    addProperty("workflow", flow.str("workFlowName"))
                    addProperty("workTitle", "${me.str("nickname")}的${flow.str("displayName")}")
                    addProperty("applicantId", me.str("userId"))
                    addProperty("handlerId", handler.str("userId"))
                    addProperty("state", "todo")
                    addProperty("launchTime", now)
                    add("values", JsonObject().apply {
                        flow.getAsJsonArray("fields").forEach { f -> f.asJsonObject.str("dataFieldName").let { addProperty(it, value(it)) } }
                    })
                    add("handled", JsonArray())
                    add("history", JsonArray().apply { add(history("发起", me.str("nickname"), now, "")) })
                })
            } else {
                val item = req.state.find("approvals", "id", value("WorkItemId")) ?: throw ApiError("审批不存在")
                if (item.str("state") != "todo" || item.str("handlerId") != me.str("userId")) throw ApiError("此审批不由您办理")
                item.addProperty("state", if (value("Opinion") == "驳回") "rejected" else "passed")
                item.getAsJsonArray("handled").add(me.str("userId"))
                item.getAsJsonArray("history").add(history(value("Opinion"), me.str("nickname"), now, value("Comment")))
            }
            mapOf<String, Any>()
        },
        // J45 ProjectApi.getWorkTaskList: the project's assignments the user gave (a project's 总监理工程师 gives them)
        // or received, by assignee name, type and status; pages from 0
        post("/workTask/list", "wwwport") { req ->
            val body = req.json()
            val me = req.me.str("userId")
            val principal = isPrincipal(req.state, body.str("projectId"), me)
            val size = body.get("pageSize")?.asInt ?: 20
            val found = req.state.rows("workTasks").filter { t ->
                t.str("projectId") == body.str("projectId") && (if (principal) t.str("assignUserId") else t.str("beAssignedUserId")) == me &&
                        name(req.state, t.str("beAssignedUserId")).contains(body.str("userName")) &&
                        (body.str("assignType").isEmpty() || t.str("assignType") == body.str("assignType")) &&
                        (body.str("status").isEmpty() || taskStatus(t).toString() == body.str("status"))
            }.sortedByDescending { it.str("endTime") }
            mapOf("data" to mapOf("isPrincipal" to if (principal) 1 else 0, "pageCount" to (found.size + size - 1) / size,
                    "data" to found.drop((body.get("pageNo")?.asInt ?: 0) * size).take(size).map { t ->
                        val hasten = taskStatus(t) == 2 && t.str("isHasten") != "0"
                        mapOf("id" to t.str("id"), "assignTypeName" to dictionaryName(req.state, "GXZ_ASSIGN_TYPE", t.str("assignType")),
                                "beAssignedUserName" to name(req.state, t.str("beAssignedUserId")), "status" to taskStatus(t),
                                "statusName" to dictionaryName(req.state, "GXZ_ASSIGN_WORK_STATUS", taskStatus(t).toString()),
                                "endTime" to t.str("endTime"), "isHasten" to if (hasten) 1 else 0, "isHastenName" to if (hasten) "催办" else "",
                                "priorityName" to dictionaryName(req.state, "GXZ_ASSIGN_PRIORITY", t.str("priority")))
                    }))
        },
        // J45 ProjectApi.getWorkTaskDetail: an assignment with what the viewer may do now (isUpdate: 1 change it,
        // 2 reply, 3 evaluate, 4 evaluated)
        get("/workTask/detail/{id}", "wwwport") { req ->
            val t = req.state.find("workTasks", "id", req.path("id")) ?: throw ApiError("任务不存在")
            val me = req.me.str("userId")
            val status = taskStatus(t)
            val isUpdate = when {
                t.has("score") -> 4
                t.str("assignUserId") == me && status == 2 -> 1
                t.str("beAssignedUserId") == me && status == 2 -> 2
                t.str("assignUserId") == me && (status == 1 || status == 3) -> 3
                else -> 0
            }
            mapOf("data" to t.deepCopy().apply {
                addProperty("status", status); addProperty("isUpdate", isUpdate)
                addProperty("assignTypeName", dictionaryName(req.state, "GXZ_ASSIGN_TYPE", t.str("assignType")))
                addProperty("priorityName", dictionaryName(req.state, "GXZ_ASSIGN_PRIORITY", t.str("priority")))
                addProperty("assignUserName", name(req.state, t.str("assignUserId")))
                addProperty("beAssignedUserName", name(req.state, t.str("beAssignedUserId")))
            })
        },
        // J45 ProjectApi.addWorkTask: the project's 总监理工程师 assigns work to a member; it waits for the reply
        post("/workTask/add", "wwwport") { req ->
            val body = req.json()
            if (!isPrincipal(req.state, body.str("projectId"), req.me.str("userId"))) throw ApiError("没有指派权限")
            val task = JsonObject().apply { addProperty("id", newId(req.state, "workTasks", "wt")) }
            editTask(req.state, task, body)
            task.addProperty("projectId", body.str("projectId")); task.addProperty("assignUserId", req.me.str("userId"))
            task.addProperty("status", 2); task.addProperty("isHasten", "1")
            req.state.list("workTasks").add(task)
            ok()
        },
        // J45 ProjectApi.updateWorkTask: the assigner changes a waiting assignment or evaluates a replied (or
        // overdue) one (status 3/4); the assignee replies (status 1)
        post("/workTask/update", "wwwport") { req ->
            val body = req.json()
            val t = req.state.find("workTasks", "id", body.str("id")) ?: throw ApiError("任务不存在")
            val me = req.me.str("userId")
            val status = taskStatus(t)
            when (body.str("status")) {
                "1" -> {
                    if (t.str("beAssignedUserId") != me || status != 2) throw ApiError("此任务不由您回复")
                    if (body.str("replyContent").isEmpty()) throw ApiError("请输入回复内容")
                    t.addProperty("replyContent", body.str("replyContent")); t.addProperty("replyFileId", body.str("replyFileId"))
                    t.addProperty("status", 1)
                }
                "3", "4" -> {
                    if (t.str("assignUserId") != me || (status != 1 && status != 3) || t.has("score")) throw ApiError("此任务不能评价")
                    t.addProperty("score", body.get("score")?.takeUnless { it.isJsonNull }?.asFloat ?: 0f)
                    t.addProperty("remark", body.str("remark")); t.addProperty("status", body.str("status").toInt())
                }
                else -> {
                    if (t.str("assignUserId") != me || status != 2) throw ApiError("此任务不能修改")
                    editTask(req.state, t, body)
                }
            }
            ok()
        },
        // J45 ProjectApi.urgeWorkTask: the assigner urges a waiting assignment once
        post("/workTask/urge", "wwwport") { req ->
            val body = req.json()
            val t = req.state.find("workTasks", "id", body.str("id")) ?: throw ApiError("任务不存在")
            if (t.str("assignUserId") != req.me.str("userId") || taskStatus(t) != 2 || t.str("isHasten") == "0") throw ApiError("此任务不能催办")
            t.addProperty("isHasten", body.str("isHasten"))
            ok()
        },
        // J45 ProjectApi.getFilterCategory: the assignment types, statuses and priorities
        get("/sysDictionary/selectByCategoryDatakey/{key}", "wwwport") { req ->
            mapOf("data" to req.state.dictionary(req.path("key")).map { mapOf("dataName" to it.str("name"), "dataValue" to it.str("code")) })
        },
        // J44 ProjectApi.getPointCheckFilter: the kinds of spot check
        get("/sysDictionary/selectByCategoryDatakey/gxz_qc_type", "manager") { req ->
            mapOf("data" to req.state.dictionary("gxz_qc_type").map { mapOf("dataName" to it.str("name"), "dataValue" to it.str("code")) })
        },
        // J44 ProjectApi.getQCManagementList: the project's spot checks (of a kind), newest first; a member of
        // the project (operateType 1) may add and delete
        post("/qcManagement/list", "tool") { req ->
            val body = req.json()
            val member = req.state.rows("members").any { it.str("projectId") == body.str("projectId") && it.str("userId") == req.me.str("userId") }
            mapOf("data" to mapOf("operateType" to if (member) 1 else 0, "lists" to req.state.rows("qcChecks")
                    .filter { it.str("projectId") == body.str("projectId") && (body.str("qcType").isEmpty() || it.str("qcType") == body.str("qcType")) }
                    .sortedByDescending { it.str("checkTime") }
                    .map { mapOf("id" to it.str("id"), "qcTypeName" to it.str("qcTypeName"), "score" to it.get("score"), "checkTime" to it.str("checkTime")) }))
        },
        // J44 ProjectApi.getQCManagementAddPre: what a new spot check is filed under: the project, its 总监理工程师, the checker
        get("/qcManagement/addPre/{projectId}", "tool") { req ->
            val project = req.state.find("projects", "id", req.path("projectId")) ?: throw ApiError("项目不存在")
            val duty = principalOf(req.state, project.str("id"))
            mapOf("data" to mapOf("projectId" to project.str("id"), "projectName" to project.str("shortName"),
                    "userId" to req.me.str("userId"), "userName" to req.me.str("nickname"),
                    "projectPersonId" to duty, "projectPersonName" to duty?.let { name(req.state, it) }))
        },
        get("/qcManagement/detail/{id}", "tool") { req ->
            val c = req.state.find("qcChecks", "id", req.path("id")) ?: throw ApiError("记录不存在")
            mapOf("data" to c.deepCopy().apply {
                addProperty("projectName", req.state.find("projects", "id", c.str("projectId"))?.str("shortName"))
                addProperty("projectDutyName", name(req.state, c.str("projectDutyUserId")))
                addProperty("checkUserName", name(req.state, c.str("checkUserId")))
            })
        },
        // J44 ProjectApi.saveQCManagement: a member's new or changed spot check; isDeleted "1" deletes it
        post("/qcManagement/save", "tool") { req ->
            val body = req.json()
            val list = req.state.list("qcChecks")
            val old = req.state.find("qcChecks", "id", body.str("id"))
            val projectId = old?.str("projectId") ?: body.str("projectId")
            if (req.state.rows("members").none { it.str("projectId") == projectId && it.str("userId") == req.me.str("userId") }) throw ApiError("没有权限")
            if (body.str("isDeleted") == "1") {
                list.remove(old ?: throw ApiError("记录不存在"))
                return@post ok()
            }
            if (body.str("qcType").isEmpty()) throw ApiError("请选择巡检类型")
            if (body.str("checkTime").isEmpty()) throw ApiError("请选择巡检时间")
            if (body.get("score")?.isJsonNull != false) throw ApiError("请输入得分")
            old?.let { list.remove(it) }
            list.add(JsonObject().apply {
                addProperty("id", old?.str("id") ?: newId(req.state, "qcChecks", "qc"))
                addProperty("projectId", projectId); addProperty("projectDutyUserId", principalOf(req.state, projectId))
                addProperty("checkUserId", req.me.str("userId")); addProperty("score", body.get("score").asFloat)
                for (key in listOf("checkTime", "qcType", "qcTypeName", "qcTwoType", "qcTwoTypeName", "scoreReason", "remark", "files")) addProperty(key, body.str(key))
            })
            ok()
        },
        // J38 ProjectApi.getEmployeeList: a project's demands of a year, or (no project) those of a month
        // in the user's projects; each with the people it asks for
        post("/project/people/list", "tool") { req ->
            val body = req.json()
            val mine = req.state.rows("members").filter { it.str("userId") == req.me.str("userId") }.map { it.str("projectId") }
            val found = req.state.rows("personnelDemands").filter { d ->
                if (body.str("projectId").isNotEmpty()) d.str("projectId") == body.str("projectId") && d.str("year") == body.str("year")
                else d.str("projectId") in mine && d.str("day") == "${body.str("year")}-${body.str("month")}"
            }.sortedByDescending { it.str("day") }
            mapOf("data" to found.map { d ->
                mapOf("id" to d.str("id"), "day" to d.str("day"), "number" to d.getAsJsonArray("peopleInfo").sumOf { it.asJsonObject.get("number").asInt },
                        "projectName" to req.state.find("projects", "id", d.str("projectId"))?.str("shortName"))
            })
        },
        // J38 ProjectApi.getEmplolyeeApplyInfo: one demand with its project and its author
        get("/project/people/info/{id}", "tool") { req ->
            val d = req.state.find("personnelDemands", "id", req.path("id")) ?: throw ApiError("记录不存在")
            mapOf("data" to d.deepCopy().apply {
                addProperty("projectName", req.state.find("projects", "id", d.str("projectId"))?.str("shortName"))
                addProperty("creator", req.state.find("users", "userId", d.str("creatorId"))?.str("nickname"))
            })
        },
        // J38 ProjectApi.saveEmployeeApply: a new demand (no id) or a change to the user's own
        post("/project/people/addOrEdit", "tool") { req ->
            val body = req.json()
            val people = body.getAsJsonArray("peopleInfo")
            if (people == null || people.size() == 0) throw ApiError("请添加需求人员信息")
            val list = req.state.list("personnelDemands")
            val old = req.state.find("personnelDemands", "id", body.str("id"))
            if (old != null && old.str("creatorId") != req.me.str("userId")) throw ApiError("只能修改自己上报的需求")
            old?.let { list.remove(it) }
            list.add(JsonObject().apply {
                addProperty("id", old?.str("id") ?: newId(req.state, "personnelDemands", "pd"))
                addProperty("projectId", body.str("projectId")); addProperty("creatorId", req.me.str("userId"))
                addProperty("year", body.str("year")); addProperty("month", body.str("month"))
                addProperty("day", "${body.str("year")}-${body.str("month")}"); addProperty("remark", body.str("remark"))
                add("peopleInfo", people); addProperty("updateTime", System.currentTimeMillis())
            })
            ok()
        },
        // J38 ProjectApi.deleteEmployeeApply: the author withdraws a demand
        delete("/project/people/delete/{id}", "tool") { req ->
            val d = req.state.find("personnelDemands", "id", req.path("id")) ?: throw ApiError("记录不存在")
            if (d.str("creatorId") != req.me.str("userId")) throw ApiError("只能删除自己上报的需求")
            req.state.list("personnelDemands").remove(d)
            ok()
        },
        // J43 ProjectApi.getProjectReviewCreateInfo: what a new quarterly review of the project is filed under
        get("/eaQuarterToken/findCreateInfo/{projectId}", "tool") { req ->
            val project = req.state.find("projects", "id", req.path("projectId")) ?: throw ApiError("项目不存在")
            val staff = req.state.find("staff", "userId", req.me.str("userId"))
            mapOf("data" to mapOf("orgObjectInfo" to mapOf("projectName" to project.str("shortName"), "projectId" to project.str("id"),
                    "projectType" to project.str("projectType").toIntOrNull(), "projectTypeStr" to projectTypeName(req.state, project.str("projectType")),
                    "orgName" to staff?.str("orgName"), "orgId" to staff?.str("orgName")),
                    "quarterTypeList" to req.state.rows("quarters").map { mapOf("dataName" to it.str("name"), "dataValue" to it.str("code")) }))
        },
        // J43 ProjectApi.getProjectReviewList: the project's reviews of a year; a director may change them
        post("/eaQuarterToken/findEaQuarterProjectCheckListByProjectId", "tool") { req ->
            val body = req.json()
            mapOf("data" to mapOf("editType" to if (req.me.str("role") == "director") 1 else 0,
                    "list" to req.state.rows("quarterReviews").filter { it.str("projectId") == body.str("projectId") && it.str("checkYear") == body.str("checkYear") }
                            .sortedBy { it.str("checkQuarter") }.map { review(req.state, it) }))
        },
        get("/eaQuarterToken/findEaQuarterProjectCheckInfo/{id}", "tool") { req ->
            mapOf("data" to review(req.state, req.state.find("quarterReviews", "id", req.path("id")) ?: throw ApiError("考评不存在")))
        },
        // J43 ProjectApi.saveProjectReview / deleteProjectReview: a review saved (one a quarter), or with status "1" deleted
        post("/eaQuarterToken/saveEaQuarterProjectCheckToken", "tool") { req ->
            val body = req.json()
            if (req.me.str("role") != "director") throw ApiError("没有权限")
            val list = req.state.list("quarterReviews")
            val old = req.state.find("quarterReviews", "id", body.str("id"))
            if (body.str("status") == "1" && body.str("checkYear").isEmpty()) {
                list.remove(old ?: throw ApiError("考评不存在"))
                return@post ok()
            }
            if (req.state.rows("quarterReviews").any { it !== old && it.str("projectId") == body.str("projectId") &&
                            it.str("checkYear") == body.str("checkYear") && it.str("checkQuarter") == body.str("checkQuarter") })
                throw ApiError("该季度已考评")
            old?.let { list.remove(it) }
            list.add(JsonObject().apply {
                addProperty("id", old?.str("id") ?: newId(req.state, "quarterReviews", "qr"))
                for (key in listOf("projectId", "checkYear", "checkQuarter", "remark", "fileIds", "orgName")) addProperty(key, body.str(key))
                addProperty("score", body.get("score")?.takeUnless { it.isJsonNull }?.asDouble)
                addProperty("reviewerId", req.me.str("userId"))
            })
            ok()
        },
        // J41 ProjectApi.getUserPerformanceList: the appraisals the user makes in a month (none asked: the latest month)
        post("/userPerformance/findUserPerformanceList", "tool") { req ->
            val mine = req.state.rows("performances").filter { it.str("evaluatorId") == req.me.str("userId") }
            val month = req.json().str("checkMonth").ifEmpty { mine.maxOfOrNull { it.str("checkMonth") }.orEmpty() }
            mapOf("data" to mapOf("checkMonth" to month, "userList" to mine.filter { it.str("checkMonth") == month }.map { p ->
                val sheet = performanceSheet(req.state, p)
                mapOf("performanceId" to p.str("id"), "userName" to sheet["userName"], "postName" to sheet["postName"],
                        "projectName" to sheet["projectName"], "totalScore" to "%.1f".format(sheet["sumScore"] as Double),
                        "isCanEdit" to if (p.str("checkState") == "1") 1 else 0)
            }))
        },
        // J41 ProjectApi.getUserPerformance: one appraisal with its items; checkState 1 while its evaluator may score it
        post("/userPerformance/findUserPerformance", "tool") { req ->
            val p = req.state.find("performances", "id", req.json().str("performanceId")) ?: throw ApiError("绩效不存在")
            val editable = p.str("checkState") == "1" && p.str("evaluatorId") == req.me.str("userId")
            mapOf("data" to mapOf("userPerformance" to performanceSheet(req.state, p),
                    "performanceOtherInfo" to mapOf("checkState" to if (editable) 1 else 0, "personalRzUrl" to "", "secondInfoDetailUrl" to "",
                            "personRzList" to emptyList<Any>(), "isSybLeader" to 0),
                    "userSecondPerformanceList" to p.getAsJsonArray("items").map { it.asJsonObject }.map { item ->
                        mapOf("id" to item.str("id"), "score" to item.get("score"), "remark" to item.str("remark"),
                                "jxSecondCheck" to mapOf("id" to item.str("id"), "workContent" to item.str("workContent"),
                                        "maxScore" to item.get("maxScore"), "minScore" to item.get("minScore"), "warnScorePer" to item.get("warnScorePer")))
                    }))
        },
        // J41 ProjectApi.doEvaluate: the evaluator's item scores; checkStatus "1" submits (the appraisal is then closed), "2" keeps a draft
        post("/userPerformance/evalUserPerformance", "tool") { req ->
            val body = req.json()
            val p = req.state.find("performances", "id", body.str("performanceId")) ?: throw ApiError("绩效不存在")
            if (p.str("checkState") != "1" || p.str("evaluatorId") != req.me.str("userId")) throw ApiError("不能评定此绩效")
            body.getAsJsonArray("upSecondList")?.map { it.asJsonObject }?.forEach { scored ->
                val item = p.getAsJsonArray("items").map { it.asJsonObject }.firstOrNull { it.str("id") == scored.str("id") } ?: throw ApiError("考核项不存在")
                val score = scored.get("score")?.takeUnless { it.isJsonNull }?.asDouble ?: 0.0
                if (score < item.get("minScore").asDouble || score > item.get("maxScore").asDouble) throw ApiError("${item.str("workContent")}分数超出范围")
                item.addProperty("score", score); item.addProperty("remark", scored.str("remark"))
            }
            if (body.str("checkStatus") == "1") p.addProperty("checkState", "0")
            ok()
        },
        // J40 ProjectApi.getLedgerList: type "1" the ledger (a project's, or those the user accepts), "0" the user's
        // own applications in the project; with the filters of node type, status and department
        post("/jdCheckLedger/findListJdCheckLedger", "tool") { req ->
            val body = req.json()
            val me = req.me.str("userId")
            val found = req.state.rows("nodeChecks").filter { n ->
                (if (body.str("type") == "0") n.str("projectId") == body.str("projectId") && n.str("applicantId") == me
                else if (body.str("projectId").isNotEmpty()) n.str("projectId") == body.str("projectId") else n.str("handlerId") == me) &&
                        listOf("nodeType", "status", "orgId").all { body.str(it).isEmpty() || n.str(it) == body.str(it) }
            }.sortedByDescending { it.str("assignCheckDate") }
            mapOf("data" to mapOf("isJpb" to 1, "nodeCheckList" to found.map { n ->
                nodeLedger(req.state, n).let { l -> l + ("checkStatusName" to l["statusName"]) + ("nodeType" to n.str("nodeType").toInt()) +
                        ("projectId" to n.str("projectId")) + ("orgId" to n.str("orgId")) + ("id" to n.str("id")) }
            }))
        },
        // J40 ProjectApi.findJdCheckLedgerById: one node check, its module results by group, and the results an acceptor
        // may give; isCanEdit 0 while it waits for the viewer
        get("/jdCheckLedger/findJdCheckLedgerById/{id}/{userId}", "tool") { req ->
            val n = req.state.find("nodeChecks", "id", req.path("id")) ?: throw ApiError("验收记录不存在")
            val results = n.getAsJsonArray("results").map { it.asJsonObject }
            mapOf("data" to mapOf("nodeLedgerData" to nodeLedger(req.state, n) +
                    ("isCanEdit" to if (n.str("handlerId") == req.path("userId") && n.str("status").toInt() < 2) 0 else 1),
                    "checkResultData" to results.groupBy { it.str("groupName") }.map { (group, rows) ->
                        mapOf("itemName" to group, "itemValue" to rows.map { r ->
                            r.deepCopy().apply { addProperty("checkResultId", r.str("id")); addProperty("checkStandardId", r.str("id")) }
                        })
                    },
                    "checkTypeList" to req.state.rows("nodeCheckResults").map { mapOf("dataName" to it.str("name"), "dataValue" to it.str("code")) }))
        },
        // J40 ProjectApi.saveJBReports: the acceptor's result for each module row
        post("/jdCheckLedger/updateJdCheckResult", "tool") { req ->
            for (row in com.google.gson.JsonParser.parseString(req.body).asJsonArray.map { it.asJsonObject }) {
                val check = req.state.rows("nodeChecks").firstOrNull { n -> n.getAsJsonArray("results").any { it.asJsonObject.str("id") == row.str("id") } }
                        ?: throw ApiError("验收项不存在")
                if (check.str("handlerId") != req.me.str("userId")) throw ApiError("不是此节点的验收人")
                val result = check.getAsJsonArray("results").map { it.asJsonObject }.first { it.str("id") == row.str("id") }
                result.addProperty("ysResult", row.str("ysResult"))
                result.addProperty("ysResultName", options(result.str("defaultValue"))[row.str("ysResult")])
            }
            ok()
        },
        // J40 ProjectApi.updateJdCheckLedgerById: the acceptor's verdict, remark and signature close the check
        post("/jdCheckLedger/updateJdCheckLedgerById", "tool") { req ->
            val body = req.json()
            val n = req.state.find("nodeChecks", "id", body.str("id")) ?: throw ApiError("验收记录不存在")
            if (n.str("handlerId") != req.me.str("userId")) throw ApiError("不是此节点的验收人")
            if (req.state.find("nodeCheckResults", "code", body.str("status")) == null) throw ApiError("请选择验收结果")
            if (req.state.find("signatures", "id", body.str("ysSignatureId"))?.str("userId") != req.me.str("userId")) throw ApiError("请签名")
            n.addProperty("status", body.str("status")); n.addProperty("state", "done")
            n.addProperty("ysRemark", body.str("ysRemark")); n.addProperty("ysSignatureId", body.str("ysSignatureId"))
            ok()
        },
        // J39 ProjectApi.queryMaterialProjects: the testing units (those of the project, when one is named), by name
        post("/Platform/sys/TestingUnit/QueryProject", "www") { req ->
            val body = req.json()
            mapOf("Comment" to req.state.rows("testingUnits").filter {
                (body.str("projectId").isEmpty() || body.str("projectId") in it.strings("projectIds")) && it.str("name").contains(body.str("name"))
            }
                    .map { mapOf("name" to it.str("name"), "id" to it.str("id")) })
        },
        // J39 ProjectApi.queryMaterialReports: the reports of a kind filed for the project, newest first, by page from 0
        post("/Platform/sys/ConcreteCompression/QueryData", "www") { req ->
            val body = req.json()
            val size = body.get("pageSize")?.asInt ?: 20
            val found = req.state.rows("testReports").filter { it.str("projectId") == body.str("projectId") && it.str("type") == body.str("reportType") && it.str("reportDate").isNotEmpty() }
                    .sortedByDescending { it.str("reportDate") }
            mapOf("info" to mapOf("pageTotal" to (found.size + size - 1) / size, "pageNo" to (body.get("pageNo")?.asInt ?: 0), "pageSize" to size),
                    "Comment" to found.drop((body.get("pageNo")?.asInt ?: 0) * size).take(size).map { r ->
                        mapOf("id" to r.str("id"), "sampleNo" to r.str("sampleNo"), "inspectionUnit" to r.str("inspectionUnit"),
                                "reportDate" to r.str("reportDate"), "applicationSite" to r.str("applicationSite"), "type" to r.str("type"))
                    })
        },
        // J39 ProjectApi.getMaterialReportDataDetail / scanReturnPdf: a unit's report by its test number (or a filed one by id)
        post("/Platform/sys/TestingUnit/ReportDataDetail", "www") { req -> testReport(req) },
        post("/Platform/sys/TestingUnit/ScanReturnPDF", "www") { req -> testReport(req) },
        // J39 ProjectApi.updateMaterialReportData: the report filed for the project with its attachment and remark
        post("/Platform/sys/TestingUnit/updateReportData", "www") { req ->
            val body = req.json()
            val r = req.state.find("testReports", "id", body.str("id")) ?: throw ApiError("检验报告不存在")
            if (body.str("attachment").isEmpty()) throw ApiError("请上传检验报告附件")
            r.addProperty("attachment", body.str("attachment")); r.addProperty("remark", body.str("reamrk"))
            if (r.str("reportDate").isEmpty()) r.addProperty("reportDate", java.text.SimpleDateFormat("yyyy-MM-dd").format(java.util.Date()))
            ok()
        }
)

/** A test report as the add screen renders it: its id, the lab's values, its PDF, and what was filed with it. */
private fun testReport(req: Req): Map<String, Any?> {
    val body = req.json()
    val r = req.state.rows("testReports").firstOrNull {
        if (body.str("id").isNotEmpty()) it.str("id") == body.str("id")
        else it.str("unitId") == body.str("certificateNO") && it.str("sampleNo") == body.str("sampleNo")
    }
    if (r == null || r.str("projectId") != body.str("projectId") || r.str("type") != body.str("type"))
        return mapOf("success" to false, "msg" to "未查到该检验报告", "data" to null)
    fun item(type: String, lable: String, value: String, url: String = "") = mapOf("type" to type, "lable" to lable, "value" to value, "url" to url, "fileName" to "${r.str("sampleNo")}.pdf")
    return mapOf("success" to true, "msg" to "", "data" to listOfNotNull(item("id", "", r.str("id")),
            item("show", "样品编号", r.str("sampleNo")), item("show", "送检单位", r.str("inspectionUnit")),
            item("show", "使用部位", r.str("applicationSite")), item("show", "检测结论", r.str("result")),
            item("openPdf", "检验报告", "", r.str("pdf")), item("remark", "", r.str("remark")),
            r.str("attachment").takeIf { it.isNotEmpty() }?.let { item("openImg", "", "", req.origin + "/www/Platform/Sys/Attachment/Download?id=$it") }))
}

/** The options of a module row, "ids;titles" as the app parses them, by id. */
private fun options(defaultValue: String): Map<String, String> = defaultValue.split(";").let { parts ->
    if (parts.size == 2) parts[0].split(",").zip(parts[1].split(",")).toMap() else emptyMap()
}

/** A node check as NodeLedgerData reads it, with the names of its project, type, applicant, acceptor and status. */
private fun nodeLedger(state: State, n: JsonObject): Map<String, Any?> {
    fun name(id: String) = state.find("users", "userId", id)?.str("nickname")
    fun signature(id: String) = state.find("signatures", "id", id)?.str("path")
    return mapOf("assignCheckDate" to n.str("assignCheckDate"), "status" to n.str("status").toInt(), "orgName" to n.str("orgId"),
            "projectName" to state.find("projects", "id", n.str("projectId"))?.str("shortName"),
            "nodeTypeName" to state.find("nodeTypes", "code", n.str("nodeType"))?.str("name"),
            "sqUserName" to name(n.str("applicantId")), "ysUserName" to name(n.str("handlerId")),
            "sqSignatureUrl" to signature(n.str("sqSignatureId")), "ysSignatureUrl" to signature(n.str("ysSignatureId")),
            "ysRemark" to n.str("ysRemark"), "rectifyReply" to "",
            "statusName" to (state.find("nodeCheckResults", "code", n.str("status"))?.str("name") ?: "待验收"))
}

/**
 * An appraisal as UserPerformance reads it: its person, post and project, and its scores. The other items
 * count with their weight; the sum adds the contribution score as it is, as the scoring screen adds it.
 */
private fun performanceSheet(state: State, p: JsonObject): Map<String, Any?> {
    val user = state.find("users", "userId", p.str("userId"))
    val other = p.getAsJsonArray("items").sumOf { it.asJsonObject.get("score")?.takeUnless { s -> s.isJsonNull }?.asDouble ?: 0.0 }
    val qt = other * p.get("qtWeight").asDouble / 100
    val gxz = p.get("gxzScore").asDouble
    return mapOf("checkMonth" to p.str("checkMonth"), "userId" to p.str("userId"), "userName" to user?.str("nickname"),
            "postName" to state.find("staff", "userId", p.str("userId"))?.str("post"),
            "orgName" to state.find("staff", "userId", p.str("userId"))?.str("orgName"),
            "projectName" to state.find("projects", "id", p.str("projectId"))?.str("shortName"),
            "gxzScore" to p.get("gxzScore").asDouble, "gxzWeight" to p.get("gxzWeight").asDouble,
            "qtScore" to qt, "qtWeight" to p.get("qtWeight").asDouble, "sumScore" to gxz + qt, "sybAdjust" to 0)
}

private fun projectTypeName(state: State, code: String) = state.find("eaProjectTypes", "code", code)?.str("name")

/** A quarterly review with the names of its project, type and quarter. */
private fun review(state: State, r: JsonObject) = r.deepCopy().apply {
    val project = state.find("projects", "id", r.str("projectId"))
    addProperty("projectName", project?.str("shortName"))
    addProperty("projectType", project?.str("projectType")?.toIntOrNull())
    addProperty("projectTypeStr", projectTypeName(state, project?.str("projectType").orEmpty()))
    addProperty("checkQuarterStr", state.find("quarters", "code", r.str("checkQuarter"))?.str("name"))
}

/** A fresh id for a row of the list: the prefix and one more than the highest number in use. */
private fun newId(state: State, list: String, prefix: String) =
        prefix + ((state.rows(list).mapNotNull { it.str("id").removePrefix(prefix).toIntOrNull() }.maxOrNull() ?: 0) + 1)

/** The SimpleBeanRsp of a write that went through. */
private fun ok() = mapOf("code" to "200", "data" to null, "msg" to "操作成功", "success" to true, "status" to 200)

private fun workflow(state: State, name: String) = state.find("workflows", "workFlowName", name)
        ?: state.find("projectFlows", "workFlowName", name) ?: throw ApiError("流程不存在")

/** The empty form of a flow started for a project (not offered under 新申请), the project's name filled in. */
private fun projectFlow(req: Req, name: String): Map<String, Any?> {
    val project = req.state.find("projects", "id", req.json().str("projectId")) ?: throw ApiError("项目不存在")
    return mapOf("fields" to workflow(req.state, name).getAsJsonArray("fields").map { it.asJsonObject }.map {
        if (it.str("dataFieldName") == "ProjectName") field(it, project.str("fullName"), false) else field(it, "", true)
    } + hidden("WorkflowName", name) + hidden("WorkItemId", "") + choiceOfHandler(),
            "workFlowStatus" to 0, "workFinishButton" to 1, "activityName" to "发起")
}

/** A form field of a workflow as ApprovalWidgetRsp.Field reads it. */
private fun field(f: JsonObject, value: String, editable: Boolean) = f.deepCopy().apply {
    addProperty("value", value); addProperty("visible", true); addProperty("editable", editable)
    if (!editable) addProperty("required", false)
}

private fun hidden(name: String, value: String) =
        mapOf("dataFieldName" to name, "type" to "lable", "value" to value, "visible" to false, "editable" to false, "required" to false)

/** The hidden pair the app fills with the handler picked from selectUser. */
private fun choiceOfHandler() = listOf(
        mapOf("dataFieldName" to "NextHandlerId", "type" to "SingleSelectId", "value" to "", "visible" to false, "editable" to true, "required" to false),
        mapOf("dataFieldName" to "NextHandlerName", "type" to "SingleSelectName", "value" to "", "visible" to false, "editable" to true, "required" to false))

private fun history(active: String, who: String, time: String, opinion: String) = JsonObject().apply {
    addProperty("activeName", active); addProperty("participant", who); addProperty("finishTime", time); addProperty("approvalOpinion", opinion)
}

private fun statusName(item: JsonObject) = mapOf("todo" to "审批中", "passed" to "已通过", "rejected" to "已驳回")[item.str("state")].orEmpty()

/** A search filter as the search screen sends it: empty or with "全部" it takes all, else the comma-joined picks one of the names. */
private fun picked(filter: String, vararg names: String) =
        filter.isEmpty() || filter.split(",").any { it == "全部" || it in names }

/**
 * A page of approvals, newest first, as MyApprovalListRsp reads them; the search's filters (kind, applicant,
 * dates, status) apply when the request has them. Pages count from 0.
 */
private fun approvalPage(req: Req, all: List<JsonObject>): Map<String, Any?> {
    val body = req.json()
    val size = body.get("pageSize")?.asInt ?: 20
    val page = body.get("pageNo")?.asInt ?: 0
    fun user(id: String) = req.state.find("users", "userId", id)
    val found = all.filter { a ->
        picked(body.str("category"), a.str("workflow")) &&
                user(a.str("applicantId"))?.str("nickname").orEmpty().contains(body.str("applicant")) &&
                (body.str("startTime").isEmpty() || a.str("launchTime").take(10) >= body.str("startTime").take(10)) &&
                (body.str("endTime").isEmpty() || a.str("launchTime").take(10) <= body.str("endTime").take(10)) &&
                picked(body.str("flowStatue"), statusName(a), if (a.str("state") == "todo") "未办结" else "已办结")
    }.sortedByDescending { it.str("launchTime") }
    val rows = found.drop(page * size).take(size).map { a ->
        mapOf("workId" to a.str("id"), "workType" to workflow(req.state, a.str("workflow")).str("displayName"),
                "workTitle" to a.str("workTitle"), "workLaunchTime" to a.str("launchTime"),
                "dept" to req.state.find("staff", "userId", a.str("applicantId"))?.str("orgName").orEmpty(),
                "approvalStatue" to statusName(a), "status" to mapOf("todo" to "2", "passed" to "4", "rejected" to "1")[a.str("state")],
                "applicant" to user(a.str("applicantId"))?.str("nickname"))
    }
    return mapOf("info" to mapOf("pageNo" to page, "pageSize" to size, "pageTotal" to (found.size + size - 1) / size, "totalCount" to found.size),
            "workFlowToDos" to rows, "workFlows" to rows)
}

private fun name(state: State, userId: String) = state.find("users", "userId", userId)?.str("nickname").orEmpty()

private fun dictionaryName(state: State, key: String, code: String) = state.dictionary(key).firstOrNull { it.str("code") == code }?.str("name").orEmpty()

/** The project's 总监理工程师, who gives assignments and answers for its spot checks. */
private fun principalOf(state: State, projectId: String) =
        state.rows("members").firstOrNull { it.str("projectId") == projectId && it.str("post") == "总监理工程师" }?.str("userId")

private fun isPrincipal(state: State, projectId: String, userId: String) = principalOf(state, projectId) == userId

/** An assignment's status (1 replied, 2 waiting for the reply, 3 overdue, 4 evaluated); a waiting one past its end is overdue. */
private fun taskStatus(t: JsonObject): Int {
    val status = t.get("status").asInt
    return if (status == 2 && t.str("endTime").isNotEmpty() && t.str("endTime") < java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(java.util.Date())) 3 else status
}

/** The assigner's fields of an assignment, checked in the form's order; the assignee must be in the project. */
private fun editTask(state: State, t: JsonObject, body: JsonObject) {
    if (body.str("assignType").isEmpty()) throw ApiError("请选择任务类型")
    if (body.str("endTime").isEmpty()) throw ApiError("请选择结束时间")
    if (state.rows("members").none { it.str("projectId") == body.str("projectId") && it.str("userId") == body.str("beAssignedUserId") })
        throw ApiError("请选择被指派人")
    if (body.str("assignCentent").isEmpty()) throw ApiError("请输入任务内容")
    for (key in listOf("assignType", "startTime", "endTime", "priority", "assignCentent", "assignFileId", "beAssignedUserId")) t.addProperty(key, body.str(key))
}
