/*
 * Reads and writes OptionEntity JSON by matching its four keys, routing return_value through the
 * EnsuresString-qualified string adapter. fromJson records which keys appeared in a bitmask. When
 * all four are present it calls the constructor directly. Otherwise it passes the mask to the
 * defaults constructor, which is found once by reflection and cached, so missing keys take the
 * class's default values.
 */
package com.fendavel.lib.flexible_form.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OptionEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OptionEntity>() {
  /**
   * These indexes are the selectName results handled in fromJson, so their order must match the
   * when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "page_id",
      "return_value", "is_other")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val stringAtEnsuresStringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, setOf(EnsuresString()), "value")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isOther")

  @Volatile
  private var constructorRef: Constructor<OptionEntity>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("OptionEntity").append(')')
     }

  override fun fromJson(reader: JsonReader): OptionEntity {
    var title: String? = null
    var pageId: String? = null
    var value_: String? = null
    var isOther: Boolean? = false
    // Every bit starts set, and each key read clears its own bit, from bit 0 for title up to bit 3
    // for is_other.
    var mask0 = -1

    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          pageId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // A JSON null for return_value or is_other throws, while title and page_id accept null.
          value_ = stringAtEnsuresStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("value__", "return_value", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          isOther = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOther",
              "is_other", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // If only title and return_value arrive, the mask is 0xfffffffa rather than 0xfffffff0, so the
    // defaults constructor fills pageId and isOther.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return OptionEntity(
          title = title,
          pageId = pageId,
          value = value_!!,
          isOther = isOther!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<OptionEntity> = this.constructorRef ?:
          OptionEntity::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Boolean::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The trailing null fills the marker parameter, and the mask tells the constructor which
      // arguments to replace with defaults.
      return localConstructor.newInstance(
          title,
          pageId,
          value_,
          isOther,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: OptionEntity?) {
    if (value_ == null) {
      // A null entity is rejected instead of being written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("page_id")
    nullableStringAdapter.toJson(writer, value_.pageId)
    writer.name("return_value")
    stringAtEnsuresStringAdapter.toJson(writer, value_.value)
    writer.name("is_other")
    booleanAdapter.toJson(writer, value_.isOther)
    writer.endObject()
  }
}
