/*
 * Holds one audio material entry with its business context, file locations, captions and time
 * tags, plus mutable playback, progress and selection state. As a data class, equals, hashCode and
 * copy cover every constructor property, so two entries differ once isPlaying or currentDuration
 * differ. Java serialization of an instance succeeds only if the time tag list and each of its
 * elements are serializable too.
 */
package com.lorlavio.classroom.data

import com.lorlavio.classroom.refactor.entity.TimeTagInfoBean
import java.io.Serializable

/**
 * Only id and businessId must be passed, and both may be null. Every other property has a default:
 * null for most, 0 for currentDuration, false for the flags, and true for isSelected, which is a
 * separate flag from isSelect.
 */
data class AudioAlbum(
    val id: Int?,
    val businessId: Int?,
    val businessType: Int? = null,
    val appMaterialId: Int? = null,
    val appMaterialName: String? = null,
    val appMaterialCaption: String? = null,
    val appMaterialTypeStr: String? = null,
    val materialName: String? = null,
    val materialOriginUrl: String? = null,
    val materialIcon: String? = null,
    val materialCaption: String? = null,
    val materialExtension: String? = null,
    val businessName: String? = null,
    val appMaterialType: Int? = null,
    val appMaterialSize: Double? = null,
    val cover: String? = null,
    val materialPath: String? = null,
    val materialPath2: String? = null,
    var materialDuration: Int? = null,
    var isLock: Boolean? = false,
    var currentDuration: Int = 0,
    var isSelect: Boolean = false,
    var isPlaying: Boolean = false,
    var isLastPlayback: Boolean = false,
    var isCompleted: Boolean = false,
    var isSelected: Boolean = true,
    var isLastStudy: Boolean? = null,
    val studyTime: Long? = null,
    val orderNum:Int?=null,
    var appMaterialTimeTagsDetailDTOS: MutableList<TimeTagInfoBean>? = null,
    val appMaterialOriginCaption: String? =null,

    val contentName: String? = null,
    var isExistVideoRelatedBusiness: Boolean? = null,
    var isExistVideoRelatedInformationBusiness: Boolean? = null
) : Serializable
