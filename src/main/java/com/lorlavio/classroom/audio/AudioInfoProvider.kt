/*
 * Keeps each logged-in user's audio playlists in a key-value cache, one entry per business ID, and
 * merges each new playlist with what was stored before. syncCacheAudioData is the entry point: it
 * builds the key "AUDIO_<userId>_<businessId>", stores first-time data and records the key in a
 * per-user key list, or otherwise merges through mergeForCacheAndBiz. On a merge, one result is
 * written back to the cache and a different one is returned to the caller. The save and set
 * methods read an existing entry, change its playback fields or showPage, and write it back.
 * clearAudioData deletes every entry named in the key list. Reads check CacheManager.hasKey, then
 * parse the string under that key in the default MMKV instance with Gson.
 */
package com.lorlavio.classroom.audio

import com.lorlavio.classroom.refactor.core.cache.CacheManager
import com.lorlavio.classroom.refactor.core.cache.UserProvider
import com.lorlavio.classroom.refactor.core.utils.Logger
import com.lorlavio.classroom.refactor.entity.BookResourcesBean
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

/**
 * 公用音频信息提供
 */
object AudioInfoProvider {

    /**
     * 重要：
     * 同一本书的业务数据，【首次合并】：取新数据，旧数据不存在，则添加【新key-新数据】
     * 同一本书的业务数据，【再次合并】：已缓存数据存在，把已缓存数据的设置状态复制到新数据里面，再写回缓存
     *
     * ------------------------------------------------------------------------------------
     * 方式：
     *      （1）已缓存数据存在，合并已缓存数据与audioInfoBean，再替换已缓存数据
     *      （2）已缓存数据不存在，直接添加audioInfoBean新数据
     * ------------------------------------------------------------------------------------
     *
     * @param businessId 业务ID
     * @param audioInfoBean 新数据
     * @param audioId 默认音频ID
     * @param bookResourcesBean 首次保存时用于设置showPage及单选状态，可为空
     * @return 业务使用的数据
     */
    fun syncCacheAudioData(businessId: Int,
                           audioInfoBean: AudioInfoBean?,
                           audioId: Int,
                           bookResourcesBean: BookResourcesBean? = null): AudioInfoBean? {

        // Logged-out callers get their input back untouched, and nothing is cached.
        if (!UserProvider.isLogin()) return audioInfoBean
        // Null or empty playlists are returned as they are, without being cached or registering a
        // key.
        if (audioInfoBean == null || audioInfoBean.refBusinessList.isNullOrEmpty()) {
            return audioInfoBean
        }

        val key = "AUDIO_${UserProvider.getUserId()}_${businessId}"
        Logger.d("AudioInfoProvider.syncCacheAudioData 新数据：", "${key} ==> ${Gson().toJson(audioInfoBean)}")

        val oldValue = getAudioData(key)
        // Every incoming item starts enabled. On a first save this holds unless the single-select
        // rule below narrows it. On a merge, items whose ids are already cached get their stored
        // state copied over this.
        audioInfoBean.refBusinessList?.forEach { item ->
            item.isEnable = true
        }
        if (oldValue == null) {
            if (bookResourcesBean != null) {
                audioInfoBean.showPage = bookResourcesBean.showPage()
                // When oneEnable() is true, only items whose id equals audioId stay enabled. For
                // example, ids [3,5,7] with audioId 5 leave only 5 enabled, and an audioId absent
                // from the list leaves none enabled.
                if (bookResourcesBean.oneEnable()) {
                    audioInfoBean.refBusinessList?.forEach { item ->
                        item.isEnable = (item.id == audioId)
                    }
                }
            }
            // The bean carries its own key, and later merges keep it through applyOuterFromCache.
            audioInfoBean.cacheAudioKey = key
            CacheManager.getInstance().put(key, audioInfoBean)
            Logger.d("AudioInfoProvider.syncCacheAudioData 保存了新数据：", "${key} ==> ${Gson().toJson(audioInfoBean)}")

            // Only first-time saves add the key to the list that clearAudioData iterates.
            saveUserCacheAudioKey(key)
            return audioInfoBean
        } else {
            Logger.d("AudioInfoProvider.syncCacheAudioData 缓存数据：", "${key} ==> ${Gson().toJson(oldValue)}")
            // The cache copy keeps every previously cached item plus items with new ids, while the
            // caller gets only this call's items, with cached playback state copied in.
            val merged = mergeForCacheAndBiz(oldValue, audioInfoBean, audioId)
            CacheManager.getInstance().put(key, merged.cacheResult)
            Logger.d("AudioInfoProvider.syncCacheAudioData 写回缓存数据：", "${key} ==> ${Gson().toJson(merged.cacheResult)}")
            Logger.d("AudioInfoProvider.syncCacheAudioData 返回业务数据：", "${key} ==> ${Gson().toJson(merged.bizResult)}")
            return merged.bizResult
        }
    }

    /**
     * 保存数据：把传入数据的播放状态按id回填到已缓存数据，再写回缓存
     * @param cacheAudioKey
     * @param audioInfoBean
     */
    fun saveAudioData(cacheAudioKey: String, audioInfoBean: AudioInfoBean?) {
        if (audioInfoBean == null || audioInfoBean.refBusinessList.isNullOrEmpty()) {
            return
        }

        audioInfoBean.let {
            val oldValue = getAudioData(cacheAudioKey)
            // If nothing is stored under the key, the call does nothing, and the incoming bean is
            // never stored as a new entry.
            oldValue?.let { hv ->
                hv.cacheAudioKey = cacheAudioKey
                hv.showPage = it.showPage
                // Cached items without an id are skipped. If two cached items share an id, the
                // later one wins in the map and only it is updated.
                val oldById = (hv.refBusinessList ?: emptyList()).mapNotNull { a -> a.id?.let { id -> id to a } }.toMap()
                (it.refBusinessList ?: emptyList()).forEach { item ->
                    val cacheId = item.id ?: return@forEach
                    // Incoming items whose ids are not cached are ignored, so this method cannot
                    // add items to the stored list.
                    val old = oldById[cacheId] ?: return@forEach
                    old.isEnable = item.isEnable
                    old.currentDuration = item.currentDuration
                    old.isLastPlayback = item.isLastPlayback
                    old.isLastPlaybackTime = item.isLastPlaybackTime
                }
                CacheManager.getInstance().put(cacheAudioKey, hv)

                // The logged size is that of the incoming list, not the stored one.
                Logger.d("AudioInfoProvider.saveAudioData 保存后的数据：", "${cacheAudioKey} ==> size=${it.refBusinessList!!.size}")

            }
        }
    }


    /**
     * 保存数据
     * @param cacheAudioKey
     * @param showPage
     */
    fun saveAudioShowType(cacheAudioKey: String, showPage: Boolean = false) {
        val oldValue = getAudioData(cacheAudioKey)
        // A missing key is ignored, and only showPage changes on an existing entry.
        oldValue?.let {
            it.showPage = showPage
            CacheManager.getInstance().put(cacheAudioKey, it)
            Logger.d("AudioInfoProvider.saveAudioShowType 保存数据：", "${cacheAudioKey} ==> ${Gson().toJson(it)}")
        }
    }

    /**
     *  设置播放状态，按单曲id查找（取最后一条匹配项）并保存
     * @param cacheAudioKey
     * @param id 播放的音频id
     * @param isEnable 记录播放音频id的设置状态
     */
    fun setAudioEnable(cacheAudioKey: String, id: Int, isEnable: Boolean) {
        val oldValue = getAudioData(cacheAudioKey)
        oldValue?.let {
            // Because of findLast, only the last item with a duplicate id changes. If no item
            // matches, the unchanged entry is still written back.
            val audio = it.refBusinessList?.findLast { x -> x.id == id }
            audio?.isEnable = isEnable
            CacheManager.getInstance().put(cacheAudioKey, it)
            Logger.d("AudioInfoProvider.setAudioEnable 保存数据：", "${cacheAudioKey} ==> ${Gson().toJson(it)}")
        }
    }

    /**
     * 获取缓存信息
     */
    fun getAudioData(cacheAudioKey: String): AudioInfoBean? {
        // Returns null when the key is absent, or otherwise a freshly parsed bean, so edits to it
        // persist only once written back with put.
        return if (CacheManager.getInstance().hasKey(cacheAudioKey)) {
            Gson().fromJson(MMKV.defaultMMKV().decodeString(cacheAudioKey), AudioInfoBean::class.java)
        } else {
            null
        }
    }

    /**
     * 清除播放缓存数据
     */
    fun clearAudioData() {
        // When logged out, nothing is cleared.
        if (!UserProvider.isLogin()) return

        val list = getUserCacheAudioKey().cacheAudioKeyList
        list.forEach { key ->
            CacheManager.getInstance().clear(key)
            Logger.d("AudioInfoProvider.clearAudioData 清除音频缓存key：", "当前存储的缓存key-->${key}")
        }
        // The key list itself is removed last, after the entries it names.
        CacheManager.getInstance().clear("USER_AUDIO_CACHE_KEY_${UserProvider.getUserId()}")
    }

    /**
     * 保存音频缓存key
     * @param key 音频缓存key
     */
    private fun saveUserCacheAudioKey(key: String) {
        if (!UserProvider.isLogin()) return
        val cacheAudioKeyBean = getUserCacheAudioKey()
        // Keys are appended without a duplicate check.
        cacheAudioKeyBean.cacheAudioKeyList.add(key)
        CacheManager.getInstance().put("USER_AUDIO_CACHE_KEY_${UserProvider.getUserId()}", cacheAudioKeyBean)
        Logger.d("AudioInfoProvider.saveUserCacheAudioKey 保存音频缓存key：", "当前存储的缓存key-->${key}, 全数据-->${Gson().toJson(cacheAudioKeyBean)}")
    }

    /**
     * Returns an empty holder when no list is stored, so callers can always append to it.
     */
    private fun getUserCacheAudioKey(): CacheAudioKeyBean {
        val key = "USER_AUDIO_CACHE_KEY_${UserProvider.getUserId()}"
        val bean: CacheAudioKeyBean? = if (CacheManager.getInstance().hasKey(key)) {
            Gson().fromJson(MMKV.defaultMMKV().decodeString(key), CacheAudioKeyBean::class.java)
        } else {
            null
        }
        return bean ?: CacheAudioKeyBean()
    }

    /**
     * 通过id获取缓存数据
     * @param businessId 业务ID
     */
    fun getAudioDataById(businessId: Int): AudioInfoBean? {
        // Uses the same key format as syncCacheAudioData, so it reads back what that method stored
        // for the current user.
        val key = "AUDIO_${UserProvider.getUserId()}_$businessId"
        return if (CacheManager.getInstance().hasKey(key)) {
            Gson().fromJson(MMKV.defaultMMKV().decodeString(key), AudioInfoBean::class.java)
        } else {
            null
        }
    }

    // 数据类，用于存储处理后的数据
    private data class MergeResult(
        val cacheResult: AudioInfoBean,  // 缓存系的处理结果
        val bizResult: AudioInfoBean     // 业务系的处理结果
    )

    // ------------------------------ 通用工具 ------------------------------

    /**
     * 把已缓存的外层字段（cacheAudioKey、showPage）装配到 newValue 上，列表仍来自 newValue。
     */
    private fun applyOuterFromCache(newValue: AudioInfoBean, oldValue: AudioInfoBean): AudioInfoBean {
        /**
         * copy takes every other field, including the item list, from newValue.
         */
        return newValue.copy(
            // 优先取旧值（已缓存），用于沿用已有设置状态
            cacheAudioKey = oldValue.cacheAudioKey,
            showPage = oldValue.showPage
        )
    }

    /**
     * 合并旧缓存 oldValue 和本次 newValue，返回 (cacheResult, bizResult)
     * 业务返回：以本次items为底本，按 item.id 匹配缓存items并回填播放状态，外层字段沿用缓存
     * 缓存返回：以旧缓存 oldValue 为底本，items = 缓存items + 本次新增items（按 id 去除已存在）
     */
    private fun mergeForCacheAndBiz(oldValue: AudioInfoBean, newValue: AudioInfoBean, audioId: Int): MergeResult {

        // 提前求出缓存与新值的 items
        val cacheItems: List<AudioBean> = oldValue.refBusinessList.orEmpty()

        // ----------------- 业务返回 -----------------
        val apiItems = newValue.refBusinessList.orEmpty()

        // 先把缓存项按 id 建成 Map，O(1) 查询
        val cacheMapToBiz: Map<Int, AudioBean> = cacheItems
            .mapNotNull { v -> v.id?.let { it to v } }
            .toMap()

        // 遍历 API 项：命中则只回填状态，不影响其他字段
        val apiItemsEnriched: ArrayList<AudioBean> = ArrayList(apiItems.size)
        // Enabled state, position and last-played flags are copied from the cached item with the
        // same id onto the incoming bean itself, changing the caller's objects in place. New or
        // id-less items stay enabled.
        for (api in apiItems) {
            val cacheId = api.id
            if (cacheId != null) {
                val hit = cacheMapToBiz[cacheId]
                if (hit != null) {
                    api.isEnable = hit.isEnable
                    api.currentDuration = hit.currentDuration
                    api.isLastPlayback = hit.isLastPlayback
                    api.isLastPlaybackTime = hit.isLastPlaybackTime
                }
            }
            apiItemsEnriched.add(api)
        }
        // The default audio is enabled on top of the restored states. With duplicate ids, only the
        // last match is touched.
        apiItemsEnriched.findLast { x -> x.id == audioId }?.isEnable = true

        // 外层字段沿用已缓存，并注入
        val bizEnriched = applyOuterFromCache(newValue, oldValue)
                .copy(refBusinessList = apiItemsEnriched.toMutableList())


        // ----------------- 缓存返回 -----------------
        val newItems = newValue.refBusinessList.orEmpty()

        // Ids that are already cached; a new item is appended only if its id is missing from this
        // set.
        val cacheExistedIds: Set<Int> = cacheItems.mapNotNull { it.id }.toHashSet()

        // 生成去重合并 items：缓存项 + 新增项（按 id 不在缓存里）！
        val mergedItems: ArrayList<AudioBean> = ArrayList(cacheItems.size + newItems.size)
        // Cached items keep their order and fields, so items absent from this call remain in the
        // cache copy.
        mergedItems.addAll(cacheItems) // 先放缓存项
        // New items are the same instances as in the business list, so state set on them later
        // shows up in both results.
        for (v in newItems) {
            val id = v.id
            if (id == null) {
                // An item without an id cannot be matched, so it is appended on every merge.
                mergedItems.add(v)
            } else if (!cacheExistedIds.contains(id)) {
                mergedItems.add(v)
            }
        }
        mergedItems.findLast { x -> x.id == audioId }?.isEnable = true

        val cacheEnriched = oldValue.copy(refBusinessList = mergedItems.toMutableList())


        // ----------------- 如果未选中任何音频，强制选中“第一条”，即缓存+被处理的业务数据都处理 -----------------
        val needSelectForce = bizEnriched.refBusinessList?.none { it.isEnable } ?: false
        if (needSelectForce) {
            bizEnriched.refBusinessList?.first()?.let { newFirstBean ->
                newFirstBean.isEnable = true       // 业务返回：选中新数据的首条
                cacheEnriched.refBusinessList?.findLast { x -> x.id == newFirstBean.id }?.isEnable = true // 缓存返回：选中与业务首条同id的项
            }
        }


        // 封装并返回处理后的数据
        return MergeResult(
            cacheResult = cacheEnriched, // 缓存系
            bizResult = bizEnriched      // 业务系
        )
    }

}
