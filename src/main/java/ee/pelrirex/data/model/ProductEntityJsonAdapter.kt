/*
 * Converts ProductEntity to and from a JSON object with six snake_case keys. fromJson records
 * which keys appeared by clearing bits in mask0. When all six are present it calls the constructor
 * directly; otherwise it passes the mask to Kotlin's defaults constructor, which is looked up once
 * by reflection and cached, so absent properties take their declared defaults. toJson always
 * writes all six keys.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductEntity>() {
  /**
   * Each key's position here is both the selectName index handled in fromJson and the mask0 bit
   * that gets cleared, so the order must match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "name",
      "tracking_mode", "serial_prefix", "item_condition")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "type")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ProductEntity").append(')') }

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): ProductEntity {
    var id: Int? = 0
    var type: String? = null
    var name: String? = null
    var trackingMode: String? = null
    var serialPrefix: String? = null
    var itemCondition: String? = null
    // All 32 bits start set; reading the key at index n clears bit n, so a bit still set marks an
    // absent parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null for id throws because id is a non-null Int; a null for any string key is
            // kept as an explicit value.
            id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            type = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
            name = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
            trackingMode = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
            serialPrefix = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
            itemCondition = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 is -1 with the low six bits cleared. For example, input with only id and name
    // leaves 0xfffffffa, with bits 1, 3, 4 and 5 still set, so the reflective branch runs.
    return if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
        ProductEntity(
          id = id!!,
          type = type,
          name = name,
          trackingMode = trackingMode,
          serialPrefix = serialPrefix,
          itemCondition = itemCondition,
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          ProductEntity::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The mask tells the constructor which arguments to replace with defaults, and null fills
      // the marker slot; an absent id is passed as 0 but its set bit selects the default.
      localConstructor.newInstance(
          id,
          type,
          name,
          trackingMode,
          serialPrefix,
          itemCondition,
          mask0,
          null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ProductEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("tracking_mode")
    nullableStringAdapter.toJson(writer, value_.trackingMode)
    writer.name("serial_prefix")
    nullableStringAdapter.toJson(writer, value_.serialPrefix)
    writer.name("item_condition")
    nullableStringAdapter.toJson(writer, value_.itemCondition)
    writer.endObject()
  }

  @Volatile
  private var constructorRef: Constructor<ProductEntity>? = null
}
