package com.lorlavio.classroom.refactor.entity

/**
 * Every field is nullable, so a missing key leaves null rather than failing to parse. posterType
 * and posterOrientation hold coded ints, 0 or 1, not enums.
 */
data class PosterConfig(
    val id: Int?,
    /* 打卡方案id */
    val clockPlanId: Int?,
    /* 海报类型 0 单张 1多张 */
    val posterType: Int?,
    /* 海报模板编码 */
    val posterTemplateCode: String?,
    /* 海报模板图片地址 */
    val posterTemplateUrl: String?,
    /* 海报模板 主要区分横板还是竖版 0 横版 1 竖版 */
    val posterOrientation: Int?,
    /* 海报方向名称 */
    val posterOrientationName: String?,
    /* 海报类型名称 */
    val posterTypeName: String?,
    /* 海报模板id列表 */
    val posterTemplateIds: List<Int>?,
    /* 数据配置 */
    val dataConfigs: String?,
    /* 是否可用 0 不可用 1 可用 */
    val status: Int?,
    /* 可用状态名称 */
    val statusName: String?
)
