package ee.pelrirex.paygeeapp.myleads

/**
 * Singleton state with no data, so every use refers to the same instance.
 */
object Loading : LeadsFragmentState()
