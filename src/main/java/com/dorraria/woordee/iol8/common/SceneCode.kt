/*
 * String constants for scene codes; each value equals its constant name in lower case.
 */
package com.dorraria.woordee.iol8.common

object SceneCode {
    // 场景编号
    /**
     * 异常场景,如网络/服务异常
     */
    const val EXCEPTION = "exception"


    /**
     * 性能场景,如慢查询,慢启动
     */
    const val PERFORMANCE = "performance"

    /**
     * 订单相关
     */
    const val IOL_ORDER = "iol_order"
}
