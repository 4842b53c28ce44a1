// Stand-in server: the Project tab's jobs J15–J23.
package com.vellevex.stubserver

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID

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
        post("/background/projectLogCountApp:Search", "tool") { req -> workLedger(req) },
        // ProjectApi.exportWorkLedger: the same table kept as a file the app then downloads
        post("/background/excel/projectLogCountApp", "tool") { req ->
            val ledger = workLedger(req)
            val content = StubServer.gson.toJsonTree(ledger["listCount"])
            val id = UUID.randomUUID().toString()
            val name = "工作台账${ledger["projectName"]}.json"
            req.state.list("files").add(JsonObject().apply { addProperty("id", id); addProperty("name", name); add("content", content) })
            mapOf("fileId" to id, "fileName" to name, "fileLength" to "${StubServer.gson.toJson(content).toByteArray().size}",
                    "path" to "files/$id", "host" to "${req.origin}/tool")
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
        // ProjectApi.cancleCollectProject: drops the given projects from the user's favourites (OkHttp trims the path's trailing space)
        put("/test/projects/cancleCollectProject", "tool") { req ->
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
        },
        // ProjectApi.findByMetaValue for the unit types (CJDWLX); listed before the problem routes' general form
        get("/meta/data/findByMetaValue/CJDWLX", "tool") { req ->
            req.state.dictionary("unitType").map { mapOf("id" to it.str("code"), "name" to it.str("name"), "metadataValue" to "CJDWLX") }
        },
        // ProjectApi.saveUnitIntroduction: a new unit of the project, or the changed one with that id
        post("/project/introduction/save", "tool") { req ->
            val body = req.json()
            val project = settingProject(req, body.str("projectId"))
            if (body.str("name").isBlank()) throw ApiError("请输入单位名称")
            if (req.state.dictionary("unitType").none { it.str("code") == body.str("type") }) throw ApiError("请选择类型")
            val unit = if (body.str("id").isEmpty()) JsonObject().also {
                it.addProperty("id", newId(req.state, "units", "un"))
                it.addProperty("projectId", project.str("id"))
                req.state.list("units").add(it)
            } else unitOf(req, body.str("id"))
            for ((k, v) in listOf("unitsName" to "name", "type" to "type", "jobContent" to "jobContent")) unit.addProperty(k, body.str(v))
            unit.addProperty("defaultUnit", body.get("defaultUnit")?.asInt ?: 0)
            ok("保存成功", unit.str("id"))
        },
        // ProjectApi.deleteUnitIntroduction: the unit and its people
        delete("/project/introduction/{id}", "tool") { req ->
            val unit = unitOf(req, req.path("id"))
            req.state.list("units").removeAll { it.asJsonObject.str("id") == unit.str("id") }
            req.state.list("unitPeople").removeAll { it.asJsonObject.str("unitId") == unit.str("id") }
            ok("删除成功", unit.str("id"))
        },
        // ProjectApi.unitPerson: the project's units, each with its people
        get("/unitsPerson/List/{projectId}", "tool") { req ->
            unitsOf(req, req.path("projectId")).map { u ->
                val people = req.state.rows("unitPeople").filter { it.str("unitId") == u.str("id") }
                mapOf("unitId" to u.str("id"), "unitName" to u.str("unitsName"), "personCount" to people.size, "personList" to people.map {
                    mapOf("id" to it.str("id"), "job" to it.str("job"), "metadataName" to u.str("unitsName"), "metadataValue" to u.str("type"),
                            "name" to it.str("name"), "tel" to it.str("tel"), "unitsId" to u.str("id"))
                })
            }
        },
        // ProjectApi.getAddCompany: the units a person may be added to
        get("/unitsPerson/add/list/{projectId}", "tool") { req ->
            unitsOf(req, req.path("projectId")).map { mapOf("unitId" to it.str("id"), "unitsName" to it.str("unitsName"), "unitsType" to it.str("type")) }
        },
        // ProjectApi.editUnitParticipant: a new person of a unit, or the changed one with that id
        post("/unitsPerson/save", "tool") { req ->
            val body = req.json()
            val unit = unitOf(req, body.str("unitsId"))
            for ((key, msg) in listOf("name" to "请输入姓名", "tel" to "请输入手机号", "job" to "请输入职务"))
                if (body.str(key).isBlank()) throw ApiError(msg)
            val person = if (body.str("id").isEmpty()) JsonObject().also {
                it.addProperty("id", newId(req.state, "unitPeople", "up"))
                req.state.list("unitPeople").add(it)
            } else personOf(req, body.str("id"))
            person.addProperty("unitId", unit.str("id"))
            for (key in listOf("name", "tel", "job")) person.addProperty(key, body.str(key))
            ok("保存成功", person.str("id"))
        },
        // ProjectApi.deleteUnitParticipant
        delete("/unitsPerson/delete/{id}", "tool") { req ->
            val person = personOf(req, req.path("id"))
            req.state.list("unitPeople").removeAll { it.asJsonObject.str("id") == person.str("id") }
            ok("删除成功", person.str("id"))
        },
        // ProjectApi.getLocation: the project's stored point, "" when none is set
        get("/v2/project/location/{projectId}", "tool") { req ->
            val id = settingProject(req, req.path("projectId")).str("id")
            val point = req.state.find("locations", "projectId", id)
            mapOf("latitude" to point?.str("latitude").orEmpty(), "longitude" to point?.str("longitude").orEmpty(), "projectId" to id)
        },
        // ProjectApi.saveProjectLocationInfo: stores the project's point
        put("/v2/project/location", "tool") { req ->
            val body = req.json()
            val id = settingProject(req, body.str("projectId")).str("id")
            val lat = body.str("latitude").toDoubleOrNull()
            val lon = body.str("longitude").toDoubleOrNull()
            if (lat == null || lon == null || lat !in -90.0..90.0 || lon !in -180.0..180.0) throw ApiError("坐标无效")
            val point = req.state.find("locations", "projectId", id)
                    ?: JsonObject().also { it.addProperty("projectId", id); req.state.list("locations").add(it) }
            point.addProperty("latitude", "$lat")
            point.addProperty("longitude", "$lon")
            ok("设置成功", id)
        },
        // ProjectApi.getSearchPeople: a page of the project's members with their posts
        post("/company/participate/personnels:search", "tool") { req ->
            val body = req.json()
            val id = settingProject(req, body.str("projectId")).str("id")
            val page = body.get("page")?.asInt ?: 0
            val size = (body.get("size")?.asInt ?: 10).coerceAtLeast(1)
            val all = req.state.rows("members").filter { it.str("projectId") == id }.map { m ->
                val user = req.state.find("users", "userId", m.str("userId")) ?: JsonObject()
                mapOf("id" to memberId(m), "userId" to m.str("userId"), "name" to user.str("nickname"), "tel" to user.str("phone"),
                        "dept" to (req.state.find("companies", "code", user.str("companyCode"))?.str("name") ?: ""),
                        "post" to m.str("postId"), "postName" to m.str("post"))
            }
            val content = all.drop(page * size).take(size)
            mapOf("content" to content, "first" to (page == 0), "last" to ((page + 1) * size >= all.size), "number" to page,
                    "numberOfElements" to content.size, "size" to size, "totalElements" to all.size, "totalPages" to (all.size + size - 1) / size)
        },
        // ProjectApi.getMetaDataByProjectId: the posts a member of the project may be given
        get("/meta/data/findByProjectId/{projectId}", "tool") { req ->
            settingProject(req, req.path("projectId"))
            req.state.dictionary("post").map { mapOf("id" to it.str("code"), "name" to it.str("name"), "metadataValue" to "post") }
        },
        // ProjectApi.editUnitPeople: gives the member the chosen post
        put("/company/participate/personnel/{id}", "tool") { req ->
            val member = memberOf(req, req.path("id"))
            val post = req.state.dictionary("post").firstOrNull { it.str("code") == req.json().str("post") } ?: throw ApiError("请选择岗位")
            member.addProperty("postId", post.str("code"))
            member.addProperty("post", post.str("name"))
            ok("定岗成功", memberId(member))
        },
        // ProjectApi.deleteUnitPeople: takes the member off the project
        delete("/company/participate/personnel/{id}", "tool") { req ->
            val member = memberOf(req, req.path("id"))
            if (member.str("userId") == req.me.str("userId")) throw ApiError("不能移除自己")
            req.state.list("members").remove(member)
            ok("移除成功", memberId(member))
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

/** A unit of a project the user works on. */
private fun unitOf(req: Req, id: String): JsonObject =
        req.state.find("units", "id", id)?.also { settingProject(req, it.str("projectId")) } ?: throw ApiError("请选择所属单位")

private fun unitsOf(req: Req, projectId: String): List<JsonObject> {
    val id = settingProject(req, projectId).str("id")
    return req.state.rows("units").filter { it.str("projectId") == id }
}

/** A person of a unit of a project the user works on. */
private fun personOf(req: Req, id: String): JsonObject =
        req.state.find("unitPeople", "id", id)?.also { unitOf(req, it.str("unitId")) } ?: throw ApiError("人员不存在")

/** A member row's id: its project and user. */
private fun memberId(member: JsonObject) = member.str("projectId") + "-" + member.str("userId")

/** A member of a project the user works on, by its id. */
private fun memberOf(req: Req, id: String): JsonObject =
        req.state.rows("members").firstOrNull { memberId(it) == id }?.also { settingProject(req, it.str("projectId")) }
                ?: throw ApiError("人员不存在")

/** The list's next free id with the prefix. */
private fun newId(state: State, list: String, prefix: String) =
        prefix + ((state.rows(list).mapNotNull { it.str("id").removePrefix(prefix).toIntOrNull() }.maxOrNull() ?: 0) + 1)

/** WorkLedgerRsp: per member, the problems (00) and the records of each work type (01–07) reported in the asked time span. */
private fun workLedger(req: Req): Map<String, Any?> {
    val body = req.json()
    val project = settingProject(req, body.str("projectId"))
    val start = body.str("startTime").toLongOrNull() ?: project.get("contractStartTime")?.asLong ?: 0
    val end = body.str("endTime").toLongOrNull() ?: System.currentTimeMillis()
    fun inSpan(r: JsonObject) = (r.get("createTime")?.asLong ?: start).let { it in start..end }
    val problems = req.state.rows("problems").filter { it.str("projectId") == project.str("id") && inSpan(it) }
    val works = req.state.rows("works").filter { it.str("projectId") == project.str("id") && inSpan(it) }
    return mapOf("statisticalStartTime" to "$start", "statisticalEndTime" to "$end", "projectName" to project.str("shortName"), "listCount" to
            req.state.rows("members").filter { it.str("projectId") == project.str("id") }.map { m ->
                val userId = m.str("userId")
                val counts = (0..7).map { t -> if (t == 0) problems.count { it.str("reportId") == userId }
                    else works.count { it.str("reportId") == userId && it.str("workType") == "$t" } }
                (0..7).associate { "count0$it" to "${counts[it]}" } + mapOf("totalCount" to "${counts.sum()}",
                        "reportId" to userId, "reportName" to req.state.find("users", "userId", userId)?.str("nickname"),
                        "projectName" to project.str("shortName"), "projectType" to project.str("projectType"))
            })
}
