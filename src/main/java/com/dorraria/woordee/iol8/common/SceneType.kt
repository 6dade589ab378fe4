/*
 * String constants for scene types: message center, order and user center, each a lowercase
 * string.
 */
package com.dorraria.woordee.iol8.common

object SceneType {

    // 启用场景类型：消息中心、订单、用户中心
    /**
     * 消息中心
     */
    const val MESSAGE = "message"

    /**
     * 订单相关
     */
    const val ORDER = "order"

    /**
     * 用户中心
     */
    const val USER_CENTER = "user_center"
}
