/*
 * Renders one signup task content entry as a nested list whose row kind is picked by the item's
 * tag: audio, video or download rows are built from the entry's detail list. Every row's click is
 * forwarded through one listener with a numeric action code, so the hosting screen handles all row
 * kinds in one place.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.base.BaseDslItem
import com.lorlavio.classroom.refactor.entity.SignupTaskDetailBean
import com.lorlavio.classroom.refactor.widget.XRecyclerView

class SignupTaskCommonDslItem :
    BaseDslItem<SignupTaskDetailBean.ContentBean>(R.layout.item_signup_task_common) {
    // Action codes: 0 audio on, 1 audio off, 2 video play, 3 download
    var onActionClick: (Int, String, SignupTaskDetailBean.DetailDTOBean) -> Unit = { _, _, _ -> }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>,
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)

        // Nothing is bound while data is null, and a layout without the recyclerView id is skipped
        // as well.
        data?.let { bean ->
            itemHolder.v<XRecyclerView>(R.id.recyclerView)?.let {
                // An itemTag other than the three listed values leaves the nested list untouched
                // by this bind.
                when (itemTag) {
                    "audio" -> {
                        // Audio rows report start and stop separately, so they map to codes 0 and
                        // 1, with both callback arguments passed through unchanged.
                        it.append<SignupTaskAudioDslItem>(bean.detailDTOList) {
                            onPlayerOnClick = { url, businessId ->
                                onActionClick.invoke(
                                    0,
                                    url,
                                    businessId,
                                )
                            }
                            onPlayerOffClick = { url, businessId ->
                                onActionClick.invoke(
                                    1,
                                    url,
                                    businessId,
                                )
                            }
                        }
                    }
                    "video" -> {
                        it.append<SignupTaskVideoDslItem>(bean.detailDTOList) {
                            onPlayerOnClick = { id, info ->
                                onActionClick.invoke(
                                    2,
                                    id,
                                    info,
                                )
                            }
                        }
                    }

                    "download" -> {
                        it.append<SignupTaskDownloadDslItem>(bean.detailDTOList) {
                            onDownloadOnClick = { id, businessId ->
                                onActionClick.invoke(
                                    3,
                                    id,
                                    businessId,
                                )
                            }
                        }
                    }
                }

            }

        }
    }
}
