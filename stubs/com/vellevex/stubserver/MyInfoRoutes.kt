// Stand-in server: my info (J73, J74).
package com.vellevex.stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.Base64

val myInfoRoutes = listOf<Route>(
        // UserApi.getCertificates / getEducationHistory / getJobHistory (www): the rows the user with that phone entered;
        // a certificate's FileUrl is the address its photos' ids (ReMark) are read under
        get("/Platform/HY/HumanResources/GettCertificatesByLoginName") { req ->
            mapOf("Data" to rowsOf(req, "hrCertificates").map { it.deepCopy().apply { addProperty("FileUrl", req.origin + "/www/Platform/HY/HumanResources/DownloadFile?id=") } })
        },
        get("/Platform/HY/HumanResources/GettEducationHistoryByLoginName") { req -> mapOf("Data" to rowsOf(req, "educations")) },
        get("/Platform/HY/HumanResources/GettJobHistoryByLoginName") { req -> mapOf("Data" to rowsOf(req, "jobHistories")) },
        // UserApi.saveCertificates / saveEducationHistory / saveJobHistory (www): {data: [...]}; rows with an Id change, the others are added
        post("/Platform/HY/HumanResources/SaveCertificates") { req -> save(req, "hrCertificates", "ct") },
        post("/Platform/HY/HumanResources/SaveEducationHistory") { req -> save(req, "educations", "ed") },
        post("/Platform/HY/HumanResources/SaveJobHistory") { req -> save(req, "jobHistories", "jh") },
        // UserApi.deleteCertificates / deleteEducationHistory / deleteJobHistory (www): the user's row with that id goes
        get("/Platform/HY/HumanResources/DeleteCertificates") { req -> remove(req, "hrCertificates") },
        get("/Platform/HY/HumanResources/DeleteEducationHistorys") { req -> remove(req, "educations") },
        get("/Platform/HY/HumanResources/DeleteJobHistory") { req -> remove(req, "jobHistories") },
        // UserApi.getQualifications (www): certificate names, categories or titles (type name, category, post)
        get("/Platform/HY/HumanResources/GetQualificationsTypeOrName") { req -> names(req, "qualification_" + req.query("type")) },
        // UserApi.getEducationTypes (www): the education levels
        get("/Platform/HY/HumanResources/GetEducation") { req -> names(req, "education") },
        // UserApi.getCompanyOrScale (www): company natures or scales (type nature, scale)
        get("/Platform/HY/HumanResources/GetCompanyOrScale") { req -> names(req, "company_" + req.query("type")) },
        // UserApi.uploadFiles at hrUploadUrl (www): each file part is kept with its bytes; the ids and names come back comma-joined
        post("/Platform/HY/HumanResources/UploadFile") { req ->
            if (req.files.isEmpty()) throw ApiError("没有上传文件")
            val kept = req.files.map { file ->
                JsonObject().apply {
                    addProperty("id", "hf" + (req.state.list("hrFiles").size() + 1)); addProperty("fileName", file.name)
                    addProperty("loginName", req.query("loginName").orEmpty()); addProperty("bytes", Base64.getEncoder().encodeToString(file.bytes))
                }.also { req.state.list("hrFiles").add(it) }
            }
            mapOf("fileIds" to kept.joinToString(",") { it.str("id") }, "fileNames" to kept.joinToString(",") { it.str("fileName") })
        },
        // A certificate photo's url (FileUrl + id): the kept HR file's bytes, open to the image loader
        get("/Platform/HY/HumanResources/DownloadFile", "www", open = true) { req -> hrFile(req) },
        // The avatar's url as ImageHostUtils puts it under fileUrl (app/file/ + the profile's avatar): the same file
        get("/app/file/Platform/HY/HumanResources/DownloadFile", "manager", open = true) { req -> hrFile(req) }
)

private fun hrFile(req: Req): Download {
    val file = req.state.find("hrFiles", "id", req.query("id").orEmpty())?.takeIf { it.has("bytes") } ?: throw ApiError("文件不存在", 404)
    return download(file)
}

private fun rowsOf(req: Req, list: String) = req.state.rows(list).filter { it.str("LoginName") == req.query("loginName") }

/** MyInfoSimpleRsp: the outcome is in Data. */
private fun outcome(success: Boolean, msg: String) =
        mapOf("Success" to true, "Msg" to "", "Data" to mapOf("Success" to success, "Msg" to msg))

/** Writes each bean of the body's data into the signed-in user's row with its Id, or a new row; a date is shown as its *Str. */
private fun save(req: Req, list: String, prefix: String): Any {
    val phone = req.me.str("phone")
    for (element in req.json().getAsJsonArray("data") ?: JsonArray()) {
        val bean = element.asJsonObject
        val row = req.state.rows(list).firstOrNull { it.str("Id") == bean.str("Id") && it.str("LoginName") == phone }
                ?: JsonObject().also {
                    it.addProperty("Id", prefix + ((req.state.rows(list).mapNotNull { r -> r.str("Id").removePrefix(prefix).toIntOrNull() }.maxOrNull() ?: 0) + 1))
                    it.addProperty("LoginName", phone)
                    req.state.list(list).add(it)
                }
        for (key in bean.keySet() - setOf("Id", "Userid")) {
            row.addProperty(key, bean.str(key))
            if (key.endsWith("Date")) row.addProperty(key + "Str", bean.str(key))
        }
    }
    return outcome(true, "")
}

private fun remove(req: Req, list: String): Any {
    val row = req.state.rows(list).firstOrNull { it.str("Id") == req.query("id") && it.str("LoginName") == req.me.str("phone") }
            ?: return outcome(false, "记录不存在")
    req.state.list(list).remove(row)
    return outcome(true, "")
}

/** MyInfoCategoryRsp: a dictionary's names. */
private fun names(req: Req, key: String) = mapOf("Data" to req.state.dictionary(key).map { it.str("name") })
