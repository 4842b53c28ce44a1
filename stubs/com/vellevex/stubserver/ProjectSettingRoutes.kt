// Stand-in server: the Project tab's jobs J15–J23.
package com.vellevex.stubserver

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.text.SimpleDateFormat
import java.util.Locale

val projectSettingRoutes = listOf<Route>(
        // ProjectApi.getProblemTotalCount: per category, the project's problems by state (1 being rectified, 2 again, 3 failed, 4 passed)
        get("/background/count/problem/project/{projectId}", "tool") { req ->
            val problems = problemsOf(req, req.path("projectId"))
            req.state.dictionary("problemCategory").map { c ->
                val mine = problems.filter { it.str("category") == c.str("code") }
                mapOf("type" to c.str("code"), "total" to mine.size, "list" to listOf("1", "2", "3", "4").map { s ->
                    mapOf("category" to c.str("code"), "state" to s, "count" to mine.count { stateCode(it) == s })
                })
            }
        },
        // ProjectApi.getProblemCount: per asked category ("all" = every one), the problems reported each month
        post("/background/count/problem", "tool") { req ->
            val body = req.json()
            val month = SimpleDateFormat("yyyy-MM", Locale.ROOT)
            val dated = problemsOf(req, body.str("projectId")).filter { (it.get("createTime")?.asLong ?: 0) > 0 }
                    .map { it.str("category") to month.format(it.get("createTime").asLong) }
            val months = dated.map { it.second }.distinct().sorted()
            body.str("state").split(',').filter { it.isNotEmpty() }.map { type ->
                mapOf("type" to type, "isCheck" to true, "list" to months.map { m ->
                    mapOf("category" to type, "date" to m, "count" to dated.count { it.second == m && (type == "all" || it.first == type) })
                })
            }
        },
        // ProjectApi.getWorkLedger: per member, the problems (00) and the records of each work type (01–07) reported in the time span
        post("/background/projectLogCountApp:Search", "tool") { req ->
            val body = req.json()
            val project = settingProject(req, body.str("projectId"))
            val start = body.str("startTime").toLongOrNull() ?: project.get("contractStartTime")?.asLong ?: 0
            val end = body.str("endTime").toLongOrNull() ?: System.currentTimeMillis()
            fun inSpan(r: JsonObject) = (r.get("createTime")?.asLong ?: start).let { it in start..end }
            val problems = req.state.rows("problems").filter { it.str("projectId") == project.str("id") && inSpan(it) }
            val works = req.state.rows("works").filter { it.str("projectId") == project.str("id") && inSpan(it) }
            mapOf("statisticalStartTime" to "$start", "statisticalEndTime" to "$end", "listCount" to
                    req.state.rows("members").filter { it.str("projectId") == project.str("id") }.map { m ->
                        val userId = m.str("userId")
                        val counts = (0..7).map { t -> if (t == 0) problems.count { it.str("reportId") == userId }
                            else works.count { it.str("reportId") == userId && it.str("workType") == "$t" } }
                        (0..7).associate { "count0$it" to "${counts[it]}" } + mapOf("totalCount" to "${counts.sum()}",
                                "reportId" to userId, "reportName" to req.state.find("users", "userId", userId)?.str("nickname"),
                                "projectName" to project.str("shortName"), "projectType" to project.str("projectType"))
                    })
        },
        // ProjectApi.getProjectsAndCollect: the projects the user works on and the ones kept as favourites
        get("/v2/projectsAndCollect", "tool") { req ->
            val userId = req.me.str("userId")
            fun item(id: String) = req.state.find("projects", "id", id)?.let {
                mapOf("id" to it.str("id"), "projectName" to it.str("shortName"), "fullName" to it.str("fullName"))
            }
            mapOf("projectList" to req.state.rows("members").filter { it.str("userId") == userId }.mapNotNull { item(it.str("projectId")) },
                    "collectList" to req.state.rows("collects").filter { it.str("userId") == userId }.mapNotNull { item(it.str("projectId")) },
                    "regulationList" to emptyList<Any>())
        },
        // ProjectApi.cancleCollectProject: drops the given projects from the user's favourites
        put("/test/projects/cancleCollectProject ", "tool") { req ->
            val ids = req.body.let { JsonParser.parseString(it.ifEmpty { "[]" }).asJsonArray.map { id -> id.asString } }
            if (ids.isEmpty()) throw ApiError("请先选择要取消收藏的项目")
            req.state.list("collects").removeAll { it.asJsonObject.str("userId") == req.me.str("userId") && it.asJsonObject.str("projectId") in ids }
            ok("取消收藏成功", code = "success")
        },
        // ProjectApi.getProvinceList (wwwport): the regions as the JSON text {province: {val, items: {city: {val, items: {town: code}}}}}
        get("/hyoa/template/js/province") { req ->
            mapOf("data" to StubServer.gson.toJson(req.state.root.getAsJsonObject("regions") ?: JsonObject()))
        },
        // ProjectApi.getProjectStage (manager): the project cycles
        get("/sysDictionary/selectByCategoryDatakey/projectCycle", "manager") { req ->
            mapOf("data" to req.state.dictionary("projectCycle").map { mapOf("dataName" to it.str("name"), "dataValue" to it.str("code"), "id" to it.str("code")) })
        },
        // ProjectApi.updateBaseProject: the project's name, type, cycle, region, address, dates and picture
        put("/v2/baseproject/{id}", "tool") { req ->
            val project = settingProject(req, req.path("id"))
            val body = req.json()
            for ((key, msg) in listOf("fullName" to "请输入项目名称", "shortName" to "请输入项目简称", "addr" to "请输入详细地址", "projectType" to "请选择项目类型"))
                if (body.str(key).isBlank()) throw ApiError(msg)
            val start = body.str("contractStartTime").toLongOrNull() ?: 0
            val end = body.str("contractEndTime").toLongOrNull() ?: 0
            if (start <= 0 || end < start) throw ApiError("开始时间不能大于结束时间")
            for (key in listOf("fullName", "shortName", "addr", "projectType", "projectCycle", "province", "city", "town", "imagePath"))
                if (body.str(key).isNotEmpty()) project.addProperty(key, body.str(key))
            project.addProperty("contractStartTime", start)
            project.addProperty("contractEndTime", end)
            ok("保存成功", project.str("id"))
        },
        // ProjectApi.addProjectArea: a new area under its parent
        post("/area", "tool") { req ->
            val body = req.json()
            val project = settingProject(req, body.str("projectId"))
            if (body.str("areaName").isBlank()) throw ApiError("区域名称不能为空")
            val parentId = body.str("parentId")
            if (parentId.isNotEmpty() && areaOf(req, parentId).str("projectId") != project.str("id")) throw ApiError("上级区域不存在")
            val id = "a" + ((req.state.rows("areas").mapNotNull { it.str("id").removePrefix("a").toIntOrNull() }.maxOrNull() ?: 0) + 1)
            req.state.list("areas").add(JsonObject().apply {
                for ((k, v) in listOf("id" to id, "projectId" to project.str("id"), "areaName" to body.str("areaName"), "parentId" to parentId,
                        "sort" to body.str("sort"), "fullName" to body.str("fullName"), "path" to body.str("path"))) addProperty(k, v)
            })
            ok("添加成功", id)
        },
        // ProjectApi.editProjectArea: renames an area
        put("/updateAreaInfo", "tool") { req ->
            val body = req.json()
            val area = areaOf(req, body.str("id"))
            if (body.str("areaName").isBlank()) throw ApiError("区域名称不能为空")
            for (key in listOf("areaName", "fullName", "path")) if (body.str(key).isNotEmpty()) area.addProperty(key, body.str(key))
            ok("修改成功", area.str("id"))
        },
        // ProjectApi.updateSortArea: the sort of each area sent, in the given order
        put("/areaSort", "tool") { req ->
            val areas = JsonParser.parseString(req.body.ifEmpty { "[]" }).asJsonArray.map { it.asJsonObject }
            areas.forEachIndexed { index, a -> areaOf(req, a.str("id")).addProperty("sort", a.str("sort").ifEmpty { "$index" }) }
            ok("排序成功")
        },
        // ProjectApi.deleteProjectArea: the area and every area under it
        delete("/area/{areaId}", "tool") { req ->
            val area = areaOf(req, req.path("areaId"))
            val gone = HashSet<String>().apply { add(area.str("id")) }
            var more = true
            while (more) more = req.state.rows("areas").filter { it.str("parentId") in gone }.map { gone.add(it.str("id")) }.any { it }
            req.state.list("areas").removeAll { it.asJsonObject.str("id") in gone }
            ok("删除成功", area.str("id"))
        }
)

/** SimpleBeanRsp. */
private fun ok(msg: String, data: Any? = null, code: String = "200") =
        mapOf("code" to code, "data" to data, "msg" to msg, "success" to true, "status" to 200)

/** The project, when the signed-in user works on it. */
private fun settingProject(req: Req, id: String): JsonObject =
        req.state.find("projects", "id", id)?.takeIf { p ->
            req.state.rows("members").any { it.str("projectId") == p.str("id") && it.str("userId") == req.me.str("userId") }
        } ?: throw ApiError("项目不存在或您不是该项目成员")

private fun problemsOf(req: Req, projectId: String): List<JsonObject> {
    val id = settingProject(req, projectId).str("id")
    return req.state.rows("problems").filter { it.str("projectId") == id }
}

/** A problem's state as the statistics show it: 1 being rectified, 2 rectified again, 3 failed, 4 passed. */
private fun stateCode(problem: JsonObject) = when (problem.str("status")) { "pass" -> "4"; "nopass" -> "3"; "redo" -> "2"; else -> "1" }

/** An area of a project the user works on. */
private fun areaOf(req: Req, id: String): JsonObject =
        req.state.find("areas", "id", id)?.also { settingProject(req, it.str("projectId")) } ?: throw ApiError("区域不存在")
