/*
 * Fills an adapter UpdateDataConfig for one page of audio comments. The page number, page size and
 * data list are copied in, and each row goes through DynamicDslItemAudioUpdateCreator.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import com.angcyo.dsladapter.data.UpdateDataConfig

class DynamicDslItemAudioUpdateConfig(
    private val requestPage: Int,
    private val requestPageSize: Int,
    private val dataList: List<Any>?,
    private val alwaysEnableLoadMoreIndex: Int,
    private val items: List<*>?,
    private val dslItem: DynamicDslItem,
    private val itemPosition: Int,
) : (UpdateDataConfig) -> Unit {

    override fun invoke(config: UpdateDataConfig) {
        config.updatePage = requestPage
        config.pageSize = requestPageSize
        config.updateDataList = dataList
        config.updateOrCreateItem = DynamicDslItemAudioUpdateCreator(dslItem, itemPosition)
        // -1 leaves alwaysEnableLoadMore as it was. Otherwise it is true only inside items: index
        // 2 with 3 items gives true, and with null items gives false.
        if (alwaysEnableLoadMoreIndex != -1) {
            config.alwaysEnableLoadMore =
                alwaysEnableLoadMoreIndex < (items?.size ?: 0)
        }
    }
}
