package com.lorlavio.classroom.popup

/**
 * Request types ask before first use; REJECT types and CAMERA tell the user to enable a denied
 * permission in settings.
 */
enum class PermissionType {
    CAMERA,  //相机
    REQUEST_PERMISSION, //提示初次使用相机权限
    REQUEST_PIC, //提示保存图片
    REQUEST_RECORD_AUDIO, //提示初次使用录音/存储权限
    RECORD_AUDIO_REJECT, //录音/存储权限禁用提示
    REQUEST_ALBUM,//提示初次使用相册/存储
    REQUEST_ALBUM_REJECT,//相册禁用提示
    REQUEST_LOCATION, //提示开启定位权
    REQUEST_LOCATION_REJECT, //定位权禁用提示
    CUSTOM_TEXT//根据输入的text显示
}
