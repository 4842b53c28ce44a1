// Stand-in server: the work-performance sample library and feedback tickets (J59, J61).
package com.vellevex.stubserver

import com.google.gson.JsonObject
import java.time.LocalDateTime

internal val sampleRoutes: List<Route> = listOf(
        // J59 ProjectApi.getWorkSampleinfo: a sample by its id (queryType 2) or by its work record (1; one not yet applied
        // for gives the user's draft), with its author; evalstate the level the user may assess it at now: 1 a
        // department while it waits, 2 the company once admitted
        post("/worksample/findWorkSample", "tool") { req ->
            val body = req.json()
            val sample = req.state.rows("samples").firstOrNull {
                if (body.str("queryType") == "1") it.str("workId") == body.str("workId") else it.str("id") == body.str("workSampleId")
            } ?: draft(req, body.str("workId")) ?: throw ApiError("样本不存在")
            val evalType = req.me.str("sampleEvalType")
            val evalstate = when {
                evalType == "1" && sample.str("evalStatus") == "0" -> 1
                evalType == "2" && sample.str("evalStatus") == "1" && score(sample, "chiefScore") == 0f -> 2
                else -> 0
            }
            val author = req.state.find("users", "userId", sample.str("userId")) ?: JsonObject()
            val staff = req.state.find("staff", "userId", author.str("userId")) ?: JsonObject()
            mapOf("data" to mapOf("evalstate" to evalstate, "zgEdit" to 0, "workSample" to sample.deepCopy().apply {
                addProperty("userName", author.str("nickname")); addProperty("post", staff.str("post")); addProperty("orgName", staff.str("orgName"))
                addProperty("projectName", req.state.find("projects", "id", sample.str("projectId"))?.str("shortName"))
            }))
        },
        // J59 ProjectApi.saveStarInfo: an assessment by the level the user assesses at: the department's (type 1) admits
        // a waiting sample from three stars (6) up, else not; the company's (type 2) scores an admitted one
        post("/worksample/evalWorkSample", "tool") { req ->
            val body = req.json()
            val sample = req.state.find("samples", "id", body.str("id")) ?: throw ApiError("样本不存在")
            val level = mapOf("1" to "dept", "2" to "chief")[body.str("type")] ?: throw ApiError("无法评定")
            if (req.me.str("sampleEvalType") != body.str("type") || sample.str("evalStatus") != (if (level == "dept") "0" else "1"))
                throw ApiError("无权评定此样本")
            val score = body.get("evalScore")?.asFloat ?: 0f
            sample.addProperty("${level}Score", score); sample.addProperty("evalScore", score)
            sample.addProperty("${level}Key", body.str("keyword")); sample.addProperty("${level}Desc", body.str("${level}Desc"))
            if (level == "dept") sample.addProperty("evalStatus", if (score >= 6) "1" else "2")
            mapOf("code" to "success", "msg" to "", "status" to 200)
        },
        // J59 ProjectApi.saveApplyInfo / deleteWorkSample (one path): an application for the work record, waiting
        // (evalStatus 0); a body of only an id and status withdraws the author's own application
        post("/worksample/saveWorkSample", "tool") { req ->
            val body = req.json()
            if (body.has("status") && !body.has("workId")) {
                val sample = req.state.find("samples", "id", body.str("id"))?.takeIf { it.str("userId") == req.me.str("userId") }
                        ?: throw ApiError("只能删除自己的申请")
                req.state.list("samples").remove(sample)
            } else {
                if (req.state.rows("samples").any { it.str("workId") == body.str("workId") }) throw ApiError("该工作已申报样本")
                req.state.list("samples").add(JsonObject().apply {
                    addProperty("id", "s" + (req.state.list("samples").size() + 1)); addProperty("userId", req.me.str("userId"))
                    listOf("workId", "projectId", "category", "workCategory").forEach { addProperty(it, body.str(it)) }
                    addProperty("workType", body.get("workType")?.asInt ?: 0); addProperty("createTime", now())
                    addProperty("evalStatus", "0"); addProperty("evalScore", 0); addProperty("myScore", body.get("myScore")?.asFloat ?: 0f)
                })
            }
            mapOf("code" to "success", "msg" to "", "status" to 200)
        },
        // J61 ProjectApi.getFeedbackById: a feedback with its names, where its pictures are fetched, the people it can go on to,
        // and what the user may do with it (editStatus): 1 handle it as the specialist, 2 as the IT center, 3 rate it as its author, 0 read
        post("/feedback/findFeedback/{id}", "tool") { req ->
            val f = req.state.find("feedbacks", "id", req.path("id")) ?: throw ApiError("反馈不存在")
            val me = req.me.str("userId")
            val editStatus = when {
                f.str("busStatus") == "0" && me == f.str("specialUserId") -> "1"
                f.str("busStatus") != "2" && me == f.str("infoUserId") -> "2"
                f.str("busStatus") == "2" && me == f.str("userId") && f.str("resultTip").isEmpty() -> "3"
                else -> "0"
            }
            mapOf("data" to mapOf("editStatus" to editStatus, "feedback" to feedback(req.state, f),
                    "fileUrl" to "${req.origin}/www/Platform/Sys/Attachment/Download?id=",
                    "selectPeopleList" to req.state.rows("users").filter { it.str("companyCode") == req.me.str("companyCode") && it != req.me }.map {
                        mapOf("name" to it.str("nickname"), "post" to req.state.find("staff", "userId", it.str("userId"))?.str("post"), "id" to it.str("userId"))
                    }))
        },
        // J61 ProjectApi.feedackStartSpecial: the specialist's answer; busStatus 1 passes it on to the IT center person, 2 closes it
        post("/feedback/saveOrUpdate/2", "tool") { req ->
            val body = req.json()
            val f = handled(req, "specialUserId") { it == "0" }
            if (body.str("busStatus") == "1" && body.str("infoUserId").isEmpty()) throw ApiError("请选择信息中心处理人")
            f.addProperty("specialDes", body.str("specialDes")); f.addProperty("specialFileIds", body.str("specialFileIds"))
            f.addProperty("specialTime", now()); f.addProperty("busStatus", body.str("busStatus"))
            if (body.str("busStatus") == "1") f.addProperty("infoUserId", body.str("infoUserId"))
            mapOf("code" to "success", "msg" to "", "status" to 200)
        },
        // J61 ProjectApi.feedackSubmitHelp: the IT center's answer, which closes the feedback (busStatus 2)
        post("/feedback/saveOrUpdate/3", "tool") { req ->
            val body = req.json()
            val f = handled(req, "infoUserId") { it != "2" }
            f.addProperty("infoDes", body.str("infoDes")); f.addProperty("infoFileIds", body.str("infoFileIds"))
            f.addProperty("infoTime", now()); f.addProperty("busStatus", "2")
            mapOf("code" to "success", "msg" to "", "status" to 200)
        },
        // J61 ProjectApi.feedackStartEvalute: the author's rating of a closed feedback (resultTip 1 useful, 2 not)
        post("/feedback/saveOrUpdate/4", "tool") { req ->
            val body = req.json()
            val f = handled(req, "userId") { it == "2" }
            if (f.str("resultTip").isNotEmpty()) throw ApiError("已点评")
            f.addProperty("resultDes", body.str("resultDes")); f.addProperty("resultTip", body.str("resultTip"))
            mapOf("code" to "success", "msg" to "", "status" to 200)
        },
        // J61 ProjectApi.feedbackDelete: the author removes a feedback
        post("/feedback/saveOrUpdate/delete", "tool") { req ->
            req.state.list("feedbacks").remove(handled(req, "userId") { true })
            mapOf("code" to "success", "msg" to "", "status" to 200)
        }
)

/** A new application for the user's problem (workType 0) or work record of that id, or null. */
private fun draft(req: Req, workId: String): JsonObject? {
    val work = req.state.find("problems", "id", workId) ?: req.state.find("works", "id", workId) ?: return null
    return JsonObject().apply {
        addProperty("workId", workId); addProperty("userId", req.me.str("userId")); addProperty("projectId", work.str("projectId"))
        addProperty("workType", work.str("workType").toIntOrNull() ?: 0); addProperty("evalStatus", "0")
    }
}

private fun score(row: JsonObject, key: String) = row.get(key)?.takeUnless { it.isJsonNull }?.asFloat ?: 0f

private fun now() = LocalDateTime.now().toString().replace('T', ' ').take(19)

/** The feedback of the body's id, when the user is its [who] and its busStatus is one [open] takes. */
private fun handled(req: Req, who: String, open: (String) -> Boolean): JsonObject {
    val f = req.state.find("feedbacks", "id", req.json().str("id")) ?: throw ApiError("反馈不存在")
    if (f.str(who) != req.me.str("userId") || !open(f.str("busStatus"))) throw ApiError("无权处理此反馈")
    return f
}

/** A feedback with the names of its author, kind, project and handlers. */
private fun feedback(state: State, f: JsonObject) = f.deepCopy().apply {
    fun name(key: String) = state.find("users", "userId", f.str(key))?.str("nickname")
    val staff = state.find("staff", "userId", f.str("userId")) ?: JsonObject()
    addProperty("userName", name("userId")); addProperty("postName", staff.str("post")); addProperty("deptName", staff.str("orgName"))
    addProperty("specialUserName", name("specialUserId")); addProperty("infoUserName", name("infoUserId"))
    addProperty("problemTypeStr", state.dictionary("feedbackType").firstOrNull { it.str("code") == f.str("problemType") }?.str("name"))
    addProperty("projectName", state.find("projects", "id", f.str("projectId"))?.str("shortName"))
}
