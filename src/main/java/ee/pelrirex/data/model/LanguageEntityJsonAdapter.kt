/*
 * Converts LanguageEntity to and from JSON objects with the keys id, name and locale. fromJson
 * reads keys in any order, ignores unknown ones, and records in a bitmask which properties
 * appeared. If all three appeared, it calls the ordinary constructor. Otherwise it calls a
 * synthetic defaults constructor, found once by reflection and cached. toJson always writes all
 * three keys in a fixed order.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class LanguageEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LanguageEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "locale")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "languageId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  @Volatile
  private var constructorRef: Constructor<LanguageEntity>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("LanguageEntity").append(')')
    }

  override fun fromJson(reader: JsonReader): LanguageEntity {
    var languageId: Int? = null
    var name: String? = null
    var locale: String? = null
    // Each property's bit is cleared once it is read. For example, with only id and locale
    // present, the mask is -1 with bits 0 and 2 cleared, which is 0xfffffffa, so name keeps its
    // default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          languageId = nullableIntAdapter.fromJson(reader)
          mask = mask and (0xffffffff.toInt() - 0x00000001)
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask = mask and (0xffffffff.toInt() - 0x00000002)
        }
        2 -> {
          locale = nullableStringAdapter.fromJson(reader)
          mask = mask and (0xffffffff.toInt() - 0x00000004)
        }
        -1 -> {
          // Skipping both the name and the value leaves the reader at the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every property was present, so no defaults need to be applied
    if (mask == 0xfffffff8.toInt()) {
      return LanguageEntity(
          languageId = languageId,
          name = name,
          locale = locale
      )
    }
    @Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier")
    val localConstructor = this.constructorRef
    val result = if (localConstructor == null) {
      // Set mask bits tell this constructor to use declared defaults: 0 for languageId and null
      // for the strings.
      val tmp = LanguageEntity::class.java.getDeclaredConstructor(java.lang.Integer::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      // Concurrent first calls may each perform the lookup and store the constructor.
      this.constructorRef = tmp
      tmp
    } else {
      localConstructor
    }
    return result.newInstance(languageId,
        name,
        locale,
        mask,
        null)
  }

  override fun toJson(writer: JsonWriter, value_: LanguageEntity?) {
    if (value_ == null) {
        // Callers needing null output must wrap the adapter with nullSafe().
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.languageId)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("locale")
    nullableStringAdapter.toJson(writer, value_.locale)
    writer.endObject()
  }
}
