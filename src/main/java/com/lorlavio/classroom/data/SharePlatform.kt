/*
 * Enumerates five share targets; each label and number is an unstored constructor argument, so
 * name still returns the constant's identifier.
 */
package com.lorlavio.classroom.data

enum class SharePlatform(name:String,type:Int) {

    //生成长图
    GENERATE_LONG_IMG("生成长图", 1),

    //生成日签海报
    GENERATE_DAILY_SIGN_IMG("生成日签图", 2),

    //复制链接
    COPY_LINK("复制链接", 3),

    //微信
    WECHAT_FRIENDS("微信", 4),

    //朋友圈
    WECHAT_MOMENT("朋友圈", 5)
}
