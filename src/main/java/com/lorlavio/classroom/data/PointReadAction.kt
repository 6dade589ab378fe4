/*
 * Lists the point-reading actions; each carries a drawable resource id in imgRes, and POINT_READ
 * uses the ic_note drawable.
 */
package com.lorlavio.classroom.data

import com.lorlavio.classroom.R

enum class PointReadAction(val imgRes: Int) {
    CONTINUOUS_PLAYBACK(R.drawable.ic_continuous_playback),//连续播放
    FOLLOW_PRONUNCIATION(R.drawable.ic_follow_pronunciation),//跟读
    FILL_BLANK(R.drawable.ic_fill_blank),//填空
    POINT_READ(R.drawable.ic_note),//点读
}
