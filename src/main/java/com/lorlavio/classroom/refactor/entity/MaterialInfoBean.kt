/*
 * Holds one study material record and moves it between Android components as a Parcel.
 * writeToParcel flattens the properties in declaration order, and the CREATOR companion rebuilds
 * an instance by reading the same sequence back. Both sides must stay in step, so adding, removing
 * or reordering a property needs the same change in both methods. Nullable numbers and booleans
 * travel behind an Int presence flag, strings go through writeString and readString, and the time
 * tag list is written as a flag, a count and then each element's own parcel data.
 */
package com.lorlavio.classroom.refactor.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property is nullable with a null default, so an instance can be built from partial data.
 * This parameter order is also the order in which createFromParcel passes values by position.
 */
data class MaterialInfoBean(
    /**
     * 业务id
     */
    val id: Int? = null,

    /**
     * 业务类型id
     */
    val businessId: Int? = null,

    /**
     * 业务类型Code
     */
    val businessType: Int? = null,

    /**
     * 业务类型名称
     */
    val businessTypeStr: String? = null,

    /**
     * 资料id
     */
    val appMaterialId: Int? = null,

    /**
     * 封面URL
     */
    val cover: String? = null,

    /**
     * 资料名称
     */
    val appMaterialName: String? = null,

    /**
     * 视频字幕|文字
     */
    val appMaterialCaption: String? = null,

    /**
     * 原始音视频字幕\文字
     */
    val appMaterialOriginCaption: String? = null,

    /**
     * 业务名称
     */
    val businessName: String? = null,

    /**
     * 课程名称
     */
    val contentName: String? = null,

    /**
     * 资料来源
     */
    val appMaterialSource: Int? = null,

    /**
     * 资料类型
     */
    val appMaterialType: Int? = null,
    val appMaterialTypeStr: String? = null,

    /**
     * 资料大小(M)
     */
    val appMaterialSize: Double? = null,

    /**
     * 资料本地存储路径
     */
    val materialPath: String? = null,

    /**
     * 原文件地址
     */
    val materialOriginUrl: String? = null,

    /**
     * 首页、目录、电子资料ICON地址
     */
    val materialIcon: String? = null,

    /**
     * 资料后缀名称
     */
    val materialExtension: String? = null,

    /**
     * 视频时长(s)
     */
    val materialDuration: Int? = null,

    /**
     * 字幕路径
     */
    val materialCaption: String? = null,

    /**
     * 是否锁定
     */
    val isLock: Boolean? = null,

    /**
     * 是否上次学习
     */
    val isLastStudy: Boolean? = null,

    /**
     * 学习时间
     */
    val studyTime: Long? = null,

    /**
     * 本组排序
     */
    val orderNum: Int? = null,
    val timeTagsDTOList: List<TimeTagInfoBean>? = null
) : Parcelable {

    /**
     * Returns 0 because no property holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * The parcel stores no field names, so one mismatch with createFromParcel shifts every later
     * read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable Int is written as a presence flag and then the value. For example, id = 5
        // writes 1 and then 5, while null writes a single 0 with nothing after it.
        if(id == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        }
        if(businessId == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(businessId!!)
        }
        if(businessType == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(businessType!!)
        }
        // Strings need no flag because writeString and readString carry null themselves.
        parcel.writeString(businessTypeStr)
        if(appMaterialId == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(appMaterialId!!)
        }
        parcel.writeString(cover)
        parcel.writeString(appMaterialName)
        parcel.writeString(appMaterialCaption)
        parcel.writeString(appMaterialOriginCaption)
        parcel.writeString(businessName)
        parcel.writeString(contentName)
        if(appMaterialSource == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(appMaterialSource!!)
        }
        if(appMaterialType == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(appMaterialType!!)
        }
        parcel.writeString(appMaterialTypeStr)
        if(appMaterialSize == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // The presence flag is still an Int even though the value after it is a Double.
            parcel.writeDouble(appMaterialSize!!)
        }
        parcel.writeString(materialPath)
        parcel.writeString(materialOriginUrl)
        parcel.writeString(materialIcon)
        parcel.writeString(materialExtension)
        if(materialDuration == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(materialDuration!!)
        }
        parcel.writeString(materialCaption)
        if(isLock == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // The Boolean is stored as a second Int, 1 for true and 0 for false, so isLock = false
            // writes 1 and then 0.
            parcel.writeInt(if(isLock!!) 1 else 0)
        }
        if(isLastStudy == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if(isLastStudy!!) 1 else 0)
        }
        if(studyTime == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeLong(studyTime!!)
        }
        if(orderNum == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(orderNum!!)
        }
        // A list of two tags writes 1, then 2, then the contents of both tags in list order.
        if(timeTagsDTOList == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(timeTagsDTOList!!.size)
            for (bean in timeTagsDTOList!!) {
               // The reader relies on each tag consuming exactly what its writeToParcel wrote.
               bean.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Android looks up this object by the name CREATOR to rebuild the class from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<MaterialInfoBean?> {
        override fun createFromParcel(parcel: Parcel): MaterialInfoBean {
            // Arguments are read in order, so this list must mirror writeToParcel line for line.
            // Each flag read decides whether the next value is read at all.
            return MaterialInfoBean(
                if(parcel.readInt() == 0) null else parcel.readInt(),
                if(parcel.readInt() == 0) null else parcel.readInt(),
                if(parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readInt(),
                if(parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                if(parcel.readInt() == 0) null else parcel.readLong(),
                if(parcel.readInt() == 0) null else parcel.readInt(),
                if(parcel.readInt() == 0){
                    null
                }else {
                    // The count written before the elements sizes the list and bounds the loop. A
                    // count of 0 gives an empty list, not null.
                    val size = parcel.readInt()
                    val list = ArrayList<TimeTagInfoBean>(size)
                    for (i in 0 until size) {
                        // Each tag is read through its own CREATOR, starting from the current
                        // parcel position.
                        list.add(TimeTagInfoBean.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
            )
        }

        /**
         * Returns an array of the requested length filled with nulls, which matches the nullable
         * element type.
         */
        override fun newArray(size: Int): Array<MaterialInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
