/*
 * Passes each request on through the chain and returns the response as received. It also holds a
 * helper that pulls a quoted parameter value out of a header string.
 */
package com.lorlavio.classroom.refactor.core.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class LoggerInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val startNs = System.currentTimeMillis()
        val request = chain.request()

        val response = chain.proceed(request)
        val responseBody = response.body

        return response
    }

    /**
     * Returns the text between key=" and the next quote, e.g. attachment; filename="a.pdf" with
     * key filename gives a.pdf; it returns null if the opening pattern or the closing quote is
     * missing.
     */
    private fun extractContentDispositionValue(headerValue: String, key: String): String? {
        val pattern = "$key=\""
        val startIndex = headerValue.indexOf(pattern)
        if (startIndex == -1) return null

        val endIndex = headerValue.indexOf('"', startIndex + pattern.length)
        if (endIndex == -1) return null

        return headerValue.substring(startIndex + pattern.length, endIndex)
    }
}
