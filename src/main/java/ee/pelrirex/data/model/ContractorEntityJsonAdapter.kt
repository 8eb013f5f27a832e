/*
 * Converts ContractorEntity to and from JSON with Moshi, handing each field to a per-type adapter
 * obtained once from the Moshi instance. Reading collects values into locals and tracks which keys
 * appeared in a bit mask. When all thirteen keys appeared, it calls the ordinary constructor;
 * otherwise it calls, through a reflectively cached constructor, the variant Kotlin provides for
 * default arguments. Writing emits every key in a fixed order.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContractorEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ContractorEntity>() {
  /**
   * The index of each name here is the case number that selectName returns in fromJson, so
   * reordering this list without renumbering those cases would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "surname",
      "contractor_number", "role_category", "contractor_licences", "tags", "phone_number",
      "location_id", "country_code", "currency", "is_active", "portfolio_health")

  /**
   * One adapter per value type is shared by every field of that type, so nullableStringAdapter
   * serves all six string keys.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "contractorId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableListOfContractorLicenceEntityAdapter:
      JsonAdapter<List<ContractorLicenceEntity>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ContractorLicenceEntity::class.java),
      emptySet(), "licences")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "tags")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "locationId")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isActive")

  private val nullablePortfolioHealthEntityAdapter: JsonAdapter<PortfolioHealthEntity?> =
      moshi.adapter(PortfolioHealthEntity::class.java, emptySet(), "portfolioHealth")

  /**
   * Starts null and is filled on the first read that lacks a key. Two threads may both do the
   * lookup, but each stores the same constructor, so the race only repeats work.
   */
  @Volatile
  private var constructorRef: Constructor<ContractorEntity>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ContractorEntity").append(')')
  }

  override fun fromJson(reader: JsonReader): ContractorEntity {
    // The 0L here matters only when "id" is present; when it is absent, bit 0 stays set and the
    // constructor substitutes the property's own default.
    var contractorId: Long? = 0L
    // Starts with all bits set; each recognised key clears its own bit (id bit 0, name bit 1, up
    // to portfolio_health bit 12), so a set bit later means "use the default".
    var mask0 = -1
    var name: String? = null
    var surname: String? = null
    var number: String? = null
    var roleCategory: String? = null
    var licences: List<ContractorLicenceEntity>? = null
    var tags: List<String>? = null
    var phoneNumber: String? = null
    var locationId: Int? = null
    var phoneCountryCode: String? = null
    var currency: String? = null
    var isActive: Boolean? = null
    var portfolioHealth: PortfolioHealthEntity? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped with their values, so extra fields in the payload are ignored
          // rather than rejected.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for "id" throws, because contractorId is non-nullable. A
          // repeated key simply overwrites the earlier value.
          contractorId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contractorId",
              "id", reader)
          // 0xfffffffe is ~1, clearing bit 0. Each later case clears the next bit: 0xfffffffd is
          // ~2, 0xfffffffb is ~4, and so on.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          surname = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          number = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          roleCategory = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          licences = nullableListOfContractorLicenceEntityAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          tags = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          phoneNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          // A present "location_id": null yields null, whereas an absent key falls through to the
          // constructor default of 0, so the two inputs produce different results.
          locationId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          phoneCountryCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          currency = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          isActive = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          portfolioHealth = nullablePortfolioHealthEntityAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffe000 is -1 with its low 13 bits cleared, which is reached only when every key
    // appeared. For example, input with only "id" and "name" leaves 0xfffffffc, and bits 2 to 12
    // select defaults.
    if (mask0 == 0xffffe000.toInt()) {
      return ContractorEntity(
        contractorId = contractorId!!,
        name = name,
        surname = surname,
        number = number,
        roleCategory = roleCategory,
        licences = licences,
        tags = tags,
        phoneNumber = phoneNumber,
        locationId = locationId,
        phoneCountryCode = phoneCountryCode,
        currency = currency,
        isActive = isActive,
        portfolioHealth = portfolioHealth
      )
    } else {
      // The parameter list is the thirteen property types followed by an Int mask and the
      // default-constructor marker. It must match ContractorEntity's property order and types
      // exactly, or getDeclaredConstructor fails.
      @Suppress("UNCHECKED_CAST")
      val localConstructorRef = this.constructorRef ?:
          ContractorEntity::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          List::class.java, List::class.java, String::class.java, Int::class.javaObjectType,
          String::class.java, String::class.java, Boolean::class.javaObjectType,
          PortfolioHealthEntity::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // Passes mask0 so that each field whose bit is still set takes its declared default instead
      // of the null or 0 held in the local. The trailing null fills the marker slot.
      return localConstructorRef.newInstance(
          contractorId,
          name,
          surname,
          number,
          roleCategory,
          licences,
          tags,
          phoneNumber,
          locationId,
          phoneCountryCode,
          currency,
          isActive,
          portfolioHealth,
      mask0,
      null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ContractorEntity?) {
    // Null values are rejected here; callers that need nulls must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties are passed to their adapters like any other value; whether they appear as
    // JSON null or are dropped depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.contractorId)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("surname")
    nullableStringAdapter.toJson(writer, value_.surname)
    writer.name("contractor_number")
    nullableStringAdapter.toJson(writer, value_.number)
    writer.name("role_category")
    nullableStringAdapter.toJson(writer, value_.roleCategory)
    writer.name("contractor_licences")
    nullableListOfContractorLicenceEntityAdapter.toJson(writer, value_.licences)
    writer.name("tags")
    nullableListOfStringAdapter.toJson(writer, value_.tags)
    writer.name("phone_number")
    nullableStringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("location_id")
    nullableIntAdapter.toJson(writer, value_.locationId)
    writer.name("country_code")
    nullableStringAdapter.toJson(writer, value_.phoneCountryCode)
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value_.currency)
    writer.name("is_active")
    nullableBooleanAdapter.toJson(writer, value_.isActive)
    writer.name("portfolio_health")
    nullablePortfolioHealthEntityAdapter.toJson(writer, value_.portfolioHealth)
    writer.endObject()
  }
}
