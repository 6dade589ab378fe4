/*
 * Caches per-user lists of home, learning, course, ad and search data in one private
 * SharedPreferences file, storing each value as a JSON string. Every property delegates to
 * PreferenceProperty, which reads and writes through the shared SPUtils instance and Gson, and
 * falls back to a default when nothing usable is stored. Keys are prefixed with the user id, which
 * is captured once at construction.
 */
package com.lorlavio.classroom.common.helper

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.lorlavio.classroom.data.AppFunctionData
import com.lorlavio.classroom.data.CategoryItem
import com.lorlavio.classroom.data.CruseInfoData
import com.lorlavio.classroom.data.HomeAdData
import com.lorlavio.classroom.data.HomeBookInfoData
import com.lorlavio.classroom.data.LearnCenterCategoryData
import com.google.gson.reflect.TypeToken
import kotlin.reflect.KProperty

class DataRepositoryHelper {
    private val storageId: String
    private val spUtils: SPUtils

    /**
     * This block must stay above the delegated properties. Initializers run in declaration order,
     * and generateCacheKey reads storageId while those properties are created. If userInfo or its
     * id is null, toString gives "null", so the keys share a "null_" prefix.
     */
    init {
        // 使用用户ID作为存储标识
        storageId = ConfigHelper.userInfo?.user?.id.toString()
        // 使用一个专门的SharedPreferences文件来存储所有模块的数据
        spUtils = SPUtils.getInstance("DataRepositorySharedPreferences", Context.MODE_PRIVATE)
    }

    // 统一的属性代理类
    inner class PreferenceProperty<T>(
        private val key: String,
        private val defaultValue: T,
        private val typeToken: TypeToken<T>
    ) {
        /**
         * Each read goes to storage and parses the JSON again. Nothing is held in memory, so every
         * access costs a lookup and a Gson parse.
         */
        operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
            LogUtils.e("key=${key}")
            val jsonString = spUtils.getString(key)
            // A missing or empty string, or JSON that parses to null, yields defaultValue.
            return if (!jsonString.isNullOrEmpty()) {
                GsonUtils.fromJson(jsonString, typeToken.type) ?: defaultValue
            } else {
                defaultValue
            }
        }

        /**
         * Each write replaces the whole stored value. Lists are not merged.
         */
        operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            spUtils.put(key, GsonUtils.toJson(value))
        }
    }

    // 生成带用户ID前缀的缓存key
    private fun generateCacheKey(module: String): String {
        // For user id 42 and module "courses", this gives "42_courses". Each key is fixed when its
        // property is created, so a later change of user needs a new instance of this class.
        return "${storageId}_${module}"
    }

    /**
     * The anonymous TypeToken subclass keeps the full generic list type at runtime, so Gson can
     * rebuild the element objects.
     */
    var learnCenterData by PreferenceProperty(
        generateCacheKey("learnCenter"),
        emptyList<LearnCenterCategoryData>(),
        object : TypeToken<List<LearnCenterCategoryData>?>() {}
    )

    var learnRecentData by PreferenceProperty(
        generateCacheKey("learnRecent"),
        emptyList<CategoryItem>(),
        object : TypeToken<List<CategoryItem>?>() {}
    )

    var studyBannerData by PreferenceProperty(
        generateCacheKey("studyBanner"),
        emptyList<HomeAdData?>(),
        object : TypeToken<List<HomeAdData?>?>() {}
    )

    var coursesData by PreferenceProperty(
        generateCacheKey("courses"),
        emptyList<CruseInfoData>(),
        object : TypeToken<List<CruseInfoData>?>() {}
    )

    var homeBannerAd by PreferenceProperty(
        generateCacheKey("homeBanner"),
        emptyList<HomeAdData>(),
        object : TypeToken<List<HomeAdData>>() {}
    )

    var homeListAdInfo by PreferenceProperty(
        generateCacheKey("homeListAd"),
        emptyList<HomeAdData?>(),
        object : TypeToken<List<HomeAdData?>?>() {}
    )

    var homeTopRightAd by PreferenceProperty(
        generateCacheKey("homeTopRight"),
        emptyList<HomeAdData?>(),
        object : TypeToken<List<HomeAdData?>?>() {}
    )

    var homeBottomRightAd by PreferenceProperty(
        generateCacheKey("homeBottomRight"),
        emptyList<HomeAdData?>(),
        object : TypeToken<List<HomeAdData?>?>() {}
    )

    /** Home book info cached for HomeViewModel's failure fallback; null when none is stored. */
    var homeBookInfo by preferenceProperty<HomeBookInfoData?>("homeBookInfo", null)

    var appFunctionData by PreferenceProperty(
        generateCacheKey("appFunctionData"),
        emptyList<AppFunctionData?>(),
        object : TypeToken<List<AppFunctionData?>?>() {}
    )

    var allClassifyPopData by PreferenceProperty(
        generateCacheKey("allClassifyPopData"),
        emptyList<AppFunctionData?>(),
        object : TypeToken<List<AppFunctionData?>?>() {}
    )

    // 便捷的属性代理创建方法
    private inline fun <reified T> preferenceProperty(
        module: String,
        defaultValue: T
    ): PreferenceProperty<T> {
        // Because T is reified, the anonymous TypeToken captures the caller's actual type, such as
        // HomeBookInfoData?, without the caller spelling it out.
        return PreferenceProperty(
            generateCacheKey(module),
            defaultValue,
            object : TypeToken<T>() {}
        )
    }
    var searchHistoryData by PreferenceProperty(
        generateCacheKey("searchHistory"),
        emptyList<String>(),
        object : TypeToken<List<String>?>() {}
    )
}
