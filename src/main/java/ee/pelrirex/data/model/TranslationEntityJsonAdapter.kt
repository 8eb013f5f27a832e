/*
 * Converts TranslationEntity to and from a JSON object with keys language and text, using one
 * nullable string adapter for both. fromJson clears one bit per key it reads. Only a fully
 * populated object goes through the plain constructor; any other object is built through a
 * reflected, cached constructor that takes the mask and fills in defaults.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class TranslationEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TranslationEntity>() {
    /**
     * Position in this list is the index that selectName returns: 0 is language and 1 is text.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("language", "text")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "language")

    @Volatile
    private var constructorRef: Constructor<TranslationEntity>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TranslationEntity)"

    override fun fromJson(reader: JsonReader): TranslationEntity {
        var language: String? = null
        var text: String? = null
        // Bit 0 tracks language and bit 1 tracks text. A bit stays set only if its key never
        // appears, so an explicit JSON null still counts as present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    language = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Drops the unknown key's value, however deeply nested it is, so the unknown
                    // key does not cause an error.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All fields present: call the primary constructor directly
        return if (mask0 == 0xfffffffc.toInt()) {
            TranslationEntity(
                language = language,
                text = text
            )
        } else {
            // Example: JSON with only text gives mask0 0xfffffffe, so language gets its default.
            // The constructor is cached after the first lookup so later partial objects skip the
            // reflection lookup.
            val localConstructor: Constructor<TranslationEntity> = this.constructorRef ?:
                    TranslationEntity::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            localConstructor.newInstance(
                language,
                text,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TranslationEntity?) {
        // A null value cannot be written by this adapter; nullSafe() handles null before this
        // method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("language")
        nullableStringAdapter.toJson(writer, value_.language)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
