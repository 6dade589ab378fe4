package com.lorlavio.classroom.refactor.entity

enum class DictCodeEnum {

    //指读跟读
    pointFollowReadPronuncia,

    //气味音频设置
    smellAudioSettings,

    // 	打字列印
    practicePrinting,

    //课程产品同步
    syncCourseProduct,

    //手写听写
    pencilDictation,

    videoTVScreen,

    //气味音频字幕
    smellAudioSubtitles,

    //线上听写
    onlineDictation,

    //导出错题本
    exportTheErrorNotebook,

    //背诵古诗
    recitationOfAncientPoems,

    //关系
    relationType,

    // 卡片活动开关
    CardActivitySwitch,

    //会员卡
    memberCard;

    companion object {

        /**
         * Keys are the exact constant names, so lookup is case-sensitive.
         */
        private val map = entries.associateBy(DictCodeEnum::name)

        // 未知编码时回退到 recitationOfAncientPoems
        fun getDictCode(target: String?) = map[target] ?: recitationOfAncientPoems

    }

}
