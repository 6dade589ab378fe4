/*
 * Keeps one upload record per user in a JSON list stored under CACHE_KEY. updateReportRecord
 * builds a record from the current user id, the cached device token and the current time. It then
 * reads the stored list through getReportRecord, replaces or appends the entry, and writes the
 * whole list back through CacheManager.
 */
package com.lorlavio.classroom.refactor.core.cache

import com.lorlavio.classroom.refactor.core.utils.Logger
import com.lorlavio.classroom.refactor.entity.UMReportRecord
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV

object UMReportRecordProvider {

    private const val CACHE_KEY = "report_record_cache_key"

    /**
     * 更新上传记录
     */
    fun updateReportRecord() {
        val newReport = UMReportRecord(
            UserProvider.getUserId(),
            CacheManager.getInstance().getString("um_device_token") ?: "",
            System.currentTimeMillis()
        )
        val list = getReportRecord()
        if (list.isNotEmpty()) {
            // Records are matched only by userId, so a repeat call for the same user overwrites
            // its entry instead of adding one; with no login the id is 0, so that case also shares
            // a single entry.
            val index = list.indexOfFirst { it.userId == newReport.userId }
            if (index >= 0) {
                list[index] = newReport
                Logger.d("友盟上报记录-更新成功", Gson().toJson(newReport))
            } else {
                list.add(newReport)
                Logger.d("友盟上报记录-新增成功", Gson().toJson(newReport))
            }
        } else {
            list.add(newReport)
            Logger.d("友盟上报记录-新增成功", Gson().toJson(newReport))
        }
        Logger.d("友盟上报记录-保存成功", Gson().toJson(list))
        // The whole list is rewritten on every update, not just the changed record.
        CacheManager.getInstance().put(CACHE_KEY, list)
    }

    /**
     * 获取上报记录
     */
    fun getReportRecord(): ArrayList<UMReportRecord> {
        CacheManager.getInstance()
        val jsonStr: String? = MMKV.defaultMMKV().decodeString(CACHE_KEY)
        return if (jsonStr == null) {
            arrayListOf()
        } else {
            try {
                val type = object : TypeToken<ArrayList<UMReportRecord>>() {}.type
                // If the JSON cannot be parsed, or Gson returns null, the result is an empty list,
                // so callers never receive null.
                Gson().fromJson(jsonStr, type) ?: arrayListOf()
            } catch (e: Exception) {
                // 解析失败时忽略旧数据
                arrayListOf()
            }
        }
    }
}
