/*
 * Keeps an in-process list of Activity instances in the order they were added, and finishes them
 * by class, by simple name, or all at once. Entries join through addActivity and leave only
 * through removeActivity. The finish methods call finish() without touching the list, so a
 * finished activity stays listed until removeActivity is called for it. getCurrent treats the last
 * added entry as the current one, while getCurrentActivity and isForeground ask the system
 * ActivityManager for the top activity of the most recent task.
 */
package com.lorlavio.classroom.utils

import android.app.Activity
import android.content.Context
import android.text.TextUtils

object ActivityManager {

    /**
     * A plain ArrayList in insertion order; addActivity keeps each instance in it at most once.
     */
    private val mActivities: MutableList<Activity> by lazy { ArrayList() }

    /**
     * 栈中Activity的数量
     *
     */
    fun size() = mActivities.size

    /**
     * 添加Activity 到堆栈
     *
     */
    fun addActivity(activity: Activity) {
        if (!mActivities.contains(activity)) {
            mActivities.add(activity)
        }
    }

    /**
     * Finish第一个指定类型的Activity,然后执行block
     *
     */
    fun finishActivity(cls: Class<*>, block: () -> Unit) {
        for (activity in mActivities) {
            // Uses exact class equality, so a subclass of cls does not match, unlike the
            // simple-name checks further down.
            if (activity.javaClass == cls) {
                activity.finish()
                block()
                break
            }
        }
    }

    /**
     * Finish相关开启的Activity
     *
     */
    fun finishActivity(cls: List<Class<*>>) {
        for (activity in mActivities) {
            for (aClass in cls) {
                if (activity.javaClass == aClass) {
                    activity.finish()
                }
            }
        }
    }

    /**
     * 移除指定的Activity
     *
     */
    fun removeActivity(activity: Activity?) {
        if (activity != null) {
            if (mActivities.contains(activity)) {
                mActivities.remove(activity)
            }
        }
    }

    /**
     * 移除全部的Activity
     *
     */
    fun clearAll() {
        for (activity in mActivities) {
            activity.finish()
        }
    }

    /**
     * 移除除了参数Activity的其他Activity
     *
     */
    fun clearOther(clazz: Class<*>) {
        for (activity in mActivities) {
            // Matching on simpleName spares every class with that short name, even classes from
            // different packages.
            if (activity.javaClass.simpleName == clazz.simpleName) {
                continue
            }
            activity.finish()
        }
    }

    fun clearOther(classSimpleName: String) {
        for (activity in mActivities) {
            if (activity.javaClass.simpleName == classSimpleName) {
                continue
            }
            activity.finish()
        }
    }

    /**
     * Finishes every entry with this simple name, whereas finishTargetActivity stops after the
     * first match.
     */
    fun clear(classSimpleName: String) {
        for (activity in mActivities) {
            if (activity.javaClass.simpleName == classSimpleName) {
                activity.finish()
            }
        }
    }

    fun getCurrentActivity(context: Context): String {
        var className: String? = ""
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as android.app.ActivityManager
        // getRunningTasks(1) returns at most the single most recent task, and its topActivity
        // gives a fully qualified class name.
        val runningTaskInfo = am.getRunningTasks(1)[0]
        val componentInfo = runningTaskInfo.topActivity
        if (componentInfo != null) {
            className = componentInfo.className
        }
        return className ?: ""
    }

    fun getCurrent(): Context? {
        val size = mActivities.size
        return if (size > 0) {
            // The last index holds the most recently added activity: after adding A and then B,
            // size is 2 and index 1 returns B.
            mActivities[size - 1]
        } else null
    }

    fun hasTargetActivity(classSimpleName: String): Boolean {
        mActivities.forEach {
            if (it.javaClass.simpleName == classSimpleName) return true
        }
        return false
    }

    fun finishTargetActivity(classSimpleName: String) {
        mActivities.forEach {
            if (it.javaClass.simpleName == classSimpleName) {
                it.finish()
                return
            }
        }
    }

    /**
     * Passes the fully qualified name, because the overload below compares it with the top
     * activity's ComponentName.className.
     */
    fun isForeground(activity: Activity): Boolean = isForeground(activity, activity.javaClass.name)

    fun isForeground(context: Context?, className: String): Boolean {
        if (context == null || TextUtils.isEmpty(className)) return false
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as android.app.ActivityManager
        val list = am.getRunningTasks(1)
        if (list != null && list.size > 0) {
            val cpn = list[0].topActivity
            if (className == cpn!!.className) return true
        }
        return false
    }
}
