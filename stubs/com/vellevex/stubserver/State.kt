// Stand-in server's state: the data file's lists, changed by the requests, plus the issued tokens.
package com.vellevex.stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.File
import java.util.Base64
import java.util.UUID

class State(val root: JsonObject) {

    private val tokens = HashMap<String, String>()

    /** The named list of the data file; a write adds to it or changes its rows. */
    fun list(name: String): JsonArray = root.getAsJsonArray(name) ?: JsonArray().also { root.add(name, it) }

    /** A copy of the named list's rows, taken while no request changes them (a test reads them from its own thread). */
    fun rows(name: String): List<JsonObject> = synchronized(this) { list(name).map { it.asJsonObject } }

    fun find(name: String, key: String, value: String): JsonObject? = rows(name).firstOrNull { it.str(key) == value }

    /** A dictionary of the data file: rows of code and name. */
    fun dictionary(key: String): List<JsonObject> =
            root.getAsJsonObject("dictionaries")?.getAsJsonArray(key)?.map { it.asJsonObject }.orEmpty()

    /**
     * The pictures kept beside the data file, as <list>/<id>/<file name>, held as uploads from the start:
     * each becomes that list's row with the id (the data file's row where it has one) and the file's bytes.
     */
    fun store(folder: File) = folder.walk().filter { it.isFile }.sortedBy { it.path }.forEach { file ->
        val (name, id) = file.parentFile.relativeTo(folder).path.split(File.separatorChar)
        val row = find(name, "id", id) ?: JsonObject().also { it.addProperty("id", id); list(name).add(it) }
        row.addProperty("fileName", file.name)
        row.addProperty("bytes", Base64.getEncoder().encodeToString(file.readBytes()))
    }

    /** A new token for the user, as a login gives it; tests may use it to start signed in. */
    fun issueToken(userId: String): String = UUID.randomUUID().toString().replace("-", "").also { tokens[it] = userId }

    fun userByToken(token: String): JsonObject? = tokens[token]?.let { find("users", "userId", it) }
}

/** A field as text, "" when absent or null. */
fun JsonObject.str(key: String): String = get(key)?.takeUnless { it.isJsonNull }?.asString ?: ""

fun JsonObject.strings(key: String): List<String> = getAsJsonArray(key)?.map { it.asString }.orEmpty()
