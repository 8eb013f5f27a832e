/*
 * Converts CategoryEntity to and from JSON objects with Moshi, handing each property to an adapter
 * fetched once from the Moshi instance. fromJson reads keys in any order, skips unknown ones, and
 * records in a bit mask which of the six properties appeared. It then builds the entity by a
 * direct constructor call, or by the reflective defaults constructor cached in constructorRef when
 * some keys were missing. toJson writes the six keys in a fixed order.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoryEntityJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryEntity>() {
  /**
   * selectName returns an index into this list, so the order here must match the when branches in
   * fromJson: id is 0 and translations is 5, while any other key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "context",
      "archived_at", "description_required", "translations")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "categoryId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isDescriptionRequired")

  private val nullableListOfTranslationEntityAdapter: JsonAdapter<List<TranslationEntity>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TranslationEntity::class.java),
      emptySet(), "translations")

  @Volatile
  private var constructorRef: Constructor<CategoryEntity>? = null

  /**
   * The capacity 36 is the exact length of GeneratedJsonAdapter(CategoryEntity): 21 + 14 + 1
   * characters.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("CategoryEntity").append(')')
  }

  override fun fromJson(reader: JsonReader): CategoryEntity {
    var categoryId: Int? = 0
    var name: String? = null
    var context: String? = null
    var archivedAt: String? = null
    var isDescriptionRequired: Boolean? = null
    var translations: List<TranslationEntity>? = null
    // All bits start set, and each key read clears its bit (id 1, name 2, context 4, archived_at
    // 8, description_required 16, translations 32), so a set bit means the key was absent.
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
            // An explicit JSON null for id is rejected because categoryId is non-null, while the
            // other keys accept null.
            categoryId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId", "id",
                reader)
            mask0 = mask0 and (1).inv()
        }
        1 -> {
            name = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and (2).inv()
        }
        2 -> {
            context = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and (4).inv()
        }
        3 -> {
            archivedAt = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and (8).inv()
        }
        4 -> {
            // An explicit null is kept as null and clears the bit, so it does not fall back to the
            // default false.
            isDescriptionRequired = nullableBooleanAdapter.fromJson(reader)
            mask0 = mask0 and (16).inv()
        }
        5 -> {
            translations = nullableListOfTranslationEntityAdapter.fromJson(reader)
            mask0 = mask0 and (32).inv()
        }
      }
    }
    reader.endObject()
    // -64 is -1 with its low six bits cleared, meaning every key was present and no default is
    // needed.
    if (mask0 == (-64).toInt()) {
       return CategoryEntity(
          categoryId = categoryId!!,
          name = name,
          context = context,
          isDescriptionRequired = isDescriptionRequired,
          archivedAt = archivedAt,
          translations = translations
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        // The parameter types follow the property declaration order, then come the Int mask and
        // the marker type.
        localConstructor = CategoryEntity::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorRef = it }
      }
      // Set mask bits tell the constructor which parameters take their declared defaults. With
      // only id and name present, mask is -1 & ~1 & ~2 = -4, so context, archivedAt and
      // translations become null and isDescriptionRequired becomes false.
      return localConstructor!!.newInstance(categoryId,
          name,
          context,
          archivedAt,
          isDescriptionRequired,
          translations,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  /**
   * A null entity throws here; wrapping this adapter with nullSafe() writes JSON null instead.
   */
  override fun toJson(writer: JsonWriter, value_: CategoryEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys go out in declaration order, and null properties are handed to their adapters like any
    // others.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.categoryId)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("context")
    nullableStringAdapter.toJson(writer, value_.context)
    writer.name("archived_at")
    nullableStringAdapter.toJson(writer, value_.archivedAt)
    writer.name("description_required")
    nullableBooleanAdapter.toJson(writer, value_.isDescriptionRequired)
    writer.name("translations")
    nullableListOfTranslationEntityAdapter.toJson(writer, value_.translations)
    writer.endObject()
  }
}
