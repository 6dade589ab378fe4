/*
 * Maps each card theme to the drawable and color resource IDs, plus a star flag, used to style a
 * card, keyed by a color-name string. Callers turn a stored type string into an entry with
 * fromType, which falls back to VIP for any unmatched value, and then read the resource fields.
 * Entries hold no state, so the same constant is shared by every caller.
 */
package com.lorlavio.classroom.refactor.entity

import com.lorlavio.classroom.R

/**
 * Every Int property holds an Android resource ID from R.drawable or R.color, not a resolved ARGB
 * value, so a caller must look colors up through resources before applying them; type is the key
 * that fromType matches against.
 */
enum class CardType(
    val type: String,
    val cardBgResId: Int,
    val cardCornerResId: Int,
    val cardTagImgResId: Int,
    val cardShadowColor: Int,
    val titleColor: Int,
    val tabTextColor: Int,
    val tabBgColor: Int,
    val topBgResId: Int,
    val topIconResId: Int,
    val payBtnBgResId: Int,
    val payBtnTextColor: Int,
    val showVipStar: Boolean
) {
    /**
     * VIP is the fallback returned by fromType, and the only entry whose pay button text uses a
     * dark color rather than white.
     */
    VIP(
        type = "golden",
        cardBgResId = R.drawable.bg_theme_golden_card,
        cardCornerResId = R.drawable.bg_theme_golden_boder,
        cardTagImgResId = R.drawable.img_golden_crown,
        cardShadowColor = R.color.colorFFC229,
        titleColor = R.color.colorFF724117,
        tabTextColor = R.color.colorFF724117,
        tabBgColor = R.color.colorFFFFFAE7,
        topBgResId = R.drawable.shape_bg_vip_top,
        topIconResId = R.drawable.ic_blur_vip,
        payBtnBgResId = R.drawable.shape_bg_vip_btn,
        payBtnTextColor = R.color.colorFF724117,
        showVipStar = true
    ),
    /**
     * SVIP is the only entry with showVipStar set to false and a white title color.
     */
    SVIP(
        type = "purple",
        cardBgResId = R.drawable.bg_theme_purple_card,
        cardCornerResId = R.drawable.bg_theme_purple_boder,
        cardTagImgResId = R.drawable.img_purple_crown,
        cardShadowColor = R.color.colorA185FF,
        titleColor = R.color.white,
        tabTextColor = R.color.colorFF6555A4,
        tabBgColor = R.color.colorFFF2F2FF,
        topBgResId = R.drawable.shape_bg_svip_top,
        topIconResId = R.drawable.ic_blur_svip,
        payBtnBgResId = R.drawable.shape_bg_svip_btn,
        payBtnTextColor = R.color.white,
        showVipStar = false
    ),
    ENGLISH(
        type = "green",
        cardBgResId = R.drawable.bg_theme_green_card,
        cardCornerResId = R.drawable.bg_theme_green_boder,
        cardTagImgResId = R.drawable.img_green_crown,
        cardShadowColor = R.color.color83E6E3,
        titleColor = R.color.colorFF147067,
        tabTextColor = R.color.colorFF147067,
        tabBgColor = R.color.colorFFDFFFF0,
        topBgResId = R.drawable.shape_bg_english_top,
        topIconResId = R.drawable.ic_blur_english,
        payBtnBgResId = R.drawable.shape_bg_english_btn,
        payBtnTextColor = R.color.white,
        showVipStar = true
    ),
    CHINESE(
        type = "red",
        cardBgResId = R.drawable.bg_theme_red_card,
        cardCornerResId = R.drawable.bg_theme_red_boder,
        cardTagImgResId = R.drawable.img_red_crown,
        cardShadowColor = R.color.colorE69E83,
        titleColor = R.color.colorFFB8331E,
        tabTextColor = R.color.colorFFB8331E,
        tabBgColor = R.color.colorFFFFF4EE,
        topBgResId = R.drawable.shape_bg_chinese_top,
        topIconResId = R.drawable.ic_blur_chinese,
        payBtnBgResId = R.drawable.shape_bg_chinese_btn,
        payBtnTextColor = R.color.white,
        showVipStar = true
    ),
    MATH(
        type = "blue",
        cardBgResId = R.drawable.bg_theme_blue_card,
        cardCornerResId = R.drawable.bg_theme_blue_boder,
        cardTagImgResId = R.drawable.img_blue_crown,
        cardShadowColor = R.color.color83AEE6,
        titleColor = R.color.colorFF007BC2,
        tabTextColor = R.color.colorFF007BC2,
        tabBgColor = R.color.colorFFF0F8FF,
        topBgResId = R.drawable.shape_bg_math_top,
        topIconResId = R.drawable.ic_blur_math,
        payBtnBgResId = R.drawable.shape_bg_math_btn,
        payBtnTextColor = R.color.white,
        showVipStar = true
    ),
    /**
     * LISTEN reuses VIP's title, tab text and tab background colors but keeps its own drawables,
     * shadow color and white pay button text.
     */
    LISTEN(
        type = "yellow",
        cardBgResId = R.drawable.bg_theme_yellow_card,
        cardCornerResId = R.drawable.bg_theme_yellow_boder,
        cardTagImgResId = R.drawable.img_yellow_crown,
        cardShadowColor = R.color.colorFFD900,
        titleColor = R.color.colorFF724117,
        tabTextColor = R.color.colorFF724117,
        tabBgColor = R.color.colorFFFFFAE7,
        topBgResId = R.drawable.shape_bg_ll_top,
        topIconResId = R.drawable.ic_blur_ll,
        payBtnBgResId = R.drawable.shape_bg_ll_btn,
        payBtnTextColor = R.color.white,
        showVipStar = true
    ),

    /**
     * The semicolon closes the entry list; Kotlin requires it before the companion object body.
     */
    ;

    companion object {
        /**
         * Scans values() in declaration order and returns the first entry whose type equals the
         * argument exactly, case included; any other input yields VIP. For example,
         * fromType("blue") gives MATH while fromType("Blue") gives VIP. Because the six type
         * strings are distinct, at most one entry can match.
         */
        fun fromType(type: String): CardType = values().find { it.type == type } ?: VIP
    }
}
