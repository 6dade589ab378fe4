/*
 * Fills an UpdateDataConfig with one page of results and makes RatingItemCreateLambda build each
 * item.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.angcyo.dsladapter.data.UpdateDataConfig
import com.angcyo.dsladapter.DslAdapterItem

class VideoCenterAlbumUpdateDataLambda(
    private val requestPage: Int,
    private val requestPageSize: Int,
    private val dataList: MutableList<*>,
    private val alwaysEnableLoadMoreIndex: Int,
    private  val items: MutableList<DslAdapterItem>?
) : (UpdateDataConfig) -> Unit {

    override fun invoke(updateData: UpdateDataConfig) {
        updateData.apply {
            updatePage = requestPage
            pageSize = requestPageSize
            updateDataList = dataList
            updateOrCreateItem = RatingItemCreateLambda()

            // A value of -1 leaves alwaysEnableLoadMore as it was.
            if (alwaysEnableLoadMoreIndex != -1) {
                // The index must fall within the current items: index 3 with 5 items gives true,
                // and index 5 gives false. A null list counts as size 0, so the result is false.
                alwaysEnableLoadMore = alwaysEnableLoadMoreIndex < (items?.size ?: 0)
            }
        }
    }
}
