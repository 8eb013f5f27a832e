package ee.pelrirex.domain.model

import java.io.Serializable

/**
 * Model to expose a phone number only, as a String.
 *
 * @param phoneNumber type [String]. phone number provided as String.
 */
data class PhoneNumber(val phoneNumber: String,
                       val ownerCategoryId: CategoryId = CategoryId.invalid(),
                       val ownerCategoryDescription: String = "") : Serializable

/**
 * Blank fields and an invalid category; data-class equality makes every such value equal.
 */
fun emptyPhoneNumber() = PhoneNumber("", CategoryId.invalid(), "")
