// Stand-in for FlutterBoost's FlutterBoostActivity (com.idlefish.flutterboost.containers), written
// for this project: a plain activity that would host a Flutter page; with no Flutter engine here it
// shows an empty page and keeps the page's url and parameters from its intent.
package com.idlefish.flutterboost.containers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import com.idlefish.flutterboost.FlutterBoost
import io.flutter.embedding.android.FlutterActivityLaunchConfigs

/**
 * The page stays an empty FrameLayout; FlutterBoostActivity renders the Flutter page for its url.
 */
open class FlutterBoostActivity : ComponentActivity() {

    val activity: Activity get() = this

    val url: String? get() = intent.getStringExtra(EXTRA_URL)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this))
    }

    override fun onResume() {
        super.onResume()
        FlutterBoost.instance().setCurrentActivity(this)
    }

    class CachedEngineIntentBuilder(private val activityClass: Class<out FlutterBoostActivity>) {
        /**
         * Nothing in this stub reads the background mode or the engine flag back; FlutterBoost
         * applies them.
         */
        private var backgroundMode = FlutterActivityLaunchConfigs.BackgroundMode.opaque
        private var destroyEngineWithActivity = false
        private var url: String? = null
        private var uniqueId: String? = null
        private var params: Map<String, Any>? = null

        fun backgroundMode(mode: FlutterActivityLaunchConfigs.BackgroundMode) = apply { backgroundMode = mode }
        fun destroyEngineWithActivity(destroy: Boolean) = apply { destroyEngineWithActivity = destroy }
        fun url(url: String) = apply { this.url = url }
        fun uniqueId(id: String?) = apply { uniqueId = id }
        fun urlParams(params: Map<String, Any>?) = apply { this.params = params }

        fun build(context: Context?): Intent = Intent(requireNotNull(context), activityClass)
            .putExtra(EXTRA_BACKGROUND_MODE, backgroundMode.name)
            .putExtra(EXTRA_DESTROY_ENGINE_WITH_ACTIVITY, destroyEngineWithActivity)
            .putExtra(EXTRA_URL, url)
            .putExtra(EXTRA_UNIQUE_ID, uniqueId)
            .putExtra(EXTRA_URL_PARAM, params?.let { HashMap(it) })
    }

    companion object {
        const val EXTRA_BACKGROUND_MODE = "background_mode"
        const val EXTRA_DESTROY_ENGINE_WITH_ACTIVITY = "destroy_engine_with_activity"
        const val EXTRA_URL = "url"
        const val EXTRA_UNIQUE_ID = "unique_id"
        const val EXTRA_URL_PARAM = "url_param"
    }
}
