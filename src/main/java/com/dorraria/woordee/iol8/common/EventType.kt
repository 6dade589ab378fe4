/*
 * String constants naming a tracking event's kind: exposure or click.
 */
package com.dorraria.woordee.iol8.common

object EventType {

    /**
     * 曝光
     */
    const val EXPOSURE = "exposure"

    /**
     * 点击
     */
    const val CLICK = "click"

}
