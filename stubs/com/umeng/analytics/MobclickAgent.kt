// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent), written for this project: the
// analytics service can't be reached here, so events and properties are dropped.
package com.umeng.analytics

import android.content.Context
import org.json.JSONObject

object MobclickAgent {
    enum class PageMode { AUTO, MANUAL }

    @JvmStatic fun setPageCollectionMode(mode: PageMode) {}
    @JvmStatic fun onEvent(context: Context, eventId: String) {}
    @JvmStatic fun onEventObject(context: Context, eventId: String, map: Map<String, Any?>) {}
    @JvmStatic fun onProfileSignIn(userId: String) {}
    @JvmStatic fun onProfileSignOff() {}
    @JvmStatic fun clearPreProperties(context: Context) {}
    @JvmStatic fun registerPreProperties(context: Context, properties: JSONObject) {}
}
