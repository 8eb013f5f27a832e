/*
 * Converts SalesProductLineEntity to and from JSON with Moshi, mapping six JSON names onto
 * constructor parameters. fromJson reads each known name through a delegate adapter and records
 * which names arrived in a bit mask. It then calls the constructor directly, or uses the Kotlin
 * default-argument constructor, which it finds by reflection and caches in constructorRef. toJson
 * writes the same six names in a fixed order.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SalesProductLineEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SalesProductLineEntity>() {
  /**
   * The position of each name is the index that selectName returns, so if this order changes, the
   * when branches in fromJson must change to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("primaryKey", "id", "name",
      "selectable_as", "sales_products", "archived_at")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "primaryKey")

  /**
   * One String adapter serves name, selectable_as and archived_at.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableListOfSalesProductEntityAdapter:
      JsonAdapter<List<SalesProductEntity>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      SalesProductEntity::class.java), emptySet(), "salesProducts")

  @Volatile
  private var constructorRef: Constructor<SalesProductLineEntity>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SalesProductLineEntity").append(')') }

  override fun fromJson(reader: JsonReader): SalesProductLineEntity {
    var primaryKey: Int? = 0
    var id: Int? = 0
    var name: String? = null
    var selectableAs: String? = null
    var salesProducts: List<SalesProductEntity>? = null
    var archivedAt: String? = null
    // Every bit starts set, and each field that is read clears its own bit, from primaryKey at bit
    // 0 to archivedAt at bit 5. A bit still set at the end marks a parameter that takes its
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here raises an error that names primaryKey instead of storing null.
          primaryKey = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("primaryKey", "primaryKey", reader)
          mask0 = mask0 and 0xFFFFFFFE.toInt()
        }
        1 -> {
          id = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xFFFFFFFD.toInt()
        }
        2 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFB.toInt()
        }
        3 -> {
          selectableAs = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFF7.toInt()
        }
        4 -> {
          salesProducts = nullableListOfSalesProductEntityAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFEF.toInt()
        }
        5 -> {
          archivedAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFDF.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with all six names present, the low six bits are cleared and mask0 is 0xFFFFFFC0.
    // With only id and name present, mask0 is -1 with bits 1 and 2 cleared, which is 0xFFFFFFF9,
    // so the else branch runs.
    if (mask0 == 0xFFFFFFC0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly

      return SalesProductLineEntity(
        primaryKey!!,
        id!!,
        name,
        selectableAs,
        salesProducts,
        archivedAt
      )
    } else {
      // Kotlin applies the default for each parameter whose bit is still set, so the 0 held for a
      // missing primaryKey or id is ignored.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          SalesProductLineEntity::class.java.getDeclaredConstructor(Int::class.java, Int::class.java,
          String::class.java, String::class.java, List::class.java, String::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      val localInstance = localConstructor.newInstance(
          primaryKey,
          id,
          name,
          selectableAs,
          salesProducts,
          archivedAt,
          mask0,
          /*DefaultConstructorMarker*/ null)
      return localInstance
    }
  }

  /**
   * Writes all six names in options order and hands null fields to the nullable adapters. A null
   * entity is rejected unless the adapter is wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: SalesProductLineEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("primaryKey")
    intAdapter.toJson(writer, value_.primaryKey)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("selectable_as")
    nullableStringAdapter.toJson(writer, value_.selectableAs)
    writer.name("sales_products")
    nullableListOfSalesProductEntityAdapter.toJson(writer, value_.salesProducts)
    writer.name("archived_at")
    nullableStringAdapter.toJson(writer, value_.archivedAt)
    writer.endObject()
  }
}
