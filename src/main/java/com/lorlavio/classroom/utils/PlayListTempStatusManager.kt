/*
 * Holds one app-wide LiveData of PlaybackState that any code can observe or set.
 */
package com.lorlavio.classroom.utils

import androidx.lifecycle.MutableLiveData
import com.lorlavio.classroom.data.PlaybackState

//播放器状态类型控制
object PlayListTempStatusManager  {
    val state = MutableLiveData<PlaybackState>()
}
