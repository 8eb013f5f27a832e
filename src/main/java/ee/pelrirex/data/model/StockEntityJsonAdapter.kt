/*
 * Converts StockEntity to and from JSON for Moshi. fromJson reads id, name and component_items
 * through delegate adapters and clears one mask bit for each name it sees. When all three names
 * arrived, it builds the entity directly; otherwise it uses the default-argument constructor
 * cached in constructorRef. toJson always writes the three names in the same order.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StockEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StockEntity>() {
  /**
   * Indices 0 to 2 returned by selectName must line up with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "component_items")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableListOfComponentItemEntityAdapter:
      JsonAdapter<List<ComponentItemEntity>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      ComponentItemEntity::class.java), emptySet(), "componentItems")

  @Volatile
  private var constructorRef: Constructor<StockEntity>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("StockEntity").append(')') }

  override fun fromJson(reader: JsonReader): StockEntity {
    var id: Int? = 0
    var name: String? = null
    var componentItems: List<ComponentItemEntity>? = null
    // Bits 0 to 2 stand for id, name and componentItems, and a bit still set at the end tells the
    // constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for id raises an error instead of falling back to the default.
          id = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xFFFFFFFE.toInt()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFD.toInt()
        }
        2 -> {
          componentItems = nullableListOfComponentItemEntityAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFB.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: a body holding only name leaves mask0 at -1 with bit 1 cleared, which is
    // 0xFFFFFFFD, so id and componentItems get their defaults through the reflective path.
    if (mask0 == 0xFFFFFFF8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return StockEntity(
        id!!,
        name,
        componentItems
      )
    } else {
      // The trailing Int parameter receives the mask, and the marker argument is passed as null.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          StockEntity::class.java.getDeclaredConstructor(Int::class.java, String::class.java,
          List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      val localInstance = localConstructor.newInstance(
          id,
          name,
          componentItems,
          mask0,
          /*DefaultConstructorMarker*/ null)
      return localInstance
    }
  }

  /**
   * A null entity is rejected; wrap the adapter with nullSafe() to allow it.
   */
  override fun toJson(writer: JsonWriter, value_: StockEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("component_items")
    nullableListOfComponentItemEntityAdapter.toJson(writer, value_.componentItems)
    writer.endObject()
  }
}
