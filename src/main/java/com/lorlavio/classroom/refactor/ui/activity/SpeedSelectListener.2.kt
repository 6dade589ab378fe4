package com.lorlavio.classroom.refactor.ui.activity

private class SpeedSelectListener(private val activity: VideoPlayActivity) :
    (Int) -> Unit {
    override fun invoke(id: Int) {
        activity.currentSpeedId = id
        activity.updateRateUi(id)
        // Speed ids 1 to 5 map to 0.5x through 2x; any other id falls back to normal 1x speed.
        val speed = when (id) {
            1 -> 0.5f
            2 -> 0.75f
            3 -> 1f
            4 -> 1.5f
            5 -> 2f
            else -> 1f
        }
        // Skipped silently when no player exists yet, though the id and rate UI are already
        // updated.
        activity.exoPlayer?.setPlaybackSpeed(speed)
    }
}
