/*
 * Holds, in one immutable value, the settings for a certificate preview (background, text,
 * certificate-number parts, seal, QR code) together with one user's clock-in statistics.
 */
package com.lorlavio.classroom.refactor.entity

/**
 * All 33 properties are nullable and have no defaults, so callers pass every argument and readers
 * must handle null on each. userInfoConfigs and dataConfigs stay raw strings, unparsed here.
 */
data class PreviewDataBean(
    val id: Int?,
    val clockPlanId: Int?,
    val clockPlanName: String?,
    val title: String?,
    val bgUrl: String?,
    val bgOrientation: Int?,
    val userInfoConfigs: String?,
    val competeText: String?,
    val clockNameVisible: Boolean?,
    val dataConfigs: String?,
    val encourageText: String?,
    val issuingAuthorityName: String?,
    val issueTimeVisible: Boolean?,
    val certNoType: Int?,
    val certNoPrefix : String?,
    val certNoFixNum: Int?,
    val certNoSuffixNum: Int?,
    val certSealUrl: String?,
    val shareText: String?,
    val qrcodeVisible: Boolean?,
    val qrcodeLinkType: Int?,
    val qrcodeLinkUrl: String?,
    val qrcodeText: String?,
    val userAvatar: String?,
    val userNickname: String?,
    val clockDays: Int?,
    val continuousDays: Int?,
    val maxContinuousDays: Int?,
    val completedTasks: Int?,
    val totalStudyDuration: Int?,
    val certificateNumber: String?,
    val issueDate: String?,
    val achieveUserNum: Int?,
)
