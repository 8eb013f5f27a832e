package com.fendavel.lib.flexible_form.entities

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

internal class EnsuresStringJsonAdapter {
    @EnsuresString
    @FromJson
    fun fromJson(reader: JsonReader): String {
        // Strings pass through unchanged, numbers become their text and booleans become "true" or
        // "false". Any other token is skipped and read as "".
        return when (reader.peek()) {
            JsonReader.Token.STRING, JsonReader.Token.NUMBER -> reader.nextString()
            JsonReader.Token.BOOLEAN -> if(reader.nextBoolean()) "true" else "false"
            else -> {
                reader.skipValue()
                ""
            }
        }
    }

    @ToJson
    fun toJson(@EnsuresString s: String): String {
        return s
    }
}
