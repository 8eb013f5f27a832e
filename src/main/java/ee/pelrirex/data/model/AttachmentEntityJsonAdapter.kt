/*
 * Converts AttachmentEntity to and from JSON. fromJson reads the object key by key into locals and
 * clears one mask bit per known key. When all four keys appeared it calls the primary constructor;
 * otherwise it uses the Kotlin defaults constructor, so absent keys take their declared defaults.
 * toJson always writes the four keys in a fixed order.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi JSON adapter for [AttachmentEntity].
 */
class AttachmentEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<AttachmentEntity>() {

    /**
     * This order sets the indexes selectName returns, so it must match the when branches and their
     * mask bits below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "role",
        "remote_file_name",
        "uploaded"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "id"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "role"
    )
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(), "uploaded"
    )

    override fun toString(): String {
        // The capacity 38 is exactly the length of the result,
        // GeneratedJsonAdapter(AttachmentEntity).
        return buildString(38) {
            append("GeneratedJsonAdapter(")
            append("AttachmentEntity")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): AttachmentEntity? {
        var id: Int? = null
        var role: String? = null
        var remoteFileName: String? = null
        var uploaded: Boolean? = null
        // Bit cleared for every property present in the JSON; unset bits fall back to constructor defaults
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields the option index, or -1 for an unlisted key, whose name and value
            // are then skipped.
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    // Bits 0 to 3 stand for id, role, remoteFileName and uploaded.
                    mask = mask and 1.inv()
                }
                1 -> {
                    role = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    remoteFileName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    uploaded = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 to 3 of -1 leaves -16, so equality means every key was present. With
        // only id and role, mask is -4, so the defaults constructor gives remoteFileName null and
        // uploaded false. An explicit "uploaded": null still yields null.
        return if (mask == -16) {
            AttachmentEntity(id, role, remoteFileName, uploaded)
        } else {
            // The defaults constructor takes the four properties, the int mask and a marker, and
            // it is looked up once and cached in constructorRef.
            val localConstructor: Constructor<AttachmentEntity> =
                this.constructorRef ?: AttachmentEntity::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                id,
                role,
                remoteFileName,
                uploaded,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AttachmentEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("role")
        nullableStringAdapter.toJson(writer, value_.role)
        writer.name("remote_file_name")
        nullableStringAdapter.toJson(writer, value_.remoteFileName)
        writer.name("uploaded")
        nullableBooleanAdapter.toJson(writer, value_.uploaded)
        writer.endObject()
    }

    /**
     * Volatile, so a constructor cached by one thread is visible to the others.
     */
    @Volatile
    private var constructorRef: Constructor<AttachmentEntity>? = null
}
