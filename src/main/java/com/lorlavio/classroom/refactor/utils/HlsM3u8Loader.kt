/*
 * Reads a URL's body as text with an HTTP GET on the IO dispatcher, using five-second connect and
 * read timeouts. The connection is disconnected even when reading throws.
 */
package com.lorlavio.classroom.refactor.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.URL

object HlsM3u8Loader {

    suspend fun loadText(url: String): String = withContext(Dispatchers.IO) {
        val connection = (URL(url).openConnection() as HttpURLConnection).apply {
            connectTimeout = 5000
            readTimeout = 5000
            requestMethod = "GET"
        }
        try {
            connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            connection.disconnect()
        }
    }
}
