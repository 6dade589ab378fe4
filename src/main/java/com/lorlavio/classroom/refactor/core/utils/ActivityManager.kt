/*
 * Keeps an in-memory list of Activity instances in the order they were added, and finishes or
 * looks them up by exact class or by simple class name. Callers register with addActivity and
 * unregister with removeActivity. The finishing methods here only call finish() and leave the
 * entry in the list until removeActivity is called. getCurrent treats the last-added entry as
 * current, while getCurrentActivity and isForeground ask the system for the foreground task's top
 * activity instead.
 */
package com.lorlavio.classroom.refactor.core.utils

import android.app.Activity
import android.content.Context
import android.text.TextUtils

/**
 * Activity栈管理
 */
object ActivityManager {

    /**
     * Order is significant, because getCurrent reads the last element; addActivity refuses
     * duplicates, so each instance appears at most once.
     */
    private val mActivities = mutableListOf<Activity>()

    /**
     * 栈内Activity的数量
     */
    fun size(): Int {
        return mActivities.size
    }

    fun addActivity(activity: Activity) {
        if (!mActivities.contains(activity)) {
            mActivities.add(activity)
        }
    }

    /**
     * Finishes only the first registered instance of exactly this class and runs block once after
     * it; if no instance matches, block never runs.
     */
    fun finishActivity(cls: Class<*>, block: () -> Unit) {
        for (activity in mActivities) {
            if (activity.javaClass == cls) {
                activity.finish()
                block()
                break
            }
        }
    }

    /**
     * Exact class comparison, so subclasses are not matched; every matching instance is finished,
     * not just the first.
     */
    fun finishActivity(cls: List<Class<*>>) {
        for (activity in mActivities) {
            for (c in cls) {
                if (activity.javaClass == c)
                    activity.finish()
            }
        }
    }

    fun removeActivity(activity: Activity?) {
        if (activity != null) {
            if (mActivities.contains(activity)) {
                mActivities.remove(activity)
            }
        }
    }

    /**
     * 结束栈内所有Activity
     */
    fun clearAll() {
        for (activity in mActivities) {
            activity.finish()
        }
    }

    /**
     * 结束除指定类以外的所有Activity
     */
    fun clearOther(clazz: Class<*>) {
        for (activity in mActivities) {
            // Matching is by simple name, so an activity with the same simple name from another
            // package is also kept.
            if (activity.javaClass.simpleName == clazz.simpleName) {
                continue;
            }
            activity.finish()
        }
    }

    fun clearOther(classSimpleName: String) {
        for (activity in mActivities) {
            if (activity.javaClass.simpleName == classSimpleName)
                continue
            activity.finish()
        }
    }

    /**
     * 结束所有指定类名的Activity
     */
    fun clear(classSimpleName: String) {
        for (activity in mActivities) {
            if (activity.javaClass.simpleName == classSimpleName) {
                activity.finish()
            }
        }
    }

    /**
     * 获取前台任务栈顶Activity的类名
     */
    fun getCurrentActivity(context: Context): String {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as android.app.ActivityManager
        // Takes entry 0 of getRunningTasks(1) without a size check, and yields an empty string
        // when that task has no top activity.
        val cn = am.getRunningTasks(1)[0].topActivity
        return cn?.className ?: ""
    }

    /**
     * 获取当前Activity（栈中最后一个压入的）
     */
    fun getCurrent(): Context? {
        // The most recently added activity still in the list, which need not be the one on screen.
        return if (mActivities.isNotEmpty()) mActivities[mActivities.size - 1] else null
    }

    /**
     * 指定类名是否存在于栈中
     */
    fun hasTargetActivity(classSimpleName: String): Boolean {
        mActivities.forEach {
            if (it.javaClass.simpleName == classSimpleName)
                return true
        }
        return false
    }

    /**
     * 结束指定的Activity
     */
    fun finishTargetActivity(classSimpleName: String) {
        // Unlike clear, this stops after finishing the first match.
        mActivities.forEach {
            if (it.javaClass.simpleName == classSimpleName) {
                it.finish()
                return
            }
        }
    }

    // ---------------------------------
    // -- 关于判断当前应用的前后台状态  --
    // ---------------------------------

    /**
     * 判断指定Activity是否处于前台
     */
    fun isForeground(activity: Activity): Boolean {
        return isForeground(activity, activity.javaClass.name)
    }

    /**
     * 判断指定类名的Activity是否处于前台
     */
    fun isForeground(context: Context?, className: String): Boolean {
        if (context == null || TextUtils.isEmpty(className)) {
            return false
        }
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as android.app.ActivityManager
        val list = am.getRunningTasks(1)
        if (list != null && list.isNotEmpty()) {
            // Compares full class names, which is why the single-argument overload passes
            // javaClass.name rather than the simple name used elsewhere.
            val cpn = list[0].topActivity!!
            if (className == cpn.className) {
                return true
            }
        }
        return false
    }
}
