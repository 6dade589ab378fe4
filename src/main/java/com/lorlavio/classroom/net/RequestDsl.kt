/*
 * Collects optional callbacks that Request applies to its prepared OkHttp and Retrofit builders;
 * calling okHttp or retrofit again replaces the previous callback.
 */
package com.lorlavio.classroom.net

import okhttp3.OkHttpClient
import retrofit2.Retrofit

class RequestDsl {
    // OkHttp 配置回调
    internal var buildOkHttp: (OkHttpClient.Builder.() -> OkHttpClient.Builder)? = null

    // Retrofit 配置回调
    internal var buildRetrofit: (Retrofit.Builder.() -> Retrofit.Builder)? = null

    // 用户自定义 OkHttp配置
    fun okHttp(func: OkHttpClient.Builder.() -> OkHttpClient.Builder) {
        buildOkHttp = func
    }

    // 用户自定义 Retrofit配置
    fun retrofit(func: Retrofit.Builder.() -> Retrofit.Builder) {
        buildRetrofit = func
    }
}
