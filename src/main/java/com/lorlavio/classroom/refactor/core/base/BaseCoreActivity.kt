/*
 * Generic base activity that owns the data binding, the view model and shared system setup.
 * Subclasses give a layout and can override hook methods. onCreate runs them in a fixed order:
 * orientation, binding, registry, token expiry observer, status bar, then initView,
 * initBundleView, bindListener and initData. mViewModel is created lazily through
 * ViewModelProvider from the type argument at index 1 of the runtime class's generic superclass,
 * so the concrete activity must extend a class typed in the <binding, view model> order. Start,
 * resume, pause and destroy pair EventBus registration, analytics timing and observer cleanup.
 */
package com.lorlavio.classroom.refactor.core.base

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lorlavio.classroom.MyApplication
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.event.MessageEvent
import com.lorlavio.classroom.refactor.core.utils.ActivityManager
import com.lorlavio.classroom.refactor.core.utils.ClassUtil
import com.lorlavio.classroom.utils.AnalyticsManager
import com.lorlavio.classroom.utils.AppSystemUtils
import com.lorlavio.classroom.utils.TokenExpirationHandler
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *
 * 描述：activity的封装基类    这层的作用是直接绑定View,不处理其它任何业务逻辑
 */
abstract class BaseCoreActivity<B : ViewDataBinding, VM : ViewModel> : AppCompatActivity() {

    lateinit var mBinding: B
        protected set
    /**
     * Uses the runtime subclass's canonical name; for anonymous or local classes Java returns null
     * here.
     */
    val TAG = this.javaClass.canonicalName
    /**
     * Exits if the activity is finishing or destroyed, so a late token expiry event does not start
     * handling on a dead screen.
     */
    private val tokenExpirationObserver = Observer<String> {
        if (isFinishing || isDestroyed) return@Observer
        TokenExpirationHandler.handle(this)
    }

    // 使用 by lazy 延迟初始化，直到第一次被真正调用时才执行
    val mViewModel: VM by lazy {
        // genericSuperclass 是所有继承自 BaseViewModel 的VM泛型参数
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(MyApplication.instance()))
            .get(ClassUtil.create(javaClass.genericSuperclass, 1))
    }

    /***************************************************************************************
     * 生命周期方法                                                                          *
     ***************************************************************************************/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置屏幕方向
        requestedOrientation =
            if (isPortrait()) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        // Binding is created before any init hook, so initView, bindListener and initData can all
        // use mBinding.
        initBinding()
        initActivityManager()
        // observeForever is not tied to a lifecycle, so the same observer object must be removed
        // in onDestroy. Otherwise the activity would stay registered after it is gone.
        LiveEventBus.get("token_expiration", String::class.java)
            .observeForever(tokenExpirationObserver)
        initImmersionBar()
        initView()
        initBundleView(savedInstanceState)
        bindListener()
        initData()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the activity becomes visible. The isRegistered check stops a
        // second registration, which greenrobot EventBus rejects with an exception.
        if (isRegistered() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // If a subclass returns null from getAnalyticsPageId, tracking is skipped and no start
        // time is stored.
        val pageId = getAnalyticsPageId() ?: return
        analyticsPageAppearAt = SystemClock.elapsedRealtime()
        AnalyticsManager.trackPageStart(this, pageId)
    }

    override fun onPause() {
        // Duration is pause time minus the stored resume time. For example, resumed at 10,000 ms
        // and paused at 12,500 ms gives 2,500 ms. With no stored time both readings are taken now,
        // giving 0. coerceAtLeast keeps the result from going below zero. Clearing the field keeps
        // a stale start time out of the next pause.
        getAnalyticsPageId()?.let { pageId ->
            val resumedAt = SystemClock.elapsedRealtime()
            val startedAt = analyticsPageAppearAt ?: SystemClock.elapsedRealtime()
            val durationMs = (resumedAt - startedAt).coerceAtLeast(0L)
            AnalyticsManager.trackPageEnd(this, pageId, durationMs)
            analyticsPageAppearAt = null
        }
        super.onPause()
    }


    fun getNavigationBarHeight(): Int {
        return AppSystemUtils.getNavigationBarHeight(this)
    }



    /**
     * Cleanup runs before super.onDestroy. EventBus is unregistered here and not in onStop, so
     * events still arrive while the activity is stopped.
     */
    override fun onDestroy() {
        LiveEventBus.get("token_expiration", String::class.java)
            .removeObserver(tokenExpirationObserver)
        ActivityManager.removeActivity(this)
        if (isRegistered() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * Elapsed-realtime milliseconds when the tracked page last resumed. It is null when not
     * tracking.
     */
    private var analyticsPageAppearAt: Long? = null

    /***************************************************************************************
     * 抽象方法，代码结构条例                                                                 *
     ***************************************************************************************/
    /************************************* 布局加载 ******************************************/
    /**
     * 获取布局ID
     */
    abstract fun getLayoutId(): Int


    /************************************* 初始化逻辑 ***************************************/
    /**
     * 初始化View
     */
    open fun initView() {}

    open fun initBundleView(savedInstanceState: Bundle?) {}


    open fun initData() {}

    private fun initActivityManager() {
        ActivityManager.addActivity(this)
    }

    /**
     * 初始化DataBinding
     */
    private fun initBinding() {
        // Sets the content view and keeps the generated binding in one step; getLayoutId must
        // point to a data binding layout.
        mBinding = DataBindingUtil.setContentView(this, getLayoutId())
    }

    /**
     * 初始化状态栏
     */
    fun initImmersionBar(
        useSystemToolbar: Boolean = useSystemToolbar(),
        isDarkStatusBar: Boolean = isDarkStatusBar(),
        keyboardEnable: Boolean = keyboardEnable(),
        isImmerse: Boolean = isImmerse(),
        isFitsSystemWindows: Boolean = isFitsSystemWindows(),
        statusBarColor: Int = getStatusBarColor()
    ) {
        // The default arguments call the open hooks when initImmersionBar runs, so a subclass can
        // change each setting by overriding or pass values directly to call it again. With a
        // system toolbar, ImmersionBar is skipped and only the action bar's up arrow is turned on.
        if (!useSystemToolbar) {
            val immersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(isDarkStatusBar)
                .transparentNavigationBar()
                .keyboardEnable(keyboardEnable)
            // In immersive mode the content draws under a transparent status bar. Otherwise
            // fitsSystemWindows and the colour resource from getStatusBarColor are applied.
            if (!isImmerse) {
                // 如果不是沉浸式布局，那就让状态栏不是透明
                immersionBar.fitsSystemWindows(isFitsSystemWindows)
                    .statusBarColor(statusBarColor)
            }
            immersionBar.init()
            if (isTransparentNavigationBar()) {
                //导航栏相关配置
                AppSystemUtils.makeNavigationBarTransparent(this)
                // isNavigationBarContrastEnforced only exists from API 29, hence the version
                // check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    window.isNavigationBarContrastEnforced = false
                }
            }
        } else {
            val supportActionBar = supportActionBar
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    open fun getStatusBarColor(): Int {
        return R.color.white
    }

    /**
     * 是否适用系统自带顶部导航栏
     */
    open fun useSystemToolbar(): Boolean {
        return false
    }

    /**
     * 是否使用黑色状态栏字体（白底状态栏围绕黑色字体）
     * true，使用黑色字体
     */
    open fun isDarkStatusBar(): Boolean {
        return true
    }


    /**
     * 重写此方法，在软键盘拉出时，防止挤压ActionBar
     */
    open fun keyboardEnable(): Boolean {
        return false
    }

    /**
     * 重写此方法，设置状态栏布局沉浸式，且撑满全屏
     */
    open fun isImmerse(): Boolean {
        return false
    }

    /**
     * 重写此方法，设置状态栏布局沉浸式，不撑满全屏，且可以自定义颜色
     */
    open fun isFitsSystemWindows(): Boolean {
        return true
    }

    open fun isPortrait(): Boolean {
        return true
    }

    /**
     * 是否需要导航沉浸
     */
    open fun isTransparentNavigationBar(): Boolean {
        return true
    }

    open fun isDismissOnTouchOutside(): Boolean {
        return false
    }

    open fun isRegistered(): Boolean {
        return false
    }

    open fun bindListener() {}

    /**
     * The default is the runtime class's simple name. Returning null turns off page timing in
     * onResume and onPause.
     */
    open fun getAnalyticsPageId(): String? {
        return this.javaClass.simpleName
    }

    // ================ EventBus ================
    /**
     * eventbus事件的注解注册方法
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(event: MessageEvent) {
    }
}
