package ee.pelrirex.data

import ee.pelrirex.domain.model.DeviceNetwork
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.Generic
import ee.pelrirex.domain.model.UnknownHost
import java.io.IOException
import java.net.UnknownHostException
import retrofit2.HttpException

/**
 * Maps what a call threw to an ErrorReason: an HTTP error by its status code, a host that can't be
 * resolved to UnknownHost, any other I/O failure to DeviceNetwork, anything else to Generic.
 */
fun Throwable.convertToFendavelError(): ErrorReason = when (this) {
    is ErrorReason -> this
    is HttpException -> ErrorReason.createHttpError(code(), message())
    is UnknownHostException -> UnknownHost
    is IOException -> DeviceNetwork
    else -> Generic
}

/**
 * The same mapping, for callers that pass the Throwable as an argument.
 */
@JvmName("convertThrowableToFendavelError")
fun convertToFendavelError(throwable: Throwable): ErrorReason = throwable.convertToFendavelError()
