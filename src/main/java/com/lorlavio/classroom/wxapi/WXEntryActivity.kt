/*
 * Receives WeChat's callback intents, whether the activity is newly created or reused. It passes
 * each intent to the application's WeChat API with WechatAuthManager as the handler, then finishes
 * at once.
 */
package com.lorlavio.classroom.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.lorlavio.classroom.MyApplication

/**
 * The screen WeChat opens with the result of a login or share request: it hands the intent to
 * WechatAuthManager through the app's registered WeChat API and closes.
 */
class WXEntryActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handle(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that later getIntent calls see this callback rather than
        // the one that first started the activity.
        setIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent?) {
        try {
            MyApplication.instance()?.api?.handleIntent(intent, WechatAuthManager)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Finish runs whether or not handling threw, so the activity never stays open. A missing
        // application or api is skipped without an error.
        finish()
    }
}
