/*
 * Converts User objects to and from JSON objects with Moshi, mapping snake_case keys such as
 * "contractor_number" and "inventory_stocks" onto User's properties. The constructor resolves one
 * delegate adapter per distinct property type from the given Moshi, and properties of the same
 * type share one delegate. fromJson reads keys in any order into locals and records in a bit mask
 * which of the 17 keys appeared. It then builds User either directly or through a reflectively
 * found defaults constructor, which is cached in constructorRef. toJson writes all 17 keys in one
 * fixed order through the same delegates.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<User>() {
  /**
   * selectName returns a key's position in this list, and fromJson's when branches and mask bits
   * are keyed to that position, so inserting or reordering a name here shifts every later branch
   * and bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "surname",
      "contractor_number", "role_category", "contractor_licences", "tags", "phone_number",
      "location_id", "inventory_stocks", "cached_payment_numbers",
      "main_payment_account_balance_subunit", "main_hub_role", "portfolio_health", "is_manager",
      "main_hub", "has_adoptions")

  /**
   * Int::class.java is the primitive int type, so this delegate is for the non-null "id" value,
   * unlike the boxed-type lookup used for locationId.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "contractorId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableListOfContractorLicenceEntityAdapter:
      JsonAdapter<List<ContractorLicenceEntity>?> =
          moshi.adapter(Types.newParameterizedType(List::class.java,
          ContractorLicenceEntity::class.java), emptySet(), "licences")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "tags")

  /**
   * javaObjectType asks Moshi for the boxed Integer adapter, which accepts JSON null and yields
   * Kotlin null for "location_id".
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "locationId")

  private val nullableListOfStockEntityAdapter: JsonAdapter<List<StockEntity>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StockEntity::class.java),
      emptySet(), "stocks")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "mainPaymentAccountBalanceSubunit")

  private val nullablePortfolioHealthEntityAdapter: JsonAdapter<PortfolioHealthEntity?> =
      moshi.adapter(PortfolioHealthEntity::class.java, emptySet(), "portfolioHealth")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isUserManager")

  private val nullableMainHubEntityAdapter: JsonAdapter<MainHubEntity?> =
      moshi.adapter(MainHubEntity::class.java, emptySet(), "mainHub")

  @Volatile
  private var constructorRef: Constructor<User>? = null

  /**
   * The capacity 26 matches the appended text exactly: 21 characters of prefix, 4 for "User" and 1
   * closing parenthesis.
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("User").append(')')
  }

  /**
   * Every property is first held in a nullable local so that a missing key can be told apart from
   * a present one. The parsed values are only turned into a User after the whole object has been
   * consumed.
   */
  override fun fromJson(reader: JsonReader): User {
    var contractorId: Int? = 0
    var name: String? = null
    var surname: String? = null
    var number: String? = null
    var roleCategory: String? = null
    var licences: List<ContractorLicenceEntity>? = null
    var tags: List<String>? = null
    var phoneNumber: String? = null
    var locationId: Int? = null
    var stocks: List<StockEntity>? = null
    var cachedPaymentNumbers: List<String>? = null
    var mainPaymentAccountBalanceSubunit:
        Long? = 0L
    var mainHubRole: String? = null
    var portfolioHealth: PortfolioHealthEntity? = null
    var isUserManager: Boolean? = null
    var mainHub: MainHubEntity? = null
    var hasAdoptions: Boolean? = null
    // Starts with all 32 bits set, and each branch clears the bit for its key's option index. For
    // example, input {"id":5,"name":"A"} leaves -1 and ~1 and ~2, which is 0xFFFFFFFC, with bits 2
    // to 16 still set for the keys that were absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A key seen twice is read twice; the later value overwrites the local, and clearing an
      // already-cleared bit changes nothing.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its whole value, including any nested object or array, must be
          // consumed, or the reader would be left mid-value for the next hasNext call.
          reader.skipValue()
        }
        0 -> {
          // A null result for "id" becomes a JsonDataException from Util.unexpectedNull naming
          // both the property and the JSON key. The same happens at index 11 for the Long balance,
          // since both constructor parameters are primitives.
          contractorId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contractorId",
              "id", reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          surname = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          number = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          roleCategory = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x10.inv())
        }
        5 -> {
          licences = nullableListOfContractorLicenceEntityAdapter.fromJson(reader)
          mask0 = mask0 and (0x20.inv())
        }
        6 -> {
          tags = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x40.inv())
        }
        7 -> {
          phoneNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x80.inv())
        }
        8 -> {
          locationId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (0x100.inv())
        }
        9 -> {
          stocks = nullableListOfStockEntityAdapter.fromJson(reader)
          mask0 = mask0 and (0x200.inv())
        }
        10 -> {
          cachedPaymentNumbers = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x400.inv())
        }
        11 -> {
          mainPaymentAccountBalanceSubunit = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("mainPaymentAccountBalanceSubunit",
              "main_payment_account_balance_subunit", reader)
          mask0 = mask0 and (0x800.inv())
        }
        12 -> {
          mainHubRole = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x1000.inv())
        }
        13 -> {
          portfolioHealth = nullablePortfolioHealthEntityAdapter.fromJson(reader)
          mask0 = mask0 and (0x2000.inv())
        }
        14 -> {
          isUserManager = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (0x4000.inv())
        }
        15 -> {
          mainHub = nullableMainHubEntityAdapter.fromJson(reader)
          mask0 = mask0 and (0x8000.inv())
        }
        16 -> {
          hasAdoptions = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (0x10000.inv())
        }
      }
    }
    reader.endObject()
    // 0xfffe0000 has only bits 17 to 31 set, so this equality holds exactly when all 17 low bits
    // were cleared, meaning every key appeared at least once. In that case the !! on contractorId
    // and the balance cannot fail, because their branches reject null.
    if (mask0 == 0xfffe0000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return User(
          contractorId!!,
          name,
          surname,
          number,
          roleCategory,
          licences,
          tags,
          phoneNumber,
          locationId,
          stocks,
          cachedPaymentNumbers,
          mainPaymentAccountBalanceSubunit!!,
          mainHubRole,
          portfolioHealth,
          isUserManager,
          mainHub,
          hasAdoptions
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily cached)
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          User::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          List::class.java, List::class.java, String::class.java, Int::class.javaObjectType,
          List::class.java, List::class.java, Long::class.javaPrimitiveType, String::class.java,
          PortfolioHealthEntity::class.java, Boolean::class.javaObjectType,
          MainHubEntity::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing mask0 tells the defaults constructor which parameters to replace with User's
      // declared defaults, where each set bit marks a key that was absent. The final null fills
      // the marker parameter.
      return localConstructor.newInstance(
          contractorId,
          name,
          surname,
          number,
          roleCategory,
          licences,
          tags,
          phoneNumber,
          locationId,
          stocks,
          cachedPaymentNumbers,
          mainPaymentAccountBalanceSubunit,
          mainHubRole,
          portfolioHealth,
          isUserManager,
          mainHub,
          hasAdoptions,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: User?) {
    // Only non-null values are written here; a null User must go through nullSafe(), which writes
    // JSON null itself.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always emitted in the same order as the options list. Whether null-valued entries
    // such as a missing surname appear in the output is decided by the writer's serializeNulls
    // setting, not here.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.contractorId)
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
    writer.name("inventory_stocks")
    nullableListOfStockEntityAdapter.toJson(writer, value_.stocks)
    writer.name("cached_payment_numbers")
    nullableListOfStringAdapter.toJson(writer, value_.cachedPaymentNumbers)
    writer.name("main_payment_account_balance_subunit")
    longAdapter.toJson(writer, value_.mainPaymentAccountBalanceSubunit)
    writer.name("main_hub_role")
    nullableStringAdapter.toJson(writer, value_.mainHubRole)
    writer.name("portfolio_health")
    nullablePortfolioHealthEntityAdapter.toJson(writer, value_.portfolioHealth)
    writer.name("is_manager")
    nullableBooleanAdapter.toJson(writer, value_.isUserManager)
    writer.name("main_hub")
    nullableMainHubEntityAdapter.toJson(writer, value_.mainHub)
    writer.name("has_adoptions")
    nullableBooleanAdapter.toJson(writer, value_.hasAdoptions)
    writer.endObject()
  }
}
