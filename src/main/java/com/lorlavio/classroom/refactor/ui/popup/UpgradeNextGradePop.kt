/*
 * Bottom popup that asks the user which grade to move into; everything is set up in initView,
 * working from the app screen width. The top background's height and image request are derived
 * from that width. Grade groups come from the cached system dictionary, and upType decides between
 * a two-button layout and a scrollable grade list. Each choice calls onSelectListener once and
 * then dismisses the popup. When no usable grades exist, the callback fires with false and nulls,
 * and the popup closes before any content is set up.
 */
package com.lorlavio.classroom.refactor.ui.popup

import android.content.Context
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import com.angcyo.dsladapter.gone
import com.angcyo.dsladapter.visible
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.PopupUogradeNextGradeBinding
import com.lorlavio.classroom.refactor.core.base.BaseBottomPopupView
import com.lorlavio.classroom.refactor.core.cache.SysDictInfoCacheManager
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.setHeight
import com.lorlavio.classroom.refactor.core.extension.setMargin
import com.lorlavio.classroom.refactor.core.utils.Logger
import com.lorlavio.classroom.refactor.entity.UpgradeGradeInfo
import com.lorlavio.classroom.refactor.ui.dlsitem.GradeGroupDslItem
import com.lorlavio.classroom.refactor.widget.append
import com.lorlavio.classroom.utils.SysDictCacheManager

/**
 * 用户升学引导弹窗
 *
 * - 上部为背景图（appendOssResize 拼接 OSS 压缩参数），高度按屏幕宽度比例计算；
 * - upType == 1：展示「留在【旧年级】」「升入【新年级】」两个按钮；
 * - 其他：展示年级列表；
 * - 点击按钮或年级触发 [onSelectListener] 回调并关闭弹窗；
 * - 没有年级数据时直接回调并关闭弹窗。
 */
class UpgradeNextGradePop(
    context: Context,
    private val upgradeGradeInfo: UpgradeGradeInfo,
    private val onSelectListener: (Boolean, String?, String?) -> Unit
) : BaseBottomPopupView<PopupUogradeNextGradeBinding>(context) {

    override fun getLayoutId(): Int = R.layout.popup_uograde_next_grade

    override fun initView() {
        val screenWidth = ScreenUtils.getAppScreenWidth()

        // Height follows TOP_BG_HEIGHT_RATIO, for example a 1080px screen gives (1080 *
        // 0.97333336).toInt() = 1051.
        val topBgHeight = (screenWidth * TOP_BG_HEIGHT_RATIO).toInt()
        mBinding.ivTopBg.setHeight(topBgHeight)

        val bgUrl = upgradeGradeInfo.backgroundUrl.appendOssResize(screenWidth)
        // The decoded image is bounded to screenWidth x topBgHeight and only shrunk, never
        // enlarged, by AT_MOST; the bundled drawable covers loading and failed loads.
        Glide.with(context)
            .load(bgUrl)
            .apply(
                RequestOptions()
                    .override(screenWidth, topBgHeight)
                    .downsample(DownsampleStrategy.AT_MOST)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false)
            )
            .placeholder(R.drawable.img_upgrade_grade_top_bg)
            .error(R.drawable.img_upgrade_grade_top_bg)
            .into(mBinding.ivTopBg)


        // Entries whose gradeId is "other" are removed before the emptiness check, so a list
        // holding only "other" counts as empty.
        val gradeGroupList = SysDictCacheManager.getGradeGroupList(SysDictInfoCacheManager.getCachedData())
            .filterNot { it.gradeId == "other" }

        if (gradeGroupList.isEmpty()) {
            //如果没有年级数据，则回调并关闭弹窗
            onSelectListener(false, null, null)
            // Dismissing here and returning skips all view setup below.
            dismiss()
            return
        }

        // Only upType 1 gets the stay/upgrade buttons; every other value, not just 2, falls to the
        // grade list.
        if (upgradeGradeInfo.upType == 1) {
            //从第一个效果开始看 可以升学
            val leftMargin = (screenWidth * 0.42).toInt()
            // Existing start and end margins are passed back unchanged; the third value is 42% of
            // screen width, 453 on a 1080px screen.
            mBinding.llUpgradeContent.setMargin(
                mBinding.llUpgradeContent.marginStart,
                mBinding.llUpgradeContent.marginEnd,
                leftMargin,
                0
            )

            mBinding.llNoGradeContent.gone()

            mBinding.tvStayGrade.run {
                text = "留在 ${upgradeGradeInfo.curerntGradeName}"
                click {
                    // Staying reports true with the current grade's code and name.
                    onSelectListener(true, upgradeGradeInfo.curerntGradeCode, upgradeGradeInfo.curerntGradeName)
                    dismiss()
                }
            }
            mBinding.tvUpgrade.run {
                text = "升入 ${upgradeGradeInfo.nextGradeName}"
                click {
                    // Upgrading reports false with the next grade's code and name.
                    onSelectListener(false, upgradeGradeInfo.nextGradeCode, upgradeGradeInfo.nextGradeName)
                    dismiss()
                }
            }

            mBinding.llUpgradeContent.visible()
        } else {
            //从第2个效果开始看
            Logger.d("upType == 2")
            mBinding.llUpgradeContent.gone()

            // Each grade item click reports false with that item's value and name, both null when
            // itemData is null.
            mBinding.rvContent.append<GradeGroupDslItem>(gradeGroupList) {
                onGradeClickListener = { itemData ->
                    Logger.d("onGradeClickListener:${itemData?.itemValue};${itemData?.itemName}")
                    onSelectListener(false, itemData?.itemValue, itemData?.itemName)
                    dismiss()
                }
            }

            // 37% of screen width, 399 on a 1080px screen, reused as the list's bottom margin.
            val itemMinHeight = (screenWidth * 0.37).toInt()
            val bottomMargin = itemMinHeight

            //style2 没有升学模式
            mBinding.llNoGradeContent.apply {
                // post defers until after layout, so measuredHeight is valid; the root is then
                // sized to the content plus the bottom margin.
                post {
                    setMargin(0, 0, bottomMargin, 0)

                    mBinding.clRoot.setHeight(mBinding.llNoGradeContent.measuredHeight + bottomMargin)
                }
            }

            mBinding.llNoGradeContent.visible()
        }
    }
}
