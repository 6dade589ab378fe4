/*
 * Applies a chosen playback speed. The speed id is mapped both to a rate and to a matching icon.
 * The icon is updated, the rate is set on the shared player, and the id is stored on the activity.
 * While the player service is null nothing changes, including the icon and the stored id.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.AudioSpeedInfo
import com.lorlavio.classroom.utils.ServiceManager

/**
 * 音频倍速选择器（控制播放速度切换）
 * @param activity 音频专辑详情Activity
 */
internal class AudioAlbumDetailSpeedSelector(
    private val activity: AudioAlbumDetailActivity
) : (AudioSpeedInfo) -> Unit {

    /**
     * selectSpeedId keeps the raw id, even an unknown one that actually plays at 1x.
     */
    override fun invoke(speedInfo: AudioSpeedInfo) {
        // 播放速度切换逻辑
        ServiceManager.exoPlayerService?.let { service ->
            // 音频倍速切换
            val selectSpeed = when(speedInfo.speedId) {
                // Ids 1 to 5 map to 0.5x, 0.75x, 1x, 1.5x and 2x. Any other id falls back to 1x;
                // for example, id 7 plays at normal speed.
                1 -> 0.5f
                2 -> 0.75f
                3 -> 1f
                4 -> 1.5f
                5 -> 2.0f
                else -> 1f
            }
            // 倍速图标更新
            activity.mBinding.imgExchangeSpeed.setImageResource(
                when(speedInfo.speedId) {
                    // This icon table must stay in step with the rate table above. An unknown id
                    // shows the 1x icon, which matches its 1x rate.
                    1 -> R.mipmap.ic_half_speed
                    2 -> R.mipmap.ic_audio_seven_five
                    3 -> R.mipmap.ic_one_speed
                    4 -> R.mipmap.ic_one_point_five_speed
                    5 -> R.mipmap.ic_two_speed
                    else -> R.mipmap.ic_one_speed
                }
            )

            // 设置播放速度
            service.setPlaybackSpeed(selectSpeed)
            // 记录当前选中倍速ID
            activity.selectSpeedId = speedInfo.speedId
        }

    }
}
