/*
 * Describes a product by id, type, name, serial prefix, item condition and how its stock is
 * tracked.
 */
package ee.pelrirex.domain.model

data class Product(val id: ProductId,
                   val type: String,
                   val name: String,
                   val trackingMode: TrackingModeType,
                   val serialPrefix: String,
                   val itemCondition: String) {

    enum class TrackingModeType {
        PER_SERIAL, PER_AMOUNT, NO_TRACKING, UNDEFINED
    }
}
