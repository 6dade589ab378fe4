package com.lorlavio.classroom.refactor.entity

/**
 * Every field is nullable, so callers must handle any missing value. Only themeTopicsRepliesList
 * is a var and a mutable ArrayList, so replies can be replaced or appended after construction.
 * Because this is a data class, equals and hashCode include that list, and changing it changes
 * equality.
 */
data class DynamicInfoBean(
    val id: Int?,                            // id
    val themeId: Int?,                       //活动id
    val appUserId: Int?,                     //发帖人id
    val appUserName: String?,                //发帖人姓名
    val title: String?,                      //标题
    val content: String?,                    //内容
    val likeNum: Int?,                       //点赞数
    val isTop: String?,                      //是否置顶 (0:否; 1:是;)
    val avatar: String?,                     //头像
    val isEssence: String?,                  //是否精华
    var replyCount: Int?,                    //回复数
    val viewCount: Int?,                     //浏览次数
    val lastReplyTime: String?,              //最后回复时间
    val createTime: String?,                 //创建时间
    val isOutside: Int?,                     //是否外部用户: 0-否,1-是
    val reviewStatus: Int?,                  //审核状态( 0:未审核; 1:审核通过;)
    val commentStatus: Int?,                 //是否允许评论( 0:不允许; 1:允许;)
    val dailyQuoteImgUrl: String?,           //每日一语，课言课语贴图
    val themeClockDay: Int?,
    val taskRefId: Int?,
    val themeClockTaskNum: Int?,             //活动内打卡任务编号
    val themeTopicsContentList: List<ThemeTopicsContent>?,
    var themeTopicsRepliesList: ArrayList<ThemeTopicsReply>?,  //二级回复

    )
