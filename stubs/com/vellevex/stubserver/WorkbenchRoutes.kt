// Stand-in server: the workbench tiles J47–J64.
package com.vellevex.stubserver

import com.google.gson.JsonObject
import java.time.LocalDateTime
import java.util.UUID

val workbenchRoutes = listOf<Route>(
        // ProjectApi.getNeedDealTotal: the tab's badges, the approvals and node checks waiting for the user
        get("/Platform/HY/WorkFow/getWorkToDoTotal", "tool") { req ->
            fun waiting(list: String) = req.state.rows(list).count { it.str("handlerId") == req.me.str("userId") && it.str("state") == "todo" }
            mapOf("totalCount" to waiting("approvals"), "nodeCheckCount" to waiting("nodeChecks"))
        },
        // J54 ProjectApi.getUserJxAppraisal: the user's appraisals, each scored as the sum of its items
        get("/userPerformanceTwo/getUserJxAppraisalByUserNew/{userid}", "tool") { req ->
            val user = req.state.find("users", "userId", req.path("userid")) ?: throw ApiError("用户不存在")
            val staff = staff(req.state, user)
            val list = req.state.rows("appraisals").filter { it.str("userId") == user.str("userId") }
                    .sortedByDescending { it.str("accessTime") }
            val totals = list.map { a -> a.getAsJsonArray("details").sumOf { it.asJsonObject.str("score").toDouble() } }
            fun score(d: Double?) = d?.let { "%.1f".format(it) }
            mapOf("data" to mapOf("userId" to user.str("userId"), "userName" to user.str("nickname"),
                    "organization" to staff.str("orgName"), "post" to staff.str("post"), "entryTime" to staff.str("entryTime"),
                    "avgScore" to score(totals.takeIf { it.isNotEmpty() }?.average()),
                    "maxScore" to score(totals.maxOrNull()), "minScore" to score(totals.minOrNull()),
                    "data" to list.zip(totals).map { (a, total) ->
                        mapOf("totalScore" to score(total), "accessTime" to a.str("accessTime"), "remark" to a.str("remark"),
                                "type" to a.str("type"), "postName" to staff.str("post"), "details" to a.get("details"))
                    }))
        },
        // J63 ProjectApi.getSalary: the signed-in user's pay slips, each paid as the sum of its items;
        // yearTotal sums the slips of the latest year
        get("/Platform/HY/ViewSalary/getSalaryByUserId", "tool") { req ->
            val staff = staff(req.state, req.me)
            val slips = req.state.rows("salaries").filter { it.str("userId") == req.me.str("userId") }
                    .sortedByDescending { it.str("releaseTime") }
            fun paid(slip: JsonObject) = slip.getAsJsonArray("items").sumOf { it.asJsonObject.str("value").toDouble() }
            val year = slips.firstOrNull()?.str("releaseTime")?.take(4)
            mapOf("data" to mapOf("userName" to req.me.str("nickname"), "orgName" to staff.str("orgName"),
                    "post" to staff.str("post"), "startTime" to staff.str("entryTime"),
                    "yearTotal" to "%.2f".format(slips.filter { it.str("releaseTime").take(4) == year }.sumOf(::paid)),
                    "toolsSalaries" to slips.map { slip ->
                        mapOf("salaryName" to slip.str("salaryName"), "releaseTime" to slip.str("releaseTime"),
                                "title" to slip.str("title"), "realHair" to "%.2f".format(paid(slip)),
                                "salaryDetailes" to slip.getAsJsonArray("items").map { item ->
                                    mapOf("lable" to item.asJsonObject.str("lable"), "value" to item.asJsonObject.str("value"),
                                            "bold" to false, "bgColor" to "#FFFFFF", "type" to "text", "color" to "#242424")
                                })
                    }))
        },
        // J53 ProjectApi.getNoticeList: the rewards and punishments board, newest first, by page from 0
        post("/rewards/punishment/page", "library") { req ->
            val body = req.json()
            val size = body.str("pageSize").toIntOrNull() ?: 20
            val page = body.str("pageNo").toIntOrNull() ?: 0
            val notices = req.state.rows("notices").sortedByDescending { it.str("time") }.drop(page * size).take(size)
            mapOf("data" to listOf(mapOf("data" to notices)))
        },
        // J47 UserApi.getCollectedClerks: the people the user keeps as favourites
        get("/addressBook/getCollection", "tool") { req ->
            val ids = req.state.rows("favourites").filter { it.str("userId") == req.me.str("userId") }.map { it.str("collectionUserId") }
            req.state.rows("users").filter { it.str("userId") in ids }.map(::clerk)
        },
        // J47 UserApi.getAddressBookUser: one person of the address book, and whether the user keeps them
        get("/addressBook/getAddrBookUser/{userId}", "tool") { req ->
            val user = req.state.find("users", "userId", req.path("userId")) ?: throw ApiError("用户不存在")
            val kept = req.state.rows("favourites").any { it.str("userId") == req.me.str("userId") && it.str("collectionUserId") == user.str("userId") }
            mapOf("gender" to 0, "id" to user.str("userId"), "nickname" to user.str("nickname"), "phone" to user.str("phone"),
                    "organization" to req.state.find("companies", "code", user.str("companyCode"))?.str("name"),
                    "state" to if (kept) "1" else "0")
        },
        // J47 UserApi.getClerksByCompany: the people of a company ("all": the user's own), the user left out
        get("/addressBook/{companyCode}", "tool") { req ->
            val code = req.path("companyCode").takeUnless { it == "all" } ?: req.me.str("companyCode")
            req.state.rows("users").filter { it.str("companyCode") == code && it.str("userId") != req.me.str("userId") }.map(::clerk)
        },
        // J47 UserApi.collectUser: state 1 keeps the person as a favourite, 0 lets them go; data is the new state
        put("/addressBook/collect/{collectionUserId}/{state}", "tool") { req ->
            val other = req.state.find("users", "userId", req.path("collectionUserId")) ?: throw ApiError("用户不存在")
            val favourites = req.state.list("favourites")
            favourites.removeAll { it.asJsonObject.str("userId") == req.me.str("userId") && it.asJsonObject.str("collectionUserId") == other.str("userId") }
            if (req.path("state") == "1") favourites.add(JsonObject().apply {
                addProperty("userId", req.me.str("userId")); addProperty("collectionUserId", other.str("userId"))
            })
            mapOf("code" to "200", "data" to req.path("state"), "msg" to "操作成功", "success" to true, "status" to 200)
        },
        // J57 ProjectApi.getExaminationInfo: per kind of exam (专业能力 / 综合能力) the user's sittings, points and average
        get("/examination/info/{userid}", "manager") { req ->
            val user = req.state.find("users", "userId", req.path("userid")) ?: throw ApiError("用户不存在")
            val exams = req.state.rows("exams").filter { it.str("userId") == user.str("userId") }
            fun kind(name: String) = exams.filter { it.str("examType") == name }
            fun card(name: String) = kind(name).let { all ->
                val sat = all.filter { it.str("state") == "已考" }
                mapOf("examinationNumber" to all.size, "totalPoints" to sat.sumOf { it.get("score").asInt },
                        "exams" to sat.size, "absent" to all.size - sat.size)
            }
            fun average(name: String) = kind(name).filter { it.str("state") == "已考" }.map { it.get("score").asInt }
                    .let { mapOf("paperScore" to 100, "avgScore" to if (it.isEmpty()) 0.0 else it.average()) }
            val staff = staff(req.state, user)
            mapOf("code" to "200", "msg" to "", "data" to mapOf("nickname" to user.str("nickname"), "post" to staff.str("post"),
                    "organization" to staff.str("orgName"), "competence" to card("专业能力"), "syntheticAbility" to card("综合能力"),
                    "competenceScore" to average("专业能力"), "syntheticAbilityScore" to average("综合能力")))
        },
        // J57 ProjectApi.getExaminationList: the user's exams, newest first; type 3 all, 2 sat, 1 missed
        get("/examination/info/list/{userid}/{type}", "manager") { req ->
            val state = mapOf("2" to "已考", "1" to "缺考")[req.path("type")]
            mapOf("code" to "200", "msg" to "", "data" to req.state.rows("exams")
                    .filter { it.str("userId") == req.path("userid") && (state == null || it.str("state") == state) }
                    .sortedByDescending { it.str("time") }
                    .map { it.deepCopy().apply { addProperty("synthesisScore", str("score")) } })
        },
        // J62 ProjectApi.findCertRegisterType: the kinds of registration the ledger holds
        post("/platform/Certificates/findCertRegisterType", "www") { req ->
            mapOf("data" to req.state.rows("certificates").map { it.str("registerType") }.distinct().map { mapOf("name" to it) })
        },
        // J62 ProjectApi.findUserCertList: the registered people of a kind and a name, by page from 1
        post("/platform/Certificates/findUserCertList", "www") { req ->
            val body = req.json()
            val kind = body.str("registerType")
            val name = body.str("nickName")
            val size = body.get("pageSize")?.asInt ?: 20
            val page = body.get("pageNo")?.asInt ?: 1
            mapOf("data" to req.state.rows("certificates")
                    .filter { (kind.isEmpty() || it.str("registerType") == kind) && it.str("nickName").contains(name) }
                    .drop((page - 1) * size).take(size))
        },
        // J62 ProjectApi.readCert: one registered person
        post("/platform/Certificates/readCert", "www") { req ->
            mapOf("data" to (req.state.find("certificates", "id", req.json().str("id")) ?: throw ApiError("证书不存在")))
        },
        // J60 ProjectApi.getPlatForm / getBiddingCategories: the platforms and the categories a bid is filed under
        get("/sysDictionary/selectByCategoryDatakey/platform", "manager") { req -> choices(req.state, "platform") },
        get("/sysDictionary/selectByCategoryDatakey/BiddingCategories", "manager") { req -> choices(req.state, "BiddingCategories") },
        // J60 ProjectApi.getBiddingList: bids by project name, platform, category and company level ("2": branch), by page from 0
        post("/bidding/page/app", "manager") { req ->
            val body = req.json()
            val size = body.get("pageSize")?.asInt ?: 20
            val found = req.state.rows("biddings").filter { bid ->
                bid.str("projectName").contains(body.str("projectName")) &&
                        listOf("platform", "type", "comType").all { body.str(it).isEmpty() || bid.str(it) == body.str(it) }
            }.sortedByDescending { it.str("time") }
            mapOf("data" to listOf(mapOf("pageCount" to (found.size + size - 1) / size,
                    "data" to found.drop((body.get("pageNo")?.asInt ?: 0) * size).take(size).map { bidding(req.state, it) })))
        },
        // J60 ProjectApi.getBiddingDetail: one bid
        get("/bidding/info/{id}", "manager") { req ->
            mapOf("data" to bidding(req.state, req.state.find("biddings", "id", req.path("id")) ?: throw ApiError("投标信息不存在")))
        },
        // J50 ProjectApi.rulesTree: the folders and documents of the rules, in their order
        get("/Platform/HY/RulesRegulations/rulesTree", "tool") { req ->
            // a file's url is a path on this server: the answer gives it with the address the app called
            mapOf("list" to req.state.rows("rules").sortedBy { it.get("sortNo").asInt }.map { row ->
                row.deepCopy().apply { if (str("url").startsWith("/")) addProperty("url", req.origin + str("url")) }
            })
        },
        // J48 ProjectApi.getApplyDept: the departments the new employees join
        get("/apply/dept", "manager") { req ->
            mapOf("data" to req.state.rows("entries").distinctBy { it.str("deptId") }
                    .map { mapOf("deptName" to it.str("deptName"), "deptId" to it.str("deptId")) })
        },
        // J48 ProjectApi.getNewEmployeeList: new employees by department, name and join state, newest first, by page from 0
        post("/apply/entry/manage", "manager") { req ->
            val body = req.json()
            val size = body.get("pageSize")?.asInt ?: 20
            val found = req.state.rows("entries").filter { e ->
                e.str("name").contains(body.str("name")) &&
                        (body.str("deptId").isEmpty() || e.str("deptId") == body.str("deptId")) &&
                        (body.str("joinState").isEmpty() || e.str("joinState") == body.str("joinState"))
            }.sortedByDescending { it.str("realJoinDate") }
            mapOf("data" to mapOf("count" to found.size, "pageCount" to (found.size + size - 1) / size,
                    "data" to found.drop((body.get("pageNo")?.asInt ?: 0) * size).take(size)))
        },
        // J51 ProjectApi.getDocsTree: the folders and documents of the knowledge base, in their order
        get("/Platform/HY/KnowledgeBase/docsTree", "tool") { req ->
            // a file's url is a path on this server: the answer gives it with the address the app called
            mapOf("list" to req.state.rows("knowledge").sortedBy { it.get("sortNo").asInt }.map { row ->
                row.deepCopy().apply { if (str("url").startsWith("/")) addProperty("url", req.origin + str("url")) }
            })
        },
        // J56 ProjectApi.getpxUserCourse: the user's courses of the current post, counted and scored per kind
        // (isRequired 0 必修, 1 选修); a course done earns its dueScore
        get("/pxCourse/user/training/{userid}", "manager") { req ->
            val user = req.state.find("users", "userId", req.path("userid")) ?: throw ApiError("用户不存在")
            val post = req.state.rows("trainPosts").filter { it.str("userId") == user.str("userId") }.maxByOrNull { it.str("createTime") }
            val courses = req.state.rows("courses").filter { it.str("userId") == user.str("userId") && it.str("createTime") == post?.str("createTime") }
            fun kind(k: Int) = courses.filter { it.get("isRequired").asInt == k }
            fun done(list: List<JsonObject>) = list.filter { it.get("isDone").asInt == 1 }
            fun score(list: List<JsonObject>) = list.sumOf { it.str("dueScore").toInt() }
            val required = kind(0)
            val elective = kind(1)
            mapOf("code" to "200", "msg" to "", "data" to mapOf("nickName" to user.str("nickname"), "orgName" to post?.str("orgName"),
                    "post" to post?.str("postName"), "requiredCount" to required.size, "requiredDoneCount" to done(required).size,
                    "requiredNotDoneCount" to required.size - done(required).size, "requiredScore" to score(required),
                    "actualRequiredScore" to score(done(required)), "unRequiredCount" to elective.size,
                    "unRequiredDoneCount" to done(elective).size, "unRequiredNotDoneCount" to elective.size - done(elective).size,
                    "unRequiredScore" to score(elective), "actualUnRequiredScore" to score(done(elective)),
                    "requiredDone" to "${score(done(required))}", "requiredUnDone" to "${score(required) - score(done(required))}",
                    "electiveDone" to "${score(done(elective))}", "electiveUnDone" to "${score(elective) - score(done(elective))}",
                    "totalPoints" to score(done(courses))))
        },
        // J56 ProjectApi.getChangeData: the user's posts, oldest first, each scored with the courses done in it
        get("/pxCourse/getChangeData/{userId}", "manager") { req ->
            mapOf("data" to req.state.rows("trainPosts").filter { it.str("userId") == req.path("userId") }.sortedBy { it.str("createTime") }
                    .map { post ->
                        post.deepCopy().apply {
                            addProperty("score", req.state.rows("courses").filter { c ->
                                c.str("userId") == post.str("userId") && c.str("createTime") == post.str("createTime") && c.get("isDone").asInt == 1
                            }.sumOf { it.str("dueScore").toInt() }.toString())
                        }
                    })
        },
        // J56 ProjectApi.getPxList: the courses of a post (createTime); type 3 all, 1 done, 2 not done
        post("/pxCourse/getPxList", "manager") { req ->
            val body = req.json()
            val done = mapOf("1" to 1, "2" to 0)[body.str("type")]
            mapOf("code" to "200", "msg" to "", "data" to req.state.rows("courses").filter {
                it.str("userId") == body.str("userId") && (body.str("createTime").isEmpty() || it.str("createTime") == body.str("createTime")) &&
                        (done == null || it.get("isDone").asInt == done)
            }.map { it.deepCopy().apply { addProperty("getScore", if (get("isDone").asInt == 1) str("dueScore") else "0") } })
        }
,
        // J61 ProjectApi.getProblemStatistics: the kinds of problem a feedback is filed under
        post("/feedback/findProblemType", "tool") { req ->
            mapOf("data" to mapOf("problemTypeList" to req.state.dictionary("feedbackType")
                    .map { mapOf("dataName" to it.str("name"), "dataValue" to it.str("code")) }))
        },
        // J61 ProjectApi.getUserInfoById: who reports, to whom (sendType 1: a specialist of the company), on which projects
        post("/feedback/findUserInfo", "tool") { req ->
            val staff = staff(req.state, req.me)
            val projects = req.state.rows("members").filter { it.str("userId") == req.me.str("userId") }.map { it.str("projectId") }
            mapOf("data" to mapOf("name" to req.me.str("nickname"), "sendType" to "1", "post" to staff.str("post"),
                    "orgName" to staff.str("orgName"),
                    "projectList" to req.state.rows("projects").filter { it.str("id") in projects }
                            .map { mapOf("projectName" to it.str("shortName"), "id" to it.str("id")) },
                    "selectPeopleList" to req.state.rows("users").filter { it.str("companyCode") == req.me.str("companyCode") && it != req.me }
                            .map { mapOf("name" to it.str("nickname"), "post" to staff(req.state, it).str("post"), "id" to it.str("userId")) }))
        },
        // J61 ProjectApi.feedackStartAdd: a new feedback, waiting (busStatus 0) for the one it is sent to
        post("/feedback/saveOrUpdate/1", "tool") { req ->
            val body = req.json()
            if (body.str("problemDes").isEmpty()) throw ApiError("请输入问题描述")
            val row = body.deepCopy().apply {
                addProperty("id", UUID.randomUUID().toString()); addProperty("userId", req.me.str("userId"))
                addProperty("busStatus", "0"); addProperty("createTime", LocalDateTime.now().toString().replace('T', ' ').take(19))
            }
            req.state.list("feedbacks").add(row)
            mapOf("code" to "success", "data" to row.str("id"), "msg" to "", "status" to 200)
        },
        // J61 ProjectApi.listToMeFeedback: type 1 the user's own feedbacks, 2 those sent to the user; newest first, by page from 0
        post("/feedback/findtoMeFeedbackList", "tool") { req ->
            val body = req.json()
            val me = req.me.str("userId")
            val size = body.get("pageSize")?.asInt ?: 20
            val found = req.state.rows("feedbacks").filter { f ->
                (if (body.str("type") == "2") me == f.str("specialUserId") || me == f.str("infoUserId") else me == f.str("userId")) &&
                        listOf("problemType", "busStatus").all { body.str(it).isEmpty() || f.str(it) == body.str(it) }
            }.sortedByDescending { it.str("createTime") }
            mapOf("data" to mapOf("count" to found.size, "pageCount" to (found.size + size - 1) / size,
                    "data" to found.drop((body.get("pageNo")?.asInt ?: 0) * size).take(size).map { f ->
                        val author = req.state.find("users", "userId", f.str("userId")) ?: JsonObject()
                        f.deepCopy().apply {
                            addProperty("userName", author.str("nickname")); addProperty("postName", staff(req.state, author).str("post"))
                            addProperty("deptName", staff(req.state, author).str("orgName"))
                            addProperty("problemTypeStr", req.state.dictionary("feedbackType").firstOrNull { it.str("code") == f.str("problemType") }?.str("name"))
                            addProperty("projectName", req.state.find("projects", "id", f.str("projectId"))?.str("shortName"))
                        }
                    }))
        }
,
        // J55 ProjectApi.getPersonalContribution: a person's post and projects, the spread of their latest six monthly
        // scores, and that of their post's scores in the latest month scored
        post("/contribution/contributionByMonthNewTwice", "tool") { req ->
            val user = req.state.find("users", "userId", req.json().str("userId")) ?: throw ApiError("用户不存在")
            val staff = staff(req.state, user)
            val mine = monthTotals(req.state, user.str("userId")).takeLast(6).map { it.second }
            val peers = req.state.rows("staff").filter { it.str("post") == staff.str("post") }
                    .mapNotNull { monthTotals(req.state, it.str("userId")).lastOrNull() }
            val month = peers.maxOfOrNull { it.first }
            val post = peers.filter { it.first == month }.map { it.second }
            val projects = req.state.rows("members").filter { it.str("userId") == user.str("userId") }.map { it.str("projectId") }
            mapOf("data" to mapOf("nickName" to user.str("nickname"), "orgName" to staff.str("orgName"), "titleName" to staff.str("post"),
                    "entryTime" to staff.str("entryTime"), "maxScore" to "${mine.maxOrNull() ?: 0}", "avgScore" to "%.1f".format(mine.average().takeIf { mine.isNotEmpty() } ?: 0.0),
                    "minScore" to "${mine.minOrNull() ?: 0}", "titleMaxScore" to "${post.maxOrNull() ?: 0}",
                    "titleAvgScore" to "%.1f".format(post.average().takeIf { post.isNotEmpty() } ?: 0.0), "titleMinScore" to "${post.minOrNull() ?: 0}",
                    "projects" to req.state.rows("projects").filter { it.str("id") in projects }
                            .map { mapOf("name" to it.str("shortName"), "cycle" to it.str("projectCycle")) }))
        },
        // J55 ProjectApi.getPersonalContributionHistoryList: a person's score per month, oldest first
        get("/contribution/historical/v2/{userId}", "tool") { req ->
            mapOf("data" to monthTotals(req.state, req.path("userId")).map { (ym, score) -> mapOf("month" to ym.takeLast(2).toInt().toString(), "score" to "$score") })
        },
        // J55 ProjectApi.getPersonalContributionDetail: a person's month (time yyyy-MM) per project, and the items scored
        // on the project asked (else the last)
        post("/contribution/info/new", "tool") { req ->
            val body = req.json()
            val rows = req.state.rows("devotes").filter { it.str("userId") == body.str("userId") && yearMonth(it) == body.str("time") }
            val shown = rows.firstOrNull { it.str("projectId") == body.str("projectId") } ?: rows.lastOrNull()
            val items = shown?.getAsJsonArray("items")?.map { it.asJsonObject }.orEmpty()
            mapOf("data" to mapOf("time" to body.str("time"), "allGet" to shown?.str("score"),
                    "basicScore" to "${items.sumOf { it.str("weight").toIntOrNull() ?: 0 }}", "basicGet" to shown?.str("score"),
                    "projectScore" to rows.map { r ->
                        val project = req.state.find("projects", "id", r.str("projectId"))
                        mapOf("projectName" to project?.str("shortName"), "projectScore" to r.str("score"),
                                "projectId" to r.str("projectId"), "projectCycle" to project?.str("projectCycle"))
                    },
                    "basicItems" to items))
        }
,
        // J58 ProjectApi.getEvaluateHistoryList: in a month (yyyy-MM), the work records a person evaluated (type 1)
        // or had evaluated (2), newest first, by page from 0, with the counts
        post("/evaluate/manage/info/list", "tool") { req ->
            val body = req.json()
            val size = body.str("pageSize").toIntOrNull() ?: 20
            val month = java.text.SimpleDateFormat("yyyy-MM")
            val found = req.state.rows("evaluates").mapNotNull { e -> req.state.find("works", "id", e.str("workParentId"))?.let { e to it } }
                    .filter { (e, w) ->
                        body.str("userId") == (if (body.str("type") == "1") e.str("evaluateId") else w.str("reportId")) &&
                                month.format(e.get("updateTime")?.asLong ?: 0) == body.str("month")
                    }.sortedByDescending { it.first.get("updateTime")?.asLong ?: 0 }
            fun name(userId: String) = req.state.find("users", "userId", userId)?.str("nickname")
            mapOf("data" to mapOf("month" to body.str("month"), "evaluateCount" to "${found.size}",
                    "evaluateReplyCount" to "${found.count { it.first.str("reply").isNotEmpty() }}", "count" to "${found.size}",
                    "dataList" to found.drop((body.str("pageNo").toIntOrNull() ?: 0) * size).take(size).map { (e, w) ->
                        mapOf("id" to w.str("id"), "projectName" to req.state.find("projects", "id", w.str("projectId"))?.str("shortName"),
                                "score" to e.str("num"), "workType" to w.str("workType"),
                                "workTypeName" to req.state.dictionary("workType").firstOrNull { it.str("code") == w.str("workType") }?.str("name"),
                                "evaluateName" to name(e.str("evaluateId")), "assesseeName" to name(w.str("reportId")),
                                "workTime" to java.text.SimpleDateFormat("yyyy-MM-dd").format(e.get("updateTime")?.asLong ?: 0), "status" to "1")
                    }))
        }
,
        // J49 ProjectApi.getInterviewList: type 0 the candidates still to assess (applyState not 1), 1 those assessed;
        // latest first, by page from 0
        post("/apply/interview", "manager") { req ->
            val body = req.json()
            val size = body.str("pageSize").toIntOrNull() ?: 20
            val found = req.state.rows("interviews").map { interview(req.state, it) }
                    .filter { (it.str("applyState") == "1") == (body.str("type") == "1") }
                    .sortedByDescending { it.str("modifiedTime") }
            mapOf("data" to listOf(mapOf("pageCount" to (found.size + size - 1) / size,
                    "data" to found.drop((body.str("pageNo").toIntOrNull() ?: 0) * size).take(size))))
        },
        // J49 ProjectApi.getInterviewDetail: one candidate's application
        get("/apply/interview/info/{id}", "manager") { req ->
            mapOf("data" to (req.state.find("interviews", "id", req.path("id"))?.let { interview(req.state, it) } ?: throw ApiError("面试信息不存在")))
        },
        // J49 ProjectApi.getInterviewNorm: the assessment form of a candidate: per department (nodeType 1 业务部门,
        // 2 资源保障部) the norms by group, with the grades and scores the department has stored
        get("/apply/interview/norm/{id}", "manager") { req ->
            val candidate = interview(req.state, req.state.find("interviews", "id", req.path("id")) ?: throw ApiError("面试信息不存在"))
            val sections = listOf("1" to "业务部门评定", "2" to "资源保障部评定").map { (dept, title) ->
                val stored = assessment(req.state, candidate.str("id"), dept)
                val marks = stored?.getAsJsonArray("items")?.associate { it.asJsonObject.str("normId") to it.asJsonObject }.orEmpty()
                mapOf("id" to dept, "name" to title, "nodeType" to dept, "score" to stored?.str("total"),
                        "item1" to stored?.str("item1"), "item2" to stored?.str("item2"),
                        "childNode" to req.state.rows("interviewNorms").filter { it.str("dept") == dept }.groupBy { it.str("group") }
                                .map { (group, norms) ->
                                    mapOf("id" to "$dept-$group", "name" to group, "childNode" to norms.map { n ->
                                        mapOf("id" to n.str("id"), "name" to n.str("name"), "type" to n.get("type").asInt,
                                                "weight" to n.get("weight").asInt, "vereist" to n.get("vereist").asInt,
                                                "grade" to marks[n.str("id")]?.str("grade"), "score" to marks[n.str("id")]?.str("score"))
                                    })
                                })
            }
            mapOf("data" to mapOf("user" to mapOf("id" to candidate.str("id"), "name" to candidate.str("name"),
                    "sex" to candidate.str("sex"), "age" to candidate.str("age"), "interviewDate" to candidate.str("modifiedTime"),
                    "postName" to candidate.str("stationStr"), "isWritten" to "1", "applyState" to candidate.str("applyState")),
                    "isWritten" to listOf(mapOf("name" to "面试评定", "childNode" to sections)), "notWritten" to emptyList<Any>()))
        },
        // J49 ProjectApi.submitInterviewEvaluate: a department's assessment of a candidate, kept as a draft (state 0)
        // or submitted (1); a submitted one is final, and once both departments submitted the candidate is done
        post("/apply/interview/assess", "manager") { req ->
            val body = req.json()
            val candidate = req.state.find("interviews", "id", body.str("applyUserId")) ?: throw ApiError("面试信息不存在")
            for ((key, dept) in listOf("businessDept" to "1", "personnelDept" to "2")) {
                val part = body.getAsJsonObject(key) ?: continue
                if (assessment(req.state, candidate.str("id"), dept)?.str("state") == "1") throw ApiError("该部门已评定")
                req.state.list("interviewAssessments").remove(assessment(req.state, candidate.str("id"), dept))
                req.state.list("interviewAssessments").add(part.deepCopy().apply {
                    addProperty("interviewId", candidate.str("id")); addProperty("dept", dept)
                    addProperty("assessorId", req.me.str("userId"))
                })
            }
            mapOf("code" to "success", "msg" to "", "success" to true, "status" to 200)
        },
        // J49 ProjectApi.getInterviewArrange: the interviews arranged within that many days of today (0: all), soonest first
        post("/apply/findInterviewArrange/{value}", "manager") { req ->
            val days = req.path("value").toLongOrNull() ?: 0
            val today = java.time.LocalDate.now()
            mapOf("data" to req.state.rows("interviewPlans").filter {
                days == 0L || Math.abs(java.time.temporal.ChronoUnit.DAYS.between(today, java.time.LocalDate.parse(it.str("orderTime").take(10)))) <= days
            }.sortedBy { it.str("orderTime") }.map { mapOf("id" to it.str("id"), "name" to it.str("name"), "station" to it.str("postName"),
                    "orderTime" to it.str("orderTime"), "adviceState" to it.get("adviceState").asInt) })
        },
        // J49 ProjectApi.getInterviewPlanDetail: one arranged candidate
        get("/apply/findUserCandidateInfo/{id}", "manager") { req ->
            mapOf("data" to (req.state.find("interviewPlans", "id", req.path("id")) ?: throw ApiError("面试安排不存在")))
        }
,
        // J52 ProjectApi.getBookList: the library's books, with their copies and those on the shelf
        get("/tBookInfo/lists", "library") { req ->
            mapOf("data" to req.state.rows("books").map { book ->
                val copies = req.state.rows("bookCopies").filter { it.str("bookId") == book.str("bookId") }
                mapOf("bookId" to book.str("bookId"), "bookName" to book.str("name"), "count" to "${copies.size}",
                        "ableCount" to "${copies.count { it.str("borrowerId").isEmpty() }}")
            })
        },
        // J52 ProjectApi.scanBook: a scanned copy as the scanning user may act on it: status 0 to borrow, 1 to return
        // (their own loan), 2 lent to another
        post("/tBookInfo/scan", "library") { req ->
            val copy = req.state.find("bookCopies", "infoId", req.json().str("infoId"))
                    ?: return@post mapOf("success" to false, "msg" to "未找到该书籍")
            val borrower = copy.str("borrowerId")
            val today = java.time.LocalDate.now()
            val since = copy.str("borrowDate").takeIf { it.isNotEmpty() }?.let(java.time.LocalDate::parse)
            mapOf("success" to true, "data" to mapOf("operatorName" to req.me.str("nickname"),
                    "borrowUser" to req.state.find("users", "userId", borrower)?.str("nickname"),
                    "bookName" to req.state.find("books", "bookId", copy.str("bookId"))?.str("name"), "mark" to copy.str("mark"),
                    "borrowDate" to (since ?: today).toString(), "returnDate" to today.toString(),
                    "pastDate" to "${since?.let { java.time.temporal.ChronoUnit.DAYS.between(it, today) } ?: 0}",
                    "status" to when (borrower) { "" -> 0; req.me.str("userId") -> 1; else -> 2 }))
        },
        // J52 ProjectApi.borrowOrReturnBook: type 0 lends the copy to the user, 1 takes it back from them
        post("/tBookInfo/borrowOrReturn", "library") { req ->
            val body = req.json()
            val copy = req.state.find("bookCopies", "infoId", body.str("infoId")) ?: throw ApiError("未找到该书籍")
            val me = req.me.str("userId")
            val today = java.time.LocalDate.now().toString()
            when {
                body.str("type") == "0" && copy.str("borrowerId").isEmpty() -> {
                    copy.addProperty("borrowerId", me); copy.addProperty("borrowDate", today)
                    req.state.list("bookRecords").add(JsonObject().apply {
                        addProperty("infoId", copy.str("infoId")); addProperty("userId", me); addProperty("startTime", today)
                    })
                }
                body.str("type") == "1" && copy.str("borrowerId") == me -> {
                    copy.addProperty("borrowerId", ""); copy.addProperty("borrowDate", "")
                    req.state.rows("bookRecords").lastOrNull { it.str("infoId") == copy.str("infoId") && it.str("endTime").isEmpty() }
                            ?.addProperty("endTime", today)
                }
                else -> return@post mapOf("success" to false, "msg" to "该书已借出", "status" to 200)
            }
            mapOf("success" to true, "code" to "200", "msg" to "", "status" to 200)
        },
        // J52 ProjectApi.getBookRecordList: the loans of a book's copies, latest first, by page from 0;
        // dateTime is the days the copy was (or is) out
        post("/tBook/app/records", "library") { req ->
            val body = req.json()
            val size = body.str("pageSize").toIntOrNull() ?: 20
            val copies = req.state.rows("bookCopies").filter { it.str("bookId") == body.str("bookId") }.associateBy { it.str("infoId") }
            val loans = req.state.rows("bookRecords").filter { it.str("infoId") in copies }.sortedByDescending { it.str("startTime") }
            mapOf("data" to listOf(mapOf("data" to loans.drop((body.str("pageNo").toIntOrNull() ?: 0) * size).take(size).map { r ->
                val end = r.str("endTime").ifEmpty { java.time.LocalDate.now().toString() }
                mapOf("userName" to req.state.find("users", "userId", r.str("userId"))?.str("nickname"),
                        "mark" to copies[r.str("infoId")]?.str("mark"), "startTime" to r.str("startTime"), "endTime" to r.str("endTime"),
                        "dateTime" to "${java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(r.str("startTime")), java.time.LocalDate.parse(end))}")
            })))
        },
        // J52 ProjectApi.getBookComment: a book with its praise, comment and loan counts, and its comments (newest first)
        // each with the replies to it, as the user sees them (isPpraised: the user praised it)
        get("/tCommentInfo/book/comment/list/{book_id}/1/{user_id}", "library") { req ->
            val book = req.state.find("books", "bookId", req.path("book_id")) ?: return@get mapOf("success" to false, "msg" to "未找到该书籍")
            val user = req.path("user_id")
            val comments = req.state.rows("bookComments").filter { it.str("bookId") == book.str("bookId") }
            fun praises(key: String, id: String) = req.state.rows("bookPraises").filter { it.str(key) == id }
            fun name(userId: String) = req.state.find("users", "userId", userId)?.str("nickname")
            fun thread(c: JsonObject): Map<String, Any?> = mapOf("id" to c.str("id"), "nickname" to name(c.str("creator")),
                    "replyName" to comments.firstOrNull { it.str("id") == c.str("replyId") }?.let { name(it.str("creator")) },
                    "content" to c.str("content"), "createTime" to c.str("createTime"), "praiseNum" to praises("commentId", c.str("id")).size,
                    "isPpraised" to if (praises("commentId", c.str("id")).any { it.str("userId") == user }) 1 else 0,
                    "tCommentInfoVOList" to comments.filter { it.str("replyId") == c.str("id") }.sortedBy { it.str("createTime") }.map(::thread))
            val copies = req.state.rows("bookCopies").filter { it.str("bookId") == book.str("bookId") }.map { it.str("infoId") }
            mapOf("success" to true, "data" to mapOf(
                    "bookInfo" to mapOf("name" to book.str("name"), "chiefEditor" to book.str("chiefEditor"), "coverPic" to book.str("coverPic"),
                            "typeName" to book.str("typeName"), "press" to book.str("press"), "info" to book.str("info")),
                    "commentNum" to "${comments.size}", "praiseNum" to praises("bookId", book.str("bookId")).size,
                    "isPpraised" to if (praises("bookId", book.str("bookId")).any { it.str("userId") == user }) 1 else 0,
                    "recordNum" to "${req.state.rows("bookRecords").count { it.str("infoId") in copies }}",
                    "tCommentInfoVOList" to comments.filter { it.str("replyId").isEmpty() }.sortedByDescending { it.str("createTime") }.map(::thread)))
        },
        // J52 ProjectApi.addBookComment: a comment on a book, or a reply to a comment (replyId)
        post("/tCommentInfo/book/comment/save", "library") { req ->
            val body = req.json()
            if (req.state.find("books", "bookId", body.str("bookId")) == null) throw ApiError("未找到该书籍")
            if (body.str("content").isBlank()) throw ApiError("请输入评论内容")
            req.state.list("bookComments").add(JsonObject().apply {
                addProperty("id", UUID.randomUUID().toString()); addProperty("bookId", body.str("bookId"))
                addProperty("creator", req.me.str("userId")); addProperty("replyId", body.str("replyId"))
                addProperty("content", body.str("content"))
                addProperty("createTime", LocalDateTime.now().withNano(0).toString().replace('T', ' '))
            })
            mapOf("success" to true, "code" to "200", "msg" to "", "status" to 200)
        },
        // J52 ProjectApi.starBook: the user praises a book (no commentId) or a comment, or takes the praise back;
        // data is "1" when it now stands
        post("/tBook/praise", "library") { req ->
            val body = req.json()
            val praises = req.state.list("bookPraises")
            val key = if (body.str("commentId").isEmpty()) "bookId" else "commentId"
            val mine = praises.firstOrNull { it.asJsonObject.str(key) == body.str(key) && it.asJsonObject.str("userId") == req.me.str("userId") }
            if (mine != null) praises.remove(mine) else praises.add(JsonObject().apply {
                addProperty(key, body.str(key)); addProperty("userId", req.me.str("userId"))
            })
            mapOf("success" to true, "data" to mapOf("data" to if (mine == null) "1" else "0"))
        }
,
        // J59 ProjectApi.getWorkSampleFilter: whether the user assesses samples (evalType 1 for a department, 2 the company)
        post("/worksample/findEvalType", "tool") { req ->
            mapOf("data" to mapOf("evalType" to (req.me.str("sampleEvalType").toIntOrNull() ?: 0), "orgId" to staff(req.state, req.me).str("orgId")))
        },
        // J59 ProjectApi.getWorkSampleAppraise: the filters: work types, stars and assessment states
        post("/worksample/findQueryType", "tool") { req ->
            fun options(key: String) = req.state.dictionary(key).map { mapOf("name" to it.str("name"), "value" to it.str("code")) }
            mapOf("data" to mapOf("lvList" to options("workType"), "starList" to options("sampleStar"), "evalStateList" to options("sampleState")))
        },
        // J59 ProjectApi.getWorkSampleList: type 2 the company's library (samples admitted, evalStatus 1), 1 the user's
        // applications; filtered, best scored first (sort 1) or newest first (sort 2), by page from 0
        post("/worksample/findWorkSamplePage", "tool") { req ->
            val body = req.json()
            val size = body.get("pageSize")?.asInt ?: 20
            val found = req.state.rows("samples").filter { s ->
                (if (body.str("type") == "1") s.str("userId") == req.me.str("userId") else s.str("evalStatus") == "1") &&
                        (req.state.find("projects", "id", s.str("projectId"))?.str("shortName") ?: "").contains(body.str("name")) &&
                        listOf("workType", "workCategory", "evalStatus").all { body.str(it).isEmpty() || s.str(it) == body.str(it) } &&
                        (body.str("evalScore").isEmpty() || s.str("evalScore").toFloat() >= body.str("evalScore").toFloat())
            }.sortedByDescending { if (body.str("sort") == "2") it.str("createTime") else "%05.1f".format(it.str("evalScore").toFloat()) }
            mapOf("data" to mapOf("pageCount" to (found.size + size - 1) / size, "workSampleRole" to 0,
                    "data" to found.drop((body.get("pageNo")?.asInt ?: 0) * size).take(size).map { s ->
                        s.deepCopy().apply {
                            addProperty("projectName", req.state.find("projects", "id", s.str("projectId"))?.str("shortName"))
                            addProperty("userName", req.state.find("users", "userId", s.str("userId"))?.str("nickname"))
                        }
                    }))
        }
)

private fun clerk(user: JsonObject) = mapOf("nickname" to user.str("nickname"), "userId" to user.str("userId"))

/** A dictionary as the bid filters read it: dataName and dataValue. */
private fun choices(state: State, key: String) =
        mapOf("data" to state.dictionary(key).map { mapOf("dataName" to it.str("name"), "dataValue" to it.str("code")) })

/** A bid with the names of its platform and category. */
private fun bidding(state: State, bid: JsonObject) = bid.deepCopy().apply {
    addProperty("platformName", state.dictionary("platform").firstOrNull { it.str("code") == bid.str("platform") }?.str("name"))
    addProperty("typeName", state.dictionary("BiddingCategories").firstOrNull { it.str("code") == bid.str("type") }?.str("name"))
}

/** A department's (1 业务部门, 2 资源保障部) assessment of a candidate, draft or submitted. */
private fun assessment(state: State, interviewId: String, dept: String) =
        state.rows("interviewAssessments").firstOrNull { it.str("interviewId") == interviewId && it.str("dept") == dept }

/**
 * A candidate with applyState from the departments that have submitted their assessment, besides those the
 * stored state names: "0" none, "2" 业务部门, "3" 资源保障部, "1" both.
 */
private fun interview(state: State, row: JsonObject) = row.deepCopy().apply {
    val done = mapOf("1" to setOf("1", "2"), "2" to setOf("1"), "3" to setOf("2"))[row.str("applyState")].orEmpty() +
            listOf("1", "2").filter { assessment(state, row.str("id"), it)?.str("state") == "1" }
    addProperty("applyState", when { done.size == 2 -> "1"; "1" in done -> "2"; "2" in done -> "3"; else -> "0" })
}

/** The user's department, post and entry date. */
private fun staff(state: State, user: JsonObject): JsonObject = state.find("staff", "userId", user.str("userId")) ?: JsonObject()

/** A contribution row's month as yyyy-MM. */
private fun yearMonth(row: JsonObject) = "%s-%02d".format(row.str("year"), row.str("month").toInt())

/** A person's summed contribution score per month (yyyy-MM), oldest first. */
private fun monthTotals(state: State, userId: String): List<Pair<String, Int>> =
        state.rows("devotes").filter { it.str("userId") == userId }.groupBy(::yearMonth)
                .map { (ym, list) -> ym to list.sumOf { it.get("score").asInt } }.sortedBy { it.first }
