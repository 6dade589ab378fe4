package com.lorlavio.classroom.refactor.utils

/**
 * One entry per card state; the first matching condition on a card decides its button text and
 * where a tap goes.
 */
enum class SignupPlanSaleAction {
    /** 未上架确定 / 缺 plan id */
    NONE,
    /**
     * VIP 且句库允许 / 后端 unRestrict=1 / 免费：点卡片一般走 WebView answer 入口。
     */
    DIRECT_JOIN,
    /** 收费三方课，按钮文案 buy，弹窗确认后走购买流 */
    BUY_NOW,
    /** 收费三方课，按钮文案 receive，弹窗确认后免费领取到系统课 */
    FREE_RECEIVE,
    /** 收费非三方课 + 非VIP + 非免费，弹窗引导开通 VIP */
    OPEN_VIP,
    /** 收费非三方课 + 已VIP + 非免费（例如限量锁定），直接进句库；若有 unlimited=0 且用完次数由 WebView 侧弹窗。 */
    VIP_JOIN,
    /**
     * 收费系统课，用户已加入，且后端 `unlimited==0`：笔记专用（填内容即试用），不检查 VIP/限量；
     * 文案为「去学习」，跳转与 [DIRECT_JOIN] 相同。
     */
    GO_STUDY,
    /** 收费系统课，用户已加入，doingStatus=1 且非笔记专用，VIP用户 + 限量（已学习0次），弹窗引导续费 VIP */
    RENEW_VIP,
    /** doingStatus=0，任何人，弹窗"课下架了" */
    OFF_SHELF,
    /** doingStatus=1 且未上架（不在目录）、未报名 / 已加入但停止上课(stopReceive)，弹窗"报名已关闭，等待上架" */
    SIGNUP_CLOSED
}
