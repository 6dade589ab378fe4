package com.lorlavio.classroom.debug

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetworkLoggerInterceptorTest {

    @Test
    fun requestIsLoggedWithItsAnswer() {
        NetworkRequestLogManager.clearAllRequests()
        val json = "application/json".toMediaType()
        val client = OkHttpClient.Builder()
            .addInterceptor(NetworkLoggerInterceptor())
            .addInterceptor { chain ->
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("""{"code":"200","data":true}""".toResponseBody(json)).build()
            }
            .build()
        client.newCall(
            Request.Builder().url("http://localhost/api/classpal/app/v1/studyLog")
                .post("""{"id":7}""".toRequestBody(json)).build()
        ).execute().close()

        val log = NetworkRequestLogManager.getAllRequests().single()
        assertEquals("POST", log.method)
        assertEquals(200, log.statusCode)
        assertTrue(log.url.endsWith("/studyLog"))
        assertTrue(log.parametersConvertToString().contains("\"id\""))
        assertTrue(log.curlString!!.contains("curl"))
        assertEquals(listOf(log), NetworkRequestLogManager.filterRequests("studyLog"))
    }
}
