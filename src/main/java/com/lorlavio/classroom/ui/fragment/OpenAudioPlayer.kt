/*
 * Starts the audio player activity for one album when its list row is tapped, packing ids and a
 * business tag into the extras.
 */
package com.lorlavio.classroom.ui.fragment

import android.os.Bundle
import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.core.extension.putId
import com.lorlavio.classroom.refactor.core.extension.putTyped
import com.lorlavio.classroom.refactor.ui.activity.AudioPlayerActivity
import com.lorlavio.classroom.ui.dslitem.BookResourceAudioDslItem

internal class OpenAudioPlayer(
    private val item: BookResourceAudioDslItem,
    private val fragment: BookResourceListFragmentTemp,
    private val info: AudioAlbum
) : () -> Unit {
    override fun invoke() {
        // The first id comes from the fragment's navigation arguments, not from the album; the
        // album's own id goes under "IN_AUDIO_ID" and is sent as 0 when null.
        val bundle = Bundle().apply {
            putId(fragment.args.id)
            // 音频ID 参数封装 id
            putInt("IN_AUDIO_ID", info.id ?: 0)
            // 添加业务类型
            putTyped("form_book_resources")
        }
        // The row item launches the activity, not the fragment.
        item.jump(
            AudioPlayerActivity::class.java,
            bundle
        )
    }
}
