/*
 * A bottom popup that shows a share poster: it fills its layout with the passed bitmap, the user
 * and task text, a rounded task image and a generated QR code, then lists share targets in a
 * horizontal row. Tapping a target renders the root layout to a bitmap, crops it with rounded
 * corners, and either saves it to the gallery or hands it to ShareUtils. Sharing runs in
 * lifecycleScope coroutines and casts the context to Activity, so the popup must be built with an
 * Activity context.
 */
package com.lorlavio.classroom.refactor.ui.popup

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.ShareTypeInfo
import com.lorlavio.classroom.databinding.PopDynamicShareBinding
import com.lorlavio.classroom.refactor.core.base.BaseBottomPopupView
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.toBitmapHighQuality
import com.lorlavio.classroom.refactor.core.utils.ShareUtils
import com.lorlavio.classroom.refactor.entity.PosterConfigInfoBean
import com.lorlavio.classroom.refactor.request.DynamicShareInfoBean
import com.lorlavio.classroom.refactor.ui.dlsitem.ShareTypeDslItem
import com.lorlavio.classroom.refactor.utils.BitmapUtils
import com.lorlavio.classroom.refactor.utils.QrCodeGenerator
import com.lorlavio.classroom.utils.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * shareBean supplies the displayed text and task picture, info is passed through to ShareUtils,
 * and bitmap is the poster image shown at the top.
 */
class DynamicSharePop(context: Context, var shareBean: DynamicShareInfoBean, var info: PosterConfigInfoBean, var bitmap: Bitmap) :
    BaseBottomPopupView<PopDynamicShareBinding>( context) {

    override fun getLayoutId(): Int {
        return R.layout.pop_dynamic_share
    }

    override fun initView() {
        // Sets the poster image and its aspect ratio before the text fields, so the image area
        // takes the bitmap's proportions.
        setBitmapAndMatchRatio(mBinding.imgShareDynamic, bitmap)

        mBinding.run {
            tvCancel.click { dismiss() }

            tvUserName.text = shareBean.appUserName

            tvTaskNum.text = "第${shareBean.themeClockDay}天打卡 | 第${shareBean.themeClockTaskNum}个任务"

            tvTaskName.text = shareBean.clockPlanName

            tvJoinCount.text = "${shareBean.joinUserNum}人在这里打卡学习"

            val rvSharePlatform = mBinding.rvSharePlatform

            rvSharePlatform.applyLinearLayoutManager(RecyclerView.HORIZONTAL)
            val list = initShareList()
            rvSharePlatform.append<ShareTypeDslItem>(list, Int.MAX_VALUE) {
                // Each item click forwards that item's type code to savePoster.
                itemClickListener = { info ->
                    savePoster(info.type)
                }
            }

            // A null picUrl is passed as an empty string rather than skipped.
            ImageLoader.loadRadius(
                context,
                shareBean.picUrl ?: "",
                imgTask,
                resources.getDimensionPixelSize(R.dimen.dp_6)
            )

            loadQrIntoImageView(this@DynamicSharePop,imgQr, "https://share.example/")
        }
    }

    /**
     * Codes 1 to 6 are the values savePoster branches on: 1 only saves, 2 and 3 save first and
     * share with the saved uri, and 4 to 6 share the bitmap directly with a null uri.
     */
    private fun initShareList(): ArrayList<ShareTypeInfo> {
        val list = ArrayList<ShareTypeInfo>()
        list.add(ShareTypeInfo("保存", 1))
        list.add(ShareTypeInfo("微信", 2))
        list.add(ShareTypeInfo("朋友圈", 3))
        list.add(ShareTypeInfo("QQ", 4))
        list.add(ShareTypeInfo("QQ空间", 5))
        list.add(ShareTypeInfo("抖音", 6))
        return list
    }

    fun savePoster(type: Int) {
        // Renders the whole csRoot layout at twice its size, so the captured poster includes the
        // texts, task image and QR code.
        val croppedBitmap: Bitmap = mBinding.csRoot.toBitmapHighQuality(2f, 0)

        // The rounded bitmap, not the raw capture, is what every branch saves or shares.
        val roundedBitmap = BitmapUtils.cropRoundedCornersToRect(croppedBitmap, 0.7f, 24)

        // 保存图片到本地
        if (type == 1) {
            // 保存到相册
            BitmapUtils.saveBitmapToGallery(context, roundedBitmap, true)
            return
        } else if (type == 2 || type == 3) {
            // 微信 or 朋友圈： 先保存到相册再分享
            BitmapUtils.saveBitmapToGallery(context, roundedBitmap, false) { uri ->
                lifecycleScope.launch {
                    // Runs only after the gallery save calls back with a uri; lifecycleScope
                    // cancels it if the popup's lifecycle is destroyed first.
                    ShareUtils.share(type, info, context as Activity,uri, roundedBitmap)
                }
            }
            return
        } else {
            // 直接分享
            lifecycleScope.launch {
                ShareUtils.share(type,info,  context as Activity,null,  roundedBitmap)
            }
        }
    }

    /**
     * For an 800x600 bitmap the ratio becomes "800:600", so a view with a 0dp side under
     * ConstraintLayout sizes itself to 4:3; with other layout params only the image is set.
     */
    private fun setBitmapAndMatchRatio(imageView: ImageView, bm: Bitmap) {
        // 1. 设置图片
        imageView.setImageBitmap(bm)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER // 保留全图

        // 2. 获取图片宽高
        val imgWidth = bm.width
        val imgHeight = bm.height

        // 3. 校验宽高有效性
        if (imgWidth <= 0 || imgHeight <= 0) return

        // 4. 给 ImageView 设置宽高比（核心逻辑）
        val layoutParams = imageView.layoutParams
        if (layoutParams is ConstraintLayout.LayoutParams) {
        // 关键：dimensionRatio = "宽:高" → 宽高比 = 图片宽/图片高
            layoutParams.dimensionRatio = "$imgWidth:$imgHeight" // 直接传整数比（如 800:600）
            // Assigning the params back makes the view lay out again with the new ratio.
            imageView.layoutParams = layoutParams // 重新赋值生效
        }
    }

    /**
     * 自动生成二维码并显示到ImageView
     * @param lifecycleOwner 生命周期所有者
     * @param imageView 展示二维码的控件
     * @param content 需要生成二维码的内容
     */
    private fun loadQrIntoImageView(
        lifecycleOwner: LifecycleOwner,
        imageView: ImageView,
        content: String
    ) {
        // 使用生命周期协程，页面销毁自动取消
        lifecycleOwner.lifecycleScope.launchWhenStarted {
            // 后台线程生成二维码（不卡主线程）
            val qrBitmap = withContext(Dispatchers.Default) {
                // Generation runs on the Default dispatcher, and setImageBitmap runs after
                // withContext returns on lifecycleScope's main dispatcher; launchWhenStarted holds
                // the block while the owner is below STARTED.
                QrCodeGenerator.generateSafe(
                    content = content,
                    config = QrCodeGenerator.Config( // 自定义样式或直接用默认
                        sizePx = 29,
                        marginModules = 0,
                        backgroundColor = -1,
                        paddingPx = 4,
                        cornerRadiusPx = 4f,
                        cardBackgroundColor = -1,
                        clipOutsideCornerToTransparent = false,
                    )
                )
            }
            // 主线程更新UI
            imageView.setImageBitmap(qrBitmap)
        }


    }
}
