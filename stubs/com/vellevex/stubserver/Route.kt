// Stand-in server's route table entries and the request a handler reads.
package com.vellevex.stubserver

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.Headers
import java.net.URLDecoder
import java.util.Base64

/**
 * One endpoint: method, path with {name} parameters as the Retrofit interface declares it, the host
 * key it belongs to (null = any), and whether it is open without a token.
 */
class Route(val method: String, pattern: String, val host: String?, val open: Boolean, val handle: (Req) -> Any?) {
    private val parts = pattern.split('/').filter { it.isNotEmpty() }

    fun match(req: Req): Map<String, String>? {
        if (method != req.method || parts.size != req.segments.size) return null
        if (host != null && req.host != null && host != req.host) return null
        val params = HashMap<String, String>()
        for ((part, segment) in parts.zip(req.segments)) {
            if (part.startsWith("{")) params[part.trim('{', '}')] = segment
            else if (part != segment) return null
        }
        return params
    }
}

fun get(pattern: String, host: String? = null, open: Boolean = false, handle: (Req) -> Any?) = Route("GET", pattern, host, open, handle)
fun post(pattern: String, host: String? = null, open: Boolean = false, handle: (Req) -> Any?) = Route("POST", pattern, host, open, handle)
fun put(pattern: String, host: String? = null, open: Boolean = false, handle: (Req) -> Any?) = Route("PUT", pattern, host, open, handle)
fun delete(pattern: String, host: String? = null, open: Boolean = false, handle: (Req) -> Any?) = Route("DELETE", pattern, host, open, handle)

/** A refusal: the app gets HTTP [status] with {"code","msg"}; 500 shows msg, 401 logs out. */
class ApiError(override val message: String, val status: Int = 500) : Exception(message)

/** A kept file as an answer: its bytes, sent with a plain content type from its name. */
class Download(val name: String, val bytes: ByteArray)

/** A kept file's row (fileName, bytes in Base64) as an answer. */
fun download(file: JsonObject) = Download(file.str("fileName"), Base64.getDecoder().decode(file.str("bytes")))

class Req(val state: State, val method: String, val host: String?, val segments: List<String>,
          private val rawQuery: String?, headers: Headers, private val bytes: ByteArray) {

    val body: String = bytes.toString(Charsets.UTF_8)

    var params: Map<String, String> = emptyMap()

    fun path(name: String): String = params.getValue(name)

    fun query(name: String): String? = form(rawQuery)[name]

    /** A @Field of a form-encoded body, "" when absent. */
    fun field(name: String): String = form(body)[name].orEmpty()

    /** A @Body bean as Gson wrote it. */
    fun json(): JsonObject = JsonParser.parseString(body.ifEmpty { "{}" }).asJsonObject

    private val boundary = headers.getFirst("Content-Type")?.substringAfter("boundary=", "")?.trim('"').orEmpty()

    /** The file parts of a multipart body, in their order, with their bytes as sent. */
    val files: List<Upload> by lazy {
        if (boundary.isEmpty()) return@lazy emptyList<Upload>()
        // ISO-8859-1 keeps one char per byte, so the parts cut from the text give back their bytes.
        String(bytes, Charsets.ISO_8859_1).split("--$boundary").mapNotNull { part ->
            val head = part.substringBefore("\r\n\r\n", "")
            val name = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
            Upload(String(name.toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8),
                    part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
        }
    }

    /** The login token, which RetrofitFactory sends in the "token" header. */
    val token: String? = headers.getFirst("token")

    /** The server's own URL as the app called it, for links to files the server keeps. */
    val origin: String = "http://" + headers.getFirst("Host")

    val user: JsonObject? by lazy { token?.let { state.userByToken(it) } }

    /** The signed-in user; routes that are not open are only called with one. */
    val me: JsonObject get() = user!!

    /** A multipart file part: the file's name and its bytes. */
    class Upload(val name: String, val bytes: ByteArray)

    private fun form(text: String?): Map<String, String> = text.orEmpty().split('&').filter { it.isNotEmpty() }
            .associate { it.substringBefore('=').let(::decode) to it.substringAfter('=', "").let(::decode) }

    private fun decode(s: String) = URLDecoder.decode(s, "UTF-8")
}
