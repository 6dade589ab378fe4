/*
 * A base for view-binding fragments built on ImmersionFragment. The binding is created once per
 * instance and reused if the view is recreated. initView, initObserver, bindListener and initData
 * run only for the first view. loadData is called from the lazy callback that follows view
 * creation. Overrides switch on optional parts: EventBus registration from onStart to onDestroy, a
 * back-press callback, and analytics timing from onResume to onPause. The fragment also keeps a
 * single loading popup and sets a dark-font status bar with a white navigation bar.
 */
package com.lorlavio.classroom.base

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.LiveData
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.event.MessageEvent
import com.lorlavio.classroom.refactor.ui.popup.LoadingPop
import com.lorlavio.classroom.utils.AnalyticsManager
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.components.ImmersionFragment
import com.lxj.xpopup.core.BasePopupView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseFragment<B : ViewBinding> : ImmersionFragment() {

        /**
         * Returning true registers the fragment with the default EventBus in onStart and
         * unregisters it in onDestroy. MessageEvent posts then reach onMessageEvent on the main
         * thread.
         */
        open fun isRegistered(): Boolean = false

 

    /**
     * 是否使用懒加载，默认 true。
     *
     */
    open val lazyLoad: Boolean = true

    /**
     * 供子类可选覆写
     */
    open val analyticsPageId: String? = null

    lateinit var binding: B
    open var intercept = false

    private var isLoaded = false
    /**
     * Set after the first onViewCreated so the init hooks do not run again when the view is
     * recreated, for example on return from the back stack.
     */
    protected var isFragmentViewInit = false

    private var mLoadingPop: BasePopupView? = null
    private var analyticsPageAppearAt: Long? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        backPressedDispatcher()
    }

    override fun onStart() {
        super.onStart()
        if (isRegistered() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding outlives the view, so a later onCreateView on the same instance returns the
        // same root view.
        if (!::binding.isInitialized) {
            binding = getViewBinding(inflater, container)
        }
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isFragmentViewInit) {
            initView(savedInstanceState)
            initObserver()
            bindListener()
            initData()
            isFragmentViewInit = true
        }
    }

    open fun shouldEnableBackPressHandler(): Boolean {
        return false // 默认不启用
    }

    /**
     * The callback starts disabled, and onCreate sets its enabled state a single time.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            backAction()
        }
    }

    private fun backPressedDispatcher() {
        // shouldEnableBackPressHandler is read only here, in onCreate. Adding the callback with
        // this fragment as lifecycle owner ties it to the fragment's lifecycle, so it takes part
        // in back handling only while the fragment is started.
        backPressedCallback.isEnabled = shouldEnableBackPressHandler()
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): B

    abstract fun initView(savedInstanceState: Bundle?)
    open fun initObserver() {}

    /** Observes this LiveData for the fragment's whole life (initObserver runs once per instance). */
    fun <T> LiveData<T>.observeKt(block: (T) -> Unit) {
        observe(this@BaseFragment) { block(it) }
    }
    open fun bindListener() {}


    open fun initData() {}
    open fun backAction() {}

    override fun onDestroy() {
        // requireActivity is used because the keyboard belongs to the activity window.
        KeyboardUtils.hideSoftInput(requireActivity())
        if (isRegistered() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }


    open fun loadData(){

    }


    /**
     * 加载Loading对话框
     *
     * @param msg 提示文字
     * @param hasShadowBg 是否有阴影
     */
    fun showLoading(msg: String? = null, hasShadowBg: Boolean = false) {
            // Any earlier popup is dismissed first, so only one can be on screen.
            mLoadingPop?.dismiss()
            val pop = LoadingPop(requireContext(),tips = msg)
            // Only the latest popup is kept; an earlier one is dismissed before it is replaced.
            mLoadingPop = pop
            pop.showT(hasShadowBg)
    }



    /**
     * 隐藏Loading对话框
     */
    fun hideLoading() {

        mLoadingPop?.dismiss()
    }

    /**
     * 视图创建后的懒加载回调，在此加载数据
     */
    override fun onLazyAfterView() {
        super.onLazyAfterView()
        // loadData runs from this lazy callback and not from onViewCreated.
        loadData()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(event: MessageEvent) {

    }



    override fun onResume() {
        super.onResume()
        // Timing starts only when both a page id and an attached context exist.
        val pageId = analyticsPageId ?: return
        val context = context ?: return
        analyticsPageAppearAt = SystemClock.elapsedRealtime()
        AnalyticsManager.trackPageStart(context, pageId)
    }

    override fun onPause() {
        val pageId = analyticsPageId
        if (pageId != null) {
            val context = context ?: return
            // Same timing as the activity: with no recorded start the duration is 0, and resume at
            // 2000 ms with pause at 2750 ms reports 750.
            val elapsed = SystemClock.elapsedRealtime() - (analyticsPageAppearAt ?: SystemClock.elapsedRealtime())
            val duration = elapsed.coerceAtLeast(0L)
            AnalyticsManager.trackPageEnd(context, pageId, duration)
            analyticsPageAppearAt = null
        }
        super.onPause()
    }

    override fun initImmersionBar() {
        // 深色状态栏字体，白色导航栏
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .init()
    }
}
