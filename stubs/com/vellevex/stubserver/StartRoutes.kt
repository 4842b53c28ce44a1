// Stand-in server: the start and the login (J01, J02) and what the home screen's tabs load first.
package com.vellevex.stubserver

import com.google.gson.JsonObject

val startRoutes = listOf(
        // UserApi.loginByPlatform (manager): LoginReq → LoginRsp
        post("/login/app/{platform}", "manager", open = true) { req ->
            val body = req.json()
            val phone = body.str("phone")
            val password = body.str("passwd")
            if (phone.isEmpty() || password.isEmpty()) throw ApiError("手机号和密码不能为空")
            val user = req.state.find("users", "phone", phone) ?: throw ApiError("该手机号尚未注册")
            if (user.str("password") != password) throw ApiError("手机号或密码错误")
            signIn(req.state, user, req.state.issueToken(user.str("userId")), body.str("pushId"))
        },
        // ServiceApi.autoLogin: LoginAutoReq (the stored token) → LoginRsp
        post("/app/automatic/{platform}", open = true) { req ->
            val body = req.json()
            val token = body.str("token")
            val user = req.state.userByToken(token) ?: throw ApiError("登录已失效，请重新登录", 401)
            signIn(req.state, user, token, body.str("pushId"))
        },
        // ServiceApi.checkAppUpdate: UpdateAppReq (token in the body) → UpdateAppRsp with the newest version
        post("/hyoa/AppVersion/GetApk", open = true) { req ->
            req.state.userByToken(req.json().str("token")) ?: throw ApiError("登录已失效，请重新登录", 401)
            mapOf("code" to 200, "message" to "", "result" to mapOf("apk" to newestApk(req.state)))
        },
        // ProjectApi.getVersonList: the newest version next to the one asked about
        get("/v2/version/{version}") { req ->
            val newest = newestApk(req.state)
            mapOf("version" to req.path("version"), "newest" to newest?.str("version_name"),
                    "update" to (newest != null && newest.str("version_name") != req.path("version")))
        },
        // ProjectApi.getConsoleFunction (manager): the workbench tiles of the user's role, in three grids
        get("/user/appWorkStationMenu/v2", "manager") { req ->
            val codes = role(req.state, req.me).strings("tiles")
            val tiles = req.state.rows("tiles").filter { it.str("code") in codes }.sortedBy { it.get("sort").asInt }
            fun grid(n: Int) = tiles.filter { it.str("grid") == "$n" }.map { tile ->
                mapOf("id" to tile.str("id"), "name" to tile.str("name"), "code" to tile.str("code"),
                        "imgPath" to tile.str("imgPath"), "parentId" to "GZT", "remark" to "", "sort" to tile.str("sort"))
            }
            val group = mapOf("id" to "GZT", "name" to "工作台", "code" to "GZT",
                    "appAuthorityDtos" to grid(1), "appAuthority" to grid(2), "manage" to grid(3))
            mapOf("id" to "GZT", "name" to "工作台", "code" to "GZT", "appAuthorityDtos" to listOf(group))
        },
        // MessageApi.fetchMessageList: the user's messages, newest first, by page from 0; num = unread
        post("/app/push/message/flowlist") { req ->
            val body = req.json()
            val size = body.get("size")?.asInt ?: 10
            val page = body.get("page")?.asInt ?: 0
            val mine = req.state.rows("messages").filter { it.str("userId") == req.me.str("userId") }
            mapOf("num" to mine.count { it.get("isRead").asInt == 0 },
                    "pushMessageLists" to mine.sortedByDescending { it.get("createTime").asLong }
                            .drop(page * size).take(size).map { m -> m.deepCopy().apply { remove("userId") } })
        },
        // ServiceApi.getUserAvatar (www): the avatar of the user with that phone
        get("/Platform/HY/HumanResources/GetUserAvatarByLoginName") { req ->
            val user = req.state.find("users", "phone", req.query("loginName").orEmpty())
                    ?: throw ApiError("用户不存在")
            mapOf("Data" to user.str("avatar"))
        }
)

/** LoginRsp: the user's bottom menus, the token and the user; a pushId sent along is stored. */
fun signIn(state: State, user: JsonObject, token: String, pushId: String): Map<String, Any> {
    if (pushId.isNotEmpty()) user.addProperty("pushId", pushId)
    val menuIds = role(state, user).strings("menus")
    val menus = state.rows("menus").filter { it.str("id") in menuIds }.map {
        mapOf("functionName" to it.str("functionName"), "id" to it.str("id"), "type" to it.str("type"))
    }
    val info = listOf("avatar", "nickname", "phone", "pushId", "userId").associateWith { user.str(it) }
    return mapOf("authorityMenu" to menus, "token" to token, "userInfo" to info)
}

fun role(state: State, user: JsonObject): JsonObject = state.find("roles", "code", user.str("role")) ?: JsonObject()

private fun newestApk(state: State): JsonObject? = state.rows("apkVersions").maxByOrNull { it.get("version_code").asInt }
