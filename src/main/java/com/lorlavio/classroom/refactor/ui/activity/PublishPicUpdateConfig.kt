/*
 * Configures one paged refresh of the publish-picture list by setting the page, page size and
 * data, and by supplying a factory that reuses or creates PublishPicDslItem rows. Each row gets
 * two callbacks. Preview opens an image viewer over the activity's picList. Delete asks for
 * confirmation, then removes the row and its path, and collapses the list once no path-backed rows
 * remain. Load-more is forced on or off only when a real index is given.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.angcyo.dsladapter.data.UpdateDataConfig
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.angcyo.dsladapter.isListEmpty
import com.lorlavio.classroom.popup.ImageViewerPopup
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.ui.dlsitem.PublishPicDslItem
import com.lorlavio.classroom.refactor.ui.popup.CommonConfirmPop
import com.lorlavio.classroom.refactor.widget.XRecyclerView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

internal class PublishPicUpdateConfig(
    val requestPage: Int,
    val requestPageSize: Int,
    val dataList: List<Any>,
    val alwaysEnableLoadMoreIndex: Int,
    val items: MutableList<Any>?,
    private val activity: PublishDynamicActivity,
    private val recyclerView: XRecyclerView
) : (UpdateDataConfig) -> Unit {
    override fun invoke(it: UpdateDataConfig) {
        it.updatePage = requestPage
        it.pageSize = requestPageSize
        it.updateDataList = dataList
        //更新或者创建新的Item
        it.updateOrCreateItem = { oldItem, data, index ->
            updateOrCreateItemByClass(PublishPicDslItem::class.java, oldItem) {
                // The adapter position is used directly as an index into activity.picList, so row
                // order must match picList order.
                previewImage = { _, positon ->
                    XPopup.Builder(activity)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .hasNavigationBar(false)
                        .asCustom(
                            ImageViewerPopup(
                                activity,
                                activity.picList,
                                positon,
                                PicPermissionAction(activity)
                            )
                        )
                        .show()
                }
                deleteAction = { path, adapterItem ->
                    CommonConfirmPop(activity, "要删除这张照片吗？", "", "取消", "确定").apply {
                        // This runs only on the right-hand confirm button. The row is removed
                        // before the path is dropped from picList and the record alpha is
                        // refreshed.
                        rightListener = {
                            //删除当前的item
                            recyclerView.removeItem(adapterItem)
                            this@PublishPicUpdateConfig.activity.picList.remove(path)
                            this@PublishPicUpdateConfig.activity.setPicRecordAlpha()
                            if (this@PublishPicUpdateConfig.activity.mBinding.rvPic.dslAdapter.getDataList(true)
                                    .mapNotNull {
                                        // Only rows whose data is a String path are counted, so
                                        // any other rows do not keep the list visible.
                                        if (it.itemData is String) {
                                            it.itemData as String
                                        } else {
                                            null
                                        }
                                    }.isListEmpty()
                            ) {
                                // This branch runs after the last picture is deleted: the
                                // container is switched, the list is hidden and the submit button
                                // state is recomputed.
                                this@PublishPicUpdateConfig.activity.setRvContainerVisible()
                                this@PublishPicUpdateConfig.activity.mBinding.rvPic.makeGone()
                                //取消按钮高亮取消
                                this@PublishPicUpdateConfig.activity.setSubmitButtonEnable()
                            }
                        }
                    }.showT(true, true)
                }
            }
        }

        val index = alwaysEnableLoadMoreIndex

        // -1 leaves alwaysEnableLoadMore unchanged. Otherwise, for example, index 3 with 5 items
        // gives true, and null items count as size 0, giving false.
        if (index != -1) {
            it.alwaysEnableLoadMore = index < (items?.size ?: 0)
        }
    }


}
