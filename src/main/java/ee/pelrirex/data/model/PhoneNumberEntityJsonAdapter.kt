/*
 * Converts PhoneNumberEntity to and from JSON with three optional keys. fromJson clears one bit of
 * a mask for each key it reads. If all three keys appeared, it calls the primary constructor;
 * otherwise it uses the cached Kotlin defaults constructor, so absent properties take their
 * declared default of null. toJson writes all three properties under the same keys, and the cached
 * constructor is the only state kept between calls.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PhoneNumberEntityJsonAdapter(moshi: Moshi) : JsonAdapter<PhoneNumberEntity>() {
  /**
   * The index order sets both the selectName result and the mask bit for each key.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("phone_number", "owner_category_id", "owner_category_description")

  /**
   * Shared by both string properties.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "phoneNumber")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "ownerCategoryId")

  /**
   * Looked up the first time it is needed and reused after that; volatile so other threads see the
   * stored value.
   */
  @Volatile
  private var constructorRef: Constructor<PhoneNumberEntity>? = null

  override fun fromJson(reader: JsonReader): PhoneNumberEntity? {
    var phoneNumber: String? = null
    var ownerCategoryId: Int? = null
    var ownerCategoryDescription: String? = null
    // With every bit set, each parameter uses its default until its key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A null value is accepted and still clears the bit, so it is passed explicitly instead
          // of being defaulted; here both paths give null.
          phoneNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          ownerCategoryId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          ownerCategoryDescription = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with the low three bits cleared. For example, JSON with only phone_number
    // leaves the mask at -2 (0xfffffffe), so the reflective branch supplies null defaults for the
    // other two properties.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      PhoneNumberEntity(
          phoneNumber = phoneNumber,
          ownerCategoryId = ownerCategoryId,
          ownerCategoryDescription = ownerCategoryDescription
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<PhoneNumberEntity> = this.constructorRef ?:
          PhoneNumberEntity::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaObjectType, String::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The parameter types String, Integer, String, int and marker match these arguments: three
      // values, the mask, and null for the marker.
      localConstructor.newInstance(
          phoneNumber,
          ownerCategoryId,
          ownerCategoryDescription,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PhoneNumberEntity?) {
    // Refuses null; wrap this adapter with nullSafe() to write a JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phone_number")
    nullableStringAdapter.toJson(writer, value_.phoneNumber)

    writer.name("owner_category_id")
    nullableIntAdapter.toJson(writer, value_.ownerCategoryId)

    writer.name("owner_category_description")
    nullableStringAdapter.toJson(writer, value_.ownerCategoryDescription)

    writer.endObject()
  }

  /**
   * 39 = 21 + 17 + 1 characters, which is the length of the built string.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("PhoneNumberEntity").append(')') }
}
