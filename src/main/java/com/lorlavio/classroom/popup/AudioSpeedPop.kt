/*
 * Bottom popup listing five fixed playback speeds, with the entry whose id equals currentSeepId
 * marked as selected. initView builds the list from setSpeedData and loads it as one page. Tapping
 * an item passes its AudioSpeedInfo to selectActionListener, then dismisses.
 */
package com.lorlavio.classroom.popup

import android.content.Context
import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.AudioSpeedInfo
import com.lorlavio.classroom.databinding.PopAudioSpeedBinding
import com.lorlavio.classroom.refactor.core.base.BaseBottomPopupView
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.ui.dslitem.SpeedDslItem

/**
 * The default 3 is the id of the 1.0x entry.
 */
class AudioSpeedPop(context: Context, var currentSeepId: Int = 3) :
    BaseBottomPopupView<PopAudioSpeedBinding>(context) {

    override fun getLayoutId(): Int = R.layout.pop_audio_speed

    override fun initView() {
        mBinding.tvCancel.click {
            dismiss()
        }
        val rvSpeed = mBinding.rvSpeed
        val localData = setSpeedData()

        // The selection is set on the new list before the adapter receives it; an id outside 1 to
        // 5 selects nothing.
        localData.find { it.speedId == currentSeepId }?.isSelect = true

        // All speeds are shown as one single page
        if (rvSpeed.pageIndex == 1) {
            rvSpeed.dslAdapter.clearItems()
            rvSpeed.dslAdapter.updateAllDataItem(FilterParams(shakeDelay = 300L))
        }
        val dslAdapter: DslAdapter = rvSpeed.dslAdapter
        dslAdapter.updateData {
            // On page 1 this gives updatePage 0, and a pageSize of Int.MAX_VALUE makes the whole
            // list a single page.
            updatePage = (rvSpeed.pageIndex - 1) * Int.MAX_VALUE
            pageSize = Int.MAX_VALUE
            updateDataList = localData
            // Each item's tap calls selectActionListener first and dismiss second.
            updateOrCreateItem = { item, _, _ ->
                updateOrCreateItemByClass(SpeedDslItem::class.java, item) {
                    (this as SpeedDslItem).itemActionListener = { speed ->
                        selectActionListener(speed)
                        dismiss()
                    }
                }
            }
        }
        // With five entries, 5 < Int.MAX_VALUE, so noLoadMore is true and toLoadNoMore is called.
        rvSpeed.noLoadMore = localData.size < Int.MAX_VALUE
        if (rvSpeed.noLoadMore) {
            rvSpeed.dslAdapter.toLoadNoMore()
        } else {
            rvSpeed.dslAdapter.toLoadMoreEnd()
        }
        if (rvSpeed.pageIndex == 1) {
            rvSpeed.scrollToPosition(0)
        }

    }

    /**
     * Set this in the showAudioSpeedPop lambda before showing; the default ignores the choice.
     */
    var selectActionListener: (AudioSpeedInfo) -> Unit = {

    }

    /**
     * Ids run from 1 to 5 in list order; currentSeepId is matched against them.
     */
    private fun setSpeedData(): ArrayList<AudioSpeedInfo> {
        val speedDatas = arrayListOf<AudioSpeedInfo>()
        speedDatas.add(
            AudioSpeedInfo(
                "0.5x", 1,
            )
        )
        speedDatas.add(
            AudioSpeedInfo(
                "0.75x", 2,
            )
        )
        speedDatas.add(
            AudioSpeedInfo(
                "1.0x", 3,
            )
        )
        speedDatas.add(
            AudioSpeedInfo(
                "1.5x", 4,
            )
        )
        speedDatas.add(
            AudioSpeedInfo(
                "2.0x", 5,
            )
        )
        return speedDatas
    }
}
