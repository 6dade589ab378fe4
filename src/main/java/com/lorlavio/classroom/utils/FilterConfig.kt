/*
 * Supplies dictionary codes to exclude: four codes while ConfigHelper.channelReview is true, and
 * an empty set otherwise.
 */
package com.lorlavio.classroom.utils

import com.lorlavio.classroom.common.helper.ConfigHelper

object FilterConfig {
    /**审核问题，过滤掉各种支付兑换的code**/
    fun getExcludeDictCodes(): Set<String> {
        return if (ConfigHelper.channelReview) setOf(
            "VIPMember",
            "syncCourse",
            "materialsDownload",
            "octopusCoin"
        )else emptySet()
    }


}
