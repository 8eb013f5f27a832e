/*
 * Converts SystemEntity to and from a JSON object with keys system_number and unlock_codes,
 * passing the string and the UnlockCodeEntity list to adapters taken from the Moshi instance.
 * fromJson records which keys it saw in a bitmask. When both keys were seen it uses the plain
 * constructor; otherwise it uses a reflected constructor that gives absent fields their defaults.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SystemEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SystemEntity>() {
    /**
     * The indexes here match the when branches in fromJson: 0 is system_number and 1 is
     * unlock_codes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("system_number", "unlock_codes")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "systemNumber")

    private val nullableListOfUnlockCodeEntityAdapter: JsonAdapter<List<UnlockCodeEntity>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, UnlockCodeEntity::class.java),
            emptySet(), "unlockCodes")

    @Volatile
    private var constructorRef: Constructor<SystemEntity>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SystemEntity)"

    override fun fromJson(reader: JsonReader): SystemEntity {
        var systemNumber: String? = null
        var unlockCodes: List<UnlockCodeEntity>? = null
        // Starts with every bit set. Bit 0 is cleared when system_number is read and bit 1 when
        // unlock_codes is read, even if the JSON value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    systemNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    unlockCodes = nullableListOfUnlockCodeEntityAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skips the whole value of the unknown key, nested objects included, so the
                    // loop continues at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All fields present: call the primary constructor directly
        return if (mask0 == 0xfffffffc.toInt()) {
            SystemEntity(
                systemNumber = systemNumber,
                unlockCodes = unlockCodes
            )
        } else {
            // Example: if only system_number was present, mask0 is 0xfffffffe, and the set bit 1
            // makes this constructor use the default for unlockCodes. The constructor is found
            // once and kept in constructorRef.
            val localConstructor: Constructor<SystemEntity> = this.constructorRef ?:
                    SystemEntity::class.java.getDeclaredConstructor(String::class.java,
                    List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            localConstructor.newInstance(
                systemNumber,
                unlockCodes,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SystemEntity?) {
        // A null entity is rejected here; wrapping the adapter with nullSafe() lets null be
        // written instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("system_number")
        nullableStringAdapter.toJson(writer, value_.systemNumber)
        writer.name("unlock_codes")
        nullableListOfUnlockCodeEntityAdapter.toJson(writer, value_.unlockCodes)
        writer.endObject()
    }
}
