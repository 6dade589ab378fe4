package com.lorlavio.classroom.utils

enum class PrivacyType {
    DBJ_SERVICE_AGREEMENT,//用户服务协议
    DBJ_AGREEMENT,//隐私政策
    CHILDREN_AGREEMENT//儿童隐私政策
}
