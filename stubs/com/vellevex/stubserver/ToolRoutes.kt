// Stand-in server: the data-cabinet tools that start personnel demands and material test reports (J38, J39).
package com.vellevex.stubserver

internal val toolRoutes: List<Route> = listOf(
        // J39 ProjectApi.downloadFileByUrl on a test report's PDF (the openPdf item's url): the report the lab issued
        get("/reports/{file}", "www") { req ->
            val r = req.state.rows("testReports").firstOrNull { it.str("pdf").endsWith("/" + req.path("file")) } ?: throw ApiError("文件不存在", 404)
            "${r.str("sampleNo")} ${r.str("applicationSite")}\n${r.str("result")}".toByteArray()
        }
)
