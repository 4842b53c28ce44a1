// Stand-in server: the Project tab's first loads (the current project and its statistics).
package com.vellevex.stubserver

import com.google.gson.JsonObject
import java.util.Locale
import java.util.concurrent.TimeUnit

val projectTabRoutes = listOf(
        // ProjectApi.getFullProjectInfo: "default" is the user's default project; an empty id means none
        get("/v2/one/projectId/{id}/platform/android_tool", "tool") { req ->
            val id = req.path("id")
            val project = if (id == "default") defaultProject(req.state, req.me) else memberProject(req, id)
            if (project == null) mapOf("id" to "", "contractStartTime" to 0, "contractEndTime" to 0, "units" to emptyList<Any>())
            else fullInfo(req.state, project, req.me)
        },
        // ProjectApi.getDefaultTeacher: makes the project the user's default
        put("/v2/default/project/{projectId}", "tool") { req ->
            val project = memberProject(req, req.path("projectId"))
            req.me.addProperty("defaultProjectId", project.str("id"))
            mapOf("code" to "200", "data" to project.str("id"), "msg" to "设置成功", "success" to true, "status" to 200)
        },
        // ProjectApi.getManagementCount: the manage grid, each tile counting its list's rows in the project
        get("/management/statistical/count/v4/{projectId}", "tool") { req ->
            val id = memberProject(req, req.path("projectId")).str("id")
            req.state.rows("manageTiles").map { tile ->
                val counts = tile.str("counts")
                mapOf("name" to tile.str("name"), "type" to tile.str("type"),
                        "number" to if (counts.isEmpty()) "" else "${req.state.rows(counts).count { it.str("projectId") == id }}")
            }
        },
        // ProjectApi.getProblemCategoryTotalNum: problems by category and state, and the totals
        get("/v2/problem/field/{projectId}/category", "tool") { req ->
            val id = memberProject(req, req.path("projectId")).str("id")
            val problems = req.state.rows("problems").filter { it.str("projectId") == id }
            val categories = req.state.dictionary("problemCategory")
            fun count(code: String, status: String) = problems.count { it.str("category") == code && it.str("status") == status }
            mapOf("list" to categories.map { c ->
                val code = c.str("code")
                mapOf("type" to code, "name" to c.str("name"), "sum" to mapOf("unfinish" to count(code, "unfinish"),
                        "finishPass" to count(code, "pass"), "finishNoPass" to count(code, "nopass")))
            }, "totalProblem" to listOf(mapOf("type" to "WTZS_TOTAL", "name" to "问题总数", "sum" to problems.size)) +
                    categories.map { c -> mapOf("type" to c.str("code"), "name" to c.str("name"),
                            "sum" to problems.count { it.str("category") == c.str("code") }) })
        },
        // ProjectApi.getLedgerSumReport: records per work type (type 0 = the problems)
        get("/v2/Ledger/sum/{projectId}/report", "tool") { req ->
            val id = memberProject(req, req.path("projectId")).str("id")
            req.state.dictionary("workType").map { t ->
                val type = t.str("code")
                val count = if (type == "0") req.state.rows("problems").count { it.str("projectId") == id }
                else req.state.rows("works").count { it.str("projectId") == id && it.str("workType") == type }
                mapOf("workType" to type, "name" to t.str("name"), "count" to "$count",
                        "color" to if (count > 0) "#D74830" else "#999999")
            }
        },
        // ProjectApi.getPersonalContributionHistoryChart: the project's average score per month
        get("/itemsCoefficient/avgProject/{projectId}", "tool") { req ->
            val id = memberProject(req, req.path("projectId")).str("id")
            val months = req.state.rows("scores").filter { it.str("projectId") == id }
                    .groupBy { it.get("year").asInt * 100 + it.get("month").asInt }.toSortedMap()
            mapOf("data" to months.map { (ym, scores) ->
                mapOf("month" to "${ym % 100}", "avgScore" to String.format(Locale.ROOT, "%.2f", scores.map { it.get("score").asDouble }.average()))
            })
        },
        // ProjectApi.getAuthorityList (manager): the project authorities of the user's role
        get("/app/authority/findProjectAuthoritys", "manager") { req ->
            val codes = role(req.state, req.me).strings("projectAuthorities")
            mapOf("data" to req.state.rows("authorities").filter { it.str("code") in codes }
                    .map { mapOf("name" to it.str("name"), "code" to it.str("code")) })
        },
        // ProjectApi.PeopleContributionScore: the members' scores of the newest month scored
        get("/contribution/project/people/{projectId}", "tool") { req -> monthScores(req, 0) },
        // ProjectApi.GetNewContributionScore: the members' scores of the month scored before it
        get("/contribution/last/month/{projectId}", "tool") { req -> monthScores(req, 1) },
        // ProjectApi.getProjectContribution: each member's score per month of the asked year
        post("/contribution/project/year", "tool") { req ->
            val body = req.json()
            val id = memberProject(req, body.str("projectId")).str("id")
            val scores = req.state.rows("scores").filter { it.str("projectId") == id && it.str("year") == body.str("year") }
            mapOf("data" to mapOf("year" to body.str("year"), "projectMember" to scores.groupBy { it.str("userId") }.map { (userId, mine) ->
                mapOf("userId" to userId, "name" to req.state.find("users", "userId", userId)?.str("nickname"),
                        "monthScore" to mine.sortedBy { it.get("month").asInt }.map { mapOf("month" to it.str("month"), "score" to it.str("score")) })
            }))
        }
)

/** ContributionRsp: each member's score in the project's [back]-th newest month that has scores. */
private fun monthScores(req: Req, back: Int): Map<String, Any?> {
    val project = memberProject(req, req.path("projectId"))
    val scores = req.state.rows("scores").filter { it.str("projectId") == project.str("id") }
    val month = scores.map { it.get("year").asInt * 100 + it.get("month").asInt }.distinct().sortedDescending().getOrNull(back)
    val people = scores.filter { month != null && it.get("year").asInt * 100 + it.get("month").asInt == month }.map { s ->
        mapOf("userId" to s.str("userId"), "userNm" to req.state.find("users", "userId", s.str("userId"))?.str("nickname"),
                "average" to String.format(Locale.ROOT, "%.2f", s.get("score").asDouble),
                "title" to req.state.rows("members").firstOrNull { it.str("projectId") == project.str("id") && it.str("userId") == s.str("userId") }?.str("post"))
    }
    return mapOf("data" to mapOf("month" to month?.let { String.format(Locale.ROOT, "%d-%02d", it / 100, it % 100) }.orEmpty(), "projectPeople" to people))
}

private fun memberOf(state: State, user: JsonObject) =
        state.rows("members").filter { it.str("userId") == user.str("userId") }

/** The project, when the signed-in user works on it. */
private fun memberProject(req: Req, id: String): JsonObject =
        req.state.find("projects", "id", id)?.takeIf { p -> memberOf(req.state, req.me).any { it.str("projectId") == p.str("id") } }
                ?: throw ApiError("项目不存在或您不是该项目成员")

/** The user's chosen default project, else the first one the user works on. */
private fun defaultProject(state: State, user: JsonObject): JsonObject? {
    val ids = memberOf(state, user).map { it.str("projectId") }
    val id = user.str("defaultProjectId").takeIf { it in ids } ?: ids.firstOrNull() ?: return null
    return state.find("projects", "id", id)
}

/** FullProjectInfoRsp: the project, the user's post on it, the cycle's name and the contract's days. */
private fun fullInfo(state: State, project: JsonObject, user: JsonObject): JsonObject = project.deepCopy().apply {
    val member = memberOf(state, user).first { it.str("projectId") == project.str("id") }
    addProperty("post", member.str("post"))
    addProperty("projectCycleName", state.dictionary("projectCycle").firstOrNull { it.str("code") == project.str("projectCycle") }?.str("name") ?: "")
    val start = get("contractStartTime")?.asLong ?: 0
    val end = get("contractEndTime")?.asLong ?: 0
    addProperty("totalTime", if (start > 0 && end >= start) "${TimeUnit.MILLISECONDS.toDays(end - start) + 1}" else "")
}
