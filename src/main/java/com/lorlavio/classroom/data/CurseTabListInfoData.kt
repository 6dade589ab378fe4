package com.lorlavio.classroom.data

data class CurseTabListInfoData(
    val id: Int?,
    val coverUrl: String?,
    val albumRemark: String?,
    val materialDurations: Int?,
    val courseName: String?,
    val tagId: Int?,
    var isHave: Boolean?,
    val isVip: Boolean?,
    val isVipExpire: Boolean?,
    val vipStatus: Int?,
    val appUserVipRightsApiDTO: VipRightsInfo?,
    val isSale: Boolean?,
    var trialTopNum: Int?,
    val saleMode: Boolean?,
    val salePrice: Double?,
    val originalPrice: Double?,
    val lableShowType: Int?,
    val skuVipRightsApiDTO: VipRightsInfo?,
    val refBusinessList: List<VideoAlbum>?,
    val businessId: Int?,
    var albumId:Int?,
    var isHide: Boolean?,
    val isList:Boolean?,
    val businessType:Int?,
    val subjectCode:String?,
    val dialogStatus:Int?
) {

    /**
     * Builds the audio-album view of this tab item; id fills both id and appAlbumId.
     */
    fun toAudioAlbumInfo():AudioAlbumInfo{
        // Booleans become 1, 0 or null, so an absent flag stays unknown rather than false. For
        // vipStatus, an expired VIP gives 3 ahead of the isVip check, so isVipExpire = true with
        // isVip = true still yields 3; otherwise true gives 2 and false gives 1.
        return AudioAlbumInfo(
            id = id,
            appAlbumId = id,
            albumType = null,
            albumCover = coverUrl,
            albumTitle = courseName,
            albumRemark = albumRemark,
            albumVisible = if(isList == true)1 else if (isList ==false) 0 else null,
            albumStatus = null,
            materialDurations = materialDurations,
            trialCount = trialTopNum,
            salesModeStatus = saleMode,
            salesMode = if(isSale == true) 1 else if (isSale ==false)0 else null,
            salesPrice = salePrice,
            difficultyLevel = null,
            salesType = null,
            vipStatus = if(isVipExpire == true)3 else if (isVip ==true)2 else if (isVip ==false) 1 else null,
            vipDiscountPrice = null,
            afterDiscountCheapPrice = null,
            vipDiscount = null,
            advertisementAppDTO = null,
            originalPrice = originalPrice,
            vipRightsTagList = null,
            refBusinessList = refBusinessList?.map { it.toAudioAlbum() },
            userVipRightsApiDTO = appUserVipRightsApiDTO,
            dialogStatus = dialogStatus
        )
    }

}
