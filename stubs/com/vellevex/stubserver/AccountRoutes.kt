// Stand-in server: account jobs J03–J11.
package com.vellevex.stubserver

import com.google.gson.JsonObject
import java.security.SecureRandom

private val random = SecureRandom()

val accountRoutes = listOf<Route>(
        // UserApi.sendMessage (manager): a code for the phone, kept with the screen's key until used.
        // status 0 registers a new phone; 1, 2 (password), 3 (SMS login), 5 (unbind) need a user; 4 binds.
        post("/v2/send/app/message", "manager", open = true) { req ->
            val body = req.json()
            val phone = body.str("phone")
            val status = body.get("status")?.asInt ?: -1
            val user = req.state.find("users", "phone", phone)
            if (status == 0 && user != null) throw ApiError("该手机号已注册")
            if (status in listOf(1, 2, 3, 5) && user == null) return@post simple(0, "该手机号尚未注册")
            req.state.list("smsCodes").remove(req.state.find("smsCodes", "phone", phone))
            req.state.list("smsCodes").add(JsonObject().apply {
                addProperty("phone", phone)
                addProperty("key", body.str("pageKey"))
                addProperty("code", (100000 + random.nextInt(900000)).toString())
            })
            simple(1, "验证码已发送")
        },
        // UserApi.bindWeChat (manager): the WeChat code the app sends as openid binds the phone's user
        // (listed before login/weChat/{platform}, which would take "bind" as a platform).
        post("login/weChat/bind", "manager", open = true) { req ->
            val body = req.json()
            useSmsCode(req.state, body.str("phone"), body.str("key"), body.str("smsCode"))
            val user = req.state.find("users", "phone", body.str("phone")) ?: throw ApiError("该手机号尚未注册")
            val openId = req.state.find("weChatCodes", "code", body.str("openid"))?.str("openid")
                    ?: throw ApiError("微信授权已失效")
            req.state.find("users", "wxOpenId", openId)?.remove("wxOpenId")
            user.addProperty("wxOpenId", openId)
            signIn(req.state, user, req.state.issueToken(user.str("userId")), "")
        },
        // UserApi.loginWeChat (manager): phone + SMS code logs in; a bare openid (WeChat) logs in
        // its bound user, else code 205 asks for a phone to bind.
        post("login/weChat/{platform}", "manager", open = true) { req ->
            val body = req.json()
            if (body.str("phone").isEmpty()) {
                val user = req.state.find("users", "wxOpenId", body.str("openid").ifEmpty { "-" })
                        ?: return@post mapOf("code" to "205", "msg" to "该微信尚未绑定账号")
                return@post signIn(req.state, user, req.state.issueToken(user.str("userId")), "")
            }
            useSmsCode(req.state, body.str("phone"), body.str("key"), body.str("smsCode"))
            val user = req.state.find("users", "phone", body.str("phone")) ?: throw ApiError("该手机号尚未注册")
            signIn(req.state, user, req.state.issueToken(user.str("userId")), "")
        },
        // UserApi.isWeChatBound (manager): a refusal when the signed-in user has no WeChat bound.
        post("/weChat/isBind", "manager") { req ->
            if (req.me.str("wxOpenId").isEmpty()) throw ApiError("未绑定微信")
            simple(1, "已绑定")
        },
        // UserApi.unbindWeChat (manager): the phone's SMS code frees its WeChat.
        post("/weChat/unbind", "manager") { req ->
            val body = req.json()
            if (body.str("phone") != req.me.str("phone")) throw ApiError("手机号与当前账号不符")
            useSmsCode(req.state, body.str("phone"), body.str("key"), body.str("smsCode"))
            req.me.remove("wxOpenId")
            simple(1, "解绑成功")
        },
        // UserApi.registerByPlatform (manager): RegisterReq with the SMS code → a new user of the company named.
        post("/v2/app/register/{platform}", "manager", open = true) { req ->
            val body = req.json()
            val phone = body.str("phone")
            useSmsCode(req.state, phone, body.str("key"), body.str("smscode"))
            if (req.state.find("users", "phone", phone) != null) return@post simple(0, "该手机号已注册")
            req.state.list("users").add(JsonObject().apply {
                addProperty("userId", "u$phone")
                addProperty("phone", phone)
                addProperty("password", "")
                addProperty("nickname", body.str("nickname"))
                addProperty("avatar", "")
                addProperty("pushId", "")
                addProperty("role", "supervisor")
                addProperty("companyCode", req.state.find("companies", "name", body.str("unit"))?.str("code") ?: "")
                addProperty("defaultProjectId", "")
                addProperty("position", body.str("position"))
                addProperty("certified", body.str("certified"))
            })
            simple(1, "注册成功")
        },
        // UserApi.updatePassword (manager): a forgotten password set anew with the phone's SMS code.
        put("/updatePassword/app", "manager", open = true) { req ->
            val body = req.json()
            useSmsCode(req.state, body.str("phone"), body.str("key"), body.str("smscode"))
            if (body.str("password") != body.str("secondPsw")) throw ApiError("两次输入的密码不一样")
            val user = req.state.find("users", "phone", body.str("phone")) ?: throw ApiError("该手机号尚未注册")
            user.addProperty("password", body.str("password"))
            simple(1, "密码设置成功")
        },
        // UserApi.changePassword (manager): the signed-in user's old password for a new one.
        put("/changePassWord/app", "manager") { req ->
            val body = req.json()
            if (body.str("oldpassword") != req.me.str("password")) throw ApiError("原密码错误")
            req.me.addProperty("password", body.str("passwd"))
            simple(1, "密码修改成功")
        },
        // UserApi.verifyUnregister: name, phone and password must be the signed-in user's.
        post("/validate") { req ->
            val body = req.json()
            val me = req.me
            if (body.str("name") != me.str("nickname") || body.str("phone") != me.str("phone") ||
                    body.str("passwd") != me.str("password")) return@post simple(0, "身份信息验证失败")
            me.addProperty("unregisterVerified", true)
            simple(1, "验证成功")
        },
        // UserApi.logout: the verified user's account is deleted.
        get("/app/logout") { req ->
            if (req.me.str("unregisterVerified") != "true") return@get simple(0, "请先验证身份")
            req.state.list("users").remove(req.me)
            simple(1, "注销成功")
        }
)

/** SimpleBeanRsp: status 1 is success. */
private fun simple(status: Int, msg: String) =
        mapOf("code" to "200", "data" to null, "msg" to msg, "success" to (status == 1), "status" to status)

/** Checks the code last sent to the phone with that key; a code is good once. */
private fun useSmsCode(state: State, phone: String, key: String, code: String) {
    val sent = state.find("smsCodes", "phone", phone)
    if (sent == null || sent.str("key") != key || sent.str("code") != code) throw ApiError("验证码错误")
    state.list("smsCodes").remove(sent)
}
