/*
 * Declares a file-private integer constant set to 90, visible only within this file.
 */
package com.lorlavio.classroom.ui.fragment

private const val DEFAULT_SMS_CODE_COOLDOWN_SECONDS = 90
