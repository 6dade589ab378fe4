/*
 * Renders each membership card in a banner carousel, turning a MemberVipLevelBean into one of four
 * looks (not owned, active, expired, pending) combined with one of six per-card style presets.
 * Each bind first resets the recycled holder, then resolves state and preset, then sets texts,
 * colours, images, font size and margins. Clicks send the user to VipCommodityActivity.
 * updateCards swaps changed beans in place and maps each real index onto the banner's looping
 * adapter positions, so only the affected pages are redrawn.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.angcyo.dsladapter.gone
import com.angcyo.dsladapter.visible
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.color
import com.lorlavio.classroom.refactor.core.extension.makeInVisible
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.setMargin
import com.lorlavio.classroom.refactor.entity.MemberVipLevelBean
import com.lorlavio.classroom.refactor.ui.activity.VipCommodityActivity
import com.lorlavio.classroom.utils.AnalyticsTrackHelper
import com.youth.banner.adapter.BannerAdapter

/**
 * Banner adapter over the list of membership cards; the banner keeps the list as mDatas, which
 * updateCards and resolveTargetMemberCard read and change.
 */
class MemberVipLevelAdapter(vipCards: List<MemberVipLevelBean>) :
    BannerAdapter<MemberVipLevelBean, MemberVipLevelAdapter.BannerViewHolder>(vipCards) {

    /**
     * Caches every view of item_member_vip_level once, so binds do no lookups.
     */
    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var bgContainerLive: View // 有效期会员背景
        var bgContainerUnLive: View // 未开通会员背景
        var tvCardTitle: AppCompatTextView // 会员名称
        var tvAction: AppCompatTextView // 会员操作或者当前卡的状态，比如“待生效”
        var clRoot: ConstraintLayout // 根布局
        var llTips: ConstraintLayout // 会员介绍
        var llAction: LinearLayoutCompat // 主要用来升级的操作
        var tvTips: AppCompatTextView // 会员介绍文本
        var ivArrow: AppCompatImageView // tvTips后面的箭头
        var ivActionArrow: AppCompatImageView // tvAction后面的箭头
        var btnAction: AppCompatTextView // 操作按钮：续费/立即开通
        var ivIcon: AppCompatImageView // 卡片icon

        init {
            bgContainerLive = view.findViewById(R.id.bgContainerLive)
            bgContainerUnLive = view.findViewById(R.id.bgContainerUnLive)
            tvCardTitle = view.findViewById(R.id.tvCardTitle)
            tvAction = view.findViewById(R.id.tvAction)
            clRoot = view.findViewById(R.id.clRoot)
            llTips = view.findViewById(R.id.llTips)
            llAction = view.findViewById(R.id.llAction)
            tvTips = view.findViewById(R.id.tvTips)
            ivArrow = view.findViewById(R.id.ivArrow)
            ivActionArrow = view.findViewById(R.id.ivActionArrow)
            btnAction = view.findViewById(R.id.btnAction)
            ivIcon = view.findViewById(R.id.ivIcon)
        }

        /**
         * Declared after the init block because Kotlin runs initializers in order, so tvAction is
         * already assigned here; it captures the layout text before any bind overwrites it.
         */
        val tvActionDefaultText: CharSequence = tvAction.text // tvAction在布局中的默认文本
        /**
         * Kept so the LIVE branch can restore the colours that PENDING_EFFECT replaced on a reused
         * holder.
         */
        val tvActionDefaultColors = tvAction.textColors // tvAction在布局中的默认颜色
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_member_vip_level, parent, false)
        return BannerViewHolder(view)
    }

    /**
     * Display state of a card; resolveVipState picks it from the bean's flags.
     */
    private enum class VipState {
        UN_OWNED,
        LIVE,
        EXPIRE,
        PENDING_EFFECT
    }

    /**
     * Style preset for one card type. The two title colours are hex strings passed to
     * Color.parseColor, while the other colour fields are resource ids resolved through
     * context.color.
     */
    private data class CardUiConfig(
        val unOwnedBg: Int,
        val liveBg: Int,
        val unLiveIcon: Int,
        val liveIcon: Int,
        val unOwnedTitleColor: String,
        val liveTitleColor: String,
        val unOwnedTipsColor: Int,
        val liveTipsColor: Int,
        val unOwnedArrowColor: Int,
        val buttonTextColor: Int,
        val normalButtonBg: Int
    )

    companion object {
        // 目标会员卡类型
        const val EXTRA_TARGET_MEMBER_CARD_TYPE = "extra_target_member_card_type"

        // 目标会员卡代码
        const val EXTRA_TARGET_MEMBER_CARD_CODE = "extra_target_member_card_code"

        /**
         * Only VIP uses a gradient button background with white text; the other five presets use
         * shape_bg_white_16 with a coloured button text.
         */
        private val VIP_CONFIG = CardUiConfig(
            unOwnedBg = R.drawable.shape_vip_un_owned,
            liveBg = R.drawable.bg_live_vip,
            unLiveIcon = R.drawable.icon_vip_un_live,
            liveIcon = R.drawable.icon_vip_live,
            unOwnedTitleColor = "#FFAC520B",
            liveTitleColor = "#FFAC520B",
            unOwnedTipsColor = R.color.color_FFCB8C6C,
            liveTipsColor = R.color.color_FFCB8C6C,
            unOwnedArrowColor = R.color.color_FFCB8C6C,
            buttonTextColor = R.color.white,
            normalButtonBg = R.drawable.shape_theme_color_gradient

        )

        private val SVIP_CONFIG = CardUiConfig(
            unOwnedBg = R.drawable.shape_svip_un_owned,
            liveBg = R.drawable.bg_live_svip,
            unLiveIcon = R.drawable.icon_svip_un_live,
            liveIcon = R.drawable.icon_svip_live,
            unOwnedTitleColor = "#FFFFFFFF",
            liveTitleColor = "#FFFFFFFF",
            unOwnedTipsColor = R.color.white,
            liveTipsColor = R.color.white,
            unOwnedArrowColor = R.color.white,
            buttonTextColor = R.color.colorFF8C7EFF,
            normalButtonBg = R.drawable.shape_bg_white_16
        )

        private val CHINESE_CONFIG = CardUiConfig(
            unOwnedBg = R.drawable.shape_chinese_un_owned,
            liveBg = R.drawable.bg_live_chinese,
            unLiveIcon = R.drawable.icon_chinese_un_live,
            liveIcon = R.drawable.icon_chinese_live,
            unOwnedTitleColor = "#FFFFFFFF",
            liveTitleColor = "#FFFFFFFF",
            unOwnedTipsColor = R.color.white,
            liveTipsColor = R.color.white,
            unOwnedArrowColor = R.color.white,
            buttonTextColor = R.color.colorFFFF7663,
            normalButtonBg = R.drawable.shape_bg_white_16
        )

        private val ENGLISH_CONFIG = CardUiConfig(
            unOwnedBg = R.drawable.shape_english_un_owned,
            liveBg = R.drawable.bg_live_english,
            unLiveIcon = R.drawable.icon_english_un_live,
            liveIcon = R.drawable.icon_english_live,
            unOwnedTitleColor = "#FFFFFFFF",
            liveTitleColor = "#FFFFFFFF",
            unOwnedTipsColor = R.color.white,
            liveTipsColor = R.color.white,
            unOwnedArrowColor = R.color.white,
            buttonTextColor = R.color.colorFF00C9A8,
            normalButtonBg = R.drawable.shape_bg_white_16
        )

        private val MATH_CONFIG = CardUiConfig(
            unOwnedBg = R.drawable.shape_math_un_owned,
            liveBg = R.drawable.bg_live_math,
            unLiveIcon = R.drawable.icon_math_un_live,
            liveIcon = R.drawable.icon_math_live,
            unOwnedTitleColor = "#FFFFFFFF",
            liveTitleColor = "#FFFFFFFF",
            unOwnedTipsColor = R.color.white,
            liveTipsColor = R.color.white,
            unOwnedArrowColor = R.color.white,
            buttonTextColor = R.color.colorFF45B0EA,
            normalButtonBg = R.drawable.shape_bg_white_16
        )

        private val LISTEN_CONFIG = CardUiConfig(
            unOwnedBg = R.drawable.shape_ll_un_owned,
            liveBg = R.drawable.bg_live_ll,
            unLiveIcon = R.drawable.icon_ll_un_live,
            liveIcon = R.drawable.icon_ll_live,
            unOwnedTitleColor = "#FFFFFFFF",
            liveTitleColor = "#FFFFFFFF",
            unOwnedTipsColor = R.color.white,
            liveTipsColor = R.color.white,
            unOwnedArrowColor = R.color.white,
            buttonTextColor = R.color.colorFFFFA615,
            normalButtonBg = R.drawable.shape_bg_white_16
        )

    }

    /**
     * Called for every banner page, including repeated pages, so every view that a branch changes
     * is reset or set again on each bind.
     */
    override fun onBindView(
        holder: BannerViewHolder,
        data: MemberVipLevelBean,
        position: Int,
        size: Int
    ) {
        // Reset must run before the early returns, so a card with no known state or type shows
        // both backgrounds hidden rather than a previous card's look.
        resetHolder(holder)

        // If either lookup yields null, the method returns before any click listener is set in
        // this bind.
        val vipState = resolveVipState(data) ?: return
        val uiConfig = resolveCardUiConfig(data) ?: return
        bindCardUi(holder, data, vipState, uiConfig)

        // 根布局点击都跳到支付操作页
        holder.clRoot.click {
            val context = holder.itemView.context
            // Logs the card code before navigating, so the event is recorded even if the launch
            // fails.
            AnalyticsTrackHelper.accountVipClick(context, data.memberCardCode)
            jumpToVipCommodity(context, data)
        }

        // 右上角的升级操作统一跳会员购买页（SVIP）
        holder.llAction.click {
            val context = holder.itemView.context
            // Passes only the code "svip", whatever card was tapped; this row is shown only for a
            // live VIP card that canUpSVIP, or for a pending card.
            VipCommodityActivity.jumpVipCommodity(context, memberCardCode = "svip")
        }
    }

    /**
     * 逐项更新有变化的会员卡数据，不触发 Banner 重建
     * @param newCards 新的会员卡数据列表
     * @return true 表示更新成功，false 表示数据不匹配
     */
    fun updateCards(newCards: List<MemberVipLevelBean>): Boolean {
        // A changed length cannot be patched in place, so the caller gets false and must rebuild
        // the banner. Example: three cards in, four supplied, nothing is changed.
        if (mDatas.size != newCards.size) return false

        // Compares beans with equals, index by index. With old [A, B, C] and new [A, B2, C], only
        // index 1 is replaced and redrawn.
        newCards.forEachIndexed { index, newCard ->
            if (mDatas[index] != newCard) {
                mDatas[index] = newCard
                notifyRealItemChanged(index)
            }
        }
        return true
    }

    /**
     * Maps a real data index to the banner's adapter positions, which the loop shifts by one when
     * there is more than one card.
     */
    private fun notifyRealItemChanged(realPosition: Int) {
        // Worked example with realCount 3: index 0 refreshes positions 1 and 4, index 1 refreshes
        // position 2, and index 2 refreshes positions 3 and 0. So both the real page and its copy
        // at the other end of the loop stay in sync.
        if (realCount > 1) {
            notifyItemChanged(realPosition + 1)

            if (realPosition == 0) {
                notifyItemChanged(realCount + 1)
            }
            if (realPosition == realCount - 1) {
                notifyItemChanged(0)
            }
        } else {
            // With a single card there is no shift and no copy, so the real index is used as it
            // is.
            notifyItemChanged(realPosition)
        }
    }

    /**
     * Puts every view that some state branch shows or tints back to a neutral default. Each branch
     * then only has to turn on what it needs.
     */
    private fun resetHolder(holder: BannerViewHolder) {
        holder.bgContainerLive.makeInVisible()
        holder.bgContainerUnLive.makeInVisible()
        holder.tvAction.makeInVisible()
        holder.ivArrow.makeInVisible()
        holder.ivActionArrow.makeInVisible()
        // White arrow tint is the default; only UN_OWNED applies its preset arrow colour.
        holder.ivArrow.setColorFilter(holder.itemView.context.color(R.color.white))
        // Undoes the gone() applied by PENDING_EFFECT on a reused holder.
        holder.btnAction.visible()
    }

    /**
     * First matching flag wins, so a bean with several flags set is treated by the earliest check
     * in this order.
     */
    private fun resolveVipState(data: MemberVipLevelBean): VipState? {
        return when {
            data.isUnOwned -> VipState.UN_OWNED
            data.isLive -> VipState.LIVE
            data.isExpire -> VipState.EXPIRE
            data.isPendingEffect -> VipState.PENDING_EFFECT
            else -> null
        }
    }

    /**
     * Same first-match rule: isVIP is checked before isSVIP and the subject cards. A type that
     * matches no flag yields null, and the card is left blank.
     */
    private fun resolveCardUiConfig(data: MemberVipLevelBean): CardUiConfig? {
        return when {
            data.isVIP -> VIP_CONFIG
            data.isSVIP -> SVIP_CONFIG
            data.isSubjectCardCN -> CHINESE_CONFIG
            data.isSubjectCardEN -> ENGLISH_CONFIG
            data.isSubjectCardMA -> MATH_CONFIG
            data.isSubjectCardLL -> LISTEN_CONFIG
            else -> null
        }
    }

    /**
     * One branch per state. Each branch sets the background, title, tips, arrow, button and icon
     * that it shows, on top of the resetHolder defaults.
     */
    private fun bindCardUi(
        holder: BannerViewHolder,
        data: MemberVipLevelBean,
        vipState: VipState,
        uiConfig: CardUiConfig
    ) {
        when (vipState) {
            VipState.UN_OWNED -> {
                holder.bgContainerUnLive.setBackgroundResource(uiConfig.unOwnedBg)
                holder.bgContainerUnLive.makeVisible()

                // Title reads "去开通" followed by the name; a null name gives just the prefix.
                holder.tvCardTitle.text = "去开通${titleName(data)}"
                scaleNameTextFont(holder.tvCardTitle, false, holder.llAction)
                holder.tvCardTitle.setTextColor(Color.parseColor(uiConfig.unOwnedTitleColor))
                holder.tvTips.text = data.recommendDesc
                holder.tvTips.setTextColor(
                    holder.itemView.context.color(uiConfig.unOwnedTipsColor)
                )
                holder.ivArrow.setColorFilter(
                    holder.itemView.context.color(uiConfig.unOwnedArrowColor)
                )
                holder.ivArrow.makeVisible()

                holder.btnAction.text = "立即开通"
                holder.btnAction.setTextColor(
                    holder.itemView.context.color(uiConfig.buttonTextColor)
                )
                holder.btnAction.setBackgroundResource(uiConfig.normalButtonBg)

                holder.ivIcon.setImageResource(uiConfig.unLiveIcon)
            }
            VipState.LIVE -> {
                holder.bgContainerLive.setBackgroundResource(uiConfig.liveBg)
                holder.bgContainerLive.makeVisible()

                holder.tvCardTitle.text = titleName(data)
                // Large title font is used only when the name is exactly "VIP" or "SVIP"; subject
                // cards keep the small size.
                scaleNameTextFont(
                    holder.tvCardTitle,
                    titleName(data) == "VIP" || titleName(data) == "SVIP",
                    holder.llAction
                )
                holder.tvCardTitle.setTextColor(Color.parseColor(uiConfig.liveTitleColor))
                // Restores the layout's default label and colours, because PENDING_EFFECT writes
                // "待生效" into this same view.
                holder.tvAction.text = holder.tvActionDefaultText
                holder.tvAction.setTextColor(holder.tvActionDefaultColors)
                // All three parts of the upgrade row share one condition, so they are shown or
                // hidden together.
                holder.tvAction.visible(data.isVIP && data.canUpSVIP())
                holder.ivActionArrow.visible(data.isVIP && data.canUpSVIP())
                holder.llAction.visible(data.isVIP && data.canUpSVIP())

                // Each hyphen in endTime becomes a dot; endTime is null-safe here, so a null end
                // date does not throw.
                holder.tvTips.text = "有效期：${data.endTime?.replace("-", ".")}"
                holder.tvTips.setTextColor(
                    holder.itemView.context.color(uiConfig.liveTipsColor)
                )
                holder.ivArrow.makeInVisible()

                holder.btnAction.text = "续费"
                holder.btnAction.setTextColor(
                    holder.itemView.context.color(uiConfig.buttonTextColor)
                )
                holder.btnAction.setBackgroundResource(uiConfig.normalButtonBg)

                holder.ivIcon.setImageResource(uiConfig.liveIcon)
            }
            VipState.EXPIRE -> {
                // Expired cards ignore the preset background, title and tips colours and use fixed
                // grey styling; only the icon comes from the preset.
                holder.bgContainerUnLive.setBackgroundResource(R.drawable.shape_vip_expire)
                holder.bgContainerUnLive.makeVisible()

                holder.tvCardTitle.text = "${titleName(data)}已过期"
                holder.tvCardTitle.setTextColor(Color.parseColor("#FF9F9F9F"))
                scaleNameTextFont(holder.tvCardTitle, false, holder.llAction)
                holder.tvTips.text = "会员已于${data.endTime?.replace("-", ".")}过期"
                holder.tvTips.setTextColor(
                    holder.itemView.context.color(R.color.color_FF9F9F9F)
                )
                holder.ivArrow.makeInVisible()

                holder.btnAction.text = "续费开通"
                holder.btnAction.setTextColor(
                    holder.itemView.context.color(R.color.white)
                )
                // Fixed gradient button background for expired cards, whatever the card type.
                holder.btnAction.setBackgroundResource(R.drawable.shape_bg_gradient_ffc1bcae_ffafab99_max)

                holder.ivIcon.setImageResource(uiConfig.unLiveIcon)
            }
            // Pending card: a shown status label in place of the button, and a two-line
            // explanation of when it starts.
            VipState.PENDING_EFFECT -> {
                holder.bgContainerUnLive.setBackgroundResource(uiConfig.unOwnedBg)
                holder.bgContainerUnLive.makeVisible()

                holder.tvCardTitle.text = titleName(data)
                holder.tvCardTitle.setTextColor(Color.parseColor(uiConfig.liveTitleColor))
                scaleNameTextFont(
                    holder.tvCardTitle,
                    titleName(data) == "VIP" || titleName(data) == "SVIP",
                    holder.llAction
                )
                holder.tvAction.text = "待生效"
                holder.tvAction.setTextColor(Color.parseColor(uiConfig.liveTitleColor))
                holder.tvAction.visible()
                holder.llAction.visible()
                // 两行文字
                holder.tvTips.setMaxLines(2)
                // Keeps only the part of startTime before the first space and turns hyphens into
                // dots; a start time with a time-of-day part therefore shows just its date.
                val dateStr = data.startTime?.split(" ")?.first()?.replace("-", ".")
                holder.tvTips.text = "您已有更高权益会员\n本卡将顺延至${dateStr}开始生效"
                holder.tvTips.setTextColor(
                    holder.itemView.context.color(uiConfig.liveTipsColor)
                )
                holder.ivArrow.makeInVisible()

                // Hides the button, which takes it out of the layout; resetHolder makes it visible
                // again on the next bind.
                holder.btnAction.gone()
                holder.ivIcon.setImageResource(uiConfig.unLiveIcon)
            }
        }
    }

    /**
     * 按是否使用大号标题调整会员名称的字号与边距，并同步调整升级操作区域的边距
     */
    private fun scaleNameTextFont(
        textView: AppCompatTextView,
        useLarge: Boolean,
        llAction: LinearLayoutCompat
    ) {
        // getDimension returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid scaling it
        // twice.
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            textView.resources.getDimension(
                if (useLarge) R.dimen.sp_28 else R.dimen.sp_20
            )
        )
        // For a large title, the third margin value shrinks from dp_32 to dp_26; the first stays
        // dp_32.
        textView.setMargin(
            textView.resources.getDimensionPixelSize(R.dimen.dp_32),
            0,
            textView.resources.getDimensionPixelSize(if (useLarge) R.dimen.dp_26 else R.dimen.dp_32),
            0
        )
        // For a large title, the action row's last margin value grows from dp_1 to dp_4.
        llAction.setMargin(
            textView.resources.getDimensionPixelSize(R.dimen.dp_2),
            0,
            0,
            textView.resources.getDimensionPixelSize(if (useLarge) R.dimen.dp_4 else R.dimen.dp_1)
        )
    }

    /**
     * A null name becomes an empty string, which also makes the "VIP"/"SVIP" checks false.
     */
    private fun titleName(bean: MemberVipLevelBean): String {
        return bean.name ?: ""
    }

    /**
     * Missing type or code fall back to "memberCard" and
     * VipCommodityActivity.VIP_MEMBER_CARD_CODE, so the purchase page always gets non-null values.
     */
    private fun jumpToVipCommodity(context: Context, card: MemberVipLevelBean) {
        VipCommodityActivity.jumpVipCommodity(
            context = context,
            memberCardType = card.memberCardType ?: "memberCard",
            memberCardCode = card.memberCardCode ?: VipCommodityActivity.VIP_MEMBER_CARD_CODE
        )
    }

    /**
     * 计算最需要跳转的会员卡。
     * 优先级：生效中且 sortWeight 最大的会员卡 > 第一个 VIP 卡 > 列表第一个会员卡
     */
    private fun resolveTargetMemberCard(): MemberVipLevelBean? {
        // Live cards with a null sortWeight rank below any set weight. If no card is live it falls
        // back to the first VIP card, then to the first card, and an empty list gives null.
        return mDatas.filter { it.isLive }
            .maxByOrNull { it.sortWeight ?: Int.MIN_VALUE }
            ?: mDatas.firstOrNull { it.isVIP }
            ?: mDatas.firstOrNull()
    }
}
