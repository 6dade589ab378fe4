/*
 * Responds to a tap on an overlay area by loading that area's hotspot into the fragment's state,
 * showing its verify text, playing its audio and cropping the tapped region from the anchor image.
 */
package com.lorlavio.classroom.ui.fragment

import android.view.MotionEvent
import com.lorlavio.classroom.data.HotspotChapterData
import com.lorlavio.classroom.utils.CustomOverlayImageView

/**
 * 覆盖层区域点击监听器
 */
private class OverlayAreaClickListener(
    private val pronunciation: FragmentCorrectPronunciation
) : CustomOverlayImageView.OnOverlayAreaClickListener {

    override fun onOverlayAreaClick(
        areaIndex: Int,
        event: MotionEvent,
        area: CustomOverlayImageView.OverlayArea
    ) {
        pronunciation.currentAreaIndex = areaIndex
        // A missing entry leaves hotspot null, so every copied field, the verify text and audioUrl
        // all become null.
        val continuousHotspot = pronunciation.pointReadingHotspots[areaIndex]
        val hotspot: HotspotChapterData.PointReadingHotspot? = continuousHotspot?.pointReadingHotspot
        
        pronunciation.hotspotId = hotspot?.id
        pronunciation.language = hotspot?.language
        pronunciation.bookId = hotspot?.bookId
        pronunciation.verifyText = hotspot?.verifyText
        // Only the first media item's URL is used, and any further media are ignored.
        val audioUrl = hotspot?.mediaList?.firstOrNull()?.mediaUrl

        pronunciation.binding.tvVerify.text = hotspot?.verifyText

        // The fragment sets this flag before audio playback and cropping begin.
        pronunciation.showRecordCountdown = true

        // 播放音频
        pronunciation.playSingleAudio(audioUrl)

        // 裁剪图片区域
        pronunciation.cropImageFromView(
            pronunciation.binding.anchorIv,
            area.rect,
            hotspot?.eventType,
            audioUrl
        )
    }
}
