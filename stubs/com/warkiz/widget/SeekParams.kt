// Stand-in for IndicatorSeekBar's SeekParams (com.warkiz.widget), written for this project: where
// the thumb is, and the text of the tick it stands on.
package com.warkiz.widget

class SeekParams(
    @JvmField val seekBar: IndicatorSeekBar,
    @JvmField val progress: Int,
    @JvmField val fromUser: Boolean,
    @JvmField val thumbPosition: Int,
    @JvmField val tickText: String
)
