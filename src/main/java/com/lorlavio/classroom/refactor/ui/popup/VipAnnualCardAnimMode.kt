package com.lorlavio.classroom.refactor.ui.popup

/**
 * vip年会员卡片出现和消失的动画风格
 */
enum class VipAnnualCardAnimMode {
    /**
     * 默认动画风格
     */
    DEFAULT,

    /**
     * 退出的动画风格
     */
    EXIT
}
