/*
 * Converts SalesCaseEntity to and from JSON objects with Moshi, mapping 28 JSON names, some
 * snake_case and some camelCase, onto constructor properties. Reading walks the object once, keeps
 * each recognized value in a local variable, and clears one bit per property in an int mask, while
 * unknown names are skipped. If all 28 properties were seen, the constructor is called directly.
 * Otherwise the synthetic defaults constructor is looked up reflectively, cached in constructorRef
 * and called, so absent properties take their declared defaults. Writing emits all 28 names in the
 * same order through the same per-type adapters.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SalesCaseEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SalesCaseEntity>() {
  /**
   * The position of each name here is the index selectName returns in fromJson, and the same
   * number is the mask bit cleared for that property, so reordering or inserting names shifts
   * both. JSON names differ from property names in places, for example "id" fills
   * remoteSalesCaseId and "install_fundi_required" fills installationTechnicianRequired.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("localSalesCaseId", "id",
      "initiated_by_contractor_id", "customer_id", "payment_number", "closed_at", "handover_at",
      "created_at", "updated_at", "comment", "attachments", "sales_order", "sales_handover",
      "dp_paid", "install_fundi_required", "system_number", "salesCaseLocalCustomerId",
      "balanceSubunit", "isDownpaymentPaid", "isPhotoComplete", "isPaymentComplete",
      "isDownpaymentRequired", "hasFailureOnRemote", "isApplicationFormComplete",
      "applicationFormUploadStatus", "isHandoverPhotoComplete", "isCustomerNonEligibleOrderInProcess",
      "isSecondCustomerPhotoComplete")

  /**
   * One adapter per distinct type is shared by every property of that type; for example this one
   * reads both localSalesCaseId and salesCaseLocalCustomerId, although only the first name is
   * passed here.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "localSalesCaseId")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "remoteSalesCaseId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "paymentNumber")

  private val nullableListOfAttachmentEntityAdapter:
      JsonAdapter<List<AttachmentEntity>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AttachmentEntity::class.java),
      emptySet(), "attachments")

  private val nullableSalesOrderEntityAdapter: JsonAdapter<SalesOrderEntity?> =
      moshi.adapter(SalesOrderEntity::class.java, emptySet(), "salesOrder")

  private val nullableSalesHandoverEntityAdapter: JsonAdapter<SalesHandoverEntity?> =
      moshi.adapter(SalesHandoverEntity::class.java, emptySet(), "salesHandover")

  /**
   * Non-nullable adapter: fields read through it reject a JSON null with Util.unexpectedNull
   * rather than storing null.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "dpPaid")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "installationTechnicianRequired")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "balanceSubunit")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "applicationFormUploadStatus")

  @Volatile
  private var constructorRef: Constructor<SalesCaseEntity>? = null

  /**
   * 37 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 15 for
   * "SalesCaseEntity" and 1 for ")".
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SalesCaseEntity").append(')') }

  override fun fromJson(reader: JsonReader): SalesCaseEntity {
    // Primitive-typed properties start from 0, 0L or false instead of null so that, when absent,
    // they can still be passed to the reflective constructor, whose primitive parameters cannot
    // take null; the defaults constructor ignores these placeholders for any property whose mask
    // bit is still set.
    var localSalesCaseId: Int? = 0
    var remoteSalesCaseId: Int? = null
    var initiatedById: Int? = null
    var salesCaseRemoteCustomerId: Int? = null
    var paymentNumber: String? = null
    var closedAt: String? = null
    var handoverAt: String? = null
    var createdAt: String? = null
    var salesCaseUpdatedAt: String? = null
    var comment: String? = null
    var attachments: List<AttachmentEntity>? = null
    var salesOrder: SalesOrderEntity? = null
    var salesHandover: SalesHandoverEntity? = null
    var dpPaid: Boolean? = false
    var installationTechnicianRequired: Boolean? = null
    var systemNumber: String? = null
    var salesCaseLocalCustomerId: Int? = 0
    var balanceSubunit: Long? = 0L
    var isDownpaymentPaid: Boolean? = false
    var isPhotoComplete: Boolean? = false
    var isPaymentComplete: Boolean? = false
    var isDownpaymentRequired: Boolean? = false
    var hasFailureOnRemote: Boolean? = false
    var isApplicationFormComplete: Boolean? = false
    var applicationFormUploadStatus: String? = null
    var isHandoverPhotoComplete: Boolean? = false
    var isCustomerNonEligibleOrderInProcess: Boolean? = false
    var isSecondCustomerPhotoComplete: Boolean? = false
    // -1 has all 32 bits set; bit i stays set while the property at options index i has not been
    // read.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the index of the matching name in options, or -1 for any name not listed there.
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a non-nullable property throws, naming both the property and its JSON
          // name.
          localSalesCaseId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "localSalesCaseId", "localSalesCaseId", reader)
          // Clears bit 0; every branch clears the bit equal to its index, e.g. index 9 (comment)
          // clears 0x200. A repeated name overwrites the earlier value and clears an
          // already-cleared bit.
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          // Nullable properties accept a JSON null and still clear their bit, so an explicit null
          // replaces the declared default while an absent name keeps it.
          remoteSalesCaseId = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          initiatedById = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          salesCaseRemoteCustomerId = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          paymentNumber = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          closedAt = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          handoverAt = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          createdAt = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          salesCaseUpdatedAt = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffeff.toInt()
        }
        9 -> {
          comment = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffdff.toInt()
        }
        10 -> {
          attachments = nullableListOfAttachmentEntityAdapter.fromJson(reader)
          mask = mask and 0xfffffbff.toInt()
        }
        11 -> {
          salesOrder = nullableSalesOrderEntityAdapter.fromJson(reader)
          mask = mask and 0xfffff7ff.toInt()
        }
        12 -> {
          salesHandover = nullableSalesHandoverEntityAdapter.fromJson(reader)
          mask = mask and 0xffffefff.toInt()
        }
        13 -> {
          dpPaid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dpPaid", "dp_paid",
              reader)
          mask = mask and 0xffffdfff.toInt()
        }
        14 -> {
          installationTechnicianRequired = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0xffffbfff.toInt()
        }
        15 -> {
          systemNumber = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffff7fff.toInt()
        }
        16 -> {
          salesCaseLocalCustomerId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "salesCaseLocalCustomerId", "salesCaseLocalCustomerId", reader)
          mask = mask and 0xfffeffff.toInt()
        }
        17 -> {
          // balanceSubunit is read as a Long.
          balanceSubunit = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("balanceSubunit",
              "balanceSubunit", reader)
          mask = mask and 0xfffdffff.toInt()
        }
        18 -> {
          isDownpaymentPaid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "isDownpaymentPaid", "isDownpaymentPaid", reader)
          mask = mask and 0xfffbffff.toInt()
        }
        19 -> {
          isPhotoComplete = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "isPhotoComplete", "isPhotoComplete", reader)
          mask = mask and 0xfff7ffff.toInt()
        }
        20 -> {
          isPaymentComplete = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "isPaymentComplete", "isPaymentComplete", reader)
          mask = mask and 0xffefffff.toInt()
        }
        21 -> {
          isDownpaymentRequired = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "isDownpaymentRequired", "isDownpaymentRequired", reader)
          mask = mask and 0xffdfffff.toInt()
        }
        22 -> {
          hasFailureOnRemote = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "hasFailureOnRemote", "hasFailureOnRemote", reader)
          mask = mask and 0xffbfffff.toInt()
        }
        23 -> {
          isApplicationFormComplete = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "isApplicationFormComplete", "isApplicationFormComplete", reader)
          mask = mask and 0xff7fffff.toInt()
        }
        24 -> {
          // Unlike the other strings, this one is non-nullable and throws on a JSON null.
          applicationFormUploadStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "applicationFormUploadStatus", "applicationFormUploadStatus", reader)
          mask = mask and 0xfeffffff.toInt()
        }
        25 -> {
          isHandoverPhotoComplete = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "isHandoverPhotoComplete", "isHandoverPhotoComplete", reader)
          mask = mask and 0xfdffffff.toInt()
        }
        26 -> {
          isCustomerNonEligibleOrderInProcess = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isCustomerNonEligibleOrderInProcess",
              "isCustomerNonEligibleOrderInProcess", reader)
          mask = mask and 0xfbffffff.toInt()
        }
        27 -> {
          isSecondCustomerPhotoComplete = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "isSecondCustomerPhotoComplete", "isSecondCustomerPhotoComplete", reader)
          // Bit 27 is the last property bit, so bits 28 to 31 are never cleared and remain set in
          // every final mask.
          mask = mask and 0xf7ffffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName consumes the unmatched name and skipValue discards its
          // whole value, including nested objects or arrays.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when bits 0 to 27 were all cleared. If only "comment" is missing, mask ends as
    // 0xf0000200, this test fails and the reflective branch below runs with bit 9 set.
    if (mask == 0xf0000000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SalesCaseEntity(
          localSalesCaseId = localSalesCaseId!!,
          remoteSalesCaseId = remoteSalesCaseId,
          initiatedById = initiatedById,
          salesCaseRemoteCustomerId = salesCaseRemoteCustomerId,
          paymentNumber = paymentNumber,
          closedAt = closedAt,
          handoverAt = handoverAt,
          createdAt = createdAt,
          salesCaseUpdatedAt = salesCaseUpdatedAt,
          comment = comment,
          attachments = attachments,
          salesOrder = salesOrder,
          salesHandover = salesHandover,
          dpPaid = dpPaid!!,
          installationTechnicianRequired = installationTechnicianRequired,
          systemNumber = systemNumber,
          salesCaseLocalCustomerId = salesCaseLocalCustomerId!!,
          balanceSubunit = balanceSubunit!!,
          isDownpaymentPaid = isDownpaymentPaid!!,
          isPhotoComplete = isPhotoComplete!!,
          isPaymentComplete = isPaymentComplete!!,
          isDownpaymentRequired = isDownpaymentRequired!!,
          hasFailureOnRemote = hasFailureOnRemote!!,
          isApplicationFormComplete = isApplicationFormComplete!!,
          applicationFormUploadStatus = applicationFormUploadStatus as String,
          isHandoverPhotoComplete = isHandoverPhotoComplete!!,
          isCustomerNonEligibleOrderInProcess = isCustomerNonEligibleOrderInProcess!!,
          isSecondCustomerPhotoComplete = isSecondCustomerPhotoComplete!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RESTRICTED_API")
      val localConstructor: Constructor<SalesCaseEntity> = this.constructorRef ?:
          SalesCaseEntity::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, List::class.java, SalesOrderEntity::class.java,
          SalesHandoverEntity::class.java, Boolean::class.javaPrimitiveType,
          Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow constructor order, then the mask telling the constructor which parameters
      // to replace with their defaults, then null for the marker parameter. Primitive values are
      // boxed for the call and unboxed by reflection, which is why none of them may be null.
      return localConstructor.newInstance(
          localSalesCaseId,
          remoteSalesCaseId,
          initiatedById,
          salesCaseRemoteCustomerId,
          paymentNumber,
          closedAt,
          handoverAt,
          createdAt,
          salesCaseUpdatedAt,
          comment,
          attachments,
          salesOrder,
          salesHandover,
          dpPaid,
          installationTechnicianRequired,
          systemNumber,
          salesCaseLocalCustomerId,
          balanceSubunit,
          isDownpaymentPaid,
          isPhotoComplete,
          isPaymentComplete,
          isDownpaymentRequired,
          hasFailureOnRemote,
          isApplicationFormComplete,
          applicationFormUploadStatus,
          isHandoverPhotoComplete,
          isCustomerNonEligibleOrderInProcess,
          isSecondCustomerPhotoComplete,
          mask,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Writes every property on each call, nullable ones included; whether null values appear in the
   * output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: SalesCaseEntity?) {
    if (value_ == null) {
      // This adapter accepts only a non-null entity; nullSafe() wraps it to allow null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Names are written in the same order as options, so output read back by fromJson selects each
    // index in sequence.
    writer.name("localSalesCaseId")
    intAdapter.toJson(writer, value_.localSalesCaseId)
    writer.name("id")
    // The JSON name "id" carries remoteSalesCaseId, mirroring index 1 in options.
    nullableIntAdapter.toJson(writer, value_.remoteSalesCaseId)
    writer.name("initiated_by_contractor_id")
    nullableIntAdapter.toJson(writer, value_.initiatedById)
    writer.name("customer_id")
    nullableIntAdapter.toJson(writer, value_.salesCaseRemoteCustomerId)
    writer.name("payment_number")
    nullableStringAdapter.toJson(writer, value_.paymentNumber)
    writer.name("closed_at")
    nullableStringAdapter.toJson(writer, value_.closedAt)
    writer.name("handover_at")
    nullableStringAdapter.toJson(writer, value_.handoverAt)
    writer.name("created_at")
    nullableStringAdapter.toJson(writer, value_.createdAt)
    writer.name("updated_at")
    nullableStringAdapter.toJson(writer, value_.salesCaseUpdatedAt)
    writer.name("comment")
    nullableStringAdapter.toJson(writer, value_.comment)
    writer.name("attachments")
    nullableListOfAttachmentEntityAdapter.toJson(writer, value_.attachments)
    writer.name("sales_order")
    nullableSalesOrderEntityAdapter.toJson(writer, value_.salesOrder)
    writer.name("sales_handover")
    nullableSalesHandoverEntityAdapter.toJson(writer, value_.salesHandover)
    writer.name("dp_paid")
    booleanAdapter.toJson(writer, value_.dpPaid)
    // installationTechnicianRequired is written under "install_fundi_required", matching index 14
    // of options.
    writer.name("install_fundi_required")
    nullableBooleanAdapter.toJson(writer, value_.installationTechnicianRequired)
    writer.name("system_number")
    nullableStringAdapter.toJson(writer, value_.systemNumber)
    writer.name("salesCaseLocalCustomerId")
    intAdapter.toJson(writer, value_.salesCaseLocalCustomerId)
    writer.name("balanceSubunit")
    longAdapter.toJson(writer, value_.balanceSubunit)
    writer.name("isDownpaymentPaid")
    booleanAdapter.toJson(writer, value_.isDownpaymentPaid)
    writer.name("isPhotoComplete")
    booleanAdapter.toJson(writer, value_.isPhotoComplete)
    writer.name("isPaymentComplete")
    booleanAdapter.toJson(writer, value_.isPaymentComplete)
    writer.name("isDownpaymentRequired")
    booleanAdapter.toJson(writer, value_.isDownpaymentRequired)
    writer.name("hasFailureOnRemote")
    booleanAdapter.toJson(writer, value_.hasFailureOnRemote)
    writer.name("isApplicationFormComplete")
    booleanAdapter.toJson(writer, value_.isApplicationFormComplete)
    writer.name("applicationFormUploadStatus")
    // A null here would not type-check, since the property is read through the non-nullable String
    // adapter.
    stringAdapter.toJson(writer, value_.applicationFormUploadStatus)
    writer.name("isHandoverPhotoComplete")
    booleanAdapter.toJson(writer, value_.isHandoverPhotoComplete)
    writer.name("isCustomerNonEligibleOrderInProcess")
    booleanAdapter.toJson(writer, value_.isCustomerNonEligibleOrderInProcess)
    writer.name("isSecondCustomerPhotoComplete")
    booleanAdapter.toJson(writer, value_.isSecondCustomerPhotoComplete)
    // Closes the object opened by beginObject.
    writer.endObject()
  }
}
