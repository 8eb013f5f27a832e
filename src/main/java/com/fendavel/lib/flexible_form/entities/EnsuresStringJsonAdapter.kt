package com.fendavel.lib.flexible_form.entities

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

internal class EnsuresStringJsonAdapter {
    @EnsuresString
    @FromJson
    fun fromJson(reader: JsonReader): String {
        // Strings pass through unchanged and booleans become "true" or "false". Any other token,
        // including numbers, is skipped and read as "".
        return when (reader.peek()) {
            JsonReader.Token.STRING -> reader.nextString()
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
