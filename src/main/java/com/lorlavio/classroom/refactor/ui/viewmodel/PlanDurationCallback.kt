package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData

// ================= 视频计划时长获取 =================

fun planDurationCallback(
    liveData: MutableLiveData<Boolean>
): (Boolean?) -> Unit = { success ->
    liveData.value = success
}
