/*
 * Click handler for a LinearLayoutCompat that ignores the clicked view and posts the ad data it
 * was built with to the default EventBus.
 */
package com.lorlavio.classroom.refactor.ui.activity

import androidx.appcompat.widget.LinearLayoutCompat
import com.lorlavio.classroom.data.HomeAdInfoData
import org.greenrobot.eventbus.EventBus

private class AdInfoClickAction(private val homeAdInfoData: HomeAdInfoData) :
    (LinearLayoutCompat) -> Unit {
    override fun invoke(it: LinearLayoutCompat) {
        EventBus.getDefault().post(homeAdInfoData)
    }
}
