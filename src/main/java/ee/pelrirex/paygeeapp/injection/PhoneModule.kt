/*
 * Wires phone number handling into Koin. A single PhoneNumberUtil, built from the Android context,
 * is shared by the checker and formatter instances, which are created anew on each request.
 */
package ee.pelrirex.paygeeapp.injection

import ee.pelrirex.data.util.PhoneNumberCheckerImpl
import ee.pelrirex.data.util.PhoneNumberFormatterImpl
import ee.pelrirex.data.util.createPhoneNumberUtil
import ee.pelrirex.domain.util.PhoneNumberChecker
import ee.pelrirex.domain.util.PhoneNumberFormatter
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val libPhoneModule = module {

    single<PhoneNumberUtil> {
        // Needs an Android context registered when Koin starts.
        createPhoneNumberUtil(androidContext())
    }

    factory<PhoneNumberChecker> {
        PhoneNumberCheckerImpl(get())
    }

    factory<PhoneNumberFormatter> {
        PhoneNumberFormatterImpl(get())
    }
}
