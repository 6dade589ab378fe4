package com.lorlavio.classroom.data

//文字教材默认年级，年级地区，教材科目
data class TextDefaultRequest(
    var gradeCode: String = "",
    var cityCode: String = "",
    var subjectCode: String = ""
)
