/*
 * Bottom popup that lists fixed playback speeds in a two-column grid and reports the chosen one.
 * initView fills the adapter from speedList. Tapping an item passes its speed to onSpeedListener
 * and closes the popup, while the close icon only dismisses. currentSpeed is read when the items
 * are built, so it must be set before then.
 */
package com.lorlavio.classroom.refactor.ui.popup

import android.content.Context

import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.base.BaseBottomPopupView
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.ui.dlsitem.PlaySpeedDslItem
import com.lorlavio.classroom.databinding.PopAudioPlaySpeedBinding

/**
 * 速度播放
 */
class AudioPlaySpeedPop(context: Context, /*播放速度*/
                        var currentSpeed: Float = 1f) : BaseBottomPopupView<PopAudioPlaySpeedBinding>(context) {

    /**
     * Defaults to a no-op, so a tap without a listener just dismisses.
     */
    var onSpeedListener: (Float) -> Unit = {}


    val speedList = listOf(0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f)

    override fun getLayoutId(): Int = R.layout.pop_audio_play_speed

    override fun initView() {
        mBinding.ivClose.click {
            dismiss()
        }
        mBinding.recyclerView.apply {
            applyGridLayoutManager(2)
            // On the first page the old items are cleared before the new list is applied.
            if (pageIndex == 1) {
                dslAdapter.clearItems()
                dslAdapter.updateAllDataItem(FilterParams(notifyDiffDelay = 300L))
            }
            // The whole list is one page: with pageIndex 1, updatePage is 0 and pageSize is
            // Int.MAX_VALUE.
            val requestPage = (pageIndex - 1) * Int.MAX_VALUE
            dslAdapter.updateData {
                updatePage = requestPage
                pageSize = Int.MAX_VALUE
                updateDataList = speedList
                updateOrCreateItem = { oldItem, _, _ ->
                    updateOrCreateItemByClass(PlaySpeedDslItem::class.java, oldItem) {
                        val item = (this as PlaySpeedDslItem)

                        // Every item gets the current speed as its tag, for example "1.0" for the
                        // default.
                        item.itemTag = currentSpeed.toString()

                        // Forwards the tapped speed, then dismisses, so one tap ends the popup.
                        item.itemActionListener = {
                            onSpeedListener(it)
                            dismiss()

                        }
                    }
                }
            }
            // Six speeds is always below Int.MAX_VALUE, so this is true and the list ends with no
            // load-more.
            noLoadMore = speedList.size < Int.MAX_VALUE
            if (noLoadMore) {
                dslAdapter.toLoadNoMore()
            } else {
                dslAdapter.toLoadMoreEnd()
            }
            if (pageIndex == 1) {
                scrollToPosition(0)
            }
        }
    }
}
