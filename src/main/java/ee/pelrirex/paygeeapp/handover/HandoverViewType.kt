/*
 * Enumerates six named handover view kinds; no behavior is attached here.
 */
package ee.pelrirex.paygeeapp.handover

enum class HandoverViewType {
    MultipleFulfilmentScannedType,
    MultipleFulfilmentSelectedType,
    MultipleFulfilmentType,
    SerialTrackingScannedType,
    SerialTrackingType,
    BulkItemType
}
