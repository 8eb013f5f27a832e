/*
 * Converts SalesLoanPlanTemplateEntity to and from a JSON object with snake_case keys, sharing one
 * Moshi adapter across all fields of the same type. fromJson accepts keys in any order and records
 * in a bit mask which defaulted properties appeared. It then builds the object either through the
 * primary constructor or through Kotlin's synthetic defaults constructor, which is looked up by
 * reflection once and cached. toJson writes all nine keys in a fixed order.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SalesLoanPlanTemplateEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SalesLoanPlanTemplateEntity>() {
  /**
   * The index of each name is the case number in fromJson's when, so reordering this list without
   * renumbering the cases would put values into the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "loan_subunit",
      "down_payment_subunit", "down_payment_days", "installment_period_days",
      "installment_periods", "installment_period_type", "installment_subunit",
      "loan_period_days")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "loanSubunit")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "downpaymentDays")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "installmentPeriodType")

  @Volatile
  private var constructorRef: Constructor<SalesLoanPlanTemplateEntity>? = null

  /**
   * 49 is only the builder's starting capacity.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("SalesLoanPlanTemplateEntity").append(')')
  }

  override fun fromJson(reader: JsonReader): SalesLoanPlanTemplateEntity {
    // Locals start at the data class defaults but are nullable, so a JSON null from an adapter can
    // be caught; installmentPeriodType starts null so that its absence can be detected.
    var id: Int? = 0
    var loanSubunit: Long? = 0.toLong()
    var downPaymentSubunit: Long? = 0.toLong()
    var downpaymentDays: Double? = 0.0
    var installmentPeriodDays: Double? = 0.0
    var installmentPeriods: Double? = 0.0
    var installmentPeriodType: String? = null
    var installmentSubunit: Long? = 0.toLong()
    var loanPeriodDays: Double? = 0.0
    // Starts with every bit set, and reading a defaulted property clears its bit, from bit 0 for
    // id up to bit 8 for loanPeriodDays. Bit 6 belongs to installmentPeriodType, which has no
    // default, so it is never cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
             id = intAdapter.fromJson(reader)
            // An explicit JSON null is rejected rather than replaced by the default, here and for
            // every other field.
            if (id == null) {
                throw Util.unexpectedNull("id", "id", reader)
            }
            mask0 = mask0 and (0xfffffffe).toInt()
        }
        1 -> {
             loanSubunit = longAdapter.fromJson(reader)
            if (loanSubunit == null) {
                throw Util.unexpectedNull("loanSubunit", "loan_subunit", reader)
            }
            mask0 = mask0 and (0xfffffffd).toInt()
        }
        2 -> {
             downPaymentSubunit = longAdapter.fromJson(reader)
            if (downPaymentSubunit == null) {
                throw Util.unexpectedNull("downPaymentSubunit", "down_payment_subunit",
                    reader)
            }
            mask0 = mask0 and (0xfffffffb).toInt()
        }
        3 -> {
             downpaymentDays = doubleAdapter.fromJson(reader)
            if (downpaymentDays == null) {
                throw Util.unexpectedNull("downpaymentDays", "down_payment_days", reader)
            }
            mask0 = mask0 and (0xfffffff7).toInt()
        }
        4 -> {
             installmentPeriodDays = doubleAdapter.fromJson(reader)
            if (installmentPeriodDays == null) {
                throw Util.unexpectedNull("installmentPeriodDays", "installment_period_days",
                    reader)
            }
            mask0 = mask0 and (0xffffffef).toInt()
        }
        5 -> {
             installmentPeriods = doubleAdapter.fromJson(reader)
            if (installmentPeriods == null) {
                throw Util.unexpectedNull("installmentPeriods", "installment_periods",
                    reader)
            }
            mask0 = mask0 and (0xffffffdf).toInt()
        }
        6 -> installmentPeriodType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "installmentPeriodType", "installment_period_type", reader)
        7 -> {
             installmentSubunit = longAdapter.fromJson(reader)
            if (installmentSubunit == null) {
                throw Util.unexpectedNull("installmentSubunit", "installment_subunit",
                    reader)
            }
            mask0 = mask0 and (0xffffff7f).toInt()
        }
        8 -> {
             loanPeriodDays = doubleAdapter.fromJson(reader)
            if (loanPeriodDays == null) {
                throw Util.unexpectedNull("loanPeriodDays", "loan_period_days", reader)
            }
            mask0 = mask0 and (0xfffffeff).toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every property with a default value was read, so the primary constructor can be used.
    if (mask0 == 0xfffffe40.toInt()) {
      // installmentPeriodType is outside the mask and can still be absent here, which is why it
      // has its own missingProperty check.
      return SalesLoanPlanTemplateEntity(
          id = id!!,
          loanSubunit = loanSubunit!!,
          downPaymentSubunit = downPaymentSubunit!!,
          downpaymentDays = downpaymentDays!!,
          installmentPeriodDays = installmentPeriodDays!!,
          installmentPeriods = installmentPeriods!!,
          installmentPeriodType = installmentPeriodType ?: throw Util.missingProperty("installmentPeriodType", "installment_period_type", reader),
          installmentSubunit = installmentSubunit!!,
          loanPeriodDays = loanPeriodDays!!
      )
    }
    // The parameter list is the nine property types followed by an Int mask and the marker type,
    // matching the constructor Kotlin generates for a class with default arguments.
    val localConstructor: Constructor<SalesLoanPlanTemplateEntity> = this.constructorRef ?:
        SalesLoanPlanTemplateEntity::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
        Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
        Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
        Double::class.javaPrimitiveType, String::class.java, Long::class.javaPrimitiveType,
        Double::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Each set bit in mask0 makes the constructor use that property's declared default instead of
    // the value passed, so with id missing bit 0 is set and id becomes 0. The trailing null fills
    // the marker parameter.
    return localConstructor.newInstance(
        id,
        loanSubunit,
        downPaymentSubunit,
        downpaymentDays,
        installmentPeriodDays,
        installmentPeriods,
        installmentPeriodType ?: throw Util.missingProperty("installmentPeriodType",
            "installment_period_type", reader),
        installmentSubunit,
        loanPeriodDays,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: SalesLoanPlanTemplateEntity?) {
    // Only non-null values are accepted; nullable output needs the nullSafe wrapper named in the
    // message.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All nine keys are written even when they equal their defaults, so the output reads back
    // through the primary-constructor path.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("loan_subunit")
    longAdapter.toJson(writer, value.loanSubunit)
    writer.name("down_payment_subunit")
    longAdapter.toJson(writer, value.downPaymentSubunit)
    writer.name("down_payment_days")
    doubleAdapter.toJson(writer, value.downpaymentDays)
    writer.name("installment_period_days")
    doubleAdapter.toJson(writer, value.installmentPeriodDays)
    writer.name("installment_periods")
    doubleAdapter.toJson(writer, value.installmentPeriods)
    writer.name("installment_period_type")
    stringAdapter.toJson(writer, value.installmentPeriodType)
    writer.name("installment_subunit")
    longAdapter.toJson(writer, value.installmentSubunit)
    writer.name("loan_period_days")
    doubleAdapter.toJson(writer, value.loanPeriodDays)
    writer.endObject()
  }
}
