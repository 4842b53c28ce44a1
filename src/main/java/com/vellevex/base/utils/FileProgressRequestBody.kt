package com.vellevex.base.utils

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source
import java.io.File

/**
 * A file upload body that reports the bytes written so far after each chunk.
 */
class FileProgressRequestBody(private val file: File, private val contentType: String, private val listener: ProgressListener) : RequestBody() {

    interface ProgressListener {
        fun onProgress(uploadedBytes: Long)
    }

    override fun contentType(): MediaType? = contentType.toMediaTypeOrNull()

    override fun contentLength() = file.length()

    override fun writeTo(sink: BufferedSink) {
        file.source().use { source ->
            var total = 0L
            while (true) {
                val read = source.read(sink.buffer, 2048)
                if (read == -1L) break
                total += read
                sink.flush()
                listener.onProgress(total)
            }
        }
    }
}
