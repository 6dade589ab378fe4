package com.lorlavio.classroom.refactor.ui.activity

// Formats milliseconds as mm:ss, or as hh:mm:ss from one hour on
internal object TimeTextFormat : (Long) -> String {
    /**
     * Sub-second remainders are truncated, e.g. 3725999 ms gives 01:02:05 and 59999 ms gives
     * 00:59.
     */
    override fun invoke(millis: Long): String {
        val value = millis / 1000
        val hh = value / 3600
        val mm = (value % 3600) / 60
        val ss = value % 60
        return if (hh > 0) {
            "%02d:%02d:%02d".format(hh, mm, ss)
        } else {
            "%02d:%02d".format(mm, ss)
        }
    }
}
