/*
 * Filter set for a video list query; every field is a nullable var defaulting to null, so callers
 * set only the filters they need.
 */
package com.lorlavio.classroom.refactor.request

data class VideoListRequest(
    var gradeCode: String? = null,
    var volumeCode: String? = null,
    var isRecommend: Int? = null,//0 默认  1 中文配音语文 2 中文配音数学 3 中文配音英语
    var recommendType: Int? = null,
    var categoryIds: ArrayList<Int>? = null,
    var difficulty: Int? = null,// 1,2,3,4
    var octopusCoinType: Int? = null,
    var vipFreeType: Int? = null,  // 0 免费 1 vip
    var isVipTopic:Boolean? = null,
    var videoTopicId:Int? = null,
    var videoName:String? = null,
    var type: Int? = null
)
