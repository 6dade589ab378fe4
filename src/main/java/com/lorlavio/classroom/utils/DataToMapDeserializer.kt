/*
 * Gson deserializer that turns a JSON object of arrays into a map from each key to a list of
 * CurseTabListInfoData. Each array element is delegated to the context.
 */
package com.lorlavio.classroom.utils

import com.lorlavio.classroom.data.CurseTabListInfoData
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class DataToMapDeserializer : JsonDeserializer<Map<String, List<CurseTabListInfoData>>> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Map<String, List<CurseTabListInfoData>> {
        // A null element yields an empty map; a non-object element makes Gson's asJsonObject
        // throw.
        val jsonObject = json?.asJsonObject ?: return emptyMap()
        val resultMap = mutableMapOf<String, List<CurseTabListInfoData>>()
        for (entry in jsonObject.entrySet()) {
            val key = entry.key
            val listJsonArray = entry.value.asJsonArray
            val list = listJsonArray.map {
                // A null context or null results are dropped by filterNotNull, so a list can be
                // shorter than its array.
                context?.deserialize<CurseTabListInfoData>(it, CurseTabListInfoData::class.java)
            }.filterNotNull()
            resultMap[key] = list
        }
        return resultMap
    }
}
