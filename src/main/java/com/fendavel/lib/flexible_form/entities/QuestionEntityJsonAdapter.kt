/*
 * Converts QuestionEntity to and from JSON with Moshi and maps snake_case names such as input_type
 * and validation_regex onto the entity's properties. fromJson reads keys in any order and records
 * in a bitmask which ones appeared. When every key appeared it calls the primary constructor.
 * Otherwise it calls Kotlin's synthetic default-arguments constructor, found by reflection and
 * cached, so each absent property gets its declared default. toJson writes all fourteen names in
 * declaration order, and delegate adapters built once from the Moshi instance handle the
 * individual values.
 */
package com.fendavel.lib.flexible_form.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QuestionEntityJsonAdapter(moshi: Moshi) : JsonAdapter<QuestionEntity>() {

    /**
     * selectName returns an index into this list, so the order here must match the when branches
     * in fromJson; reordering it would send values to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "key", "title", "page", "position", "options", "placeholder",
        "format", "input_type", "page_title", "return_type", "required",
        "validation_regex", "error_message"
    )

    /**
     * Delegates are shared by every property of the same type, so intAdapter serves both id and
     * position, and stringAdapter serves every non-nullable string.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")
    /**
     * This has the same String type as stringAdapter but keeps JSON null, and it is used only for
     * title, validation_regex and error_message.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    private val nullableListOfOptionEntityAdapter: JsonAdapter<List<OptionEntity>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, OptionEntity::class.java), emptySet(), "options"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isRequired")

    /**
     * This is filled on the first fallback construction and reused afterwards; Volatile makes a
     * constructor stored by one thread visible to the others.
     */
    @Volatile
    private var constructorRef: Constructor<QuestionEntity>? = null

    override fun fromJson(reader: JsonReader): QuestionEntity {
        var id = 0
        var key: String? = null
        var title: String? = null
        var page: String? = null
        var position = 0
        var options: List<OptionEntity>? = null
        var placeholder: String? = null
        var format: String? = null
        var inputType: String? = null
        var pageTitle: String? = null
        var returnType: String? = null
        var isRequired = false
        var regex: String? = null
        var errorMessage: String? = null

        // Each cleared bit marks a field read from JSON; set bits tell the default constructor which parameters take defaults
        var missingMask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Names that are not in options give -1 and are skipped together with their values, so
            // unknown keys are ignored.
            when (reader.selectName(this.options)) {
                // Each branch clears its own bit: -2 clears bit 0, -3 clears bit 1, -5 clears bit
                // 2, and so on up to -8193 for bit 13. A JSON null for a non-nullable property
                // throws instead of being recorded.
                0 -> { id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader); missingMask = missingMask and -2 }
                1 -> { key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader); missingMask = missingMask and -3 }
                // An explicit null still clears the bit, so {"title": null} yields null, while a
                // missing title yields the default empty string.
                2 -> { title = nullableStringAdapter.fromJson(reader); missingMask = missingMask and -5 }
                3 -> { page = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page", reader); missingMask = missingMask and -9 }
                4 -> { position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position", reader); missingMask = missingMask and -17 }
                5 -> { options = nullableListOfOptionEntityAdapter.fromJson(reader); missingMask = missingMask and -33 }
                6 -> { placeholder = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("placeholder", "placeholder", reader); missingMask = missingMask and -65 }
                7 -> { format = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("format", "format", reader); missingMask = missingMask and -129 }
                8 -> { inputType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inputType", "input_type", reader); missingMask = missingMask and -257 }
                9 -> { pageTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageTitle", "page_title", reader); missingMask = missingMask and -513 }
                10 -> { returnType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("returnType", "return_type", reader); missingMask = missingMask and -1025 }
                11 -> { isRequired = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRequired", "required", reader); missingMask = missingMask and -2049 }
                12 -> { regex = nullableStringAdapter.fromJson(reader); missingMask = missingMask and -4097 }
                13 -> { errorMessage = nullableStringAdapter.fromJson(reader); missingMask = missingMask and -8193 }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // All 14 fields set → direct constructor
        if (missingMask == -16384) {
            // -16384 has the low 14 bits clear and every higher bit set, so this branch runs only
            // when all 14 keys were read. The !! assertions hold because each non-nullable branch
            // throws on null.
            return QuestionEntity(id, key!!, title, page!!, position, options, placeholder!!, format!!, inputType!!, pageTitle!!, returnType!!, isRequired, regex, errorMessage)
        }

        // Fallback: JSON missing fields that have defaults
        val ctor = constructorRef ?: QuestionEntity::class.java.getDeclaredConstructor(
            Int::class.java, String::class.java, String::class.java, String::class.java,
            Int::class.java, List::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, Boolean::class.java,
            String::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // The reflected parameter list is the primary constructor's order followed by the Int mask
        // and the marker. For each set bit, the constructor ignores the value passed and uses the
        // default. For example, JSON with only id and key gives -1 and -2 and -3 = -4, so title
        // becomes "" and inputType becomes "text".
        return ctor.newInstance(
            id, key, title, page, position, options, placeholder, format, inputType,
            pageTitle, returnType, isRequired, regex, errorMessage, missingMask, null
        ) as QuestionEntity
    }

    /**
     * A null entity throws instead of being written as JSON null. Nullable values are handed to
     * their adapters as they are.
     */
    override fun toJson(writer: JsonWriter, value: QuestionEntity?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id"); intAdapter.toJson(writer, value.id)
        writer.name("key"); stringAdapter.toJson(writer, value.key)
        writer.name("title"); nullableStringAdapter.toJson(writer, value.title)
        writer.name("page"); stringAdapter.toJson(writer, value.page)
        writer.name("position"); intAdapter.toJson(writer, value.position)
        writer.name("options"); nullableListOfOptionEntityAdapter.toJson(writer, value.options)
        writer.name("placeholder"); stringAdapter.toJson(writer, value.placeholder)
        writer.name("format"); stringAdapter.toJson(writer, value.format)
        writer.name("input_type"); stringAdapter.toJson(writer, value.inputType)
        writer.name("page_title"); stringAdapter.toJson(writer, value.pageTitle)
        writer.name("return_type"); stringAdapter.toJson(writer, value.returnType)
        writer.name("required"); booleanAdapter.toJson(writer, value.isRequired)
        writer.name("validation_regex"); nullableStringAdapter.toJson(writer, value.regex)
        writer.name("error_message"); nullableStringAdapter.toJson(writer, value.errorMessage)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(QuestionEntity)"
}
