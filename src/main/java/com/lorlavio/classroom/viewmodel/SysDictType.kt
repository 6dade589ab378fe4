/*
 * Lists system dictionary types, each constant carrying the string key stored in its key property.
 */
package com.lorlavio.classroom.viewmodel

/**
 * 系统字典遍历
 */
enum class SysDictType(val key: String){
    GRADE("grade"),
    CITY("city"),
    RELATION_TYPE("relationType"),
    DEVICE("loginDevice"),
    SUBJECT("subjects"),

    BOOKVOLUME("bookVolume"),
    SUBJECTSHOW("subjectShow"),//科目显示

    APP_DEFAULT_CONFIG("appDefaultConfig"),//默认配置
    HOME_READ_ALOUD("homeReadAloud"),//首页配置
    CUSTOMERS("customers"),

    FEATURE_SWITCH("featureSwitch"),
    /**
     * This key uses underscores, unlike the camelCase keys above, so it must be written exactly as
     * shown.
     */
    APLICATION_H5_URL("aplication_h5_url"),//h5地址
    POSTER_TEMPLATE("poster_template"),//证书推荐海报模板
    VIDEO_WANNA_SEARCH("videoWannaSearch"),
    /**
     * This key starts with a capital letter, unlike every other key here.
     */
    CARD_ACTIVITY_SWITCH("CardActivitySwitch");//会员中心动态展示配置

}
