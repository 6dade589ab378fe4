/*
 * Holds the audio/video tab state on top of BookDetailNewPageStateHolder. Only the sticky play-all
 * bar and its pinned flag are LiveData that the UI can observe. Media IDs, album identifier,
 * durations in milliseconds and the last-study IDs from the server and from the local cache are
 * plain mutable fields. Changing them notifies nobody, so code that uses them must read them
 * again.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel.newbook

import androidx.lifecycle.MutableLiveData
import com.lorlavio.classroom.data.AudioAlbumInfo

/**
 * 新版书籍详情页音视频页的页面状态。
 */
class BookDetailNewAudioVideoPageStateHolder(
    tab: BookDetailNewClassifyTab,
    background: BookDetailNewPageBackground
) : BookDetailNewPageStateHolder(tab, background) {

    /**
     * 悬浮的全部播放栏数据。
     */
    val stickyBar = MutableLiveData<BookDetailNewUiItem.PlayAllBar?>(null)

    /**
     * PlayAllBar 是否已滚动到悬浮区域。
     */
    val playAllBarSticky = MutableLiveData(false)

    /**
     * 当前选中的范围文案。
     */
    var selectedRangeText: String = "全部"

    /**
     * 媒资ID列表。
     */
    var mediaIds: List<Int> = emptyList()

    /**
     * 专辑标识，用于缓存键拼接。
     */
    var albumIdentifier: String = ""
    /**
     * 服务端返回的最近学习媒资ID。
     */
    var serverLastStudyMediaId: Int? = null

    /**
     * 本地缓存中的最近学习媒资ID。
     */
    var localLastStudyMediaId: Int? = null

    /**
     * 播放时长映射，单位毫秒。
     */
    var mediaDurationMsMap: Map<Int, Long> = emptyMap()

    /**
     * 简单最近学习缓存进度百分比。
     */
    var videoLastStudyCoverProgress: Int = 0

    /**
     * 当前最近学习缓存进度对应的媒资 ID。
     */
    var videoLastStudyProgressMediaId: Int? = null

    /**
     * 简单最近学习缓存对应的专辑唯一标识。
     */
    var videoLastStudyAlbumIdentifier: String = ""

    /**
     * 最近学习媒资ID。
     */
    var lastStudyMediaId: Int? = null

    var albumInfo: AudioAlbumInfo? = null
}
