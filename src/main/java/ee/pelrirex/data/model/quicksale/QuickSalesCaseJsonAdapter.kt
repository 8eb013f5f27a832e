/*
 * Converts QuickSalesCase to and from a JSON object with snake_case keys, handing each field to a
 * Moshi adapter that is resolved once when this adapter is built. fromJson reads keys in any order
 * and records in a bitmask which of the three nullable fields were present. When all three were
 * present it calls the primary constructor; otherwise it calls a constructor found by reflection
 * that fills the absent ones with their declared defaults. toJson writes all six keys in one fixed
 * order.
 */
package ee.pelrirex.data.model.quicksale

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QuickSalesCaseJsonAdapter (moshi: Moshi): JsonAdapter<QuickSalesCase>() {
    /**
     * The position of each key here is the index selectName returns, so this list must stay in
     * step with the numbered branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "payment_number",
        "attachments",
        "sales_handover",
        "sales_order",
        "customer",
        "installation_fundi_id"
    )

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "paymentNumber")
    private val nullableListOfQuickAttachmentAdapter = moshi.adapter<List<QuickAttachment>?>(Types.newParameterizedType(List::class.java, QuickAttachment::class.java), emptySet(), "attachments")
    /**
     * These three adapters have non-nullable types and back the required fields, so fromJson
     * rejects an explicit JSON null for any of them.
     */
    private val quickSalesHandoverAdapter: JsonAdapter<QuickSalesHandover> = moshi.adapter(QuickSalesHandover::class.java, emptySet(), "salesHandover")
    private val quickSalesOrderAdapter: JsonAdapter<QuickSalesOrder> = moshi.adapter(QuickSalesOrder::class.java, emptySet(), "salesOrder")
    private val quickCustomerAdapter: JsonAdapter<QuickCustomer> = moshi.adapter(QuickCustomer::class.java, emptySet(), "customer")
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "installationFundiId")

    /**
     * Caches the reflective constructor after its first lookup; two threads may both look it up,
     * and either result serves.
     */
    @Volatile
    private var constructorRef: Constructor<QuickSalesCase>? = null

    override fun toString(): String {
        // The capacity 36 is exactly the length of the appended text.
        return StringBuilder(36).append("GeneratedJsonAdapter(QuickSalesCase)").toString()
    }

    override fun fromJson(reader: JsonReader): QuickSalesCase? {
        reader.beginObject()
        // All bits start set, meaning "use the default"; reading a nullable field clears its bit
        // (bit 0 payment_number, bit 1 attachments, bit 5 installation_fundi_id).
        var mask0 = -1
        var paymentNumber: String? = null
        var attachments: List<QuickAttachment>? = null
        var salesHandover: QuickSalesHandover? = null
        var salesOrder: QuickSalesOrder? = null
        var customer: QuickCustomer? = null
        var installationFundiId: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not listed in options are skipped together with their values, so extra
                    // server fields never fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key that appears twice is read twice, and the later value wins.
                    paymentNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0b1.inv()
                }
                1 -> {
                    attachments = nullableListOfQuickAttachmentAdapter.fromJson(reader)
                    mask0 = mask0 and 0b10.inv()
                }
                2 -> {
                    // Required fields set no mask bit; a present null throws here, and an absent
                    // key throws further down.
                    salesHandover = quickSalesHandoverAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("salesHandover", "sales_handover", reader)
                }
                3 -> {
                    salesOrder = quickSalesOrderAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("salesOrder", "sales_order", reader)
                }
                4 -> {
                    customer = quickCustomerAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("customer", "customer", reader)
                }
                5 -> {
                    installationFundiId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0b10_0000.inv()
                }
            }
        }

        reader.endObject()
        // -0b100100 equals ~0b100011, the value left when bits 0, 1 and 5 are all cleared; for
        // example, JSON without "attachments" leaves -1 & ~1 & ~0x20 = -34, which takes the
        // reflective branch with bit 1 still set.
        if (mask0 == -0b100100) {
            return QuickSalesCase(
                paymentNumber = paymentNumber,
                attachments = attachments,
                salesHandover = salesHandover ?: throw Util.missingProperty("salesHandover", "sales_handover", reader),
                salesOrder = salesOrder ?: throw Util.missingProperty("salesOrder", "sales_order", reader),
                customer = customer ?: throw Util.missingProperty("customer", "customer", reader),
                installationFundiId = installationFundiId
            )
        } else {
            // The parameter types must match QuickSalesCase's constructor exactly, followed by the
            // Int mask and the marker; if that signature changes, this lookup throws
            // NoSuchMethodException at run time.
            val constructor = constructorRef
                ?: QuickSalesCase::class.java.getDeclaredConstructor(
                    String::class.java,
                    List::class.java,
                    QuickSalesHandover::class.java,
                    QuickSalesOrder::class.java,
                    QuickCustomer::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }

            // The mask in the second-to-last slot tells Kotlin which parameters get their
            // defaults, and the trailing null fills the marker parameter.
            return constructor.newInstance(
                paymentNumber,
                attachments,
                salesHandover ?: throw Util.missingProperty("salesHandover", "sales_handover", reader),
                salesOrder ?: throw Util.missingProperty("salesOrder", "sales_order", reader),
                customer ?: throw Util.missingProperty("customer", "customer", reader),
                installationFundiId,
                mask0,
                null
            )
        }
    }


    override fun toJson(writer: JsonWriter, value_: QuickSalesCase?) {
        // Callers that need to write null must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Null-valued fields are still passed to the writer, and the writer's serializeNulls
        // setting decides whether they appear in the output.
        writer.name("payment_number")
        nullableStringAdapter.toJson(writer, value_.paymentNumber)

        writer.name("attachments")
        nullableListOfQuickAttachmentAdapter.toJson(writer, value_.attachments)

        writer.name("sales_handover")
        quickSalesHandoverAdapter.toJson(writer, value_.salesHandover)

        writer.name("sales_order")
        quickSalesOrderAdapter.toJson(writer, value_.salesOrder)

        writer.name("customer")
        quickCustomerAdapter.toJson(writer, value_.customer)

        writer.name("installation_fundi_id")
        nullableIntAdapter.toJson(writer, value_.installationFundiId)

        writer.endObject()
    }

}
