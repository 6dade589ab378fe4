package com.lorlavio.classroom.ui.fragment

import com.lorlavio.classroom.refactor.core.cache.UserMemberCardManager

/**
 * 会员卡数据获取
 */
suspend fun fetchMemberCards() {
    // 使用缓存管理器获取，无缓存时再拉取
    UserMemberCardManager.getOrFetch()
}
