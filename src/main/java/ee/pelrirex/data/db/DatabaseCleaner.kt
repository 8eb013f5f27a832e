package ee.pelrirex.data.db

/**
 * Empties the local database, used when the user logs out.
 */
interface DatabaseCleaner {
    fun clear()
}
