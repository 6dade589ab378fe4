/*
 * Gson adapter that writes Int? as a number or JSON null, and reads numbers, numeric strings or
 * null, turning any other token into null.
 */
package com.lorlavio.classroom.data

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * 把可能的「数字/字符串/null/异常类型」统一成可空的 Int。
 */
class NullableIntAdapter : TypeAdapter<Int?>() {

    override fun write(out: JsonWriter, value: Int?) {
        if (value == null) out.nullValue() else out.value(value)
    }

    override fun read(reader: JsonReader): Int? {
        return when (reader.peek()) {
            JsonToken.NUMBER -> reader.nextInt()
            // The string is trimmed first, so " 12 " gives 12, while blank or non-numeric text
            // gives null.
            JsonToken.STRING -> reader.nextString().trim().takeIf { it.isNotEmpty() }?.toIntOrNull()
            JsonToken.NULL -> {
                reader.nextNull()
                null
            }
            else -> {
                // Booleans, arrays and objects are consumed whole so the reader stays in step.
                reader.skipValue()
                null
            }
        }
    }
}
