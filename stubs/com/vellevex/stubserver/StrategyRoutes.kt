// Stand-in server: the strategy dashboards (J65-J72) and the personal charts they share (J55, J58).
package com.vellevex.stubserver

import com.google.gson.JsonObject
import java.util.Calendar

val strategyRoutes = listOf<Route>(
        // ProjectApi.getCompanyList (manager): the user's company with the org they belong to
        get("/app/company/default/platform/{platform}", "manager") { req ->
            val company = req.state.find("companies", "code", req.me.str("companyCode")) ?: throw ApiError("未加入公司")
            val org = myOrg(req)
            mapOf("id" to company.str("code"), "name" to company.str("name"), "fullName" to company.str("name"),
                    "orgId" to org?.str("orgId"), "orgName" to (org?.str("orgName") ?: company.str("name")))
        },
        // ProjectApi.getUserOrgs (manager): the orgs of the user's company, their own first
        get("/app/getUserOrgs/{platform}", "manager") { req ->
            val mine = myOrg(req)?.str("orgId")
            companyOrgs(req.state, req.me.str("companyCode")).sortedBy { it.str("orgId") != mine }.map {
                mapOf("isPrimary" to if (it.str("orgId") == mine) 1 else 0, "orgId" to it.str("orgId"), "orgName" to it.str("orgName"))
            }
        },
        // ProjectApi.getProjectByOrgId: the org's projects ("default": the company's) counted by status and kind
        get("/company/getProjectByOrgId/{companyCode}/{orgId}") { req ->
            val orgIds = companyOrgs(req.state, req.path("companyCode")).map { it.str("orgId") }
                    .filter { req.path("orgId") == "default" || it == req.path("orgId") }
            val rows = req.state.rows("orgProjects").filter { it.str("orgId") in orgIds }
            listOf("0", "1", "2").map { status ->
                val of = rows.filter { it.str("projectStatus") == status }
                fun kind(k: String) = of.count { it.str("kind") == k }.toString()
                mapOf("companyCode" to req.path("companyCode"), "projectStatus" to status, "numberTotal" to of.size,
                        "numberSupervision" to kind("supervision"), "numberRregulatory" to kind("regulatory"),
                        "integrationSeveral" to kind("integration"))
            }
        },
        // ProjectApi.getCompanyDevote: the month's contribution ranking, its average/highest/lowest, staff by post
        get("/company/devote/new/{companyCode}/{year}/{month}") { req ->
            val scores = monthScores(req.state, req.path("companyCode"), req.path("year"), req.path("month"))
            val values = scores.map { it.second.toDouble() }
            val posts = req.state.dictionary("post")
            val staff = companyStaff(req.state, req.path("companyCode"))
            mapOf("employeeDevotes" to scores.map { (userId, score) ->
                mapOf("devoteValue" to score.toString(), "userId" to userId, "userName" to userName(req.state, userId))
            },
                    "devoteCounts" to if (values.isEmpty()) emptyList() else listOf(values.average(), values.max(), values.min())
                            .mapIndexed { type, v -> mapOf("devoteScore" to "%.1f".format(v), "type" to type) },
                    "employeeWorks" to posts.mapIndexed { type, post ->
                        mapOf("count" to staff.count { it.str("post") == post.str("name") }, "type" to type + 1,
                                "name" to post.str("name"), "color" to postColors[type % postColors.size])
                    })
        },
        // ProjectApi.getKPIByMonth: the month's ranking, of one post (titleId: its code; type: its place from 1) or all
        post("/itemsCoefficient/orderByMonthByType") { req ->
            val body = req.json()
            val posts = req.state.dictionary("post")
            val post = posts.firstOrNull { it.str("code") == body.str("titleId") }
                    ?: body.str("type").toIntOrNull()?.takeIf { it > 0 }?.let { posts.getOrNull(it - 1) }
            val staff = companyStaff(req.state, req.me.str("companyCode"))
            mapOf("data" to monthScores(req.state, req.me.str("companyCode"), body.str("year"), body.str("month")).mapNotNull { (userId, score) ->
                val title = staff.firstOrNull { it.str("userId") == userId }?.str("post") ?: ""
                if (post != null && title != post.str("name")) null
                else mapOf("userName" to userName(req.state, userId), "titleName" to title, "score" to "$score", "userId" to userId)
            })
        },
        // ProjectApi.getProjectLeader: the posts a ranking can be narrowed to, "all" first
        get("/contribution/project/leader") { req ->
            mapOf("data" to listOf(mapOf("name" to "全部岗位", "id" to "")) +
                    req.state.dictionary("post").map { mapOf("name" to it.str("name"), "id" to it.str("code")) })
        },
        // ProjectApi.getAllPerformance: the month's appraisal totals, highest first, narrowed by org and post
        post("/appraisal/JxAppraisal/orderByScore") { req ->
            val body = req.json()
            val org = req.state.find("orgs", "orgId", body.str("orgId"))?.str("orgName")
            val post = req.state.dictionary("post").firstOrNull { it.str("code") == body.str("postId") }?.str("name")
            val staff = companyStaff(req.state, req.me.str("companyCode"))
            mapOf("data" to req.state.rows("appraisals").filter { it.str("accessTime") == body.str("accessTime") }.mapNotNull { a ->
                val who = staff.firstOrNull { it.str("userId") == a.str("userId") } ?: return@mapNotNull null
                if (org != null && who.str("orgName") != org || post != null && who.str("post") != post) return@mapNotNull null
                a.str("userId") to a.getAsJsonArray("details").sumOf { it.asJsonObject.str("score").toDoubleOrNull() ?: 0.0 }
            }.sortedByDescending { it.second }.map { (userId, total) ->
                val who = staff.first { it.str("userId") == userId }
                mapOf("userName" to userName(req.state, userId), "totalScore" to "%.0f".format(total), "userId" to userId,
                        "orgName" to who.str("orgName"), "postName" to who.str("post"))
            })
        },
        // ProjectApi.getAllOrganization / getAllPost: the company's orgs and the posts, to narrow the ranking
        get("/system/app/organization/all") { req ->
            mapOf("data" to companyOrgs(req.state, req.me.str("companyCode")).map { mapOf("name" to it.str("orgName"), "id" to it.str("orgId")) })
        },
        get("/system/app/post/all") { req ->
            mapOf("data" to req.state.dictionary("post").map { mapOf("name" to it.str("name"), "id" to it.str("code")) })
        },
        // ProjectApi.getProjectRelations: the company's partner units counted by unit type
        get("/social/relations/{companyCode}") { req ->
            val units = req.state.rows("orgProjects").filter { it.str("orgId") in companyOrgs(req.state, req.path("companyCode")).map { o -> o.str("orgId") } }
                    .mapNotNull { req.state.find("projects", "id", it.str("projectId")) }
                    .flatMap { it.getAsJsonArray("units")?.map { u -> u.asJsonObject }.orEmpty() }
            units.groupBy { it.str("type") }.entries.mapIndexed { i, (type, list) ->
                mapOf("companyCode" to req.path("companyCode"), "number" to list.map { it.str("name") }.distinct().size.toString(),
                        "name" to (req.state.find("relationTypes", "type", type)?.str("name") ?: type), "type" to type,
                        "color" to postColors[i % postColors.size])
            }
        },
        // ProjectApi.getAllCharts: the company's average contribution score per month of the current year
        get("/itemsCoefficient/avgScoreByMonth") { req ->
            val year = Calendar.getInstance().get(Calendar.YEAR).toString()
            mapOf("data" to (1..12).mapNotNull { m ->
                val values = monthScores(req.state, req.me.str("companyCode"), year, "$m").map { it.second }
                if (values.isEmpty()) null
                else mapOf("avg" to values.average(), "score" to "%.1f".format(values.average()), "month" to "$m", "count" to values.size)
            })
        },
        // ProjectApi.getEvaluateReplyChart: evaluations and their replies per month of the current year
        get("/evaluateReply/replyChart") { req ->
            val year = Calendar.getInstance().get(Calendar.YEAR).toString()
            val rows = req.state.rows("evaluations").filter { it.str("month").startsWith(year) }
            mapOf("data" to mapOf("canReply" to (req.me.str("role") == "director"),
                    "data" to rows.groupBy { it.str("month") }.toSortedMap().map { (month, list) ->
                        mapOf("month" to month.substringAfter('-').toInt().toString(), "evaluateCount" to list.size.toString(),
                                "replyCount" to list.count { it.str("reply").isNotEmpty() }.toString())
                    }))
        },
        // ProjectApi.getExamStatistics (manager): exams per year by kind, and how many staff sat one
        get("/examination/statistics", "manager") { req ->
            val byYear = req.state.rows("exams").groupBy { it.str("time").take(4) }.toSortedMap()
            val active = companyStaff(req.state, req.me.str("companyCode")).size
            mapOf("code" to "200", "msg" to "", "data" to mapOf(
                    "examStatistics" to byYear.map { (year, list) ->
                        mapOf("year" to year, "examType" to listOf("综合能力" to "素质考试", "专业能力" to "技术考试").map { (kind, name) ->
                            mapOf("examTypeName" to name, "examTypeValue" to list.count { it.str("examType") == kind })
                        })
                    },
                    "examProportion" to byYear.map { (year, list) ->
                        val sat = list.filter { it.str("state") == "已考" }.map { it.str("userId") }.distinct().size
                        mapOf("year" to year, "proportion" to listOf(mapOf("examNumber" to sat, "activeStaff" to active,
                                "proportion" to if (active == 0) "0" else "%.1f".format(sat * 100.0 / active))))
                    }))
        },
        // ProjectApi.getPxTypeStatistic (manager): courses per year by kind; required/elective completion per month
        get("/pxCourse/getTypeChart", "manager") { req ->
            val courses = req.state.rows("trainings")
            val year = Calendar.getInstance().get(Calendar.YEAR).toString()
            mapOf("code" to "200", "msg" to "", "data" to mapOf(
                    "typeChart" to courses.groupBy { it.str("time").take(4) }.toSortedMap().map { (y, list) ->
                        mapOf("year" to y, "count" to list.size.toString(), "quantityCount" to list.count { it.str("type") == "素质" }.toString(),
                                "safeCount" to list.count { it.str("type") == "技术" }.toString())
                    },
                    "completionChart" to (1..12).map { m ->
                        val of = courses.filter { it.str("time").startsWith("%s-%02d".format(year, m)) }
                        fun done(required: Boolean) = of.filter { it.get("required").asBoolean == required }.sumOf { it.strings("done").size }
                        fun all(required: Boolean) = of.filter { it.get("required").asBoolean == required }.sumOf { it.strings("learners").size }
                        mapOf("month" to "$m", "drCount" to "${done(true)}", "ndrCount" to "${all(true) - done(true)}",
                                "dnrCount" to "${done(false)}", "ndnrCount" to "${all(false) - done(false)}",
                                "drPercent" to share(done(true), all(true)), "dnrPercent" to share(done(false), all(false)))
                    }))
        },
        // ProjectApi.getAllPerformanceChart: the month's appraisals graded (90 excellent, 60 pass) over all staff
        get("/appraisal/inspection/statistics/{time}") { req ->
            val month = req.path("time")
            val totals = req.state.rows("appraisals").filter { it.str("accessTime") == month }
                    .map { a -> a.getAsJsonArray("details").sumOf { it.asJsonObject.str("score").toDoubleOrNull() ?: 0.0 } }
            mapOf("data" to mapOf("dataTime" to "$month-01 至 $month-${Calendar.getInstance().apply {
                set(month.take(4).toInt(), month.takeLast(2).toInt() - 1, 1) }.getActualMaximum(Calendar.DAY_OF_MONTH)}",
                    "countPeople" to companyStaff(req.state, req.me.str("companyCode")).size,
                    "excellentPeople" to totals.count { it >= 90 }, "passPeople" to totals.count { it >= 60 && it < 90 },
                    "noPassPeople" to totals.count { it < 60 }, "yearMonth" to month))
        },
        // ProjectApi.getUserStatic: staff now, hired and left in the year
        get("/profile/getUserStatic/{year}") { req ->
            val staff = companyStaff(req.state, req.me.str("companyCode"))
            val left = req.state.rows("leavers").filter { it.str("companyCode") == req.me.str("companyCode") }
            val year = req.path("year")
            mapOf("data" to mapOf("total" to staff.size.toString(),
                    "ables" to staff.count { it.str("entryTime").startsWith(year) }.toString(),
                    "enables" to left.count { it.str("leaveTime").startsWith(year) }.toString()))
        },
        // ProjectApi.getUserStaticInfo: the company over its orgs, each with its staff now, on and off duty
        get("/profile/getUserStaticInfo") { req ->
            val code = req.me.str("companyCode")
            val staff = companyStaff(req.state, code)
            fun node(name: String, orgId: String, of: List<JsonObject>, child: List<Any>?) = mapOf("orgName" to name, "orgId" to orgId,
                    "total" to "${of.size}", "able" to "${of.count { it.str("onDuty") != "false" }}",
                    "enable" to "${of.count { it.str("onDuty") == "false" }}", "child" to child)
            mapOf("data" to listOf(node(req.state.find("companies", "code", code)?.str("name") ?: "", "", staff,
                    companyOrgs(req.state, code).map { o -> node(o.str("orgName"), o.str("orgId"), staff.filter { it.str("orgName") == o.str("orgName") }, null) })))
        },
        // ProjectApi.getAbleList: the staff now, narrowed by name, org ("": all) and post
        post("/profile/getAbleList") { req ->
            val body = req.json()
            val org = req.state.find("orgs", "orgId", body.str("orgId"))?.str("orgName")
            val post = req.state.dictionary("post").firstOrNull { it.str("code") == body.str("postId") }?.str("name")
            mapOf("data" to companyStaff(req.state, req.me.str("companyCode")).filter {
                (org == null || it.str("orgName") == org) && (post == null || it.str("post") == post) &&
                        userName(req.state, it.str("userId")).contains(body.str("query"))
            }.map {
                mapOf("id" to it.str("userId"), "nickname" to userName(req.state, it.str("userId")), "name" to it.str("orgName"),
                        "postName" to it.str("post"), "entryTime" to it.str("entryTime"),
                        "phone" to req.state.find("users", "userId", it.str("userId"))?.str("phone"))
            })
        },
        // ProjectApi.getHumanRecord: who joined (flag 1) or left (flag 2) in the year
        get("/staff/records/entry/exit/{year}/{flag}") { req ->
            val year = req.path("year")
            val rows = if (req.path("flag") == "1") companyStaff(req.state, req.me.str("companyCode")).filter { it.str("entryTime").startsWith(year) }
            else req.state.rows("leavers").filter { it.str("companyCode") == req.me.str("companyCode") && it.str("leaveTime").startsWith(year) }
            mapOf("data" to rows.map {
                mapOf("id" to it.str("userId"), "nickname" to userName(req.state, it.str("userId")), "organization" to it.str("orgName"),
                        "post" to it.str("post"), "entryTime" to it.str("entryTime"), "endTime" to it.str("leaveTime"))
            })
        },
        // ProjectApi.queryCourseNew (manager): the year's courses, narrowed by name, kind (0 required, 1 elective) and
        // speaker, a page at a time (pageNo from 0), with the learners who finished them
        post("/pxCourse/queryCourseListNew", "manager") { req ->
            val body = req.json()
            val pageSize = body.str("pageSize").toIntOrNull() ?: 10
            val courses = req.state.rows("trainings").filter {
                it.str("time").startsWith(body.str("year")) && it.str("name").contains(body.str("name")) &&
                        it.str("speaker").contains(body.str("speakerName")) &&
                        (body.str("type").isEmpty() || body.str("type") == if (it.get("required").asBoolean) "0" else "1")
            }
            fun count(required: Boolean, key: String) = courses.filter { it.get("required").asBoolean == required }.sumOf { it.strings(key).size }
            mapOf("data" to mapOf("type0Count" to count(true, "done"), "type1Count" to count(false, "done"),
                    "list" to courses.drop((body.str("pageNo").toIntOrNull() ?: 0) * pageSize).take(pageSize).map {
                        val required = it.get("required").asBoolean
                        fun of(kind: Boolean, key: String) = if (required == kind) it.strings(key).size else 0
                        mapOf("courseId" to it.str("id"), "name" to it.str("name"), "speakerName" to it.str("speaker"),
                                "startTime" to it.str("time"), "type" to if (required) 0 else 1, "typeName" to if (required) "必修" else "选修",
                                "pattern" to 0, "patternName" to "线下",
                                "requiredCount" to of(true, "learners"), "requiredDoneCount" to of(true, "done"),
                                "unRequiredCount" to of(false, "learners"), "unRequiredDoneCount" to of(false, "done"))
                    }))
        },
        // ProjectApi.getEvaluateList: the evaluations of the company's projects, newest first (type 2: those not yet
        // replied to), a page at a time (pageNo from 0), for the month asked (none: this month); a row is its evaluated
        // record (id, work type), the evaluator and the person evaluated
        post("/evaluateReply/replyList") { req ->
            val body = req.json()
            val pageSize = body.str("pageSize").toIntOrNull() ?: 20
            val rows = req.state.rows("evaluations").filter { body.str("type") != "2" || it.str("reply").isEmpty() }.sortedByDescending { it.str("month") }
            mapOf("data" to mapOf("month" to body.str("month").ifEmpty { "${Calendar.getInstance().get(Calendar.MONTH) + 1}" }, "count" to "${rows.size}",
                    "data" to rows.drop((body.str("pageNo").toIntOrNull() ?: 0) * pageSize).take(pageSize).map {
                        val workType = req.state.find("works", "id", it.str("workParentId"))?.str("workType")
                        mapOf("id" to it.str("workParentId"), "projectName" to req.state.find("projects", "id", it.str("projectId"))?.str("shortName"),
                                "workType" to workType, "workTypeName" to req.state.dictionary("workType").firstOrNull { t -> t.str("code") == workType }?.str("name"),
                                "evaluateName" to userName(req.state, it.str("userId")), "assesseeName" to userName(req.state, it.str("evaluateId")),
                                "workTime" to it.str("month"), "status" to if (it.str("reply").isEmpty()) "0" else "1", "forPersonal" to false)
                    }))
        },
        // ProjectApi.getProjectCompanys: the units of one type (id) on the company's projects, a page at a time (page from 0)
        post("/project/company/introduction/page", "tool") { req ->
            val body = req.json()
            val size = body.str("size").toIntOrNull() ?: 10
            val orgIds = companyOrgs(req.state, req.me.str("companyCode")).map { it.str("orgId") }
            val projectIds = req.state.rows("orgProjects").filter { it.str("orgId") in orgIds }.map { it.str("projectId") }
            req.state.rows("units").filter { it.str("projectId") in projectIds && it.str("type") == body.str("id") }
                    .distinctBy { it.str("unitsName") }.drop((body.str("page").toIntOrNull() ?: 0) * size).take(size)
                    .map { mapOf("id" to it.str("id"), "type" to it.str("type"), "unitsName" to it.str("unitsName")) }
        },
        // ProjectApi.findIncrementalProjects: the company's projects of an org ("" or "default": all), narrowed by status and type
        post("/project/findIncrementByOrgId", "tool") { req ->
            val body = req.json()
            val orgIds = companyOrgs(req.state, req.me.str("companyCode")).map { it.str("orgId") }
                    .filter { body.str("organizationId") in listOf("", "default", it) }
            val rows = req.state.rows("orgProjects").filter { it.str("orgId") in orgIds && body.str("projectStatus") in listOf("", it.str("projectStatus")) }
            mapOf("time" to System.currentTimeMillis(), "increment" to rows.mapNotNull { req.state.find("projects", "id", it.str("projectId")) }
                    .filter { body.str("projectType") in listOf("", it.str("projectType")) }.map {
                        mapOf("id" to it.str("id"), "companyCode" to req.me.str("companyCode"), "shortName" to it.str("shortName"),
                                "fullName" to it.str("fullName"), "addr" to it.str("addr"), "imagePath" to it.str("imagePath"))
                    })
        },
        // ProjectApi.getByIdmMdeptTree (manager): the company over its orgs, for picking a department
        get("/background/company/organization/tree/{companyId}", "manager") { req ->
            val code = req.me.str("companyCode")
            listOf(mapOf("id" to code, "name" to req.state.find("companies", "code", code)?.str("name"), "parentId" to "",
                    "children" to companyOrgs(req.state, code).map { mapOf("id" to it.str("orgId"), "name" to it.str("orgName"), "parentId" to code) }))
        },
        // ProjectApi.getOrgPostTree: the company over the posts, for picking a post
        get("/profile/getOrgPostTree") { req ->
            val code = req.me.str("companyCode")
            mapOf("data" to listOf(mapOf("id" to code, "name" to req.state.find("companies", "code", code)?.str("name"), "parentId" to "",
                    "children" to req.state.dictionary("post").map { mapOf("id" to it.str("code"), "name" to it.str("name"), "parentId" to code) })))
        },
        // ProjectApi.getTrainStatistics (manager): the staff with their training score (the courses done), narrowed by
        // name, orgs and posts (comma-joined ids) and score range
        post("/pxCourse/train/statistics/app", "manager") { req ->
            val body = req.json()
            fun ids(key: String) = body.str(key).split(',').filter { it.isNotEmpty() }
            val orgs = ids("orgId").mapNotNull { req.state.find("orgs", "orgId", it)?.str("orgName") }
            val posts = req.state.dictionary("post").filter { it.str("code") in ids("postId") }.map { it.str("name") }
            mapOf("data" to companyStaff(req.state, req.me.str("companyCode")).map { it to trainScore(req.state, it.str("userId")) }.filter { (it, score) ->
                userName(req.state, it.str("userId")).contains(body.str("nickname")) && (orgs.isEmpty() || it.str("orgName") in orgs) &&
                        (posts.isEmpty() || it.str("post") in posts) && score >= (body.str("scoreMin").toIntOrNull() ?: 0) &&
                        score <= (body.str("scoreMax").toIntOrNull() ?: Int.MAX_VALUE)
            }.map { (it, score) ->
                mapOf("id" to it.str("userId"), "nickname" to userName(req.state, it.str("userId")), "organization" to it.str("orgName"),
                        "post" to it.str("post"), "score" to "$score")
            })
        },
        // ProjectApi.getCourseDetail (manager): a course with its learners and who finished it
        get("/pxCourse/info/app/{id}", "manager") { req ->
            val course = req.state.find("trainings", "id", req.path("id")) ?: throw ApiError("课程不存在")
            val learners = course.strings("learners")
            val done = course.strings("done")
            mapOf("data" to mapOf("courseName" to course.str("name"), "startTime" to course.str("time"), "type" to course.str("type") + "培训",
                    "score" to course.str("score"), "pattern" to "线下", "allocationScheme" to course.str("allocationScheme"),
                    "location" to course.str("location"), "speakerName" to course.str("speaker"), "remark" to course.str("remark"),
                    "count" to learners.size, "doneCount" to done.size, "undoneCount" to learners.size - done.size,
                    "list" to learners.map { userId ->
                        val staff = req.state.find("staff", "userId", userId)
                        mapOf("nickName" to userName(req.state, userId), "orgName" to staff?.str("orgName"), "postName" to staff?.str("post"),
                                "isRequired" to if (course.get("required").asBoolean) "必修" else "选修",
                                "isDone" to if (userId in done) "已完成" else "未完成", "userId" to userId)
                    }))
        },
        // ProjectApi.getSpeakerList (manager): the speakers of the courses, each with how many they gave
        post("/pxCourse/getSpeakers", "manager") { req ->
            mapOf("data" to req.state.rows("trainings").map { it.str("speaker") }.filter { it.isNotEmpty() }.groupingBy { it }.eachCount()
                    .map { (name, count) -> mapOf("speakerName" to name, "count" to "$count") })
        },
        // ProjectApi.getPersonalContributionHistoryDetail: a person's total per month (yyyy-MM), newest first, with their post
        get("/contribution/list/{userId}") { req ->
            val post = req.state.find("staff", "userId", req.path("userId"))?.str("post")
            mapOf("data" to req.state.rows("devotes").filter { it.str("userId") == req.path("userId") }
                    .groupBy { "%s-%02d".format(it.str("year"), it.str("month").toInt()) }.toSortedMap(reverseOrder())
                    .map { (month, list) -> mapOf("month" to month, "titleName" to post, "score" to "${list.sumOf { it.get("score").asInt }}") })
        },
        // ProjectApi.getEvaluateChart: per month of the current year so far, how many staff met the evaluation quota
        get("/evaluate/manage/chart") { req ->
            val now = Calendar.getInstance()
            mapOf("status" to 200, "data" to (1..now.get(Calendar.MONTH) + 1).map { m ->
                val month = "%d-%02d".format(now.get(Calendar.YEAR), m)
                val users = evaluateQuotas(req, month)
                val met = users.count { it["isStandards"] == true }
                mapOf("year" to "${now.get(Calendar.YEAR)}", "month" to "$m", "total" to users.size, "standards" to met,
                        "notStandards" to users.size - met, "standardRatio" to share(met, users.size))
            })
        },
        // ProjectApi.getEvaluteInfo: in the month (yyyy-MM), each staff member's evaluations and re-evaluations against the quota
        get("/evaluate/manage/info") { req ->
            val month = req.query("month").orEmpty()
            val users = evaluateQuotas(req, month)
            val met = users.count { it["isStandards"] == true }
            mapOf("status" to 200, "data" to mapOf("month" to month, "standards" to met, "notStandards" to users.size - met, "users" to users))
        },
        // ProjectApi.getEvaluateHistoryChart: per month of the current year, newest first, the evaluations the person was
        // given (evaluateReplyChart) and gave (evaluateChart), and how many of them were re-evaluated
        get("/evaluate/manage/year/chart/{userId}") { req ->
            val now = Calendar.getInstance()
            val months = (now.get(Calendar.MONTH) + 1 downTo 1).map { "%d-%02d".format(now.get(Calendar.YEAR), it) }
            fun chart(given: Boolean) = months.map { month ->
                val rows = monthEvaluates(req.state, month).filter {
                    req.path("userId") == if (given) it.str("evaluateId") else req.state.find("works", "id", it.str("workParentId"))?.str("reportId")
                }
                val replied = rows.count { it.str("reply").isNotEmpty() }
                mapOf("year" to month.take(4), "month" to month.takeLast(2).toInt().toString(), "yearMonth" to month,
                        "evaluateCount" to "${rows.size}", "evaluateReplyCount" to "$replied", "count" to rows.size + replied)
            }
            mapOf("status" to 200, "data" to mapOf("evaluateReplyChart" to chart(false), "evaluateChart" to chart(true)))
        }
)

/** The company's monthly quota: evaluations to give and re-evaluations to make. */
private const val EVALUATE_QUOTA = 2
private const val REPLY_QUOTA = 1

/** The evaluations of work records made in the month (yyyy-MM). */
private fun monthEvaluates(state: State, month: String) =
        state.rows("evaluates").filter { java.text.SimpleDateFormat("yyyy-MM").format(it.get("updateTime")?.asLong ?: 0) == month }

/** Each staff member's evaluations and re-evaluations in the month, against the quota. */
private fun evaluateQuotas(req: Req, month: String): List<Map<String, Any?>> {
    val rows = monthEvaluates(req.state, month)
    return companyStaff(req.state, req.me.str("companyCode")).map { staff ->
        val given = rows.filter { it.str("evaluateId") == staff.str("userId") }
        val replied = given.count { it.str("reply").isNotEmpty() }
        val done = minOf(given.size, EVALUATE_QUOTA) + minOf(replied, REPLY_QUOTA)
        mapOf("nickname" to userName(req.state, staff.str("userId")), "evaluateStandard" to EVALUATE_QUOTA, "evaluateReplyStandard" to REPLY_QUOTA,
                "standardCount" to EVALUATE_QUOTA + REPLY_QUOTA, "evaluateCount" to given.size, "evaluateReplyCount" to replied,
                "count" to "${given.size + replied}", "standardRatio" to share(done, EVALUATE_QUOTA + REPLY_QUOTA),
                "isStandards" to (given.size >= EVALUATE_QUOTA && replied >= REPLY_QUOTA))
    }
}

/** A person's training score: the due scores of the courses they finished. */
private fun trainScore(state: State, userId: String) =
        state.rows("courses").filter { it.str("userId") == userId && it.get("isDone").asInt == 1 }.sumOf { it.str("dueScore").toInt() }

private val postColors = listOf("#5B8FF9", "#5AD8A6", "#F6BD16", "#E8684A")

private fun userName(state: State, userId: String) = state.find("users", "userId", userId)?.str("nickname") ?: ""

private fun companyOrgs(state: State, companyCode: String) = state.rows("orgs").filter { it.str("companyCode") == companyCode }

/** The company's staff now (those who left are in "leavers"). */
private fun companyStaff(state: State, companyCode: String): List<JsonObject> =
        state.rows("staff").filter { state.find("users", "userId", it.str("userId"))?.str("companyCode") == companyCode }

private fun myOrg(req: Req): JsonObject? {
    val orgName = req.state.find("staff", "userId", req.me.str("userId"))?.str("orgName")
    return companyOrgs(req.state, req.me.str("companyCode")).firstOrNull { it.str("orgName") == orgName }
}

/** Each staff member's summed contribution score in the month, highest first. */
private fun monthScores(state: State, companyCode: String, year: String, month: String): List<Pair<String, Int>> =
        state.rows("devotes").filter { it.str("year") == year && it.str("month").toIntOrNull() == month.toIntOrNull() }
                .filter { state.find("users", "userId", it.str("userId"))?.str("companyCode") == companyCode }
                .groupBy { it.str("userId") }.map { (userId, list) -> userId to list.sumOf { it.get("score").asInt } }
                .sortedByDescending { it.second }

private fun share(part: Int, whole: Int) = if (whole == 0) "0" else "%.1f".format(part * 100.0 / whole)
