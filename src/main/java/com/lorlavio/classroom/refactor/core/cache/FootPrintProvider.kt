/*
 * Stores the logged-in user's study footprints in MMKV as a JSON list under a per-user key, plus a
 * separate home-screen list under the same key with "_HOME_CACHE" appended. updateFootPrintCache
 * reads the whole list, merges or appends one record, and writes the whole list back. Records
 * count as the same when both businessId and businessType match. Every method does nothing or
 * returns null when not logged in.
 */
package com.lorlavio.classroom.refactor.core.cache

import com.lorlavio.classroom.refactor.core.utils.Logger
import com.lorlavio.classroom.refactor.entity.FootPrintBean
import com.google.gson.Gson

/**
 * 用户足迹管理器
 */

object FootPrintProvider {

    fun updateFootPrintCache(newRecord: FootPrintBean) {
        if (!UserProvider.isLogin()) {
            return
        }
        // The empty-list fallback also covers a missing key or unreadable stored data.
        val currentList: ArrayList<FootPrintBean> = getFootPrint() ?: arrayListOf()

        if (currentList.isNotEmpty()) {
            // 查找同类型同id的记录
            val existingIndex = currentList.indexOfFirst { existing ->
                existing.businessId == newRecord.businessId &&
                        existing.businessType == newRecord.businessType
            }
            // Stored 30 plus new 20 gives 50. An existing null counts as 0, and a new null stays
            // null. The new record replaces the old one at the same position.
            if (existingIndex >= 0) {
                // 找到相同记录 → 累加 studySeconds

                newRecord.studySeconds = newRecord.studySeconds?.let { it + (currentList[existingIndex].studySeconds ?: 0) }
                // 整体覆盖
                currentList[existingIndex] = newRecord
            } else {
                // New pairs go to the end of the list, and the list has no size limit.
                currentList.add(newRecord)
                Logger.d("用户足迹-新增数据",Gson().toJson(newRecord))
            }
        }else{
            currentList.add(newRecord)
            Logger.d("用户足迹-新增数据",Gson().toJson(newRecord))
        }
        // The full list is rewritten on every call.
        CacheManager.getInstance().put(getCacheKey(), currentList)
    }

    fun getFootPrint(): ArrayList<FootPrintBean>? {
        if (!UserProvider.isLogin()) {
            return null
        }
        return CacheManager.getInstance().getArrayList<FootPrintBean>(getCacheKey())
    }

    fun clearFootPrint() {
        if (!UserProvider.isLogin()) {
            return
        }
        CacheManager.getInstance().clear(getCacheKey())
    }

    /**
     * The user id is joined directly to the suffix with no separator.
     */
    private fun getCacheKey(): String = "${UserProvider.getUserId()}user_foot_print_cache_key"

    /**
     * 获取首页的用户足迹
     */
    fun getHomeFootPrintCache(): List<FootPrintBean>? {
        if (!UserProvider.isLogin()) {
            return null
        }
        // getList returns an empty list for a missing or unreadable entry, so null here means only
        // that the user is not logged in.
        return CacheManager.getInstance().getList<FootPrintBean>(getCacheKey() + "_HOME_CACHE")
    }

    /**
     * 保存首页的用户足迹
     */
    fun updateHomeFootPrintCache(list: List<FootPrintBean>){
        if (!UserProvider.isLogin()) {
            return
        }
        CacheManager.getInstance().put(getCacheKey() + "_HOME_CACHE", list)
    }
}
