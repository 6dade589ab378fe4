/*
 * Groups VIP video records under one topic type; either value may be null.
 */
package com.lorlavio.classroom.refactor.entity

data class VideoVipAreaList(val topicType: String?,val records: List<VideoVipInfoBean>?)
