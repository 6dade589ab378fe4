/*
 * A base for view-binding activities. Before the window exists it fixes the screen orientation
 * from intent extras, pins the font scale to 1 and makes the window draw edge to edge. It then
 * runs the subclass hooks in the order initView, initData, initObserver. While the activity is
 * alive it listens for the "token_expiration" bus event and stays registered with ActivityManager,
 * and onDestroy undoes both. It also times each resume-to-pause span for analytics, and it hides
 * the soft keyboard when a touch lands outside the focused text field.
 */
package com.lorlavio.classroom.base

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.lorlavio.classroom.common.PageSignal
import com.lorlavio.classroom.refactor.core.utils.ActivityManager
import com.lorlavio.classroom.utils.AnalyticsManager
import com.lorlavio.classroom.utils.TokenExpirationHandler
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * activity基类
 *  isInitTitle  是否初始化标题栏
 *  isFullScreen 是否全屏
 */
abstract class BaseActivity<B : ViewBinding> : AppCompatActivity() {

    open fun isInitTitle(): Boolean = true
    open fun isFullScreen(): Boolean = false

    protected lateinit var binding: B
    /**
     * Holds the elapsedRealtime of the latest onResume while tracking is on. It is null before the
     * first resume and after each pause.
     */
    private var analyticsPageAppearAt: Long? = null

    /**
     供子类可选覆写
     */
    open fun getAnalyticsPageId(): String? = javaClass.simpleName

    /**
     * 登录token过期
     */
    private val tokenExpirationObserver = Observer<String> {
        // observeForever is not bound to the lifecycle, so the event can arrive after finish() but
        // before onDestroy removes the observer. This check skips handling in that window.
        if (!isFinishing && !isDestroyed) {
            TokenExpirationHandler.handle(this)
        }
    }

        override fun attachBaseContext(newBase: Context?) {
            // The context is wrapped here, before any resources are read, so layouts and text
            // sizes see font scale 1 whatever the system setting is.
            super.attachBaseContext(newBase?.withNormalizedFontScale())
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            // Orientation is requested before super.onCreate so the first layout already uses the
            // target orientation. The same value also picks the rotation animation in
            // setupEdgeToEdgeWindow.
            val initialOrientation = resolveInitialRequestedOrientation()
            requestedOrientation = initialOrientation
            super.onCreate(savedInstanceState)
        setupEdgeToEdgeWindow(initialOrientation)
        // binding is assigned before setContentView and before the hooks below, because subclasses
        // read it from initView onward.
        binding = getViewBinding()
        setContentView(binding.root)
        // The observer is the same instance that onDestroy removes; a new lambda here could not be
        // removed later.
        LiveEventBus.get("token_expiration", String::class.java).observeForever(tokenExpirationObserver)

        initView(savedInstanceState)
            initData()
            initObserver()
            ActivityManager.addActivity(this)
        }

    /**
     * Checks are made in order of precedence. If the force flag is true, the result is sensor
     * landscape at once. Otherwise the video flag gives sensor landscape. Otherwise a WEBVIEW page
     * whose URL screen setting is "1" gives fixed landscape. Everything else gives portrait,
     * including a null intent or missing extras.
     */
    private fun resolveInitialRequestedOrientation(): Int {
        if (intent?.getBooleanExtra("webview_force_sensor_landscape", false) == true) {
            return ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
        val preferLandscapeFromVideo =
            intent?.getBooleanExtra("webview_prefer_landscape_from_video", false) == true
        val pageContent = intent?.getStringExtra("page_content")
        val webUrl = intent?.getStringExtra("webUrl")
        val isWebViewLandscape = pageContent == PageSignal.WEBVIEW.value &&
            com.lorlavio.classroom.refactor.utils.WebScreenSettings.extractScreenSettingsQueryParam(webUrl) == "1"

        return when {
            preferLandscapeFromVideo -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            isWebViewLandscape -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            else -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    private fun setupEdgeToEdgeWindow(initialOrientation: Int) {
        // 1. 开启沉浸式模式（内容延伸到状态栏后）
        WindowCompat.setDecorFitsSystemWindows(window, false)

        window.attributes = window.attributes.apply {
            // Any start orientation other than portrait gets a jump-cut rotation animation instead
            // of the default rotation.
            if (initialOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                rotationAnimation = WindowManager.LayoutParams.ROTATION_ANIMATION_JUMPCUT
            }

            // 2. 适配刘海屏 (Android 9.0+)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        }

        // 3. 由窗口绘制系统栏背景
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    }


    /**
     * Teardown runs before super.onDestroy: the bus observer is removed, ActivityManager drops
     * this activity, and the keyboard is hidden.
     */
    override fun onDestroy() {
        LiveEventBus.get("token_expiration", String::class.java).removeObserver(tokenExpirationObserver)
        ActivityManager.removeActivity(this)
        KeyboardUtils.hideSoftInput(this)
        super.onDestroy()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN is examined, so one gesture hides the keyboard at most once. The event
        // still goes to super, so the touched view receives it as usual.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view != null && shouldHideKeyboard(view, ev)) {
                hideKeyboard(view)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Both sides use screen coordinates (getLocationOnScreen and rawX/rawY). Take a field at left
     * 100, top 200, size 300×50: a touch at rawX 450 is outside and hides the keyboard. The edges
     * are exclusive, so rawX exactly 100 also counts as outside. A focused view that is not an
     * EditText never hides the keyboard.
     */
    private fun shouldHideKeyboard(v: View, event: MotionEvent): Boolean {
        return if (v is EditText) {
            val location = IntArray(2)
            v.getLocationOnScreen(location)
            val left = location[0]
            val top = location[1]
            val right = left + v.width
            val bottom = top + v.height
            // 如果点击的是输入框外部（包括右侧/底部空白），都需要收起键盘
            !(event.rawX > left && event.rawX < right && event.rawY > top && event.rawY < bottom)
        } else false
    }

    private fun hideKeyboard(v: View) {
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(v.windowToken, 0)
        // Clearing focus stops the field from being currentFocus, so later touches do not keep
        // re-checking it.
        v.clearFocus()
    }

    private fun Context.withNormalizedFontScale(): Context {
        // The configuration is copied so the shared one is not changed. When fontScale is already
        // 1, the original context is returned without creating a new one.
        val config = Configuration(resources.configuration)
        if (config.fontScale == 1f) return this
        config.fontScale = 1f
        return createConfigurationContext(config)
    }

    private fun initImmersionBar() {
    }



    @CallSuper
    open fun initObserver() {
    }

    @CallSuper
    open fun initData() {
    }
     abstract fun getViewBinding(): B

    abstract fun initView(savedInstanceState: Bundle?)

    override fun onResume() {
        super.onResume()
        // The page id defaults to the class simple name. A subclass that returns null turns
        // tracking off for both onResume and onPause.
        val pageId = getAnalyticsPageId()
        if (pageId != null) {
            analyticsPageAppearAt = SystemClock.elapsedRealtime()
            AnalyticsManager.trackPageStart(this, pageId)
        }
    }

    override fun onPause() {
        val pageId = getAnalyticsPageId()
        if (pageId != null) {
            // If no start time was recorded, the fallback gives a duration of about 0, and
            // coerceAtLeast keeps it from going negative. Example: resume at 10000 ms and pause at
            // 13500 ms report 3500.
            val elapsed = SystemClock.elapsedRealtime() - (analyticsPageAppearAt ?: SystemClock.elapsedRealtime())
            val duration = elapsed.coerceAtLeast(0L)
            AnalyticsManager.trackPageEnd(this, pageId, duration)
            analyticsPageAppearAt = null
        }
        super.onPause()
    }

}
