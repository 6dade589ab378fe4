/*
 * When poster config info arrives, fetches the completion status of the current clock plan task
 * and passes it, with that config, to a callback that builds the poster.
 */
package com.lorlavio.classroom.refactor.ui.activity

import androidx.lifecycle.Observer
import com.lorlavio.classroom.refactor.entity.PosterConfigInfoBean

/**
 * 完成打卡信息加载回调（获取打卡完成信息 → 触发海报创建）
 * @param activity 音频专辑详情Activity
 */
internal class AudioAlbumDetailCompleteTaskLoader(
    private val activity: AudioAlbumDetailActivity
) : (PosterConfigInfoBean?) -> Unit {

    override fun invoke(info: PosterConfigInfoBean?) {
        // A null config skips the request, so no poster is built. The observer is bound to the
        // activity as its lifecycle owner.
        info?.let {
            activity.mViewModel.checkCompleteTsk(
                activity.earDeliver.clockPlanId,
                activity.earDeliver.clockTaskId
            ).observe(activity, Observer(
                AudioAlbumDetailPosterCallback(activity, it)
            ))
        }
    }

}
