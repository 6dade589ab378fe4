/*
 * Subclasses name the service interface as their type argument and supply a base URL and an
 * interceptor. Each call to buildRetrofitService reads that argument by reflection and builds a
 * new OkHttp client and Retrofit instance, each with 30-second timeouts.
 */
package com.lorlavio.classroom.refactor.core.network

import com.lorlavio.classroom.refactor.core.network.interceptor.LoggerInterceptor
import java.lang.reflect.ParameterizedType
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit service T (the subclass's type argument) for the base URL [domain], with
 * [interceptor] on every call and Gson for the JSON bodies.
 */
abstract class CoreRetrofit<T> {
    abstract val domain: String
    abstract val interceptor: Interceptor

    @Suppress("UNCHECKED_CAST")
    protected fun buildRetrofitService(): T {
        // T is read from the subclass's own superclass declaration, so the subclass must give the
        // concrete interface there; a plain Class in that place fails the ParameterizedType cast.
        val service = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<T>
        // Application interceptors run in the order they are added, so LoggerInterceptor sees each
        // request after the subclass's interceptor has changed it.
        val client = OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .addInterceptor(LoggerInterceptor())
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
        return Retrofit.Builder()
            .baseUrl(domain)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(service)
    }
}
