/*
 * Shows poster cards in a bottom popup as a horizontal carousel, with a row of share targets under
 * it. The poster list and taskPostBitmap go to ShareCardAdapter. initShareList builds six typed
 * entries, and updateAdapterData turns them into ShareTypeDslItem rows whose clicks call
 * savePoster with the entry's type. savePoster captures whichever card is centred when the target
 * is tapped, then saves it, shares it, or does both through BitmapUtils and ShareUtils. Cancel
 * dismisses the popup and runs cancelActionListener; when isQuestion is set it also finishes the
 * host Activity.
 */
package com.lorlavio.classroom.refactor.ui.popup

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.ShareTypeInfo
import com.lorlavio.classroom.databinding.PopSignDynamicShareBinding
import com.lorlavio.classroom.refactor.core.base.BaseBottomPopupView
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.toBitmapHighQuality
import com.lorlavio.classroom.refactor.core.extension.toScaledBitmapWithHeightLimit
import com.lorlavio.classroom.refactor.core.utils.ShareUtils
import com.lorlavio.classroom.refactor.entity.PosterBean
import com.lorlavio.classroom.refactor.entity.PosterConfigInfoBean
import com.lorlavio.classroom.refactor.ui.adapter.ShareCardAdapter
import com.lorlavio.classroom.refactor.ui.dlsitem.ShareTypeDslItem
import com.lorlavio.classroom.refactor.utils.BitmapUtils
import com.lorlavio.classroom.refactor.widget.XRecyclerView
import java.io.File
import kotlin.math.abs
import kotlinx.coroutines.launch

class SignDynamicSharePop(
    context: Context,
    var taskPostBitmap: Bitmap?,
    var list: List<PosterBean>,
    var info: PosterConfigInfoBean,
    var isQuestion: Boolean=false,
) : BaseBottomPopupView<PopSignDynamicShareBinding>(context) {
    var file: File? = null

    override fun getLayoutId(): Int {
        return R.layout.pop_sign_dynamic_share
    }

    /**
     * Runs after dismiss when cancel is tapped; the default does nothing, so callers may leave it
     * unset.
     */
    var cancelActionListener: () -> Unit = {}

    override fun initView() {

        mBinding.rvSharePlatform.apply {
            applyLinearLayoutManager(RecyclerView.HORIZONTAL)
            val shareTypeInfoList = initShareList()
            updateAdapterData(this@apply, shareTypeInfoList)
        }

        mBinding.dsvScrollView.apply {
            adapter = ShareCardAdapter(taskPostBitmap, list, this@SignDynamicSharePop)
            // Asks the carousel to keep up to list.size cards laid out beyond the visible area, so
            // neighbouring cards can show.
            setOffscreenItems(list.size)
            setSlideOnFling(true)
            setPadding(16, 0, 50, 0)
            // With clipping off in both places, neighbouring cards that are scaled, moved or
            // raised can draw into the padding instead of being cut off.
            clipToPadding =false
            clipChildren =false
            // Cards shrink, fade and slide behind the centred one as they move away from it
            setItemTransformer { view, position ->
                val factor = 1f - abs(position)
                // Worked values: position 0 gives scale 1, alpha 1 and Z 20. Position 1 gives
                // scale 0.9, alpha 0.75, translationX -18 and Z 0. Position 2 makes factor -1, so
                // scale 0.8 and alpha 0.5.
                val scale = 0.1f * factor + 0.9f
                view.scaleX = scale
                view.scaleY = scale
                view.translationX = -position * 18
                view.translationZ = 20f * factor
                view.alpha = factor * 0.25f + 0.75f
            }
        }

        mBinding.tvCancel.click {
            dismiss()
            cancelActionListener()
            if (isQuestion) {
                (context as Activity).finish()
            }

        }

    }



    /**
     * 初始化分享列表数据
     */
    private fun initShareList(): ArrayList<ShareTypeInfo> {
        // These type numbers drive savePoster: 1 only saves, 2 and 3 save and then share the
        // gallery uri, and the rest share the bitmap directly.
        return arrayListOf<ShareTypeInfo>().apply {
            add(ShareTypeInfo( "保存", 1))
            add(ShareTypeInfo( "微信", 2))
            add(ShareTypeInfo( "朋友圈", 3))
            add(ShareTypeInfo( "QQ", 4))
            add(ShareTypeInfo( "QQ空间", 5))
            add(ShareTypeInfo( "抖音", 6))

        }
    }

    private fun updateAdapterData(
        xRecyclerView: XRecyclerView,
        shareTypeInfoList: List<ShareTypeInfo>,
        alwaysEnableLoadMoreIndex: Int = -1
    ) {
        xRecyclerView.apply {


            // On the first page, old items are cleared so the new list replaces any earlier rows.
            if (pageIndex == 1) {
                dslAdapter.clearItems()
                dslAdapter.updateAllDataItem(FilterParams(shakeDelay = 300L))
            }

            dslAdapter.updateData {
                // With pageSize Int.MAX_VALUE, page 1 gives updatePage 0, so the whole list counts
                // as one page.
                updatePage = (pageIndex - 1) * Int.MAX_VALUE
                pageSize = Int.MAX_VALUE
                updateDataList = shareTypeInfoList
                // Reuses the old item when it is already a ShareTypeDslItem, otherwise creates
                // one; either way its click sends the entry's type to savePoster.
                updateOrCreateItem = { oldItem, data, index ->
                    updateOrCreateItemByClass(ShareTypeDslItem::class.java, oldItem) {
                        (this as ShareTypeDslItem).itemClickListener = {
                            savePoster(it.type)

                        }
                    }
                }

                // The default of -1 leaves alwaysEnableLoadMore as the adapter had it; initView
                // uses the default.
                if (alwaysEnableLoadMoreIndex != -1) {
                    alwaysEnableLoadMore = alwaysEnableLoadMoreIndex < shareTypeInfoList.size
                }
            }

            // For the six share entries this is true, so the adapter is put into the no-more
            // state.
            noLoadMore = shareTypeInfoList.size < Int.MAX_VALUE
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


    /**
     * Looks up the view of the centred card; if the layout manager or that view is missing,
     * nothing is saved or shared.
     */
    fun savePoster(type: Int) {
        val layoutManager = mBinding.dsvScrollView.layoutManager
        val currentItem = mBinding.dsvScrollView.currentItem

        layoutManager?.let {
            val view = it.findViewByPosition(currentItem)
            view?.let { v ->
                val bitmap = v.toScaledBitmapWithHeightLimit()
                when (type) {
                    2, 3 -> {
                        val sourceBitmap = v.toBitmapHighQuality(2f, 0); // 转换为高质量Bitmap
                        val finalBitmap = BitmapUtils.cropRoundedCornersToRect(sourceBitmap, 0.7f, 24, 0);
                        // Sharing waits for the gallery save to hand back a uri, then runs
                        // ShareUtils.share in the popup's lifecycleScope.
                        BitmapUtils.saveBitmapToGallery(context, finalBitmap, false) { uri ->
                            lifecycleScope.launch {
                                ShareUtils.share(type, info, context as Activity, uri, bitmap)
                            }


                        }
                    }

                    1 -> {
                        val sourceBitmap = v.toBitmapHighQuality(2f, 0); // 转换为高质量Bitmap
                        val finalBitmap = BitmapUtils.cropRoundedCornersToRect(sourceBitmap, 0.7f, 24, 0);
                        // Type 1 saves the cropped capture to the gallery and shares nothing.
                        BitmapUtils.saveBitmapToGallery(context, finalBitmap)
                    }

                    else -> {
                        val sourceBitmap = v.toBitmapHighQuality(2f, 0); // 转换为高质量Bitmap
                        val finalBitmap = BitmapUtils.cropRoundedCornersToRect(sourceBitmap, 0.7f, 24, 0);

                        lifecycleScope.launch {
                            // For the remaining types no uri exists, so null is passed along with
                            // the cropped full-quality bitmap.
                            ShareUtils.share(type, info, context as Activity, null, finalBitmap)
                        }
                    }
                }
            }



        }
    }

}
