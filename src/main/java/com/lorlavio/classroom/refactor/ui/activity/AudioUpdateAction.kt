/*
 * Configures one paged update of the audio list adapter: it sets the page, the page size and the
 * data list, then wires each PublishAudioDslItem's delete and play callbacks to the activity's
 * player and audio state. Deleting asks for confirmation first, then stops playback, removes the
 * row and, when no recordings remain, hides the list and refreshes the submit button. Playing
 * pauses other audio sources, then either resumes the current clip or starts a new one, and
 * records which row is active. The load-more flag is only set when an index was supplied.
 */
package com.lorlavio.classroom.refactor.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.angcyo.dsladapter.data.UpdateDataConfig
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.angcyo.dsladapter.isListEmpty
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.ui.dlsitem.PublishAudioDslItem
import com.lorlavio.classroom.refactor.ui.popup.CommonConfirmPop
import com.lorlavio.classroom.refactor.utils.RecordManager
import com.lorlavio.classroom.refactor.widget.XRecyclerView
import com.lorlavio.classroom.utils.PlayerManager
import com.lorlavio.classroom.utils.ServiceManager

internal class AudioUpdateAction(
    private val requestPage: Int,
    private val requestPageSize: Int,
    private val dataList: List<Any?>,
    private val alwaysEnableLoadMoreIndex: Int,
    private val items: List<Any?>?,
    private val activity: PublishDynamicActivity,
    private val view: XRecyclerView,
) : (UpdateDataConfig) -> Unit {
    override fun invoke(updateData: UpdateDataConfig) {
        updateData.updatePage = requestPage
        updateData.pageSize = requestPageSize
        updateData.updateDataList = dataList
        // The configuring block runs on the PublishAudioDslItem that this update uses, and its
        // callbacks capture activity and view, so they act on the live screen state whenever they
        // are triggered.
        updateData.updateOrCreateItem = { adapterItem, _, _ ->
            updateOrCreateItemByClass(
                PublishAudioDslItem::class.java,
                adapterItem
            ) {
                val audioItem = this
                // Nothing is removed until the user presses the confirm pop's right button,
                // because all the deletion work lives inside rightListener.
                audioItem.deleteAction = { itemAudio, deleteItem, deletePosition ->
                    val pop = CommonConfirmPop(
                        activity,
                        "要删除这条语音吗？",
                        "",
                        "取消",
                        "确定"
                    )
                    pop.rightListener = {
                        activity.player?.let { player ->
                            if (player.isPlaying) {
                                // Playback stops before the row is removed, so the player does not
                                // keep sounding a clip that is no longer listed.
                                player.stop()
                            }
                        }
                        view.removeItem(deleteItem)
                        if (deletePosition == activity.audioIndex) {
                            activity.audioIndex = -1
                        }
                        activity.audioList.remove(itemAudio)
                        activity.setPicRecordAlpha()
                        // 列表是否为空
                        val dataList = mutableListOf<RecordManager.RecordResult>()
                        activity.mBinding.rvAudio.dslAdapter.getDataList(true).forEach { item ->
                            if (item.itemData is RecordManager.RecordResult) {
                                dataList.add(item.itemData as RecordManager.RecordResult)
                            }
                        }
                        if (isListEmpty(dataList)) {
                            // With no recordings left, the container visibility is recomputed, the
                            // audio list is hidden and the submit button state is refreshed.
                            activity.setRvContainerVisible()
                            activity.mBinding.rvAudio.makeGone()

                            activity.setSubmitButtonEnable()
                        }
                    }
                    pop.showT(true, true)
                }
                audioItem.playAudioAction = { playAudioUrl, position, playSelf ->
                    PlayerManager.pauseAudio()
                    activity.isClickAudioItem = true
                    if (playSelf) {
                        ServiceManager.exoPlayerService?.pause()
                        // If the URL matches the current clip, the existing player is prepared and
                        // resumed; any other URL goes through playAudio and the Lottie animation
                        // is stopped.
                        if (activity.currentAudioUrl == playAudioUrl) {
                            activity.player?.prepare()
                            activity.player?.playWhenReady = true
                        } else {
                            activity.playAudio(playAudioUrl)
                            activity.stopLottieAnimation()
                        }

                    } else {
                        // When playSelf is false the tap acts as a pause: playWhenReady is cleared
                        // without releasing the player.
                        activity.player?.playWhenReady = false
                    }
                    activity.audioIndex = position
                }

            }
        }
        // NO_POSITION leaves alwaysEnableLoadMore untouched. Otherwise it is true only while the
        // index is below the item count: index 4 with 5 items gives true, and null items count as
        // 0, which gives false.
        if (alwaysEnableLoadMoreIndex != RecyclerView.NO_POSITION) {
            updateData.alwaysEnableLoadMore = alwaysEnableLoadMoreIndex < (items?.size ?: 0)
        }
    }
}
