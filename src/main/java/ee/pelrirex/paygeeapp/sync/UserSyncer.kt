/*
 * Syncs the current user through GetUserUseCase and sets status from the Either result.
 */
package ee.pelrirex.paygeeapp.sync

import arrow.core.Either
import com.google.firebase.crashlytics.FirebaseCrashlytics
import ee.pelrirex.domain.InvalidRemoteConfigurationException
import ee.pelrirex.domain.model.AgentConfig
import ee.pelrirex.domain.usecase.GetUserUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UserSyncer : Syncer, KoinComponent {
    /**
     * Koin resolves this lazily, on first use inside sync.
     */
    private val getUser: GetUserUseCase by inject()

    override val name: String = "user"
    override var status: SyncerStatus = Idle

    override suspend fun sync() {
        when (val result = getUser.syncUser()) {
            is Either.Right -> {
                status = Success
            }
            is Either.Left -> {
                // An AgentConfig error value is reported to Crashlytics, wrapped in
                // InvalidRemoteConfigurationException with its message, before the failure is
                // recorded. Other Left values only set Failure.
                if (result.value is AgentConfig) {
                    FirebaseCrashlytics.getInstance()
                        .recordException(InvalidRemoteConfigurationException(result.value.message))
                }
                status = Failure
            }
        }
    }
}
