/*
 * Converts UnlockCodeEntity to and from a JSON object with keys code and created_at, mapping code
 * to the unlockCode property. Both values go through one nullable string adapter. fromJson uses a
 * bitmask to tell which keys it read, then picks between the plain constructor and a cached
 * reflected one that fills in defaults for keys that were absent.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class UnlockCodeEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UnlockCodeEntity>() {
    /**
     * Index 0 is the JSON key code, stored in unlockCode; index 1 is created_at, stored in
     * createdAt.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "created_at")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "unlockCode")

    @Volatile
    private var constructorRef: Constructor<UnlockCodeEntity>? = null

    override fun toString(): String = "GeneratedJsonAdapter(UnlockCodeEntity)"

    override fun fromJson(reader: JsonReader): UnlockCodeEntity {
        var unlockCode: String? = null
        var createdAt: String? = null
        // Starts at -1 (all bits set). Reading code clears bit 0 and reading created_at clears bit
        // 1, whatever the value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    unlockCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consumes the unknown key's value entirely, including any nested arrays or
                    // objects, before the next key is read.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All fields present: call the primary constructor directly
        return if (mask0 == 0xfffffffc.toInt()) {
            UnlockCodeEntity(
                unlockCode = unlockCode,
                createdAt = createdAt
            )
        } else {
            // Example: JSON with only code leaves mask0 at 0xfffffffe, so createdAt gets its
            // default. @Volatile on constructorRef lets other threads see the cached lookup.
            val localConstructor: Constructor<UnlockCodeEntity> = this.constructorRef ?:
                    UnlockCodeEntity::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            localConstructor.newInstance(
                unlockCode,
                createdAt,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UnlockCodeEntity?) {
        // Rejects a null entity; the caller must wrap this adapter with nullSafe() to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.unlockCode)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.endObject()
    }
}
