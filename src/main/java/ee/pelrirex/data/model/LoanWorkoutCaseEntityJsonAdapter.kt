/*
 * Converts LoanWorkoutCaseEntity to and from a JSON object with snake_case keys. It uses one Moshi
 * adapter per value type (Int, nullable String, Int, Long and Double), each taken once from the
 * supplied Moshi instance. fromJson walks the object's keys and matches each against the options
 * table by position. It stores the value in a local and clears that field's bit in one of two
 * presence masks; id is the only required key. After the object ends, it calls the primary
 * constructor when every key was seen. Otherwise it looks up and caches the constructor that takes
 * the masks, so Kotlin's parameter defaults fill in whatever was absent. toJson writes all 33 keys
 * back in the same order.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("ConstructorParameterNaming", "UNCHECKED_CAST", "MagicNumber", "LongParameterList", "LongMethod", "CyclomaticComplexMethod")
public class LoanWorkoutCaseEntityJsonAdapter(moshi: Moshi) : JsonAdapter<LoanWorkoutCaseEntity>() {
    @Volatile
    private var constructorRef: Constructor<LoanWorkoutCaseEntity>? = null

    /**
     * Key table for selectName. A key's position here is its branch number in fromJson and also
     * its constructor parameter position, which fixes its mask bit: positions 1 to 31 use the same
     * bit in mask0, and position 32 uses bit 0 of mask1. Reordering or inserting a name means
     * shifting those branches and bits together. Some keys differ from the property they fill,
     * such as par_days for daysOverdue and percent_locked for percentageLocked.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "updated_at",
        "closed_at",
        "customer_id",
        "outstanding_amount_subunit",
        "monthly_installment_amount_subunit",
        "sales_case_id",
        "survey_template_id",
        "survey_answer_updated_at",
        "called_at",
        "quality_level",
        "has_missed_first_payment",
        "catchup_amount_to_become_quality_subunit",
        "unpaid_days_catchup_amount_subunit",
        "daily_rate_amount_subunit",
        "payment_plan",
        "par_days",
        "lockout_days",
        "percent_locked",
        "last_payment_at",
        "loan_started_at",
        "loan_end_at",
        "last_payment_amount_subunit",
        "last_payment_lighting_days_issued",
        "last_payment_expiration_date",
        "days_since_last_payment_expired",
        "sales_origin_contractor_id",
        "sales_origin_contractor_name",
        "sales_origin_contractor_phone_number",
        "sales_origin_coordinator_name",
        "sales_origin_hub_name",
        "catchup_days_to_quality",
        "unpaid_days_to_catchup_on"
    )

    /**
     * Each adapter is looked up once here and shared by every read and write of that value type;
     * this one serves only id, the single non-nullable field.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "updatedAt")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "customerId")
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "outstandingAmountSubunit")
    /**
     * Used only for percent_locked.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "percentageLocked")

    /**
     * Returns a fixed label naming the entity type; it does not reflect any adapter state.
     */
    override fun toString(): String = "GeneratedJsonAdapter(" + "LoanWorkoutCaseEntity" + ")"

    /**
     * Reads one JSON object into a LoanWorkoutCaseEntity. Each local starts null and is set only
     * when its key appears, so null afterwards means either absent or explicit JSON null; the
     * masks tell those two cases apart. A repeated key overwrites the earlier value, and clearing
     * its bit again changes nothing.
     */
    override fun fromJson(reader: JsonReader): LoanWorkoutCaseEntity {
        var idVal: Int? = null
        var updatedAtVal: String? = null
        var closedAtVal: String? = null
        var customerIdVal: Int? = null
        var outstandingAmountSubunitVal: Long? = null
        var monthlyInstallmentAmountSubunitVal: Long? = null
        var salesCaseIdVal: Int? = null
        var surveyTemplateIdVal: Int? = null
        var surveyAnswerUpdatedAtVal: String? = null
        var calledAtVal: String? = null
        var qualityLevelVal: String? = null
        var hasMissedFirstPaymentVal: String? = null
        var catchUpAmountToBecomeQualitySubunitVal: Long? = null
        var unpaidDaysCatchUpAmountSubunitVal: Long? = null
        var dailyRateAmountSubunitVal: Long? = null
        var paymentPlanVal: String? = null
        var daysOverdueVal: Int? = null
        var lockoutDaysVal: Int? = null
        var percentageLockedVal: Double? = null
        var lastPaymentAtVal: String? = null
        var loanStartedAtVal: String? = null
        var loanEndAtVal: String? = null
        var lastPaymentAmountSubunitVal: Long? = null
        var lastPaymentLightingDaysIssuedVal: Int? = null
        var lastPaymentExpirationDateVal: String? = null
        var daysSinceLastPaymentExpiredVal: Int? = null
        var salesOriginContractorIdVal: Int? = null
        var salesOriginContractorFullNameVal: String? = null
        var salesOriginContractorNumberVal: String? = null
        var salesOriginCoordinatorFullNameVal: String? = null
        var salesOriginHubNameVal: String? = null
        var catchupDaysToQualityVal: Int? = null
        var unpaidDaysToCatchUpOnVal: Int? = null
        // Presence masks start with every bit set, which means "use the default". Reading a key
        // clears its bit. Bit 0 of mask0 belongs to id, which has no default and is never cleared.
        // Only bit 0 of mask1 is used, for the 33rd parameter. Both values are passed unchanged to
        // the defaults constructor, whose set bits select Kotlin's parameter defaults.
        var mask0 = -1
        var mask1 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching key in options, or -1 for a key not in
            // the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested objects
                    // included, so extra fields do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
                // id is required: if the adapter yields null, the read stops at once with
                // unexpectedNull. It clears no mask bit because it never takes a default.
                0 -> idVal = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    updatedAtVal = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 1 records that updated_at was present even when its value is
                    // JSON null, so an explicit null reaches the constructor instead of the
                    // property's default. Example: starting from -1 (0xFFFFFFFF), this step leaves
                    // 0xFFFFFFFD.
                    mask0 = mask0 and (0x00000002.inv())
                }
                2 -> {
                    closedAtVal = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000004.inv())
                }
                3 -> {
                    customerIdVal = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000008.inv())
                }
                4 -> {
                    outstandingAmountSubunitVal = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000010.inv())
                }
                5 -> {
                    monthlyInstallmentAmountSubunitVal = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000020.inv())
                }
                6 -> {
                    salesCaseIdVal = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000040.inv())
                }
                7 -> {
                    surveyTemplateIdVal = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000080.inv())
                }
                8 -> {
                    surveyAnswerUpdatedAtVal = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000100.inv())
                }
                9 -> {
                    calledAtVal = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000200.inv())
                }
                10 -> {
                    qualityLevelVal = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000400.inv())
                }
                11 -> {
                    hasMissedFirstPaymentVal = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000800.inv())
                }
                12 -> {
                    catchUpAmountToBecomeQualitySubunitVal = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00001000.inv())
                }
                13 -> {
                    unpaidDaysCatchUpAmountSubunitVal = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00002000.inv())
                }
                14 -> {
                    dailyRateAmountSubunitVal = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00004000.inv())
                }
                15 -> {
                    paymentPlanVal = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00008000.inv())
                }
                16 -> {
                    // par_days is the JSON name for daysOverdue.
                    daysOverdueVal = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00010000.inv())
                }
                17 -> {
                    lockoutDaysVal = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00020000.inv())
                }
                18 -> {
                    // percent_locked is the only double-valued key, read as a nullable Double into
                    // percentageLocked.
                    percentageLockedVal = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00040000.inv())
                }
                19 -> {
                    lastPaymentAtVal = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00080000.inv())
                }
                20 -> {
                    loanStartedAtVal = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00100000.inv())
                }
                21 -> {
                    loanEndAtVal = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00200000.inv())
                }
                22 -> {
                    lastPaymentAmountSubunitVal = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00400000.inv())
                }
                23 -> {
                    lastPaymentLightingDaysIssuedVal = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00800000.inv())
                }
                24 -> {
                    lastPaymentExpirationDateVal = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x01000000.inv())
                }
                25 -> {
                    daysSinceLastPaymentExpiredVal = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0x02000000.inv())
                }
                26 -> {
                    salesOriginContractorIdVal = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0x04000000.inv())
                }
                27 -> {
                    salesOriginContractorFullNameVal = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x08000000.inv())
                }
                28 -> {
                    salesOriginContractorNumberVal = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x10000000.inv())
                }
                29 -> {
                    salesOriginCoordinatorFullNameVal = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x20000000.inv())
                }
                30 -> {
                    salesOriginHubNameVal = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x40000000.inv())
                }
                31 -> {
                    catchupDaysToQualityVal = nullableIntAdapter.fromJson(reader)
                    // A bare 0x80000000 is a Long literal in Kotlin because it exceeds
                    // Int.MAX_VALUE. toInt() turns it into Int.MIN_VALUE (bit 31) before
                    // inverting, so the and stays between two Ints.
                    mask0 = mask0 and (0x80000000.toInt().inv())
                }
                32 -> {
                    unpaidDaysToCatchUpOnVal = nullableIntAdapter.fromJson(reader)
                    // The 33rd field runs past the 32 bits of mask0, so its presence is kept as
                    // bit 0 of mask1.
                    mask1 = mask1 and (0x00000001.inv())
                }
            }
        }
        // endObject consumes the closing brace. The mask checks below run only after the whole
        // object is read, so a missing id is detected after all keys are scanned.
        reader.endObject()
        // Every optional field was present: call the primary constructor directly
        if (mask0 == 0x00000001 && mask1 == 0xFFFFFFFE.toInt()) {
            // Reached only when mask0 is exactly 1 (every bit but id's cleared) and mask1 is
            // 0xFFFFFFFE (only bit 0 cleared). If just closed_at were absent, mask0 would be 0x5
            // and control would take the reflective branch instead. id must still be checked here,
            // because its absence leaves mask0 unchanged.
            return LoanWorkoutCaseEntity(
                id = idVal ?: throw Util.missingProperty("id", "id", reader),
                updatedAt = updatedAtVal,
                closedAt = closedAtVal,
                customerId = customerIdVal,
                outstandingAmountSubunit = outstandingAmountSubunitVal,
                monthlyInstallmentAmountSubunit = monthlyInstallmentAmountSubunitVal,
                salesCaseId = salesCaseIdVal,
                surveyTemplateId = surveyTemplateIdVal,
                surveyAnswerUpdatedAt = surveyAnswerUpdatedAtVal,
                calledAt = calledAtVal,
                qualityLevel = qualityLevelVal,
                hasMissedFirstPayment = hasMissedFirstPaymentVal,
                catchUpAmountToBecomeQualitySubunit = catchUpAmountToBecomeQualitySubunitVal,
                unpaidDaysCatchUpAmountSubunit = unpaidDaysCatchUpAmountSubunitVal,
                dailyRateAmountSubunit = dailyRateAmountSubunitVal,
                paymentPlan = paymentPlanVal,
                daysOverdue = daysOverdueVal,
                lockoutDays = lockoutDaysVal,
                percentageLocked = percentageLockedVal,
                lastPaymentAt = lastPaymentAtVal,
                loanStartedAt = loanStartedAtVal,
                loanEndAt = loanEndAtVal,
                lastPaymentAmountSubunit = lastPaymentAmountSubunitVal,
                lastPaymentLightingDaysIssued = lastPaymentLightingDaysIssuedVal,
                lastPaymentExpirationDate = lastPaymentExpirationDateVal,
                daysSinceLastPaymentExpired = daysSinceLastPaymentExpiredVal,
                salesOriginContractorId = salesOriginContractorIdVal,
                salesOriginContractorFullName = salesOriginContractorFullNameVal,
                salesOriginContractorNumber = salesOriginContractorNumberVal,
                salesOriginCoordinatorFullName = salesOriginCoordinatorFullNameVal,
                salesOriginHubName = salesOriginHubNameVal,
                catchupDaysToQuality = catchupDaysToQualityVal,
                unpaidDaysToCatchUpOn = unpaidDaysToCatchUpOnVal
            )
        } else {
            // Some fields are missing: use the synthetic defaults constructor with the presence masks
            val localConstructor: Constructor<LoanWorkoutCaseEntity> = this.constructorRef
                ?: LoanWorkoutCaseEntity::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Double::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The constructor lookup above must match the entity's parameter list exactly, or
            // getDeclaredConstructor throws NoSuchMethodException. That list is a primitive int
            // for id, then boxed types for the nullable fields in options order, then two
            // primitive ints for the masks, then the marker type. The arguments follow the same
            // order, and the trailing null fills the marker slot. Example: with only id and
            // called_at present, mask0 is 0xFFFFFDFF and mask1 stays -1, so every other property
            // takes its default.
            return localConstructor.newInstance(
                idVal ?: throw Util.missingProperty("id", "id", reader),
                updatedAtVal,
                closedAtVal,
                customerIdVal,
                outstandingAmountSubunitVal,
                monthlyInstallmentAmountSubunitVal,
                salesCaseIdVal,
                surveyTemplateIdVal,
                surveyAnswerUpdatedAtVal,
                calledAtVal,
                qualityLevelVal,
                hasMissedFirstPaymentVal,
                catchUpAmountToBecomeQualitySubunitVal,
                unpaidDaysCatchUpAmountSubunitVal,
                dailyRateAmountSubunitVal,
                paymentPlanVal,
                daysOverdueVal,
                lockoutDaysVal,
                percentageLockedVal,
                lastPaymentAtVal,
                loanStartedAtVal,
                loanEndAtVal,
                lastPaymentAmountSubunitVal,
                lastPaymentLightingDaysIssuedVal,
                lastPaymentExpirationDateVal,
                daysSinceLastPaymentExpiredVal,
                salesOriginContractorIdVal,
                salesOriginContractorFullNameVal,
                salesOriginContractorNumberVal,
                salesOriginCoordinatorFullNameVal,
                salesOriginHubNameVal,
                catchupDaysToQualityVal,
                unpaidDaysToCatchUpOnVal,
                mask0,
                mask1,
                null
            )
        }
    }

    /**
     * Writes every property under its JSON key, in the same order as options, so fromJson can read
     * the output back. Null properties go through the nullable adapters; whether they appear as
     * JSON null or are left out depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: LoanWorkoutCaseEntity?) {
        // Only a non-null entity is accepted; callers that may pass null must wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // id goes through the non-null Int adapter, so it is always written as a number.
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value_.updatedAt)
        writer.name("closed_at")
        nullableStringAdapter.toJson(writer, value_.closedAt)
        writer.name("customer_id")
        nullableIntAdapter.toJson(writer, value_.customerId)
        writer.name("outstanding_amount_subunit")
        nullableLongAdapter.toJson(writer, value_.outstandingAmountSubunit)
        writer.name("monthly_installment_amount_subunit")
        nullableLongAdapter.toJson(writer, value_.monthlyInstallmentAmountSubunit)
        writer.name("sales_case_id")
        nullableIntAdapter.toJson(writer, value_.salesCaseId)
        writer.name("survey_template_id")
        nullableIntAdapter.toJson(writer, value_.surveyTemplateId)
        writer.name("survey_answer_updated_at")
        nullableStringAdapter.toJson(writer, value_.surveyAnswerUpdatedAt)
        writer.name("called_at")
        nullableStringAdapter.toJson(writer, value_.calledAt)
        writer.name("quality_level")
        nullableStringAdapter.toJson(writer, value_.qualityLevel)
        writer.name("has_missed_first_payment")
        nullableStringAdapter.toJson(writer, value_.hasMissedFirstPayment)
        writer.name("catchup_amount_to_become_quality_subunit")
        nullableLongAdapter.toJson(writer, value_.catchUpAmountToBecomeQualitySubunit)
        writer.name("unpaid_days_catchup_amount_subunit")
        nullableLongAdapter.toJson(writer, value_.unpaidDaysCatchUpAmountSubunit)
        writer.name("daily_rate_amount_subunit")
        nullableLongAdapter.toJson(writer, value_.dailyRateAmountSubunit)
        writer.name("payment_plan")
        nullableStringAdapter.toJson(writer, value_.paymentPlan)
        // daysOverdue goes out as par_days, matching the key read in fromJson; renaming only one
        // side would break round trips.
        writer.name("par_days")
        nullableIntAdapter.toJson(writer, value_.daysOverdue)
        writer.name("lockout_days")
        nullableIntAdapter.toJson(writer, value_.lockoutDays)
        writer.name("percent_locked")
        nullableDoubleAdapter.toJson(writer, value_.percentageLocked)
        writer.name("last_payment_at")
        nullableStringAdapter.toJson(writer, value_.lastPaymentAt)
        writer.name("loan_started_at")
        nullableStringAdapter.toJson(writer, value_.loanStartedAt)
        writer.name("loan_end_at")
        nullableStringAdapter.toJson(writer, value_.loanEndAt)
        writer.name("last_payment_amount_subunit")
        nullableLongAdapter.toJson(writer, value_.lastPaymentAmountSubunit)
        writer.name("last_payment_lighting_days_issued")
        nullableIntAdapter.toJson(writer, value_.lastPaymentLightingDaysIssued)
        writer.name("last_payment_expiration_date")
        nullableStringAdapter.toJson(writer, value_.lastPaymentExpirationDate)
        writer.name("days_since_last_payment_expired")
        nullableIntAdapter.toJson(writer, value_.daysSinceLastPaymentExpired)
        writer.name("sales_origin_contractor_id")
        nullableIntAdapter.toJson(writer, value_.salesOriginContractorId)
        writer.name("sales_origin_contractor_name")
        nullableStringAdapter.toJson(writer, value_.salesOriginContractorFullName)
        writer.name("sales_origin_contractor_phone_number")
        nullableStringAdapter.toJson(writer, value_.salesOriginContractorNumber)
        writer.name("sales_origin_coordinator_name")
        nullableStringAdapter.toJson(writer, value_.salesOriginCoordinatorFullName)
        writer.name("sales_origin_hub_name")
        nullableStringAdapter.toJson(writer, value_.salesOriginHubName)
        writer.name("catchup_days_to_quality")
        nullableIntAdapter.toJson(writer, value_.catchupDaysToQuality)
        writer.name("unpaid_days_to_catchup_on")
        nullableIntAdapter.toJson(writer, value_.unpaidDaysToCatchUpOn)
        writer.endObject()
    }
}
