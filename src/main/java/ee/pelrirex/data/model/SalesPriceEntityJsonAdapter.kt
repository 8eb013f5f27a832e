/*
 * Converts SalesPriceEntity to and from a JSON object with Moshi. fromJson walks the object's keys
 * and matches each one against the options table. It decodes each value with the delegate adapter
 * built for that type and records in a bit mask which properties appeared. When every property
 * appeared it calls the regular constructor; otherwise it looks up, caches and calls Kotlin's
 * default-arguments constructor with that mask. toJson writes the same thirteen keys in the same
 * order, so fromJson can read its output back.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SalesPriceEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SalesPriceEntity>() {
    /**
     * A key's position in this list is the index selectName returns and the number of its when
     * branch in fromJson, so reordering keys means renumbering branches and mask bits together.
     * Names mix snake_case and camelCase, as with salesProductId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "available", "currency", "price_subunit", "loan_plan_template", "downpayment_confirmation_required", "payment_type", "salesProductId", "collateral_needed", "survey_template_id", "credit_score", "payment_type_compatibility")

    /**
     * Shared by id and salesProductId; the last argument is only the property name Moshi uses in
     * error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    /**
     * One nullable adapter serves name, currency and paymentType.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Serves available, downPaymentConfirmationRequired and isCollateralNeeded.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "available")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "priceSubunit")

    private val nullableSalesLoanPlanTemplateEntityAdapter: JsonAdapter<SalesLoanPlanTemplateEntity?> = moshi.adapter(SalesLoanPlanTemplateEntity::class.java, emptySet(), "loanPlanTemplate")

    /**
     * Uses the boxed Int type, matching the nullable surveyTemplateId.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "surveyTemplateId")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "creditScore")

    /**
     * Built from a parameterized List<String> type so the element type is known at runtime despite
     * erasure.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "compatiblePaymentTypes")

    /**
     * Caches the reflective constructor lookup so it normally runs once per adapter. Volatile
     * makes a stored value visible to other threads, and a race only leads to a repeated lookup of
     * the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SalesPriceEntity>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SalesPriceEntity)"

    /**
     * A non-null property given JSON null throws through Util.unexpectedNull, naming both the
     * Kotlin property and the JSON key. A nullable property given null stores null and still
     * counts as present, clearing its bit. A key repeated in the object overwrites the earlier
     * value.
     */
    override fun fromJson(reader: JsonReader): SalesPriceEntity {
        // These starting values are placeholders; for any key not read, its mask bit stays set and
        // the constructor path below decides what the property gets.
        var id: Int = 0
        var name: String? = null
        var available: Boolean = false
        var currency: String? = null
        var priceSubunit: Long = 0L
        var loanPlanTemplate: SalesLoanPlanTemplateEntity? = null
        var downPaymentConfirmationRequired: Boolean = false
        var paymentType: String? = null
        var salesProductId: Int = 0
        var isCollateralNeeded: Boolean = false
        var surveyTemplateId: Int? = null
        var creditScore: Double? = null
        var compatiblePaymentTypes: List<String>? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    available = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("available", "available", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    currency = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    priceSubunit = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceSubunit", "price_subunit", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    loanPlanTemplate = nullableSalesLoanPlanTemplateEntityAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    downPaymentConfirmationRequired = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("downPaymentConfirmationRequired", "downpayment_confirmation_required", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    paymentType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    salesProductId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("salesProductId", "salesProductId", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    isCollateralNeeded = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCollateralNeeded", "collateral_needed", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    surveyTemplateId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    creditScore = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    compatiblePaymentTypes = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // For an unknown key, both name and value are discarded so the loop stays
                    // aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With 13 properties, bits 0 to 12 are the ones that can be cleared; 0xffffe000 keeps only
        // the upper 19 bits set, so it equals mask0 exactly when all 13 keys were read. For
        // example, if only currency is missing, bit 0x8 stays set and the else branch runs.
        if (mask0 == 0xffffe000.toInt()) {
            // All properties were present, no defaults needed.
            return SalesPriceEntity(
                id = id,
                name = name,
                available = available,
                currency = currency,
                priceSubunit = priceSubunit,
                loanPlanTemplate = loanPlanTemplate,
                downPaymentConfirmationRequired = downPaymentConfirmationRequired,
                paymentType = paymentType,
                salesProductId = salesProductId,
                isCollateralNeeded = isCollateralNeeded,
                surveyTemplateId = surveyTemplateId,
                creditScore = creditScore,
                compatiblePaymentTypes = compatiblePaymentTypes,
            )
        } else {
            // Missing properties take their defaults through the synthetic constructor.
            val localConstructor: Constructor<SalesPriceEntity> = this.constructorRef
                ?: SalesPriceEntity::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    SalesLoanPlanTemplateEntity::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaObjectType,
                    Double::class.javaObjectType,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Argument order follows the constructor lookup above: the 13 values, then mask0 as
            // the extra Int whose set bits mark which parameters take their defaults, then null
            // for the DefaultConstructorMarker slot.
            return localConstructor.newInstance(
                id,
                name,
                available,
                currency,
                priceSubunit,
                loanPlanTemplate,
                downPaymentConfirmationRequired,
                paymentType,
                salesProductId,
                isCollateralNeeded,
                surveyTemplateId,
                creditScore,
                compatiblePaymentTypes,
                mask0,
                null,
            )
        }
    }

    /**
     * Writes every key even when its value is null; whether a null entry is actually emitted is
     * left to the writer's serializeNulls setting. A null value_ throws, so callers that need to
     * write nulls wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: SalesPriceEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("available")
        booleanAdapter.toJson(writer, value_.available)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value_.currency)
        writer.name("price_subunit")
        longAdapter.toJson(writer, value_.priceSubunit)
        writer.name("loan_plan_template")
        nullableSalesLoanPlanTemplateEntityAdapter.toJson(writer, value_.loanPlanTemplate)
        writer.name("downpayment_confirmation_required")
        booleanAdapter.toJson(writer, value_.downPaymentConfirmationRequired)
        writer.name("payment_type")
        nullableStringAdapter.toJson(writer, value_.paymentType)
        writer.name("salesProductId")
        intAdapter.toJson(writer, value_.salesProductId)
        writer.name("collateral_needed")
        booleanAdapter.toJson(writer, value_.isCollateralNeeded)
        writer.name("survey_template_id")
        nullableIntAdapter.toJson(writer, value_.surveyTemplateId)
        writer.name("credit_score")
        nullableDoubleAdapter.toJson(writer, value_.creditScore)
        writer.name("payment_type_compatibility")
        nullableListOfStringAdapter.toJson(writer, value_.compatiblePaymentTypes)
        writer.endObject()
    }
}
