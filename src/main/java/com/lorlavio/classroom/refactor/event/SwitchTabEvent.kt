package com.lorlavio.classroom.refactor.event

/**
 * Posted when the main screen switches to the bottom tab at tabIndex.
 */
class SwitchTabEvent(val tabIndex: Int)
