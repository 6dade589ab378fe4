/*
 * Keeps the app's Api service as a lazily built, process-wide singleton on top of CoreRetrofit,
 * and builds absolute point-reading URLs. getInstance uses double-checked locking over a volatile
 * field, so concurrent first calls build only one service. resetInstance clears that field, so the
 * next getInstance call builds a new service. The point-reading helpers swap four known v1 paths
 * for v2 paths when the business type is BOOK_RANK_CLASSIFY_V2.
 */
package com.lorlavio.classroom.refactor.core.network

import com.lorlavio.classroom.MyApplication
import com.lorlavio.classroom.refactor.core.network.interceptor.ParameterInterceptor
import com.lorlavio.classroom.utils.HostProvider
import okhttp3.Interceptor

object RetrofitHelper : CoreRetrofit<Api>() {

    @Volatile
    private var instance: Api? = null

    fun getInstance(): Api = instance ?: synchronized(this) {
        instance ?: buildRetrofitService().also { instance = it }
    }

    fun resetInstance() = synchronized(this) {
        instance = null
    }

    @Deprecated("使用 getInstance() 方法替代", ReplaceWith("getInstance()"))
    val INSTANCE: Api get() = getInstance()

    /**
     * This is a getter, so the host is fetched from HostProvider on every access rather than being
     * stored here.
     */
    override val domain get() = HostProvider.apiHost(MyApplication.instance()) + "api/classpal/app/v1/"

    /**
     * Each access creates a new ParameterInterceptor.
     */
    override val interceptor: Interceptor get() = ParameterInterceptor()

    fun pointReadingMenuListUrl(businessType: String?): String =
        pointReadingRefAbsoluteUrl("pointReading/ref/menuList", businessType)

    fun pointReadingMenuAllListUrl(businessType: String?): String =
        pointReadingRefAbsoluteUrl("pointReading/ref/menuAllList", businessType)

    fun pointReadingChapterListUrl(businessType: String?): String =
        pointReadingRefAbsoluteUrl("pointReading/ref/chapterList", businessType)

    fun pointReadingLastStudyUrl(businessType: String?): String =
        pointReadingRefAbsoluteUrl("pointReading/ref/getLastStudyLog", businessType)

    private fun pointReadingRefAbsoluteUrl(v1RelativePath: String, businessType: String?): String {
        // Example: "BOOK_RANK_CLASSIFY_V2" with "pointReading/ref/chapterList" gives
        // "point-reading/v2/chapter/menu/list"; any other type, including null, keeps the v1 path
        // unchanged.
        val v2RelativePath = when {
            businessType != "BOOK_RANK_CLASSIFY_V2" -> v1RelativePath
            else -> when (v1RelativePath) {
                "pointReading/ref/menuList" -> "point-reading/v2/ref/menuList"
                "pointReading/ref/getLastStudyLog" -> "point-reading/v2/ref/getLastStudyLog"
                "pointReading/ref/chapterList" -> "point-reading/v2/chapter/menu/list"
                "pointReading/ref/menuAllList" -> "point-reading/v2/ref/menuAllList"
                else -> v1RelativePath
            }
        }

        // Both path versions sit under the same prefix, so a v2 URL reads host +
        // "api/classpal/app/v1/point-reading/v2/...".
        return rawApiHost() + "api/classpal/app/v1/" + v2RelativePath
    }

    private fun rawApiHost(): String = HostProvider.apiHost(MyApplication.instance())
}
