/*
 * Shows a bottom popup where the user picks one of four bundled avatar images, sees it in a
 * preview and confirms it, or chooses to take a photo or open the album instead. initView builds
 * the avatar list with the initial choice flagged and loads it into the grid adapter as a single
 * page. It also hooks each grid item so a tap moves the isSelect flag and reloads the preview. The
 * grid items and the confirm button share the resourcesList entries, and confirm reads whichever
 * entry is flagged. On dismiss, onDismissListener reports whether confirm was pressed, and
 * showSelectAvatarPop creates, configures and shows the popup.
 */
package com.lorlavio.classroom.refactor.ui.popup

import android.content.Context
import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.PopSelectAvatarBinding
import com.lorlavio.classroom.refactor.core.base.BaseBottomPopupView
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.dp2px
import com.lorlavio.classroom.refactor.entity.AvatarResourcesDataInfo
import com.lorlavio.classroom.refactor.ui.dlsitem.AvatarDslItem
import com.lorlavio.classroom.utils.ImageLoader
import com.lorlavio.classroom.utils.isTablet

class SelectAvatarPop(context: Context, var selectResId: Int) : BaseBottomPopupView<PopSelectAvatarBinding>(context) {

    /**
     * Called on every tap in the grid with the tapped resource id, before anything is confirmed.
     */
    var onSelectAvatarResPreview: (resId: Int) -> Unit = {}

    /**
     * Called only from the confirm button, with the flagged resource id or -1.
     */
    var onSelectedAvatarListener: (resId: Int) -> Unit = {}

    var openAlbumListener: () -> Unit = {}

    var takePhotoListener: () -> Unit = {}

    var onDismissListener: (changedAvatar: Boolean) -> Unit = {}

    private val resourcesList = arrayListOf<AvatarResourcesDataInfo>()

    /**
     * Only the confirm button sets this, so cancel, take photo and open album all close with
     * false.
     */
    private var changedAvatar = false

    override fun getLayoutId() = R.layout.pop_select_avatar

    override fun initView() {
        initResourcesList()
        ImageLoader.loadAvatar(context, mBinding.imgPreview)
        mBinding.tvCancel.click {
            dismiss()
        }
        mBinding.rvImage.apply {
            // Four columns on tablets, three on other devices.
            applyGridLayoutManager(if (context.isTablet()) 4 else 3)
            val avatarList = resourcesList
            avatarList.find { it.resId == selectResId }?.apply {
                isSelect = true
            }
            // On the first page the adapter's existing items are cleared before the new list is
            // loaded.
            if (this.pageIndex == 1) {
                this.dslAdapter.clearItems()
                this.dslAdapter.updateAllDataItem(
                    FilterParams(
                        itemUpdateFlag = 300L
                    )
                )
            }
            this.dslAdapter.updateData {
                // With pageSize set to Int.MAX_VALUE the whole list fits in one page, and for
                // pageIndex 1 updatePage is 0.
                updatePage = (pageIndex - 1) * Int.MAX_VALUE
                pageSize = Int.MAX_VALUE
                updateDataList = avatarList
                updateOrCreateItem = { item, dataBean, itemIndex ->
                    updateOrCreateItemByClass(AvatarDslItem::class.java, item) {
                        (this as AvatarDslItem).onSelectedListener = { dataInfo ->
                            // Move the selection to the tapped avatar and preview it
                            resourcesList.find { item -> item.isSelect }?.apply {
                                this.isSelect = false
                            }
                            dataInfo.isSelect = true
                            this@apply.dslAdapter.notifyDataChanged()
                            ImageLoader.loadRes(this@apply.context, dataInfo.resId, mBinding.imgPreview)
                            onSelectAvatarResPreview.invoke(dataInfo.resId)
                        }
                    }
                }
                val alwaysEnableLoadMoreIndex = -1
                if (alwaysEnableLoadMoreIndex != -1) {
                    alwaysEnableLoadMore = alwaysEnableLoadMoreIndex < avatarList.size
                }
            }
            // The list has four entries, far below Int.MAX_VALUE, so noLoadMore is true and the
            // adapter shows its no-more state.
            noLoadMore = avatarList.size < Int.MAX_VALUE
            if (this.noLoadMore) {
                this.dslAdapter.toLoadNoMore()
            } else {
                this.dslAdapter.toLoadMoreEnd()
            }
            if (pageIndex == 1) {
                scrollToPosition(0)
            }
        }
        mBinding.tvConfirm.click {
            changedAvatar = true
            val selectRes = resourcesList.find { it.isSelect }
            // If selectResId matched none of the four and nothing was tapped, no entry is flagged
            // and -1 is passed.
            onSelectedAvatarListener.invoke(selectRes?.resId ?: -1)
            dismiss()
        }
        mBinding.tvTakePhoto.click {
            takePhotoListener.invoke()
            dismiss()
        }
        mBinding.tvOpenAlbum.click {
            openAlbumListener.invoke()
            dismiss()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // The base dismissal runs first, then the listener gets the flag set by confirm.
        onDismissListener.invoke(changedAvatar)
    }

    private fun initResourcesList() {
        // Clearing first keeps the list at four entries if initView runs again.
        resourcesList.clear()
        resourcesList.add(AvatarResourcesDataInfo(R.mipmap.ic_avatar_7, selectResId == R.mipmap.ic_avatar_7))
        resourcesList.add(AvatarResourcesDataInfo(R.mipmap.ic_avatar_8, selectResId == R.mipmap.ic_avatar_8))
        resourcesList.add(AvatarResourcesDataInfo(R.mipmap.ic_avatar_9, selectResId == R.mipmap.ic_avatar_9))
        resourcesList.add(AvatarResourcesDataInfo(R.mipmap.ic_avatar_10, selectResId == R.mipmap.ic_avatar_10))
    }
}

/**
 * 上传头像弹窗
 */
fun showSelectAvatarPop(context: Context, selectResId: Int, popup: (SelectAvatarPop.() -> Unit)) {
    val pop = SelectAvatarPop(context, selectResId)
    // The caller's block runs before showT, so listeners and settings are in place when the popup
    // is shown.
    pop.apply(popup)
    pop.showT(false, false, true, false, false, dp2px(514f))
}
