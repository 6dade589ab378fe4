/*
 * Builds a bottom popup that renders an achievement certificate as either a horizontal or a
 * vertical card, and lets the user save or share an image of it. showUnlockAchievementPop
 * constructs the popup, hands it to the caller and shows it. initView fills the chosen card from
 * the bean through setData, which also records orientationType, and queues two resize passes that
 * fit each card to the screen and scale its text, margins and fixed sizes. share takes a type code
 * from initShareList plus a captured bitmap, and either saves it to the gallery or forwards it to
 * the share extensions, which run in the popup's lifecycleScope.
 */
package com.lorlavio.classroom.refactor.ui.popup

import android.content.Context
import com.blankj.utilcode.util.ScreenUtils
import com.lorlavio.classroom.refactor.entity.AchievementInfoBean
import com.lorlavio.classroom.refactor.entity.PosterConfigInfoBean
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.TypedValue
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.ShareTypeInfo
import com.lorlavio.classroom.databinding.PopUnlockAchievementBinding
import com.lorlavio.classroom.refactor.core.base.BaseBottomPopupView
import com.lorlavio.classroom.refactor.ui.dlsitem.ShareTypeDslItem
import com.lorlavio.classroom.refactor.core.extension.isHtmlText
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeInVisible
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.setCompeteHtmlWithBg
import com.lorlavio.classroom.refactor.core.extension.setLayoutLayoutParams
import com.lorlavio.classroom.refactor.core.extension.unGone
import com.lorlavio.classroom.refactor.core.extension.unInVisible
import com.lorlavio.classroom.refactor.entity.StatItem
import com.lorlavio.classroom.refactor.utils.BitmapUtils
import com.lorlavio.classroom.refactor.utils.DateUtils
import com.lorlavio.classroom.utils.ImageLoader
import com.lorlavio.classroom.utils.isTablet
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Order is fixed: the popup is built, passed to the popup callback so the caller can configure or
 * keep it, and only then shown with its height capped at the full screen height.
 */
fun showUnlockAchievementPop(
    context: Context,
    bean: AchievementInfoBean,
    info: PosterConfigInfoBean,
    popup: (UnlockAchievementPop) -> Unit
) {
    val pop = UnlockAchievementPop(context, bean, info)
    popup(pop)
    pop.showT(maxHeight = ScreenUtils.getScreenHeight())
}

/**
 * bean drives every visible field through setData, while info is only passed on to ShareUtils by
 * the share extensions.
 */
class UnlockAchievementPop(
    context: Context,
    var bean: AchievementInfoBean,
    var info: PosterConfigInfoBean,
) : BaseBottomPopupView<PopUnlockAchievementBinding>(context) {

    /**
     * 0 means the horizontal card and any other value the vertical one. setData copies
     * bgOrientation here, using 0 when it is absent, and ShareTypeClickListener reads this value
     * to pick which card to capture.
     */
    var orientationType = 0

    override fun initView() {
        // post defers both resize passes to the main thread's queue, so they run after setData and
        // after initView returns. Both cards are resized, even though setData hides one of them.
        mBinding.root.post {
            adjustHorizontalHeight()
            adjustHVerticalHeight()
        }
        setData(bean)
        mBinding.tvCancel.click { dismiss() }
        // Share options sit in a single horizontal row; the list is the six fixed entries from
        // initShareList, appended with an empty item configuration block.
        mBinding.rvSharePlatform.apply {
            applyLinearLayoutManager(LinearLayoutManager.HORIZONTAL)
            val list = initShareList()
            // 分页追加数据，并处理加载更多状态
            append<ShareTypeDslItem>(list) {
            }
        }
    }

    /**
     * Stat entries for the vertical card's panel. Only the vertical branch of setData adds to this
     * list, and the whole list is handed to llVerticalSignContent.setStats; nothing in this class
     * removes entries.
     */
    val stats = arrayListOf<StatItem>()

    /**
     * Fills exactly one of the two cards. The horizontal branch runs only when bgOrientation
     * equals 0; any other value, null included, fills and shows the vertical card. Both branches
     * read the same previewData fields into different views, so a new field usually has to be
     * added twice.
     */
    private fun setData(bean: AchievementInfoBean) {
        mBinding.tvAchievementCount.text = "${bean.previewData?.achieveUserNum}"
        orientationType = bean.previewData?.bgOrientation ?: 0
        if (bean.previewData?.bgOrientation == 0) {
            mBinding.tvTopTitle.text = bean.previewData?.title
            mBinding.csVertical.makeGone()
            mBinding.csHorizontal.makeVisible()
            mBinding.imgHorizontal.apply {
                // The horizontal background loads through Glide directly; a null bgUrl is passed
                // on as an empty string.
                Glide.with(context).load(bean.previewData?.bgUrl ?: "").into(this)
            }

            // With no userInfoConfigs, both the avatar frame and the name are made invisible.
            // Otherwise each one follows whether the config contains its own key, 'avatar' or
            // 'nickname'.
            if (bean.previewData?.userInfoConfigs.isNullOrEmpty()) {
                mBinding.llAvatar.makeInVisible()
                mBinding.tvUserName.makeInVisible()
            } else {
                mBinding.llAvatar.unInVisible(bean.previewData?.userInfoConfigs?.contains("avatar") == true)
                mBinding.tvUserName.unInVisible(bean.previewData?.userInfoConfigs?.contains("nickname") == true)
            }
            val userAvatar = bean.previewData?.userAvatar
            mBinding.userAvatar.apply {
                // A remote avatar is recognised by its 'http' prefix, which also covers https, and
                // is drawn as a circle with ic_default_avatar as the placeholder. Any other value
                // is matched against the bundled file names below, and anything unmatched, null
                // included, falls back to loadAvatar.
                if (userAvatar != null && userAvatar.startsWith("http")) {
                    ImageLoader.loadCircle(context, bean.previewData?.userAvatar ?: "", this, R.drawable.ic_default_avatar)
                } else {
                    // 设置默认小黑板头像
                    when (bean.previewData?.userAvatar) {
                        "ic_avatar_1.png" -> ImageLoader.loadRes(context, R.mipmap.ic_avatar_1, this)
                        "ic_avatar_2.png" -> ImageLoader.loadRes(context, R.mipmap.ic_avatar_2, this)
                        "ic_avatar_3.png" -> ImageLoader.loadRes(context, R.mipmap.ic_avatar_3, this)
                        "ic_avatar_4.png" -> ImageLoader.loadRes(context, R.mipmap.ic_avatar_4, this)
                        "ic_avatar_5.png" -> ImageLoader.loadRes(context, R.mipmap.ic_avatar_5, this)
                        "ic_avatar_7.png" -> ImageLoader.loadRes(context, R.mipmap.ic_avatar_7, this)
                        "ic_avatar_8.png" -> ImageLoader.loadRes(context, R.mipmap.ic_avatar_8, this)
                        "ic_avatar_9.png" -> ImageLoader.loadRes(context, R.mipmap.ic_avatar_9, this)
                        "ic_avatar_10.png" -> ImageLoader.loadRes(context, R.mipmap.ic_avatar_10, this)
                        else -> ImageLoader.loadAvatar(context, this)
                    }
                }
            }

            mBinding.tvUserName.text = bean.previewData?.userNickname
            mBinding.tvComplete.apply {
                // Text that isHtmlText accepts is rendered through setCompeteHtmlWithBg, and plain
                // text is set as is. The encourageText handling below makes the same choice.
                if (isHtmlText(bean.previewData?.competeText)){
                    setCompeteHtmlWithBg(bean.previewData?.competeText)
                }else{
                    text = bean.previewData?.competeText
                }
            }
            // The plan name is written only when clockNameVisible is true. Otherwise the view is
            // made invisible and keeps whatever text it already had.
            if (bean.previewData?.clockNameVisible == true) {
                mBinding.tvClockPlanName.makeVisible()
                mBinding.tvClockPlanName.text = bean.previewData?.clockPlanName
            } else {
                mBinding.tvClockPlanName.makeInVisible()
            }

            // The whole stats panel is gone when dataConfigs is null or empty, so the per-stat
            // branches below only matter when it is present.
            mBinding.llSignContent.unGone(!bean.previewData?.dataConfigs.isNullOrEmpty())
            // dataConfigs is a comma-separated key list, and its entries are compared exactly,
            // without trimming. So 'continuous_days,completed_tasks' shows those two columns,
            // while ' completed_tasks' with a leading space would match nothing.
            val haveList = arrayListOf<String?>()
            if (!bean.previewData?.dataConfigs.isNullOrEmpty()) {
                val list = bean.previewData?.dataConfigs
                if (list!!.contains(",")) {
                    haveList.addAll(list.split(","))
                } else {
                    haveList.add(list)
                }
            }
            // Each known key switches one stat column between visible and gone. A null value
            // prints as the text null through toString.
            if (haveList.contains("continuous_days")) {
                mBinding.llContinuousDays.makeVisible()
                mBinding.tvContinuousDays.text = bean.previewData?.continuousDays.toString()
            } else {
                mBinding.llContinuousDays.makeGone()
            }
            if (haveList.contains("total_clock_days")) {
                mBinding.llAccumulation.makeVisible()
                mBinding.tvAccumulation.text = bean.previewData?.clockDays.toString()
            } else {
                mBinding.llAccumulation.makeGone()
            }
            if (haveList.contains("max_continuous_days")) {
                mBinding.llMaxContinuousDays.makeVisible()
                mBinding.tvMaxContinuousDays.text =
                    bean.previewData?.maxContinuousDays.toString()
            } else {
                mBinding.llMaxContinuousDays.makeGone()
            }
            if (haveList.contains("completed_tasks")) {
                mBinding.llCompleteTask.makeVisible()
                mBinding.tvCompletedTasks.text = bean.previewData?.completedTasks.toString()
            } else {
                mBinding.llCompleteTask.makeGone()
            }
            if (haveList.contains("total_study_duration")) {
                mBinding.llAccumulateDuration.makeVisible()
                mBinding.tvTotalStudyDuration.text =
                    bean.previewData?.totalStudyDuration.toString()
            } else {
                mBinding.llAccumulateDuration.makeGone()
            }
            if (isHtmlText(bean.previewData?.encourageText)){
                mBinding.tvEncourage.setCompeteHtmlWithBg(bean.previewData?.encourageText)
            }else{
                mBinding.tvEncourage.text = bean.previewData?.encourageText
            }
            // The certificate number shows only when certNoType is not 3 and a number exists;
            // every other combination makes tvNum gone.
            if (bean.previewData?.certNoType != 3) {
                if (bean.previewData?.certificateNumber == null) {
                    mBinding.tvNum.makeGone()
                } else {
                    mBinding.tvNum.makeVisible()
                }
            } else {
                mBinding.tvNum.makeGone()
            }
            // QR block visibility follows qrcodeVisible, but the QR image below is still generated
            // whenever qrcodeLinkUrl is non-empty.
            if (bean.previewData?.qrcodeVisible == true) {
                mBinding.llQr.makeVisible()
            } else {
                mBinding.llQr.makeInVisible()
            }
            // The template would print null for a missing number, but in that case the branches
            // above have already made tvNum gone.
            mBinding.tvNum.text = "证书编号：${bean.previewData?.certificateNumber}"
            mBinding.tvShare.text = bean.previewData?.shareText
            mBinding.tvAuthority.text = bean.previewData?.issuingAuthorityName
            if (bean.previewData?.issueTimeVisible == true) {
                mBinding.tvTime.makeVisible()
                mBinding.tvTime.text = DateUtils.formatDateCN(bean.previewData?.issueDate ?: "")

            } else {
                mBinding.tvTime.makeInVisible()
            }
            ImageLoader.load(
                context,
                bean.previewData?.certSealUrl ?: "", mBinding.imgHorizontalCertSeal
            )
            // This resolves to the member overload that takes a LifecycleOwner first, with this
            // popup as the owner. The bitmap is encoded once at the unscaled share_h_dp_29 pixel
            // size and is not re-encoded when adjustHorizontalHeight later resizes the image view
            // on tablets.
            loadQrIntoImageView(this, mBinding.imgHorizontalQr, bean.previewData?.qrcodeLinkUrl?:"",resources.getDimensionPixelSize(R.dimen.share_h_dp_29))

        } else {
            // Vertical branch: the same fields as above but in different views, with the stats
            // shown through a StatItem list instead of fixed columns.
            mBinding.tvVerticalTopTitle.text = bean.previewData?.title
            mBinding.csVertical.makeVisible()
            mBinding.csHorizontal.makeGone()
            mBinding.imgVertical.apply {
                // The vertical background loads through ImageLoader rather than Glide.
                ImageLoader.load(context, bean.previewData?.bgUrl ?: "", this)
            }


            if (bean.previewData?.userInfoConfigs.isNullOrEmpty()) {
                mBinding.llVerticalAvatar.makeInVisible()
                mBinding.tvVerticalUserName.makeInVisible()
            } else {
                mBinding.llVerticalAvatar.unInVisible(bean.previewData?.userInfoConfigs?.contains("avatar") == true)
                mBinding.tvVerticalUserName.unInVisible(bean.previewData?.userInfoConfigs?.contains("nickname") == true)
            }
            val userAvatar = bean.previewData?.userAvatar
            mBinding.userVerticalAvatar.apply {
                if (userAvatar != null && userAvatar.startsWith("http")) {
                    ImageLoader.loadCircle(context, bean.previewData?.userAvatar ?: "", this, R.drawable.ic_default_avatar)
                } else {
                    // 设置默认小黑板头像
                    when (bean.previewData?.userAvatar) {
                        "ic_avatar_1.png" -> ImageLoader.loadRes(context, R.mipmap.ic_avatar_1, this)
                        "ic_avatar_2.png" -> ImageLoader.loadRes(context, R.mipmap.ic_avatar_2, this)
                        "ic_avatar_3.png" -> ImageLoader.loadRes(context, R.mipmap.ic_avatar_3, this)
                        "ic_avatar_4.png" -> ImageLoader.loadRes(context, R.mipmap.ic_avatar_4, this)
                        "ic_avatar_5.png" -> ImageLoader.loadRes(context, R.mipmap.ic_avatar_5, this)
                        "ic_avatar_7.png" -> ImageLoader.loadRes(context, R.mipmap.ic_avatar_7, this)
                        "ic_avatar_8.png" -> ImageLoader.loadRes(context, R.mipmap.ic_avatar_8, this)
                        "ic_avatar_9.png" -> ImageLoader.loadRes(context, R.mipmap.ic_avatar_9, this)
                        "ic_avatar_10.png" -> ImageLoader.loadRes(context, R.mipmap.ic_avatar_10, this)
                        else -> ImageLoader.loadAvatar(context, this)
                    }
                }
            }
            mBinding.tvVerticalUserName.text = bean.previewData?.userNickname
            mBinding.tvVerticalComplete.apply {
                maxLines = 1 // 强制单行
                ellipsize = TextUtils.TruncateAt.END // 省略号放在末尾
                if (isHtmlText(bean.previewData?.competeText)){
                    setCompeteHtmlWithBg(bean.previewData?.competeText)
                }else{
                    text = bean.previewData?.competeText
                }
            }

            if (bean.previewData?.clockNameVisible == true) {
                mBinding.tvVerticalClockPlanName.makeVisible()
                mBinding.tvVerticalClockPlanName.text = bean.previewData?.clockPlanName
            } else {
                mBinding.tvVerticalClockPlanName.makeInVisible()
            }
            // Parses dataConfigs the same way as the horizontal branch, with exact matching and no
            // trimming.
            val haveList = arrayListOf<String?>()
            if (!bean.previewData?.dataConfigs.isNullOrEmpty()) {
                val list = bean.previewData?.dataConfigs
                if (list!!.contains(",")) {
                    haveList.addAll(list.split(","))
                } else {
                    haveList.add(list)
                }
            }
            if (haveList.contains("continuous_days")) {
                // Items are added in this fixed code order, whatever order the keys have in
                // dataConfigs, and null values show as 0. For example,
                // 'completed_tasks,continuous_days' yields continuous days first, then completed
                // tasks.
                stats.add(StatItem(bean.previewData?.continuousDays ?: 0,"连续打卡(天)"))
            }
            if (haveList.contains("total_clock_days")) {
                stats.add(StatItem(bean.previewData?.clockDays?:0,"累计打卡(天)"))
            }
            if (haveList.contains("max_continuous_days")) {
                stats.add(StatItem(bean.previewData?.maxContinuousDays?:0,"最多连续(天)"))
            }
            if (haveList.contains("completed_tasks")) {
                stats.add(StatItem(bean.previewData?.completedTasks?:0,"完成任务(个)"))
            }
            if (haveList.contains("total_study_duration")) {
                stats.add(StatItem(bean.previewData?.totalStudyDuration?:0,"累计学习(分钟)"))
            }
            // setStats receives the whole field list, including any entries added by an earlier
            // call.
            mBinding.llVerticalSignContent.setStats(stats)


            if (isHtmlText(bean.previewData?.encourageText)){
                mBinding.tvVerticalComment.setCompeteHtmlWithBg(bean.previewData?.encourageText)

            }else{
                mBinding.tvVerticalComment.text = bean.previewData?.encourageText
            }
            // Same certificate-number rule as the horizontal card: it is shown only when
            // certNoType is not 3 and a number exists.
            if (bean.previewData?.certNoType != 3) {
                if (bean.previewData?.certificateNumber == null) {
                    mBinding.tvVerticalNum.makeGone()
                } else {
                    mBinding.tvVerticalNum.makeVisible()
                }
            } else {
                mBinding.tvVerticalNum.makeGone()
            }
            if (bean.previewData?.qrcodeVisible == true) {
                mBinding.llVertivalQr.makeVisible()
            } else {
                mBinding.llVertivalQr.makeInVisible()
            }
            mBinding.tvVerticalNum.text = "证书编号：${bean.previewData?.certificateNumber}"
            mBinding.tvShareVertica.text = bean.previewData?.shareText
            mBinding.tvVerticalAuth.text = bean.previewData?.issuingAuthorityName
            if (bean.previewData?.issueTimeVisible == true) {
                mBinding.tvVerticalTime.makeVisible()
                mBinding.tvVerticalTime.text = DateUtils.formatDateCN(bean.previewData?.issueDate ?: "")
            } else {
                mBinding.tvVerticalTime.makeInVisible()
            }
            // Unlike the horizontal card, the vertical seal is loaded through loadCircle.
            ImageLoader.loadCircle(
                context,
                bean.previewData?.certSealUrl ?: "", mBinding.imgVerticalCertSeal
            )
            // The vertical QR is encoded at dp_29 pixels rather than share_h_dp_29. An empty link
            // leaves the image unset.
            loadQrIntoImageView(this, mBinding.imgVerticalQr, bean.previewData?.qrcodeLinkUrl?:"",resources.getDimensionPixelSize(R.dimen.dp_29))
        }
    }

    /**
     * Sizes the horizontal card to fill the height left between the share row and the QR area
     * while keeping the width-to-height ratio maxHeight : minHeight. It then scales every child's
     * text size, margins and fixed sizes by how much the card grew over that base.
     */
    private fun adjustHorizontalHeight() {
        val screenHeight = ScreenUtils.getScreenHeight()
        val screenWidth = ScreenUtils.getScreenWidth()

        // minHeight acts as the design height and maxHeight as the design width; their ratio is
        // kept through every resize below.
        val minHeight = resources.getDimensionPixelSize(R.dimen.dp_249)  // 最小可用高度
        val maxHeight = resources.getDimensionPixelSize(R.dimen.dp_355)  // 最大高度根据设计稿

        // 关键控件高度定义
        val topShareViewHeight = resources.getDimensionPixelSize(R.dimen.dp_408)
        val bottomQrViewHeight = resources.getDimensionPixelSize(R.dimen.dp_103)
        val clockViewPadding = resources.getDimensionPixelSize(R.dimen.dp_28)
        val contentPaddingHorizontal = resources.getDimensionPixelSize(R.dimen.dp_20)

        // 计算可用高度
        var availableHeight = screenHeight - topShareViewHeight - bottomQrViewHeight + clockViewPadding
        // The clamp means a short screen, where the subtraction comes out small or negative, still
        // yields a card at least minHeight tall before the width check.
        availableHeight = availableHeight.coerceAtLeast(minHeight)

        // 计算等比例宽度
        var targetHeight = availableHeight
        // Worked example with minHeight 500 and maxHeight 700 px: an availableHeight of 600 gives
        // targetWidth = 600 × 700 / 500 = 840.
        var targetWidth = (targetHeight * maxHeight.toFloat() / minHeight.toFloat()).roundToInt()

        // 预估左右padding总宽度
        val horizontalPaddingWidth = contentPaddingHorizontal

        // Width overflow wins over height: the width is pinned to the screen width minus
        // contentPaddingHorizontal, and the height is recomputed from the same ratio, so this step
        // can leave targetHeight below minHeight. With an 800 px screen and 40 px padding, 840
        // becomes 760 and the height becomes 760 × 500 / 700 ≈ 543.
        if (targetWidth> screenWidth - horizontalPaddingWidth) {
            // 宽度超限 → 缩放高度，保证真实高度不超出屏幕可用范围
            targetWidth = screenWidth - horizontalPaddingWidth
            targetHeight = (targetWidth * minHeight.toFloat() / maxHeight.toFloat()).roundToInt()
        }

        // 动态设置控件大小
        val params = mBinding.csHorizontal.layoutParams as ConstraintLayout.LayoutParams
        // The cast requires csHorizontal to sit in a ConstraintLayout; any other parent throws
        // ClassCastException here.
        params.width = targetWidth
        params.height = targetHeight
        mBinding.csHorizontal.layoutParams = params
        mBinding.csHorizontal.requestLayout()


        // Both scales are floored at 1, so children never shrink below their design sizes, even
        // when the card itself was shrunk. In the example, heightScale = 543 / 500 ≈ 1.086 and
        // widthScale = 760 / 700 ≈ 1.086.
        val heightScale = max(1.0f, targetHeight.toFloat() / minHeight.toFloat())
        val widthScale = max(1.0f, targetWidth.toFloat() / maxHeight.toFloat())


            //Title
            mBinding.tvTopTitle.apply {
                // Text sizes follow heightScale only and are applied in raw pixels; for example, a
                // 26 px base becomes about 28.2 px at 1.086. Every setTextSize call below uses
                // this pattern.
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimensionPixelSize(R.dimen.share_h_sp_13) * heightScale
                )
                setLayoutLayoutParams(
                    this,
                    marginTop = resources.getDimensionPixelSize(R.dimen.share_h_dp_24),
                    heightScale = heightScale,
                    widthScale = widthScale
                )
            }

            //个人信息
            mBinding.csPersonalContent.apply {
                val marginTop =
                    resources.getDimensionPixelSize(R.dimen.share_h_dp_8)

                setLayoutLayoutParams(
                    this,
                    marginTop = marginTop,
                    heightScale = heightScale,
                    widthScale = widthScale
                )
            }
            //头像
            mBinding.userAvatar.apply {
                // The avatar's width and height scale separately, by widthScale and heightScale.
                // The cast requires its parent to be a LinearLayoutCompat.
                val sizePx =
                    resources.getDimensionPixelSize(R.dimen.share_h_dp_23)
                val lp = layoutParams as LinearLayoutCompat.LayoutParams
                lp.width = (sizePx * widthScale).roundToInt()
                lp.height = (sizePx * heightScale).roundToInt()
                layoutParams = lp
            }
            //头像底框
            mBinding.llAvatar.apply {
                // The frame's base size comes from the background drawable's intrinsic width when
                // that is positive, and otherwise from share_h_dp_25 as a float pixel value. Both
                // sides use heightScale, so the frame stays square.
                val bgDrawable = background
                // 尝试获取 Drawable 的固有像素大小（px）
                val intrinsicSizePx =
                    if (bgDrawable != null && bgDrawable.intrinsicWidth > 0) {
                        bgDrawable.intrinsicWidth.toFloat()
                    } else {
                        // 回退到用 dimen 里保存为 px 的初始值
                        resources.getDimension(R.dimen.share_h_dp_25)
                    }
                val lp = layoutParams as ConstraintLayout.LayoutParams
                lp.height = (intrinsicSizePx * heightScale).roundToInt()
                lp.width = (intrinsicSizePx * heightScale).roundToInt()
                layoutParams = lp
                // Turning off clipping lets the scaled avatar draw beyond the frame's bounds
                // instead of being cut off.
                clipChildren = false
                clipToPadding = false
                requestLayout()

            }

            mBinding.userAvatar.requestLayout()
            //头像名字
            mBinding.tvUserName.apply {
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimensionPixelSize(R.dimen.share_h_sp_7) * heightScale
                )
                val marginTop =
                    resources.getDimensionPixelSize(R.dimen.share_h_dp_4)
                setLayoutLayoutParams(
                    this,
                    marginTop = marginTop,
                    heightScale = heightScale,
                    widthScale = widthScale
                )
            }
            //中间提示内容
            mBinding.llTips.apply {
                // The tips row gets its top, start and end margins through the private helper,
                // scaled by both factors.
                setLayoutLayoutParams(
                    this,
                    marginTop = resources.getDimensionPixelSize(R.dimen.share_h_dp_8),
                    marginStart = resources.getDimensionPixelSize(R.dimen.share_h_dp_25),
                    marginEnd = resources.getDimensionPixelSize(R.dimen.share_h_dp_25),
                    heightScale = heightScale,
                    widthScale = widthScale
                )
            }
            //内容
            mBinding.tvComplete.apply {
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimensionPixelSize(R.dimen.share_h_sp_7) * heightScale
                )
            }
            mBinding.tvClockPlanName.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimensionPixelSize(R.dimen.share_h_sp_9) * heightScale
            )
            mBinding.llSignContent.apply {
                val lp = layoutParams as ConstraintLayout.LayoutParams
                // Only the panel width is set explicitly, as the share_h_dp_300 base times
                // widthScale; its height stays as inflated, while its margins scale through the
                // helper.
                lp.width = (resources.getDimension(R.dimen.share_h_dp_300) * widthScale).roundToInt()
                layoutParams = lp
                setLayoutLayoutParams(
                    this,
                    marginTop = resources.getDimensionPixelSize(R.dimen.share_h_dp_133),
                    marginStart = resources.getDimensionPixelSize(R.dimen.share_h_dp_38),
                    marginEnd = resources.getDimensionPixelSize(R.dimen.share_h_dp_25),
                    heightScale = heightScale,
                    widthScale = widthScale
                )
            }
            //动态伸缩
            mBinding.llContinuousDays.apply {
                // The five stat columns below repeat one pattern: an end margin on the column, a
                // number text size, and a caption text size with a small top margin, all scaled.
                // Adding a column means copying all three blocks.
                setLayoutLayoutParams(
                    this,
                    marginEnd = resources.getDimensionPixelSize(R.dimen.share_h_dp_18),
                    heightScale = heightScale,
                    widthScale = widthScale
                )
            }

            mBinding.tvContinuousDays.apply {
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimensionPixelSize(R.dimen.share_h_sp_16) * heightScale
                )
            }
            mBinding.tvContinuousDaysTips.apply {
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimensionPixelSize(R.dimen.share_h_sp_6) * heightScale
                )
                setLayoutLayoutParams(
                    this,
                    marginTop = resources.getDimensionPixelSize(R.dimen.share_h_dp_2),
                    heightScale = heightScale,
                    widthScale = widthScale
                )
            }

            mBinding.llAccumulation.apply {
                setLayoutLayoutParams(
                    this,
                    marginEnd = resources.getDimensionPixelSize(R.dimen.share_h_dp_18),
                    heightScale = heightScale,
                    widthScale = widthScale
                )
            }
            mBinding.tvAccumulation.apply {
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimensionPixelSize(R.dimen.share_h_sp_16) * heightScale
                )
            }
            mBinding.tvAccumulationTips.apply {
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimensionPixelSize(R.dimen.share_h_sp_6) * heightScale
                )
                setLayoutLayoutParams(
                    this,
                    marginTop = resources.getDimensionPixelSize(R.dimen.share_h_dp_2),
                    heightScale = heightScale,
                    widthScale = widthScale
                )
            }
            mBinding.llMaxContinuousDays.apply {
                setLayoutLayoutParams(
                    this,
                    marginEnd = resources.getDimensionPixelSize(R.dimen.share_h_dp_18),
                    heightScale = heightScale,
                    widthScale = widthScale
                )
            }

            mBinding.tvMaxContinuousDays.apply {
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimensionPixelSize(R.dimen.share_h_sp_16) * heightScale
                )
            }
            mBinding.tvMaxContinuousDaysTips.apply {
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimensionPixelSize(R.dimen.share_h_sp_6) * heightScale
                )
                setLayoutLayoutParams(
                    this,
                    marginTop = resources.getDimensionPixelSize(R.dimen.share_h_dp_2),
                    heightScale = heightScale,
                    widthScale = widthScale
                )
            }
            mBinding.llCompleteTask.apply {
                setLayoutLayoutParams(
                    this,
                    marginEnd = resources.getDimensionPixelSize(R.dimen.share_h_dp_18),
                    heightScale = heightScale,
                    widthScale = widthScale
                )
            }

            mBinding.tvCompletedTasks.apply {
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimensionPixelSize(R.dimen.share_h_sp_16) * heightScale
                )
            }
            mBinding.tvCompletedTasksTips.apply {
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimensionPixelSize(R.dimen.share_h_sp_6) * heightScale
                )
                setLayoutLayoutParams(
                    this,
                    marginTop = resources.getDimensionPixelSize(R.dimen.share_h_dp_2),
                    heightScale = heightScale,
                    widthScale = widthScale
                )
            }
            mBinding.llAccumulateDuration.apply {
                setLayoutLayoutParams(
                    this,
                    marginEnd = resources.getDimensionPixelSize(R.dimen.share_h_dp_18),
                    heightScale = heightScale,
                    widthScale = widthScale
                )
            }

            mBinding.tvTotalStudyDuration.apply {
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimensionPixelSize(R.dimen.share_h_sp_16) * heightScale
                )
            }
            mBinding.tvTotalStudyDurationTips.apply {
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimensionPixelSize(R.dimen.share_h_sp_6) * heightScale
                )
                setLayoutLayoutParams(
                    this,
                    marginTop = resources.getDimensionPixelSize(R.dimen.share_h_dp_2),
                    heightScale = heightScale,
                    widthScale = widthScale
                )
            }

            //鼓励

            mBinding.tvEncourage.apply {
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimensionPixelSize(R.dimen.share_h_sp_7) * heightScale
                )
                setLayoutLayoutParams(
                    this,
                    marginTop = resources.getDimensionPixelSize(R.dimen.share_h_dp_170),
                    marginStart = resources.getDimensionPixelSize(R.dimen.share_h_dp_25),
                    marginEnd = resources.getDimensionPixelSize(R.dimen.share_h_dp_25),
                    heightScale = heightScale,
                    widthScale = widthScale
                )
            }
            // The bottom bar's margins scale first, then its height is pinned to share_h_dp_39
            // times heightScale.
            mBinding.llBottomH.apply {

                val marginBottom = resources.getDimensionPixelSize(R.dimen.share_h_dp_23)
                val marginEnd = resources.getDimensionPixelSize(R.dimen.share_h_dp_42)
                val marginStart = resources.getDimensionPixelSize(R.dimen.share_h_dp_42)
                setLayoutLayoutParams(
                    this,
                    marginBottom = marginBottom,
                    marginStart = marginStart,
                    marginEnd = marginEnd,
                    heightScale = heightScale,
                    widthScale = widthScale
                )
                val lp = layoutParams as ConstraintLayout.LayoutParams
                lp.height = (resources.getDimension(R.dimen.share_h_dp_39) * heightScale).roundToInt()
                layoutParams = lp
            }
            mBinding.tvNum.apply {
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimensionPixelSize(R.dimen.share_h_sp_6) * heightScale
                )
            }
            mBinding.tvShare.apply {
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimensionPixelSize(R.dimen.share_h_sp_7) * heightScale
                )
            }
            mBinding.tvQrCodeH.apply {
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimensionPixelSize(R.dimen.share_h_sp_6) * heightScale
                )
                setLayoutLayoutParams(
                    this,
                    marginTop = resources.getDimensionPixelSize(R.dimen.share_h_dp_4),
                    heightScale = heightScale,
                    widthScale = widthScale
                )
                // The QR caption gets a fixed scaled width and height. Its parent must be a
                // LinearLayoutCompat for this cast to succeed.
                val lp = layoutParams as LinearLayoutCompat.LayoutParams
                lp.width = (resources.getDimension(R.dimen.share_h_dp_56) * widthScale).roundToInt()
                lp.height = (resources.getDimension(R.dimen.share_h_dp_12) * heightScale).roundToInt()
                layoutParams = lp
            }
            mBinding.tvAuthority.apply {
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimensionPixelSize(R.dimen.share_h_sp_7) * heightScale
                )
            }
            mBinding.tvTime.apply {

                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimensionPixelSize(R.dimen.share_h_sp_6) * heightScale
                )
                setLayoutLayoutParams(
                    this,
                    marginTop = resources.getDimensionPixelSize(R.dimen.share_h_dp_4),
                    heightScale = heightScale,
                    widthScale = widthScale
                )
            }
            // Only on tablets is the QR image view resized, with both sides using heightScale so
            // it stays square; on other devices it keeps its inflated size.
            if (isTablet(context)) {
                mBinding.imgHorizontalQr.apply {
                    val lp = layoutParams as LinearLayoutCompat.LayoutParams

                    lp.height =
                        (resources.getDimension(R.dimen.share_h_dp_29) * heightScale).roundToInt()
                    lp.width = (resources.getDimension(R.dimen.share_h_dp_29) * heightScale).roundToInt()
                    layoutParams = lp
                }
            }
            mBinding.llQr.apply {
                setLayoutLayoutParams(
                    this,
                    marginTop = resources.getDimensionPixelSize(R.dimen.share_h_dp_4),
                    heightScale = heightScale,
                    widthScale = widthScale
                )
            }
            // The seal stays square because both of its sides use heightScale.
            mBinding.imgHorizontalCertSeal.apply {

                val lp = layoutParams as ConstraintLayout.LayoutParams
                lp.height = (resources.getDimension(R.dimen.share_h_dp_38) * heightScale).roundToInt()
                lp.width = (resources.getDimension(R.dimen.share_h_dp_38) * heightScale).roundToInt()
                layoutParams = lp
            }


    }

    /**
     * Counterpart pass for the vertical card, which uses minWidth as its base height and maxWidth
     * as its base width. First the card height is fitted to the space between the share row and
     * the QR area, then the width is capped at the screen width minus a right reserve. Finally,
     * the card falls back to the design size if it came out narrower than that.
     */
    private fun adjustHVerticalHeight() {
        val screenHeight = ScreenUtils.getScreenHeight()
        val screenWidth = ScreenUtils.getScreenWidth()

        // 固定高度定义（单位 px）
        val minWidth = resources.getDimensionPixelSize(R.dimen.dp_348)  // 可用最小值
        // These two values only set the base ratio and size; every size below is derived from
        // them.
        val maxWidth = resources.getDimensionPixelSize(R.dimen.dp_245)  // 设计稿最大值

        val topShareHeight = resources.getDimensionPixelSize(R.dimen.dp_252)
        val bottomQrHeight = resources.getDimensionPixelSize(R.dimen.dp_170)
        val contentMarginTop = resources.getDimensionPixelSize(R.dimen.dp_37)
        val contentExtraRightPadding = resources.getDimensionPixelSize(R.dimen.dp_63)  // 右侧保护

        // 1. 计算可用区域高度（减去顶部、底部、间距）
        val availableHeightAfterPadding = screenHeight - topShareHeight - bottomQrHeight - contentMarginTop
        // As in the horizontal pass, the card is never shorter than minWidth before the width
        // check.
        val clampedAvailableHeight = availableHeightAfterPadding.coerceAtLeast(minWidth)

        // 2. 初始尝试宽度（基于可用高度，按设计稿宽高比例）
        var targetHeight = clampedAvailableHeight
        // Worked example with minWidth 700 and maxWidth 490 px: 900 px of available height gives
        // targetWidth = 900 × 490 / 700 = 630.
        var targetWidth = (targetHeight * maxWidth.toFloat() / minWidth.toFloat()).roundToInt()

        // 3. 若宽度超出屏幕右侧可用区（考虑右侧内容预留），锁定宽度并反算高度
        val maxAllowedWidth = screenWidth - contentExtraRightPadding

        // With a maxAllowedWidth of 600, the width becomes 600 and the height 600 × 700 / 490 ≈
        // 857.
        if (targetWidth > maxAllowedWidth) {
            targetWidth = maxAllowedWidth
            targetHeight = (targetWidth * minWidth.toFloat() / maxWidth.toFloat()).roundToInt()
        }

        // 4. 宽度小于设计稿时使用设计稿尺寸
        if (targetWidth < maxWidth) {
            // Because the clamp keeps the first width at or above maxWidth, this step only
            // triggers after the width cap. For example, a cap of 450 gives a width of 450, which
            // is replaced by the 490 × 700 design size even though that exceeds the cap.
            targetWidth = maxWidth
            targetHeight = minWidth
        }

        // 5. 应用到 ConstraintLayout
        val params = mBinding.csVertical.layoutParams as ConstraintLayout.LayoutParams
        // The cast requires csVertical to sit in a ConstraintLayout.
        params.width = targetWidth
        params.height = targetHeight
        mBinding.csVertical.layoutParams = params
        mBinding.csVertical.requestLayout()
        //根据不同的横竖屏调整尺寸
        val heightScale = max(1.0f, targetHeight.toFloat() / minWidth.toFloat())
        // After step 4, the card is never smaller than the design size, so both ratios are already
        // at least 1. In the 600 × 857 example, heightScale ≈ 1.224 and widthScale ≈ 1.224.
        val widthScale = max(1.0f, targetWidth.toFloat() / maxWidth.toFloat())
        //Title
        mBinding.tvVerticalTopTitle.apply {
            // The vertical text sizes use share_v dimens but follow the same rule as the
            // horizontal pass: heightScale only, in raw pixels.
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimensionPixelSize(R.dimen.share_v_sp_13) * heightScale
            )

            setLayoutLayoutParams(
                this,
                marginTop = resources.getDimensionPixelSize(R.dimen.share_v_dp_32),
                heightScale = heightScale,
                widthScale = widthScale
            )
        }

        //个人信息
        mBinding.csVerticalPersonalContent.apply {

            setLayoutLayoutParams(
                this,
                marginTop = resources.getDimensionPixelSize(R.dimen.share_v_dp_10),
                heightScale = heightScale,
                widthScale = widthScale
            )
        }
        //头像
        mBinding.userVerticalAvatar.apply {
            val sizePx =
                resources.getDimensionPixelSize(R.dimen.share_v_dp_23)
            val lp = layoutParams as LinearLayoutCompat.LayoutParams
            lp.width = (sizePx * widthScale).roundToInt()
            lp.height = (sizePx * heightScale).roundToInt()
            layoutParams = lp
        }
        //头像底框
        mBinding.llVerticalAvatar.apply {
            // Same square-frame sizing as the horizontal avatar, falling back to share_v_dp_25
            // when the background has no intrinsic width.
            val bgDrawable = background
            // 尝试获取 Drawable 的固有像素大小（px）
            val intrinsicSizePx =
                if (bgDrawable != null && bgDrawable.intrinsicWidth > 0) {
                    bgDrawable.intrinsicWidth.toFloat()
                } else {
                    // 回退到用 dimen 里保存为 px 的初始值
                    resources.getDimension(R.dimen.share_v_dp_25)
                }
            val lp = layoutParams as ConstraintLayout.LayoutParams
            lp.height = (intrinsicSizePx * heightScale).roundToInt()
            lp.width = (intrinsicSizePx * heightScale).roundToInt()
            layoutParams = lp
            clipChildren = false
            clipToPadding = false
            requestLayout()

        }
        mBinding.userVerticalAvatar.requestLayout()

        //头像名字
        mBinding.tvVerticalUserName.apply {
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimensionPixelSize(R.dimen.share_v_sp_7) * heightScale
            )
            setLayoutLayoutParams(
                this,
                marginTop = resources.getDimensionPixelSize(R.dimen.share_v_dp_4),
                heightScale = heightScale,
                widthScale = widthScale
            )
        }
        //中间提示内容
        mBinding.llVerticalTips.apply {
            setLayoutLayoutParams(
                this,
                marginTop = resources.getDimensionPixelSize(R.dimen.share_v_dp_5),
                heightScale = heightScale,
                widthScale = widthScale
            )
        }
        //内容
        mBinding.tvVerticalComplete.apply {

            // The complete text gets scaled side margins here; its single-line ellipsis is set in
            // setData.
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimensionPixelSize(R.dimen.share_v_sp_7) * heightScale
            )
            setLayoutLayoutParams(
                this,
                marginStart = resources.getDimensionPixelSize(R.dimen.share_v_dp_28),
                marginEnd = resources.getDimensionPixelSize(R.dimen.share_v_dp_28),
                heightScale = heightScale,
                widthScale = widthScale
            )
        }
        mBinding.tvVerticalClockPlanName.apply {
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimensionPixelSize(R.dimen.share_v_sp_9) * heightScale
            )
            setLayoutLayoutParams(
                this,
                marginStart = resources.getDimensionPixelSize(R.dimen.share_v_dp_22),
                marginEnd = resources.getDimensionPixelSize(R.dimen.share_v_dp_22),
                heightScale = heightScale,
                widthScale = widthScale
            )
        }
        // The panel's height is pinned to share_v_dp_84 times heightScale. Its number and title
        // text sizes are passed on as float pixels through setValueTextSize, and both scale by
        // heightScale.
        mBinding.llVerticalSignContent.apply {
            val heightSignContent =
                resources.getDimensionPixelSize(R.dimen.share_v_dp_84)
            val numbeSize =
                resources.getDimensionPixelSize(R.dimen.share_v_sp_16)
            val titleSize =
                resources.getDimensionPixelSize(R.dimen.share_v_sp_7)

            val lp = layoutParams as ConstraintLayout.LayoutParams
            lp.height = (heightSignContent * heightScale).roundToInt()
            layoutParams = lp

            setLayoutLayoutParams(
                this,
                marginTop = resources.getDimensionPixelSize(R.dimen.share_v_dp_158),
                marginStart = resources.getDimensionPixelSize(R.dimen.share_v_dp_30),
                marginEnd = resources.getDimensionPixelSize(R.dimen.share_v_dp_30),
                heightScale = heightScale,
                widthScale = widthScale
            )
            setValueTextSize(numberTextSize = numbeSize * heightScale, titleTextSize = titleSize * heightScale)
        }

        mBinding.tvVerticalComment.apply {
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimensionPixelSize(R.dimen.share_v_sp_7) * heightScale
            )
            setLayoutLayoutParams(
                this,
                marginTop = resources.getDimensionPixelSize(R.dimen.share_v_dp_238),
                marginStart = resources.getDimensionPixelSize(R.dimen.share_v_dp_28),
                marginEnd = resources.getDimensionPixelSize(R.dimen.share_v_dp_28),
                heightScale = heightScale,
                widthScale = widthScale
            )
        }
        mBinding.llBottomV.apply {

            val marginBottom = resources.getDimensionPixelSize(R.dimen.share_v_dp_34)
            val marginEnd = resources.getDimensionPixelSize(R.dimen.share_v_dp_28)
            val marginStart = resources.getDimensionPixelSize(R.dimen.share_v_dp_28)
            setLayoutLayoutParams(
                this,
                marginBottom = marginBottom,
                marginStart = marginStart,
                marginEnd = marginEnd,
                heightScale = heightScale,
                widthScale = widthScale
            )
        }
        mBinding.tvVerticalNum.apply {
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimensionPixelSize(R.dimen.share_v_sp_6) * heightScale
            )
        }
        mBinding.tvShareVertica.apply {
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimensionPixelSize(R.dimen.share_v_sp_7) * heightScale
            )
            // The share text width is capped at dp_80 pixels times widthScale; for example, a 160
            // px base at 1.224 allows about 196 px.
            setMaxWidth(((resources.getDimensionPixelSize(R.dimen.dp_80)).toFloat() * widthScale).roundToInt())
        }
        mBinding.tvQrCodeV.apply {
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimensionPixelSize(R.dimen.share_v_sp_6) * heightScale
            )
            setLayoutLayoutParams(
                this,
                marginTop = resources.getDimensionPixelSize(R.dimen.share_v_dp_4),
                heightScale = heightScale,
                widthScale = widthScale
            )
            val lp = layoutParams as LinearLayoutCompat.LayoutParams
            lp.width = (resources.getDimension(R.dimen.share_v_dp_56) * widthScale).roundToInt()
            lp.height = (resources.getDimension(R.dimen.share_v_dp_12) * heightScale).roundToInt()
            layoutParams = lp
        }
        // As in the horizontal pass, the QR image view is resized only on tablets, and both sides
        // use heightScale.
        if (isTablet(context)) {
            mBinding.imgVerticalQr.apply {
                val lp = layoutParams as LinearLayoutCompat.LayoutParams
                lp.height =
                    (resources.getDimension(R.dimen.share_v_dp_29) * heightScale).roundToInt()
                lp.width = (resources.getDimension(R.dimen.share_v_dp_29) * heightScale).roundToInt()
                layoutParams = lp
            }
        }

        mBinding.tvVerticalAuth.apply {
            // The authority name is capped at dp_70 pixels times widthScale, in the same way as
            // the share text.
            setMaxWidth(((resources.getDimensionPixelSize(R.dimen.dp_70)).toFloat() * widthScale).roundToInt())
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimensionPixelSize(R.dimen.share_v_sp_7) * heightScale
            )
        }
        mBinding.tvVerticalTime.apply {

            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimensionPixelSize(R.dimen.share_v_sp_6) * heightScale
            )
            setLayoutLayoutParams(
                this,
                marginTop = resources.getDimensionPixelSize(R.dimen.share_v_dp_4),
                heightScale = heightScale,
                widthScale = widthScale
            )
        }
        // Both QR containers, llQrVertical and llVertivalQr, get the same scaled top margin.
        mBinding.llQrVertical.apply {
            setLayoutLayoutParams(
                this,
                marginTop = resources.getDimensionPixelSize(R.dimen.share_v_dp_4),
                heightScale = heightScale,
                widthScale = widthScale
            )
        }
        mBinding.llVertivalQr.apply {
            setLayoutLayoutParams(
                this,
                marginTop = resources.getDimensionPixelSize(R.dimen.share_v_dp_4),
                heightScale = heightScale,
                widthScale = widthScale
            )
        }
        // The seal stays square because both of its sides use heightScale.
        mBinding.imgVerticalCertSeal.apply {

            val lp = layoutParams as ConstraintLayout.LayoutParams
            lp.height = (resources.getDimension(R.dimen.share_v_dp_38) * heightScale).roundToInt()
            lp.width = (resources.getDimension(R.dimen.share_v_dp_38) * heightScale).roundToInt()
            layoutParams = lp
        }

    }

    /**
     * Entries appear in the share row in this order. The numbers are the type codes that share
     * dispatches on: 1 only saves, 2 and 3 go through a gallery Uri, and 4 to 6 share the bitmap
     * directly.
     */
    private fun initShareList(): ArrayList<ShareTypeInfo> {
        val list = arrayListOf<ShareTypeInfo>()
        list.add(ShareTypeInfo("保存", 1))
        list.add(ShareTypeInfo("微信", 2))
        list.add(ShareTypeInfo("朋友圈", 3))
        list.add(ShareTypeInfo("QQ", 4))
        list.add(ShareTypeInfo("QQ空间", 5))
        list.add(ShareTypeInfo("抖音", 6))
        return list
    }


    /**
     * Type 1 only saves the bitmap. Types 2 and 3 save first and share once the save callback
     * supplies a Uri. Every other type shares the bitmap without saving it.
     */
    fun share(type: Int, bmp: Bitmap) {
        when (type) {
            1 -> {
                BitmapUtils.saveBitmapToGallery(context, bmp, true)
            }

            2, 3 -> {
                // The save callback is not a coroutine, so the suspend function shareWithUri is
                // launched in the popup's lifecycleScope; that work is cancelled if the scope ends
                // first.
                BitmapUtils.saveBitmapToGallery(context, bmp, false) { uri ->
                    lifecycleScope.launch {
                        shareWithUri(type, uri, bmp)
                    }
                }
            }

            else -> {
                // shareBitmap is a suspend function, so it also needs a coroutine from
                // lifecycleScope.
                lifecycleScope.launch {
                    shareBitmap(type, bmp)
                }
            }
        }


    }

    // 生成二维码图片并显示到 ImageView
    private fun loadQrIntoImageView(owner: LifecycleOwner, imageView: ImageView, url: String, sizePx: Int) {
        // launchWhenStarted holds the work until the owner is at least STARTED. Encoding runs on
        // Dispatchers.Default, and the bitmap is set back on the scope's main dispatcher.
        owner.lifecycleScope.launchWhenStarted {
            // An empty link returns before encoding, so the image view keeps whatever drawable the
            // layout gave it.
            if (url.isEmpty()) return@launchWhenStarted
            val bitmap = withContext(Dispatchers.Default) {
                BarcodeEncoder().encodeBitmap(url, BarcodeFormat.QR_CODE, sizePx, sizePx)
            }
            imageView.setImageBitmap(bitmap)
        }
    }

    /**
     * This must be the layout that PopUnlockAchievementBinding is generated from, since every view
     * is read through mBinding.
     */
    override fun getLayoutId(): Int {
        return R.layout.pop_unlock_achievement
    }

    // The margin calls above name the view and its margins; the extension takes them as its receiver and top/bottom/left/right.
    private fun setLayoutLayoutParams(
        view: android.view.View, marginTop: Int = 0, marginBottom: Int = 0, marginStart: Int = 0,
        marginEnd: Int = 0, heightScale: Float = 1f, widthScale: Float = 1f
    ) = view.setLayoutLayoutParams(marginTop, marginBottom, marginStart, marginEnd, heightScale, widthScale)
}
