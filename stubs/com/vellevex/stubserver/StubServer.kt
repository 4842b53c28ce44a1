// Stand-in for the app's six backend hosts: one small HTTP server on 127.0.0.1, its state in memory, seeded from data.json.
package com.vellevex.stubserver

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLConnection

/**
 * Start it with start(port) (0 = any free port) and point the app at [url] with the system property
 * vellevex.server. Every host then answers under /<key>/ (tool, manager, www, library, wwwport,
 * etezhong); a path without a key is routed on the path alone.
 */
class StubServer private constructor(val state: State, private val http: HttpServer) {

    val port: Int get() = http.address.port

    val url: String get() = "http://127.0.0.1:$port"

    fun stop() = http.stop(0)

    companion object {
        val DATA_FILE = File("stubs/com/vellevex/stubserver/data.json")

        // The route table: each job adds its list of handlers here.
        private val routes: List<Route> = startRoutes + projectTabRoutes + accountRoutes + meRoutes + messageRoutes +
                projectSettingRoutes + problemRoutes + workbenchRoutes + ledgerRoutes + approvalRoutes + strategyRoutes + myInfoRoutes +
                toolRoutes + sampleRoutes

        private val hostKeys = setOf("tool", "manager", "www", "library", "wwwport", "etezhong")

        internal val gson = GsonBuilder().disableHtmlEscaping().create()

        @JvmStatic
        @JvmOverloads
        fun start(port: Int, data: File = DATA_FILE): StubServer {
            val state = State(JsonParser.parseString(data.readText()).asJsonObject)
            state.store(File(data.parentFile, "stored"))
            val http = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
            http.createContext("/") { serve(state, it) }
            http.start()
            return StubServer(state, http)
        }

        /** The README's start command: `StubServer [port]`, then run the app with the printed setting. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(args.firstOrNull()?.toInt() ?: 8090)
            println("stand-in server at ${server.url}: run the app with -Dvellevex.server=${server.url}")
        }

        private fun serve(state: State, exchange: HttpExchange) {
            var status = 200
            val answer = try {
                var segments = exchange.requestURI.rawPath.split('/').filter { it.isNotEmpty() }.map(::decode)
                val host = segments.firstOrNull()?.takeIf { it in hostKeys }
                if (host != null) segments = segments.drop(1)
                val req = Req(state, exchange.requestMethod, host, segments, exchange.requestURI.rawQuery,
                        exchange.requestHeaders, exchange.requestBody.readBytes())
                val route = routes.firstOrNull { r -> r.match(req)?.also { req.params = it } != null }
                        ?: throw ApiError("没有此接口: ${req.method} /${segments.joinToString("/")}", 404)
                synchronized(state) {
                    if (!route.open && req.user == null) throw ApiError("登录已失效，请重新登录", 401)
                    route.handle(req)
                }
            } catch (e: ApiError) {
                status = e.status
                // The app's BaseSubscriber reads code and msg from an error body (BaseException).
                mapOf("code" to e.status.toString(), "msg" to e.message)
            } catch (e: Exception) {
                status = 500
                mapOf("code" to "500", "msg" to e.toString())
            }
            // A file's bytes go out as they are, a kept file's with the type its name tells; every other answer as JSON.
            val file = answer as? Download
            val bytes = file?.bytes ?: answer as? ByteArray ?: gson.toJson(answer).toByteArray()
            exchange.responseHeaders.add("Content-Type", when {
                file != null -> URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
                answer is ByteArray -> "application/octet-stream"
                else -> "application/json; charset=utf-8"
            })
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }

        // A path segment as Retrofit percent-encodes it; '+' stays a plus.
        private fun decode(segment: String) = java.net.URLDecoder.decode(segment.replace("+", "%2B"), "UTF-8")
    }
}
