package com.lorlavio.classroom.data

/**
 * All four ids are nullable, so a partially decoded code still constructs.
 */
data class InCodesContent(//内容码
    val booksId: Int?, //书籍ID
    val rankId: Int?, //品阶ID
    val rankClassifyId: Int?, //分类码ID
    val contentsId: Int? //内容ID
)
