/*
 * Handles the tap that shows more replies under a dynamic. It either shows replies already cached
 * in the info bean or requests the next page through getReplyData. DynamicDslItemReplyLoaded then
 * updates the list when the data arrives. pageNum on the owning item is shared state and goes up
 * on every request.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.entity.DynamicInfoBean
import com.lorlavio.classroom.refactor.widget.XRecyclerView

class DynamicDslItemReplyMore(
    private val itemHolder: DslViewHolder,
    private val info: DynamicInfoBean,
    private val dslItem: DynamicDslItem,
    private val itemPosition: Int,
    private val adapterItem: DslAdapterItem
) : (TextView) -> Unit {

    override fun invoke(view: TextView) {
        view.apply {
            val recyclerView =
                itemHolder.v<XRecyclerView>(R.id.rv_replay_first)

            // A missing view or adapter counts as zero rows shown.
            val listSize = recyclerView?.dslAdapter?.dataItems?.size ?: 0

            // With 3 rows shown and 5 cached replies, the last 2 come from the cache and no
            // request is made. With 3 cached replies, or any other row count, the tap goes to the
            // network.
            val subList = if (listSize == 3
                && (info.themeTopicsRepliesList?.size ?: 0) > 3
            ) {// three replies are shown; the rest are already loaded locally
                info.themeTopicsRepliesList?.drop(3)
            } else {
                // pageNum is raised before the call, so the request asks for the following page.
                // The context must be an AppCompatActivity, which also scopes the observer to its
                // lifecycle.
                dslItem.pageNum++
                dslItem.getReplyData(
                    info.id ?: 0,
                    dslItem.pageNum
                ).observe(
                    itemHolder.context as AppCompatActivity,
                    Observer(
                        DynamicDslItemReplyLoaded(
                            info,
                            dslItem,
                            itemHolder,
                            itemPosition,
                            adapterItem
                        )
                    )
                )
                // null means the replies arrive later through the observer, so this branch skips
                // the initSubReply call below.
                null
            }

            if (subList.isNullOrEmpty()) {
                return@apply
            }
            dslItem.initSubReply(
                false,
                info,
                itemHolder,
                itemPosition,
                subList,
                adapterItem
            )
        }
    }

}
