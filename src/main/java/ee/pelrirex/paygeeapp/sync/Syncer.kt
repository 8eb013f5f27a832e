package ee.pelrirex.paygeeapp.sync

/** Syncer contains data and knows how to sync it */
interface Syncer {

    val name: String

    var status: SyncerStatus

    suspend fun sync()

    /**
     * Only Success counts; any other status, final or not, returns false.
     */
    val isSucceeded: Boolean
        get() = status is Success
}
