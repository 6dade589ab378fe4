// Stand-in for IndicatorSeekBar's SeekParams (com.warkiz.widget), written for this project: the
// text of the tick the thumb stands on.
package com.warkiz.widget

class SeekParams(@JvmField val tickText: String)
