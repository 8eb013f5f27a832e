/*
 * Converts between JSON objects and PortfolioHealthEntity. fromJson matches each key against a
 * fixed option list and reads the value with one of three shared nullable adapters. It also clears
 * one bit in a mask for each key it sees. The mask then decides whether the plain constructor or
 * the reflective defaults constructor builds the result. toJson writes all ten keys back in the
 * same order as the option list.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PortfolioHealthEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PortfolioHealthEntity>() {
  /**
   * Order matters here: selectName returns a key's position in this list, and the when branches
   * and mask bits in fromJson rely on those positions, so adding or reordering keys means updating
   * both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("level", "team_level",
      "customers_to_next_level", "updated_at", "teamUpdatedAt", "total_customers",
      "total_quality_customers", "total_non_quality_customers", "percentage_inactivity_rate",
      "percentage_quality_customers")

  /**
   * One adapter serves all four string properties, and likewise the Int and Double adapters below
   * serve their fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "level")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "customersToNextLevel")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "totalCustomers")

  @Volatile
  private var constructorRef: Constructor<PortfolioHealthEntity>? = null

  /**
   * The 43 is only the builder's starting capacity.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PortfolioHealthEntity").append(')') }

  override fun fromJson(reader: JsonReader): PortfolioHealthEntity {
    // These locals start as null whatever the entity's defaults are, so only the mask tells an
    // absent key apart from an explicit JSON null.
    var level: String? = null
    var teamLevel: String? = null
    var customersToNextLevel: Int? = null
    var updatedAt: String? = null
    var teamUpdatedAt: String? = null
    var totalCustomers: Double? = null
    var totalQualityCustomers: Double? = null
    var totalNonQualityCustomers: Double? = null
    var percentageInactivityRate: Double? = null
    var percentageQualityCustomers: Double? = null
    // Bit i stands for option i and stays set while that key is unseen. Starting at -1 sets all 32
    // bits, and only the low ten are ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          level = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null, so an explicit null stays null
          // instead of falling back to the default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          teamLevel = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          customersToNextLevel = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          updatedAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          teamUpdatedAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          totalCustomers = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          totalQualityCustomers = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          totalNonQualityCustomers = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          percentageInactivityRate = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          percentageQualityCustomers = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffc00 means the low ten bits are all clear, so every key appeared and no defaults are
    // needed. For example, JSON with only level and total_customers clears bits 0 and 5, which
    // leaves 0xffffffde and takes the else branch.
    if (mask0 == 0xfffffc00.toInt()) {
      return PortfolioHealthEntity(
          level,
          teamLevel,
          customersToNextLevel,
          updatedAt,
          teamUpdatedAt,
          totalCustomers,
          totalQualityCustomers,
          totalNonQualityCustomers,
          percentageInactivityRate,
          percentageQualityCustomers
      )
    } else {
      // Looks up Kotlin's synthetic constructor for default arguments, which takes the ten values
      // plus an int bit mask and a marker. For each set bit it ignores the value passed and uses
      // the declared default.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PortfolioHealthEntity> =
          this.constructorRef ?:
          PortfolioHealthEntity::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaObjectType, String::class.java, String::class.java,
          Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
          Double::class.javaObjectType, Double::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Continuing the example, the eight unseen properties get their defaults: null for the
      // strings, 0 for customersToNextLevel and 0.0 for the doubles, while level and
      // totalCustomers keep the parsed values.
      return localConstructor.newInstance(
          level,
          teamLevel,
          customersToNextLevel,
          updatedAt,
          teamUpdatedAt,
          totalCustomers,
          totalQualityCustomers,
          totalNonQualityCustomers,
          percentageInactivityRate,
          percentageQualityCustomers,
          mask0,
          null
      )
    }
  }

  /**
   * Requires a non-null value. Every property is written in the same key order as options, and
   * nulls are handed to the nullable adapters rather than skipped here.
   */
  override fun toJson(writer: JsonWriter, value_: PortfolioHealthEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("level")
    nullableStringAdapter.toJson(writer, value_.level)
    writer.name("team_level")
    nullableStringAdapter.toJson(writer, value_.teamLevel)
    writer.name("customers_to_next_level")
    nullableIntAdapter.toJson(writer, value_.customersToNextLevel)
    writer.name("updated_at")
    nullableStringAdapter.toJson(writer, value_.updatedAt)
    writer.name("teamUpdatedAt")
    nullableStringAdapter.toJson(writer, value_.teamUpdatedAt)
    writer.name("total_customers")
    nullableDoubleAdapter.toJson(writer, value_.totalCustomers)
    writer.name("total_quality_customers")
    nullableDoubleAdapter.toJson(writer, value_.totalQualityCustomers)
    writer.name("total_non_quality_customers")
    nullableDoubleAdapter.toJson(writer, value_.totalNonQualityCustomers)
    writer.name("percentage_inactivity_rate")
    nullableDoubleAdapter.toJson(writer, value_.percentageInactivityRate)
    writer.name("percentage_quality_customers")
    nullableDoubleAdapter.toJson(writer, value_.percentageQualityCustomers)
    writer.endObject()
  }
}
