package ee.pelrirex.data.util

import android.content.Context
import ee.pelrirex.domain.util.PhoneNumberChecker
import ee.pelrirex.domain.util.PhoneNumberFormatter
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

fun createPhoneNumberUtil(context: Context): PhoneNumberUtil = PhoneNumberUtil.createInstance(context)

/**
 * The locale is a region code such as "KE"; numbers are the local part as the agent types them.
 */
class PhoneNumberCheckerImpl(private val phoneNumberUtil: PhoneNumberUtil) : PhoneNumberChecker {

    /**
     * An example mobile number of the region in its national form, or "" when the region has none.
     */
    override fun generateExamplePhoneNumber(locale: String): String =
        phoneNumberUtil.getExampleNumberForType(locale.uppercase(), PhoneNumberUtil.PhoneNumberType.MOBILE)
            ?.let { phoneNumberUtil.format(it, PhoneNumberUtil.PhoneNumberFormat.NATIONAL) }
            .orEmpty()

    override fun validatePhoneNumber(phoneNumber: String, locale: String): Boolean =
        try {
            phoneNumberUtil.isValidNumberForRegion(phoneNumberUtil.parse(phoneNumber, locale.uppercase()), locale.uppercase())
        } catch (e: NumberParseException) {
            false
        }
}

class PhoneNumberFormatterImpl(private val phoneNumberUtil: PhoneNumberUtil) : PhoneNumberFormatter {

    override fun formatE164(phoneNumber: String, locale: String): String =
        phoneNumberUtil.format(phoneNumberUtil.parse(phoneNumber, locale.uppercase()), PhoneNumberUtil.PhoneNumberFormat.E164)
}
