/*
 * Converts QuickAttachment to and from JSON with Moshi. fromJson walks the object key by key,
 * keeps each recognised value and clears one mask bit for it. It then calls the plain constructor
 * when both keys appeared, or a cached reflective defaults constructor otherwise. toJson writes
 * both keys in a fixed order.
 */
package ee.pelrirex.data.model.quicksale

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QuickAttachmentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QuickAttachment>() {
    /**
     * The index of each name here is both the when-branch number in fromJson and the mask bit that
     * field clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("role", "remote_file_name")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "role",
        )

    /**
     * Caches the reflective lookup across calls; volatile so a constructor stored by one thread is
     * seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<QuickAttachment>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("QuickAttachment").append(')')
    }

    override fun fromJson(reader: JsonReader): QuickAttachment {
        // Starts with all bits set, bit 0 for role and bit 1 for remote_file_name, where a set bit
        // means take the default. Example: only role present gives -1 and ~1 = -2.
        var nanos_mask = -1
        var nanos_result0: String? = null
        var nanos_result1: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    nanos_result0 = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so the field becomes null rather
                    // than its default.
                    nanos_mask = nanos_mask and 1.inv()
                }
                1 -> {
                    nanos_result1 = nullableStringAdapter.fromJson(reader)
                    nanos_mask = nanos_mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -4, meaning both low bits are cleared and both keys were read.
        @Suppress("UNCHECKED_CAST")
        if (nanos_mask == 0xfffffffc.toInt()) {
            return QuickAttachment(
                role = nanos_result0 as String?,
                remoteFileName = nanos_result1 as String?,
            )
        } else {
            // Some fields were absent: the synthetic defaults constructor fills them in
            val localConstructor = this.constructorRef ?: QuickAttachment::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            // The mask goes in the int slot after the two fields, and the marker slot takes null.
            val result = localConstructor.newInstance(nanos_result0, nanos_result1, nanos_mask, null)
            return result
        }
    }

    override fun toJson(writer: JsonWriter, value_: QuickAttachment?) {
        if (value_ == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject()
        writer.name("role"); nullableStringAdapter.toJson(writer, value_.role)
        writer.name("remote_file_name"); nullableStringAdapter.toJson(writer, value_.remoteFileName)
        writer.endObject()
    }
}
