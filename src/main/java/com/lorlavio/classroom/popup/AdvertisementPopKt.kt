/*
 * Decides whether a home ad popup may be shown and keeps two record lists in ConfigHelper, one for
 * displays and one for paused reminders. Each record is the ad id, an underscore and the day's
 * date, and both lists are stored as JSON string arrays written with at most one record per id.
 * showHomeAdPopup checks the ad's showType against these lists, writes today's display record and
 * only then shows the popup.
 */
@file:JvmName("AdvertisementPopKt")

package com.lorlavio.classroom.popup

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.data.HomeAdData
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup

fun showHomeAdPopup(context: Context, homeAdData: HomeAdData?, clickListener: (HomeAdData) -> Unit) {
    val availableHomeAdData = homeAdData?.takeIf { it.shouldShowHomeAdPopup() } ?: return
    availableHomeAdData.recordDisplayCache()

    XPopup.Builder(context)
        .dismissOnBackPressed(false)
        .dismissOnTouchOutside(false)
        .hasNavigationBar(false)
        .asCustom(AdvertisementPop(context,availableHomeAdData, clickListener))
        .show()
}

private fun HomeAdData.shouldShowHomeAdPopup(): Boolean {
    val adId = id ?: return false
    val record = buildAdRecord(adId)
    val displayCacheList = ConfigHelper.homePopupDisplayCache.readRecordList()
    val remindCacheList = ConfigHelper.advertiseRemind.readRecordList()

    // For id 7, type 1 blocks once any display record starting with "7_" exists, whatever its
    // date, so the ad shows only once. Type 2 blocks only while today's "7_" record is in the
    // remind list. Type 3 blocks only after a display today. Any other type always shows.
    return when (showType) {
        1 -> displayCacheList.none { it.startsWith("${adId}_") }
        2 -> record !in remindCacheList
        3 -> record !in displayCacheList
        else -> true
    }
}

fun HomeAdData?.shouldRemindPaused(): Boolean {
    val adRecord = this?.id?.let(::buildAdRecord) ?: return false
    return ConfigHelper.advertiseRemind.readRecordList().contains(adRecord)
}

fun updateRemindCache(homeAdPopupData: HomeAdData?, isRemindChecked: Boolean) {
    val adId = homeAdPopupData?.id ?: return
    val updatedList = ConfigHelper.advertiseRemind.readRecordList()
        .filterNot { it.startsWith("${adId}_") }
        .toMutableList()
    if (isRemindChecked) {
        updatedList += buildAdRecord(adId)
    }
    ConfigHelper.advertiseRemind = GsonUtils.toJson(updatedList.distinct())
}

private fun HomeAdData.recordDisplayCache() {
    val adId = id ?: return
    val updatedList = ConfigHelper.homePopupDisplayCache.readRecordList()
        .filterNot { it.startsWith("${adId}_") }
        .toMutableList()
        .apply { add(buildAdRecord(adId)) }
    ConfigHelper.homePopupDisplayCache = GsonUtils.toJson(updatedList.distinct())
}

private fun buildAdRecord(adId: Int): String {
    return "$adId" + "_" + TimeUtils.millis2String(TimeUtils.getNowMills(), "yyyy-MM-dd")
}

private fun String.readRecordList(): List<String> {
    if (isBlank()) return emptyList()
    // Text that does not parse as a JSON string list, or that parses to null, is kept as a single
    // raw record.
    return runCatching<List<String>?> {
        GsonUtils.fromJson(this, object : TypeToken<List<String>>() {}.type)
    }.getOrNull()?.filter { it.isNotBlank() } ?: listOf(this)
}
