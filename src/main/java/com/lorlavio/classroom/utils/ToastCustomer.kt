/*
 * Shows short, vertically centred toasts built from a custom layout that holds text and an
 * optional icon. init must run first to store the application context; until then show does
 * nothing.
 */
package com.lorlavio.classroom.utils

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.utils.Logger

import kotlin.jvm.JvmStatic

object ToastCustomer {

    private var appContext: Context? = null

    fun init(context: Context?) {
        appContext = context?.applicationContext
    }

    @JvmStatic
    fun show(
        message: String? = "操作失败，请联系客服",
        @DrawableRes toastRes : Int = 0
    )
    {
        // An explicit null or empty message shows nothing; the default text applies only when the
        // argument is omitted.
        if (message.isNullOrEmpty()) return

        val ctx = appContext ?: return

        // 自定义吐司布局
        val topView = LayoutInflater.from(ctx)
            .inflate(R.layout.custom_toast_layout_old, null)

        // 设置布局内文字、图片
        topView.findViewById<AppCompatTextView>(R.id.text).text = message
        topView.findViewById<AppCompatImageView>(R.id.img_toast).setImageResource(toastRes)

        // A resource id of 0 means no icon, so the image view is hidden instead of leaving a blank
        // slot.
        if(toastRes==0)
        {
            topView.findViewById<View>(R.id.img_toast).makeGone()
        }
        else
        {
            topView.findViewById<View>(R.id.img_toast).makeVisible()
        }
        // 显示
        try {
            val toast = Toast(ctx)
            toast.duration = Toast.LENGTH_SHORT
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
            toast.view = topView
            toast.show()
        } catch (e: Exception) {
            Logger.e("Toast Error. Msg: $message / Exception: $e")
        }
    }
}
