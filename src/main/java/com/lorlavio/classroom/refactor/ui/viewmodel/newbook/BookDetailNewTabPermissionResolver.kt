/*
 * Turns a book category's lock flag, the user's purchase status and VIP rights into a DisplayState
 * that says whether a tab is locked and which badge and VIP tag it shows. resolve builds that
 * state from a BooksRankClassifyInfo. resolveForPointTab recomputes it for an existing
 * BookDetailNewClassifyTab and defers its purchase decisions to BookDetailNewBuyStatusResolver. In
 * both methods the exchange case is checked first and overrides every other badge. Neither method
 * keeps state between calls.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel.newbook

import com.lorlavio.classroom.data.BooksRankClassifyInfo
import com.lorlavio.classroom.data.BuySectionStatusData
import com.lorlavio.classroom.data.ShowBuyStatus
import com.lorlavio.classroom.data.VipRightsInfo
import com.lorlavio.classroom.refactor.entity.VipRightsUiStyle

/**
 * 根据书籍分类和权益信息解析 Tab 的展示状态。
 *
 * 该对象为纯函数式解析器（无副作用）。
 */
object BookDetailNewTabPermissionResolver {
    /**
     * Tab 展示状态的数据结构。
     *
     * @property locked Tab 是否呈现锁定态。
     * @property lockFlag 锁类型编码（1=VIP，2=锁定），缺失时为空。
     * @property badgeType Tab 展示徽标类型。
     * @property vipTagText VIP 标签文案。
     * @property vipDisplayStyle VIP 标签样式。
     */
    data class DisplayState(
        val locked: Boolean,
        val lockFlag: Int?,
        val badgeType: BookDetailNewTabBadgeType,
        val vipTagText: String? = null,
        val vipDisplayStyle: String? = null,
    )

    /**
     * 基于分类信息、购买状态与 VIP 权益构建 Tab 的展示状态。
     *
     * 解析规则（按优先级）：
     * 1. 若购买状态为“立即兑换”，且分类为 VIP/锁定类，则以兑换徽标优先；
     * 2. 按 `lockFlag` 映射锁状态：1=VIP，2=锁定，其余无徽标；
     * 3. VIP 锁需结合 VIP 权益可用性决定是否展示 VIP 标签。
     *
     * @param classify 单个分类实体，包含锁标志信息。
     * @param buyStatus 购买/权益概览，可为空；用于判断“立即兑换”等动作。
     * @param vipRightsInfo 可选的 VIP 权益信息，用于控制 VIP 标签的展示与样式；默认取自 [buyStatus]。
     * @return 构建完成的 [DisplayState] 状态对象。
     */
    fun resolve(
        classify: BooksRankClassifyInfo,
        buyStatus: BuySectionStatusData?,
        vipRightsInfo: VipRightsInfo? = buyStatus?.appUserVipRightsRemoteApiDTO,
    ): DisplayState {
        val lockFlag = classify.lockFlag
        /**
         * An isLock of true locks the tab even when lockFlag is 1 or null, and a flag of 2 locks
         * it even when isLock is false or null.
         */
        val locked = classify.isLock == true || lockFlag == 2
        /**
         * This runs before the flag mapping, so EXCHANGE_NOW with lockFlag 1 gives the EXCHANGE
         * badge instead of VIP, with no VIP tag. A category with flag 0 and isLock false falls
         * through to the mapping below.
         */
        if (buyStatus?.showStatus == ShowBuyStatus.EXCHANGE_NOW &&
            (lockFlag == 1 || lockFlag == 2 || classify.isLock == true)) {
            return DisplayState(true, lockFlag, BookDetailNewTabBadgeType.EXCHANGE)
        }
        return when (lockFlag) {
            1 -> {
                // Rights count only when VipRightsUiStyle.fromAvailable returns non-null.
                // Otherwise the badge is NONE and both tag fields are null, while lockFlag stays
                // 1.
                val resolvedVipRights = vipRightsInfo?.takeIf {
                    VipRightsUiStyle.fromAvailable(it) != null
                }
                DisplayState(
                    locked = locked,
                    lockFlag = 1,
                    badgeType = if (resolvedVipRights != null) {
                        BookDetailNewTabBadgeType.VIP
                    } else {
                        BookDetailNewTabBadgeType.NONE
                    },
                    vipTagText = resolvedVipRights?.displayName,
                    vipDisplayStyle = resolvedVipRights?.displayStyle,
                )
            }

            // Flag 2 always returns locked with the LOCK badge, whatever the VIP rights are.
            2 -> DisplayState(true, 2, BookDetailNewTabBadgeType.LOCK)
            else -> DisplayState(locked, lockFlag, BookDetailNewTabBadgeType.NONE)
        }
    }

    fun resolveForPointTab(
        currentTab: BookDetailNewClassifyTab,
        buyStatus: BuySectionStatusData,
    ): DisplayState {
        // Either the resolver's immediate-exchange check or EXCHANGE_NOW on an already locked tab
        // gives the EXCHANGE badge, and the tab keeps its current lockFlag.
        if (BookDetailNewBuyStatusResolver.shouldPointReadingImmediateExchange(buyStatus) ||
            (buyStatus.showStatus == ShowBuyStatus.EXCHANGE_NOW && currentTab.locked)) {
            return DisplayState(
                locked = true,
                lockFlag = currentTab.lockFlag,
                badgeType = BookDetailNewTabBadgeType.EXCHANGE,
            )
        }

        val showsPointReadingVipTag =
            BookDetailNewBuyStatusResolver.shouldShowPointReadingVipTag(buyStatus)
        // The source values are preferred. currentTab.lockFlag is used only when sourceLockFlag is
        // null.
        val lockFlag = currentTab.sourceLockFlag ?: currentTab.lockFlag
        val locked = currentTab.sourceLocked || lockFlag == 2
        // The VIP-tag check comes before the direct-unlock check. It forces lockFlag 1 and the VIP
        // badge even for a tab whose flag is 2. The tag text comes from the buy status's rights
        // and may be null.
        if (showsPointReadingVipTag) {
            val vipRights = buyStatus.appUserVipRightsRemoteApiDTO
            return DisplayState(
                locked = true,
                lockFlag = 1,
                badgeType = BookDetailNewTabBadgeType.VIP,
                vipTagText = vipRights?.displayName,
                vipDisplayStyle = vipRights?.displayStyle,
            )
        }

        // A direct unlock clears the lock flag and drops any VIP tag.
        if (BookDetailNewBuyStatusResolver.shouldUnlockPointReadingDirectly(buyStatus)) {
            return DisplayState(
                locked = false,
                lockFlag = null,
                badgeType = BookDetailNewTabBadgeType.NONE,
            )
        }

        val vipTagText = currentTab.vipTagText
        return when (lockFlag) {
            // Flag 1 shows the VIP badge only when the tab already has non-blank tag text. A text
            // of " " or null gives NONE, but the text and style are still copied.
            1 -> DisplayState(
                locked = locked,
                lockFlag = 1,
                badgeType = if (vipTagText.isNullOrBlank()) {
                    BookDetailNewTabBadgeType.NONE
                } else {
                    BookDetailNewTabBadgeType.VIP
                },
                vipTagText = currentTab.vipTagText,
                vipDisplayStyle = currentTab.vipDisplayStyle,
            )

            2 -> DisplayState(
                locked = true,
                lockFlag = 2,
                badgeType = BookDetailNewTabBadgeType.LOCK,
            )

            else -> DisplayState(
                locked = locked,
                lockFlag = lockFlag,
                badgeType = BookDetailNewTabBadgeType.NONE,
                vipTagText = currentTab.vipTagText,
                vipDisplayStyle = currentTab.vipDisplayStyle,
            )
        }
    }
}
