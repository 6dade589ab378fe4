package com.lorlavio.classroom.data

/**
 * 表示网络连接类型的枚举类
 */
enum class ConnectionType {
    WIFI,       // WiFi连接
    CELLULAR,   // 蜂窝数据
    ETHERNET,   // 有线网络
    NONE        // 无网络连接
}
