/*
 * Immutable nested data model for a learning category: the category holds modules, and each module
 * may carry a question extension with its questions and a list of resources. Every property is
 * nullable and has no default, so each must be passed on construction and null-checked on read.
 */
package com.lorlavio.classroom.data

/**
 * Data-class equality and copy() cover moduleList, so a null list and an empty list make two
 * instances unequal.
 */
data class LearnCenterCategoryData(
    val beLongCategoryBackGround : String?,
    val beLongCategoryBackGroundName : String?,
    val beLongCategoryIcon : String?,
    val beLongCategoryId : Int?,
    val beLongCategoryName : String?,
    val moduleList: List<Module>?,
) {
    /**
     * A module can point to content through questionExt, resourceList, miniAppId, resourceUrl or
     * pageUrl, but nothing here requires any of them to be set.
     */
    data class Module(
        val background : String?,
        val backgroundName : String?,
        val description : String?,
        val gridCount : Int?,
        val id : Int?,
        val logoName : String?,
        val logoUrl : String?,
        val moduleType : Int?,
        val questionExt : QuestionExt?,
        val resourceList : List<Resource>?,
        val title : String?,
        val miniAppId : String?,
        val resourceUrl : String?,
        val pageUrl : String?
    ) {
        /**
         * questionNum is stored apart from the question list and is not checked against its size.
         */
        data class QuestionExt(
            val moduleId : Int?,
            val question : List<Question>?,
            val questionExtId : Int?,
            val questionMethod : Int?,
            val questionNum : Int?,
            val status : Int?
        ) {
            data class Question(
                val businessId : Int?,
                val businessType : Int?,
                val currentQuestionCount : Int?,
                val id : Int?,
                val name : String?,
                val questionCategoryId : Int?,
                val sortNum : Int?
            )
        }
        /**
         * resourceType is a String here, while moduleType on Module is an Int.
         */
        data class Resource(
            val id : Int?,
            val moduleId : Int?,
            val resourceIcon : String?,
            val resourceId : Int?,
            val resourceName : String?,
            val resourceType : String?,
            val sortNum : Int?,
            val status : Int?
        )
    }

}
