/*
 * Review record whose fields are all nullable and default to null, plus a check against the
 * running app version.
 */
package com.lorlavio.classroom.data

import com.blankj.utilcode.util.AppUtils

data class ReviewDetailData(
    val channelId: Int? = null,
    val createTime: String? = null,
    val id: Int? = null,
    val platformType: String? = null,
    val remark: String? = null,
    val reviewStatus: Int? = null,
    val reviewVersion: String? = null,
    val updateTime: String? = null,
    val channelCode: String? = null
){
    /**
     * True only when reviewVersion equals the installed app's version name and reviewStatus is 1;
     * a null reviewStatus gives false.
     */
    fun hide():Boolean{
        return reviewVersion == AppUtils.getAppVersionName() && reviewStatus == 1
    }
}
