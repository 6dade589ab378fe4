/*
 * Fetches an HLS master playlist by URL, parses its audio tracks and publishes them to LiveData.
 * Any exception from loading or parsing is caught, logged, reported and turned into an empty list,
 * so observers get a value either way.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.lorlavio.classroom.refactor.core.utils.Logger
import com.lorlavio.classroom.refactor.entity.HlsAudioTrack
import com.lorlavio.classroom.refactor.utils.BuglyReportHelper
import com.lorlavio.classroom.refactor.utils.HlsM3u8Loader
import com.lorlavio.classroom.refactor.utils.HlsM3u8Parser
import com.google.gson.Gson

/**
 * 加载 master 播放列表并解析音轨，结果写入 liveData；失败时写入空列表
 * */
internal suspend fun loadAudioTracks(
    masterUrl: String,
    liveData: MutableLiveData<List<HlsAudioTrack>>
) {
    runCatching {
        val masterText = HlsM3u8Loader.loadText(masterUrl)
        HlsM3u8Parser.parseAudioTracks(masterUrl, masterText)
    }.onSuccess { list ->
        Logger.d("音轨解析：成功", Gson().toJson(list))
        // setValue throws off the main thread, so this must be called from a main-thread
        // coroutine.
        liveData.value = list
    }.onFailure { e ->
        Logger.e("音轨解析：失败", e.message ?: "解析音轨失败")
        BuglyReportHelper.reportCastError("音轨解析：失败:${e.message}")
        liveData.value = emptyList()
    }
}
