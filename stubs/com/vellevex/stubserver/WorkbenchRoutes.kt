// Stand-in server: the workbench tiles J47–J64.
package com.vellevex.stubserver

import com.google.gson.JsonObject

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
            mapOf("list" to req.state.rows("rules").sortedBy { it.get("sortNo").asInt })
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

/** The user's department, post and entry date. */
private fun staff(state: State, user: JsonObject): JsonObject = state.find("staff", "userId", user.str("userId")) ?: JsonObject()
