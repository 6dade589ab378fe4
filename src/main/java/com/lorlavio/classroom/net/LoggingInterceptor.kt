/*
 * Measures each call around chain.proceed and logs the method, URL, status code and elapsed
 * milliseconds at debug level under the tag Request.
 */
package com.lorlavio.classroom.net

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each request of non-release builds: method, URL, status code and time taken.
 */
class LoggingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()
        val response = chain.proceed(request)
        // Integer division truncates, so 2,999,999 ns logs as 2ms.
        val ms = (System.nanoTime() - start) / 1_000_000
        Log.d("Request", "${request.method} ${request.url} -> ${response.code} (${ms}ms)")
        return response
    }
}
