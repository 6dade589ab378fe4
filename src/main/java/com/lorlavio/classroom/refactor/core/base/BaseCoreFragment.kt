/*
 * Inflates a data-binding layout, runs the subclass setup hooks, creates a view model on first use
 * and reports page time to analytics. onCreateView stores the binding, then onViewCreated calls
 * initView, bindListener and initData in that order, so each hook can rely on the ones before it.
 * onResume and onPause share analyticsPageAppearAt to time each visit. EventBus registration is
 * opted into through isRegistered: it is added in onStart and removed in onDestroy.
 */
package com.lorlavio.classroom.refactor.core.base

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lorlavio.classroom.MyApplication
import com.lorlavio.classroom.refactor.core.event.MessageEvent
import com.lorlavio.classroom.refactor.core.utils.ClassUtil
import com.lorlavio.classroom.utils.AnalyticsManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.max

abstract class BaseCoreFragment<B : ViewDataBinding, VM : ViewModel> : Fragment() {
    protected var mContext: Context? = null
    lateinit var mBinding: B
        protected set
    protected val TAG: String? = javaClass.canonicalName
    /**
     * Elapsed-realtime mark set in onResume and cleared in onPause; null means no start was
     * recorded.
     */
    private var analyticsPageAppearAt: Long? = null

    /**
     * When null, onResume and onPause skip analytics entirely.
     */
    open val analyticsPageId: String? = null

    /**
     * 懒加载，只有当[ViewModel]属性被引用时才创建
     */
    val mViewModel: VM by lazy {
        // The view model comes straight from the factory, so only this fragment instance holds it,
        // not a ViewModelStore.
        ViewModelProvider.AndroidViewModelFactory.getInstance(MyApplication.instance())
            .create(ClassUtil.create(javaClass.genericSuperclass, 1))
    }

    /**
     * Whether can operate the binding
     */
    protected fun isBindingReady(): Boolean {
        // mBinding stays initialized after the view is destroyed, so the view check is what rules
        // out a stale binding.
        return this::mBinding.isInitialized && view != null
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindListener()
        initData()
    }

    @LayoutRes
    protected abstract fun getLayoutId(): Int

    /**
     * 初始化界面
     */
    open fun initView() {

    }

    open fun bindListener() {
    }


    /**
     * 初始化数据
     */
    open fun initData() {
    }

    /**
     * 可见性变化时回调
     */
    open fun onFragmentVisibleChange(isVisible: Boolean) {


    }

    /**
     * 是否默认注册EventBus
     */
    open fun isRegistered() = false

    /**
     * EventBus 事件回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(event: MessageEvent) {

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }


    override fun onStart() {
        super.onStart()
        // onStart runs each time the fragment returns to the foreground, so this check stops a
        // second registration.
        if (isRegistered() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onResume() {
        super.onResume()
        val pageId = analyticsPageId ?: return
        val ctx = context ?: return
        analyticsPageAppearAt = SystemClock.elapsedRealtime()
        AnalyticsManager.trackPageStart(ctx, pageId)
    }

    override fun onPause() {
        val pageId = analyticsPageId
        if (pageId != null) {
            val ctx = context ?: return
            val disappearAt = SystemClock.elapsedRealtime()
            // If no start was recorded, the duration is 0, and max also clamps a negative gap;
            // resumed at 10000 ms and paused at 13500 ms gives 3500.
            val enter = analyticsPageAppearAt ?: disappearAt
            val durationMs = max(0L, disappearAt - enter)
            AnalyticsManager.trackPageEnd(ctx, pageId, durationMs)
            analyticsPageAppearAt = null
        }
        super.onPause()
    }

    override fun onDestroy() {
        // Unregistering here, not in onStop, keeps events arriving while the fragment is stopped.
        if (isRegistered() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }
}
