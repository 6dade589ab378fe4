/*
 * Keeps each user's audio album playback state as JSON in MMKV through CacheManager, under the key
 * user id + "_" + business id (user 7, business 12 gives "7_12"). syncCacheAudioData merges a
 * freshly loaded album with the stored copy so that progress, completion and last-played flags
 * carry over. saveAudioData overwrites the stored copy, and saveCurrentDuration patches one item's
 * progress. Every read goes through getAudioData, which parses the stored JSON back into
 * AudioAlbumInfo.
 */
package com.lorlavio.classroom.refactor.core.cache

import com.lorlavio.classroom.data.AudioAlbumInfo
import com.lorlavio.classroom.refactor.core.utils.Logger
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

object AudioProvider {
    /**
     * 音频缓存数据同步
     */
    fun syncCacheAudioData(businessId: Int, albumInfoBean: AudioAlbumInfo?): AudioAlbumInfo? {
        // When not logged in, the input is returned unchanged and the cache is neither read nor
        // written.
        if (!UserProvider.isLogin()) {
            return albumInfoBean
        }
        albumInfoBean?.run {
            // An album with no items is neither merged nor stored, so an empty response never
            // replaces an existing cache entry.
            if (refBusinessList.isNullOrEmpty()) {
                return albumInfoBean
            }
            val audioId = "${UserProvider.getUserId()}_$businessId"
            Logger.d("AudioProvider.syncCacheAudioData 新数据：", "${audioId} ==> ${Gson().toJson(this)}")
            val tempData: AudioAlbumInfo? = getAudioData(audioId)
            if (tempData == null) {
                //当前缓存没有任何音频数据，直接保存本次数据
                CacheManager.getInstance().put(audioId, this)
                Logger.d("AudioProvider.syncCacheAudioData 保存了新数据：", "${audioId} ==> ${Gson().toJson(this)}")
                return this
            }
            Logger.d("AudioProvider.syncCacheAudioData 缓存数据：", "${audioId} ==> ${Gson().toJson(tempData)}")
            //同步播放进度、完成状态和最后播放标记给最新的数据
            albumInfoBean.refBusinessList?.forEach { newData ->
                tempData.refBusinessList?.forEach { cacheData ->
                    if (newData.appMaterialId != null && newData.appMaterialId == cacheData.appMaterialId) {
                        newData.currentDuration = cacheData.currentDuration
                        newData.isCompleted = cacheData.isCompleted
                        newData.isLastPlayback = cacheData.isLastPlayback
                    }

                }
            }
            // The merged new album replaces the cache, so cached items that are missing from the
            // new list are dropped.
            CacheManager.getInstance().put(audioId, albumInfoBean)
            Logger.d("AudioProvider.syncCacheAudioData 同步后的数据：", "${audioId} ==> ${Gson().toJson(albumInfoBean)}")
            // This returns the same object that was passed in, now modified in place.
            return this
        }
        // Reached only when albumInfoBean is null.
        return albumInfoBean
    }
    /**
     * 保存当前专辑最新数据
     */
    fun saveAudioData(businessId: Int, albumInfoBean: AudioAlbumInfo?) {
        if (!UserProvider.isLogin()) {
            return
        }
        val cacheAudioID = "${UserProvider.getUserId()}_$businessId"
        albumInfoBean?.run {
            if (refBusinessList.isNullOrEmpty()) {
                return
            }
            CacheManager.getInstance().put(cacheAudioID, this)
            Logger.d("AudioProvider.saveAudioData 保存数据：","${cacheAudioID} ==> ${Gson().toJson(this)}")
        }
    }

    /**
     * 获取本地的音频缓存
     */
    fun getAudioData(cacheAudioID: String): AudioAlbumInfo? {
        // The hasKey check makes a missing key return null instead of parsing a null string.
        if (CacheManager.getInstance().hasKey(cacheAudioID)) {
            return Gson().fromJson<AudioAlbumInfo>(MMKV.defaultMMKV().decodeString(cacheAudioID), AudioAlbumInfo::class.java)
        }
        return null
    }

    /**
     * audio播放进度更新
     */
    fun saveCurrentDuration(businessId: Int, appMaterialId: Int?, currentDuration: Int) {
        val cacheAudioID = "${UserProvider.getUserId()}_$businessId"
        // A null material id returns before any cache read.
        appMaterialId ?: return
        val audioListBean = getAudioData(cacheAudioID)
        audioListBean?.let { albumList ->
            albumList.refBusinessList?.firstOrNull { it.appMaterialId == appMaterialId }?.apply {
                this.currentDuration = currentDuration
            }
            // This rebuilds the same key as cacheAudioID.
            CacheManager.getInstance().put("${UserProvider.getUserId()}_$businessId", albumList)
        }
    }
}
