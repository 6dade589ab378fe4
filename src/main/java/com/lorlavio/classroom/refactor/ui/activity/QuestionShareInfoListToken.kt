package com.lorlavio.classroom.refactor.ui.activity

import com.lorlavio.classroom.refactor.entity.QuestionShareInfoBean
import com.google.gson.reflect.TypeToken

/** 题目分享信息列表的 Gson 类型令牌。 */
internal class QuestionShareInfoListToken : TypeToken<List<QuestionShareInfoBean?>?>() {}
