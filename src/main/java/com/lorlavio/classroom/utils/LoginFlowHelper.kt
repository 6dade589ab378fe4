/*
 * Chooses the next screen after login by checking the guide first and mobile binding second. It
 * calls exactly one of the three callbacks.
 */
package com.lorlavio.classroom.utils

import com.lorlavio.classroom.data.UserInfo

/**
 * 登录后路由分发：guide 校验不通过时走引导，needBindMobile 为 true 时走绑定手机号，否则视为成功。
 */
object LoginFlowHelper {

    fun dispatchLoginRoute(
        userInfo: UserInfo,
        onNeedGuide: (guide: String) -> Unit,
        onNeedBindMobile: () -> Unit,
        onSuccess: () -> Unit,
    ) {
        if (!validateGuide(userInfo.guide)) {
            // A null guide reaches onNeedGuide as an empty string.
            onNeedGuide(userInfo.guide.orEmpty())
            return
        }
        // needBindMobile is nullable, and null counts the same as false here.
        if (userInfo.needBindMobile == true) {
            onNeedBindMobile()
            return
        }
        onSuccess()
    }
}
