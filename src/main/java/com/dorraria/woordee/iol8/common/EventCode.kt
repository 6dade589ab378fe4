/*
 * String constants used as tracking event codes, grouped into business events and public events
 * such as payment, empty data, failures and slow loading. Each value is the constant's name in
 * lower case, so a code can be found from its name and back again. Because they are const val, the
 * compiler copies each value into the code that uses it.
 */
package com.dorraria.woordee.iol8.common

/**
 * Holds only the values and no logic, so adding a code means adding one more const val. An
 * existing string should stay unchanged even if the constant is renamed.
 */
object EventCode {

    // 埋点编码(业务)
    /**
     * 修改切换语言
     */
    const val CHANGE_LANGUAGE = "change_language"

    /**
     * 发起翻译点击
     */
    const val UPLOAD_FILE_AND_WORD_COUNT = "upload_file_and_word_count"

    /**
     * 选择翻译类型-标准
     */
    const val CHOOSE_STANDARD_TANSLATE_CLICK = "choose_standard_tanslate_click"

    /**
     * 新建订单确定
     */
    const val CREATE_ORDER_CONFIRM = "create_order_confirm"

    /**
     * 上传文件Item
     */
    const val UPLOAD_FILE_CLICK = "upload_file_click"

    /**
     * 上传文件Item删除
     */
    const val FILE_DELETE_CLICK = "file_delete_click"

    /**
     * 点击上传条的按钮
     */
    const val UPLOAD_FILE_BKG_CLICK = "upload_file_bkg_click"


    // 埋点编码(公共)
    /**
     * 第三方支付
     */
    const val THIRD_PAY = "third_pay"

    /**
     * Sits in the public group right after THIRD_PAY and shares its prefix, so a successful
     * third-party payment can be told apart from the general payment event by its value alone.
     */
    const val THIRD_PAY_SUCCESS = "third_pay_success"
    /**
     * 无数据
     */
    const val EMPTY_DATA = "empty_data"

    /**
     * 加载失败
     */
    const val LOADING_FAILED = "loading_failed"

    /**
     * 无权限(用户无权限访问该功能)
     */
    const val NO_AUTHORITY = "no_authority"

    /**
     * 无搜索结果
     */
    const val NO_SEARCH_RESULTS = "no_search_results"

    /**
     * 操作失败(用户操作失败,但这个失败不是需要特定的置灰按钮实现,而通过toast实现)
     */
    const val OPERATION_FAILED = "operation_failed"

    /**
     * 服务异常
     */
    const val SERVER_EXCEPTION = "server_exception"

    /**
     * 网络异常
     */
    const val NETWORK_EXCEPTION = "network_exception"

    /**
     * 慢查询
     */
    const val SLOW_QUERY = "slow_query"

    /**
     * 渲染时间过长
     */
    const val SLOW_RENDERING = "slow_rendering"


    /**
     * 检索结果查重率
     */
    const val SEARCH_REPEAT_RATE = "search_repeat_rate"

    /*********************************************** 大屏 start ***********************************************/
    /**
     * 大屏
     */
    const val LARGE = "large"

    /*********************************************** 大屏 end ***********************************************/

    /**
     * 消息中心_类型切换
     */
    const val COMPOSE_TYPE_CLICK = "compose_type_click"

}
