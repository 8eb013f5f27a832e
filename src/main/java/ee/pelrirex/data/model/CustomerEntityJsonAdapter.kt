/*
 * Reads and writes CustomerEntity as a JSON object through Moshi, and hands each property's value
 * to a child adapter built once in the constructor. fromJson matches each key by its position in
 * options, stores the value in a local and clears that key's bit in a 21-bit mask. After the
 * object ends, the mask picks either the plain constructor, when every key was seen, or Kotlin's
 * defaults constructor, which fills each unseen property with CustomerEntity's declared default.
 * toJson writes all 21 keys in the same order. The key order in options, the when branches, the
 * mask bits and the reflected parameter list must all stay in step with CustomerEntity's primary
 * constructor.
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
 * Adapter for the JSON form of CustomerEntity. Several JSON keys differ from the property names
 * ("id" is remoteCustomerId, "location_area_id" is customerLocationAreaId,
 * "lead_source_category_id" is leadSourceId, "assigned_to_contractor_id" is assignedToContractor,
 * "attachments" is customerAttachments), and toJson writes the same keys, so a write followed by a
 * read round-trips.
 */
class CustomerEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomerEntity>() {
    /**
     * selectName returns a key's position in this list, and fromJson uses that number both as the
     * when branch and as the bit in mask0. So "localCustomerId" is branch 0 and bit 0x1, and
     * "isAdditionalPhoneNumbersCompleted" is branch 20 and bit 0x100000. Inserting a key anywhere
     * but at the end shifts every later branch and bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("localCustomerId",
        "id", "name", "phone_numbers", "gender", "state", "location_area_id", "address",
        "directions", "follow_up_at", "updated_at", "payment_accounts", "systems",
        "lead_source_category_id", "credit_score_limit", "attachments", "assigned_to_contractor_id",
        "created_at", "spoken_language", "isLeadUploadSkipped", "isAdditionalPhoneNumbersCompleted")

    /**
     * This adapter is requested with the primitive Int type, so it is meant for the non-null
     * property; fromJson still turns a null result into an error.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "localCustomerId")

    /**
     * remoteCustomerId, gender, customerLocationAreaId, leadSourceId and assignedToContractor all
     * share this adapter; the name argument mentions only the first of them.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "remoteCustomerId")

    /**
     * name, state, address, directions, followUpAt, customerUpdatedAt and customerCreatedAt all
     * share this adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    private val nullableListOfPhoneNumberEntityAdapter:
        JsonAdapter<List<PhoneNumberEntity>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PhoneNumberEntity::class.java),
        emptySet(), "phoneNumbers")

    private val nullableListOfPaymentAccountEntityAdapter:
        JsonAdapter<List<PaymentAccountEntity>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PaymentAccountEntity::class.java),
        emptySet(), "paymentAccounts")

    private val nullableListOfSystemEntityAdapter: JsonAdapter<List<SystemEntity>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SystemEntity::class.java),
        emptySet(), "systems")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType, emptySet(), "creditScoreLimit")

    private val nullableListOfAttachmentEntityAdapter: JsonAdapter<List<AttachmentEntity>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AttachmentEntity::class.java),
        emptySet(), "customerAttachments")

    private val nullableLanguageEntityAdapter: JsonAdapter<LanguageEntity?> =
        moshi.adapter(LanguageEntity::class.java, emptySet(), "spokenLanguage")

    /**
     * Both Boolean properties share this adapter; like intAdapter it is requested with the
     * primitive type, and fromJson rejects a null result.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isLeadUploadSkipped")

    @Volatile
    private var constructorRef: Constructor<CustomerEntity>? = null
    /**
     * The capacity of 36 matches the result exactly: "GeneratedJsonAdapter(" has 21 characters,
     * "CustomerEntity" 14 and ")" 1.
     */
    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("CustomerEntity").append(')') }

    /**
     * Unknown keys are skipped, and a repeated key overwrites the earlier value. For a nullable
     * property, a key with JSON null is not the same as a missing key: null still clears the mask
     * bit, so the constructor receives null rather than the property's default.
     */
    public override fun fromJson(reader: JsonReader): CustomerEntity {
        // This starts at 0 because the defaults constructor takes a primitive int in this slot;
        // while bit 0 of mask0 stays set, that constructor uses CustomerEntity's own default.
        var localCustomerId: Int? = 0
        var remoteCustomerId: Int? = null
        var name: String? = null
        var phoneNumbers: List<PhoneNumberEntity>? = null
        var gender: Int? = null
        var state: String? = null
        var customerLocationAreaId: Int? = null
        var address: String? = null
        var directions: String? = null
        var followUpAt: String? = null
        var customerUpdatedAt: String? = null
        var paymentAccounts: List<PaymentAccountEntity>? = null
        var systems: List<SystemEntity>? = null
        var leadSourceId: Int? = null
        var creditScoreLimit: Double? = null
        var customerAttachments: List<AttachmentEntity>? = null
        var assignedToContractor: Int? = null
        var customerCreatedAt: String? = null
        var spokenLanguage: LanguageEntity? = null
        // The same holds for both Boolean locals, governed by bits 0x80000 and 0x100000.
        var isLeadUploadSkipped: Boolean? = false
        var isAdditionalPhoneNumbersCompleted: Boolean? = false
        // All 32 bits start set. Each of the 21 branches clears only its own bit, and bits 21 to
        // 31 are never touched. For the defaults constructor, a set bit means "use the default for
        // this parameter".
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Compares the next key against options and returns its index, or -1 when the key is
            // not in the list.
            val index = reader.selectName(options)
            when (index) {
                -1 -> {
                    // Both the name and its whole value must be consumed so that the reader ends
                    // up on the next key; skipValue also steps over nested objects and arrays.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // localCustomerId
                    localCustomerId = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("localCustomerId", "localCustomerId", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    // remoteCustomerId
                    remoteCustomerId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    // name
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    // phoneNumbers
                    phoneNumbers = nullableListOfPhoneNumberEntityAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    // gender
                    gender = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    // state
                    state = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    // customerLocationAreaId
                    customerLocationAreaId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    // address
                    address = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    // directions
                    directions = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    // followUpAt
                    followUpAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    // customerUpdatedAt
                    customerUpdatedAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    // paymentAccounts
                    paymentAccounts = nullableListOfPaymentAccountEntityAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    // systems
                    systems = nullableListOfSystemEntityAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    // leadSourceId
                    leadSourceId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    // creditScoreLimit
                    creditScoreLimit = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    // customerAttachments
                    customerAttachments = nullableListOfAttachmentEntityAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    // assignedToContractor
                    assignedToContractor = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    // customerCreatedAt
                    customerCreatedAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    // spokenLanguage
                    spokenLanguage = nullableLanguageEntityAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    // An explicit null is rejected here just as it is for localCustomerId, even
                    // though the property has a default; only a missing key falls back to that
                    // default.
                    isLeadUploadSkipped = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isLeadUploadSkipped", "isLeadUploadSkipped",
                            reader
                        )
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    isAdditionalPhoneNumbersCompleted = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isAdditionalPhoneNumbersCompleted",
                            "isAdditionalPhoneNumbersCompleted", reader
                        )
                    mask0 = mask0 and 0x100000.inv()
                }
            }
        }
        // hasNext returned false at the closing brace, and endObject consumes it so the caller's
        // reader is positioned after this object.
        reader.endObject()
        // -2097152 is -1 with the low 21 bits cleared, that is -2^21, which is reached only when
        // each of the 21 keys was read at least once. In that case the ordinary constructor is
        // called without reflection. For example, if only "gender" is missing, bit 0x10 stays set,
        // mask0 is -2097136, and the else branch runs.
        if (mask0 == -2097152) {
            // The casts to Int and Boolean only narrow the static type. These three locals are
            // non-null here because their bits are cleared, and a bit is cleared only after a
            // non-null read.
            @Suppress("UNCHECKED_CAST")
            return CustomerEntity(
                localCustomerId = localCustomerId as Int,
                remoteCustomerId = remoteCustomerId,
                name = name,
                phoneNumbers = phoneNumbers,
                gender = gender,
                state = state,
                customerLocationAreaId = customerLocationAreaId,
                address = address,
                directions = directions,
                followUpAt = followUpAt,
                customerUpdatedAt = customerUpdatedAt,
                paymentAccounts = paymentAccounts,
                systems = systems,
                leadSourceId = leadSourceId,
                creditScoreLimit = creditScoreLimit,
                customerAttachments = customerAttachments,
                assignedToContractor = assignedToContractor,
                customerCreatedAt = customerCreatedAt,
                spokenLanguage = spokenLanguage,
                isLeadUploadSkipped = isLeadUploadSkipped as Boolean,
                isAdditionalPhoneNumbersCompleted =
                isAdditionalPhoneNumbersCompleted as Boolean
            )
        } else {
            // The parameter types follow CustomerEntity's primary constructor in order: primitive
            // int and boolean for the non-null properties, boxed types for the nullable ones. Then
            // come the int mask and the DefaultConstructorMarker that Kotlin appends to a
            // constructor with default arguments. List parameters use the raw class because
            // generic arguments are erased.
            val localConstructorRef = this.constructorRef ?:
            CustomerEntity::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                Int::class.javaObjectType,
                String::class.java,
                List::class.java,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                List::class.java,
                Int::class.javaObjectType,
                Double::class.javaObjectType,
                List::class.java,
                Int::class.javaObjectType,
                String::class.java,
                LanguageEntity::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // mask0 is passed as the mask, so each parameter whose bit is still set gets
            // CustomerEntity's default and the value passed here for it is ignored. The trailing
            // null fills the marker parameter.
            return localConstructorRef.newInstance(
                localCustomerId,
                remoteCustomerId,
                name,
                phoneNumbers,
                gender,
                state,
                customerLocationAreaId,
                address,
                directions,
                followUpAt,
                customerUpdatedAt,
                paymentAccounts,
                systems,
                leadSourceId,
                creditScoreLimit,
                customerAttachments,
                assignedToContractor,
                customerCreatedAt,
                spokenLanguage,
                isLeadUploadSkipped,
                isAdditionalPhoneNumbersCompleted,
                mask0,
                null
            )
        }
    }

    /**
     * Writes the 21 keys in options order, and sends each value through the same child adapter
     * that fromJson uses. A null CustomerEntity is refused rather than written as JSON null; an
     * adapter wrapped with nullSafe() writes null instead.
     */
    public override fun toJson(writer: JsonWriter, value_: CustomerEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Nullable properties go to their adapters even when they are null; whether the key then
        // appears with null or is dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("localCustomerId")
        intAdapter.toJson(writer, value_.localCustomerId)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.remoteCustomerId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("phone_numbers")
        nullableListOfPhoneNumberEntityAdapter.toJson(writer, value_.phoneNumbers)
        writer.name("gender")
        nullableIntAdapter.toJson(writer, value_.gender)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value_.state)
        writer.name("location_area_id")
        nullableIntAdapter.toJson(writer, value_.customerLocationAreaId)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("directions")
        nullableStringAdapter.toJson(writer, value_.directions)
        writer.name("follow_up_at")
        nullableStringAdapter.toJson(writer, value_.followUpAt)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value_.customerUpdatedAt)
        writer.name("payment_accounts")
        nullableListOfPaymentAccountEntityAdapter.toJson(writer, value_.paymentAccounts)
        writer.name("systems")
        nullableListOfSystemEntityAdapter.toJson(writer, value_.systems)
        writer.name("lead_source_category_id")
        nullableIntAdapter.toJson(writer, value_.leadSourceId)
        writer.name("credit_score_limit")
        nullableDoubleAdapter.toJson(writer, value_.creditScoreLimit)
        writer.name("attachments")
        nullableListOfAttachmentEntityAdapter.toJson(writer, value_.customerAttachments)
        writer.name("assigned_to_contractor_id")
        nullableIntAdapter.toJson(writer, value_.assignedToContractor)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.customerCreatedAt)
        writer.name("spoken_language")
        nullableLanguageEntityAdapter.toJson(writer, value_.spokenLanguage)
        writer.name("isLeadUploadSkipped")
        booleanAdapter.toJson(writer, value_.isLeadUploadSkipped)
        writer.name("isAdditionalPhoneNumbersCompleted")
        booleanAdapter.toJson(writer, value_.isAdditionalPhoneNumbersCompleted)
        writer.endObject()
    }
}
