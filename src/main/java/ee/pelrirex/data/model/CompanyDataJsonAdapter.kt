/*
 * Converts CompanyData to and from JSON with Moshi. fromJson keeps a one-bit mask recording
 * whether the name key was read. It then calls the constructor directly or through the cached
 * defaults constructor. toJson writes the name key through the string adapter.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompanyDataJsonAdapter(moshi: Moshi) : JsonAdapter<CompanyData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  @Volatile
  private var constructorRef: Constructor<CompanyData>? = null

  /**
   * 33 is the exact length of GeneratedJsonAdapter(CompanyData): 21 + 11 + 1 characters.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("CompanyData").append(')')
  }

  override fun fromJson(reader: JsonReader): CompanyData {
    var name: String? = null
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
            name = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and (1).inv()
        }
      }
    }
    reader.endObject()
    // -2 means bit 1 was cleared, so name was present, even if its value was null.
    if (mask0 == (-2).toInt()) {
       return CompanyData(
          name = name
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        localConstructor = CompanyData::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorRef = it }
      }
      // This path runs only when name was absent, and mask -1 makes the constructor apply the
      // declared default, null.
      return localConstructor!!.newInstance(name,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  /**
   * A null value throws here; nullSafe() is the way to write JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: CompanyData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
