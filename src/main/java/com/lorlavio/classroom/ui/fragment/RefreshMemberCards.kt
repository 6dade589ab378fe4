package com.lorlavio.classroom.ui.fragment

import com.lorlavio.classroom.refactor.core.cache.UserMemberCardManager

/**
 * 会员卡数据刷新
 */
suspend fun refreshMemberCards() {
    // 刷新会员卡缓存
    UserMemberCardManager.refreshData()
}
