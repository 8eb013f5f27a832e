/*
 * Converts SalesArticleEntity to and from a JSON object with keys id, name and
 * fulfilled_by_product_ids; the list is read and written through a parameterized Moshi adapter.
 * fromJson tracks the keys it finds in mask0. It builds the object directly when all three appear,
 * or otherwise through the cached reflective defaults constructor. toJson always writes all three
 * keys.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SalesArticleEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SalesArticleEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
      "fulfilled_by_product_ids")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  /**
   * The element type is boxed Int because a List holds objects, not primitive ints.
   */
  private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "fulfilledByProductsIds")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SalesArticleEntity").append(')') }

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): SalesArticleEntity {
    var id: Int? = 0
    var name: String? = null
    var fulfilledByProductsIds: List<Int>? = null
    // Bits 0, 1 and 2 stand for id, name and fulfilled_by_product_ids, and each bit is cleared
    // when its key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            name = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
            fulfilledByProductsIds = nullableListOfIntAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with the low three bits cleared. For example, {"id": 7} leaves 0xfffffffe,
    // so the reflective branch runs and name and the list take their null defaults.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
        SalesArticleEntity(
          id = id!!,
          name = name,
          fulfilledByProductsIds = fulfilledByProductsIds,
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          SalesArticleEntity::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      localConstructor.newInstance(
          id,
          name,
          fulfilledByProductsIds,
          mask0,
          null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SalesArticleEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("fulfilled_by_product_ids")
    nullableListOfIntAdapter.toJson(writer, value_.fulfilledByProductsIds)
    writer.endObject()
  }

  /**
   * This cache is set on the first input that lacks a key, so later lookups skip the reflection.
   */
  @Volatile
  private var constructorRef: Constructor<SalesArticleEntity>? = null
}
