// Stand-in server: the Me tab's jobs J73–J81 and J14.
package com.vellevex.stubserver

import com.google.gson.JsonObject

val meRoutes = listOf<Route>(
        // UserApi.getUserInfo (www): the HR profile of the user with that phone
        get("/Platform/HY/HumanResources/GetUserInfoByLoginName") { req ->
            val profile = req.state.find("profiles", "loginName", req.query("loginName").orEmpty())
                    ?: throw ApiError("用户不存在")
            mapOf("Data" to profile)
        },
        // UserApi.updateBasicInfo (www): MyInfoBasicEditReq changes the fields a user may edit
        post("/Platform/HY/HumanResources/UpdateUserInfoByAPP") { req ->
            val body = req.json()
            val profile = req.state.find("profiles", "id", body.str("id"))
            if (profile == null || profile.str("loginName") != req.me.str("phone")) {
                return@post mapOf("Success" to false, "Msg" to "只能修改本人信息")
            }
            for (key in body.keySet() - setOf("id", "avatar")) profile.addProperty(key, body.str(key))
            if (body.str("avatar").isNotEmpty()) {
                profile.addProperty("avatar", "/Platform/HY/HumanResources/DownloadFile?id=" + body.str("avatar"))
            }
            mapOf("Success" to true, "Msg" to "", "Data" to mapOf("Success" to true, "Msg" to ""))
        },
        // ProjectApi.getFunctionVideoList (www): the operation videos of a type ("all": every type), by page from 0
        get("/Platform/HY/OperationVideo/queryByApp") { req ->
            val type = req.query("type").orEmpty()
            val size = req.query("pageSize")?.toInt() ?: 200
            val page = req.query("pageNo")?.toInt() ?: 0
            mapOf("Comment" to req.state.rows("videos").filter { type == "all" || it.str("type") == type }
                    .drop(page * size).take(size))
        },
        // ServiceApi.saveOnsiteServices (manager): a request for an on-site service visit
        post("/saveOnsiteServices", "manager") { req ->
            val body = req.json()
            if (listOf("projectName", "address", "contact", "phone").any { body.str(it).isEmpty() }) throw ApiError("请填写完整")
            body.addProperty("userId", req.me.str("userId"))
            body.addProperty("createTime", now())
            req.state.list("onsiteServices").add(body)
            done(req.state.list("onsiteServices").size().toString())
        },
        // ServiceApi.submitFeedback (manager): FeedbackReq, its images the uploaded files' paths joined by ","
        post("/ProblemFeedback", "manager") { req ->
            val body = req.json()
            if (body.str("content").isEmpty()) throw ApiError("请输入内容")
            body.addProperty("userId", req.me.str("userId"))
            body.addProperty("createTime", now())
            req.state.list("helpFeedbacks").add(body)
            done(req.state.list("helpFeedbacks").size().toString())
        },
        // ServiceApi.getHistoryVersions (manager): the address of the version history page
        get("/sysDictionary/selectByCategoryDatakey/app_version", "manager") { req ->
            mapOf("data" to req.state.dictionary("app_version").map { mapOf("dataName" to it.str("name"), "dataValue" to it.str("code")) })
        },
        // ServiceApi.getParticipatePersonnel (tool): a scanned invitation of a member {userId} of {projectId}; the scanner joins it
        get("/company/participate/personnel/{projectId}/{userId}", "tool") { req ->
            val projectId = req.path("projectId")
            val members = req.state.rows("members").filter { it.str("projectId") == projectId }
            if (req.state.find("projects", "id", projectId) == null || members.none { it.str("userId") == req.path("userId") }) {
                throw ApiError("邀请已失效")
            }
            if (members.any { it.str("userId") == req.me.str("userId") }) throw ApiError("您已是该项目成员")
            req.state.list("members").add(JsonObject().apply {
                addProperty("projectId", projectId); addProperty("userId", req.me.str("userId")); addProperty("post", "")
            })
            done(projectId)
        },
        // UserApi.getFamilyMembers (www): the family members the user with that phone entered
        get("/Platform/HY/HumanResources/GetFamilyMemberByLoginName") { req ->
            mapOf("Data" to req.state.rows("families").filter { it.str("LoginName") == req.query("loginName") })
        },
        // UserApi.getMemberRelationships (www): the relationships a family member may have
        get("/Platform/HY/HumanResources/GetMemberRelationship") { req ->
            mapOf("Data" to req.state.dictionary("relationship").map { it.str("name") })
        },
        // UserApi.saveFamilyMemberHistory (www): MyInfoFamilyEditReq; rows with an Id change, the others are added
        post("/Platform/HY/HumanResources/SaveFamilyMemberHistory") { req ->
            val phone = req.me.str("phone")
            for (element in req.json().getAsJsonArray("data") ?: com.google.gson.JsonArray()) {
                val bean = element.asJsonObject
                val row = req.state.rows("families").firstOrNull { it.str("Id") == bean.str("Id") && it.str("LoginName") == phone }
                        ?: JsonObject().also {
                            it.addProperty("Id", "fm" + (req.state.list("families").size() + 1))
                            it.addProperty("LoginName", phone)
                            req.state.list("families").add(it)
                        }
                for (key in bean.keySet() - setOf("Id", "UserId")) row.addProperty(key, bean.str(key))
                row.addProperty("BirthdayStr", bean.str("Birthday"))
            }
            mapOf("Success" to true, "Msg" to "", "Data" to mapOf("Success" to true, "Msg" to ""))
        },
        // UserApi.deleteFamilyMemberHistory (www): the family member with that id goes
        get("/Platform/HY/HumanResources/DeleteFamilyMemberHistorys") { req ->
            val list = req.state.list("families")
            val row = req.state.rows("families").firstOrNull { it.str("Id") == req.query("id") && it.str("LoginName") == req.me.str("phone") }
            mapOf("Success" to true, "Msg" to "", "Data" to mapOf("Success" to (row != null && list.remove(row)), "Msg" to if (row == null) "记录不存在" else ""))
        },
        // ServiceApi.getSignatures (tool): the user's signatures that are not deleted, oldest first
        get("/autograph", "tool") { req ->
            req.state.rows("signatures").filter { it.str("userId") == req.me.str("userId") && it.str("isDelete") == "0" }
        },
        // ServiceApi.uploadSignature (tool): the uploaded file's path becomes a new signature; the first is the default
        post("/autograph/upload", "tool") { req ->
            val path = req.field("path")
            if (path.isEmpty()) throw ApiError("签名不能为空")
            val userId = req.me.str("userId")
            val first = req.state.rows("signatures").none { it.str("userId") == userId && it.str("isDelete") == "0" }
            val id = "s" + (req.state.list("signatures").size() + 1)
            req.state.list("signatures").add(JsonObject().apply {
                listOf("id" to id, "createTime" to now(), "updateTime" to now(), "userId" to userId, "path" to path,
                        "isDefault" to if (first) "0" else "1", "isDelete" to "0").forEach { (k, v) -> addProperty(k, v) }
            })
            done(id)
        },
        // ServiceApi.setSignatureSetting (tool): this one is the default ("0"), the user's others are not
        put("/autograph/setting/{id}", "tool") { req ->
            val signature = mySignature(req)
            req.state.rows("signatures").filter { it.str("userId") == signature.str("userId") }
                    .forEach { it.addProperty("isDefault", if (it === signature) "0" else "1") }
            done(signature.str("id"))
        },
        // ServiceApi.disableSignature (tool): the signature is deleted and leaves the list
        put("/autograph/disable/{id}", "tool") { req ->
            val signature = mySignature(req)
            signature.addProperty("isDelete", "1")
            signature.addProperty("updateTime", now())
            done(signature.str("id"))
        }
)

/** SimpleBeanRsp of a write that succeeded. */
private fun done(data: Any) = mapOf("code" to "200", "data" to data, "msg" to "操作成功", "success" to true, "status" to 200)

private fun now() = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(java.util.Date())

private fun mySignature(req: Req): JsonObject =
        req.state.rows("signatures").firstOrNull { it.str("id") == req.path("id") && it.str("userId") == req.me.str("userId") }
                ?: throw ApiError("签名不存在")
