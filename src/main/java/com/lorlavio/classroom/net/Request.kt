/*
 * Holds one process-wide Retrofit instance and its OkHttpClient, built from a base URL and an
 * optional RequestDsl block. The public init stores the context, base URL, debug flag and DSL,
 * prepares an OkHttp builder with cache, header interceptor and timeouts, lets the DSL adjust it,
 * and builds Retrofit on top. resetBaseUrl reruns the whole build with the stored settings when
 * the URL changes. Public init must run before resetBaseUrl or apiService, since both read
 * lateinit fields.
 */
package com.lorlavio.classroom.net

import android.content.Context
import com.lorlavio.classroom.debug.NetworkLoggerInterceptor
import com.lorlavio.classroom.utils.HostProvider
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object Request {
    private lateinit var baseUrl: String
    private lateinit var appContext: Context
    private lateinit var retrofit: Retrofit
    /**
     * Public and nullable so callers can reach the client from the last build; it stays null until
     * init and is replaced on every rebuild.
     */
    var okHttpClient: OkHttpClient? = null
    private lateinit var headers: HeaderInterceptor
    private var requestDSL: ((RequestDsl.() -> Unit)?) = null
    private var isDebug = true

    /**
     * 有些后台服务接口的地址是不一样的，直接全路径(http://host:port/path) 调用接口的方式的情况
     * 需要动态调整baseUrl 返回true 代表需要重新初始化，
     */
    fun resetBaseUrl(newValue: String): Boolean {
        val baseUrlIllegal = newValue.isNotBlank() && (newValue.startsWith("http://") || newValue.startsWith("https://"))
        check(baseUrlIllegal) { "baseUrl is illegal: $newValue" }

        // An equal URL leaves the current Retrofit untouched and returns false.
        val isReset = baseUrlIllegal && (baseUrl != newValue)
        if (isReset) {
            // Rebuilds with the context, debug flag and DSL kept from the last public init, so a
            // URL change keeps the earlier customisation.
            init(appContext, newValue, isDebug, requestDSL)
        }
        return isReset
    }

    @JvmOverloads
    fun init(
        context: Context,
        baseUrl: String,
        isDebug: Boolean,
        requestDSL: (RequestDsl.() -> Unit)? = null,
    ) {
        // The application context's cacheDir is used later for the HTTP cache.
        this.appContext = context.applicationContext
        this.baseUrl = baseUrl
        this.requestDSL = requestDSL
        this.isDebug = isDebug

        // Must be set before getOkHttp, which adds it as an application interceptor.
        headers = HeaderInterceptor.getInstance()

        init(requestDSL, baseUrl)
    }

    private fun init(requestDSL: (RequestDsl.() -> Unit)? = null, baseUrl: String) {
        val okHttp = getOkHttp()
        initRetrofit(okHttp, requestDSL, baseUrl)
    }

    private fun getOkHttp(): OkHttpClient.Builder {
        val okBuilder = OkHttpClient.Builder()
        // Decided by HostProvider, not by isDebug; within this object the isDebug flag is only
        // stored and passed on rebuilds.
        val isRelease = HostProvider.isReleaseBuild()
        if (!isRelease) {
            try {
                val trustManager = XTrustManager()
                val sslContext = SSLContext.getInstance("TLS")
                sslContext.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
                val sslSocketFactory = sslContext.socketFactory
                okBuilder.sslSocketFactory(sslSocketFactory, trustManager)
                okBuilder.hostnameVerifier { _, _ -> true }
                okBuilder.addNetworkInterceptor(LoggingInterceptor())
                okBuilder.addNetworkInterceptor(NetworkLoggerInterceptor())
            } catch (e: Exception) {
                // Any setup failure is rethrown unchecked, so init fails instead of continuing
                // without the non-release TLS setup and logging.
                throw RuntimeException(e)
            }
        }

        // The cache is 10 * 1024 * 1024 = 10,485,760 bytes, and the same 30-second limit applies
        // to connect, read and write.
        return okBuilder.cache(
            Cache(appContext.cacheDir, 10 * 1024 * 1024)
        ).addInterceptor(headers).connectTimeout(
            30, TimeUnit.SECONDS
        ).readTimeout(
            30, TimeUnit.SECONDS
        ).writeTimeout(
            30, TimeUnit.SECONDS
        )
    }

    private fun initRetrofit(
        okHttpBuilder: OkHttpClient.Builder,
        requestDSL: (RequestDsl.() -> Unit)? = null,
        baseUrl: String,
    ) {
        // Json配置
        val moshi: Moshi = Moshi.Builder()
            .addLast(KotlinJsonAdapterFactory())
            .build()

        // okHttp配置
        var optionsConfig: RequestDsl? = null
        // The block runs once on a fresh RequestDsl, which only records the okHttp and retrofit
        // callbacks used below.
        requestDSL?.let { dsl -> RequestDsl().apply(dsl).also { optionsConfig = it } }
        var httpBuilder = okHttpBuilder
        optionsConfig?.buildOkHttp?.let {
            // The callback receives the builder already holding cache, headers and timeouts; if it
            // yields null, that prepared builder is kept.
            httpBuilder = it.invoke(httpBuilder) ?: httpBuilder
        }
        okHttpClient = httpBuilder.build()

        // Retrofit配置
        var retrofitBuilder = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(okHttpClient)
        // Runs after baseUrl, the Moshi converter and the client are set; any converter it adds is
        // tried after Moshi, because Retrofit consults factories in order.
        optionsConfig?.buildRetrofit?.let {
            retrofitBuilder = it.invoke(retrofitBuilder) ?: retrofitBuilder
        }
        retrofit = retrofitBuilder.build()
    }

    /**
     * 请求后台的最初入口，所有的后台请求都通过该方法拿到interface的实现类,通过该实现类进行接口声明式访问
     */
    infix fun <Service> apiService(service: Class<Service>): Service {
        // Each call makes a proxy bound to the current Retrofit, so proxies created before
        // resetBaseUrl keep the old URL.
        return retrofit.create(service)
    }
}
