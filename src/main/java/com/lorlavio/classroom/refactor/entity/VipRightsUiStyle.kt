/*
 * Maps a membership display style, taken from a rights record, a user record or a raw string, to
 * one of three fixed sets of Android resource IDs plus an alpha value used to theme membership
 * screens. Every public entry point funnels into fromDisplayStyle, which picks one of three
 * private builders. Each builder constructs a fresh instance with no shared state, so callers may
 * ask again at any time, and results compare equal by value as a data class. Only fromAvailable
 * can return null, which lets a caller skip theming when the rights are not usable.
 */
package com.lorlavio.classroom.refactor.entity

import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.VipRightsInfo

/**
 * Almost every field holds a resource ID (color, drawable or mipmap) rather than a resolved color
 * or image, so a view must resolve it through its context before use. The exception is
 * openDescAlpha, a plain opacity between 0 and 1. itemBg is nullable because the generic style
 * supplies no item background.
 */
data class VipRightsUiStyle(
    val startColor: Int,
    val endColor: Int,
    val textColor: Int,
    val actionBg: Int,
    val largeImage: Int,
    val bellIcon: Int,
    val discountBannerBg: Int,
    val discountNameBg: Int,
    val discountDetailBg: Int,
    val discountNameTextColor: Int,
    val discountDetailTextColor: Int,
    val tagBg: Int,
    val itemBg: Int?,
    val openPanelBg: Int,
    val openButtonBg: Int,
    val openButtonTextColor: Int,
    val openDescTextColor: Int,
    val openDescAlpha: Float,
    val skuLogo: Int,
    val skuTipTextColor: Int,
    val skuTipBgColor: Int,
    val castButtonBg: Int,
    val castIcon: Int,
    val flagBg: Int,
    val topActionBg: Int,
    val topActionTextColor: Int,
    val settingBg: Int
) {
    companion object {
        /**
         * Never returns null: a null info passes a null style down, which yields the VIP look.
         */
        fun from(info: VipRightsInfo?): VipRightsUiStyle {
            return fromDisplayStyle(info?.displayStyle)
        }

        /**
         * Unlike from, this returns null both when info is null and when isRightsAvailable reports
         * false. A missing record here therefore gives no style at all instead of falling back to
         * the VIP look.
         */
        fun fromAvailable(info: VipRightsInfo?): VipRightsUiStyle? {
            return info?.takeIf { it.isRightsAvailable() }?.let { fromDisplayStyle(it.displayStyle) }
        }

        /**
         * Same mapping as the rights overload, applied to a user record; a null user also gets the
         * VIP look.
         */
        fun from(info: UserVipInfo?): VipRightsUiStyle {
            return fromDisplayStyle(info?.displayStyle)
        }

        // A missing style is treated as VIP; any unrecognised style uses the generic look.
        fun fromDisplayStyle(displayStyle: String?): VipRightsUiStyle {
            // Matching uses exact string equality against the card type values, so any difference
            // in case or spacing lands in the else branch. SVIP is tested first. For example, a
            // displayStyle equal to CardType.SVIP.type returns svip(), null returns vip(), and any
            // other string returns other().
            return when (displayStyle) {
                CardType.SVIP.type -> svip()
                CardType.VIP.type, null -> vip()
                else -> other()
            }
        }

        /**
         * Default look, also used for null styles. It is the only set with openDescAlpha of 1; the
         * other two dim the open description to 0.8.
         */
        private fun vip(): VipRightsUiStyle {
            return VipRightsUiStyle(
                startColor = R.color.color_FFFDDFBA,
                endColor = R.color.color_FFF2BF85,
                textColor = R.color.colorFF724117,
                actionBg = R.drawable.bg_gradient_fffddfba_fff2bf85_bg,
                largeImage = R.drawable.img_vip_large,
                bellIcon = R.mipmap.ic_vip_bell,
                discountBannerBg = R.drawable.bg_fffddfba_fffacd9a_max,
                discountNameBg = R.drawable.bg_left_ff5e3511_stroke_1_no_right,
                discountDetailBg = R.drawable.bg_gradient_right_fffffae3_fffff1d4_stroke_1_no_left,
                discountNameTextColor = R.color.colorFFFFDF76,
                discountDetailTextColor = R.color.colorFF724117,
                tagBg = R.drawable.bg_fffdd5ba_fff2b485_t_b_8,
                itemBg = R.drawable.ic_vip_item_bg,
                openPanelBg = R.drawable.ai_gradient_ffffeed9_fffbe2c2_bg,
                openButtonBg = R.drawable.ai_gradient_ffffa431_ffff8912_bg,
                openButtonTextColor = R.color.white,
                openDescTextColor = R.color.color_FFCB8C6C,
                openDescAlpha = 1f,
                skuLogo = R.drawable.ic_vip_logo,
                skuTipTextColor = R.color.color_FFFFA431,
                skuTipBgColor = R.color.colorFFFFF9F0,
                castButtonBg = R.drawable.bg_vip_cast,
                castIcon = R.drawable.ic_vip_cast,
                flagBg = R.drawable.ic_vip_flag,
                topActionBg = R.drawable.ic_vip_btn_bg,
                topActionTextColor = R.color.white,
                settingBg = R.drawable.ic_edification_setting_vip_bg
            )
        }

        /**
         * Uses white for the main text, the discount name text and the open description. It shares
         * the white cast icon with the generic look, and its description is drawn at 0.8 alpha.
         */
        private fun svip(): VipRightsUiStyle {
            return VipRightsUiStyle(
                startColor = R.color.colorFF81B4FF,
                endColor = R.color.colorFF9274FF,
                textColor = R.color.white,
                actionBg = R.drawable.bg_gradient_ff81b4ff_ff9274ff_max_bg,
                largeImage = R.drawable.img_svip_large,
                bellIcon = R.drawable.ic_svip_bell,
                discountBannerBg = R.drawable.bg_ff90bcff_ffae97ff_white_border_top_16,
                discountNameBg = R.drawable.bg_left_ff9274ff_ff81b4ff_stroke_1_no_right,
                discountDetailBg = R.drawable.bg_gradient_right_fff1f6ff_fff1eeff_stroke_1_no_left,
                discountNameTextColor = R.color.white,
                discountDetailTextColor = R.color.colorFF8C7EFF,
                tagBg = R.drawable.bg_svip_tag_8,
                itemBg = R.drawable.ic_svip_item_bg,
                openPanelBg = R.drawable.bg_gradient_9275ff_82b1ff_bg,
                openButtonBg = R.drawable.bg_gradient_aa5aff_aa5aff_bg,
                openButtonTextColor = R.color.white,
                openDescTextColor = R.color.white,
                openDescAlpha = .8f,
                skuLogo = R.drawable.ic_svip_logo,
                skuTipTextColor = R.color.colorFF8C7EFF,
                skuTipBgColor = R.color.colorFFF2F2FF,
                castButtonBg = R.drawable.shape_bg_svip_btn,
                castIcon = R.drawable.ic_vip_cast_white,
                flagBg = R.drawable.ic_svip_flag,
                topActionBg = R.drawable.ic_svip_btn_bg,
                topActionTextColor = R.color.white,
                settingBg = R.drawable.ic_edification_setting_svip_bg
            )
        }

        /**
         * Fallback for unrecognised styles. itemBg is null here, so any view applying it must
         * handle a missing item background. The open button and top action text use a non-white
         * color, while the other two sets use white for both.
         */
        private fun other(): VipRightsUiStyle {
            return VipRightsUiStyle(
                startColor = R.color.color_FF37AEFF,
                endColor = R.color.colorFF00E7D8,
                textColor = R.color.white,
                actionBg = R.drawable.bg_gradient_ff00e7d8_ff37aeff_max_bg,
                largeImage = R.drawable.img_others_large,
                bellIcon = R.drawable.ic_other_rights_logo,
                discountBannerBg = R.drawable.bg_ff00e7d8_ff37aeff_white_border_top_16,
                discountNameBg = R.drawable.bg_left_ff37aeff_stroke_1_no_right,
                discountDetailBg = R.drawable.bg_gradient_right_e9fffe_effbff_stroke_1_no_left,
                discountNameTextColor = R.color.white,
                discountDetailTextColor = R.color.color_FF37AEFF,
                tagBg = R.drawable.bg_other_vip_tag_8,
                itemBg = null,
                openPanelBg = R.drawable.bg_gradient_00e7b5_37aeff_bg,
                openButtonBg = R.drawable.bg_white_max,
                openButtonTextColor = R.color.color_FF37AEFF,
                openDescTextColor = R.color.white,
                openDescAlpha = .8f,
                skuLogo = R.drawable.ic_other_rights_logo,
                skuTipTextColor = R.color.colorFF00D0E3,
                skuTipBgColor = R.color.colorFFEFFFFF,
                castButtonBg = R.drawable.bg_other_cast,
                castIcon = R.drawable.ic_vip_cast_white,
                flagBg = R.drawable.ic_other_rights_flag,
                topActionBg = R.drawable.ic_others_btn_bg,
                topActionTextColor = R.color.color_FF37AEFF,
                settingBg = R.drawable.ic_edification_setting_other_bg
            )
        }
    }
}
