package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData

// ================= 离开界面上报 =================

fun studyLogsCallback(
    liveData: MutableLiveData<Boolean>
): (Boolean?) -> Unit = { success ->
    liveData.value = success
}
