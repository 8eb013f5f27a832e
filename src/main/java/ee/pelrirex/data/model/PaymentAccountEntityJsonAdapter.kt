/*
 * Converts PaymentAccountEntity to and from a JSON object with six keys, using delegate adapters
 * obtained from the supplied Moshi instance. fromJson records which keys appeared in a bitmask. If
 * all six appeared, it calls the constructor directly. Otherwise it looks up the Kotlin defaults
 * constructor once, caches it, and passes the mask so that absent properties take their declared
 * defaults. toJson writes every property under the same key names that fromJson reads, and the
 * cached constructor is the only state kept between calls.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentAccountEntityJsonAdapter(moshi: Moshi) :
  JsonAdapter<PaymentAccountEntity>() {
  /**
   * The index of each name here is both the branch number that selectName returns in fromJson and
   * the bit (1 shl index) cleared in mask0, so reordering the names would break both.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "remoteCustomerId", "system_number", "payment_number", "currency", "balance_subunit")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "remoteCustomerId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "systemNumber")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "balanceSubunit")

  /**
   * Filled on the first reflective call and reused after that. It is volatile so other threads see
   * the stored value, and a race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PaymentAccountEntity>? = null

  override fun fromJson(reader: JsonReader): PaymentAccountEntity? {
    var id: Int? = 0
    var remoteCustomerId: Int? = null
    var systemNumber: String? = null
    var paymentNumber: String? = null
    var currency: String? = null
    var balanceSubunit: Long? = null
    // Starts with every bit set, and each key that is read clears its own bit. A bit that is still
    // set tells the defaults constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key is skipped together with its whole value, however deeply it is nested.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = intAdapter.fromJson(reader)
          // id is non-nullable, so an explicit JSON null fails here instead of falling back to a
          // default.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          // An explicit null still clears the bit, so a null in the JSON overrides any default the
          // constructor declares.
          remoteCustomerId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          systemNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          paymentNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          currency = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          balanceSubunit = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 is -1 with the low six bits cleared, meaning all six keys were seen. For example,
    // reading only id and currency gives -1 and not 0x11, which is 0xffffffee, so the reflective
    // branch runs.
    return if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      PaymentAccountEntity(
          id = id!!,
          remoteCustomerId = remoteCustomerId,
          systemNumber = systemNumber,
          paymentNumber = paymentNumber,
          currency = currency,
          balanceSubunit = balanceSubunit
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<PaymentAccountEntity> = this.constructorRef ?:
          PaymentAccountEntity::class.java.getDeclaredConstructor(Int::class.java,
          Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          Long::class.javaObjectType, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments follow the declared signature: six values, then the mask, then null for the
      // marker parameter. The value in a position whose bit is set is ignored, so id's placeholder
      // 0 does no harm when id was absent.
      localConstructor.newInstance(
          id,
          remoteCustomerId,
          systemNumber,
          paymentNumber,
          currency,
          balanceSubunit,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PaymentAccountEntity?) {
    // Null is rejected here; the nullSafe() wrapper handles it before this adapter is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)

    // This key is written in camelCase, matching the name that fromJson expects for it.
    writer.name("remoteCustomerId")
    nullableIntAdapter.toJson(writer, value_.remoteCustomerId)

    writer.name("system_number")
    nullableStringAdapter.toJson(writer, value_.systemNumber)

    writer.name("payment_number")
    nullableStringAdapter.toJson(writer, value_.paymentNumber)

    writer.name("currency")
    nullableStringAdapter.toJson(writer, value_.currency)

    writer.name("balance_subunit")
    nullableLongAdapter.toJson(writer, value_.balanceSubunit)

    writer.endObject()
  }

  /**
   * The capacity of 42 equals the length of the built string: 21 + 20 + 1 characters.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PaymentAccountEntity").append(')') }
}
