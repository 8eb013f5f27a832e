/*
 * Models a serial-number check result as either Valid or one of four Invalid reasons, so a when
 * can match them all.
 */
package ee.pelrirex.domain.handover

sealed class SerialNumberValidation {
    object Valid : SerialNumberValidation()

    sealed class Invalid: SerialNumberValidation() {
        object AlreadyScanned: Invalid()
        object ProductNotReadyForSale: Invalid()
        object WrongSerialNumberScanned: Invalid()
        object SerialNumberNotInStock: Invalid()
    }
}
