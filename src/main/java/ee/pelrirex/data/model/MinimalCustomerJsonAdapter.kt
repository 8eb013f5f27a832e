/*
 * Reads and writes MinimalCustomer as JSON through Moshi. fromJson walks the object key by key,
 * matches each name to an index in options, hands the value to a type-specific adapter built once
 * from the Moshi instance, and records in a bit mask which fields appeared. When all six appeared
 * it calls the primary constructor directly. Otherwise it calls Kotlin's default-arguments
 * constructor through a cached reflective handle, so missing fields take their declared defaults.
 * toJson writes all six keys in a fixed order with the same adapters.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Минимальный адаптер Moshi для модели [MinimalCustomer].
 * Логика повторяет сгенерированный Moshi-кодом: поэлементное чтение JSON,
 * маппинг ключей из аннотаций @Json и сборка data-класса.
 */
class MinimalCustomerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MinimalCustomer>() {

    /**
     * The position of each name is the index selectName returns, so this order must match the
     * branches in fromJson and the bit assigned to each field.
     */
    private val options = JsonReader.Options.of(
        "id",
        "name",
        "phone_numbers",
        "active_payment_references",
        "state",
        "assigned_to_contractor_id"
    )

    /**
     * The last argument is the property name, which these adapters use only in error messages;
     * nullableStringAdapter serves both name and state.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    private val nullableListOfPhoneNumberEntityAdapter: JsonAdapter<List<PhoneNumberEntity>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PhoneNumberEntity::class.java),
        emptySet(),
        "phoneNumbers"
    )
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "activePaymentReferences"
    )
    /**
     * The boxed Int type lets this adapter read and write null, unlike intAdapter, which is built
     * on the primitive type.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "assignedToContractor"
    )

    /**
     * Cached default-arguments constructor. Two threads may both look it up on first use, and both
     * get the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<MinimalCustomer>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MinimalCustomer)"

    override fun fromJson(reader: JsonReader): MinimalCustomer {
        // Каждый прочитанный ключ снимает свой бит в маске; оставшиеся биты отмечают поля со значением по умолчанию.
        var id: Int? = 0
        var name: String? = null
        var phoneNumbers: List<PhoneNumberEntity>? = null
        var activePaymentReferences: List<String>? = null
        var state: String? = null
        var assignedToContractor: Int? = null
        // All bits start set; bits 0 to 5 belong to the six fields in options order.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // An explicit null for id is rejected here rather than falling back to the
                    // default.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    phoneNumbers = nullableListOfPhoneNumberEntityAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    activePaymentReferences = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    state = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    assignedToContractor = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                -1 -> {
                    // Игнорируем неизвестные поля
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Cannot fail: id starts at 0 and the branch above never leaves it null.
        val idVal: Int = id!!
        val nameVal: String? = name
        val phoneNumbersVal: List<PhoneNumberEntity>? = phoneNumbers
        val activePaymentReferencesVal: List<String>? = activePaymentReferences
        val stateVal: String? = state
        val assignedToContractorVal: Int? = assignedToContractor

        // -64 is -1 with the low six bits cleared, meaning every field was present. Example: JSON
        // with only "id" and "name" leaves mask at -1 & ~1 & ~2 = -4, so the reflective path runs.
        return if (mask == -64) {
            MinimalCustomer(
                id = idVal,
                name = nameVal,
                phoneNumbers = phoneNumbersVal,
                activePaymentReferences = activePaymentReferencesVal,
                state = stateVal,
                assignedToContractor = assignedToContractorVal
            )
        } else {
            // Используем рефлексию только если были пропущены поля
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef as? Constructor<MinimalCustomer> ?: run {
                // Parameter types mirror the constructor Kotlin generates for default arguments:
                // the six fields, then an int mask and the marker type.
                val ctor = MinimalCustomer::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, String::class.java, List::class.java, List::class.java,
                    String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = ctor
                ctor
            }
            // Each set bit in mask makes the constructor use that field's declared default. In the
            // -4 example, phoneNumbers, activePaymentReferences, state and assignedToContractor
            // become null, whatever value is passed for them here.
            localConstructor.newInstance(
                idVal, nameVal, phoneNumbersVal, activePaymentReferencesVal, stateVal, assignedToContractorVal, mask, null
            )
        }
    }

    /**
     * Null values are not written; the message points callers to nullSafe() for that.
     */
    override fun toJson(writer: JsonWriter, value_: MinimalCustomer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, even when its value is null. Whether a null entry appears in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("phone_numbers")
        nullableListOfPhoneNumberEntityAdapter.toJson(writer, value_.phoneNumbers)
        writer.name("active_payment_references")
        nullableListOfStringAdapter.toJson(writer, value_.activePaymentReferences)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value_.state)
        writer.name("assigned_to_contractor_id")
        nullableIntAdapter.toJson(writer, value_.assignedToContractor)
        writer.endObject()
    }
}
