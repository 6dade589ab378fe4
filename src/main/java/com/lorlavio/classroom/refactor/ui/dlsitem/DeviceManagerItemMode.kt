/*
 * Chooses which right-hand controls DeviceManagerDslItem shows for each device row.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

/**
 * 设备管理器item样式类型
 */
enum class DeviceManagerItemMode {
    SINGLE_SELECT,                 // 单选
    MULTI_SELECT,                  // 多选
    LOGIN_DEVICES,                 // 我的设备
    LOGIN_DEVICES_HIDE_ACTION,     // 我的设备-非本机不显示操作按钮
    NONE                           // 无状态
}
