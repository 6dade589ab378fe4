/*
 * Fills an adapter update config for one page load: page number, page size, the new data and an
 * item factory tied to the fragment.
 */
package com.lorlavio.classroom.ui.fragment

import androidx.recyclerview.widget.RecyclerView
import com.angcyo.dsladapter.data.UpdateDataConfig

class CommonVideoAlbumUpdateConfigAction(
    private val requestPage: Int,
    private val requestPageSize: Int,
    private val dataList: List<Any?>?,
    private val alwaysEnableLoadMoreIndex: Int,
    private val items: List<*>?,
    private val fragment: CommonVideoAlbumFragment
) : (UpdateDataConfig) -> Unit {

    override fun invoke(config: UpdateDataConfig) {
        config.apply {
            updatePage = requestPage
            pageSize = requestPageSize
            updateDataList = dataList
            updateOrCreateItem = CommonVideoAlbumItemFactory(fragment)
            // NO_POSITION (-1) leaves alwaysEnableLoadMore as it was. For any other index, load
            // more stays on only while the index is below the current item count. For example,
            // index 5 with 20 items turns it on, and with 5 items turns it off. Null items count
            // as zero.
            if (alwaysEnableLoadMoreIndex != RecyclerView.NO_POSITION) {
                alwaysEnableLoadMore = alwaysEnableLoadMoreIndex < (items?.size ?: 0)
            }
        }
    }
}
