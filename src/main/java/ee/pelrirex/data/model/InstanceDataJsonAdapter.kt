/*
 * Converts InstanceData to and from JSON objects with Moshi, passing each value to a nullable
 * adapter for its type, built once from the given Moshi. fromJson matches keys against a fixed
 * options table, keeps values in locals and clears one mask bit per key it sees. The mask then
 * decides whether to call the plain constructor or the reflective defaults constructor, which is
 * looked up once and cached in constructorRef. toJson writes all eleven keys in a fixed order.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InstanceDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InstanceData>() {
  /**
   * Index order must match the when branches and mask bits in fromJson: index n clears bit 1 shl
   * n, e.g. "currency" is index 5 and clears 0x20.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("is_training", "default_locale",
      "locales", "country_code", "country", "currency", "kyc_survey_id",
      "is_second_phone_number_mandatory", "is_lead_address_field_mandatory",
      "is_lead_directions_field_mandatory", "feature_configurations")

  /**
   * Shared by all four Boolean fields; javaObjectType requests boxed Boolean so a JSON null can
   * come back as null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isTraining")

  /**
   * Shared by defaultLocale, phoneCountryCode, country and currency.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "defaultLocale")

  /**
   * Builds the parameterized type List<String>, so list elements are read as strings.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "locales")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "kycSurveyTemplateId")

  private val nullableMapOfStringBooleanAdapter: JsonAdapter<Map<String, Boolean>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Boolean::class.javaObjectType), emptySet(), "featureConfigurations")

  @Volatile
  private var constructorRef: Constructor<InstanceData>? = null

  override fun toString(): String {
    return buildString {
      append("GeneratedJsonAdapter(").append("InstanceData").append(")")
    }
  }

  override fun fromJson(reader: JsonReader): InstanceData {
    var isTraining: Boolean? = null
    var defaultLocale: String? = null
    var locales: List<String>? = null
    var phoneCountryCode: String? = null
    var country: String? = null
    var currency: String? = null
    var kycSurveyTemplateId: Int? = null
    var isSecondPhoneNumberMandatory: Boolean? = null
    var isAddressFieldMandatory: Boolean? = null
    var isDirectionsFieldMandatory: Boolean? = null
    var featureConfigurations: Map<String, Boolean>? = null

    // The input must be a JSON object; beginObject fails on any other token.
    reader.beginObject()
    // Starts with all 32 bits set; each known key clears its bit, so a bit still set marks a
    // parameter left to its default.
    var mask0 = -1
    // A key that appears twice simply overwrites its local, so the later value wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          isTraining = nullableBooleanAdapter.fromJson(reader)
          // The bit is cleared even when the value is JSON null, so an explicit null counts as
          // supplied.
          mask0 = mask0 and (0x1.inv())
        }
        1 -> {
          defaultLocale = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x2.inv())
        }
        2 -> {
          locales = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x4.inv())
        }
        3 -> {
          phoneCountryCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x8.inv())
        }
        4 -> {
          country = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x10.inv())
        }
        5 -> {
          currency = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x20.inv())
        }
        6 -> {
          kycSurveyTemplateId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (0x40.inv())
        }
        7 -> {
          isSecondPhoneNumberMandatory = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (0x80.inv())
        }
        8 -> {
          isAddressFieldMandatory = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (0x100.inv())
        }
        9 -> {
          isDirectionsFieldMandatory = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (0x200.inv())
        }
        10 -> {
          featureConfigurations = nullableMapOfStringBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (0x400.inv())
        }
      }
    }
    reader.endObject()

    // 0xfffff800 has only the low 11 bits clear, meaning all 11 keys were seen. E.g. JSON lacking
    // only "currency" leaves 0xfffff820, which takes the else branch.
    return if (mask0 == 0xfffff800.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      InstanceData(
          isTraining,
          defaultLocale,
          locales,
          phoneCountryCode,
          country,
          currency,
          kycSurveyTemplateId,
          isSecondPhoneNumberMandatory,
          isAddressFieldMandatory,
          isDirectionsFieldMandatory,
          featureConfigurations
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor = this.constructorRef ?: InstanceData::class.java.getDeclaredConstructor(
          Boolean::class.javaObjectType, String::class.java, List::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaObjectType,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Two threads may both look the constructor up; either stored reference names the same
        // constructor.
        this.constructorRef = it
      }

      // The mask tells the constructor which parameters to replace with their defaults, and the
      // trailing null fills the marker parameter.
      localConstructor.newInstance(
          isTraining,
          defaultLocale,
          locales,
          phoneCountryCode,
          country,
          currency,
          kycSurveyTemplateId,
          isSecondPhoneNumberMandatory,
          isAddressFieldMandatory,
          isDirectionsFieldMandatory,
          featureConfigurations,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: InstanceData?) {
    // A null value throws instead of writing JSON null; wrapping the adapter with nullSafe()
    // handles null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Every field is written even when null; whether null values appear depends on the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("is_training")
    nullableBooleanAdapter.toJson(writer, value_.isTraining)

    writer.name("default_locale")
    nullableStringAdapter.toJson(writer, value_.defaultLocale)

    writer.name("locales")
    nullableListOfStringAdapter.toJson(writer, value_.locales)

    writer.name("country_code")
    nullableStringAdapter.toJson(writer, value_.phoneCountryCode)

    writer.name("country")
    nullableStringAdapter.toJson(writer, value_.country)

    writer.name("currency")
    nullableStringAdapter.toJson(writer, value_.currency)

    writer.name("kyc_survey_id")
    nullableIntAdapter.toJson(writer, value_.kycSurveyTemplateId)

    writer.name("is_second_phone_number_mandatory")
    nullableBooleanAdapter.toJson(writer, value_.isSecondPhoneNumberMandatory)

    writer.name("is_lead_address_field_mandatory")
    nullableBooleanAdapter.toJson(writer, value_.isAddressFieldMandatory)

    writer.name("is_lead_directions_field_mandatory")
    nullableBooleanAdapter.toJson(writer, value_.isDirectionsFieldMandatory)

    writer.name("feature_configurations")
    nullableMapOfStringBooleanAdapter.toJson(writer, value_.featureConfigurations)

    writer.endObject()
  }
}
