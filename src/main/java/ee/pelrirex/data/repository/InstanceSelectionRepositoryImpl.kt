/*
 * Checks whether an instance code points to a reachable server by requesting its ping endpoint and
 * expecting the exact text pong. Only a successful reply with that text marks the instance as
 * selected and saves the code in app storage, where getInstanceCode reads it back. Failures come
 * back as Left values instead of thrown exceptions.
 */
package ee.pelrirex.data.repository

import arrow.core.Either
import arrow.core.left
import arrow.core.right

import ee.pelrirex.data.convertToFendavelError
import ee.pelrirex.data.network.BaseUrlUtils
import ee.pelrirex.domain.instance.InstanceSelectionRepository
import ee.pelrirex.domain.model.DeviceNetwork
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.UnknownHost
import ee.pelrirex.domain.storage.AppDataStorage
import ee.pelrirex.domain.util.NetworkChecker

import okhttp3.OkHttpClient
import okhttp3.Request

internal class InstanceSelectionRepositoryImpl(
    private val client: OkHttpClient,
    private val networkChecker: NetworkChecker,
    private val appDataStorage: AppDataStorage,
) : InstanceSelectionRepository {

    companion object {
        const val PING = "ping"
        const val PONG = "pong"
    }

    override fun confirmInstance(instanceCode: String): Either<ErrorReason, Boolean> {
        return try {
            // The ping path is appended straight onto the host, so any separator has to be part of
            // the string getHost returns.
            val url = BaseUrlUtils.getHost(instanceCode)
            val request = Request.Builder()
                .url("$url$PING")
                .build()
            // When there is no connection, no call is made and DeviceNetwork is returned.
            if (networkChecker.isDeviceConnected()) {
                val response = client.newCall(request).execute()
                // The comparison is exact and case-sensitive, and a missing body gives null, which
                // does not equal pong.
                val isPingResponse = response.body?.string().equals(PONG)
                if (response.isSuccessful && isPingResponse) {
                    // Storage is written only on this branch, so a failed check leaves the
                    // previous selection untouched.
                    appDataStorage.instanceSelected = true
                    appDataStorage.instanceCode = instanceCode
                    true.right()
                } else {
                    UnknownHost.left()
                }
            } else {
                DeviceNetwork.left()
            }
        } catch (e: Throwable) {
            convertToFendavelError(e).left()
        }
    }

    override fun getInstanceCode(): String? = appDataStorage.instanceCode
}
