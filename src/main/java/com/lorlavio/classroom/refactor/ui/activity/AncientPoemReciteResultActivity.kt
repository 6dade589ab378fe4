/*
 * Shows the scores of a recited ancient poem and lets the user start the recitation again.
 * initData asks the view model for the poem detail by the id from the intent, fills the score
 * fields and hands the parsed lines to the list. It also queries the user's rights for poem
 * recitation to style or hide the VIP tag. bindListener sizes the list after layout, wires the
 * toolbar share action and the recite-again button, which checks rights before a confirm popup
 * opens the reciting screen. poemdetail links the two paths: the restart jump does nothing until a
 * detail has been observed.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.os.Bundle
import com.angcyo.dsladapter.gone
import com.angcyo.dsladapter.visible
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.BuyType
import com.lorlavio.classroom.databinding.ActivityAncientPoemReciteResultBinding
import com.lorlavio.classroom.popup.showConfirmBuyPopup
import com.lorlavio.classroom.refactor.core.base.BaseActivity
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.getId
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.core.extension.putBean
import com.lorlavio.classroom.refactor.entity.AncientPoemDetailBean
import com.lorlavio.classroom.refactor.entity.DictCodeEnum
import com.lorlavio.classroom.refactor.entity.LineResult
import com.lorlavio.classroom.refactor.entity.VipRightsUiStyle
import com.lorlavio.classroom.refactor.ui.dlsitem.AncientPoemReciteDslItem
import com.lorlavio.classroom.refactor.ui.popup.CommonConfirmPop
import com.lorlavio.classroom.refactor.ui.popup.ShareCommonPop
import com.lorlavio.classroom.refactor.ui.viewmodel.AncientPoemReciteViewModel
import com.lorlavio.classroom.refactor.utils.PoemParser
import com.lorlavio.classroom.refactor.utils.PoemParser.parseUserContent

class AncientPoemReciteResultActivity : BaseActivity<ActivityAncientPoemReciteResultBinding,
        AncientPoemReciteViewModel>() {

    /**
     * Read from the intent on every access and falls back to 0 when the intent or the extracted id
     * is null.
     */
    private val poemId: Int
        get() = intent?.getId() ?: 0

    /**
     * Written by the detail observer in initData and read by the restart popup, so it stays null
     * until the first detail is emitted.
     */
    var poemdetail: AncientPoemDetailBean? = null

    override fun isTransparentNavigationBar() = true

    override fun isImmerse() = true

    override fun getLayoutId() = R.layout.activity_ancient_poem_recite_result

    override fun initData() {
        mViewModel.getAncientPoemDetail(poemId).observe(this) {
            it.let {
                poemdetail = it
                // Missing scores display as 0 and a missing comment as an empty string, so no
                // field ever shows the text null.
                mBinding.tvScore.text = "${it.totalScore ?: 0}"
                mBinding.tvAppraise.text = it.comment ?: ""
                mBinding.tvAppraise.text = it.comment ?: ""

                mBinding.tvFluencyScore.text = "${it.fluencyScore ?: 0}"
                mBinding.tvToneScore.text = "${it.totalScore ?: 0}"
                mBinding.tvIntegrityScore.text = "${it.completenessScore ?: 0}"
                mBinding.tvPronounceScore.text = "${it.pronunciationScore ?: 0}"
                mBinding.tvRhythmScore.text = "${it.rhythmScore ?: 0}"

                // The callback gets all parsed lines at once, and one gravity is computed from the
                // whole list so every item is laid out with the same alignment.
                it.parseUserContent { lines: List<LineResult> ->
                    mBinding.apply {
                        val wordSecondLine = PoemParser.calculateWordSecondLine(lines, resources)
                        // 一次性加载全部诗句
                        rvContent.append<AncientPoemReciteDslItem>(lines, Int.MAX_VALUE) {
                            this.itemTag = "RECITE_RESULT_MODE"
                            this.gravity = wordSecondLine
                        }
                    }
                }
            }
        }
        mViewModel.querySkuUserRights(DictCodeEnum.recitationOfAncientPoems).observe(this) {
            mBinding.tvVipTag.apply {
                // A null rights result returns early and leaves the tag in whatever state the
                // layout gives it.
                if (it == null) {
                    return@apply
                }
                val rightsUiStyle =
                    VipRightsUiStyle.fromAvailable(it.funcSkuData)
                // The tag shows only when the rights are a SKU function and fromAvailable returns
                // a style; in every other case it is gone.
                if (it.isSkuFunction() && rightsUiStyle != null) {
                    setBackgroundResource(rightsUiStyle.flagBg)
                    setTextColor(this.context.getColor(rightsUiStyle.textColor))
                    text = it.funcSkuData?.displayName
                    visible()
                } else {
                    gone()
                }
            }
        }
    }

    override fun bindListener() {
        // 动态调整 RecyclerView 最小高度
        mBinding.rvContent.post {
            val rvContentLocation = IntArray(2)
            val llBottomLocation = IntArray(2)
            mBinding.rvContent.getLocationOnScreen(rvContentLocation)
            mBinding.llBottomView.getLocationOnScreen(llBottomLocation)
            // 增加 20dp 底部距离
            val extraMargin = resources.getDimensionPixelSize(R.dimen.dp_20)
            // Example: list top at 300px, bottom bar top at 1800px and 20dp as 60px give a minimum
            // height of 1440px; a negative result is clamped to 0.
            val targetHeight = llBottomLocation[1] - rvContentLocation[1] - extraMargin
            mBinding.rvContent.minimumHeight = targetHeight.coerceAtLeast(0)
        }
        mBinding.xToolBar.setActionOnClickListener {
            ShareCommonPop(
                this,
                url = "https://www.share-page.example",
                title = "",
                thumbUrl = "",
                useSimplyShare = true,
            ).showT()
        }
        mBinding.tvReciteAgain.click {
            // Rights are queried again on each tap instead of reusing the result observed in
            // initData.
            mViewModel.querySkuUserRights(DictCodeEnum.recitationOfAncientPoems)
                .observe(this@AncientPoemReciteResultActivity) { it ->
                    if (!it.checkAvailable()){
                        // Without available rights the user gets the VIP purchase popup in place
                        // of the restart confirmation.
                        showConfirmBuyPopup(
                            this@AncientPoemReciteResultActivity,
                            BuyType.VIP,
                            it.userVipData,
                            suffixStr = "功能",
                        )
                    }else{
                        val recitingTips = getString(R.string.restart_recite_tips)
                        val popup = CommonConfirmPop(
                            this@AncientPoemReciteResultActivity,
                            recitingTips,
                            null,
                            null,
                            null,
                        )
                        // The left button only closes the popup; the jump happens solely on the
                        // right button.
                        popup.leftListener = { }
                        popup.rightListener = {
                            // 跳转到诗歌朗诵页面
                            poemdetail?.let {
                                popup.jump(
                                    AncientPoemRecitingActivity::class.java, Bundle().apply {
                                        putBean(it)
                                    }
                                )
                            }
                        }
                        popup.showT(true, true)
                    }
                }
        }

    }

}
